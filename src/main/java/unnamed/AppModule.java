package unnamed;

import io.healthy.dip.history.DoctorsNoteRepository;

/** The app-wide objects that DoctorsNoteRepositoryProvider builds once. */
public final class AppModule {
    public DoctorsNoteRepository doctorsNoteRepository;
}

package io.healthy.dip.history;

/** The doctor's notes on the user's results (DoctorsNoteRepositoryProvider builds the app's one). */
public interface DoctorsNoteRepository {
}

package io.healthy.dip.history;

import io.healthy.dip.core.Server;

import unnamed.PreferencesStore;

/** The app without doctor's notes: a repository that holds none. */
public class EmptyDoctorsNoteRepository implements DoctorsNoteRepository {
    public EmptyDoctorsNoteRepository(PreferencesStore preferences, Server server) {
    }
}

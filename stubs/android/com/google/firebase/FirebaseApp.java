// Stand-in for Firebase, whose cloud cannot be reached here: only the members the app calls. Not
// the library.
package com.google.firebase;

import android.content.Context;

/** The default app instance, created once by initializeApp. */
public final class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}

package com.prilatix.siap.firebase;

/**
 * Hilt's component implements this to fill FirebaseService's injected fields after construction.
 */
public interface FirebaseService_GeneratedInjector {
    void injectFirebaseService(FirebaseService firebaseService);
}

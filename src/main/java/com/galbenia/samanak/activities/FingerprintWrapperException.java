/*
 * A checked exception that wraps another exception as its cause and keeps the Fingerprint activity
 * it came from.
 */
package com.galbenia.samanak.activities;

public class FingerprintWrapperException extends Exception {

    final Fingerprint fingerprint;

    FingerprintWrapperException(Fingerprint fingerprint, Exception e) {
        super(e);
        this.fingerprint = fingerprint;
    }
}

/*
 * Reports the outcome of an operation to its listener as either success or error.
 */
package com.galbenia.samanak.listeners;

public interface DepositCallback {

    void onError();

    void onSuccess();

}

package com.galbenia.samanak.activities;

/**
 * Told by ShakeDetector each time the phone is shaken.
 */
interface ShakeListener {
    void onShake();
}

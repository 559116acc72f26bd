/*
 * Registers a JCA provider named "AndroidKeyStore" whose KeyStore and AES KeyGenerator share one
 * static map keyed by alias. A generator initialised with a KeyGenParameterSpec keeps its alias,
 * and the key it generates is stored there, so a later KeyStore.getKey with that alias returns the
 * same key object. install() empties the map and swaps in a new provider, so each install starts
 * without keys.
 */
package com.galbenia.samanak.host;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the device's Android keystore, which Robolectric lacks: the "AndroidKeyStore"
 * provider keeps the AES keys its KeyGenerator makes under their KeyGenParameterSpec alias, in
 * memory, and hands them out by alias. The keys are plain AES keys the JDK's ciphers take.
 */
final class DeviceKeyStore extends Provider {
    /**
     * Static, so keys outlive any one KeyStore or provider instance until install clears them.
     */
    private static final Map<String, Key> KEYS = new HashMap<>();

    private DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "the device's keystore (host stand-in)");
        // The provider instantiates these classes by name, so both must stay public with a public
        // no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Puts an empty keystore into the device (a new one each time). */
    static void install() {
        KEYS.clear();
        // Removed first because addProvider ignores a provider whose name is already registered,
        // which would leave an earlier install's instance in place.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new DeviceKeyStore());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Only a KeyGenParameterSpec is taken (another spec fails the cast); of it, just the
            // alias is kept, and its other settings are ignored.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        /**
         * Without a spec there is no alias to store the key under, so both plain init forms throw.
         */
        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("the keystore needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("the keystore needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // The key material comes from SunJCE's AES generator at its default size;
                // generating again under the same alias replaces the stored key.
                SecretKey key = KeyGenerator.getInstance("AES", "SunJCE").generateKey();
                KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // The given key object is kept as is; password and chain are ignored.
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        /**
         * Only secret keys are held, so there are no certificates, chains or creation dates to
         * report.
         */
        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        /**
         * Nothing is written or read: the store exists only in memory, so KeyStore.load(null)
         * merely readies it.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}

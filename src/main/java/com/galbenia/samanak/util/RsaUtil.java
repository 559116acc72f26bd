/*
 * Performs raw RSA block operations with the Spongy Castle RSAEngine. createPublicKey builds
 * public key parameters from modulus bytes. encrypt and decrypt each run one block through the
 * engine with the given parameters and return raw bytes.
 */
package com.galbenia.samanak.util;

import java.math.BigInteger;

import org.spongycastle.crypto.AsymmetricBlockCipher;
import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.RSAEngine;
import org.spongycastle.crypto.params.RSAKeyParameters;
import org.spongycastle.util.encoders.Base64;

public class RsaUtil {

    /**
     * The byte array is read as a big-endian two's-complement number, so a first byte with its
     * high bit set yields a negative modulus unless a zero byte leads. The public exponent is
     * fixed at 7.
     */
    public static CipherParameters createPublicKey(byte[] modulus) {
        // RSAKeyParameters(boolean isPrivate, BigInteger modulus, BigInteger exponent)
        return new RSAKeyParameters(false, new BigInteger(modulus), new BigInteger("7"));
    }

    /**
     * The input must fit in one block and be smaller than the modulus, since processBlock handles
     * a single block and RSAEngine adds no padding.
     */
    public static byte[] encrypt(byte[] buffer, CipherParameters keyparam) throws InvalidCipherTextException {

        final AsymmetricBlockCipher engine = new RSAEngine();
        engine.init(true, keyparam);
        byte[] outBuf = engine.processBlock(buffer, 0, buffer.length);

        Base64.encode(outBuf);

        return outBuf;
    }

    public static byte[] decrypt(byte[] buffer, CipherParameters keyparam) throws InvalidCipherTextException {
        final AsymmetricBlockCipher engine = new RSAEngine();
        engine.init(false, keyparam);
        return engine.processBlock(buffer, 0, buffer.length);
    }
}

/*
 * Checks InputValidator's rules, ChequeValidator's mod-11 check digits, AppUtils' Jalali
 * formatting, and AES and RSA round trips. Cheque numbers are built with withCheckDigit, so the
 * tests carry no hard-coded check digits.
 */
package com.galbenia.samanak.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.spongycastle.crypto.AsymmetricCipherKeyPair;
import org.spongycastle.crypto.generators.RSAKeyPairGenerator;
import org.spongycastle.crypto.params.RSAKeyGenerationParameters;
import org.spongycastle.crypto.params.RSAKeyParameters;

/** The input rules, the Jalali calendar and the crypto round trips the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void inputValidatorChecksCardsMobilesPinsAndAmounts() {
        assertTrue(InputValidator.isValidCardNumber("4111-1111-1111-1111"));
        // The same digits with a different last digit are refused, as is a 15-digit number.
        assertFalse(InputValidator.isValidCardNumber("4111111111111112"));
        assertFalse(InputValidator.isValidCardNumber("411111111111111"));
        assertTrue(InputValidator.isValidMobileNumber("09121234567"));
        // A mobile number without its leading 0 is refused.
        assertFalse(InputValidator.isValidMobileNumber("9121234567"));
        assertTrue(InputValidator.isValidPin("1234"));
        assertFalse(InputValidator.isValidPin("12a4"));
        assertFalse(InputValidator.isValidPassword("1234567"));
        assertTrue(InputValidator.isValidAmount("1,000"));
        // Zero is refused, and so is an amount as large as 1,000,000,000.
        assertFalse(InputValidator.isValidAmount("0"));
        assertFalse(InputValidator.isValidAmount("1,000,000,000"));
    }

    @Test
    public void chequeValidatorNeedsEachMod11CheckDigit() {
        // Each part ends in its own check digit, and the secondary's last digit checks the whole.
        String primary = withCheckDigit("123456");
        // The secondary is 654321 with its own check digit, giving 6543219, plus one digit
        // computed over primary+6543219; the primary prefix is then cut off, leaving 8 digits.
        String secondary = withCheckDigit(primary + withCheckDigit("654321")).substring(primary.length());
        assertEquals(ChequeValidator.VALID, new ChequeValidator(primary, secondary).validate());
        // The primary built above is 1234560, so 1234561 has a wrong check digit.
        assertEquals(ChequeValidator.ERROR_INVALID, new ChequeValidator("1234561", secondary).validate());
        // The secondary's own check digit here is 0 where 9 belongs; the test expects this case
        // and a null secondary to give ERROR_MISSING.
        assertEquals(ChequeValidator.ERROR_MISSING, new ChequeValidator(primary, "65432104").validate());
        assertEquals(ChequeValidator.ERROR_MISSING, new ChequeValidator(primary, null).validate());
        // Raises only the last digit by one, wrapping 9 to 0, so just the check over the whole is
        // wrong.
        String wrongLast = secondary.substring(0, 7) + (secondary.charAt(7) == '9' ? '0' : (char) (secondary.charAt(7) + 1));
        assertEquals(ChequeValidator.ERROR_CHECKSUM, new ChequeValidator(primary, wrongLast).validate());
    }

    /**
     * Weights run 2 to 7 from the rightmost digit and start again at 2. For 123456 the sum is
     * 6·2+5·3+4·4+3·5+2·6+1·7 = 77, and 77 % 11 = 0.
     */
    private static String withCheckDigit(String digits) {
        int sum = 0, m = 2;
        for (int i = digits.length() - 1; i >= 0; i--) {
            sum += (digits.charAt(i) - '0') * m;
            m = m == 7 ? 2 : m + 1;
        }
        int r = sum % 11;
        // A remainder of 0 or 1 gives the digit 0, any other r gives 11 − r.
        return digits + (r <= 1 ? 0 : 11 - r);
    }

    @Test
    public void jalaliCalendarFormatsGregorianDates() {
        AppUtils calendar = new AppUtils();
        // GregorianCalendar months start at 0, so (2024, 2, 20) is 20 March 2024, the first day of
        // 1403.
        assertEquals("1403/01/01", calendar.formatJalaliDate(new GregorianCalendar(2024, 2, 20).getTime()));
        // 1403 is a leap year, so its last month reaches day 30.
        assertEquals("1403/12/30", calendar.formatJalaliDate(new GregorianCalendar(2025, 2, 20).getTime()));
        // 22 September 2025 is day 31 of month 6: the first six Jalali months have 31 days.
        assertEquals("1404/06/31", calendar.formatJalaliDate(new GregorianCalendar(2025, 8, 22).getTime()));
        calendar.setTime(new GregorianCalendar(2024, 2, 19).getTime());
        // Adding one day to 19 March crosses into the new Jalali year.
        calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        assertEquals("1403/01/01", calendar.formatJalaliDate(calendar.getTime()));
    }

    @Test
    public void aesAndRsaRoundTrip() throws Exception {
        String sealed = AesCrypto.encrypt("key", "6219861234567890|1|500");
        assertNotEquals("6219861234567890|1|500", sealed);
        assertEquals("6219861234567890|1|500", AesCrypto.decrypt("key", sealed));

        RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
        // Public exponent 7; createPublicKey gets only the modulus, so decrypt matching proves the
        // key it builds uses that exponent.
        generator.init(new RSAKeyGenerationParameters(new BigInteger("7"), new SecureRandom(), 1024, 80));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        byte[] modulus = ((RSAKeyParameters) pair.getPublic()).getModulus().toByteArray();
        byte[] secret = "102;user;pass".getBytes("UTF-8");
        // The plaintext is a login request line, sealed under the public key and read back with
        // the private half.
        byte[] sealedBytes = RsaUtil.encrypt(secret, RsaUtil.createPublicKey(modulus));
        assertArrayEquals(secret, RsaUtil.decrypt(sealedBytes, pair.getPrivate()));
    }
}

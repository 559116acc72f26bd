package bank;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the bank server replacement: the bank's state (customers, deposits, cards, loans, the
 * app's version) and the answer to each request line of the app's protocol. Requests are
 * "code;field;..." and answers "code+1;field;..." or "127;code;message" for an error; names and
 * messages travel in the key alphabet ({@link KeyText}). The app sends no session token, so the
 * customer of the last successful login is the one every later request speaks for.
 */
public final class Bank {
    /** A customer: the app-user login is the CIF, the net-bank login the user name. */
    static final class Customer {
        String cif, user, password, name, mobile, lastLogin = "";
    }

    static final class Deposit {
        String number, cif, currency;
        int type;
        long balance;
    }

    static final class Card {
        String number, cif, pin, cvv2, expiry, deposit, type;
    }

    static final class Loan {
        String number, cif, title, expDate;
        long amount, reached, total, penalty;
    }

    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Deposit> deposits = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, Loan> loans = new LinkedHashMap<>();
    private final Map<String, String> config = new LinkedHashMap<>();
    private final String baseUrl;
    private final String serverKey;
    /** The customer of the last successful login. */
    Customer session;

    Bank(Path data, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "customer": {
                    Customer c = new Customer();
                    c.cif = f[1];
                    c.user = f[2];
                    c.password = f[3];
                    c.name = f[4];
                    c.mobile = f[5];
                    customers.put(c.cif, c);
                    break;
                }
                case "deposit": {
                    Deposit d = new Deposit();
                    d.number = f[1];
                    d.cif = f[2];
                    d.type = Integer.parseInt(f[3]);
                    d.currency = f[4];
                    d.balance = Long.parseLong(f[5]);
                    deposits.put(d.number, d);
                    break;
                }
                case "card": {
                    Card c = new Card();
                    c.number = f[1];
                    c.cif = f[2];
                    c.pin = f[3];
                    c.cvv2 = f[4];
                    c.expiry = f[5];
                    c.deposit = f[6];
                    c.type = f[7];
                    cards.put(c.number, c);
                    break;
                }
                case "loan": {
                    Loan l = new Loan();
                    l.number = f[1];
                    l.cif = f[2];
                    l.title = f[3];
                    l.amount = Long.parseLong(f[4]);
                    l.expDate = f[5];
                    l.reached = Long.parseLong(f[6]);
                    l.total = Long.parseLong(f[7]);
                    l.penalty = Long.parseLong(f[8]);
                    loans.put(l.number, l);
                    break;
                }
                default:
                    config.put(f[0], f[1]);
            }
        }
        serverKey = newServerKey();
    }

    String baseUrl() {
        return baseUrl;
    }

    /** The answer to one request line. */
    synchronized String handle(String line) {
        if (!line.contains(";"))
            return serverKey;
        String[] f = line.split(";", -1);
        int code;
        try {
            code = Integer.parseInt(f[0]);
        } catch (NumberFormatException e) {
            return error(f[0], "درخواست نامعتبر");
        }
        if (session == null && code != 0 && code != 102)
            return error(f[0], "ابتدا وارد شوید");
        switch (code) {
            case 0:
            case 102:
                return login(code, f);
            case 34:
                return changePassword(f);
            case 66:
                return "67;" + config.get("marquee");
            case 82:
                return "83;" + KeyText.encode(config.get("changes"));
            case 90:
                return loans();
            case 98:
                return deposits();
            case 100:
                return cards();
            default:
                return error(f[0], "این خدمت پشتیبانی نمی شود");
        }
    }

    /** The files of the HTTP side: the update apk (a package of 8 KB naming its version). */
    byte[] file(String path) {
        if (path.endsWith(".apk"))
            return Arrays.copyOf(("update package version " + config.get("version") + "\n").getBytes(StandardCharsets.UTF_8), 8192);
        return null;
    }

    static String error(String code, String message) {
        return "127;" + code + ";" + KeyText.encode(message);
    }

    /**
     * 102 (network): user;pass;device type;version;maker;IMEI;IMSI;tab, answered 103 with
     * owner;last login;customer number;version;update url. 0 (SMS) is answered 1 with the
     * customer's deposits and cards, or "1;0" for a wrong user or password. Tab 0 logs in with the
     * CIF, tab 1 with the net-bank user name.
     */
    private String login(int code, String[] f) {
        boolean byCif = f.length < 9 || !f[8].equals("1");
        Customer found = null;
        for (Customer c : customers.values())
            if ((byCif ? c.cif : c.user).equals(f[1]) && c.password.equals(f[2]))
                found = c;
        if (found == null)
            return code == 102 ? error("102", "نام کاربری یا رمز عبور نادرست است") : "1;0";
        session = found;
        String lastLogin = found.lastLogin;
        found.lastLogin = Jalali.dateTime(LocalDateTime.now());
        if (code == 102)
            return "103;" + found.name + ";" + lastLogin + ";" + found.cif + ";" + config.get("version") + ";" + baseUrl;
        StringBuilder reply = new StringBuilder("1");
        for (Deposit d : deposits.values())
            if (d.cif.equals(found.cif)) {
                String[] p = d.number.split("-");
                reply.append(';').append(d.type).append('-').append(p[0]).append('-').append(p[1]).append('-').append(p[3]);
            }
        for (Card c : cards.values())
            if (c.cif.equals(found.cif))
                reply.append(";9-").append(c.number, 6, 10).append('-').append(c.number, 10, 13).append('-').append(c.number.substring(13));
        return reply.toString();
    }

    /** 34: old;new password, answered 35;1. */
    private String changePassword(String[] f) {
        if (!session.password.equals(f[1]))
            return error("34", "رمز عبور فعلی نادرست است");
        session.password = f[2];
        return "35;1";
    }

    /** 98: the customer's deposits, type,currency,number,balance each. */
    private String deposits() {
        StringBuilder reply = new StringBuilder("99");
        for (Deposit d : deposits.values())
            if (d.cif.equals(session.cif))
                reply.append(';').append(d.type).append(',').append(d.currency).append(',').append(d.number).append(',').append(d.balance);
        return reply.toString();
    }

    /**
     * 100: the customer's cards, type,card without 621986,linked deposit each; the deposit is
     * written as its parts padded to 4, 3, 1+n and 3 digits, as the card list reads it.
     */
    private String cards() {
        StringBuilder reply = new StringBuilder("101");
        for (Card c : cards.values())
            if (c.cif.equals(session.cif)) {
                String[] p = c.deposit.split("-");
                String account = c.type.equals("1") ? c.deposit
                        : String.format("%04d%03d0%s%03d", Integer.parseInt(p[0]), Integer.parseInt(p[1]), p[2], Integer.parseInt(p[3]));
                reply.append(';').append(c.type).append(',').append(c.number.substring(6)).append(',').append(account);
            }
        return reply.toString();
    }

    /** 90: the customer's loans, title,number,amount each. */
    private String loans() {
        StringBuilder reply = new StringBuilder("91");
        for (Loan l : loans.values())
            if (l.cif.equals(session.cif))
                reply.append(';').append(l.title).append(',').append(l.number).append(',').append(l.amount);
        return reply.toString();
    }

    /** The server's own RSA modulus (exponent 7), sent back for the app's key. */
    private static String newServerKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(new RSAKeyGenParameterSpec(1024, BigInteger.valueOf(7)));
            RSAPublicKey key = (RSAPublicKey) generator.generateKeyPair().getPublic();
            return Base64.getEncoder().encodeToString(key.getModulus().toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Dates as the app shows them: the Jalali calendar. */
    static final class Jalali {
        private static final int[] DAYS_BEFORE = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

        /** year, month, day of a Gregorian date. */
        static int[] of(int gy, int gm, int gd) {
            int gy2 = gm > 2 ? gy + 1 : gy;
            int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + DAYS_BEFORE[gm - 1];
            int jy = -1595 + 33 * (days / 12053);
            days %= 12053;
            jy += 4 * (days / 1461);
            days %= 1461;
            if (days > 365) {
                jy += (days - 1) / 365;
                days = (days - 1) % 365;
            }
            int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
            int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
            return new int[] {jy, jm, jd};
        }

        static String dateTime(LocalDateTime t) {
            int[] j = of(t.getYear(), t.getMonthValue(), t.getDayOfMonth());
            return String.format("%d/%02d/%02d %02d:%02d", j[0], j[1], j[2], t.getHour(), t.getMinute());
        }
    }
}

package bank;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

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
        /** Newest last. */
        final List<Txn> txns = new ArrayList<>();
    }

    /** A line of a deposit's statement: signed amount and when. */
    static final class Txn {
        final long amount;
        final LocalDateTime time;

        Txn(long amount, LocalDateTime time) {
            this.amount = amount;
            this.time = time;
        }
    }

    static final class Card {
        String number, cif, pin, cvv2, expiry, deposit, type;
        boolean blocked;
    }

    /** A credit card: its balance and due dates (yyyyMMdd). */
    static final class CreditCard {
        String number, cif, firstPay, payRespite;
        long balance;
    }

    static final class Cheque {
        String deposit, book, number, date;
        long amount;
        /** 0 usable, 1 cashed, 2 bounced, 5 blocked, 8 registered (the app's labels). */
        int status;
    }

    static final class Loan {
        String number, cif, title, expDate;
        long amount, reached, total, penalty;
    }

    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Deposit> deposits = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, Loan> loans = new LinkedHashMap<>();
    /** Other banks' accounts by IBAN digits (without "IR"): the holder's name. */
    final Map<String, String> ibans = new LinkedHashMap<>();
    /** Institutions that take payments with a payer id: id -> name, and their deposits. */
    final Map<String, String> institutions = new LinkedHashMap<>();
    final Map<String, String> institutionDeposits = new LinkedHashMap<>();
    /** Corporate deposits and the customers who may act on them. */
    final Map<String, List<String>> signers = new LinkedHashMap<>();
    final Map<String, CreditCard> creditCards = new LinkedHashMap<>();
    /** Other banks' cards: the holder's name. */
    final Map<String, String> otherCards = new LinkedHashMap<>();
    /** Exchange rates: currency code -> buy,sell. */
    final Map<String, String> rates = new LinkedHashMap<>();
    /** The news feed's items: title and text. */
    final List<String[]> news = new ArrayList<>();
    /** Cheques by deposit and number. */
    final Map<String, Cheque> cheques = new LinkedHashMap<>();
    /** The bills paid so far: bill id and payment id. */
    final List<String> paidBills = new ArrayList<>();
    /** The answer of each finished payment, by the app's mid, for the track button. */
    final Map<String, String> results = new LinkedHashMap<>();
    private final Map<String, String> config = new LinkedHashMap<>();
    private long lastReference = 100000;
    private final String baseUrl;
    /** The server's RSA key: its modulus goes to the app, its private half reads the app's requests. */
    private final RSAPrivateKey serverKey;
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
                case "txn":
                    deposits.get(f[1]).txns.add(new Txn(Long.parseLong(f[3]), LocalDateTime.parse(f[2])));
                    break;
                case "credit": {
                    CreditCard c = new CreditCard();
                    c.number = f[1];
                    c.cif = f[2];
                    c.balance = Long.parseLong(f[3]);
                    c.firstPay = f[4];
                    c.payRespite = f[5];
                    creditCards.put(c.number, c);
                    break;
                }
                case "rate":
                    rates.put(f[1], f[2] + "," + f[3]);
                    break;
                case "news":
                    news.add(new String[] {f[1], f[2]});
                    break;
                case "othercard":
                    otherCards.put(f[1], f[2]);
                    break;
                case "cheque": {
                    Cheque c = new Cheque();
                    c.deposit = f[1];
                    c.book = f[2];
                    c.number = f[3];
                    c.amount = Long.parseLong(f[4]);
                    c.date = f[5];
                    c.status = Integer.parseInt(f[6]);
                    cheques.put(c.deposit + "/" + c.number, c);
                    break;
                }
                case "iban":
                    ibans.put(f[1], f[2]);
                    break;
                case "institution":
                    institutions.put(f[1], f[2]);
                    institutionDeposits.put(f[1], f[3]);
                    break;
                case "signer":
                    signers.computeIfAbsent(f[1], k -> new ArrayList<>()).add(f[2]);
                    break;
                default:
                    config.put(f[0], f[1]);
            }
        }
        serverKey = newServerKey();
    }

    String baseUrl() {
        return baseUrl;
    }

    /** The balance of a deposit now, for tests that check what a job changed. */
    public synchronized long balance(String number) {
        return deposits.get(number).balance;
    }

    /** A cheque's status now (0 usable, 5 blocked, 8 registered...), for tests. */
    public synchronized int chequeStatus(String deposit, String number) {
        return cheques.get(deposit + "/" + number).status;
    }

    /** A card's PIN now, for tests. */
    public synchronized String cardPin(String number) {
        return cards.get(number).pin;
    }

    /** Whether a card is blocked now, for tests. */
    public synchronized boolean cardBlocked(String number) {
        return cards.get(number).blocked;
    }

    /** The answer to one request line. */
    synchronized String handle(String line) {
        if (!line.contains(";"))
            return Base64.getEncoder().encodeToString(serverKey.getModulus().toByteArray());
        String[] f = line.split(";", -1);
        int code;
        try {
            code = Integer.parseInt(f[0]);
        } catch (NumberFormatException e) {
            return error(f[0], "درخواست نامعتبر");
        }
        if (session == null && code != 0 && code != 102 && code != 44 && code != 46 && code != 80)
            return error(f[0], "ابتدا وارد شوید");
        switch (code) {
            case 0:
            case 102:
                return login(code, f);
            case 2:
                return balance(f);
            case 4:
            case 8:
                return cardInquiry(code, f);
            case 6:
                return statement(f);
            case 10:
            case 50:
                return transferInquiry(code, f);
            case 12:
            case 52:
                return transfer(code, f);
            case 14:
            case 18:
                return cardTransferInquiry(code, f);
            case 16:
            case 20:
                return cardTransfer(code, f);
            case 22:
                return cardBill(f);
            case 24:
                return changePin(f);
            case 26:
                return blockCard(f);
            case 28:
                return registerCheque(f);
            case 30:
                return blockCheque(f);
            case 32:
                return chequeInfo(f);
            case 34:
                return changePassword(f);
            case 38:
                return topUp(f);
            case 44:
                return billWithoutLogin(f);
            case 46:
                return ibanWithoutLogin(f);
            case 48:
                return loan(f);
            case 58:
                return creditBalance(f);
            case 64:
                return payBill(f);
            case 72:
                return cardless(f);
            case 68:
                return achInquiry(f);
            case 70:
                return achTransfer(f);
            case 78:
                return statementInRange(f);
            case 84:
                return institutions();
            case 86:
                return payerTransfer(f);
            case 96:
                return legalDeposits();
            case 106:
            case 108:
                return registerCard(code, f);
            case 124:
                return track(f);
            case 66:
                return "67;" + config.get("marquee");
            case 80:
                return rates();
            case 82:
                return "83;" + KeyText.encode(config.get("changes"));
            case 90:
                return loans();
            case 92:
                return creditCards();
            case 98:
                return deposits();
            case 100:
                return cards();
            case 104:
                return "105" + deposits().substring(2);
            default:
                return error(f[0], "این خدمت پشتیبانی نمی شود");
        }
    }

    /**
     * The files of the HTTP side: the update apk (a package of 8 KB naming its version), the news
     * feed (Atom, as the reader parses it) and its pages.
     */
    byte[] file(String path) {
        if (path.endsWith(".apk"))
            return Arrays.copyOf(("update package version " + config.get("version") + "\n").getBytes(StandardCharsets.UTF_8), 8192);
        if (path.equals("/feed.xml")) {
            StringBuilder atom = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feed xmlns=\"http://www.w3.org/2005/Atom\">\n<title>"
                    + config.get("newsTitle") + "</title>\n");
            for (int i = 0; i < news.size(); i++)
                atom.append("<entry>\n<title>").append(news.get(i)[0]).append("</title>\n<link href=\"").append(baseUrl).append("news/")
                        .append(i + 1).append(".html\"/>\n<id>").append(i + 1).append("</id>\n<updated>").append(config.get("newsDate"))
                        .append("</updated>\n<summary>").append(news.get(i)[1]).append("</summary>\n</entry>\n");
            return atom.append("</feed>\n").toString().getBytes(StandardCharsets.UTF_8);
        }
        if (path.matches("/news/\\d+\\.html")) {
            int i = Integer.parseInt(path.replaceAll("\\D", "")) - 1;
            if (i < news.size())
                return ("<html><body dir=\"rtl\"><h1>" + news.get(i)[0] + "</h1><p>" + news.get(i)[1] + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
        }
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

    /** A deposit the customer may act on: their own or a corporate one they sign for. */
    private Deposit own(String number) {
        Deposit d = deposits.get(number);
        if (d == null || !(d.cif.equals(session.cif) || signers.getOrDefault(number, List.of()).contains(session.cif)))
            return null;
        return d;
    }

    private Customer holder(Deposit d) {
        return customers.get(d.cif);
    }

    /** Moves money between two deposits of this bank (to may be null: it leaves the bank). */
    private String move(Deposit from, Deposit to, long amount) {
        LocalDateTime now = LocalDateTime.now();
        from.balance -= amount;
        from.txns.add(new Txn(-amount, now));
        if (to != null) {
            to.balance += amount;
            to.txns.add(new Txn(amount, now));
        }
        return String.valueOf(++lastReference);
    }

    /** A digit amount above zero, or -1. */
    private static long amount(String text) {
        try {
            long amount = Long.parseLong(text.replace(",", ""));
            return amount > 0 ? amount : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A finished payment: code+1;refId;mid;message, kept for the track button. */
    private String result(int code, String ref, String mid, String message) {
        String reply = (code + 1) + ";" + ref + ";" + mid + ";" + KeyText.encode(message);
        results.put(mid, reply);
        return reply;
    }

    /** 2: account, answered 3;account;balance. */
    private String balance(String[] f) {
        Deposit d = own(f[1]);
        if (d == null)
            return error("2", "حساب یافت نشد");
        return "3;" + d.number + ";" + d.balance;
    }

    /** A statement line: signed amount,date as yyMMddHHmm of the Jalali calendar. */
    private static String line(Txn t) {
        int[] j = Jalali.of(t.time.getYear(), t.time.getMonthValue(), t.time.getDayOfMonth());
        return t.amount + "," + String.format("%02d%02d%02d%02d%02d", j[0] % 100, j[1], j[2], t.time.getHour(), t.time.getMinute());
    }

    /** 6: account[;...], answered 7;account;balance and the newest lines first (three at most). */
    private String statement(String[] f) {
        Deposit d = own(f[1]);
        if (d == null)
            return error("6", "حساب یافت نشد");
        StringBuilder reply = new StringBuilder("7;" + d.number + ";" + d.balance);
        for (int i = d.txns.size() - 1; i >= 0 && i >= d.txns.size() - 3; i--)
            reply.append(';').append(line(d.txns.get(i)));
        return reply.toString();
    }

    /**
     * 78: account;from;to (Jalali yyyyMMdd, "0" for no bound);order;page size;page, answered
     * 79;account;more;balance and that page of the range, newest first. "more" is the page size
     * while lines of the range are left after this page, else 0: the app pages on while it is
     * above zero and sends it as the next page's size.
     */
    private String statementInRange(String[] f) {
        Deposit d = own(f[1]);
        if (d == null)
            return error("78", "حساب یافت نشد");
        List<Txn> range = new ArrayList<>();
        for (Txn t : d.txns) {
            int[] j = Jalali.of(t.time.getYear(), t.time.getMonthValue(), t.time.getDayOfMonth());
            String day = String.format("%04d%02d%02d", j[0], j[1], j[2]);
            if ((f[2].equals("0") || day.compareTo(f[2]) >= 0) && (f[3].equals("0") || day.compareTo(f[3]) <= 0))
                range.add(0, t);
        }
        int size = Math.max(1, Integer.parseInt(f[5]));
        int page = Math.max(0, Integer.parseInt(f[6]));
        int more = range.size() > (page + 1) * size ? size : 0;
        StringBuilder reply = new StringBuilder("79;" + d.number + ";" + more + ";" + d.balance);
        for (int i = page * size; i < range.size() && i < (page + 1) * size; i++)
            reply.append(';').append(line(range.get(i)));
        return reply.toString();
    }

    /** 96: cif, answered 97 with the corporate deposits the customer signs for ("-1": none). */
    private String legalDeposits() {
        StringBuilder reply = new StringBuilder("97");
        for (Map.Entry<String, List<String>> e : signers.entrySet())
            if (e.getValue().contains(session.cif)) {
                Deposit d = deposits.get(e.getKey());
                reply.append(';').append(d.type).append(',').append(d.currency).append(',').append(d.number).append(',').append(d.balance);
            }
        return reply.length() == 2 ? "97;-1" : reply.toString();
    }

    /** The deposit a phone number reaches: the first deposit of the customer with that mobile. */
    private Deposit byPhone(String mobile) {
        for (Customer c : customers.values())
            if (c.mobile.equals(mobile))
                for (Deposit d : deposits.values())
                    if (d.cif.equals(c.cif))
                        return d;
        return null;
    }

    /**
     * 10: from;to;amount, answered 11;from;to;holder;amount. 50: from;phone;amount, answered
     * 51;from;to;phone without its leading 0 (the app shows "0" + it);holder;amount, or 127;51;ec
     * when no customer has that number.
     */
    private String transferInquiry(int code, String[] f) {
        Deposit from = own(f[1]);
        Deposit to = code == 10 ? deposits.get(f[2]) : byPhone(f[2]);
        long amount = amount(f[3]);
        if (from == null)
            return error(String.valueOf(code), "حساب مبدا یافت نشد");
        if (to == null)
            return code == 50 ? "127;51;ec" : error("10", "حساب مقصد یافت نشد");
        if (to == from)
            return error(String.valueOf(code), "حساب مبدا و مقصد یکی است");
        if (amount < 0)
            return error(String.valueOf(code), "مبلغ نامعتبر است");
        if (amount > from.balance)
            return error(String.valueOf(code), "موجودی کافی نیست");
        String name = KeyText.encode(holder(to).name);
        if (code == 10)
            return "11;" + from.number + ";" + to.number + ";" + name + ";" + amount;
        return "51;" + from.number + ";" + to.number + ";" + f[2].substring(1) + ";" + name + ";" + amount;
    }

    /**
     * 12: from;to;amount;mid;name and 52: from;to;phone;amount;mid;name move the money, answered
     * 13/53;refId;mid;message (refId -1 with the reason when it can't be done).
     */
    private String transfer(int code, String[] f) {
        Deposit from = own(f[1]);
        Deposit to = deposits.get(f[2]);
        int at = code == 52 ? 4 : 3;
        long amount = amount(f[at]);
        String mid = f[at + 1];
        if (from == null || to == null || to == from)
            return result(code, "-1", mid, "حساب نامعتبر است");
        if (amount < 0 || amount > from.balance)
            return result(code, "-1", mid, "موجودی کافی نیست");
        return result(code, move(from, to, amount), mid, "انتقال انجام شد");
    }

    /** 68: account;iban digits;amount, answered 69;account;iban;holder;amount. */
    private String achInquiry(String[] f) {
        Deposit from = own(f[1]);
        String name = ibans.get(f[2].replace("IR", ""));
        long amount = amount(f[3]);
        if (from == null)
            return error("68", "حساب مبدا یافت نشد");
        if (name == null)
            return error("68", "شماره شبا یافت نشد");
        if (amount < 0 || amount > from.balance)
            return error("68", "موجودی کافی نیست");
        return "69;" + from.number + ";" + f[2] + ";" + KeyText.encode(name) + ";" + amount;
    }

    /**
     * 70: name;lang;account;amount;iban;mid sends the money to the other bank, answered
     * 71;status;refId;mid;message.
     */
    private String achTransfer(String[] f) {
        Deposit from = own(f[3]);
        long amount = amount(f[4]);
        String mid = f[6];
        String reply;
        if (from == null || !ibans.containsKey(f[5].replace("IR", "")))
            reply = "71;0;-1;" + mid + ";" + KeyText.encode("حساب نامعتبر است");
        else if (amount < 0 || amount > from.balance)
            reply = "71;0;-1;" + mid + ";" + KeyText.encode("موجودی کافی نیست");
        else
            reply = "71;1;" + move(from, null, amount) + ";" + mid + ";" + KeyText.encode("انتقال انجام شد");
        results.put(mid, reply);
        return reply;
    }

    /** 84: the institutions, id,name each. */
    private String institutions() {
        StringBuilder reply = new StringBuilder("85");
        for (Map.Entry<String, String> e : institutions.entrySet())
            reply.append(';').append(e.getKey()).append(',').append(e.getValue());
        return reply.toString();
    }

    /** 86: account;payer id;amount;institution;mid pays the institution, answered 87;refId;mid;message. */
    private String payerTransfer(String[] f) {
        Deposit from = own(f[1]);
        Deposit to = deposits.get(institutionDeposits.get(f[4]));
        long amount = amount(f[3]);
        String mid = f[5];
        if (from == null || to == null || f[2].isEmpty())
            return result(86, "-1", mid, "حساب یا شناسه واریز نامعتبر است");
        if (amount < 0 || amount > from.balance)
            return result(86, "-1", mid, "موجودی کافی نیست");
        return result(86, move(from, to, amount), mid, "واریز انجام شد");
    }

    /**
     * 38: mobile;operator;amount;account;mid buys the charge from the deposit, answered
     * 39;refId;mid;message. An Irancell charge (operator 0) costs the 9% tax on top, the total the
     * app shows.
     */
    private String topUp(String[] f) {
        Deposit from = own(f[4]);
        long amount = amount(f[3]);
        if (amount > 0 && f[2].equals("0"))
            amount += amount * 9 / 100;
        String mid = f[5];
        if (from == null || !f[1].matches("09\\d{9}"))
            return result(38, "-1", mid, "شماره همراه یا حساب نامعتبر است");
        if (amount < 0 || amount > from.balance)
            return result(38, "-1", mid, "موجودی کافی نیست");
        return result(38, move(from, null, amount), mid, "شارژ انجام شد");
    }

    /**
     * 64: account;bill id;payment id;mid pays the bill from the deposit, answered 65;refNo;mid;message.
     * The amount is in the payment id (all but its last five digits, in thousands); a bill is paid
     * once.
     */
    private String payBill(String[] f) {
        Deposit from = own(f[1]);
        if (from == null)
            return result(64, "-1", f[4], "حساب نامعتبر است");
        return payBillFrom(64, from, f[2], f[3], f[4]);
    }

    private String payBillFrom(int code, Deposit from, String billId, String payId, String mid) {
        if (billId.length() < 6 || payId.length() < 6)
            return result(code, "-1", mid, "شناسه قبض یا پرداخت نامعتبر است");
        if (paidBills.contains(billId + "/" + payId))
            return result(code, "-1", mid, "این قبض قبلا پرداخت شده است");
        long amount = Long.parseLong(payId.substring(0, payId.length() - 5)) * 1000;
        if (amount > from.balance)
            return result(code, "-1", mid, "موجودی کافی نیست");
        paidBills.add(billId + "/" + payId);
        return result(code, move(from, null, amount), mid, "قبض پرداخت شد");
    }

    /**
     * 72: phone;amount;account;mid takes the money from the deposit for a withdrawal without a
     * card, answered 73;code;hours valid;mid;message (a code of "-1" when refused; the app shows a
     * code of "0" as still waiting). Tracked (124) as 125;73;mid;code;hours;message.
     */
    private String cardless(String[] f) {
        Deposit from = own(f[3]);
        long amount = amount(f[2]);
        String mid = f[4];
        String reply;
        if (from == null || !f[1].matches("09\\d{9}"))
            reply = "73;-1;0;" + mid + ";" + KeyText.encode("شماره همراه یا حساب نامعتبر است");
        else if (amount < 0 || amount > from.balance)
            reply = "73;-1;0;" + mid + ";" + KeyText.encode("موجودی کافی نیست");
        else {
            String code = String.valueOf(100000 + Long.parseLong(move(from, null, amount)) * 7919 % 900000);
            reply = "73;" + code + ";24;" + mid + ";" + KeyText.encode("کد برداشت صادر شد");
        }
        String[] r = reply.split(";");
        results.put(mid, "125;73;" + mid + ";" + r[1] + ";" + r[2] + ";" + r[4]);
        return reply;
    }

    private Cheque cheque(String deposit, String number) {
        return own(deposit) == null ? null : cheques.get(deposit + "/" + number);
    }

    /** 32: account;book;cheque, answered 33;account;cheque;amount;date (yyyyMMdd);status. */
    private String chequeInfo(String[] f) {
        Cheque c = cheque(f[1], f[3]);
        if (c == null || !c.book.equals(f[2]))
            return error("32", "چک یافت نشد");
        return "33;" + c.deposit + ";" + c.number + ";" + c.amount + ";" + c.date + ";" + c.status;
    }

    /** 30: account;cheque blocks a usable cheque, answered 31;account;cheque;0, 1 (no such cheque) or 2 (can't be blocked). */
    private String blockCheque(String[] f) {
        Cheque c = cheque(f[1], f[2]);
        if (c == null)
            return "31;" + f[1] + ";" + f[2] + ";1";
        if (c.status != 0 && c.status != 8)
            return "31;" + f[1] + ";" + f[2] + ";2";
        c.status = 5;
        return "31;" + f[1] + ";" + f[2] + ";0";
    }

    /** 28: account;date;amount;cheque registers a usable cheque's amount and date, answered 29 with them and status. */
    private String registerCheque(String[] f) {
        Cheque c = cheque(f[1], f[4]);
        long amount = amount(f[3]);
        if (c == null || c.status != 0 || amount < 0)
            return error("28", "چک برای ثبت مناسب نیست");
        c.amount = amount;
        // The app sends yyMMdd (years 92..99 then 00, 01); the bank keeps yyyyMMdd, as 32 answers.
        c.date = (f[2].startsWith("9") ? "13" : "14") + f[2];
        c.status = 8;
        return "29;" + c.deposit + ";" + f[2] + ";" + c.amount + ";" + c.number + ";0";
    }

    /**
     * 48: loan number (from the list as the bank gave it, or typed in the SMS form's four parts
     * joined by '-': its digits), answered 49;number;expiry;paid;total;loan amount;penalty.
     */
    private String loan(String[] f) {
        Loan l = loans.get(f[1].replace("-", ""));
        if (l == null || !l.cif.equals(session.cif))
            return error("48", "تسهیلات یافت نشد");
        return "49;" + l.number + ";" + l.expDate + ";" + l.reached + ";" + l.total + ";" + l.amount + ";" + l.penalty;
    }

    /** One of the customer's own cards by the 10 digits after 621986, or null. */
    private Card ownCard(String card10) {
        Card c = cards.get("621986" + card10);
        return c == null || !c.cif.equals(session.cif) ? null : c;
    }

    /**
     * Why the card can't be used with this PIN (and CVV2 and expiry, when given), or null when it
     * can: blocked, wrong PIN or CVV2 or expiry, or past its expiry (Jalali yymm).
     */
    private String refusal(Card c, String pin, String cvv2, String expiry) {
        if (c == null)
            return "کارت یافت نشد";
        if (c.blocked)
            return "کارت مسدود است";
        if (!c.pin.equals(pin))
            return "رمز کارت نادرست است";
        if (cvv2 != null && (!c.cvv2.equals(cvv2) || !c.expiry.equals(expiry)))
            return "کد امنیتی یا تاریخ انقضا نادرست است";
        int[] now = Jalali.of(LocalDateTime.now().getYear(), LocalDateTime.now().getMonthValue(), LocalDateTime.now().getDayOfMonth());
        if (c.expiry.compareTo(String.format("%02d%02d", now[0] % 100, now[1])) < 0)
            return "کارت منقضی شده است";
        return null;
    }

    /**
     * 4 (balance) and 8 (statement): card;pin[;cvv2;expiry], answered 5;card;balance and
     * 9;card;balance with the newest three lines of the card's deposit. The app-user tab asks no
     * CVV2: the app then sends "null" and an empty expiry in their places.
     */
    private String cardInquiry(int code, String[] f) {
        Card c = ownCard(f[1]);
        boolean cvv2 = f.length > 4 && !f[3].equals("null");
        String refusal = refusal(c, f[2], cvv2 ? f[3] : null, cvv2 ? f[4] : null);
        if (refusal != null)
            return error(String.valueOf(code), refusal);
        Deposit d = deposits.get(c.deposit);
        if (code == 4)
            return "5;" + f[1] + ";" + d.balance;
        StringBuilder reply = new StringBuilder("9;" + f[1] + ";" + d.balance);
        for (int i = d.txns.size() - 1; i >= 0 && i >= d.txns.size() - 3; i--)
            reply.append(';').append(line(d.txns.get(i)));
        return reply.toString();
    }

    /** The holder of a destination card: a card of this bank, or another bank's known card. */
    private String cardHolder(String number) {
        Card c = cards.get(number);
        return c != null ? holder(deposits.get(c.deposit)).name : otherCards.get(number);
    }

    /**
     * 14: card;to card;amount and 18: card;to deposit;amount, answered 15/19;card;to;holder;amount;
     * refused when the money would go back to the card's own deposit.
     */
    private String cardTransferInquiry(int code, String[] f) {
        Card c = ownCard(f[1]);
        String name = code == 14 ? cardHolder(f[2]) : deposits.containsKey(f[2]) ? holder(deposits.get(f[2])).name : null;
        long amount = amount(f[3]);
        if (c == null || c.blocked)
            return error(String.valueOf(code), "کارت مبدا نامعتبر است");
        if (name == null)
            return error(String.valueOf(code), code == 14 ? "کارت مقصد یافت نشد" : "حساب مقصد یافت نشد");
        Card toCard = cards.get(f[2]);
        if (c.deposit.equals(code == 18 ? f[2] : toCard == null ? null : toCard.deposit))
            return error(String.valueOf(code), "حساب مبدا و مقصد یکی است");
        if (amount < 0 || amount > deposits.get(c.deposit).balance)
            return error(String.valueOf(code), "موجودی کافی نیست");
        return (code + 1) + ";" + f[1] + ";" + f[2] + ";" + KeyText.encode(name) + ";" + amount;
    }

    /**
     * 16: card;to card;amount;pin;cvv2;expiry;mid;name and 20 the same to a deposit move the money
     * from the card's deposit, answered 17/21;refId;mid;message.
     */
    private String cardTransfer(int code, String[] f) {
        Card c = ownCard(f[1]);
        long amount = amount(f[3]);
        String mid = f[7];
        String refusal = refusal(c, f[4], f[5], f[6]);
        if (refusal != null)
            return result(code, "-1", mid, refusal);
        Deposit from = deposits.get(c.deposit);
        Card toCard = cards.get(f[2]);
        Deposit to = code == 16 ? (toCard == null ? null : deposits.get(toCard.deposit)) : deposits.get(f[2]);
        if (to == null && (code == 20 || !otherCards.containsKey(f[2])))
            return result(code, "-1", mid, "مقصد نامعتبر است");
        if (amount < 0 || amount > from.balance)
            return result(code, "-1", mid, "موجودی کافی نیست");
        return result(code, move(from, to, amount), mid, "انتقال انجام شد");
    }

    /** 22: card;pin[;cvv2;expiry];bill id;payment id;mid pays the bill from the card's deposit, answered 23. */
    private String cardBill(String[] f) {
        int n = f.length;
        Card c = ownCard(f[1]);
        String mid = f[n - 1];
        String refusal = refusal(c, f[2], n > 6 ? f[3] : null, n > 6 ? f[4] : null);
        if (refusal != null)
            return result(22, "-1", mid, refusal);
        return payBillFrom(22, deposits.get(c.deposit), f[n - 3], f[n - 2], mid);
    }

    /** 24: card;old pin;new pin[;cvv2;expiry] sets the new PIN, answered 25;card. */
    private String changePin(String[] f) {
        Card c = ownCard(f[1]);
        String refusal = refusal(c, f[2], f.length > 5 ? f[4] : null, f.length > 5 ? f[5] : null);
        if (refusal != null)
            return error("24", refusal);
        if (!f[3].matches("\\d{5,12}"))
            return error("24", "رمز جدید نامعتبر است");
        c.pin = f[3];
        return "25;" + f[1];
    }

    /**
     * 26: card;pin blocks the customer's card, answered 27;card; a blocked card is refused from
     * then on. The logged-in customer may block their own card without its PIN: CardBlock sends
     * whatever PIN was typed last (AppState.authToken), CardPin the one typed for it.
     */
    private String blockCard(String[] f) {
        Card c = ownCard(f[1]);
        if (c == null || c.blocked)
            return error("26", c == null ? "کارت یافت نشد" : "کارت مسدود است");
        c.blocked = true;
        return "27;" + f[1];
    }

    /** 92: the customer's credit cards, as 0,type,card without 621986,card each. */
    private String creditCards() {
        StringBuilder reply = new StringBuilder("93");
        for (CreditCard c : creditCards.values())
            if (c.cif.equals(session.cif))
                reply.append(";0,10,").append(c.number.substring(6)).append(',').append(c.number);
        return reply.length() == 2 ? "93;0" : reply.toString();
    }

    /** 58: credit card (10 digits), answered 59;card;first pay;pay respite;balance. */
    private String creditBalance(String[] f) {
        CreditCard c = creditCards.get("621986" + f[1]);
        if (c == null || !c.cif.equals(session.cif))
            return error("58", "کارت یافت نشد");
        return "59;" + f[1] + ";" + c.firstPay + ";" + c.payRespite + ";" + c.balance;
    }

    /** 44: card;pin;cvv2;expiry;bill id;payment id;mid pays a bill with any card of this bank, answered 45. */
    private String billWithoutLogin(String[] f) {
        Card c = cards.get(f[1]);
        String refusal = refusal(c, f[2], f[3], f[4]);
        if (refusal != null)
            return result(44, "-1", f[7], refusal);
        return payBillFrom(44, deposits.get(c.deposit), f[5], f[6], f[7]);
    }

    /**
     * 46: a deposit number, answered 47;number;IBAN digits;holder, the IBAN computed from the
     * number; without its "IR", which ShebaNoLoginResult puts before it.
     */
    private String ibanWithoutLogin(String[] f) {
        Deposit d = deposits.get(f[1]);
        if (d == null)
            return error("46", "حساب یافت نشد");
        String[] p = d.number.split("-");
        String bban = String.format("0560%04d%03d%08d%03d", Integer.parseInt(p[0]), Integer.parseInt(p[1]),
                Long.parseLong(p[2]), Integer.parseInt(p[3]));
        int check = 98 - new BigInteger(bban + "182700").mod(BigInteger.valueOf(97)).intValue();
        return "47;" + d.number + ";" + String.format("%02d", check) + bban + ";" + KeyText.encode(holder(d).name);
    }

    /**
     * 80: the exchange rates, currency,buy,sell each, the rates in rials with two decimals
     * ("1020000.00"): the app cuts the dot and the decimals off.
     */
    private String rates() {
        StringBuilder reply = new StringBuilder("81");
        for (Map.Entry<String, String> e : rates.entrySet())
            reply.append(';').append(e.getKey()).append(',').append(e.getValue().replace(",", ".00,")).append(".00");
        return reply.toString();
    }

    /**
     * 106: card;mid registers the customer's own card for paying by NFC, 108:
     * card;national code;mobile;mid another bank's card whose holder has that mobile; answered
     * 107/109;token;daily limit;mid;message, the token a hex string the phone hands to the POS
     * ("0" and the reason when refused).
     */
    private String registerCard(int code, String[] f) {
        String card = f[1].replace("-", "");
        String mid = f[f.length - 1];
        boolean known = code == 106 ? ownCard(card.substring(6)) != null
                : otherCards.containsKey(card) && session.mobile.equals(f[3]);
        if (!known)
            return (code + 1) + ";0;0;" + mid + ";" + KeyText.encode("کارت برای پرداخت همراه پذیرفته نشد");
        String token = String.format("%016x", (card + "/" + (++lastReference)).hashCode() & 0xffffffffL);
        return (code + 1) + ";" + token + ";" + config.get("nfcLimit") + ";" + mid + ";" + KeyText.encode("کارت ثبت شد");
    }

    /** 124: original command;cif;mid, answered with that payment's result as it was sent. */
    private String track(String[] f) {
        String reply = results.get(f[3]);
        return reply != null ? reply : error("124", "تراکنش یافت نشد");
    }

    /**
     * The server's own RSA key, exponent 7 as the app takes it; 2048 bits as the app's own key,
     * room for any request the app sends in one raw block.
     */
    private static RSAPrivateKey newServerKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(new RSAKeyGenParameterSpec(2048, BigInteger.valueOf(7)));
            return (RSAPrivateKey) generator.generateKeyPair().getPrivate();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The request in a line as the app sends it over the network (its AppUtils2.encryptBase64:
     * deflated, one raw RSA block under the server's key, Base64). A line that is not one, the
     * app's key or a plain line (SMS, the tests' own lines), is the request as it stands.
     */
    String request(String line) {
        if (line.contains(";"))
            return line;
        try {
            byte[] block = new BigInteger(1, Base64.getDecoder().decode(line))
                    .modPow(serverKey.getPrivateExponent(), serverKey.getModulus()).toByteArray();
            Inflater inflater = new Inflater();
            inflater.setInput(block);
            byte[] request = new byte[4096];
            int length = inflater.inflate(request);
            return inflater.finished() ? new String(request, 0, length, StandardCharsets.UTF_8) : line;
        } catch (IllegalArgumentException | DataFormatException e) {
            return line;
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

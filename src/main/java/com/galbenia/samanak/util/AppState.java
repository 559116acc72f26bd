/*
 * Holds the app's process-wide state as public static fields that any class can read and write
 * directly: login flags and token, counters, UI selection indexes, the server endpoint, cipher key
 * material, and the last request or response object of each banking operation. The static block
 * runs once, when the class is first loaded, and gives a few fields non-default starting values.
 * Every other field starts at Java's default of null, false or 0 until some caller assigns it.
 * Values live for the whole process, so an object stored by an earlier operation stays readable
 * until it is overwritten.
 */
package com.galbenia.samanak.util;

import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.dto.BalanceResponseDTO;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.dto.CardBlockResponseDTO;
import com.galbenia.samanak.dto.CardChangePinResponseDTO;
import com.galbenia.samanak.dto.CardlessRequestDTO;
import com.galbenia.samanak.dto.ChangePassResponseDTO;
import com.galbenia.samanak.dto.DebitStatementResponseDTO;
import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;
import com.galbenia.samanak.dto.DepositChargeRequestDTO;
import com.galbenia.samanak.dto.DepositChequeBlockResponseDTO;
import com.galbenia.samanak.dto.DepositChequeInfoResponseDTO;
import com.galbenia.samanak.dto.DepositChequeRegisterResponseDTO;
import com.galbenia.samanak.dto.DepositFacilitiesResponseDTO;
import com.galbenia.samanak.dto.ErrorDTO;
import com.galbenia.samanak.dto.ExchangeRateResponseDTO;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;
import com.galbenia.samanak.dto.GiftCardRequestDTO;
import com.galbenia.samanak.dto.LoginResponseDTO;
import com.galbenia.samanak.dto.ShebaResponseDTO;
import com.galbenia.samanak.dto.StatementResponseDTO;
import com.galbenia.samanak.dto.TokenRequestDTO;

import java.util.ArrayList;
import java.util.List;

import org.spongycastle.crypto.CipherParameters;

public class AppState {
    public static byte statusCode;
    public static boolean loggedIn;
    public static boolean biometricEnabled;
    public static String authToken;
    public static int requestCount;
    public static String lastMessage;
    public static boolean dialogShowing;
    public static String lastResponseText;
    public static String pendingRequestId;
    public static int selectedIndex;
    public static int retryCount;
    public static String channelType;
    public static String defaultChannel;
    public static boolean cardsLoaded;
    public static boolean offlineMode;
    public static List<SessionToken> pendingItems;
    public static List<Integer> selectedIndices;
    public static int pageIndex;
    public static int stepIndex;
    public static int attemptCount;
    public static boolean autoLogin;
    public static int defaultBankIndex;
    public static int serverPort;
    public static String mobileNumber;
    public static int timeoutCount;
    public static int errorCount;
    /**
     * This field and the DTO-typed fields below start null, and nothing in this class clears them,
     * so each keeps its last stored object until reassigned.
     */
    public static LoginResponseDTO loginResponse;
    public static List<AccountDetails> accountList;
    public static BalanceResponseDTO balanceResponse;
    public static StatementResponseDTO statementResponse;
    public static String serverHost;
    public static ErrorDTO errorResponse;
    public static AcceptResponseDTO acceptResponse;
    /**
     * The raw key bytes and both Spongy Castle parameter objects all start null.
     */
    public static byte[] sessionKey;
    public static CipherParameters encryptionParams;
    public static CipherParameters decryptionParams;
    public static LoginResponseDTO lastLoginResponse;
    public static TokenRequestDTO tokenRequest;
    public static BillPaymentRequestDTO billPaymentRequest;
    public static BillPaymentRequestDTO lastBillPaymentRequest;
    public static DepositChequeRegisterResponseDTO chequeRegisterResponse;
    public static DepositChequeInfoResponseDTO chequeInfoResponse;
    public static DepositChequeBlockResponseDTO chequeBlockResponse;
    public static CardChangePinResponseDTO cardChangePinResponse;
    public static CardBlockResponseDTO cardBlockResponse;
    public static ChangePassResponseDTO changePassResponse;
    public static DepositChargeRequestDTO depositChargeRequest;
    public static DepositFacilitiesResponseDTO depositFacilitiesResponse;
    public static DepositAchFundTransferRequestDTO depositAchRequest;
    public static CardlessRequestDTO cardlessRequest;
    public static FundTransferPayerRequestDTO fundTransferPayerRequest;
    public static ShebaResponseDTO shebaResponse;
    public static ExchangeRateResponseDTO exchangeRateResponse;
    public static GiftCardRequestDTO giftCardRequest;
    public static DebitStatementResponseDTO debitStatementResponse;
    public static String supportPhoneNumber;
    public static String cachedSessionId;
    public static String deviceId;
    public static String userName;
    public static String pendingCode;

    static {
        // These two start as empty strings rather than null, so String methods such as length or
        // equals can be called on them before anything assigns them.
        AppState.authToken = "";
        AppState.pendingRequestId = "";
        // -1 lies outside every valid list index, so it cannot match a real row.
        AppState.selectedIndex = -1;
        AppState.channelType = "2";
        AppState.defaultChannel = "1";
        // Both lists are created here as empty mutable ArrayLists, so callers can add to them
        // without a null check.
        AppState.pendingItems = new ArrayList<SessionToken>();
        AppState.selectedIndices = new ArrayList<Integer>();
        // Set explicitly to false, which is the same as the Java default.
        AppState.autoLogin = false;
        AppState.defaultBankIndex = 99;
        // The endpoint defaults are plain fields, so reassigning serverHost or serverPort changes
        // the endpoint for any code that reads them afterwards.
        AppState.serverPort = 32001;
        AppState.supportPhoneNumber = "+9800000000";
        AppState.serverHost = "203.0.113.10";
    }
}

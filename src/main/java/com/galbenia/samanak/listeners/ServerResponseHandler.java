/*
 * Turns semicolon-separated server responses into DTOs, publishes them in static AppState fields,
 * and opens the Activity that shows them. handleServerMessage splits the text, stores the leading
 * decimal command byte in currentCommand and calls the parser for that command. Most parsers build
 * or update a DTO and pass it to startScreenForResponse, which picks a screen by DTO type and then
 * by command. Result parsers look up a request record stored earlier, using the id the server
 * echoes back, mark its response "1" or "2", and write it back through a DatabaseHelper DAO.
 * Several DTO types serve more than one command, so currentCommand must be set before
 * startScreenForResponse runs.
 */
package com.galbenia.samanak.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.galbenia.samanak.activities.CardAcceptFundTransfer;
import com.galbenia.samanak.activities.CardBalance;
import com.galbenia.samanak.activities.CardBillPaymentResult;
import com.galbenia.samanak.activities.CardBlockResult;
import com.galbenia.samanak.activities.CardChangePinResult;
import com.galbenia.samanak.activities.CardDepositAcceptFundTransfer;
import com.galbenia.samanak.activities.CardDepositFundTransfer;
import com.galbenia.samanak.activities.CardDepositFundTransferResult;
import com.galbenia.samanak.activities.CardFundTransferResult;
import com.galbenia.samanak.activities.CardServices;
import com.galbenia.samanak.activities.CardStatement;
import com.galbenia.samanak.activities.ChangePassResult;
import com.galbenia.samanak.activities.DebitCardBalance;
import com.galbenia.samanak.activities.DepositAcceptFundTransfer;
import com.galbenia.samanak.activities.DepositAchAcceptFundTransfer;
import com.galbenia.samanak.activities.DepositAchFundTransferResult;
import com.galbenia.samanak.activities.DepositBalance;
import com.galbenia.samanak.activities.DepositBillPaymentResult;
import com.galbenia.samanak.activities.DepositChargeResult;
import com.galbenia.samanak.activities.DepositChequeBlockResult;
import com.galbenia.samanak.activities.DepositChequeInfoResult;
import com.galbenia.samanak.activities.DepositChequeRegisterResult;
import com.galbenia.samanak.activities.DepositFacilities;
import com.galbenia.samanak.activities.DepositFacilitiesResult;
import com.galbenia.samanak.activities.DepositFundTransferResult;
import com.galbenia.samanak.activities.DepositPayerFundTransfer;
import com.galbenia.samanak.activities.DepositPayerFundTransferResult;
import com.galbenia.samanak.activities.DepositPhoneAcceptFundtransfer;
import com.galbenia.samanak.activities.DepositPhoneFundTransferResult;
import com.galbenia.samanak.activities.DepositServices;
import com.galbenia.samanak.activities.DepositStatement;
import com.galbenia.samanak.activities.DownloaderActivity;
import com.galbenia.samanak.activities.Invite;
import com.galbenia.samanak.activities.ListDebitCard;
import com.galbenia.samanak.activities.ListDepositGprs;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.NFCServices;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.activities.cardless.DepositCardless;
import com.galbenia.samanak.activities.cardless.DepositCardlessResult;
import com.galbenia.samanak.activities.nologin.ExchangeRateNoLogin;
import com.galbenia.samanak.activities.nologin.bill.BillPaymentNoLoginResult;
import com.galbenia.samanak.activities.nologin.sheba.ShebaNoLoginResult;
import com.galbenia.samanak.activities.swip.CardListAdapter;
import com.galbenia.samanak.data.DatabaseHelper;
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
import com.galbenia.samanak.dto.GeneralDTO;
import com.galbenia.samanak.dto.LoginResponseDTO;
import com.galbenia.samanak.dto.ShebaResponseDTO;
import com.galbenia.samanak.dto.StatementResponseDTO;
import com.galbenia.samanak.dto.TokenRequestDTO;
import com.galbenia.samanak.dto.UpdateDTO;
import com.galbenia.samanak.dto.VersionDTO;
import com.galbenia.samanak.model.ContactInfo;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.LabelTriple;
import com.galbenia.samanak.util.SessionData;
import com.galbenia.samanak.util.SessionToken;
import com.galbenia.samanak.util.ValueTriple;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.spongycastle.util.encoders.Hex;

/**
 * Has only static members, so all of its state lives in currentCommand, AppState and SessionData
 * and carries over from one server message to the next.
 */
public class ServerResponseHandler {

    /**
     * Holds the command byte of the message being handled. startScreenForResponse reads it for
     * BillPaymentRequestDTO and DepositAchFundTransferRequestDTO, because those types are built
     * for several commands. It keeps its value until the next message of two or more fields is
     * dispatched.
     */
    static byte currentCommand = 0;

    /**
     * Parses the account list of command 0x69. Each element after the command is one record split
     * by SessionData.separator into four fields: an integer type, a currency code converted with
     * AppUtils2.getCurrencyName and stored through setMobile, a dash-separated account number and
     * the customer name. If any record is malformed, the exception is caught, an empty DTO is
     * returned, and errorCount and lastLoginResponse are left unchanged.
     */
    public static LoginResponseDTO parseAccountList(String[] strArray) {
        try {
            LoginResponseDTO loginResponse = new LoginResponseDTO();
            List<AccountDetails> accountDetailsList = new ArrayList<AccountDetails>();

            // Index 0 is the command field, so records start at 1.
            for (int i = 1; i < strArray.length; i++) {
                AccountDetails accountDetail = new AccountDetails();
                String[] strArray1 = strArray[i].split(SessionData.separator);

                accountDetail.setLevel((short)0);
                accountDetail.setAccountType(Integer.parseInt(strArray1[0]));
                accountDetail.setMobile(AppUtils2.getCurrencyName(strArray1[1]));

                // The account number needs at least four dash parts. For example "12-345-6-789"
                // gives bank "12", branch "345", check digit "6" and serial "789". Fewer parts
                // throw ArrayIndexOutOfBoundsException, which the catch below handles.
                String[] strArray2 = strArray1[2].split("-");
                accountDetail.setBankCode(strArray2[0]);
                accountDetail.setBranchCode(strArray2[1]);
                accountDetail.setCheckDigit(strArray2[2]);
                accountDetail.setSerialNumber(strArray2[3]);

                accountDetail.setCustomerName(strArray1[3]);
                accountDetailsList.add(accountDetail);

                // The same list is set again on every pass. When the message has only the command
                // field, setAccounts is never called and the copy below receives whatever
                // getAccounts returns on a fresh DTO.
                loginResponse.setAccounts(accountDetailsList);
            }

            // The error counter is reset only after every record has parsed.
            AppState.errorCount = 0;


            // Replaces lastLoginResponse with a new DTO that carries only the accounts. This is a
            // separate object from AppState.loginResponse, so the two can differ.
            AppState.lastLoginResponse = new LoginResponseDTO();
            AppState.lastLoginResponse.setAccounts(loginResponse.getAccounts());
            return loginResponse;

        } catch (Exception e) {
            // Falls through to the empty DTO below, so the caller always gets a non-null result.
            System.out.println("e = " + e);
        }
        return new LoginResponseDTO();
    }


    /**
     * Parses command 0x51. Each record after the command is split into three fields, stored as a
     * ContactInfo's name, address and phone. There is no try/catch here, so a record with fewer
     * than three fields throws out of handleServerMessage and no screen opens.
     */
    public static ExchangeRateResponseDTO parseExchangeRates(String[] strArray) {
        ExchangeRateResponseDTO dto = new ExchangeRateResponseDTO();

        List<ContactInfo> list = new ArrayList<ContactInfo>();
        for (int i = 1; i < strArray.length; i += 1) {
            ContactInfo model = new ContactInfo();
            String[] strArray1 = strArray[i].split(SessionData.separator);
            model.setName(strArray1[0]);
            model.setAddress(strArray1[1]);
            model.setPhone(strArray1[2]);
            list.add(model);
        }

        dto.setExchangeRateModels(list);
        // Published before startScreenForResponse opens ExchangeRateNoLogin.
        AppState.exchangeRateResponse = dto;
        return dto;
    }

    /**
     * Parses the card list of command 0x65 into ValueTriples. Fields 0 and 2 are copied as they
     * are, and field 1 gets a fixed six-digit prefix: "1234567890" becomes "6219861234567890". Any
     * failure, including a null AppState.loginResponse, is caught and yields an empty DTO.
     */
    public static LoginResponseDTO parseCards(String[] strArray) {
        try {
            LoginResponseDTO loginResponse = new LoginResponseDTO();
            List<ValueTriple> cardList = new ArrayList<ValueTriple>();

            for (int i = 1; i < strArray.length; i++) {
                ValueTriple item = new ValueTriple();
                String[] strArray1 = strArray[i].split(SessionData.separator);
                item.setPrimaryValue(strArray1[0]);
                // Here the card text is field 1. parseCardItem reads it from field 2 because its
                // records carry a leading type field.
                item.setSecondaryValue("621986" + strArray1[1]);
                item.setTertiaryValue(strArray1[2]);

                cardList.add(item);
                loginResponse.setCards(cardList);
            }

            // Resets the page index so the card screen starts from the first page.
            AppState.pageIndex = 0;

            // Changes only the cards of the existing AppState.loginResponse, so accounts and
            // facilities from the last login stay in place. AppState.loginResponse must already be
            // set by parseLoginResponse or parseLoginHeader.
            AppState.loginResponse.setCards(loginResponse.getCards());

            return loginResponse;

        } catch (Exception e) {

            System.out.println("e = " + e);
            return new LoginResponseDTO();
        }
    }

    /**
     * Handles commands 0x6B and 0x6D. The fields are command, result, amount, the id of a stored
     * TokenRequestDTO, and a server message. An empty or "0" result opens NFCServices with the
     * message as a toast. Any other result encodes the card's first six digits, the result and the
     * amount, stores them in SharedPreferences under the full card number, notifies
     * CardDepositFundTransfer.callback and opens NFCServices with a fixed Persian toast.
     */
    private static void saveRegisteredCard(String[] strArray) {

        // A private preferences file that maps each registered card number to its encoded entry.
        SharedPreferences sp = SamanakApplication.getInstance().getApplicationContext().getSharedPreferences("registeredCardPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor pEdit = sp.edit();


        String command = strArray[0];
        String result = strArray[1];
        String amount = strArray[2];
        String dbId = strArray[3];
        // Reading index 4 needs at least five fields. A shorter message throws
        // ArrayIndexOutOfBoundsException out of handleServerMessage before the record is loaded.
        String errorMsg = AppUtils2.convertToPersianText(strArray[4]);


        TokenRequestDTO update = null;
        try {
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            // The id is the text of field 3. A failed query is only printed, which leaves update
            // null.
            update = (TokenRequestDTO) helper.getTokenRequestDao().queryForId(dbId);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Needs a card number of at least six characters. For card "6219861234567890", result "55"
        // and amount "1000", the text is "621986|55|1000".
        String infoTmp = update.getCardNumber().substring(0, 6) + "|" + result + "|" +amount;

        Intent i = null;

        try {

            i = new Intent();
            i.setClass(SamanakApplication.getInstance().getApplicationContext(), NFCServices.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context, not from an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            // The split never yields null, so in practice only an empty or "0" result takes this
            // branch.
            if( result == null || result.equals("") || result.equals("0")) {
                update.setResponse("2");
                i.putExtra("toast", errorMsg );


                SamanakApplication.getInstance().getApplicationContext().startActivity( i);

            } else {

                update.setResponse("1");
                // Published only on success, so AppState.tokenRequest keeps the last card that
                // registered successfully.
                AppState.tokenRequest = update;

                // Hex-encodes the bytes of the info text in the platform default charset, so
                // "621986|55|1000" becomes a string of 28 hex digits.
                String tmpResult = Hex.toHexString(infoTmp.getBytes());

                // The key argument is SessionData.scratchBuffer turned into a String with the
                // default charset. Whatever scratchBuffer holds when this runs is what gets used.
                String encrypted = CardListAdapter.encryptPayload(new String(SessionData.scratchBuffer),
                        tmpResult);

                // commit writes synchronously. The key is the full card number, so registering the
                // same card again overwrites its entry.
                pEdit.putString( update.getCardNumber(), encrypted ).commit();

                // Runs before the success screen opens. If CardDepositFundTransfer.callback is
                // null, the exception goes to the catch below, which sets the response to "2", and
                // NFCServices is not started.
                CardDepositFundTransfer.callback.onError();

                i.putExtra("toast", "کارت با موفقیت افزوده شد" );
                SamanakApplication.getInstance().getApplicationContext().startActivity( i);
            }

        } catch (Exception e) {

            // The inner try keeps a null record (after a failed lookup) from throwing a second
            // time out of the handler.
            try {

                 update.setResponse("2");
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * Parses a cardless-request result into its stored record. With cancel false (command 0x49)
     * the fields are command, code, expiry time, id and message. With cancel true (command 0x7D
     * wrapping 0x49) everything moves one place right behind the outer command: the original
     * command, id, code, expiry and message. The record is updated, written back, stored in
     * AppState.cardlessRequest and returned.
     */
    public static CardlessRequestDTO parseCardlessRequest(String[] strArray, boolean cancel) {
        if (!cancel) {

            // The id at index 3 selects the row; a failed query leaves update null.
            String id = strArray[3];
            CardlessRequestDTO update = null;
            try {
                DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
                update = (CardlessRequestDTO) helper.getCardlessRequestDao().queryForId(id);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // The response is "1" when the code is longer than two characters and "2"
                // otherwise. Code "123456" gives "1" and "0" gives "2"; a missing field also gives
                // "2".
                if (strArray[1].length() > 2) {
                    update.setResponse("1");
                } else {
                    update.setResponse("2");
                }
            } catch (Exception e) {
                update.setResponse("2");
            }

            try {

                // Only SQLException is caught here. A non-numeric command or a missing field
                // throws out of handleServerMessage, and the record is neither written nor
                // published.
                update.setCommand(Byte.parseByte(strArray[0]));
                update.setCode(strArray[1]);
                update.setExpireTime(strArray[2]);
                // Only the normal branch stamps the local time; the cancel branch leaves the
                // stored datetime as it was.
                update.setDatetime(AppUtils2.currentDateTime());
                update.setErrorMessage(AppUtils2.convertToPersianText(strArray[4]));
                // Each write opens its own DatabaseHelper on the application context.
                DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
                helper.getCardlessRequestDao().update(update);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            AppState.cardlessRequest = update;
            return update;
        } else {
            // In the cancel layout index 1 holds the wrapped command and index 2 the id.
            String id = strArray[2];
            CardlessRequestDTO update = null;
            try {
                DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
                update = (CardlessRequestDTO) helper.getCardlessRequestDao().queryForId(id);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // The same over-two-characters rule as above, applied to the code at index 3.
                if (strArray[3].length() > 2) {
                    update.setResponse("1");
                } else {
                    update.setResponse("2");
                }
            } catch (Exception e) {
                update.setResponse("2");
            }

            try {

                // The wrapped command, 0x49, is stored rather than the outer 0x7D, so the record
                // keeps the command of the original request.
                update.setCommand(Byte.parseByte(strArray[1]));
                update.setCode(strArray[3]);
                update.setExpireTime(strArray[4]);
                update.setErrorMessage(AppUtils2.convertToPersianText(strArray[5]));
                DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
                helper.getCardlessRequestDao().update(update);
            } catch (SQLException e) {
                e.printStackTrace();
            }

            AppState.cardlessRequest = update;
            return update;
        }

    }

    /**
     * Builds the ACH transfer preview of command 0x45 from five fields: command, account, sheba,
     * name and amount. Nothing is stored in the database. A short or non-numeric message throws
     * out of handleServerMessage.
     */
    public static DepositAchFundTransferRequestDTO parseDepositAchTransferRequest(String[] strArray) {

        DepositAchFundTransferRequestDTO dto = new DepositAchFundTransferRequestDTO();
        dto.setCommand(Byte.parseByte(strArray[0]));
        dto.setAccount(strArray[1]);
        dto.setSheba(strArray[2]);
        dto.setName(strArray[3]);
        dto.setAmount(strArray[4]);

        // startScreenForResponse finds this DTO type and, with currentCommand 0x45, opens
        // DepositAchAcceptFundTransfer.
        AppState.depositAchRequest = dto;

        return dto;
    }


    // Opens the screen that shows the given parsed response.
    public static void startScreenForResponse(GeneralDTO responseObj) {

        // Tests the DTO's runtime type in order, then for some types the command carried in the
        // DTO and for two types the static currentCommand. A type or command that matches no
        // branch starts no activity.
        if (responseObj instanceof LoginResponseDTO) {
            // Set before MainMenu opens. The LoginResponseDTO can come from 0x67 or 0x01, and also
            // from an empty DTO when either parser failed, so MainMenu opens even then.
            AppState.loggedIn = true;
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), MainMenu.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

        } else if (responseObj instanceof BalanceResponseDTO) {
            // Commands 0x03 and 0x05 are both parsed by parseBalance, so the command stored in the
            // DTO is the only thing that tells the deposit and card balance screens apart.
            if( responseObj.getCommand() == 0x03) {
                // While AppState.dialogShowing is true, the balance text goes to
                // AppState.lastResponseText and DepositCardless opens instead of DepositBalance.
                if( AppState.dialogShowing) {
                    AppState.lastResponseText = ((BalanceResponseDTO) responseObj).getBalance();
                    Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositCardless.class);
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

                } else {
                    Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositBalance.class);
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

                }
            } else if( responseObj.getCommand() == 0x05) {
                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardBalance.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            }
        } else if (responseObj instanceof StatementResponseDTO) {

            if( responseObj.getCommand() == 0x07) {
                // Command 0x07 opens CardStatement with isDeposit set to true, while 0x09 below
                // opens the same screen without the extra.
                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardStatement.class).putExtra("isDeposit", true);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            } else if( responseObj.getCommand() == 0x4F) {

                // Only 0x4F comes from parseStatementWithTotal. An empty list builds a local
                // ErrorDTO instead of opening DepositStatement. The code "127" is the decimal text
                // of 0x7F, the command handleServerMessage uses for server errors, and the message
                // is a fixed Persian text.
                if (((StatementResponseDTO) responseObj).getStatements().size() > 0) {
                    Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositStatement.class);
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

                } else {
                    Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), ServerMessage.class);
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ErrorDTO error = new ErrorDTO();
                    error.setErrorCommand("127");
                    error.setMessage("صورت حساب یافت نشد");

                    // ServerMessage is started only after AppState.errorResponse is set.
                    AppState.errorResponse = error;
                    SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

                }

            } else if( responseObj.getCommand() == 0x09) {
                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardStatement.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            }
        } else if (responseObj instanceof AcceptResponseDTO) {
            // Commands 0x0B, 0x0F, 0x13 and 0x33 come from parseAcceptResponse and open
            // confirmation screens. Commands 0x0D, 0x11, 0x15 and 0x35 come from parseAcceptResult
            // and open result screens. For results, getCommand is read from the stored record
            // after parseAcceptResult has updated it.
            if( responseObj.getCommand() == 0x0B) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositAcceptFundTransfer.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            } else if( responseObj.getCommand() == 0x0F) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardAcceptFundTransfer.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            } else if( responseObj.getCommand() == 0x13) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardDepositAcceptFundTransfer.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            } else if( responseObj.getCommand() == 0x33) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositPhoneAcceptFundtransfer.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            } else if( responseObj.getCommand() == 0x0D) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositFundTransferResult.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            } else if( responseObj.getCommand() == 0x11) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardFundTransferResult.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            } else if( responseObj.getCommand() == 0x15) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardDepositFundTransferResult.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            } else if( responseObj.getCommand() == 0x35) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositPhoneFundTransferResult.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            }
        } else if (responseObj instanceof BillPaymentRequestDTO) {

            // BillPaymentRequestDTO is produced for 0x17, 0x2D and 0x41, so the screen is chosen
            // from currentCommand rather than from the DTO.
            if (currentCommand == 0x17) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardBillPaymentResult.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            } else if (currentCommand == 0x2D) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), BillPaymentNoLoginResult.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            } else if (currentCommand == 0x41) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositBillPaymentResult.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

            }

        } else if (responseObj instanceof DepositChequeRegisterResponseDTO) {
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositChequeRegisterResult.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
        } else if (responseObj instanceof DepositChequeInfoResponseDTO) {
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositChequeInfoResult.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
        } else if (responseObj instanceof DepositChequeBlockResponseDTO) {
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositChequeBlockResult.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
        } else if (responseObj instanceof ErrorDTO) {

            ErrorDTO dto = (ErrorDTO) responseObj;
            // String.valueOf(0x33) is "51" and String.valueOf(0x35) is "53". parseErrorMessage
            // turns the message "ec" into "53", so an error message "127;51;ec" opens Invite.
            // Every other error opens ServerMessage, which is shown after parseErrorMessage has
            // set AppState.errorResponse.
            if (dto.getErrorCommand().equals(String.valueOf(0x33)) && dto.getMessage().equals(String.valueOf(0x35))) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), Invite.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            } else {

            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), ServerMessage.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            }
        } else if (responseObj instanceof CardChangePinResponseDTO) {
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardChangePinResult.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
        } else if (responseObj instanceof CardBlockResponseDTO) {
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardBlockResult.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
        } else if (responseObj instanceof ChangePassResponseDTO) {
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), ChangePassResult.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
        } else if (responseObj instanceof DepositAchFundTransferRequestDTO) {
            // This DTO type is produced for 0x45 by parseDepositAchTransferRequest and for 0x25
            // and 0x47 by parseDepositAchResult, so currentCommand decides the screen.
            if (currentCommand == 0x45) {
                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositAchAcceptFundTransfer.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            } else if (currentCommand == 0x47) {

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositAchFundTransferResult.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            }
        } else if (responseObj instanceof DepositChargeRequestDTO) {

            // DepositChargeRequestDTO comes only from parseDepositCharge (0x27), so no command
            // test is needed.
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositChargeResult.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

        } else if (responseObj instanceof ShebaResponseDTO) {
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), ShebaNoLoginResult.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
        } else if (responseObj instanceof DepositFacilitiesResponseDTO) {
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositFacilitiesResult.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
        } else if (responseObj instanceof DebitStatementResponseDTO) {
            // DebitStatementResponseDTO comes from command 0x3B.
            Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DebitCardBalance.class);
            temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(temp);

        } else if (responseObj instanceof UpdateDTO) {

            // UpdateDTO comes from the marquee message 0x43. FLAG_ACTIVITY_CLEAR_TOP brings back
            // an existing MainMenu and removes the activities above it.
            Intent intent = new Intent(SamanakApplication.getInstance().getBaseContext(), MainMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SamanakApplication.getInstance().getApplicationContext().startActivity(intent);
        } else if (responseObj instanceof CardlessRequestDTO) {

            // The cardless result screen opens for both the direct 0x49 result and the wrapped
            // 0x7D result.
            Intent intent = new Intent(SamanakApplication.getInstance().getBaseContext(), DepositCardlessResult.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SamanakApplication.getInstance().getApplicationContext().startActivity(intent);
        } else if (responseObj instanceof ExchangeRateResponseDTO) {

            Intent intent = new Intent(SamanakApplication.getInstance().getBaseContext(), ExchangeRateNoLogin.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SamanakApplication.getInstance().getApplicationContext().startActivity(intent);

        } else if (responseObj instanceof FundTransferPayerRequestDTO) {

            // The result of command 0x57 from parseFundTransferPayer; the intent is built on the
            // application instance.
            Intent intent = new Intent(SamanakApplication.getInstance(), DepositPayerFundTransferResult.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SamanakApplication.getInstance().getApplicationContext().startActivity(intent);

        }

    }

    // Dispatches a ';'-separated server response by its leading command byte.
    public static void handleServerMessage(String response) throws SQLException {
        // The separator inside records, SessionData.separator, must differ from ";", or records
        // would already be cut apart here. String.split drops trailing empty fields, so "3;123;"
        // gives two elements.
        String[] strArray = response.split(";");

        // A message with only a command field, or an empty one, is ignored without changing
        // currentCommand.
        if (strArray.length > 1) {

            // The command is decimal text in -128..127, so "103" equals 0x67 and "127" equals
            // 0x7F. Text such as "0x67" or "200" throws NumberFormatException out of this method.
            currentCommand = Byte.parseByte(strArray[0]);


            // Command 0x67 (103) carries the login header. Counters and page index are reset and
            // userName is set to "1" before the header is parsed and MainMenu opens.
            if (currentCommand == 0x67) {

                AppState.timeoutCount = 0;


                AppState.pageIndex = 0;
                AppState.errorCount = 0;
                AppState.userName = "1";

                startScreenForResponse(parseLoginHeader(strArray));
            }

            // Each command value matches only one branch in the method. The plain if statements,
            // and the two else-if chains that follow, never both act on one message.
            if (currentCommand == 0x01) {
                // A login reply needs more than three fields. A shorter one builds a local error
                // with code "127" and a fixed Persian message, and ServerMessage shows it.
                if (strArray.length > 3) startScreenForResponse(parseLoginResponse(strArray));
                else {
                    Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), ServerMessage.class);
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ErrorDTO error = new ErrorDTO();
                    error.setErrorCommand("127");
                    error.setMessage("نام کاربری یا رمز عبور نادرست می باشد.");
                    AppState.errorResponse = error;
                    SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
                }
            }

            // Command 0x61 rebuilds AppState.accountList from scratch and skips "-1" placeholder
            // elements. parseAccountItem is not guarded, so one malformed item throws and neither
            // the list nor the broadcast below is completed.
            if (currentCommand == 0x61) {
                AppState.accountList = new ArrayList<AccountDetails>();
                for (int i = 1; i < strArray.length; i++) {
                    if( strArray[ i].equals( "-1")) continue;
                    AppState.accountList.add(parseAccountItem(strArray[i]));
                }

                // Sends the broadcast with action "LegalAccounts" once the list is ready.
                Intent intent = new Intent("LegalAccounts");
                SamanakApplication.getInstance().sendBroadcast( intent);
            }

            // parseFacilities must run first, because DepositFacilities is opened after
            // AppState.loginResponse holds the new facilities.
            if (currentCommand == 0x5B) {
                parseFacilities(strArray);

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositFacilities.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            }

            // Command 0x63 refreshes the accounts in AppState.loginResponse. If
            // SessionData.loggedIn is set, it is cleared and a DepositCallbackRunner runs on the
            // UI thread of CardDepositFundTransfer.activity instead of opening DepositServices.
            // The flag therefore redirects only one refresh.
            if (( currentCommand) == 0x63) {

                parseAccountListUpdate( strArray);

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), DepositServices.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if( SessionData.loggedIn) {

                    SessionData.loggedIn = false;
                    // CardDepositFundTransfer.activity must be non-null whenever the flag is set.
                    CardDepositFundTransfer.activity.runOnUiThread( new DepositCallbackRunner());
                } else {

                    SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
                }
            }

            else if ((currentCommand) == 0x69) {
                parseAccountList(strArray);

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), ListDepositGprs.class);

                temp.putExtra( "single", true);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            }


            // Command 0x65 loads the card list into AppState.loginResponse before CardServices
            // opens.
            if ( (currentCommand) == 0x65) {
                parseCards(strArray);

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), CardServices.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            }

            // Command 0x5D loads credit cards through parseCreditCards before ListDebitCard opens.
            // From here on the else-if chain hands each parsed DTO to startScreenForResponse.
            if ((currentCommand) == 0x5D) {
                parseCreditCards(strArray);

                Intent temp = new Intent(SamanakApplication.getInstance().getApplicationContext(), ListDebitCard.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);
            } else if ((currentCommand) == 0x03) {
                // Commands 0x03 and 0x05 share one parser; startScreenForResponse tells them apart
                // by the command stored in the DTO.
                startScreenForResponse(parseBalance(strArray));
            } else if ((currentCommand) == 0x05) {
                startScreenForResponse(parseBalance(strArray));
            } else if ((currentCommand) == 0x07) {
                startScreenForResponse(parseStatement(strArray));
            }  else if ((currentCommand) == 0x4F) {
                // Command 0x4F (79) has a record count in field 2, so it uses the parser that
                // shifts the balance and items one place.
                startScreenForResponse(parseStatementWithTotal(strArray));

            } else if ((currentCommand) == 0x09) {
                startScreenForResponse(parseStatement(strArray));
            } else if ((currentCommand) == 0x0B) {
                // Commands 0x0B, 0x33, 0x0F and 0x13 are confirmation requests parsed by
                // parseAcceptResponse; 0x0D, 0x35, 0x11 and 0x15 are results parsed by
                // parseAcceptResult.
                startScreenForResponse(parseAcceptResponse(strArray));
            } else if ((currentCommand) == 0x0D) {
                startScreenForResponse(parseAcceptResult(strArray));
            } else if ((currentCommand) == 0x33) {
                startScreenForResponse(parseAcceptResponse(strArray));
            } else if ((currentCommand) == 0x35) {
                startScreenForResponse(parseAcceptResult(strArray));
            } else if ((currentCommand) == 0x3B) {
                startScreenForResponse(parseDebitStatement(strArray));
            } else if ((currentCommand) == 0x0F) {
                startScreenForResponse(parseAcceptResponse(strArray));
            } else if ((currentCommand) == 0x11) {
                startScreenForResponse(parseAcceptResult(strArray));
            } else if ((currentCommand) == 0x13) {
                startScreenForResponse(parseAcceptResponse(strArray));
            } else if ((currentCommand) == 0x15) {
                startScreenForResponse(parseAcceptResult(strArray));
            } else if ((currentCommand) == 0x17) {
                // Commands 0x17, 0x2D and 0x41 all use parseBillPayment; currentCommand picks the
                // screen later.
                startScreenForResponse(parseBillPayment(strArray));
            } else if ((currentCommand) == 0x1D) {
                startScreenForResponse(parseChequeRegister(strArray));
            } else if ((currentCommand) == 0x21) {
                startScreenForResponse(parseChequeInfo(strArray));
            } else if ((currentCommand) == 0x1F) {
                startScreenForResponse(parseChequeBlock(strArray));
            } else if ((currentCommand) == 0x7F) {
                // Command 0x7F (127) is the server error message.
                startScreenForResponse(parseErrorMessage(strArray));
            } else if ((currentCommand) == 0x19) {
                startScreenForResponse(parseCardChangePin(strArray));
            } else if ((currentCommand) == 0x1B) {
                startScreenForResponse(parseCardBlock(strArray));
            } else if ((currentCommand) == 0x23) {
                startScreenForResponse(parseChangePass(strArray));
            } else if ((currentCommand) == 0x25) {
                // Commands 0x25 and 0x47 both use parseDepositAchResult, with status, reference,
                // id and message after the command.
                startScreenForResponse(parseDepositAchResult(strArray));
            } else if ((currentCommand) == 0x27) {
                startScreenForResponse(parseDepositCharge(strArray));
            } else if ((currentCommand) == 0x2D) {
                startScreenForResponse(parseBillPayment(strArray));
            } else if ((currentCommand) == 0x2F) {
                startScreenForResponse(parseShebaResponse(strArray));
            } else if ((currentCommand) == 0x31) {
                startScreenForResponse(parseFacilitiesResult(strArray));
            } else if ((currentCommand) == 0x41) {
                startScreenForResponse(parseBillPayment(strArray));
            } else if ((currentCommand) == 0x43) {
                // Command 0x43 stores marquee text and returns to MainMenu.
                startScreenForResponse(parseMarqueeUpdate(strArray));
            } else if ((currentCommand) == 0x45) {
                startScreenForResponse(parseDepositAchTransferRequest(strArray));
            } else if ((currentCommand) == 0x47) {
                startScreenForResponse(parseDepositAchResult(strArray));
            } else if ((currentCommand) == 0x49) {
                startScreenForResponse(parseCardlessRequest(strArray, false));
            } else if ((currentCommand) == 0x6D) {
                // Commands 0x6D and 0x6B run the same card-registration handler, which opens its
                // own screen instead of returning a DTO.
                saveRegisteredCard(strArray);
            } else if ((currentCommand) == 0x6B) {
                saveRegisteredCard(strArray);
            } else if ((currentCommand) == 0x51) {
                startScreenForResponse(parseExchangeRates(strArray));
            } else if ((currentCommand) == 0x7D) {
                // Only a wrapped 0x49 (73) is handled. For example "125;73;42;..." takes the
                // cancel layout with id "42"; other wrapped commands are ignored.
                if (Byte.parseByte(strArray[1]) == 0x49) {
                    startScreenForResponse(parseCardlessRequest(strArray, true));
                }
            } else if ((currentCommand) == 0x53) {

                // Command 0x53 reads the first stored VersionDTO, saves the converted change text
                // from field 1 on it, and writes it back with a second DatabaseHelper before
                // DownloaderActivity opens. A SQLException here propagates, as the method
                // declares.
                DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance());
                VersionDTO dto = helper.getVersionDao().queryBuilder().queryForFirst();
                dto.setChanges(AppUtils2.convertToPersianText(strArray[1]));


                (new DatabaseHelper(SamanakApplication.getInstance())).getVersionDao().update(dto);


                Intent temp = new Intent(SamanakApplication.getInstance(), DownloaderActivity.class);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);


            } else if ((currentCommand) == 0x55) {

                // Command 0x55 copies every field after the command, unchanged, into the "company"
                // string list extra of DepositPayerFundTransfer.
                Bundle extras = new Bundle();
                ArrayList<String> list = new ArrayList<String>();
                for (int i = 1; i < strArray.length; i++) {
                    list.add(strArray[i]);
                }

                extras.putStringArrayList("company", list);

                Intent temp = new Intent(SamanakApplication.getInstance(), DepositPayerFundTransfer.class).putExtras(extras);
                temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SamanakApplication.getInstance().getApplicationContext().startActivity(temp);


            } else if ((currentCommand) == 0x57) {

                // Command 0x57 is the payer transfer result.
                startScreenForResponse(parseFundTransferPayer(strArray));


            }
        }
    }

    /**
     * Stores the marquee text from field 1 as a new UpdateDTO row, so each 0x43 message adds a row
     * rather than replacing one. A failed insert is only printed and the DTO is still returned, so
     * MainMenu still opens.
     */
    public static UpdateDTO parseMarqueeUpdate(String[] strArray) {

        UpdateDTO dto = new UpdateDTO();
        dto.setMarqueeText(strArray[1]);

        try {
            new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getUpdateDao().create(dto);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return dto;
    }


    /**
     * Parses one account record with the same four-field layout as parseAccountList, for example
     * type "1", currency, "12-345-6-789" and a name. There is no try/catch, so a malformed record
     * throws to the caller.
     */
    public static AccountDetails parseAccountItem( String string) {

        String[] split = string.split(SessionData.separator);
        AccountDetails accountDetails = new AccountDetails();

        accountDetails.setLevel((short) 0);
        accountDetails.setAccountType(Integer.parseInt(split[0]));
        accountDetails.setMobile(AppUtils2.getCurrencyName(split[1]));

        String[] strArray2 = split[2].split("-");
        accountDetails.setBankCode(strArray2[0]);
        accountDetails.setBranchCode(strArray2[1]);
        accountDetails.setCheckDigit(strArray2[2]);
        accountDetails.setSerialNumber(strArray2[3]);

        accountDetails.setCustomerName(split[3]);

        return accountDetails;
    }

    /**
     * Parses command 0x31 from seven fields in fixed order: command, loan number, expiry date,
     * reached amount, total amount, total loan and penalty. A shorter message throws out of
     * handleServerMessage.
     */
    public static DepositFacilitiesResponseDTO parseFacilitiesResult(String[] strArray) {
        DepositFacilitiesResponseDTO responseDTO = new DepositFacilitiesResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setLoanNo(strArray[1]);
        responseDTO.setExpDate(strArray[2]);
        responseDTO.setReachedAmount(strArray[3]);
        responseDTO.setTotalAmount(strArray[4]);
        responseDTO.setTotalLoan(strArray[5]);
        responseDTO.setPenalty(strArray[6]);

        AppState.depositFacilitiesResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Parses a card record whose field 0 is a type, skipped here, that parseLoginResponse uses to
     * find cards. Fields 1 to 3 fill the triple, with the fixed prefix added to field 2.
     */
    public static ValueTriple parseCardItem( String string) {

        String[] strArray1 = string.split(SessionData.separator);
        ValueTriple triple = new ValueTriple();
        triple.setPrimaryValue(strArray1[1]);
        triple.setSecondaryValue("621986" + strArray1[2]);
        triple.setTertiaryValue( strArray1[3]);

        return triple;
    }

    /**
     * Parses command 0x2F: account, sheba, and a name converted to Persian text.
     */
    public static ShebaResponseDTO parseShebaResponse(String[] strArray) {
        ShebaResponseDTO responseDTO = new ShebaResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setAccount(strArray[1]);
        responseDTO.setSheba(strArray[2]);
        responseDTO.setName(AppUtils2.convertToPersianText(strArray[3]));

        AppState.shebaResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Parses command 0x5B. Field 0 becomes the first label, field 1 the third and field 2 the
     * second. This is the same mapping as type-100 login records, moved back one place because
     * these records have no type field. Failures, including a null AppState.loginResponse, return
     * an empty DTO.
     */
    public static LoginResponseDTO parseFacilities(String[] strArray) {
        try {

            LoginResponseDTO loginResponse = new LoginResponseDTO();
            List<LabelTriple> facilityList = new ArrayList<LabelTriple>();

            for (int i = 1; i < strArray.length; i++) {

                String[] strArray1 = strArray[i].split(SessionData.separator);

                LabelTriple facility = new LabelTriple();
                facility.setFirstLabel(String.valueOf(strArray1[0]));
                facility.setThirdLabel(strArray1[1]);
                facility.setSecondLabel(strArray1[2]);
                facilityList.add(facility);
                loginResponse.setFacilities(facilityList);
            }

            // Resets the timeout counter only after every record has parsed.
            AppState.timeoutCount = 0;
            AppState.loginResponse.setFacilities(loginResponse.getFacilities());

            return loginResponse;

        } catch (Exception e) {
            System.out.println("e = " + e);
            return new LoginResponseDTO();
        }
    }

    /**
     * Parses command 0x5D with parseCardItem. An element "0" replaces loginResponse with a fresh
     * DTO but keeps the card list, so the next card record attaches the whole list again. If "0"
     * is the last element, the returned DTO has no card list set.
     */
    public static LoginResponseDTO parseCreditCards(String[] strArray) {
        try {

            LoginResponseDTO loginResponse = new LoginResponseDTO();
            List<ValueTriple> cardList = new ArrayList<ValueTriple>();

            for (int i = 1; i < strArray.length; i++) {
                if( strArray[ i].equals( "0")) {

                    loginResponse = new LoginResponseDTO();
                    continue;
                }
                cardList.add( parseCardItem( strArray[ i]));
                loginResponse.setCards(cardList);
            }


            // Only the credit-card list of AppState.loginResponse changes; it must already exist,
            // or the catch returns an empty DTO.
            AppState.loginResponse.setCardsCredit(loginResponse.getCards());

            return loginResponse;

        } catch (Exception e) {
            System.out.println("e = " + e);
            return new LoginResponseDTO();
        }
    }

    /**
     * Parses the 0x01 login reply in one of two layouts, chosen by
     * SamanakApplication.isNotificationsEnabled(). When it returns false, each element is a
     * dash-separated account. Otherwise field 1 is a version number and each later record is
     * classed by its type field. The result replaces AppState.loginResponse; any failure returns
     * an empty DTO and leaves AppState unchanged.
     */
    public static LoginResponseDTO parseLoginResponse(String[] strArray) {
        try {
            LoginResponseDTO loginResponse = new LoginResponseDTO();
            List<AccountDetails> accountDetailsList = new ArrayList<AccountDetails>();
            List<LabelTriple> labelList = new ArrayList<LabelTriple>();
            List<ValueTriple> cardList = new ArrayList<ValueTriple>();
            if (!SamanakApplication.isNotificationsEnabled()) {


                for (int i = 1; i < strArray.length; i++) {

                    String item = strArray[i];
                    String[] s = item.split("-");

                    AccountDetails details = new AccountDetails();
                    details.setAccountType(Integer.parseInt(s[0]));

                    // Types below 20 have three number parts, so "5-12-345-789" gives bank "12",
                    // branch "345" and serial "789". Types 20 and up add a check digit:
                    // "21-12-345-6-789". The 9/10 branch reads the same fields as the other one.
                    if (details.getAccountType() < 20) {
                        if (details.getAccountType() == 9 || details.getAccountType() == 10) {
                            details.setBankCode(s[1]);
                            details.setBranchCode(s[2]);
                            details.setSerialNumber(s[3]);
                        } else {

                            details.setBankCode(s[1]);
                            details.setBranchCode(s[2]);
                            details.setSerialNumber(s[3]);

                        }
                        accountDetailsList.add(details);

                    } else {

                        details.setBankCode(s[1]);
                        details.setBranchCode(s[2]);
                        details.setCheckDigit(s[3]);
                        details.setSerialNumber(s[4]);

                        accountDetailsList.add(details);
                    }

                }
            } else {

                // A non-numeric version throws, and the catch returns an empty DTO.
                loginResponse.setVersion(Integer.parseInt(strArray[1]));

                // Items with type 100 are facilities, 9 and 10 are cards, the rest are accounts.
                for (int i = 2; i < strArray.length; i++) {


                    String[] strArray1 = strArray[i].split(SessionData.separator);
                    LabelTriple facility = new LabelTriple();

                    // Type "100" fills a facility from fields 1 to 3, with the third label taken
                    // before the second.
                    if( strArray1[ 0].equals( "100")) {
                        facility.setFirstLabel(String.valueOf(strArray1[1]));
                        facility.setThirdLabel(strArray1[2]);
                        facility.setSecondLabel(strArray1[3]);
                        labelList.add(facility);

                    } else if( strArray1[ 0].equals( "9") || strArray1[ 0].equals( "10")) {

                        // The whole element is passed on, because parseCardItem and
                        // parseAccountItem split it again themselves.
                        cardList.add( parseCardItem( strArray[ i]));
                    } else {

                        accountDetailsList.add(parseAccountItem( strArray[ i]));
                    }
                }

                loginResponse.setAccounts(accountDetailsList);
                loginResponse.setFacilities(labelList);
                loginResponse.setCards(cardList);
            }

            // Setting the accounts here covers the first layout too, where facilities and cards
            // are never set.
            loginResponse.setAccounts(accountDetailsList);

            // Replaces the shared login state wholesale. parseCards, parseFacilities,
            // parseCreditCards and parseAccountListUpdate later change parts of this same object.
            AppState.loginResponse = loginResponse;
            return loginResponse;

        } catch (Exception e) {

            System.out.println("e = " + e);
            return new LoginResponseDTO();
        }
    }

    /**
     * Parses the 0x67 header from five fields: owner, last date, message, an integer version and a
     * URL. A message with fewer than six fields, or a non-numeric version, returns an empty DTO
     * without touching AppState.loginResponse, and startScreenForResponse still opens MainMenu for
     * it.
     */
    public static LoginResponseDTO parseLoginHeader(String[] strArray) {
        try {
            LoginResponseDTO loginResponse = new LoginResponseDTO();

            loginResponse.setOwner(strArray[1]);
            loginResponse.setLastDate(strArray[2]);
            loginResponse.setMessage(strArray[3]);
            loginResponse.setVersion(Integer.parseInt(strArray[4]));
            loginResponse.setUrl(strArray[5]);

            AppState.loginResponse = loginResponse;

            return loginResponse;

        } catch (Exception e) {

            System.out.println("e = " + e);
            return new LoginResponseDTO();
        }
    }

    /**
     * Parses commands 0x03 and 0x05 from three fields: command, account and balance. The balance
     * stays text, because startScreenForResponse may copy it to AppState.lastResponseText.
     */
    public static BalanceResponseDTO parseBalance(String[] strArray) {
        BalanceResponseDTO responseDTO = new BalanceResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setAccount(strArray[1]);
        responseDTO.setBalance(strArray[2]);

        AppState.balanceResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Parses commands 0x07 and 0x09: command, account and balance, then one "number,text" item per
     * field. "1700000000,abc" gives expiry time 1700000000 and token "abc". Text after a second
     * comma is dropped, and an item without a comma throws out of handleServerMessage.
     */
    public static StatementResponseDTO parseStatement(String[] strArray) {
        StatementResponseDTO responseDTO = new StatementResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setAccount(strArray[1]);
        responseDTO.setBalance(strArray[2]);


        List<SessionToken> statementLists = new ArrayList<SessionToken>();
        for (int i = 3; i < strArray.length; i++) {
            String[] temp = strArray[i].split(",");

            SessionToken model = new SessionToken();
            model.setExpiryTime(Long.parseLong(temp[0]));
            model.setToken(temp[1]);
            statementLists.add(model);
        }

        responseDTO.setStatements(statementLists);

        AppState.statementResponse = responseDTO;
        return responseDTO;
    }


    /**
     * Parses command 0x4F, which adds an integer record count in field 2, so the balance is field
     * 3 and items start at field 4. An empty item list makes startScreenForResponse show the local
     * "127" error instead of the statement.
     */
    public static StatementResponseDTO parseStatementWithTotal(String[] strArray) {
        StatementResponseDTO responseDTO = new StatementResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setAccount(strArray[1]);
        responseDTO.setTotalRecord(Integer.parseInt( strArray[ 2]));
        responseDTO.setBalance(strArray[3]);


        List<SessionToken> statementLists = new ArrayList<SessionToken>();
        for (int i = 4; i < strArray.length; i++) {
            String[] temp = strArray[i].split(",");

            SessionToken model = new SessionToken();
            model.setExpiryTime(Long.parseLong(temp[0]));
            model.setToken(temp[1]);
            statementLists.add(model);
        }

        responseDTO.setStatements(statementLists);

        AppState.statementResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Parses a transfer confirmation. Command 0x33 (51) carries a phone number at index 3, which
     * pushes name and amount to 4 and 5. The other commands read name from 3 and amount from 4.
     * Nothing is stored in the database; the DTO goes only to AppState.acceptResponse.
     */
    public static AcceptResponseDTO parseAcceptResponse(String[] strArray) {

        AcceptResponseDTO responseDTO;

        if (Byte.parseByte(strArray[0]) == 0x33) {
            responseDTO = new AcceptResponseDTO();
            responseDTO.setCommand(Byte.parseByte(strArray[0]));
            responseDTO.setFromAccount(strArray[1]);
            responseDTO.setToAccount(strArray[2]);
            responseDTO.setToPhone(strArray[3]);
            responseDTO.setToName(AppUtils2.convertToPersianText(strArray[4]));
            responseDTO.setAmount(strArray[5]);
            AppState.acceptResponse = responseDTO;
            return responseDTO;
        } else {
            responseDTO = new AcceptResponseDTO();
            responseDTO.setCommand(Byte.parseByte(strArray[0]));
            responseDTO.setFromAccount(strArray[1]);
            responseDTO.setToAccount(strArray[2]);
            responseDTO.setToName(AppUtils2.convertToPersianText(strArray[3]));
            responseDTO.setAmount(strArray[4]);
            AppState.acceptResponse = responseDTO;
            return responseDTO;
        }

    }

    /**
     * Applies a transfer result to the stored AcceptResponseDTO whose id is field 2. Field 1 is
     * read as a number: "123456" or any value above 0 gives response "1", while "0", "-5" or
     * non-numeric text gives "2". The record is then updated and written back.
     */
    public static AcceptResponseDTO parseAcceptResult(String[] strArray) {
        String result = strArray[1];
        String id = strArray[2];

        AcceptResponseDTO update = null;
        try {
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            update = (AcceptResponseDTO) helper.getAcceptResponseDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {
            long resultCode = Long.parseLong(result);
            if (resultCode > 0) {
                update.setResponse("1");

            } else {
                update.setResponse("2");

            }
        } catch (Exception e) {
            try {
                update.setResponse("2");
            } catch (Exception e1) {

                e1.printStackTrace();
                // The stored record could not be updated, so it is not written back.
                AppState.acceptResponse = update;
                return update;
            }
        }

        try {
            // A stored command of 0x35 is kept, so the result screen stays the phone-transfer one;
            // any other command is replaced by the incoming one.
            if (update.getCommand() != 0x35) {
                update.setCommand(Byte.parseByte(strArray[0]));
            }
            // The result field doubles as the reference id. The message at index 3 is stored
            // without Persian conversion.
            update.setRefrenceId(strArray[1]);
            update.setDatetime(AppUtils2.currentDateTime());
            update.setErrorMessage(strArray[3]);
            (new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext())).getAcceptResponseDao().update(update);
        } catch (Exception e) {

            // Every exception is caught, so a missing field 3 or a failed write leaves the
            // database unchanged but still publishes the record.
            e.printStackTrace();
        }

        AppState.acceptResponse = update;
        return update;

    }

    /**
     * Parses command 0x7F: the command that failed, and a message. The text "ec" becomes "53", the
     * marker startScreenForResponse checks; any other text is converted to Persian.
     */
    public static ErrorDTO parseErrorMessage(String[] strArray) {
        ErrorDTO responseDTO = new ErrorDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setErrorCommand(strArray[1]);


        responseDTO.setMessage(strArray[2].equals("ec") ? "53" : AppUtils2.convertToPersianText(strArray[2]));

        AppState.errorResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Parses command 0x1D: account, cheque date, amount, cheque number and status, in that order.
     */
    public static DepositChequeRegisterResponseDTO parseChequeRegister(String[] strArray) {
        DepositChequeRegisterResponseDTO responseDTO = new DepositChequeRegisterResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setAccount(strArray[1]);
        responseDTO.setChequeDate(strArray[2]);
        responseDTO.setAmount(strArray[3]);
        responseDTO.setChequeNumber(strArray[4]);
        responseDTO.setStatus(strArray[5]);

        AppState.chequeRegisterResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Parses command 0x21. The order differs from registration: cheque number comes before amount
     * and date.
     */
    public static DepositChequeInfoResponseDTO parseChequeInfo(String[] strArray) {
        DepositChequeInfoResponseDTO responseDTO = new DepositChequeInfoResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setAccount(strArray[1]);
        responseDTO.setChequeNumber(strArray[2]);
        responseDTO.setAmount(strArray[3]);
        responseDTO.setChequeDate(strArray[4]);
        responseDTO.setStatus(strArray[5]);

        AppState.chequeInfoResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Parses command 0x1F: account, cheque number and status.
     */
    public static DepositChequeBlockResponseDTO parseChequeBlock(String[] strArray) {
        DepositChequeBlockResponseDTO responseDTO = new DepositChequeBlockResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setAccount(strArray[1]);
        responseDTO.setChequeNumber(strArray[2]);
        responseDTO.setStatus(strArray[3]);

        AppState.chequeBlockResponse = responseDTO;
        return responseDTO;
    }


    /**
     * Parses command 0x19. Only the command and account are read.
     */
    public static CardChangePinResponseDTO parseCardChangePin(String[] strArray) {
        CardChangePinResponseDTO responseDTO = new CardChangePinResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setAccount(strArray[1]);

        AppState.cardChangePinResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Parses command 0x1B, with the same two fields as a PIN change.
     */
    public static CardBlockResponseDTO parseCardBlock(String[] strArray) {
        CardBlockResponseDTO responseDTO = new CardBlockResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setAccount(strArray[1]);

        AppState.cardBlockResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Parses command 0x23. Field 1 is stored as the status, unchanged.
     */
    public static ChangePassResponseDTO parseChangePass(String[] strArray) {
        ChangePassResponseDTO responseDTO = new ChangePassResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setStatus(strArray[1]);

        AppState.changePassResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Applies a payer transfer result to the stored record whose id is field 2. Field 1 is both
     * the reference id and the success test: longer than two characters gives "1", otherwise "2".
     * The message at index 3 is stored without conversion. Only SQLException is caught on write,
     * so a missing field throws out of handleServerMessage.
     */
    public static FundTransferPayerRequestDTO parseFundTransferPayer(String[] strArray) {
        FundTransferPayerRequestDTO update = null;
        String id = strArray[2];

        try {
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            update = (FundTransferPayerRequestDTO) helper.getFundTransferPayerDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        try {

            if (strArray[1].length() > 2) {
                update.setResponse("1");
            } else {
                update.setResponse("2");
            }
        } catch (Exception e) {
            update.setResponse("2");
        }


        try {
            update.setCommand(Byte.parseByte(strArray[0]));
            update.setReferenceId(strArray[1]);
            update.setDatetime(AppUtils2.currentDateTime());
            update.setErrorMessage(strArray[3]);

            (new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext())).getFundTransferPayerDao().update(update);

        } catch (SQLException e) {
            e.printStackTrace();

        }

        AppState.fundTransferPayerRequest = update;

        return update;
    }

    /**
     * Applies a bill-payment result (0x17, 0x2D, 0x41) to the stored record whose id is field 2. A
     * numeric result above zero gives "1"; zero, a negative value or text gives "2". The result is
     * also kept as the reference number, and the message is converted to Persian text. A missing
     * field throws, because only SQLException is caught.
     */
    public static BillPaymentRequestDTO parseBillPayment(String[] strArray) {
        String result = strArray[1];
        String id = strArray[2];

        BillPaymentRequestDTO update = null;
        try {
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            update = (BillPaymentRequestDTO) helper.getBillPaymentDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        try {
            long resultCode = Long.parseLong(result);
            if (resultCode > 0) {
                update.setResponse("1");
            } else {
                update.setResponse("2");
            }
        } catch (Exception e) {
            update.setResponse("2");
        }


        try {
            update.setCommand(Byte.parseByte(strArray[0]));
            update.setRefrenceNo( strArray[ 1]);
            update.setDatetime(AppUtils2.currentDateTime());
            update.setErrorMessage(AppUtils2.convertToPersianText(strArray[3]));
            (new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext())).getBillPaymentDao().update(update);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        AppState.lastBillPaymentRequest = update;
        return update;
    }

    /**
     * Applies a charge result (0x27) the same way as bill payment. The message is stored without
     * conversion, and only SQLException is caught on write.
     */
    public static DepositChargeRequestDTO parseDepositCharge(String[] strArray) {
        String requestStatus = strArray[1];
        String id = strArray[2];

        DepositChargeRequestDTO update = null;
        try {
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            update = (DepositChargeRequestDTO) helper.getDepositChargeDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        try {
            long resultCode = Long.parseLong(requestStatus);
            if (resultCode > 0) {
                update.setResponse("1");

            } else {
                update.setResponse("2");

            }
        } catch (Exception e) {
            update.setResponse("2");
        }


        try {
            update.setCommand(Byte.parseByte(strArray[0]));
            update.setRefrenceId( strArray[ 1]);
            update.setDatetime(AppUtils2.currentDateTime());
            update.setErrorMessage(strArray[3]);

            (new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext())).getDepositChargeDao().update(update);

        } catch (SQLException e) {
            e.printStackTrace();

        }

        AppState.depositChargeRequest = update;

        return update;
    }

    /**
     * Applies an ACH result (0x25, 0x47), whose layout is shifted by one: field 1 is a status,
     * field 2 the numeric result and reference, field 3 the id and field 4 the message.
     * "1;OK;987;42;msg" marks record 42 with response "1".
     */
    public static DepositAchFundTransferRequestDTO parseDepositAchResult(String[] strArray) {
        String result = strArray[2];
        String id = strArray[3];

        DepositAchFundTransferRequestDTO update = null;
        try {
            DatabaseHelper helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            update = (DepositAchFundTransferRequestDTO) helper.getDepositAchDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        try {
            long resultCode = Long.parseLong(result);
            if (resultCode > 0) {
                update.setResponse("1");

            } else {
                update.setResponse("2");

            }
        } catch (Exception e) {
            try {
                update.setResponse("2");
            } catch (Exception e1) {
                e1.printStackTrace();
                // The stored record could not be updated, so it is not written back.
                AppState.depositAchRequest = update;
                return update;
            }
        }


        try {
            update.setCommand(Byte.parseByte(strArray[0]));
            update.setStatus(strArray[1]);

            update.setRefrenceId( strArray[ 2]);
            update.setDatetime(AppUtils2.currentDateTime());
            update.setErrorMessage(AppUtils2.convertToPersianText(strArray[4]));

            (new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext())).getDepositAchDao().update(update);

        } catch (Exception e) {
            // Catching every exception keeps a missing message field from losing the AppState
            // update below.
            e.printStackTrace();

        }

        AppState.depositAchRequest = update;

        return update;
    }

    /**
     * Parses command 0x3B from five fields: account, first pay, pay respite and balance.
     */
    public static DebitStatementResponseDTO parseDebitStatement(String[] strArray) {
        DebitStatementResponseDTO responseDTO = new DebitStatementResponseDTO();

        responseDTO.setCommand(Byte.parseByte(strArray[0]));
        responseDTO.setAccount(strArray[1]);
        responseDTO.setFirstPay(strArray[2]);
        responseDTO.setPayRespite(strArray[3]);
        responseDTO.setBalance(strArray[4]);

        AppState.debitStatementResponse = responseDTO;
        return responseDTO;
    }

    /**
     * Parses command 0x63 with the same record layout as parseAccountList, but replaces the
     * accounts on AppState.loginResponse and leaves lastLoginResponse untouched. A malformed
     * record, or a null AppState.loginResponse, returns an empty DTO.
     */
    public static LoginResponseDTO parseAccountListUpdate( String[] strArray) {
        try {
            LoginResponseDTO loginResponse = new LoginResponseDTO();
            List<AccountDetails> accountDetailsList = new ArrayList<AccountDetails>();

            for (int i = 1; i < strArray.length; i++) {
                AccountDetails accountDetail = new AccountDetails();
                String[] strArray1 = strArray[i].split(SessionData.separator);

                accountDetail.setLevel((short)0);
                accountDetail.setAccountType(Integer.parseInt(strArray1[0]));
                accountDetail.setMobile(AppUtils2.getCurrencyName(strArray1[1]));

                String[] strArray2 = strArray1[2].split("-");
                accountDetail.setBankCode(strArray2[0]);
                accountDetail.setBranchCode(strArray2[1]);
                accountDetail.setCheckDigit(strArray2[2]);
                accountDetail.setSerialNumber(strArray2[3]);

                accountDetail.setCustomerName(strArray1[3]);
                accountDetailsList.add(accountDetail);

                loginResponse.setAccounts(accountDetailsList);
            }

            // The error counter is reset only when every record has parsed.
            AppState.errorCount = 0;


            AppState.loginResponse.setAccounts(loginResponse.getAccounts());

            return loginResponse;

        } catch (Exception e) {
            System.out.println("e = " + e);
        }
        return new LoginResponseDTO();
    }

}

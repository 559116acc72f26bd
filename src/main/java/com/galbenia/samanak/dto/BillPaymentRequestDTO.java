/*
 * Carries a bill payment, maps it through ORMLite to the bill_request table, and renders it in
 * toString as a semicolon-separated line. Only annotated fields are stored; pin, cvv2, expDate and
 * depositService live only in memory and are not restored when a row is read back. toString picks
 * one of three layouts from depositService and cvv2, and every layout ends with billId, payId and
 * mid.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bill_request")
public class BillPaymentRequestDTO extends RequestDTO {

    private static final long serialVersionUID = 4918840549715640323L;

    @DatabaseField
    private String billId;

    @DatabaseField
    private String payId;

    private String pin;

    private String cvv2;

    private String expDate;

    @DatabaseField
    private String refrenceNo;

    /**
     * The id column of bill_request, so each mid identifies one row.
     */
    @DatabaseField(id = true)
    private String mid;

    @DatabaseField
    private String datetime;

    @DatabaseField
    private String errorMessage;

    /**
     * Defaults to "0" until a response is recorded with setResponse.
     */
    @DatabaseField
    private String response = "0";

    /**
     * False by default, so toString uses the card layouts unless a caller sets this to true.
     */
    private boolean depositService = false;

    public String getBillId() {
        return billId;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getMid() {
        return mid;
    }

    public String getPayId() {
        return payId;
    }

    public String getPin() {
        return pin;
    }

    public String getRefrenceNo() {
        return refrenceNo;
    }

    public String getResponse() {
        return response;
    }

    public boolean isDepositService() {
        return depositService;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDepositService(boolean depositService) {
        this.depositService = depositService;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }


    public void setRefrenceNo(String refrenceNo) {
        this.refrenceNo = refrenceNo;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // With depositService set, no pin, cvv2 or expDate is sent even if they are set:
        // command;account;billId;payId;mid.
        if (depositService)
            return getCommand() + ";" + getAccount() + ";" + getBillId() + ";" + getPayId() + ";" + getMid();
        else {
            // A null cvv2 selects the six-field layout with the pin only. Any non-null cvv2, even
            // an empty one, adds cvv2 and expDate after the pin.
            if (getCvv2() == null)
                return getCommand() + ";" + getAccount() + ";" + getPin() + ";" + getBillId() + ";" + getPayId() + ";" + getMid();
            else
                return getCommand() + ";" + getAccount() + ";" + getPin() + ";" + getCvv2() + ";" + getExpDate() + ";" + getBillId() + ";" + getPayId() + ";" + getMid();
        }
    }
}

/*
 * Carries a transfer to a sheba value, maps it through ORMLite to the ach_request table, and
 * offers two wire formats. toString sends a short request of command, account, sheba and amount.
 * acceptToString sends a longer form that adds name, lang and mid, and the caller chooses which
 * one to send. status, refrenceId, datetime, errorMessage and response are stored columns that are
 * never written into either line.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ach_request")
public class DepositAchFundTransferRequestDTO extends RequestDTO {

    private static final long serialVersionUID = 6527505500919600845L;

    @DatabaseField
    private String amount;

    @DatabaseField
    private String datetime;

    @DatabaseField
    private String errorMessage;

    @DatabaseField
    private String lang;

    /**
     * The id column of ach_request, so each mid identifies one row.
     */
    @DatabaseField(id = true)
    private String mid;

    @DatabaseField
    private String name;

    @DatabaseField
    private String refrenceId;

    @DatabaseField
    private String sheba;

    @DatabaseField
    private String status;

    /**
     * Defaults to "0" until setResponse records a value.
     */
    @DatabaseField
    private String response = "0";

    /**
     * Puts name and lang before the account and sheba after the amount, e.g.
     * cmd;name;lang;account;amount;sheba;mid. Unlike toString, this form ends with mid.
     */
    public String acceptToString() {
        return getCommand() + ";" + getName() + ";" + getLang() + ";" + getAccount() + ";" + getAmount() + ";" + getSheba() + ";" + getMid();
    }

    public String getAmount() {
        return amount;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getLang() {
        return lang;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getRefrenceId() {
        return refrenceId;
    }

    public String getResponse() {
        return response;
    }

    public String getSheba() {
        return sheba;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefrenceId(String refrenceId) {
        this.refrenceId = refrenceId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSheba(String sheba) {
        this.sheba = sheba;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Sends four fields only, in the order command, account, sheba, amount; name, lang and mid
        // are left out.
        return getCommand() + ";" + getAccount() + ";" + getSheba() + ";" + getAmount();
    }
}

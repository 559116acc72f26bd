/*
 * Carries a cardless request, maps it through ORMLite to the cardless_request table, and sends it
 * as a semicolon-separated line. code and expireTime, like datetime, errorMessage and response,
 * are stored columns that never appear in toString, so they change only through the setters and
 * the table.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "cardless_request")
public class CardlessRequestDTO extends RequestDTO  {

    private static final long serialVersionUID = 5574900314073197L;

    @DatabaseField
    private String toPhone;

    @DatabaseField
    private String amount;

    @DatabaseField
    private String datetime;

    @DatabaseField
    private String errorMessage;

    /**
     * The id column of cardless_request, so each mid identifies one row.
     */
    @DatabaseField(id = true)
    private String mid;

    /**
     * Starts as "0" so a stored row has a value before any response is set.
     */
    @DatabaseField
    private String response = "0";

    @DatabaseField
    private String code;

    @DatabaseField
    private String expireTime;

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getMid() {
        return mid;
    }

    public String getResponse() {
        return response;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    @Override
    public String toString() {
        // toPhone and amount come before the account, and mid closes the line, e.g.
        // cmd;toPhone;amount;account;mid.
        return  getCommand() + ";" + getToPhone() + ";" + getAmount() + ";" + getAccount() + ";" + getMid();
    }
}

/*
 * Holds a bill-payment result and is mapped by ORMLite to the nologin_bill_request table, with
 * each of its four fields stored as a column.
 */
package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "nologin_bill_request")
public class BillPaymentResponseDTO extends GeneralDTO {

    private static final long serialVersionUID = 2118747937783822298L;

    /**
     * billId and payId have package access, unlike the private account and refrenceNo, so classes
     * in this package can read or write them directly as well as through the accessors.
     */
    @DatabaseField
    String billId;

    @DatabaseField
    String payId;

    @DatabaseField
    private String refrenceNo;

    @DatabaseField
    private String account;

    public String getAccount() {
        return account;
    }

    public String getBillId() {
        return billId;
    }

    public String getPayId() {
        return payId;
    }

    public String getRefrenceNo() {
        return refrenceNo;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setRefrenceNo(String refrenceNo) {
        this.refrenceNo = refrenceNo;
    }
}

/*
 * Holds one account's identifying parts and the owner's contact details, and builds display
 * strings from them. getFormattedNumber and getMaskedNumber pick a layout by checking
 * SamanakApplication.isNotificationsEnabled() first and accountType second. They join bankCode,
 * branchCode and serialNumber with either checkDigit or AppState.deviceId. equals and hashCode
 * cover the same fields and leave out level, so two records that differ only in level are equal
 * and hash alike.
 */
package com.galbenia.samanak.util;

import com.galbenia.samanak.activities.SamanakApplication;

public class AccountDetails {
    private short level;

    /**
     * This stored value takes part in equals and hashCode, and it is separate from the string that
     * getFullNumber builds.
     */
    private String fullNumber;
    private int accountType;
    private String bankCode;
    private String branchCode;
    private String serialNumber;
    private String checkDigit;
    private String customerName;
    private short kind;
    private long timestamp;
    private boolean enabled;

    private String ownerName;
    private String phone;
    private String mobile;

    public short getLevel() {
        return level;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setKind(short kind) {
        this.kind = kind;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public short getKind() {
        return kind;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setCheckDigit(String checkDigit) {
        this.checkDigit = checkDigit;
    }

    /**
     * bankCode, serialNumber, checkDigit, customerName and mobile are dereferenced without null
     * checks, so they must be set on this object or equals throws NullPointerException. The other
     * string fields may be null, and null equals only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountDetails that = (AccountDetails) o;

        if (accountType != that.accountType) return false;
        if (enabled != that.enabled) return false;
        if (kind != that.kind) return false;
        if (timestamp != that.timestamp) return false;
        if (!bankCode.equals(that.bankCode)) return false;
        if (branchCode != null ? !branchCode.equals(that.branchCode) : that.branchCode != null)
            return false;
        if (!serialNumber.equals(that.serialNumber)) return false;
        if (!checkDigit.equals(that.checkDigit)) return false;
        if (!customerName.equals(that.customerName)) return false;
        if (phone != null ? !phone.equals(that.phone) : that.phone != null) return false;
        if (!mobile.equals(that.mobile)) return false;
        if (fullNumber != null ? !fullNumber.equals(that.fullNumber) : that.fullNumber != null)
            return false;
        return !(ownerName != null ? !ownerName.equals(that.ownerName) : that.ownerName != null);

    }

    /**
     * The notifications flag wins over accountType. Otherwise, types 9 and 10 give a fixed prefix
     * followed by bank, branch and serial with no separators. Types 0 to 8 put AppState.deviceId
     * in the third slot, and types 20 to 28 put checkDigit there. Any other type, such as 11 to 19
     * or a negative one, gives an empty string. Example: type 22 with bank "12", branch "34",
     * check digit "5" and serial "678" gives "12-34-5-678". Unset fields appear as the text
     * "null".
     */
    public String getFormattedNumber() {
        if (SamanakApplication.isNotificationsEnabled()) {
            return getFullNumber();
        } else if (accountType == 9 || accountType == 10) {
            return "621986" + bankCode + branchCode + serialNumber;
        } else if (accountType >= 0 && accountType <= 8) {
            return bankCode + "-" + branchCode + "-" + AppState.deviceId + "-" + serialNumber;
        } else if (accountType >= 20 && accountType <= 28) {
            return bankCode + "-" + branchCode + "-" + checkDigit + "-" + serialNumber;
        } else {
            return "";
        }
    }

    /**
     * Builds the same string as getFormattedNumber in every branch.
     */
    public String getMaskedNumber() {
        if (SamanakApplication.isNotificationsEnabled()) {
            return getFullNumber();
        } else if (accountType == 9 || accountType == 10) {
            return "621986" + bankCode + branchCode + serialNumber;
        } else if (accountType >= 0 && accountType <= 8) {
            return bankCode + "-" + branchCode + "-" + AppState.deviceId + "-" + serialNumber;
        } else if (accountType >= 20 && accountType <= 28) {
            return bankCode + "-" + branchCode + "-" + checkDigit + "-" + serialNumber;
        } else {
            return "";
        }
    }

    /**
     * Always puts checkDigit in the third slot, whatever accountType is, and joins the four parts
     * with hyphens; it does not read the fullNumber field.
     */
    public String getFullNumber() {
        return bankCode + "-" + branchCode + "-" + checkDigit + "-" + serialNumber;
    }

    /**
     * Mixes the same fields as equals in a 31-multiplier chain, so equal objects hash alike. The
     * timestamp is folded by XOR of its high and low 32 bits, and the same non-null fields that
     * equals needs must be set here.
     */
    @Override
    public int hashCode() {
        int result = accountType;
        result = 31 * result + bankCode.hashCode();
        result = 31 * result + (branchCode != null ? branchCode.hashCode() : 0);
        result = 31 * result + serialNumber.hashCode();
        result = 31 * result + checkDigit.hashCode();
        result = 31 * result + customerName.hashCode();
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (int) kind;
        result = 31 * result + mobile.hashCode();
        result = 31 * result + (fullNumber != null ? fullNumber.hashCode() : 0);
        result = 31 * result + (ownerName != null ? ownerName.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}

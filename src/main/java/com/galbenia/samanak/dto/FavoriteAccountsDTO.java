package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A saved favorite: a deposit (type 0), card (type 1) or IBAN (type 2) with the name the user gave
 * it, stored by ORMLite in the favorite_accounts table. The owner is the user column of
 * GeneralDTO. checked is not stored: it marks the rows ticked on the edit list.
 */
@DatabaseTable(tableName = "favorite_accounts")
public class FavoriteAccountsDTO extends GeneralDTO {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String account;

    @DatabaseField
    private int type;

    @DatabaseField
    private String name;

    private boolean checked;

    public String getAccount() {
        return account;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}

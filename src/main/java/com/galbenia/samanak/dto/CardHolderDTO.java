package com.galbenia.samanak.dto;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A card kept on the device, stored by ORMLite in the card_holder table and keyed by its card
 * number. DatabaseHelper creates and drops the table; no screen reads or writes it yet.
 */
@DatabaseTable(tableName = "card_holder")
public class CardHolderDTO extends GeneralDTO {

    private static final long serialVersionUID = 1L;

    @DatabaseField(id = true)
    private String cardNumber;
}

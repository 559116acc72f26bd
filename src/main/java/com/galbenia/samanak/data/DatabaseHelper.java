/*
 * Defines the app's SQLite database through ORMLite. Fourteen DTO classes each map to one table.
 * The tables are created together when the database file is first made, and all are dropped and
 * recreated when the schema version rises. Callers get typed DAOs from the getters; each DAO is
 * built on first request and cached in its field for later calls on the same helper. Create and
 * upgrade errors are logged, not thrown.
 */
package com.galbenia.samanak.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.dto.CardHolderDTO;
import com.galbenia.samanak.dto.CardlessRequestDTO;
import com.galbenia.samanak.dto.DepositAchFundTransferRequestDTO;
import com.galbenia.samanak.dto.DepositChargeRequestDTO;
import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;
import com.galbenia.samanak.dto.GiftCardRequestDTO;
import com.galbenia.samanak.dto.NotificationDTO;
import com.galbenia.samanak.dto.PinDTO;
import com.galbenia.samanak.dto.TokenRequestDTO;
import com.galbenia.samanak.dto.UpdateDTO;
import com.galbenia.samanak.dto.VersionDTO;

import java.sql.SQLException;

/**
 * Creating Schema
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Cached DAOs, one per table, null until the matching getter first runs. Keys are String
     * except for the three Integer-keyed tables: favorite accounts, notifications and updates.
     */
    private Dao<BillPaymentRequestDTO, String> billPaymentDao = null;
    private Dao<DepositAchFundTransferRequestDTO, String> depositAchDao = null;
    private Dao<AcceptResponseDTO, String> acceptResponseDao = null;
    private Dao<TokenRequestDTO, String> tokenRequestDao = null;
    private Dao<DepositChargeRequestDTO, String> depositChargeDao = null;
    private Dao<FavoriteAccountsDTO, Integer> favoriteAccountsDao = null;
    private Dao<NotificationDTO, Integer> notificationDao = null;
    private Dao<UpdateDTO, Integer> updateDao = null;
    private Dao<CardHolderDTO, String> cardHolderDao = null;
    private Dao<CardlessRequestDTO, String> cardlessRequestDao = null;
    private Dao<FundTransferPayerRequestDTO, String> fundTransferPayerDao = null;
    private Dao<PinDTO, String> pinDao = null;
    private Dao<VersionDTO, String> versionDao = null;
    private Dao<GiftCardRequestDTO, String> giftCardRequestDao = null;

    public DatabaseHelper(Context context) {
        // Schema version 3. Raising it makes Android call onUpgrade, which drops and recreates the
        // tables and discards their rows. ORMLite reads the table configuration from the raw
        // ormlite_config resource, and from the annotations for every class that file leaves out.
        super(context, "galbenia_samanak.db", null, 3, R.raw.ormlite_config);
    }

    /**
     * Builds the DAO on the first call and returns the cached one afterwards; every getter below
     * repeats this pattern. An SQLException from getDao reaches the caller and leaves the field
     * null, so the next call tries again.
     */
    public Dao<CardlessRequestDTO, String> getCardlessRequestDao() throws SQLException {
        if (cardlessRequestDao == null) {
            // The cast fixes the key type, so String here must match the id field declared on
            // CardlessRequestDTO, or id lookups fail at run time.
            cardlessRequestDao = (Dao<CardlessRequestDTO, String>) getDao(CardlessRequestDTO.class);
        }
        return cardlessRequestDao;
    }

    public Dao<PinDTO, String> getPinDao() throws SQLException {
        if (pinDao == null) {
            pinDao = (Dao<PinDTO, String>) getDao(PinDTO.class);
        }
        return pinDao;
    }

    /**
     * Integer-keyed, like the notification and favorite-accounts DAOs, so ids passed to it are
     * Integer values.
     */
    public Dao<UpdateDTO, Integer> getUpdateDao() throws SQLException {
        if (updateDao == null) {
            updateDao = (Dao<UpdateDTO, Integer>) getDao(UpdateDTO.class);
        }
        return updateDao;
    }

    public Dao<NotificationDTO, Integer> getNotificationDao() throws SQLException {
        if (notificationDao == null) {
            notificationDao = (Dao<NotificationDTO, Integer>) getDao(NotificationDTO.class);
        }
        return notificationDao;
    }

    public Dao<FavoriteAccountsDTO, Integer> getFavoriteAccountsDao() throws SQLException {
        if (favoriteAccountsDao == null) {
            favoriteAccountsDao = (Dao<FavoriteAccountsDTO, Integer>) getDao(FavoriteAccountsDTO.class);
        }
        return favoriteAccountsDao;
    }

    public Dao<BillPaymentRequestDTO, String> getBillPaymentDao() throws SQLException {
        if (billPaymentDao == null) {
            billPaymentDao = (Dao<BillPaymentRequestDTO, String>) getDao(BillPaymentRequestDTO.class);
        }
        return billPaymentDao;
    }

    public Dao<DepositAchFundTransferRequestDTO, String> getDepositAchDao() throws SQLException {
        if (depositAchDao == null) {
            depositAchDao = (Dao<DepositAchFundTransferRequestDTO, String>) getDao(DepositAchFundTransferRequestDTO.class);
        }
        return depositAchDao;
    }

    public Dao<AcceptResponseDTO, String> getAcceptResponseDao() throws SQLException {
        if (acceptResponseDao == null) {
            acceptResponseDao = (Dao<AcceptResponseDTO, String>) getDao(AcceptResponseDTO.class);
        }
        return acceptResponseDao;
    }

    public Dao<TokenRequestDTO, String> getTokenRequestDao() throws SQLException {
        if (tokenRequestDao == null) {
            tokenRequestDao = (Dao<TokenRequestDTO, String>) getDao(TokenRequestDTO.class);
        }
        return tokenRequestDao;
    }

    public Dao<DepositChargeRequestDTO, String> getDepositChargeDao() throws SQLException {
        if (depositChargeDao == null) {
            depositChargeDao = (Dao<DepositChargeRequestDTO, String>) getDao(DepositChargeRequestDTO.class);
        }
        return depositChargeDao;
    }

    public Dao<VersionDTO, String> getVersionDao() throws SQLException {
        if (versionDao == null) {
            versionDao = (Dao<VersionDTO, String>) getDao(VersionDTO.class);
        }
        return versionDao;
    }

    public Dao<FundTransferPayerRequestDTO, String> getFundTransferPayerDao() throws SQLException {
        if (fundTransferPayerDao == null) {
            fundTransferPayerDao = (Dao<FundTransferPayerRequestDTO, String>) getDao(FundTransferPayerRequestDTO.class);
        }
        return fundTransferPayerDao;
    }

    /**
     * A new table needs four parts: a field, a getter like this, a createTable line in onCreate
     * and a dropTable line in onUpgrade. Without the drop, an upgrade keeps the old table and the
     * following create fails on it.
     */
    public Dao<GiftCardRequestDTO, String> getGiftCardRequestDao() throws SQLException {
        if (giftCardRequestDao == null) {
            giftCardRequestDao = (Dao<GiftCardRequestDTO, String>) getDao(GiftCardRequestDTO.class);
        }
        return giftCardRequestDao;
    }

    /**
     * When DatabaseHelper is created then onCreate() is called  if the database does not exist.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Tables are created in the listed order. If one createTable throws, the catch logs it and
        // the rest are skipped. Because the exception is swallowed, Android still records the
        // database at version 3, so missing tables are not retried until the version rises.
        try {
            // createTable issues a plain CREATE TABLE, which fails if the table exists. This
            // method therefore relies on running on an empty database or after onUpgrade's drops.
            TableUtils.createTable(connectionSource, BillPaymentRequestDTO.class);
            TableUtils.createTable(connectionSource, DepositAchFundTransferRequestDTO.class);
            TableUtils.createTable(connectionSource, AcceptResponseDTO.class);
            TableUtils.createTable(connectionSource, TokenRequestDTO.class);
            TableUtils.createTable(connectionSource, DepositChargeRequestDTO.class);
            TableUtils.createTable(connectionSource, FavoriteAccountsDTO.class);
            TableUtils.createTable(connectionSource, NotificationDTO.class);
            TableUtils.createTable(connectionSource, UpdateDTO.class);
            TableUtils.createTable(connectionSource, CardHolderDTO.class);
            TableUtils.createTable(connectionSource, CardlessRequestDTO.class);
            TableUtils.createTable(connectionSource, PinDTO.class);
            TableUtils.createTable(connectionSource, VersionDTO.class);
            TableUtils.createTable(connectionSource, FundTransferPayerRequestDTO.class);
            TableUtils.createTable(connectionSource, GiftCardRequestDTO.class);
        } catch (SQLException e) {
            Log.e(DatabaseHelper.class.getName(), "Unable to create datbases", e);
        }
    }

    /**
     * When application is upgraded then Android will call onUpgrade(). The tables are dropped and created again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
        // Every upgrade, whatever oldVersion is, wipes all fourteen tables, so stored rows such as
        // favorite accounts and notifications are lost.
        try {
            // Drops go through the helper's inherited connectionSource field. The true argument
            // ignores errors, so dropping a table that does not exist yet does not abort the
            // upgrade.
            TableUtils.dropTable(connectionSource, BillPaymentRequestDTO.class, true);
            TableUtils.dropTable(connectionSource, DepositAchFundTransferRequestDTO.class, true);
            TableUtils.dropTable(connectionSource, AcceptResponseDTO.class, true);
            TableUtils.dropTable(connectionSource, TokenRequestDTO.class, true);
            TableUtils.dropTable(connectionSource, DepositChargeRequestDTO.class, true);
            TableUtils.dropTable(connectionSource, FavoriteAccountsDTO.class, true);
            TableUtils.dropTable(connectionSource, NotificationDTO.class, true);
            TableUtils.dropTable(connectionSource, UpdateDTO.class, true);
            TableUtils.dropTable(connectionSource, CardHolderDTO.class, true);
            TableUtils.dropTable(connectionSource, CardlessRequestDTO.class, true);
            TableUtils.dropTable(connectionSource, PinDTO.class, true);
            TableUtils.dropTable(connectionSource, VersionDTO.class, true);
            TableUtils.dropTable(connectionSource, FundTransferPayerRequestDTO.class, true);
            TableUtils.dropTable(connectionSource, GiftCardRequestDTO.class, true);

            // Recreates the tables with the current schema. onCreate catches its own errors, so a
            // create failure is logged there, not by the message below.
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            // oldVersion and newVersion come from Android, for example 2 and 3 when moving to this
            // helper's version 3.
            Log.e(DatabaseHelper.class.getName(), "Unable to upgrade database from version " + oldVersion + " to new " + newVersion, e);
        }
    }

}

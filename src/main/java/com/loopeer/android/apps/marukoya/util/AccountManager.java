/*
 * Keeps the signed-in account in memory and in a private preferences file as Gson JSON, so login
 * state survives restarts. init must run first: it opens the preferences, takes the shared Gson
 * and loads any stored account, and every other public method throws IllegalStateException if
 * called before it. Every write goes through storeAccount, which sets the field, persists or
 * clears the JSON and posts an event on RxBus. The two requireLogin methods send the user to
 * LoginActivity when no account is held.
 */
package com.loopeer.android.apps.marukoya.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopeer.android.apps.marukoya.event.SharedInstance;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.ui.activity.LoginActivity;
import com.loopeer.android.apps.marukoya.util.gson.GsonHelper;

public class AccountManager {

    /**
     * Null means logged out; isLoggedIn and isCurrentAccount both test this.
     */
    private static Account account;

    private static SharedPreferences sharedPreferences;
    private static Gson gson;

    public static void init(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
        gson = GsonHelper.getDefault();
        loadAccount();
    }

    public static Account getAccount() {
        checkInit();

        return account;
    }

    public static boolean isLoggedIn() {
        checkInit();

        return account != null;
    }

    public static boolean isCurrentAccount(String id) {
        checkInit();

        // TextUtils.equals is null-safe, so a null id matches only when the account's id is also
        // null.
        return account != null && TextUtils.equals(id, account.id);
    }

    public static void login(Account account) {
        storeAccount(account);
    }

    public static void saveAccount(Account account) {
        storeAccount(account);
    }

    public static void logout() {
        storeAccount(null);
    }

    public static boolean hasShippingAddress() {
        return getAccount().shippingAddress != null;
    }

    private static void loadAccount() {
        String json = sharedPreferences.getString("key_account_json", null);
        // No stored JSON leaves account null, which reads as logged out.
        if (json != null) {
            account = gson.fromJson(json, Account.class);
        }
    }

    private static void storeAccount(Account account) {
        checkInit();

        AccountManager.account = account;

        String json;
        if (account != null) {
            json = gson.toJson(account);
        } else {
            json = null;
        }

        // Writing a null string removes the key, so a later loadAccount finds no account; apply
        // updates memory at once and writes to disk in the background.
        sharedPreferences.edit().putString("key_account_json", json).apply();

        // Posted after every login, save and logout; the event carries no data, so subscribers
        // read getAccount for the new state.
        RxBus.getInstance().post(SharedInstance.INSTANCE);
    }

    /**
     * Returns true when logged in; otherwise starts LoginActivity from context and returns false
     * so the caller can stop the guarded action.
     */
    public static boolean requireLogin(Context context) {
        checkInit();

        boolean isLoggedIn = true;
        if (!isLoggedIn()) {
            isLoggedIn = false;
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        return isLoggedIn;
    }

    public static boolean requireLogin(Context context, EventTracker.LoginEvent loginEvent) {
        checkInit();

        if (!isLoggedIn()) {
            Intent intent = new Intent(context, LoginActivity.class);
            // The tracking event rides on the login intent when given; null skips it.
            if (loginEvent != null) loginEvent.attachToIntent(intent);
            context.startActivity(intent);
            return false;
        }

        return true;
    }

    private static void checkInit() {
        if (sharedPreferences == null) {
            throw new IllegalStateException("call init() first");
        }
    }

}

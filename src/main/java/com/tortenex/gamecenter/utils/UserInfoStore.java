/*
 * Persists the logged-in user's token, account, cellphone and type. getInstance lazily creates one
 * shared instance bound to the application context. saveUserInfo passes the four values through
 * RequestSigner.sign and stores the result in a private "userInfo" preferences file, and also
 * writes the data part to a file under the app's files directory. clearUserInfo empties both
 * places.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortenex.userinfolibrary.crypto.RequestSigner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserInfoStore {

    private final Context appContext;
    private final SharedPreferences preferences;
    private static UserInfoStore instance;

    public static UserInfoStore getInstance(Context context) {
        // The outer null check skips locking once the instance exists; the inner one stops two
        // racing first calls from each creating an instance.
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null)
                    instance = new UserInfoStore(context.getApplicationContext());
            }
        }
        return instance;
    }

    private UserInfoStore(Context context) {
        this.appContext = context;
        preferences = appContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    public boolean saveUserInfo(String token, String account, String cellphone, String type) {
        HashMap<String, String> data = new HashMap<>();
        data.put("token", token);
        data.put("account", account);
        data.put("cellphone", cellphone);
        data.put("type", type);
        // The four fields are stored only as the "reqkey" and "reqdata" values that
        // RequestSigner.sign returns.
        Map<String, String> req = RequestSigner.sign(data);
        try {
            // A failed file write is only logged; the preferences are still written, and the
            // return value reflects the commit alone.
            Validators.writeStringToFile(appContext.getFilesDir(), "user_data.pref", req.get("reqdata"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // commit writes synchronously and returns whether the write succeeded.
        return preferences.edit()
                .putString("user_key.pref", req.get("reqkey"))
                .putString("user_data.pref", req.get("reqdata"))
                .commit();
    }

    public boolean clearUserInfo() {
        // The file copy is overwritten with an empty value, then the two preference entries
        // are removed.
        try {
            Validators.writeStringToFile(appContext.getFilesDir(), "user_data.pref", "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return preferences.edit().remove("user_key.pref")
                .remove("user_data.pref")
                .commit();
    }
}

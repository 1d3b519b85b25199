/*
 * Holds app-wide static state: service address parts and query actions, content types, loaded
 * lookups and prices. It also provides helpers for fonts, network state, the device id and digit
 * conversion. All fields are static, so every screen shares one copy that lasts as long as the
 * process, not as long as any Application instance.
 */
package com.torbeto.pricing.classes;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.ArrayList;

public class GlobalVars extends Application {

    /**
     * host and ip are joined to make the base service address, with a domain and an action
     * appended after them. The system properties pricing.host and pricing.ip replace them where
     * they are set.
     */
    public static final String host = System.getProperty("pricing.host", "https://");

    public static final String ip = System.getProperty("pricing.ip", "service.example/pricingws/");

    public static final String pricingLink = "http://service.example/pricing/";

    public static final String myAddress = "http://geoportal.gisqatar.org.qa/searchpin/?pin=";

    public static Typeface typeface;

    /**
     * Each domain ends with a question mark, so an action string appended right after it, such as
     * feedbackDomain + INSERT, completes the query.
     */
    public static final String statusDomain = "jsonstore1/PricingMobileDefBuildingStatusCRUD.ashx?";

    public static final String feedbackDomain = "jsonstore1/PricingMobilePricingMobileOpenionsCRUD.ashx?";

    public static final String GRAPHCALCACTION = "action=graphcalc";
    public static final String CALCULATEACTION = "action=calculate";
    public static final String VIRTUALCALCULATEACTION = "action=calculatevirtual";
    public static final String GETPRICEEQUATIONDATAACTION = "action=GetPriceEquationData";
    public static final String GETPRICES = "action=getprices";
    public static final String INSERT = "action=insert";
    public static final String SYNCUSERDATAACTION = "action=syncuserdata";

    public static final String DEFAULT_CONTENT_TYPE = "application/x-www-form-urlencoded";
    /**
     * GlobalHttpRequest writes a request body only when contentType equals this string. With
     * DEFAULT_CONTENT_TYPE no body is sent.
     */
    public static final String JSON_CONTENT_TYPE = "application/json";

    /**
     * Ends with an empty deviceUDID value, so a device id appended right after it completes the
     * pair.
     */
    public static final String PARAMS = "&decviceType=ANDROID&deviceUDID=";

    public static String calculateSendObject;

    public static double landPrice;
    public static double buildingPrice;
    public static String buildingNum;
    public static String buildingPinCode;

    /**
     * These are created empty, not null, so code can loop over them before anything is loaded.
     */
    public static ArrayList<StatusClass> statusLookup = new ArrayList<>();
    public static ArrayList<FinishingStatusClass> finishingStatusLookup = new ArrayList<>();
    public static ArrayList<TypeClass> typeLookup = new ArrayList<>();
    public static ArrayList<CityClass> cityLookup = new ArrayList<>();
    public static GetPriceEquationData getPriceEquationData = new GetPriceEquationData();

    /**
     * Loads a new Typeface from assets on each call and stores it in the shared typeface field, so
     * the last call decides what that field holds.
     */
    public static Typeface setTypeface(Context context, boolean bold) {
        if (bold) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/majallab.ttf");
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/majalla.ttf");
        }
        return typeface;
    }

    public static boolean isNetworkAvailable(Context context) {
        // CONNECTIVITY_SERVICE resolves without qualification because Application inherits
        // Context's constants. With no active network the info is null and the method returns
        // false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public static String getDeviceUDID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // Replaces Arabic-Indic digits with Western digits.
    public static String convertToWesternDigits(String value) {
        // Prefixing an empty string turns a null argument into the text null instead of throwing.
        // Only U+0660 to U+0669 are mapped, so U+0662 U+0660 U+0665 becomes 205, and all other
        // characters stay as they are.
        String newValue = ("" + value);
        return newValue.replace("\u0661", "1").replaceAll("\u0662", "2").replaceAll("\u0663", "3")
                .replaceAll("\u0664", "4").replaceAll("\u0665", "5").replaceAll("\u0666", "6")
                .replaceAll("\u0667", "7").replaceAll("\u0668", "8").replaceAll("\u0669", "9")
                .replaceAll("\u0660", "0");
    }

}

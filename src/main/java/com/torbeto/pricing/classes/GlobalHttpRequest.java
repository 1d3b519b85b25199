package com.torbeto.pricing.classes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.torbeto.pricing.Fragments.PricingItemsFragment;
import com.torbeto.pricing.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one HTTP request off the main thread, shows a progress dialog while it runs, and reports to
 * the listener on the main thread. Like any AsyncTask, an instance can be executed only once.
 */
public abstract class GlobalHttpRequest extends AsyncTask<Void, Void, ResponseClass> {

    private String requestMethod;

    ProgressDialog dialog;
    private String url;

    private Context context;

    private GlobalHttpRequestClassListener mListener;

    String params;

    String contentType = "";
    String jsonObject = "";

    public GlobalHttpRequest(Context context, String url, String params, String contentType, String requestMethod, String jsonObject) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.contentType = contentType;
        this.requestMethod = requestMethod;
        this.jsonObject = jsonObject;
    }

    public final void setListener(GlobalHttpRequestClassListener listener) {
        this.mListener = listener;
    }

    /**
     * Any status other than 200 is a failure, and doInBackground only ever sets 200 or 500. On
     * success the listener runs before the dialog is dismissed. On failure the dialog is dismissed
     * first, and the toast separates having no network from having a network that cannot reach the
     * server.
     */
    @Override
    protected void onPostExecute(ResponseClass rc) {
        super.onPostExecute(rc);
        Log.v("on post", "on post");
        if (rc.getStatusCode() == 200) {
            Log.v("responce code", "200");

            if (mListener != null)
                mListener.handleRequestSuccess(rc);

            dismissDialog();
        } else {
            Log.v("responce code", "msh b 200");
            if (GlobalVars.isNetworkAvailable(context)) {
                Log.v("toast here", "toast here");
                Toast toast = Toast.makeText(context, context.getResources().getString(R.string.no_server_access), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, -50);
                toast.show();
                dismissDialog();
            } else {
                Toast toast = Toast.makeText(context, context.getResources().getString(R.string.no_internet_access), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, -50);
                toast.show();
                dismissDialog();
            }

            if (mListener != null)
                mListener.handleRequestError(rc);
        }
    }

    /**
     * Dismissed, not only hidden, so that its window is released. Once the activity is destroyed
     * its windows are already gone, and dismissing would throw.
     */
    private void dismissDialog() {
        if (!((Activity) context).isDestroyed()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created here on the main thread before the background work starts, so dialog is non-null
        // by the time onPostExecute uses it.
        dialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading), true);
    }

    /**
     * Reads the whole body as text in the default charset and closes the stream. Lines are joined
     * with no separator, so newlines are dropped. An IOException partway through is passed on, so
     * a cut-off body fails the request.
     */
    private static String readStream(InputStream in) throws IOException {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();

        try {
            reader = new BufferedReader(new InputStreamReader(in));
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            reader.close();
        }

        return builder.toString();
    }

    /**
     * Any exception becomes status 500 with no response set. That includes an HTTP error status,
     * because getInputStream throws for 4xx and 5xx codes.
     */
    @Override
    protected final ResponseClass doInBackground(Void... params) {

        ResponseClass rc = new ResponseClass();

        URL obj;

        Log.v("url", url);
        try {
            obj = new URL(url);
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setRequestMethod(requestMethod);
            con.setRequestProperty("Content-Type", contentType);
            // Every request carries the UniqueID header taken from PricingItemsFragment.
            con.setRequestProperty("UniqueID", PricingItemsFragment.uniqueID);

            // A request body is written only when the content type is exactly JSON_CONTENT_TYPE.
            if (contentType.equals(GlobalVars.JSON_CONTENT_TYPE)) {
                con.setDoOutput(true);
                OutputStream os = con.getOutputStream();
                try {
                    os.write(jsonObject.getBytes("UTF-8"));
                } finally {
                    os.close();
                }
            }

            InputStream in = con.getInputStream();
            String response = readStream(in);
            rc.setResponse(response);
            // 200 means only that the body was read. The server's actual status code is not
            // checked here.
            rc.setStatusCode(200);
            Log.v("RESPONSE: ", response);
        } catch (Exception e) {
            rc.setStatusCode(500);
            e.printStackTrace();
        }

        return rc;
    }

    /**
     * Both callbacks run on the main thread from onPostExecute. handleRequestError receives a
     * ResponseClass whose response was never set.
     */
    public interface GlobalHttpRequestClassListener {
        void handleRequestSuccess(ResponseClass response);

        void handleRequestError(ResponseClass response);
    }

}

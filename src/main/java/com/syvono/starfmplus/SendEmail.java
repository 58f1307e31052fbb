package com.syvono.starfmplus;

import android.os.AsyncTask;
import android.util.Log;

public class SendEmail {
    //Variables---------------------------------------------------------------------------------------
    String   mSubject;
    String mText;
    String    mFrom;
    String to;

    static String mMsgResponse;

    public interface AsyncResponse {
        void processFinish(String output);
    }

    public static class MyAsyncTask extends AsyncTask<String, String, String> {
        public AsyncResponse delegate = null;
        public MyAsyncTask(AsyncResponse asyncResponse){
            delegate = asyncResponse;
        }

        @Override
        protected String doInBackground(String... params) {

            // Expected input: subject, story, recipient, as three arguments, so a comma typed
            // into the story stays in it.
            String subject = params[0];
            String story = params[1];
            String to = params[2];

            try {

                SendGrid sendgrid = new SendGrid("SENDGRID_USERNAME", "SENDGRID_PASSWORD");

                SendGrid.Email email = new SendGrid.Email();

                email.addTo(to);
                // Sent from the station's own address, as the mail service takes only an
                // address here.
                email.setFrom(to);
                email.setSubject(subject);
                email.setText(story);

                SendGrid.Response response = sendgrid.send(email);

                mMsgResponse = response.getMessage();
                Log.d("SendAppExample", mMsgResponse);
                return mMsgResponse;
            }
            catch(SendGridException e) {
                Log.e("SendAppExample", e.toString());
            }


            // A failed send returns null, so the delegate can tell it from a sent one.
            return null;
        }

        @Override

        protected void onPostExecute(String result) {
            // Runs on the UI thread and passes on the result, so delegate must be set.
            delegate.processFinish(result);
        }
    }
}

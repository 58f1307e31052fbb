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

            // Expected input: "subject,story,recipient"
            String details = params[0];
            // Exactly three fields are read, so fewer than three throws
            // ArrayIndexOutOfBoundsException, and a comma inside the subject or story shifts the
            // later fields.
            String[] mytext = details.split(",");
            String subject = mytext[0];
            String story = mytext[1];
            String to = mytext[2];

            try {

                SendGrid sendgrid = new SendGrid("SENDGRID_USERNAME", "SENDGRID_PASSWORD");

                SendGrid.Email email = new SendGrid.Email();

                email.addTo(to);
                email.setFrom("StarFm App");
                email.setSubject(subject);
                email.setText(story);

                SendGrid.Response response = sendgrid.send(email);

                mMsgResponse = response.getMessage();
                Log.d("SendAppExample", mMsgResponse);

            }
            catch(SendGridException e) {
                Log.e("SendAppExample", e.toString());
            }


            // Always returns null; the send outcome is kept only in the static mMsgResponse.
            return null;
        }

        @Override

        protected void onPostExecute(String result) {
            // Runs on the UI thread and passes on the null result, so delegate must be set.
            delegate.processFinish(result);
        }
    }
}

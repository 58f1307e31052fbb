package com.syvono.starfmplus;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

/**
 * This fragment displays the Contact US section
 * It also sends the message via email to sendgrid server
 */

public class ContactUs extends Fragment  {

    EditText name,email,phone,message;
    Button submit;
    /**
     * Static, so it is shared by every instance and keeps the last send response.
     */
    static String mMsgResponse;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


            View v = inflater.inflate(R.layout.contactus, container, false);
            name = (EditText)v.findViewById(R.id.name);
            email = (EditText)v.findViewById(R.id.email);
            phone = (EditText)v.findViewById(R.id.phone);
            message = (EditText)v.findViewById(R.id.message);
            submit = (Button)v.findViewById(R.id.submit);

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SendEmail.MyAsyncTask asyncTask =new SendEmail.MyAsyncTask(new SendEmail.AsyncResponse() {
                        @Override
                        public void processFinish(String output) {
                            Log.d("My Response",String.valueOf(output));
                            // Waits 2000 ms (2 s) after the send finishes, then swaps in
                            // PrimaryFragment, unless the user has left the form by then.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (!isAdded())
                                        return;
                                    //create a new fragment
                                    Fragment primaryFragment = new PrimaryFragment();
                                    FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                                    mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                    mFragmentTransaction.replace(R.id.containerView, primaryFragment);
                                    // Added to the back stack, so Back returns to the contact
                                    // form.
                                    mFragmentTransaction.addToBackStack(null);
                                    // The app may be in the background by now.
                                    mFragmentTransaction.commitAllowingStateLoss();

                                }
                            }, 2000);
                        }
                    });

                    // The subject, the body and the recipient go as three arguments, so a comma
                    // typed into the form stays in the body.
                    asyncTask.execute("Message from Star FM App","You received a message from: "
                            +name.getText().toString()+" phonenumber : "+
                            phone.getText().toString()+" message : "+
                            message.getText().toString()+" with email : "+
                            email.getText().toString(),"contact@mail.example");
                }
            });


        return v;
    }


    /**
     * Sends one message from three arguments: subject, body and recipient.
     */
    public static class MyAsyncTask extends AsyncTask<String,String,String> {

        public SendEmail.AsyncResponse delegate = null;

        public MyAsyncTask(SendEmail.AsyncResponse asyncResponse) {
            delegate = asyncResponse;
        }

        @Override
        protected String doInBackground(String... strings) {
            String subject = strings[0];
            String story = strings[1];
            String to = strings[2];
            try {
                SendGrid sendgrid = new SendGrid("SENDGRID_USERNAME","SENDGRID_PASSWORD");
                SendGrid.Email email = new SendGrid.Email();
                email.addTo(to);
                email.setFrom(to);
                email.setSubject(subject);
                email.setText(story);
                SendGrid.Response response=sendgrid.send(email);
                // Set only when sending succeeds; on failure it keeps its earlier value.
                mMsgResponse=response.getMessage();
                Log.d("SendAppExample", mMsgResponse);
                return mMsgResponse;
            }
            catch(SendGridException e) {
                // A failure is logged; the delegate is still called afterwards, with null.
                Log.e("SendAppExample",e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // delegate must be non-null here or this throws.
            delegate.processFinish(result);
        }
    }
}

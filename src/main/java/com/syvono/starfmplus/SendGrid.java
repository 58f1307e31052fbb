/*
 * Builds a URL-encoded form from the credentials and an Email, posts it, and turns the message
 * field of the JSON reply into a Response. Email is a fluent builder whose null fields are left
 * out, and every failure surfaces as a SendGridException.
 */
package com.syvono.starfmplus;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends mail through SendGrid's v2 web API (mail.send). The API's address is the system property
 * "sendgrid.url", by default SendGrid's own.
 */
public class SendGrid {

    public static final String DEFAULT_URL = "https://api.sendgrid.com/api/mail.send.json";

    private final String username;
    private final String password;

    public SendGrid(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * Blocks for the whole HTTP round trip, so it must not run on Android's main thread.
     */
    public Response send(Email email) throws SendGridException {
        try {
            StringBuilder form = new StringBuilder();
            field(form, "api_user", username);
            field(form, "api_key", password);
            // Each recipient becomes its own to[] field; an Email with no addTo sends no to field
            // at all.
            for (String to : email.to)
                field(form, "to[]", to);
            field(form, "from", email.from);
            field(form, "subject", email.subject);
            field(form, "text", email.text);

            // The property is read on every send, so changing it redirects the next call without a
            // new SendGrid.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("sendgrid.url", DEFAULT_URL)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();

            int code = connection.getResponseCode();
            // A status of 400 or above has its body on the error stream, which may be null; the
            // loop then yields an empty answer.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1; )
                body.write(buffer, 0, n);
            String answer = body.toString("UTF-8");
            // Only 200 counts as success; any other code, other 2xx included, throws with the body
            // in its message.
            if (code != 200)
                throw new SendGridException(new Exception("SendGrid answered " + code + ": " + answer));
            // optString gives an empty string when the reply has no message key; a reply that is
            // not JSON throws and is wrapped below.
            return new Response(new JSONObject(answer).optString("message"));
        } catch (SendGridException e) {
            throw e;
        } catch (Exception e) {
            throw new SendGridException(e);
        }
    }

    private static void field(StringBuilder form, String name, String value) throws Exception {
        // A null value drops the whole pair, so an unset from, subject or text never appears as an
        // empty field.
        if (value == null)
            return;
        if (form.length() > 0)
            form.append('&');
        // Name and value are both encoded, so to[] goes out as to%5B%5D and a space in the text as
        // +.
        form.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }

    public static class Email {
        private final List<String> to = new ArrayList<>();
        private String from;
        private String subject;
        private String text;

        public Email addTo(String address) {
            to.add(address);
            return this;
        }

        public Email setFrom(String from) {
            this.from = from;
            return this;
        }

        public Email setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Email setText(String text) {
            this.text = text;
            return this;
        }
    }

    public static class Response {
        private final String message;

        public Response(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}

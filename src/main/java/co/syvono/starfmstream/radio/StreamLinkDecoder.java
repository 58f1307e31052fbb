/*
 * Fetches a text resource on a background thread and returns the first link in it. The link is the
 * text from the first "http" to the end of the first line that contains "http".
 */
package co.syvono.starfmstream.radio;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/*
Decode stream link from a server .pls file
 */
public class StreamLinkDecoder extends AsyncTask<Void, Void, String> {

    StringBuilder response;
    String streamUrl;

    public StreamLinkDecoder(String streamUrl)
    {
        this.streamUrl = streamUrl;
    }

    @Override
    protected String doInBackground(Void... params) {

        BufferedReader in = null;
        try
        {
            URL url = new URL(streamUrl);
            URLConnection urlc = url.openConnection ();
            in = new BufferedReader(new InputStreamReader(urlc.getInputStream()));
            response = new StringBuilder();
            String inputLine;

            while ((inputLine = in.readLine()) != null) {

                // Checking first keeps indexOf from returning -1, so substring never gets a
                // negative start.
                if (!inputLine.contains("http"))
                    continue;

                int index = inputLine.indexOf("http");
                String streamUrl = inputLine.substring(index);
                response.append(streamUrl);
                // only the first link is used
                break;

            }
        }

        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closed on a failed read too, which releases the connection's stream.
            try { if (in != null) in.close(); } catch (IOException e) { }
        }

        // The builder is null only when opening the stream failed before it was made. An
        // IOException, or a resource with no matching line, yields the empty string.
        return response == null ? "" : response.toString();

    }
}

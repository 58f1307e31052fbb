// Stand-in for SendGrid's v2 web API (POST .../api/mail.send.json): refuses a form without
// api_user, api_key, to[], subject or text with an error answer, and appends each message it
// accepts to an outbox file that a run can read.
// Run: java -cp target/classes standin.MailServer PORT OUTBOX_FILE
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

public class MailServer {

    private static final String[] REQUIRED = {"api_user", "api_key", "to[]", "subject", "text"};

    public static HttpServer start(int port, final File outbox) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/mail.send.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = parse(readAll(exchange.getRequestBody()));
                String missing = null;
                // Only presence is checked, so any non-empty api_user and api_key pass, while
                // SendGrid refuses credentials it does not recognise.
                for (String name : REQUIRED)
                    if (missing == null && (form.get(name) == null || form.get(name).isEmpty()))
                        missing = name;
                String answer;
                int code;
                if (!"POST".equals(exchange.getRequestMethod()) || missing != null) {
                    code = 400;
                    answer = "{\"message\": \"error\", \"errors\": [\"Missing " + (missing == null ? "POST" : missing) + "\"]}";
                } else {
                    code = 200;
                    answer = "{\"message\": \"success\"}";
                    String message = "to: " + form.get("to[]") + "\nfrom: " + form.get("from")
                            + "\nsubject: " + form.get("subject") + "\ntext: " + form.get("text") + "\n\n";
                    Files.write(outbox.toPath(), message.getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(code, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; )
            bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parse(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("mail API stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }
}

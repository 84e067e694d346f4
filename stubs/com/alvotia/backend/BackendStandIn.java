// Stand-in for the Alvotia backend (remote configuration, the two event hosts and the telemetry host), for the
// example and the tests only; not shipped. A small HTTP server on loopback (the JDK's com.sun.net.httpserver).
package com.alvotia.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.security.spec.RSAPrivateKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each SDK host maps to a path prefix: with the system property {@link #URL_PROPERTY} set to this server's base
 * URL, {@code https://service4.us.backend.example/v5/configs} becomes {@code <base>/service4/v5/configs}.
 * It keeps every event it receives, with the request's mode and app-state headers, and answers 2xx (or the
 * status a test sets). It answers /v5/configs with the configuration it holds (and the status set for it): plain
 * JSON to a plain request, sealed (bundle key, signed with its private key) to a sealed one.
 */
public class BackendStandIn {
    public static final String URL_PROPERTY = "alvotia.backend.url";

    // the private half of the RSA key whose public half the SDK seals with (StringDecoder)
    static final String MODULUS =
            "2467526238684577637868128044595230623673743970255058204874361746"
            + "9453162800640025202518008243834280930261684960734561142803823825"
            + "3829816550961409310122863097049310076608150867689426968090115650"
            + "4948786939247576107834122661338935722123665025409645835370100701"
            + "3599351033381255600991233152520886735321558336072987019468931118"
            + "9792440882986612476499651812228340801080135391642450306465001201"
            + "2168052972339030747556996600087062281395574626959793604554051155"
            + "9636037457614413315114616228559893574906163630305083572825947284"
            + "9511191595770498215613742720263062202186211683954607764419386696"
            + "07204230709438605775919111138635119943959";
    static final String PRIVATE_EXPONENT =
            "1169794260842127117807403516815715059618709862884165141772494656"
            + "4035202124517223294164109695771994314093800767315294374572278321"
            + "2953987599830561462393186978253101903126126361958537180296257811"
            + "6644129816881342842704918962211728693997607618703404050872504749"
            + "0868136120537084713902026617517550245251890637695037313878395637"
            + "7314848494522347333362593605180760613324590475583786238468841005"
            + "3848471358093390961743512032958521844288330942730757136315103713"
            + "0382274872586827696086892017094512399915059788705965627968010620"
            + "7860167655362411598472608812834244867248565068866780752524542481"
            + "48079393216127586322153179697816578975533";
    // the AES-256 key of the sealed configuration answers, the same as the SDK's (CryptoUtil.unsealBytes)
    static final String BUNDLE_KEY = "OW4kwmZvodVC9iJvbe0CHjHptikSiBxg1MgGNpSSd5Q=";

    public final HttpServer server;
    public final List<Received> received = new ArrayList<>();
    // the events of the requests answered with an error status (not received)
    public final List<Received> refused = new java.util.concurrent.CopyOnWriteArrayList<>();
    public volatile int status = 200;
    // the configuration ("data") served at /v5/configs, set by a test or the example, and the status of its answers
    public volatile JSONObject config = new JSONObject();
    public volatile int configStatus = 200;
    // when set, the sealed configuration answers carry a signature that does not verify
    public volatile boolean forged;
    // every request as "host path status", in the order answered
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new Handler());
        server.start();
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    public void stop() {
        System.clearProperty(URL_PROPERTY);
        server.stop(0);
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** One event as the backend received it. */
    public static class Received {
        public final String host;
        public final String path;
        public final String mode;
        public final String appState;
        public final JSONObject event;

        Received(String host, String path, String mode, String appState, JSONObject event) {
            this.host = host;
            this.path = path;
            this.mode = mode;
            this.appState = appState;
            this.event = event;
        }

        @Override
        public String toString() {
            return host + path + " [" + mode + ", " + appState + "] " + event;
        }
    }

    class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String fullPath = exchange.getRequestURI().getPath();
            int slash = fullPath.indexOf('/', 1);
            String host = slash < 0 ? fullPath.substring(1) : fullPath.substring(1, slash);
            String path = slash < 0 ? "" : fullPath.substring(slash);
            byte[] reply = new byte[0];
            int answer = path.equals("/v5/configs") ? configStatus : status;
            try {
                byte[] body = readAll(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                boolean sealed = type != null && type.contains("octet-stream");
                if (sealed) {
                    body = unseal(body);
                }
                if (path.equals("/v5/configs")) {
                    reply = configAnswer(sealed);
                } else {
                    record(host, path, exchange, new JSONObject(new String(body, "UTF-8")), answer / 100 == 2);
                }
                if (reply.length == 0) {
                    reply = "{}".getBytes("UTF-8");
                }
            } catch (Exception e) {
                answer = 400;
                reply = String.valueOf(e).getBytes("UTF-8");
            }
            requests.add(host + path + " " + answer);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        }
    }

    // the body holds one array of events and, beside it, one object of extras (not kept: nothing reads it)
    void record(String host, String path, HttpExchange exchange, JSONObject body, boolean ok) throws Exception {
        JSONArray events = null;
        for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            Object value = body.get(keys.next());
            if (value instanceof JSONArray) {
                events = (JSONArray) value;
            }
        }
        String mode = exchange.getRequestHeaders().getFirst("ICG-Request-Mode");
        String appState = exchange.getRequestHeaders().getFirst("ICG-App-State");
        synchronized (received) {
            for (int i = 0; events != null && i < events.length(); i++) {
                Received item = new Received(host, path, mode, appState, events.getJSONObject(i));
                (ok ? received : refused).add(item);
                System.out.println((ok ? "[backend] " : "[backend, refused] ") + item);
            }
        }
    }

    /** {timestamp, duration (the server's clock), data}; sealed: IV, AES-CBC(bundle key) of the RSASSA-PSS
     * signature (SHA-256, salt 32) of the raw-deflated JSON and that deflated JSON. */
    byte[] configAnswer(boolean sealed) throws Exception {
        long now = System.currentTimeMillis();
        byte[] json = new JSONObject().put("timestamp", now).put("duration", now).put("data", config).toString()
                .getBytes("UTF-8");
        if (!sealed) {
            return json;
        }
        Deflater deflater = new Deflater(5, true);
        deflater.setInput(json);
        deflater.finish();
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            deflated.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        Signature pss = Signature.getInstance("RSASSA-PSS");
        pss.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        pss.initSign(privateKey());
        pss.update(deflated.toByteArray());
        byte[] signature = pss.sign();
        if (forged) {
            signature[0] ^= 1;
        }
        byte[] iv = new byte[16];
        new java.security.SecureRandom().nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(java.util.Base64.getDecoder().decode(BUNDLE_KEY), "AES"),
                new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        out.write(aes.update(signature));
        out.write(aes.doFinal(deflated.toByteArray()));
        return out.toByteArray();
    }

    static PrivateKey privateKey() throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(
                new RSAPrivateKeySpec(new BigInteger(MODULUS), new BigInteger(PRIVATE_EXPONENT)));
    }

    /** RSA-OAEP(SHA-256) wrapped AES key, IV, AES-CBC of the raw-deflated body. */
    static byte[] unseal(byte[] sealed) throws Exception {
        PrivateKey key = privateKey();
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.DECRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
                PSource.PSpecified.DEFAULT));
        byte[] aesKey = rsa.doFinal(Arrays.copyOfRange(sealed, 0, 256));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                new IvParameterSpec(Arrays.copyOfRange(sealed, 256, 272)));
        byte[] deflated = aes.doFinal(Arrays.copyOfRange(sealed, 272, sealed.length));
        Inflater inflater = new Inflater(true);
        inflater.setInput(deflated);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && inflater.needsInput()) {
                break;
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

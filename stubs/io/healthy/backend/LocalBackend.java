// Stand-in for the app's backend servers (the api, auth and client hosts that the code names):
// a small local HTTP server with the endpoints the app calls, keeping its state in memory
// (orders and their statuses, stored answers, verification codes sent, patients signed up) and
// serving the questionnaires and remote-validation rules from a data file.
package io.healthy.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalBackend {
    /** The data file: {"eligibility": {version, questions}, "symptoms": {...}, "remoteValidation": {...}}. */
    public static final String DATA_FILE = "stubs/backend/questionnaires.json";

    public static final class Order {
        public String status = "NEW";
        public JSONObject eligibility;
        public JSONObject symptoms;
        public int questionnaireVersion;
        public boolean pcpSkipped;
        /** The doctor has confirmed the order's results (on the doctor's side, not through the app). */
        public boolean pcpConfirmed;
        /** The algorithm's verdict on the order's exam (an AnalysisResult name); no endpoint sets it. */
        public String algoResult = "SUCCESS";
        /** The signed-up patient whose token came with the answers. */
        public String patientId;
        /** The patches read so far ({"patch", "value", "kind"}), when the first came, the doctor's diagnosis. */
        public final JSONArray patchResults = new JSONArray();
        public long resultsAt;
        public JSONObject diagnosis;
    }

    /** The patches of a kit, each read into one result. */
    public static final int PATCHES = 3;

    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String errorMessage) {
            super(errorMessage);
            this.status = status;
        }
    }

    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Phone number to the last code sent to it. */
    public final Map<String, String> verificationCodes = new LinkedHashMap<>();
    /** Patient id to partner. */
    public final Map<String, String> patients = new LinkedHashMap<>();
    /** Access token to patient id. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    /** When not 0, every request is answered with this HTTP status (a server that is failing). */
    public volatile int failureStatus;
    /** When set (e.g. "POST sendResults"), only that endpoint is answered with failureStatus. */
    public volatile String failingEndpoint;
    /** How many requests each endpoint (e.g. "GET nextFlow") has had. */
    public final Map<String, Integer> requestCounts = new java.util.concurrent.ConcurrentHashMap<>();
    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public LocalBackend(File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
    }

    /** Starts on a free port of the loopback address and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A new order, as when a partner orders a kit for a user; returns its id. */
    public synchronized String createOrder() {
        String id = "order" + (orders.size() + 1);
        orders.put(id, new Order());
        return id;
    }

    /** A patch of the order read by the lab; the results are complete once every patch is in. */
    public synchronized void addPatchResult(String orderId, JSONObject patchResult) {
        Order order = orders.get(orderId);
        if (order.patchResults.length() == 0) {
            order.resultsAt = System.currentTimeMillis();
        }
        order.patchResults.put(patchResult);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String endpoint = exchange.getRequestMethod() + " " + (path.length > 1 ? path[1] : "");
        String arg = path.length > 2 ? path[2] : null;
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        JSONObject reply;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            synchronized (this) {
                requestCounts.merge(endpoint, 1, Integer::sum);
                if (failureStatus != 0 && (failingEndpoint == null || failingEndpoint.equals(endpoint))) {
                    throw new Failure(failureStatus, "server_error");
                }
                switch (endpoint) {
                    case "POST sendVerificationCode": reply = sendVerificationCode(body); break;
                    case "POST anonymousSignUp": reply = anonymousSignUp(body); break;
                    case "GET nextFlow": reply = nextFlow(order(arg)); break;
                    case "GET questions": order(arg); reply = questions(); break;
                    case "POST setQuestionnaireAnswers": reply = setAnswers(order(arg), body, auth); break;
                    case "POST answerRemoteValidation": reply = answerRemoteValidation(body); break;
                    case "POST skippedPcp": reply = skippedPcp(order(arg)); break;
                    case "GET results": reply = results(order(arg)); break;
                    case "GET pcpConfirmationStatus": reply = new JSONObject().put("status", order(arg).pcpSkipped ? "skipped" : order(arg).pcpConfirmed ? "confirmed" : "pending"); break;
                    case "POST analyzeExam": reply = analyzeExam(order(arg)); break;
                    case "POST sendResults": reply = sendResults(order(arg)); break;
                    default: throw new Failure(404, "not_found");
                }
            }
        } catch (Failure failure) {
            status = failure.status;
            reply = error(failure.getMessage());
        } catch (JSONException e) {
            status = 400;
            reply = error("invalid_request");
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject error(String errorMessage) {
        try {
            return new JSONObject().put("errorMessage", errorMessage);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private Order order(String id) throws Failure {
        Order order = id != null ? orders.get(id) : null;
        if (order == null) {
            throw new Failure(404, "order_not_found");
        }
        return order;
    }

    private JSONObject sendVerificationCode(JSONObject body) throws Failure {
        String phone = body.optString("phoneNumber");
        if (!phone.matches("\\+[1-9][0-9]{7,14}")) {
            throw new Failure(400, "invalid_phone_number");
        }
        verificationCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return new JSONObject();
    }

    private JSONObject anonymousSignUp(JSONObject body) throws JSONException {
        String patientId = "patient" + (patients.size() + 1);
        String accessToken = UUID.randomUUID().toString();
        patients.put(patientId, body.optString("partner", null));
        tokens.put(accessToken, patientId);
        return new JSONObject().put("patientId", patientId).put("accessToken", accessToken);
    }

    private JSONObject questions() throws JSONException {
        return new JSONObject().put("eligibility", data.getJSONObject("eligibility"))
                .put("symptoms", data.getJSONObject("symptoms"));
    }

    private JSONObject setAnswers(Order order, JSONObject body, String auth) throws Failure {
        JSONObject eligibility = body.optJSONObject("eligibility");
        JSONObject symptoms = body.optJSONObject("symptoms");
        if (eligibility == null || symptoms == null || !body.has("questionnaireVersion")) {
            throw new Failure(400, "invalid_answers");
        }
        order.eligibility = eligibility;
        order.symptoms = symptoms;
        order.questionnaireVersion = body.optInt("questionnaireVersion");
        if (auth != null && auth.startsWith("JWT ")) {
            order.patientId = tokens.get(auth.substring(4));
        }
        return new JSONObject();
    }

    /** The order's next step: eligibility until answered, then symptoms, then its results. */
    private JSONObject nextFlow(Order order) throws JSONException {
        if (order.eligibility == null) {
            order.status = "PENDING_ELIGIBILITY";
        } else if (order.symptoms.length() == 0) {
            order.status = "PENDING_SYMPTOMS";
        } else {
            order.status = "HAS_RESULTS";
        }
        // The analysis chat skips the consent prompt once the eligibility answers are in.
        JSONObject analysis = new JSONObject().put("eligible", order.eligibility != null);
        return new JSONObject().put("nextOrderStatus", order.status.toLowerCase())
                .put("chatDependencies", new JSONObject().put("analysis", analysis));
    }

    /** The exam's verdict: a boundary condition ends the order, anything else leaves it analysed. */
    private JSONObject analyzeExam(Order order) throws JSONException {
        order.status = order.algoResult.startsWith("BOUNDARY") ? "BOUNDARY_CONDITION" : "ANALYZED";
        return new JSONObject().put("algoResult", order.algoResult);
    }

    /** Takes an analysed order's results once; a dry stick has none to take. */
    private JSONObject sendResults(Order order) throws Failure {
        if (!order.status.equals("ANALYZED")) {
            throw new Failure(409, "order_not_analyzed");
        }
        if (order.algoResult.equals("RESULTS_DRY_STICK")) {
            order.status = "DRY_STICK";
            throw new Failure(422, "dry_stick");
        }
        order.status = "RESULTS_SENT";
        return new JSONObject();
    }

    /** The order's results so far; the narration (audioState 1) comes with the complete results. */
    private JSONObject results(Order order) throws JSONException {
        int pending = PATCHES - order.patchResults.length();
        JSONObject reply = new JSONObject().put("status", 0).put("pendingCount", pending)
                .put("patchResults", order.patchResults).put("audioState", pending == 0 ? 1 : 0)
                .put("diagnosis", order.diagnosis);
        return order.resultsAt != 0 ? reply.put("createdAt", order.resultsAt) : reply;
    }

    private JSONObject skippedPcp(Order order) {
        order.pcpSkipped = true;
        order.status = "AFTER_PCP";
        return new JSONObject();
    }

    /** Checks each answered form field against the data file's rule for it (a pattern). */
    private JSONObject answerRemoteValidation(JSONObject body) throws JSONException {
        JSONObject answer = body.getJSONObject("answer");
        JSONObject rules = data.optJSONObject("remoteValidation");
        JSONObject errors = new JSONObject();
        for (java.util.Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject fieldRules = rules != null ? rules.optJSONObject(key) : null;
            JSONArray fields = answer.getJSONObject(key).getJSONArray("fields");
            for (int i = 0; fieldRules != null && i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                JSONObject rule = fieldRules.optJSONObject(field.getString("id"));
                if (rule != null && !field.optString("text").matches(rule.getString("pattern"))) {
                    errors.put(field.getString("id"),
                            new JSONObject().put("errorDescription", rule.getString("errorDescription")));
                }
            }
        }
        boolean valid = errors.length() == 0;
        return new JSONObject().put("isValid", valid).put("message", valid ? "" : "validation_failed")
                .put("validationErrors", errors);
    }
}

// Stand-in for the carrier's servers the app calls over HTTP: CommPortal (login, SMS login codes, service indication, password change, the voicemail/fax mailbox, click-to-dial), CDAP (provider list, branding), SIP provisioning (PPS) and file upload.
package com.cysadex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One small HTTP server on 127.0.0.1 (an ephemeral port) that keeps its state in memory and
 * answers from it. Paths: /commportal/..., /cdap/..., /pps/..., /upload/... under {@link #url()};
 * CommPortal's service indication objects are read and written through a data file
 * (/commportal/data.js?data=ObjectName, with subscriber= and imsi= for another identity's object).
 * The network address book is /commportal/contacts (GET lists, POST adds or replaces, DELETE ?uid=).
 * The branding it serves points the app at its own CommPortal and PPS paths.
 * The mailbox: GET /commportal/messages?folder=inbox|deleted lists messages with the mailbox's fill,
 * GET /commportal/messages/{id}/body gives a message's audio or fax, POST /commportal/messages/{id}
 * marks it read/unread or moves it between folders, DELETE purges it from the deleted folder.
 * POST /commportal/messages/{id}/forward ({"to": [numbers], "private", "urgent", "coverNote": base64
 * audio}) leaves a copy in each recipient's inbox that has an account here; the others are reported.
 * Click-to-dial: POST /commportal/clicktodial ({"source", "target"}) starts a call, GET and DELETE
 * /commportal/clicktodial/{callId} read its status and end it; a test plays the phones with ctdAnswer.
 * GET /commportal/calls lists the subscriber's calls in progress on all their devices (the account
 * call monitoring reads it); a test puts them there with addCall.
 */
public final class StubServer implements AutoCloseable {

    public static final String SERVER_VERSION = "9.4";

    /** An account: logged in to with its number or email and its password. */
    public static final class Account {
        public final String number;
        public final String email;
        public volatile String password;
        public volatile String pin;
        public volatile String securityAddress;
        /** Service indication objects by name, each a list of {identity, data} entries. */
        final Map<String, JsonArray> objects = new LinkedHashMap<>();
        /** The network address book: contacts by uid, each the JSON the app sends and reads. */
        final Map<String, JsonObject> contacts = new LinkedHashMap<>();
        int nextContactUid = 1;
        /** The mailbox: voicemail and fax messages by id, in the inbox or the deleted folder. */
        final Map<String, Message> messages = new LinkedHashMap<>();
        /** How many messages the mailbox holds before it is full. */
        public volatile int mailboxCapacity = 100;
        /** The call manager's settings: profile (DEFAULT, DND, RING_..., FORWARD), forwarding number, options. */
        final JsonObject callManager = newCallManager();
        /** The call groups (hunt groups) the subscriber is in: name, groupType, department, loggedIn, loginLogoutSupported, enabled, members. */
        final JsonArray callGroups = new JsonArray();

        Account(String number, String email, String password, String pin) {
            this.number = number;
            this.email = email;
            this.password = password;
            this.pin = pin;
        }

        /** When set, a login with the right password is refused with this error (403): "accountBlocked" or "notConfigured". */
        public volatile String loginRefusal;

        /** When the password expires (milliseconds since the epoch; 0 never), reported at login; a new password has none. */
        public volatile long passwordExpiry;

        /** The subscriber's calls in progress on all their devices: id (the server's), number, device, state ("ringing" or "connected"). */
        final JsonArray calls = new JsonArray();
    }

    /** A voicemail or fax message in an account's mailbox, with its audio (or fax image). */
    public static final class Message {
        public final String id;
        /** "voicemail" or "fax". */
        public final String type;
        public final String from;
        public final String name;
        public final long date;
        public final int duration;
        public final int pages;
        public final byte[] body;
        public volatile boolean read;
        public volatile boolean urgent;
        /** "inbox" or "deleted". */
        public volatile String folder = "inbox";

        Message(String id, String type, String from, String name, long date, int duration, int pages, byte[] body) {
            this.id = id;
            this.type = type;
            this.from = from;
            this.name = name;
            this.date = date;
            this.duration = duration;
            this.pages = pages;
            this.body = body;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("type", type);
            json.addProperty("from", from);
            if (name != null) json.addProperty("name", name);
            json.addProperty("date", date);
            json.addProperty("duration", duration);
            json.addProperty("pages", pages);
            json.addProperty("read", read);
            json.addProperty("urgent", urgent);
            json.addProperty("folder", folder);
            json.addProperty("size", body.length);
            return json;
        }
    }

    /** A CDAP service provider with its branding. */
    public static final class Provider {
        public final String id;
        public final String name;
        public final String region;
        public final boolean hidden;
        public volatile int revision = 1;
        public volatile JsonObject branding;

        Provider(String id, String name, String region, boolean hidden) {
            this.id = id;
            this.name = name;
            this.region = region;
            this.hidden = hidden;
        }
    }

    private static final class Session {
        final String number;
        final byte[] contentsKey;

        Session(String number, byte[] contentsKey) {
            this.number = number;
            this.contentsKey = contentsKey;
        }
    }

    private static final class Token {
        final String number;
        final long expiresAtMillis;

        Token(String number, long expiresAtMillis) {
            this.number = number;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Provider> providers = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Objects whose data is sent encrypted with the session's contents key. */
    private final Set<String> encryptedObjects = new HashSet<>(Collections.singleton("AdditionalIdentities"));
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile long tokenLifetimeMillis = 3_600_000L;
    private volatile long clockOffsetMillis;
    /** The chat (IM) domain the SIP provisioning gives the accounts; none until a test sets one. */
    private volatile String chatDomain;

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        // The brand's own provider, whose branding the app polls (the app's cdap_provider_id).
        addProvider("sonicnet", "SonicNet", "UK", false);
    }

    /** Starts a server with one account and one provider, for the README's start. */
    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer();
        stub.addAccount("01234567890", "user@example.com", "password1", "1234");
        System.out.println(stub.url());
    }

    /** The server's base URL, http://127.0.0.1:port. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String commPortalUrl() {
        return url() + "/commportal";
    }

    public String cdapUrl() {
        return url() + "/cdap";
    }

    public String ppsUrl() {
        return url() + "/pps";
    }

    /** The chat domain the provisioning answers from now on (the accounts' addresses are number@domain). */
    public void setChatDomain(String domain) {
        chatDomain = domain;
    }

    public String uploadUrl() {
        return url() + "/upload";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ---- state the tests set and read ----

    public synchronized Account addAccount(String number, String email, String password, String pin) {
        Account account = new Account(number, email, password, pin);
        accounts.put(number, account);
        return account;
    }

    /** Stores one object for the account, as the data of its subscriber's own entry. */
    public synchronized void putObject(String number, String objectName, String dataJson) {
        JsonObject entry = new JsonObject();
        JsonObject identity = new JsonObject();
        identity.addProperty("subscriberNumber", number);
        entry.add("identity", identity);
        entry.add("data", JsonParser.parseString(dataJson));
        JsonArray list = new JsonArray();
        list.add(entry);
        accounts.get(number).objects.put(objectName, list);
    }

    /** The data of the account's first object of that name, as JSON, or null. */
    public synchronized String object(String number, String objectName) {
        JsonArray list = accounts.get(number).objects.get(objectName);
        return list == null || list.size() == 0 ? null : list.get(0).getAsJsonObject().get("data").toString();
    }

    /** Adds a contact (JSON with givenName, familyName, workPhone, cellPhone, homePhone, email, chatAddress) to the account's network address book; answers its uid. */
    /** Puts the subscriber in a call group, given as the JSON the server sends (see callGroups). */
    public void addCallGroup(String number, String groupJson) {
        Account account = account(number);
        synchronized (account.callGroups) {
            account.callGroups.add(JsonParser.parseString(groupJson));
        }
    }

    /** The call group of that name as the server holds it now, null when none. */
    public String callGroup(String number, String name) {
        Account account = account(number);
        synchronized (account.callGroups) {
            for (JsonElement element : account.callGroups) {
                if (element.getAsJsonObject().get("name").getAsString().equals(name)) return element.toString();
            }
            return null;
        }
    }

    public synchronized String addContact(String number, String contactJson) {
        JsonObject contact = JsonParser.parseString(contactJson).getAsJsonObject();
        contact.remove("uid");
        return saveContact(accounts.get(number), contact) == null ? null : contact.get("uid").getAsString();
    }

    /** The account's network address book contact with that uid, as JSON, or null. */
    public synchronized String contact(String number, String uid) {
        JsonObject contact = accounts.get(number).contacts.get(uid);
        return contact == null ? null : contact.toString();
    }

    public synchronized Account account(String number) {
        return accounts.get(number);
    }

    /** Leaves a new unread message in the account's inbox, as a caller or fax machine would. */
    public synchronized Message addMessage(String number, String type, String from, String name, int duration, int pages, byte[] body) {
        Message message = new Message(UUID.randomUUID().toString(), type, from, name, now(), duration, pages, body);
        accounts.get(number).messages.put(message.id, message);
        return message;
    }

    public synchronized Message message(String number, String id) {
        return accounts.get(number).messages.get(id);
    }

    /** Takes a message out of the mailbox, as another of the subscriber's devices might. */
    public synchronized void removeMessage(String number, String id) {
        accounts.get(number).messages.remove(id);
    }

    public synchronized List<Message> messages(String number) {
        return new ArrayList<>(accounts.get(number).messages.values());
    }

    public synchronized Provider addProvider(String id, String name, String region, boolean hidden) {
        Provider provider = new Provider(id, name, region, hidden);
        provider.branding = defaultBranding(provider);
        providers.put(id, provider);
        return provider;
    }

    public synchronized Provider provider(String id) {
        return providers.get(id);
    }

    public void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    /** Moves the server's clock on, so tokens issued before expire. */
    public void advanceClock(long millis) {
        clockOffsetMillis += millis;
    }

    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** Every request received, as "METHOD path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    private JsonObject defaultBranding(Provider provider) {
        JsonObject branding = new JsonObject();
        JsonObject urls = new JsonObject();
        urls.add("access-default", urlEntry(commPortalUrl()));
        urls.add("provisioning-default", urlEntry(ppsUrl()));
        urls.add("upload-default", urlEntry(uploadUrl()));
        branding.add("urls", urls);
        JsonObject name = new JsonObject();
        name.addProperty("default", provider.name);
        branding.add("name", name);
        JsonObject switches = new JsonObject();
        switches.addProperty("voipAllowed", true);
        switches.addProperty("usingPasswordReset", true);
        branding.add("switches", switches);
        // The meeting options: its links (and the meeting web service) on this server.
        JsonObject options = new JsonObject();
        options.addProperty("accession-meeting-vanity-url", url() + "/j");
        branding.add("options", options);
        branding.addProperty("eularev", 1);
        branding.addProperty("errorReportEmail", "support@" + provider.id + ".example");
        return branding;
    }

    private static JsonObject urlEntry(String url) {
        JsonObject entry = new JsonObject();
        entry.addProperty("url", url);
        return entry;
    }

    // ---- HTTP ----

    private static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String body) {
            this(status, body.getBytes(StandardCharsets.UTF_8), "application/json");
        }

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                reply = route(exchange, path, query(query), body);
            }
        } catch (JsonSyntaxException | IllegalStateException | UnsupportedOperationException e) {
            reply = error(400, "badRequest", String.valueOf(e.getMessage()));
        } catch (RuntimeException | GeneralSecurityException e) {
            reply = error(500, "serverError", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange exchange, String path, Map<String, String> query, byte[] body)
            throws GeneralSecurityException {
        String method = exchange.getRequestMethod();
        if (path.equals("/commportal/login") && method.equals("POST")) {
            return login(query(new String(body, StandardCharsets.UTF_8)));
        }
        if (path.equals("/commportal/otp/request") && method.equals("POST")) {
            return otpRequest(query(new String(body, StandardCharsets.UTF_8)));
        }
        if (path.equals("/commportal/otp/verify") && method.equals("POST")) {
            return otpVerify(query(new String(body, StandardCharsets.UTF_8)), exchange.getRequestHeaders().getFirst("X-SAS"));
        }
        if (path.equals("/commportal/passwordreset") && method.equals("POST")) {
            return passwordReset(query(new String(body, StandardCharsets.UTF_8)));
        }
        if (path.startsWith("/commportal/")) {
            Session session = sessions.get(cookie(exchange));
            if (session == null) return error(401, "sessionExpired", "Not logged in");
            Account account = accounts.get(session.number);
            if (path.endsWith(".js")) {
                String objectName = query.get("data");
                if (objectName == null || objectName.isEmpty()) return error(400, "noData", "data names the object");
                if (method.equals("GET")) return readObjects(session, account, objectName, query);
                if (method.equals("POST")) return writeObjects(account, objectName, body);
            }
            if (path.equals("/commportal/contacts")) {
                if (method.equals("GET")) return contactList(account);
                if (method.equals("POST")) return saveContact(account, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                if (method.equals("DELETE")) {
                    return account.contacts.remove(String.valueOf(query.get("uid"))) == null
                            ? error(404, "unknownContact", String.valueOf(query.get("uid"))) : new Reply(200, "{}");
                }
            }
            if (path.equals("/commportal/messages") && method.equals("GET")) return listMessages(account, query.get("folder"));
            if (path.startsWith("/commportal/messages/")) {
                String[] parts = path.substring("/commportal/messages/".length()).split("/");
                Message message = account.messages.get(parts[0]);
                if (message == null) return error(404, "unknownMessage", parts[0]);
                if (parts.length == 2 && parts[1].equals("body") && method.equals("GET")) {
                    return new Reply(200, message.body, message.type.equals("fax") ? "image/tiff" : "audio/wav");
                }
                if (parts.length == 1 && method.equals("POST")) {
                    return updateMessage(message, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                }
                if (parts.length == 2 && parts[1].equals("forward") && method.equals("POST")) {
                    return forwardMessage(session.number, message, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
                }
                if (parts.length == 1 && method.equals("DELETE")) {
                    if (!message.folder.equals("deleted")) return error(409, "notDeleted", "Only a message in the deleted folder is purged");
                    account.messages.remove(message.id);
                    return new Reply(200, "{}");
                }
            }
            if (path.equals("/commportal/callmanager")) {
                if (method.equals("GET")) return new Reply(200, account.callManager.toString());
                if (method.equals("POST")) return updateCallManager(account, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            }
            if (path.equals("/commportal/callgroups")) {
                if (method.equals("GET")) return callGroups(account);
                if (method.equals("POST")) return updateCallGroup(account, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            }
            if (path.equals("/commportal/clicktodial") && method.equals("POST")) {
                return startCtdCall(account, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            }
            if (path.startsWith("/commportal/clicktodial/")) {
                CtdCall call = ctdCalls.get(path.substring("/commportal/clicktodial/".length()));
                if (call == null || !call.number.equals(account.number)) return error(404, "unknownCall", path);
                if (method.equals("GET")) return new Reply(200, call.toJson());
                if (method.equals("DELETE")) {
                    if (call.status < 9) call.status = 9;
                    return new Reply(200, call.toJson());
                }
            }
            if (path.equals("/commportal/calls") && method.equals("GET")) return accountCalls(account);
            if (path.equals("/commportal/password") && method.equals("POST")) {
                return changePassword(account, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        }
        if (path.equals("/cdap/list") && method.equals("GET")) return providerList();
        if (path.equals("/cdap/version") && method.equals("GET")) return brandingVersion(query.get("id"));
        if (path.equals("/cdap/branding") && method.equals("GET")) return branding(query.get("id"));
        if (path.equals("/pps/token") && method.equals("POST")) {
            return issueToken(query(new String(body, StandardCharsets.UTF_8)));
        }
        if (path.equals("/pps/config") && method.equals("GET")) {
            return ppsConfig(exchange.getRequestHeaders().getFirst("Authorization"));
        }
        if (path.startsWith("/upload/") && path.length() > "/upload/".length()) {
            String name = path.substring("/upload/".length());
            if (method.equals("POST") || method.equals("PUT")) {
                uploads.put(name, body);
                return new Reply(201, "{\"name\":\"" + name + "\",\"size\":" + body.length + "}");
            }
            if (method.equals("GET")) {
                byte[] stored = uploads.get(name);
                return stored == null ? error(404, "notFound", name) : new Reply(200, stored, "application/octet-stream");
            }
        }
        return error(404, "notFound", path);
    }

    private Reply login(Map<String, String> form) {
        Account account = findAccount(form.get("username"));
        if (account == null || !account.password.equals(form.get("password"))) {
            return error(401, "invalidCredentials", "Unknown user or wrong password");
        }
        if (account.loginRefusal != null) return error(403, account.loginRefusal, "Login refused");
        byte[] key = new byte[16];
        random.nextBytes(key);
        String cookie = UUID.randomUUID().toString();
        sessions.put(cookie, new Session(account.number, key));
        JsonObject session = new JsonObject();
        session.addProperty("subscriberNumber", account.number);
        session.addProperty("serverVersion", SERVER_VERSION);
        session.addProperty("contentsKey", Base64.getEncoder().encodeToString(key));
        if (account.passwordExpiry != 0) session.addProperty("passwordExpiry", account.passwordExpiry);
        Reply reply = new Reply(200, session.toString());
        reply.headers.put("Set-Cookie", "session=" + cookie + "; Path=/commportal; HttpOnly");
        return reply;
    }

    private Account findAccount(String username) {
        if (username == null) return null;
        for (Account account : accounts.values()) {
            if (account.number.equals(username) || username.equalsIgnoreCase(account.email)) return account;
        }
        return null;
    }

    private Reply readObjects(Session session, Account account, String objectName, Map<String, String> query)
            throws GeneralSecurityException {
        if (query.get("version") == null) return error(400, "noVersion", "version is required");
        boolean returnErrors = "true".equals(query.get("returnErrors"));
        JsonArray stored = account.objects.get(objectName);
        JsonObject reply = new JsonObject();
        JsonArray objects = new JsonArray();
        JsonArray errors = new JsonArray();
        if (stored == null) {
            if (!returnErrors) return error(404, "unknownObject", objectName);
            JsonObject error = new JsonObject();
            error.addProperty("objectName", objectName);
            error.addProperty("code", "unknownObject");
            error.addProperty("message", "No " + objectName + " for this subscriber");
            errors.add(error);
        } else {
            for (JsonElement element : stored) {
                JsonObject entry = element.getAsJsonObject().deepCopy();
                if (!identityMatches(entry.getAsJsonObject("identity"), query)) continue;
                if (encryptedObjects.contains(objectName)) {
                    JsonObject encrypted = new JsonObject();
                    encrypted.addProperty("contentsClass", objectName);
                    encrypted.addProperty("encrypted", encrypt(session.contentsKey, entry.get("data").toString()));
                    entry.add("data", encrypted);
                }
                objects.add(entry);
            }
        }
        reply.add("objects", objects);
        if (returnErrors) reply.add("errors", errors);
        return new Reply(200, reply.toString());
    }

    /** An entry is asked for when the subscriber and imsi parameters, those present, name it. */
    private static boolean identityMatches(JsonObject identity, Map<String, String> query) {
        for (String[] names : new String[][]{{"subscriber", "subscriberNumber"}, {"imsi", "imsi"}}) {
            String wanted = query.get(names[0]);
            if (wanted == null) continue;
            JsonElement value = identity == null ? null : identity.get(names[1]);
            if (value == null || value.isJsonNull() || !wanted.equals(value.getAsString())) return false;
        }
        return true;
    }

    private Reply writeObjects(Account account, String objectName, byte[] body) {
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray written = request.getAsJsonArray("objects");
        if (written == null) return error(400, "noObjects", "objects is required");
        JsonArray stored = account.objects.computeIfAbsent(objectName, k -> new JsonArray());
        for (JsonElement element : written) {
            JsonObject entry = element.getAsJsonObject();
            if (!entry.has("data") || !entry.get("data").isJsonObject()) {
                return error(400, "noData", "Each object needs its data");
            }
            if (!entry.has("identity")) {
                JsonObject identity = new JsonObject();
                identity.addProperty("subscriberNumber", account.number);
                entry.add("identity", identity);
            }
            int existing = -1;
            for (int i = 0; i < stored.size(); i++) {
                if (stored.get(i).getAsJsonObject().get("identity").equals(entry.get("identity"))) existing = i;
            }
            if (existing >= 0) stored.set(existing, entry);
            else stored.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("objects", stored);
        reply.add("errors", new JsonArray());
        return new Reply(200, reply.toString());
    }

    /** The messages of one folder ("inbox" or "deleted"; both when none is named) and the mailbox's fill. */
    private Reply listMessages(Account account, String folder) {
        JsonArray list = new JsonArray();
        for (Message message : account.messages.values()) {
            if (folder == null || folder.equals(message.folder)) list.add(message.toJson());
        }
        JsonObject reply = new JsonObject();
        reply.add("messages", list);
        JsonObject quota = new JsonObject();
        quota.addProperty("used", account.messages.size());
        quota.addProperty("capacity", account.mailboxCapacity);
        reply.add("quota", quota);
        return new Reply(200, reply.toString());
    }

    /** Marks a message read or unread ("read"), or moves it between the inbox and the deleted folder ("folder"). */
    /** Forwards of voicemail made by the app: who forwarded which message to whom, in order. */
    public final List<JsonObject> forwards = new ArrayList<>();

    /**
     * Leaves a copy of the message (its audio after the cover note, when one is sent) in the inbox
     * of each recipient that has an account, from the forwarding subscriber; "private" copies
     * can't be forwarded again.
     */
    private synchronized Reply forwardMessage(String fromNumber, Message message, JsonObject request) {
        if (!request.has("to") || request.getAsJsonArray("to").size() == 0) return error(400, "noRecipients", "to names the recipients");
        boolean urgent = request.has("urgent") && request.get("urgent").getAsBoolean();
        byte[] coverNote = request.has("coverNote") ? java.util.Base64.getDecoder().decode(request.get("coverNote").getAsString()) : new byte[0];
        byte[] body = new byte[coverNote.length + message.body.length];
        System.arraycopy(coverNote, 0, body, 0, coverNote.length);
        System.arraycopy(message.body, 0, body, coverNote.length, message.body.length);
        JsonArray delivered = new JsonArray();
        JsonArray undelivered = new JsonArray();
        for (com.google.gson.JsonElement to : request.getAsJsonArray("to")) {
            String number = to.getAsString();
            Account recipient = accounts.get(number);
            if (recipient == null) {
                undelivered.add(number);
                continue;
            }
            Message copy = new Message(UUID.randomUUID().toString(), message.type, fromNumber, null, now(), message.duration, message.pages, body);
            copy.urgent = urgent;
            recipient.messages.put(copy.id, copy);
            delivered.add(number);
        }
        JsonObject record = request.deepCopy();
        record.addProperty("from", fromNumber);
        record.addProperty("message", message.id);
        forwards.add(record);
        JsonObject reply = new JsonObject();
        reply.add("delivered", delivered);
        reply.add("undelivered", undelivered);
        return new Reply(200, reply.toString());
    }

    private Reply updateMessage(Message message, JsonObject change) {
        if (change.has("folder")) {
            String folder = change.get("folder").getAsString();
            if (!folder.equals("inbox") && !folder.equals("deleted")) return error(400, "badFolder", folder);
            message.folder = folder;
        }
        if (change.has("read")) message.read = change.get("read").getAsBoolean();
        return new Reply(200, message.toJson().toString());
    }

    /** Body fields as the app sends them: OldPassword with Password or SecurityAddress, or PIN and OldPIN. */
    private static Reply contactList(Account account) {
        JsonArray list = new JsonArray();
        for (JsonObject contact : account.contacts.values()) list.add(contact.deepCopy());
        JsonObject reply = new JsonObject();
        reply.add("contacts", list);
        return new Reply(200, reply.toString());
    }

    /** A contact without a uid is added under a new one; one with a known uid replaces it. */
    private Reply saveContact(Account account, JsonObject contact) {
        if (!contact.has("uid") || contact.get("uid").isJsonNull()) {
            contact.addProperty("uid", String.valueOf(account.nextContactUid++));
        } else if (!account.contacts.containsKey(contact.get("uid").getAsString())) {
            return error(404, "unknownContact", contact.get("uid").getAsString());
        }
        account.contacts.put(contact.get("uid").getAsString(), contact);
        return new Reply(200, contact.toString());
    }

    static JsonObject newCallManager() {
        JsonObject settings = new JsonObject();
        settings.addProperty("profile", "DEFAULT");
        settings.addProperty("forwardingNumber", "");
        settings.addProperty("allowPriorityCallers", false);
        settings.addProperty("forwardOnNoAnswer", false);
        return settings;
    }

    /** The account's call groups with their members. */
    private Reply callGroups(Account account) {
        synchronized (account.callGroups) {
            JsonObject reply = new JsonObject();
            reply.add("groups", account.callGroups.deepCopy());
            return new Reply(200, reply.toString());
        }
    }

    /** Logs the subscriber in to or out of a group ({"group", "loggedIn"}), where the group allows it. */
    private Reply updateCallGroup(Account account, JsonObject change) {
        synchronized (account.callGroups) {
            String name = change.get("group").getAsString();
            for (JsonElement element : account.callGroups) {
                JsonObject group = element.getAsJsonObject();
                if (!group.get("name").getAsString().equals(name)) continue;
                if (!group.get("loginLogoutSupported").getAsBoolean()) return fieldError("loggedIn", "notSupported", null);
                boolean loggedIn = change.get("loggedIn").getAsBoolean();
                group.addProperty("loggedIn", loggedIn);
                for (JsonElement member : group.getAsJsonArray("members")) {
                    if (member.getAsJsonObject().get("directoryNumber").getAsString().equals(account.number)) {
                        member.getAsJsonObject().addProperty("loggedIn", loggedIn);
                    }
                }
                return new Reply(200, group.toString());
            }
            return error(404, "unknownGroup", name);
        }
    }

    /** Applies the fields the change names; a forwarding number must be digits (with a leading +). */
    private Reply updateCallManager(Account account, JsonObject change) {
        synchronized (account.callManager) {
            if (change.has("forwardingNumber")) {
                // The app sends the number as it shows it (spaces, dashes, brackets); the digits are kept.
                String number = change.get("forwardingNumber").getAsString().replaceAll("[ ()-]", "");
                if (!number.isEmpty() && !number.matches("\\+?[0-9]+")) return fieldError("forwardingNumber", "invalidValue", null);
                change.addProperty("forwardingNumber", number);
            }
            for (String key : change.keySet()) {
                if (account.callManager.has(key)) account.callManager.add(key, change.get(key));
            }
            return new Reply(200, account.callManager.toString());
        }
    }

    private Reply changePassword(Account account, JsonObject change) {
        if (change.has("PIN")) {
            String oldPin = change.getAsJsonObject("OldPIN").get("_").getAsString();
            String newPin = change.getAsJsonObject("PIN").get("_").getAsString();
            if (!oldPin.equals(account.pin)) return fieldError("OldPIN", "inconsistentValue", null);
            if (!newPin.matches("[0-9]+")) return fieldError("PIN", "invalidValue", null);
            if (newPin.matches("0+")) return fieldError("PIN", "invalidValueZeros", null);
            account.pin = newPin;
            return new Reply(200, "{}");
        }
        // A server of this version (before 9.6.10) changes the security address without the password.
        boolean passwordGiven = change.has("OldPassword") && !change.get("OldPassword").getAsString().isEmpty();
        if ((!change.has("SecurityAddress") || passwordGiven)
                && (!change.has("OldPassword") || !change.get("OldPassword").getAsString().equals(account.password))) {
            return fieldError("OldPassword", "inconsistentValue", null);
        }
        if (change.has("SecurityAddress")) {
            account.securityAddress = change.get("SecurityAddress").getAsString();
            return new Reply(200, "{}");
        }
        String password = change.get("Password").getAsString();
        if (password.matches("0+")) return fieldError("Password", "invalidValueZeros", null);
        if (password.contains(account.number)) return fieldError("Password", "invalidValue", "PasswordContainsTN");
        if (!password.matches(".*[0-9].*")) return fieldError("Password", "invalidValue", "PasswordMinDigits");
        account.password = password;
        account.passwordExpiry = 0;
        return new Reply(200, "{}");
    }

    private Reply providerList() {
        JsonArray list = new JsonArray();
        for (Provider provider : providers.values()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", provider.id);
            JsonObject name = new JsonObject();
            name.addProperty("default", provider.name);
            entry.add("name", name);
            entry.addProperty("region", provider.region);
            entry.addProperty("hidden", provider.hidden);
            list.add(entry);
        }
        return new Reply(200, list.toString());
    }

    private Reply brandingVersion(String id) {
        Provider provider = id == null ? null : providers.get(id);
        if (provider == null) return new Reply(200, "{\"error\":\"id not found\"}");
        return new Reply(200, "{\"rev\":" + provider.revision + "}");
    }

    private Reply branding(String id) {
        Provider provider = id == null ? null : providers.get(id);
        if (provider == null) return new Reply(200, "{\"error\":\"id not found\"}");
        return new Reply(200, provider.branding.toString());
    }

    /** A token for a user, by CommPortal or SIP credentials, good for the token lifetime. */
    private Reply issueToken(Map<String, String> form) {
        Account account = findAccount(form.get("username"));
        String password = form.get("password");
        if (account == null || !(account.password.equals(password) || sipPassword(account).equals(password))) {
            return error(401, "authRejected", "Unknown user or wrong password");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, new Token(account.number, now() + tokenLifetimeMillis));
        return new Reply(200, "{\"token\":\"" + token + "\",\"expiresIn\":" + tokenLifetimeMillis / 1000 + "}");
    }

    /** The SIP provisioning of the account the Bearer token or Basic credentials name. */
    private Reply ppsConfig(String authorization) {
        Account account = null;
        if (authorization != null && authorization.startsWith("Bearer ")) {
            Token token = tokens.get(authorization.substring("Bearer ".length()));
            if (token != null && token.expiresAtMillis > now()) account = accounts.get(token.number);
        } else if (authorization != null && authorization.startsWith("Basic ")) {
            String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
            Account candidate = findAccount(credentials[0]);
            if (candidate != null && credentials.length == 2 && candidate.password.equals(credentials[1])) account = candidate;
        }
        if (account == null) return error(401, "authRejected", "Token expired or unknown");
        JsonObject config = new JsonObject();
        config.addProperty("sipUsername", account.number);
        config.addProperty("sipPassword", sipPassword(account));
        config.addProperty("registrar", "127.0.0.1");
        // Chat is provisioned through CommPortal only for a chat domain; otherwise the user signs in to chat.
        if (chatDomain != null) {
            config.addProperty("imDomain", chatDomain);
            config.addProperty("imProvisioningMethod", "CommPortal");
        }
        config.addProperty("autoProvBgIm", true);
        config.addProperty("userCanSetPrimaryPhone", true);
        config.addProperty("ppsRefreshTime", 9045);
        return new Reply(200, config.toString());
    }

    private static String sipPassword(Account account) {
        return "sip-" + account.number;
    }

    private static Reply fieldError(String field, String type, String subtype) {
        JsonObject error = new JsonObject();
        error.addProperty("field", field);
        error.addProperty("type", type);
        if (subtype != null) error.addProperty("subtype", subtype);
        return new Reply(400, error.toString());
    }

    private static Reply error(int status, String error, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("message", message);
        return new Reply(status, body.toString());
    }

    private static String encrypt(byte[] key, String plaintext) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private static String cookie(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String part : header.split(";")) {
                String trimmed = part.trim();
                if (trimmed.startsWith("session=")) return trimmed.substring("session=".length());
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            values.put(key, value);
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // ---- SMS login codes and password reset (before login) ----

    /** The status SMS code requests are answered with: 200 sends the code (with the X-SAS header), else 400, 403, 429, 500. */
    public volatile int otpStatus = 200;
    /** The numbers SMS codes were sent to, in order. */
    public final List<String> otpNumbers = Collections.synchronizedList(new ArrayList<>());
    /** The last code sent by SMS to each number: what the phone receives. */
    public final Map<String, String> otpCodes = Collections.synchronizedMap(new HashMap<>());
    /** The numbers of the accounts a password reset message was sent for, in order. */
    public final List<String> passwordResets = Collections.synchronizedList(new ArrayList<>());

    private Reply otpRequest(Map<String, String> form) {
        int status = otpStatus;
        if (status != 200) return error(status, "otpRefused", "SMS code request refused");
        String number = form.get("number");
        otpNumbers.add(number);
        otpCodes.put(number, String.format("%06d", random.nextInt(1_000_000)));
        Reply reply = new Reply(200, "{}");
        reply.headers.put("X-SAS", "sas-" + number);
        return reply;
    }

    /**
     * Checks an SMS code, sent with the SAS header its request gave: the right code (once) answers the
     * login details of the account the number (E.164, without "+") belongs to; a wrong one 403.
     */
    private Reply otpVerify(Map<String, String> form, String sas) {
        String number = String.valueOf(form.get("number"));
        String code = otpCodes.get(number);
        if (code == null || !code.equals(form.get("code")) || !("sas-" + number).equals(sas)) {
            return error(403, "incorrectCode", "Wrong validation code");
        }
        for (Account account : accounts.values()) {
            if (number.endsWith(account.number.replaceFirst("^0+", ""))) {
                otpCodes.remove(number);
                JsonObject details = new JsonObject();
                details.addProperty("subscriberNumber", account.number);
                details.addProperty("password", account.password);
                return new Reply(200, details.toString());
            }
        }
        return error(404, "unknownUser", "No such subscriber");
    }

    /** A reset message goes to the account's security address, by number or email; 404 for an unknown user. */
    private Reply passwordReset(Map<String, String> form) {
        Account account = findAccount(form.get("username"));
        if (account == null) return error(404, "unknownUser", "No such subscriber");
        passwordResets.add(account.number);
        return new Reply(200, "{}");
    }

    // ---- click-to-dial ----

    /**
     * A click-to-dial call: the server rings the subscriber's phone (source), then the number called
     * (target), and joins them. status is the app's CTD status code: 2 ringing the source, 5 ringing
     * the target, 8 connected, 9 ended.
     */
    public static final class CtdCall {
        public final String id;
        public final String number;
        public final String source;
        public final String target;
        public volatile int status = 2;

        CtdCall(String id, String number, String source, String target) {
            this.id = id;
            this.number = number;
            this.source = source;
            this.target = target;
        }

        String toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("callId", id);
            json.addProperty("status", status);
            return json.toString();
        }
    }

    private final Map<String, CtdCall> ctdCalls = new LinkedHashMap<>();

    private Reply startCtdCall(Account account, JsonObject request) {
        String source = request.has("source") ? request.get("source").getAsString() : null;
        String target = request.has("target") ? request.get("target").getAsString() : null;
        CtdCall call = new CtdCall(UUID.randomUUID().toString(), account.number, source, target);
        ctdCalls.put(call.id, call);
        return new Reply(200, call.toJson());
    }

    /** The account's last click-to-dial call, null when it has placed none. */
    public synchronized CtdCall ctdCall(String number) {
        CtdCall last = null;
        for (CtdCall call : ctdCalls.values()) {
            if (call.number.equals(number)) last = call;
        }
        return last;
    }

    /** The phone the account's click-to-dial call rings answers: the subscriber's own (the server then rings the target), then the target's (the two are joined). */
    public synchronized void ctdAnswer(String number) {
        CtdCall call = ctdCall(number);
        if (call.status == 2) call.status = 5;
        else if (call.status == 5) call.status = 8;
    }

    // ---- the account's calls (call jump) ----

    /** Puts a call in progress on the subscriber's account, on any of their devices, given as the JSON the server sends (see Account.calls). */
    public void addCall(String number, String callJson) {
        Account account = account(number);
        synchronized (account.calls) {
            account.calls.add(JsonParser.parseString(callJson));
        }
    }

    /** The account's calls in progress ({"calls": [...]}). */
    private static Reply accountCalls(Account account) {
        synchronized (account.calls) {
            JsonObject reply = new JsonObject();
            reply.add("calls", account.calls.deepCopy());
            return new Reply(200, reply.toString());
        }
    }
}

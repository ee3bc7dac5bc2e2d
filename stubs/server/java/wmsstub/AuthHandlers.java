/*
 * Stand-in for the WMS backend that can't be had here: sign-in and home screen (E1-E10):
 * login (password, LDAP, SMS code step = code 17), SMS gateway stand-in, token check, logout,
 * user name, warehouse list, app update check and APK download, second-user check.
 */
package wmsstub;

import wmsstub.Db.Row;
import wmsstub.WmsStubServer.Fail;
import wmsstub.WmsStubServer.Reply;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static wmsstub.WmsStubServer.map;

final class AuthHandlers {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthHandlers() {
    }

    static void register(WmsStubServer s) {
        s.on("rest/auth/login", AuthHandlers::login);
        s.on("rest/auth/loginStatus", AuthHandlers::loginStatus);
        s.on("api/rest/verification/send", AuthHandlers::sendCode);
        s.on("rest/auth/logout", AuthHandlers::logout);
        s.on("wms/rf/login/getWarehouseList/", AuthHandlers::warehouses);
        s.on("rest/cbt/ttx_user/", AuthHandlers::userDetail);
        s.on("wms/rf/apk/download/", AuthHandlers::apkCheck);
        s.on("mongo/file/download/apk/", AuthHandlers::apkFile);
        s.on("RfLoginPage.html", AuthHandlers::loginPage);
        s.on("wms/rf/login/checkUserForSecond", AuthHandlers::checkSecondUser);
        QuickFind.register(s);
    }

    /** E1: UserEntity {code:int, msg, session}; code 17 asks for the SMS code (data = masked phone). */
    static Object login(Req r) throws Exception {
        String name = r.s("username", "user");
        String pw = r.s("password");
        if (name == null || pw == null) return userReply(1, "user name and password are required", null, null);
        Row u = r.db.one("SELECT * FROM ttx_user WHERE code = ? AND active = 1", name);
        boolean ldap = "ldap".equalsIgnoreCase(r.s("authType"));
        if (u == null) return userReply(1, "user or password is wrong", null, null);
        if (ldap && !"ldap".equals(u.s("authSource"))) return userReply(1, "user " + name + " is not in the directory", null, null);
        if (!ldap && "ldap".equals(u.s("authSource"))) return userReply(1, "user " + name + " signs in through the directory (LDAP)", null, null);
        if (!passwordMatches(u.s("password"), pw, "1".equals(r.s("encryption")))) return userReply(1, "user or password is wrong", null, null);
        if (u.i("smsRequired") == 1) {
            String code = Req.str(r.xParams(), "_verity_code");
            if (code == null) return userReply(17, "a verification code sent by SMS is needed", null, maskPhone(u.s("phone")));
            Row sms = r.db.one("SELECT id, code FROM sms_code s WHERE s.user = ? AND used = 0 ORDER BY id DESC LIMIT 1", name);
            if (sms == null || !sms.s("code").equals(code)) return userReply(18, "verification code is wrong", null, null);
            r.db.x("UPDATE sms_code SET used = 1 WHERE id = ?", sms.i("id"));
        }
        r.db.x("UPDATE nc_verification SET usedBy = ? WHERE sessionId = ? AND token = ?", name, r.s("sessionId"), r.s("token"));
        String token = UUID.randomUUID().toString().replace("-", "");
        String client = cookie(r.header("Cookie"), "_device_id");
        String db = r.s("customer");
        r.db.x("INSERT INTO auth_session (token, user, client, db, created) VALUES (?, ?, ?, ?, ?)", token, name,
                client == null ? "rf-handheld" : client, db == null ? "wms" : db, new Timestamp(System.currentTimeMillis()));
        Map<String, Object> session = map("user", name, "token", token, "client", client == null ? "rf-handheld" : client,
                "db", db == null ? "wms" : db, "port", String.valueOf(r.srv.port()), "ssoLogin", false, "isSystemInstance", false,
                "params", map());
        return userReply(0, "success", session, null);
    }

    private static Reply userReply(int code, String msg, Map<String, Object> session, Object data) {
        Map<String, Object> m = map("code", code, "msg", msg);
        if (session != null) m.put("session", session);
        if (data != null) m.put("data", data);
        return Reply.bare(m);
    }

    /** The password as typed, or its MD5 hex when the request says encryption=1 (as the sign-in screen sends it). */
    static boolean passwordMatches(String stored, String given, boolean md5) throws Exception {
        if (stored == null || given == null) return false;
        if (!md5) return stored.equals(given);
        byte[] b = stored.getBytes(StandardCharsets.UTF_8);
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(b)).equalsIgnoreCase(given);
    }

    private static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static String cookie(String header, String name) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return Req.blank(kv[1]);
        }
        return null;
    }

    /** E2: bare map, code "0" while the token is active for the user. */
    static Object loginStatus(Req r) throws SQLException {
        String token = r.header("X-Token"), user = r.header("X-user");
        Row s = token == null ? null : r.db.one("SELECT * FROM auth_session WHERE token = ? AND active = 1", token);
        if (s == null || (user != null && !user.equals(s.s("user")))) return Reply.bare(map("code", "401", "msg", "token expired"));
        return Reply.bare(map("code", "0", "msg", "success", "user", s.s("user"), "db", s.s("db")));
    }

    /** E3: the SMS gateway stand-in keeps the code in sms_code (see WmsStubServer.lastSmsCode). */
    static Object sendCode(Req r) throws SQLException {
        String user = Req.blank(r.header("X-user"));
        if (user == null) user = r.s("username", "user");
        Row u = user == null ? null : r.db.one("SELECT * FROM ttx_user WHERE code = ?", user);
        if (u == null) throw new Fail("user not found: " + user);
        if (u.s("phone") == null) throw new Fail("user " + user + " has no phone number");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.db.x("INSERT INTO sms_code (user, code) VALUES (?, ?)", user, code);
        return maskPhone(u.s("phone"));
    }

    /** E4: ends the session of the token (or all of the user's sessions). */
    static Object logout(Req r) throws SQLException {
        String token = r.header("X-Token");
        int n = token != null ? r.db.x("UPDATE auth_session SET active = 0 WHERE token = ?", token) : 0;
        if (n == 0 && r.user() != null) n = r.db.x("UPDATE auth_session a SET active = 0 WHERE a.user = ? AND active = 1", r.user());
        return map("closedSessions", n);
    }

    /** E5: bare list of the user's warehouses ([] when the user has none). */
    static Object warehouses(Req r) throws SQLException {
        String user = r.rest;
        if (r.db.one("SELECT code FROM ttx_user WHERE code = ?", user) == null) throw new Fail("user not found: " + user);
        List<Row> rows = r.db.q("SELECT w.code, w.name, r.isDefault = 1 isDefault FROM ttx_data_right r JOIN warehouse w ON w.code = r.value1"
                + " WHERE r.tid = 'warehouse' AND r.user = ? ORDER BY r.isDefault DESC, w.code", user);
        return Reply.bare(rows);
    }

    /** E6: bare user detail {code, name}. */
    static Object userDetail(Req r) throws SQLException {
        Row u = r.db.one("SELECT code, name, phone, authSource FROM ttx_user WHERE code = ?", r.rest);
        if (u == null) throw new Fail("user not found: " + r.rest);
        u.put("phone", maskPhone(u.s("phone")));
        return Reply.bare(u);
    }

    /** E7: raw text, the file name of the newest build above the given versionCode, or empty. */
    static Object apkCheck(Req r) throws SQLException {
        int version;
        try {
            version = Integer.parseInt(r.rest.trim());
        } catch (NumberFormatException e) {
            throw new Fail("bad versionCode: " + r.rest);
        }
        Object name = r.db.val("SELECT fileName FROM apk_version WHERE versionCode > ? ORDER BY versionCode DESC LIMIT 1", version);
        return Reply.text(name == null ? "" : name.toString());
    }

    /** E8: the bytes of a registered APK; HTTP 404 when the file isn't there. */
    static Object apkFile(Req r) throws SQLException {
        try (var ps = r.db.c.prepareStatement("SELECT content FROM apk_version WHERE fileName = ?")) {
            ps.setString(1, r.rest);
            try (var rs = ps.executeQuery()) {
                Blob b = rs.next() ? rs.getBlob(1) : null;
                if (b == null) return WmsStubServer.envelope(404, "404", true, "no such file: " + r.rest, null);
                return Reply.bytes("application/vnd.android.package-archive", b.getBytes(1, (int) b.length()));
            }
        }
    }

    /** E9: the web sign-in page the app would show in a WebView; it hands out a new session id and token. */
    static Object loginPage(Req r) throws SQLException {
        String sessionId = UUID.randomUUID().toString(), ncToken = UUID.randomUUID().toString().replace("-", "");
        r.db.x("INSERT INTO nc_verification (sessionId, token) VALUES (?, ?)", sessionId, ncToken);
        List<String> wh = new ArrayList<>();
        for (Row w : r.db.q("SELECT name FROM warehouse ORDER BY code")) wh.add(w.s("name"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>RF sign-in</title></head><body>"
                + "<h3>RF sign-in</h3><p>Warehouses: " + String.join(", ", wh) + "</p>"
                + "<form method=\"post\" action=\"rest/auth/login\"><input name=\"username\"><input name=\"password\" type=\"password\">"
                + "<input type=\"hidden\" name=\"scene\" value=\"ic_login\"><button>OK</button></form>"
                // In the app's WebView the page reports the verification done through the bridge.
                + "<script>document.forms[0].onsubmit = function () { if (window.js2JavaInterface) { js2JavaInterface.onVerified('" + sessionId + "', '" + ncToken + "'); return false; } };</script>"
                + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** E10: a second (supervisor) user, different from the session user, with the right password. */
    static Object checkSecondUser(Req r) throws Exception {
        String user = r.need("user", "user can't be empty");
        if (user.equals(r.user()) && r.header("X-user") != null) throw new Fail("cannot be the current user");
        Row u = r.db.one("SELECT * FROM ttx_user WHERE code = ? AND active = 1", user);
        if (u == null || !passwordMatches(u.s("password"), r.s("password"), "1".equals(r.s("encryption")))) throw new Fail("user or password is wrong");
        return map("user", user, "name", u.s("name"));
    }
}

/*
 * Stand-in for the image object stores that the image server config (E88) can name and that can't
 * be had here, as their SDKs call them when the settings point at this server:
 * - Aliyun OSS: the STS service (oss/sts) hands out temporary keys; PutObject arrives path-style on
 *   the IP endpoint (PUT /{bucket}/{key}) and is checked against the keys handed out (V1 signature,
 *   security token, expiry).
 * - Qiniu: the upload-token service (oss/qiniu/uptoken, {"uptoken": ...}) signs a put policy for the
 *   bucket; the form upload (POST to the upload host's root: token, key, file) is checked against the
 *   token's signature, scope and deadline.
 * Stored objects go to oss_object; the backend's own store ("cbt-oss") is MiscHandlers' upload.
 */
package wmsstub;

import com.google.gson.JsonObject;
import wmsstub.Db.Row;
import wmsstub.WmsStubServer.Reply;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static wmsstub.WmsStubServer.map;

final class OssHandlers {
    /** The bucket the stores keep item images in (the image server config's bucket). */
    static final String BUCKET = "item-images";
    private static final long STS_MILLIS = 15 * 60 * 1000L, TOKEN_SECONDS = 3600;
    private static final SecureRandom RANDOM = new SecureRandom();

    private OssHandlers() {
    }

    static void register(WmsStubServer s) {
        s.on("oss/sts", OssHandlers::sts);
        s.on("oss/qiniu/uptoken", OssHandlers::qiniuToken);
        s.on(BUCKET + "/", OssHandlers::putObject);
        s.on("", OssHandlers::qiniuUpload);
    }

    /** Bare {AccessKeyId, AccessKeySecret, SecurityToken, Expiration}, valid for 15 minutes. */
    static Object sts(Req r) throws SQLException {
        String id = "STS." + random(8), secret = random(15), token = random(24);
        long expires = System.currentTimeMillis() + STS_MILLIS;
        r.db.x("INSERT INTO oss_key (store, accessKeyId, secret, token, expires) VALUES ('aliyun', ?, ?, ?, ?)", id, secret, token, expires);
        return Reply.bare(map("AccessKeyId", id, "AccessKeySecret", secret, "SecurityToken", token,
                "Expiration", java.time.Instant.ofEpochMilli(expires).toString()));
    }

    /** PUT /{bucket}/{key}: "Authorization: OSS id:signature" over the V1 string to sign. */
    static Object putObject(Req r) throws Exception {
        // Any method other than PUT gets 405 here, whereas OSS also serves GET, HEAD and DELETE on
        // the same object path.
        if (!"PUT".equals(r.method)) return ossError(405, "MethodNotAllowed", "only PutObject is served");
        String auth = r.header("Authorization");
        // Only the header form of the V1 signature is accepted; OSS also takes signed URLs that
        // carry the signature in the query string, and this stub refuses them.
        if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")) return ossError(403, "AccessDenied", "no OSS signature");
        String id = auth.substring(4, auth.lastIndexOf(':')), signature = auth.substring(auth.lastIndexOf(':') + 1);
        Row key = r.db.one("SELECT * FROM oss_key WHERE store = 'aliyun' AND accessKeyId = ?", id);
        if (key == null) return ossError(403, "InvalidAccessKeyId", "unknown access key " + id);
        if (((Number) key.any("expires")).longValue() < System.currentTimeMillis()) return ossError(403, "SecurityTokenExpired", "the STS keys have expired");
        if (!key.s("token").equals(r.header("x-oss-security-token"))) return ossError(403, "InvalidSecurityToken", "wrong security token");
        TreeMap<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : r.ex.getRequestHeaders().entrySet()) {
            if (h.getKey() != null && h.getKey().toLowerCase().startsWith("x-oss-")) ossHeaders.put(h.getKey().toLowerCase(), h.getValue().get(0).trim());
        }
        StringBuilder toSign = new StringBuilder(r.method).append('\n')
                .append(nz(r.header("Content-MD5"))).append('\n').append(nz(r.header("Content-Type"))).append('\n')
                .append(nz(r.header("Date"))).append('\n');
        ossHeaders.forEach((k, v) -> toSign.append(k).append(':').append(v).append('\n'));
        // The signed resource ends at /bucket/key; OSS V1 also appends listed query sub-resources
        // such as acl or partNumber, which are never added here.
        toSign.append('/').append(BUCKET).append('/').append(r.rest);
        if (!Base64.getEncoder().encodeToString(hmac("HmacSHA1", key.s("secret"), toSign.toString())).equals(signature)) {
            return ossError(403, "SignatureDoesNotMatch", "the request signature does not match");
        }
        String etag = store(r, "aliyun", r.rest, r.rest.substring(r.rest.lastIndexOf('/') + 1), r.raw);
        Reply ok = new Reply(200, "application/xml", new byte[0]);
        ok.headers.put("ETag", "\"" + etag + "\"");
        ok.headers.put("x-oss-request-id", random(12));
        return ok;
    }

    /** Bare {"uptoken": "ak:sign:policy"}, the put policy scoped to the bucket for an hour. */
    static Object qiniuToken(Req r) throws Exception {
        String ak = random(10), sk = random(20);
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        r.db.x("INSERT INTO oss_key (store, accessKeyId, secret, expires) VALUES ('qiniu', ?, ?, ?)", ak, sk, deadline * 1000);
        String policy = b64url(WmsStubServer.GSON.toJson(map("scope", BUCKET, "deadline", deadline)).getBytes(StandardCharsets.UTF_8));
        return Reply.bare(map("uptoken", ak + ":" + b64url(hmac("HmacSHA1", sk, policy)) + ":" + policy));
    }

    /** Form upload: token, key and the file part; answers {key, hash} as the upload host does. */
    static Object qiniuUpload(Req r) throws Exception {
        String[] token = r.s("token") == null ? new String[0] : r.s("token").split(":");
        if (token.length != 3) return qiniuError(401, "bad token");
        Row key = r.db.one("SELECT * FROM oss_key WHERE store = 'qiniu' AND accessKeyId = ?", token[0]);
        if (key == null || !b64url(hmac("HmacSHA1", key.s("secret"), token[2])).equals(token[1])) return qiniuError(401, "bad token");
        JsonObject policy = Req.json(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() * 1000 < System.currentTimeMillis()) return qiniuError(401, "expired token");
        // Only the bucket part of the scope is compared, so a scope of bucket:key does not tie the
        // upload to that key as Qiniu does.
        if (!policy.get("scope").getAsString().split(":")[0].equals(BUCKET)) return qiniuError(401, "scope doesn't match");
        List<Req.Part> files = new ArrayList<>();
        for (Req.Part p : r.files) if ("file".equals(p.name)) files.add(p);
        if (files.isEmpty()) return qiniuError(400, "file is empty");
        String objectKey = r.s("key") != null ? r.s("key") : files.get(0).fileName;
        // The hash is the uppercase hex MD5 of the data, not the Qiniu etag hash that the real
        // upload host returns.
        String hash = store(r, "qiniu", objectKey, files.get(0).fileName, files.get(0).data);
        Reply ok = Reply.bare(map("key", objectKey, "hash", hash));
        ok.headers.put("X-Reqid", random(12));
        return ok;
    }

    /** Keeps the object (replacing one under the same key); returns its MD5 as hex. */
    private static String store(Req r, String store, String objectKey, String fileName, byte[] data) throws Exception {
        r.db.x("DELETE FROM oss_object WHERE store = ? AND bucket = ? AND objectKey = ?", store, BUCKET, objectKey);
        r.db.x("INSERT INTO oss_object (store, bucket, objectKey, fileName, content) VALUES (?, ?, ?, ?, ?)", store, BUCKET, objectKey, fileName, data);
        return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data));
    }

    private static Reply ossError(int status, String code, String message) {
        // The error body holds only Code and Message; OSS also puts RequestId and HostId in it.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message></Error>";
        Reply reply = new Reply(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        reply.headers.put("x-oss-request-id", random(12));
        return reply;
    }

    private static Reply qiniuError(int status, String error) {
        Reply reply = new Reply(status, "application/json", WmsStubServer.GSON.toJson(map("error", error)).getBytes(StandardCharsets.UTF_8));
        reply.headers.put("X-Reqid", random(12));
        return reply;
    }

    private static byte[] hmac(String algorithm, String secret, String text) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), algorithm));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String b64url(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}

/*
 * Accepts a TLS hostname only when it equals one of the entries in the app's hosts string-array
 * resource. That array is read once, at construction, through WmsApplication.instance.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.global.WmsApplication;

/**
 * 使用服务器域名的白名单
 */
public class WhitelistHostnameVerifier implements HostnameVerifier {

    public final String[] hosts;

    public WhitelistHostnameVerifier() {
        hosts = WmsApplication.instance.getResources().getStringArray(R.array.hosts);
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        // An empty or null list rejects every host. Matching is exact and case-sensitive, with no
        // wildcard or subdomain handling.
        if (hosts == null || hosts.length == 0) return false;
        for (String host : hosts) {
            if (host != null && host.equals(s)) return true;
        }
        return false;
    }
}

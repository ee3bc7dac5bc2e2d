/*
 * Carries a login reply as an int code, a message and a Session. Session holds client, db, port,
 * token and user strings, system-instance and SSO flags, and a SessionParams. All values move only
 * through plain accessors.
 */
package fenladex.xwms.hd.entity;

import unnamed.BaseEntity;

/**
 * 用户信息Entity
 *
 */
public class UserEntity extends BaseEntity {

	/**
	 * The explicit 0 equals the int default, so a reply with no code set reads as 0.
	 */
	private int code = 0;
	private String msg;
	private Session session;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public Session getSession() {
		return session;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	public static class Session {
		
		private String client;
		private String db;
		private boolean isSystemInstance;
		private SessionParams params;
		private String port;
		private boolean ssoLogin;
		private String token;
		private String user;

		/**
		 * SessionParams declares no fields or methods, so an instance holds no data.
		 */
		public static class SessionParams {
		}

		public String getClient() {
			return client;
		}

		public String getDb() {
			return db;
		}

		public SessionParams getParams() {
			return params;
		}

		public String getPort() {
			return port;
		}

		public String getToken() {
			return token;
		}

		public String getUser() {
			return user;
		}

		/**
		 * For the boolean field isSystemInstance the is prefix is added in front of the field
		 * name, giving the accessor names isIsSystemInstance and setIsSystemInstance.
		 */
		public boolean isIsSystemInstance() {
			return isSystemInstance;
		}

		public boolean isSsoLogin() {
			return ssoLogin;
		}

		public void setClient(String client) {
			this.client = client;
		}

		public void setDb(String db) {
			this.db = db;
		}

		public void setIsSystemInstance(boolean isSystemInstance) {
			this.isSystemInstance = isSystemInstance;
		}

		public void setParams(SessionParams params) {
			this.params = params;
		}

		public void setPort(String port) {
			this.port = port;
		}

		public void setSsoLogin(boolean ssoLogin) {
			this.ssoLogin = ssoLogin;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public void setUser(String user) {
			this.user = user;
		}
	}
}

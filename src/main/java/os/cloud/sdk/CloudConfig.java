/*
 * Holds what an SDK client needs to reach the platform: its address, the access secret, the
 * platform's RSA public key, the caller's RSA private key, an optional proxy, and connect and read
 * timeouts and a token lifetime that default to 10000 ms, 30000 ms and 60 minutes. It is a plain
 * mutable bean with one getter and setter per field. The tests take it from PlatformStub or copy
 * it through a fastjson round trip, which relies on those getter and setter pairs.
 */
package os.cloud.sdk;

/**
 * 平台 SDK 基础配置
 * 
 *
 */
public class CloudConfig {
	/** 平台地址，如 http://127.0.0.1:8080 */
	private String host;
	/** 接入密钥，作为 Content-Code 头发送 */
	private String secret;
	/** 平台 RSA 公钥 */
	private String publicKey;
	/** 接入方 RSA 私钥 */
	private String privateKey;
	/** 是否使用代理 */
	private boolean proxy;
	/** 代理类型：HTTP 或 SOCKS */
	private String proxyType;
	/** 代理主机 */
	private String proxyHost;
	/** 代理端口 */
	private int proxyPort;
	/** 连接超时（毫秒） */
	private int connectTimeout = 10000;
	/** 读取超时（毫秒） */
	private int readTimeout = 30000;
	/** Token 有效期（分钟） */
	private int tokenExpire = 60;

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getSecret() {
		return secret;
	}

	/**
	 * CloudManagerTest expects the CloudManager constructor to throw IllegalArgumentException when
	 * the secret is only whitespace, and likewise for a null public key or an empty private key.
	 */
	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public String getPrivateKey() {
		return privateKey;
	}

	/**
	 * PlatformStub fills both keys as Base64 of the key's standard encoding, X.509 for the public
	 * key and PKCS#8 for the private key, which is the form SecureRsa parses.
	 */
	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

	public boolean isProxy() {
		return proxy;
	}

	public void setProxy(boolean proxy) {
		this.proxy = proxy;
	}

	public String getProxyType() {
		return proxyType;
	}

	public void setProxyType(String proxyType) {
		this.proxyType = proxyType;
	}

	public String getProxyHost() {
		return proxyHost;
	}

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	public int getTokenExpire() {
		return tokenExpire;
	}

	public void setTokenExpire(int tokenExpire) {
		this.tokenExpire = tokenExpire;
	}
}

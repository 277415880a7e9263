/*
 * Validates a CloudConfig and owns one token, secure and request kit, each holding a back
 * reference to this manager so it can reach the config and the other kits. RequestKit encrypts
 * outgoing bodies with SecureKit and, in request, gets a token from TokenKit, which in turn posts
 * through RequestKit. Service objects are built on first use and then reused for the manager's
 * lifetime.
 */
package os.cloud.sdk;

import os.cloud.sdk.kit.Response;
import os.cloud.sdk.kit.Utils;
import os.cloud.sdk.kit.impl.RequestKit;
import os.cloud.sdk.kit.impl.SecureKit;
import os.cloud.sdk.kit.impl.TokenKit;
import os.cloud.sdk.service.AiService;
import os.cloud.sdk.service.DeviceService;
import os.cloud.sdk.service.PatternService;
import os.cloud.sdk.service.ScannerService;
import os.cloud.sdk.service.impl.AiServiceImpl;
import os.cloud.sdk.service.impl.DeviceServiceImpl;
import os.cloud.sdk.service.impl.PatternServiceImpl;
import os.cloud.sdk.service.impl.ScannerServiceImpl;

/**
 * 平台 SDK 管理器
 * 
 *
 */
public class CloudManager {
	/** 基础配置 */
	private final CloudConfig config;
	/** Token 密钥套件 */
	private final TokenKit tokenKit;
	/** 安全密钥套件 */
	private final SecureKit secureKit;
	/** 请求密钥套件 */
	private final RequestKit requestKit;

	/**
	 * Rejects a null config, or a blank secret, public key or private key, with
	 * IllegalArgumentException before any kit is built.
	 */
	public CloudManager(CloudConfig config) {
		if (null == config) {
			throw new IllegalArgumentException("Cloud config must not be null");
		}
		if (Utils.isBlank(config.getSecret())) {
			throw new IllegalArgumentException("Cloud config missing secret property");
		}
		if (Utils.isBlank(config.getPublicKey())) {
			throw new IllegalArgumentException("Cloud config missing public key property");
		}
		if (Utils.isBlank(config.getPrivateKey())) {
			throw new IllegalArgumentException("Cloud config missing private key property");
		}
		// Config is assigned before the kits receive this half-built manager; their constructors
		// only store the reference, so later reads of the config find it set.
		this.config = config;
		// 初始化工具套件
		this.tokenKit = new TokenKit(this);
		this.secureKit = new SecureKit(this);
		this.requestKit = new RequestKit(this);
	}

	/**
	 * 获取基础配置
	 * 
	 * @return 返回基础配置
	 */
	public CloudConfig getConfig() {
		return config;
	}

	/**
	 * 获取 Token 密钥套件
	 * 
	 * @return 返回密钥套件
	 */
	public TokenKit getTokenKit() {
		return tokenKit;
	}

	/**
	 * 获取安全密钥套件
	 * 
	 * @return 返回密钥套件
	 */
	public SecureKit getSecureKit() {
		return secureKit;
	}

	/**
	 * 获取请求密钥套件
	 * 
	 * @return 返回密钥套件
	 */
	public RequestKit getRequestKit() {
		return requestKit;
	}

	/**
	 * 解密报文内容
	 * 
	 * @param body 报文内容
	 * @return 返回解密后代报文
	 */
	public Response<String> decrypt(String body) {
		// Expects a JSON body with data, sign and pass fields and returns the opened payload
		// re-serialized as a JSON string, or a failure Response.
		return secureKit.decrypt(body);
	}

	/** AI 服务缓存对象 */
	private volatile AiService aiService;

	/**
	 * 获取 AI 服务
	 * 
	 * @return 返回 AI 服务
	 */
	public AiService getAiService() {
		// Double-checked locking on a volatile field means at most one instance is created even
		// when threads race, and there is no locking once it is set. The other service getters
		// repeat this and share this manager's monitor.
		if (null == aiService) {
			synchronized (this) {
				if (null == aiService) {
					aiService = new AiServiceImpl(this);
				}
			}
		}
		return aiService;
	}

	/** 设备服务缓存对象 */
	private volatile DeviceService deviceService;

	/**
	 * 获取设备服务
	 * 
	 * @return 返回设备服务
	 */
	public DeviceService getDeviceService() {
		if (null == deviceService) {
			synchronized (this) {
				if (null == deviceService) {
					deviceService = new DeviceServiceImpl(this);
				}
			}
		}
		return deviceService;
	}

	/** 版心服务缓存对象 */
	private volatile PatternService patternService;

	/**
	 * 获取版心服务
	 * 
	 * @return 返回版心服务
	 */
	public PatternService getPatternService() {
		if (null == patternService) {
			synchronized (this) {
				if (null == patternService) {
					patternService = new PatternServiceImpl(this);
				}
			}
		}
		return patternService;
	}

	/** 扫描服务缓存对象 */
	private volatile ScannerService scannerService;

	/**
	 * 获取扫描服务
	 * 
	 * @return 返回扫描服务
	 */
	public ScannerService getScannerService() {
		if (null == scannerService) {
			synchronized (this) {
				if (null == scannerService) {
					scannerService = new ScannerServiceImpl(this);
				}
			}
		}
		return scannerService;
	}
}

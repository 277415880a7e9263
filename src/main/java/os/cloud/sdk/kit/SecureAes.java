package os.cloud.sdk.kit;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 套件
 * 
 *
 */
public class SecureAes {

	/** 密钥类型 */
	private static final String NAME = "AES";
	/** 字符集 */
	private static final String CHARSET = "UTF-8";
	/** 填充方式 */
	private static final String PADDING = "AES/CBC/PKCS5Padding";

	/**
	 * 基本验证
	 * 
	 * @param val 验证值
	 * @param key 密钥
	 * @throws Exception 验证异常
	 */
	private static void valid(String val, String key) throws Exception {
		if (null == val || val.trim().length() == 0) {
			throw new Exception("val must not be blank");
		}
		if (null == key || key.trim().length() == 0) {
			throw new Exception("key must not be blank");
		}
		if (key.trim().length() != 32) {
			throw new Exception("key format error");
		}
	}

	/**
	 * 创建密钥
	 * 
	 * @return 返回密钥
	 */
	public static String createKey() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * AES 加密操作
	 * 
	 * @param val 加密内容
	 * @param key 密钥
	 * @return 返回加密密文
	 * @throws Exception 加密异常
	 */
	public static String encrypt(String val, String key) throws Exception {
		valid(val, key);
		// 获取向量
		String vector = key.substring(16);
		// 获取密码
		key = key.substring(0, 16);
		// 获取 Cipher
		Cipher cipher = Cipher.getInstance(PADDING);
		// 获取密钥
		byte[] raw = key.getBytes();
		SecretKeySpec skeySpec = new SecretKeySpec(raw, NAME);
		IvParameterSpec iv = new IvParameterSpec(vector.getBytes());
		// 初如化
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
		// 加密执行
		byte[] encrypted = cipher.doFinal(val.getBytes(CHARSET));
		// 返回密文
		return Base64.encode(encrypted);
	}

	/**
	 * AES 解密操作
	 * 
	 * @param val 加密内容
	 * @param key 密钥
	 * @return 返回解密明文
	 * @throws Exception 解密异常
	 */
	public static String decrypt(String val, String key) throws Exception {
		valid(val, key);
		// 获取向量
		String vector = key.substring(16);
		// 获取密码
		key = key.substring(0, 16);
		// 获取 Cipher
		Cipher cipher = Cipher.getInstance(PADDING);
		// 获取密钥
		byte[] raw = key.getBytes();
		SecretKeySpec skeySpec = new SecretKeySpec(raw, NAME);
		IvParameterSpec iv = new IvParameterSpec(vector.getBytes());
		// 初如化
		cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
		// 解密执行
		byte[] encrypted = Base64.decode(val);
		// 执行解密
		byte[] original = cipher.doFinal(encrypted);
		// 返回明文
		return new String(original, CHARSET);
	}

	public static void main(String[] args) throws Exception {
		String key = SecureAes.createKey();
		String val = "AES加密测试";
		System.out.println(SecureAes.encrypt(val, key));
		System.out.println(SecureAes.decrypt(SecureAes.encrypt(val, key), key));
	}
}

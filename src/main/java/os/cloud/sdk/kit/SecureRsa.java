package os.cloud.sdk.kit;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 套件，公钥为 X.509、私钥为 PKCS#8 编码的 Base64 文本
 * 
 *
 */
public class SecureRsa {

	/** 密钥类型 */
	private static final String NAME = "RSA";
	/** 签名算法 */
	private static final String SIGNATURE = "SHA256withRSA";
	/** 填充方式 */
	private static final String PADDING = "RSA/ECB/PKCS1Padding";
	/** 字符集 */
	private static final String CHARSET = "UTF-8";

	private static PublicKey publicKey(String key) throws Exception {
		return KeyFactory.getInstance(NAME).generatePublic(new X509EncodedKeySpec(Base64.decode(key)));
	}

	private static PrivateKey privateKey(String key) throws Exception {
		return KeyFactory.getInstance(NAME).generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key)));
	}

	/**
	 * 私钥签名
	 * 
	 * @param data       签名内容
	 * @param privateKey 私钥
	 * @return 返回签名
	 * @throws Exception 签名异常
	 */
	public static String sign(String data, String privateKey) throws Exception {
		Signature signature = Signature.getInstance(SIGNATURE);
		signature.initSign(privateKey(privateKey));
		signature.update(data.getBytes(CHARSET));
		return Base64.encode(signature.sign());
	}

	/**
	 * 公钥验签
	 * 
	 * @param data      签名内容
	 * @param publicKey 公钥
	 * @param sign      签名
	 * @return true 验证通过
	 * @throws Exception 验证异常
	 */
	public static boolean verify(String data, String publicKey, String sign) throws Exception {
		Signature signature = Signature.getInstance(SIGNATURE);
		signature.initVerify(publicKey(publicKey));
		signature.update(data.getBytes(CHARSET));
		return signature.verify(Base64.decode(sign));
	}

	/**
	 * 公钥加密
	 * 
	 * @param data      加密内容
	 * @param publicKey 公钥
	 * @return 返回密文
	 * @throws Exception 加密异常
	 */
	public static String encryptByPublicKey(String data, String publicKey) throws Exception {
		Cipher cipher = Cipher.getInstance(PADDING);
		cipher.init(Cipher.ENCRYPT_MODE, publicKey(publicKey));
		return Base64.encode(cipher.doFinal(data.getBytes(CHARSET)));
	}

	/**
	 * 私钥解密
	 * 
	 * @param data       密文
	 * @param privateKey 私钥
	 * @return 返回明文
	 * @throws Exception 解密异常
	 */
	public static String decryptByPrivateKey(String data, String privateKey) throws Exception {
		Cipher cipher = Cipher.getInstance(PADDING);
		cipher.init(Cipher.DECRYPT_MODE, privateKey(privateKey));
		return new String(cipher.doFinal(Base64.decode(data)), CHARSET);
	}
}

/*
 * Builds and opens the wire envelope, a JSON object with three fields. data holds the payload
 * encrypted with a random AES key. pass holds that key encrypted with the configured public key.
 * sign holds a signature of the key made with the configured private key. encrypt builds the
 * envelope, verify opens it field by field, and decrypt parses a raw body first. Failures come
 * back as failure Responses, not exceptions.
 */
package os.cloud.sdk.kit.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import os.cloud.sdk.CloudConfig;
import os.cloud.sdk.CloudManager;
import os.cloud.sdk.kit.AbstractKit;
import os.cloud.sdk.kit.Response;
import os.cloud.sdk.kit.SecureAes;
import os.cloud.sdk.kit.SecureRsa;
import os.cloud.sdk.kit.Utils;

/**
 * 安全套件
 * 
 *
 */
public class SecureKit extends AbstractKit {

	public SecureKit(CloudManager cloudManager) {
		super(cloudManager);
	}

	/**
	 * 加密报文
	 * 
	 * @param params 报文内容
	 * @return 返回报文密文
	 */
	public Response<String> encrypt(JSONObject params) {
		// Each call makes a new 32-character key, so equal params give different data and pass
		// values. SecureAes uses its first 16 characters as the AES key and the last 16 as the IV.
		CloudConfig config = manager.getConfig();
		try {
			// 1. 生成报文密钥
			String key = SecureAes.createKey();
			// 2. 加密报文密文
			String dataString = SecureAes.encrypt(params.toJSONString(), key);
			// 3. 生成签名密文
			String signString = SecureRsa.sign(key, config.getPrivateKey());
			// 4. 生成报文内容，最终格式为 {pass:*,data:*,sign:*}
			JSONObject result = new JSONObject();
			result.put("sign", signString);
			result.put("data", dataString);
			result.put("pass", SecureRsa.encryptByPublicKey(key, config.getPublicKey()));
			// 5. 返回结果
			return Response.success(result.toJSONString());
		} catch (Exception e) {
			return Response.failure("报文加密失败");
		}
	}

	/**
	 * 解密报文
	 * 
	 * @param body 报文内容
	 * @return 返回解密后代报文
	 */
	public Response<String> decrypt(String body) {
		if (Utils.isBlank(body)) {
			return Response.failure("报文内容为空");
		}
		JSONObject info = null;
		try {
			info = JSON.parseObject(body);
		} catch (Exception e) {
			return Response.failure("报文格式有误");
		}
		if (null == info) {
			return Response.failure("报文格式有误");
		}
		String data = info.getString("data");
		String sign = info.getString("sign");
		String pass = info.getString("pass");
		// Only a successful verify is re-serialized; otherwise its message is passed on.
		Response<JSONObject> vo = verify(data, sign, pass);
		if (vo.isSuccess()) {
			return Response.success(vo.getResult().toJSONString());
		}
		return Response.failure(vo.getMessage());
	}

	/**
	 * 校验报文
	 * 
	 * @param data 密文
	 * @param sign 签名
	 * @param pass 密码
	 * @return 返回结果
	 */
	public Response<JSONObject> verify(String data, String sign, String pass) {
		CloudConfig config = manager.getConfig();

		String newPass = null;
		try {
			// This step comes first because the key recovered from pass is both what the signature
			// covers and what decrypts data.
			newPass = SecureRsa.decryptByPrivateKey(pass, config.getPrivateKey());
		} catch (Exception e) {
			return Response.failure("报文解密失败");
		}
		if (Utils.isBlank(newPass)) {
			return Response.failure("报文密码不允许为空");
		}

		try {
			// RSA 数字签名验证
			if (!SecureRsa.verify(newPass, config.getPublicKey(), sign)) {
				return Response.failure("报文签字验证失败");
			}
		} catch (Exception e) {
			return Response.failure("报文签字验证失败");
		}

		String newData = null;
		try {
			// 解密数据
			newData = SecureAes.decrypt(data, newPass);
		} catch (Exception e) {
			return Response.failure("报文解密失败");
		}
		// Blank text, unparseable text or a parse result of null each fail, so a success always
		// holds a non-null object.
		if (Utils.isBlank(newData)) {
			return Response.failure("报文不允许为空");
		}

		JSONObject object = null;
		try {
			object = JSON.parseObject(newData);
		} catch (Exception e) {
			return Response.failure("报文格式有误");
		}

		if (null == object) {
			return Response.failure("报文格式有误");
		}

		return Response.success(object);
	}
}

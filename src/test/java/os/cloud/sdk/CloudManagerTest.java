/*
 * Tests two things on CloudManager. Its constructor must refuse a config lacking any of the three
 * keys. Its decrypt must open a body sealed by the platform side and report each kind of bad body
 * with its own message. One PlatformStub, started before and stopped after all tests, supplies the
 * caller's config and a manager holding the mirrored keys.
 */
package os.cloud.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import os.cloud.platform.PlatformStub;
import os.cloud.sdk.kit.impl.SecureKit;

/**
 * 管理器配置校验与报文解密测试
 * 
 */
public class CloudManagerTest {

	private static PlatformStub stub;

	@BeforeClass
	public static void start() throws Exception {
		stub = new PlatformStub();
	}

	@AfterClass
	public static void stop() {
		stub.stop();
	}

	@Test
	public void refusesConfigMissingAKey() {
		for (String missing : new String[] { "secret", "public key", "private key" }) {
			CloudConfig config = new CloudConfig();
			// Each pass blanks one property in a different way (whitespace, null or empty) while
			// the other two stay set, so the expected message must name just that one.
			config.setSecret("secret".equals(missing) ? " " : "secret");
			config.setPublicKey("public key".equals(missing) ? null : "key");
			config.setPrivateKey("private key".equals(missing) ? "" : "key");
			try {
				new CloudManager(config);
				fail("accepted a config without " + missing);
			} catch (IllegalArgumentException e) {
				assertEquals("Cloud config missing " + missing + " property", e.getMessage());
			}
		}
	}

	@Test
	public void decryptOpensPlatformBodiesAndRefusesBadOnes() {
		CloudManager caller = new CloudManager(stub.getConfig());
		SecureKit platform = stub.getPlatform().getSecureKit();
		String body = platform.encrypt(new JSONObject().fluentPut("batchCode", "B1")).getResult();
		assertEquals("B1", JSON.parseObject(caller.decrypt(body).getResult()).getString("batchCode"));

		assertEquals("报文内容为空", caller.decrypt(" ").getMessage());
		assertEquals("报文格式有误", caller.decrypt("not json").getMessage());
		JSONObject altered = JSON.parseObject(body);
		// Taking the sign from another sealed body keeps the JSON well formed, so decrypt gets
		// past parsing and has to fail on the signature check.
		altered.put("sign", JSON.parseObject(platform.encrypt(new JSONObject()).getResult()).getString("sign"));
		assertEquals("报文签字验证失败", caller.decrypt(altered.toJSONString()).getMessage());
	}
}

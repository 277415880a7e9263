/*
 * Caches one token per manager and renews it by posting to /token/apply without a token. A token
 * and an expiry of tokenExpire minutes from now are stored only when the reply has success true.
 */
package os.cloud.sdk.kit.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Date;

import os.cloud.sdk.CloudManager;
import os.cloud.sdk.kit.AbstractKit;
import os.cloud.sdk.kit.Response;
import os.cloud.sdk.kit.Utils;

/**
 * Token 套件
 * 
 *
 */
public class TokenKit extends AbstractKit {

	/** Token 内容 */
	private volatile String token;
	/** Token 过期 */
	private volatile Date next;

	public TokenKit(CloudManager cloudManager) {
		super(cloudManager);
	}

	/**
	 * 获取 Token 内容
	 * 
	 * @return 返回 Token 内容
	 */
	public String getToken() {
		if (Utils.isBlank(token)) {
			synchronized (this) {
				if (Utils.isBlank(token)) {
					apply();
				}
			}
		}
		// A failed apply keeps the old token and expiry, so after expiry every call retries and
		// still returns the stale token.
		if (null != next && new Date().getTime() >= next.getTime()) {
			synchronized (this) {
				if (new Date().getTime() >= next.getTime()) {
					// 重新申请
					apply();
				}
			}
		}
		return token;
	}

	/**
	 * 申请 Token 内容
	 */
	private void apply() {
		RequestKit kit = manager.getRequestKit();
		Response<JSONObject> vo = kit.post("/token/apply", null);
		if (vo.isFailure()) {
			return;
		}
		JSONObject object = vo.getResult();
		if (object.containsKey("success") && object.getBooleanValue("success")) {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.MINUTE, manager.getConfig().getTokenExpire());
			token = object.getString("result");
			next = calendar.getTime();
		}
	}
}

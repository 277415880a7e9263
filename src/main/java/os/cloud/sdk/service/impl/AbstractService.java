/*
 * Shared base for the service implementations: it keeps the CloudManager and the RequestKit taken
 * from it at construction, unwraps the server's success/result envelope in request, and turns
 * paged JSON into PageSet objects.
 */
package os.cloud.sdk.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import os.cloud.sdk.CloudManager;
import os.cloud.sdk.kit.PageSet;
import os.cloud.sdk.kit.Response;
import os.cloud.sdk.kit.impl.RequestKit;

/**
 * 描述：服务抽象，提供公共方法
 * 
 */
public abstract class AbstractService {

	/**
	 * CloudManager对象
	 */
	private final CloudManager cloudManager;

	/**
	 * 请求工具
	 */
	private final RequestKit requestKit;

	public AbstractService(CloudManager cloudManager) {
		this.cloudManager = cloudManager;
		this.requestKit = cloudManager.getRequestKit();
	}

	public CloudManager getCloudManager() {
		return cloudManager;
	}

	protected Response<Object> request(String url, JSONObject params) {
		Response<JSONObject> vo = this.requestKit.request(url, params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		JSONObject body = vo.getResult();
		// The body counts as success only when its success key is present and true; a missing or
		// false flag yields the server's message, or a fixed generic one when none is sent.
		if (body.containsKey("success") && body.getBooleanValue("success")) {
			return Response.success(body.get("result"));
		} else {
			if (body.containsKey("message")) {
				return Response.failure(body.getString("message"));
			} else {
				return Response.failure("服务请求出现异常");
			}
		}
	}

	/**
	 * Missing start, limit or total keys become 0; datas is read back as JSON text and parsed into
	 * a list of clazz.
	 */
	public <T> PageSet<T> parsePageSet(Class<T> clazz, JSONObject object) {
		PageSet<T> pageSet = new PageSet<T>();
		pageSet.setStart(object.getLongValue("start"));
		pageSet.setLimit(object.getLongValue("limit"));
		pageSet.setTotal(object.getLongValue("total"));
		pageSet.setDatas(JSON.parseArray(object.getString("datas"), clazz));
		return pageSet;
	}

}

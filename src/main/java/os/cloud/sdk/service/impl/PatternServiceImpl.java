/*
 * Starts a pattern computation: it checks the three inputs, posts them to the compute endpoint and
 * returns the string the server sends back.
 */
package os.cloud.sdk.service.impl;

import com.alibaba.fastjson.JSONObject;

import os.cloud.sdk.CloudManager;
import os.cloud.sdk.kit.Response;
import os.cloud.sdk.kit.Utils;
import os.cloud.sdk.service.PatternService;

/**
 * 
 * 描述：版心服务
 *
 */
public class PatternServiceImpl extends AbstractService implements PatternService {

	public PatternServiceImpl(CloudManager cloudManager) {
		super(cloudManager);
	}

	@Override
	public Response<String> compute(String grantCode, String patternCode, String callback) {
		// Checks run in this order before any request, so only the first blank argument is
		// reported; with grantCode and callback both blank, the caller sees only the scan-number
		// message.
		if (Utils.isBlank(grantCode)) {
			return Response.failure("扫描编号不允许为空");
		}
		if (Utils.isBlank(patternCode)) {
			return Response.failure("版心编号不允许为空");
		}
		if (Utils.isBlank(callback)) {
			return Response.failure("回调地址不允许为空");
		}
		JSONObject params = new JSONObject();
		params.put("grantCode", grantCode);
		params.put("patternCode", patternCode);
		params.put("callback", callback);
		Response<Object> vo = request("/pattern/compute", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		String batchCode = (String) vo.getResult();
		return Response.success(batchCode);
	}

}

/*
 * Fetches one page of devices by posting paging and filter values to the device list endpoint and
 * converting the paged payload through parsePageSet.
 */
package os.cloud.sdk.service.impl;

import com.alibaba.fastjson.JSONObject;

import os.cloud.sdk.CloudManager;
import os.cloud.sdk.kit.PageSet;
import os.cloud.sdk.kit.Response;
import os.cloud.sdk.service.DeviceInfo;
import os.cloud.sdk.service.DeviceService;

/**
 * 描述：设备服务
 * 
 */
public class DeviceServiceImpl extends AbstractService implements DeviceService {

	public DeviceServiceImpl(CloudManager cloudManager) {
		super(cloudManager);
	}

	@Override
	public Response<PageSet<DeviceInfo>> list(long start, long limit, String code, String name) {
		JSONObject params = new JSONObject();
		// start and limit are forwarded unchecked and code and name go as filters even when null;
		// the payload must be a JSON object carrying the page fields.
		params.put("start", start);
		params.put("limit", limit);
		params.put("code", code);
		params.put("name", name);
		Response<Object> vo = request("/device/list", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		JSONObject body = (JSONObject) vo.getResult();
		return Response.success(parsePageSet(DeviceInfo.class, body));
	}

}

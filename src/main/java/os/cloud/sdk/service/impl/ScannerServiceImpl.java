/*
 * Wraps the scanner endpoints: grant requests a scan authorisation for a device and returns a
 * code, scanStatus lists current device states, and scanInfo fetches details for a grant code.
 * Unlike the aiboot client, the two read methods convert the payload by serialising it back to
 * JSON text and parsing that into the target type, turning any conversion error into a failure
 * Response.
 */
package os.cloud.sdk.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

import os.cloud.sdk.CloudManager;
import os.cloud.sdk.kit.Response;
import os.cloud.sdk.kit.Utils;
import os.cloud.sdk.service.ScanInfo;
import os.cloud.sdk.service.ScanStatus;
import os.cloud.sdk.service.ScannerService;

/**
 * 
 * 描述：扫描服务
 *
 */
public class ScannerServiceImpl extends AbstractService implements ScannerService {

	public ScannerServiceImpl(CloudManager cloudManager) {
		super(cloudManager);
	}

	@Override
	public Response<String> grant(String device, String callback, String userCode, String userHead, String nickName, BigDecimal defaultWeight) {
		// Only device and callback are required; userCode, userHead, nickName and defaultWeight
		// are sent as given, null included.
		if (Utils.isBlank(device)) {
			return Response.failure("设备编号不允许为空");
		}
		if (Utils.isBlank(callback)) {
			return Response.failure("回调地址不允许为空");
		}
		JSONObject params = new JSONObject();
		params.put("device", device);
		params.put("callback", callback);
		params.put("nickName", nickName);
		params.put("userHead", userHead);
		params.put("userCode", userCode);
		params.put("defaultWeight", defaultWeight);
		Response<Object> vo = request("/scanner/grant", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		// The payload is expected to be a string; any other type fails the cast.
		String grantCode = (String) vo.getResult();
		return Response.success(grantCode);
	}

	@Override
	public Response<List<ScanStatus>> scanStatus() {
		Response<Object> vo = request("/scanner/scanStatus", null);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		List<ScanStatus> list = null;
		try {
			// Round-tripping through JSON text accepts whatever structure request returned; data
			// that cannot map to ScanStatus ends in the format-error failure instead of an
			// exception.
			list = JSON.parseArray(JSON.toJSONString(vo.getResult()), ScanStatus.class);
		} catch (Exception e) {
			return Response.failure("数据格式有误");
		}
		return Response.success(list);
	}

	@Override
	public Response<ScanInfo> scanInfo(String grantCode) {
		if (Utils.isBlank(grantCode)) {
			return Response.failure("授权编号不允许为空");
		}
		JSONObject params = new JSONObject();
		params.put("grantCode", grantCode);
		Response<Object> vo = request("/scanner/scanInfo", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		ScanInfo si = null;
		try {
			// Same round trip as scanStatus, parsed as a single object into ScanInfo.
			si = JSON.parseObject(JSON.toJSONString(vo.getResult()), ScanInfo.class);
		} catch (Exception e) {
			return Response.failure("数据格式有误");
		}
		return Response.success(si);
	}

}

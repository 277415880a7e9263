/*
 * Client for the aiboot endpoints. Each method puts its arguments into a JSON object, posts it
 * through the inherited request to a fixed path, and on failure re-wraps the message in a Response
 * of its own element type. The list endpoints expect the payload to be a JSON array and map every
 * element to a bean, hasScaned reads one boolean field, and priceRangeList hands back the raw
 * object. No state is kept between calls.
 */
package os.cloud.sdk.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import os.cloud.sdk.CloudManager;
import os.cloud.sdk.kit.Response;
import os.cloud.sdk.service.AiService;
import os.cloud.sdk.service.bo.ColorBean;
import os.cloud.sdk.service.bo.CrowdBean;
import os.cloud.sdk.service.bo.DeviceBean;
import os.cloud.sdk.service.bo.DictionaryBean;
import os.cloud.sdk.service.bo.FabricBean;
import os.cloud.sdk.service.bo.FlowerBean;
import os.cloud.sdk.service.bo.PlateBean;
import os.cloud.sdk.service.bo.SceneBean;

/**
 * 描述：AI服务
 * 
 */
public class AiServiceImpl extends AbstractService implements AiService {

	public AiServiceImpl(CloudManager cloudManager) {
		super(cloudManager);
	}

	@Override
	public Response<Boolean> hasScaned(String accountId) {
		JSONObject params = new JSONObject();
		// accountId is forwarded without a blank check, so validation is left to the server.
		params.put("accountId", accountId);
		Response<Object> vo = request("/aiboot/hasScan", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		// The payload must be a JSON object; getBoolean yields null when it lacks a has key, so a
		// successful Response can still carry a null value.
		JSONObject body = (JSONObject) vo.getResult();
		return Response.success(body.getBoolean("has"));
	}

	@Override
	public Response<List<DeviceBean>> deviceAddress() {
		JSONObject params = new JSONObject();
		// No arguments are needed, yet an empty JSON object is still passed as the parameters.
		Response<Object> vo = request("/aiboot/deviceAddress", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		// The payload must be a JSON array; toJavaList maps each element to a DeviceBean by field
		// name, and an empty array gives an empty list.
		JSONArray array = (JSONArray) vo.getResult();
		return Response.success(array.toJavaList(DeviceBean.class));
	}

	@Override
	public Response<List<DictionaryBean>> dictionaries(String code) {
		JSONObject params = new JSONObject();
		// code selects the dictionary category and is sent without a blank check.
		params.put("code", code);
		Response<Object> vo = request("/aiboot/dictionaries", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		JSONArray array = (JSONArray) vo.getResult();
		return Response.success(array.toJavaList(DictionaryBean.class));
	}

	@Override
	public Response<List<PlateBean>> plateList() {
		JSONObject params = new JSONObject();
		// Takes no filter, unlike the scene, crowd, colour, flower and fabric lookups below, which
		// all narrow their results by a plate code.
		Response<Object> vo = request("/aiboot/plateList", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		JSONArray array = (JSONArray) vo.getResult();
		return Response.success(array.toJavaList(PlateBean.class));
	}

	@Override
	public Response<List<SceneBean>> sceneList(String plateCode) {
		JSONObject params = new JSONObject();
		// From here on each category lookup follows the same steps, differing only in endpoint
		// path and bean type; plateCode is sent unchecked.
		params.put("plateCode", plateCode);
		Response<Object> vo = request("/aiboot/sceneList", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		JSONArray array = (JSONArray) vo.getResult();
		return Response.success(array.toJavaList(SceneBean.class));
	}

	@Override
	public Response<List<CrowdBean>> crowdList(String plateCode) {
		JSONObject params = new JSONObject();
		params.put("plateCode", plateCode);
		Response<Object> vo = request("/aiboot/crowdList", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		JSONArray array = (JSONArray) vo.getResult();
		// Same array-to-bean mapping as sceneList, here into CrowdBean.
		return Response.success(array.toJavaList(CrowdBean.class));
	}

	@Override
	public Response<List<ColorBean>> colorList(String plateCode) {
		JSONObject params = new JSONObject();
		params.put("plateCode", plateCode);
		Response<Object> vo = request("/aiboot/colorList", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		JSONArray array = (JSONArray) vo.getResult();
		return Response.success(array.toJavaList(ColorBean.class));
	}

	@Override
	public Response<List<FlowerBean>> flowerList(String plateCode) {
		JSONObject params = new JSONObject();
		params.put("plateCode", plateCode);
		Response<Object> vo = request("/aiboot/flowerList", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		JSONArray array = (JSONArray) vo.getResult();
		// A payload that is not a JSON array fails the cast rather than returning a failure
		// Response.
		return Response.success(array.toJavaList(FlowerBean.class));
	}

	@Override
	public Response<List<FabricBean>> fabricList(String plateCode) {
		JSONObject params = new JSONObject();
		params.put("plateCode", plateCode);
		Response<Object> vo = request("/aiboot/fabricList", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		JSONArray array = (JSONArray) vo.getResult();
		return Response.success(array.toJavaList(FabricBean.class));
	}

	@Override
	public Response<JSONObject> priceRangeList(String plateCode) {
		JSONObject params = new JSONObject();
		// plateCode is sent unchecked, as in the list lookups above.
		params.put("plateCode", plateCode);
		Response<Object> vo = request("/aiboot/priceRangeList", params);
		if (vo.isFailure()) {
			return Response.failure(vo.getMessage());
		}
		// Unlike the other lookups the payload is returned as an untyped JSON object, so callers
		// read the price ranges by key; a payload that is not an object fails the cast.
		return Response.success((JSONObject) vo.getResult());
	}

}

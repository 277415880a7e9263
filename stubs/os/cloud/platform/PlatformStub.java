/*
 * 云平台服务端的替身（stand-in for the cloud platform server, which can't be had here).
 * It is not the platform: it serves the SDK's protocol on 127.0.0.1 for tests and the example,
 * and answers from the request, its own state and stubs/platform.json. Envelopes are opened
 * and made by the SDK's own SecureKit, through a CloudManager holding the mirrored keys.
 */
package os.cloud.platform;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import os.cloud.sdk.CloudConfig;
import os.cloud.sdk.CloudManager;
import os.cloud.sdk.kit.Base64;
import os.cloud.sdk.kit.Response;
import os.cloud.sdk.kit.SecureAes;
import os.cloud.sdk.kit.Utils;

/**
 * 平台替身
 * 
 */
public class PlatformStub {

	/** 路径处理 */
	private interface Route {
		Response<?> answer(JSONObject params) throws Exception;
	}

	/** 平台数据 */
	private final JSONObject data;
	/** 接入密钥 */
	private final String secret = SecureAes.createKey();
	/** 接入方使用的配置 */
	private final CloudConfig account = new CloudConfig();
	/** 持有镜像密钥的管理器，用于开合报文 */
	private final CloudManager platform;
	/** 已发放的令牌（处理均在服务线程上执行） */
	private final Set<String> tokens = new HashSet<String>();
	/** 授权记录，键为授权编号 */
	private final Map<String, JSONObject> grants = new HashMap<String, JSONObject>();
	/** 设备上进行中的授权，键为设备编号 */
	private final Map<String, String> scanning = new HashMap<String, String>();
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final HttpServer server;

	/**
	 * 生成密钥并在回环地址的空闲端口上启动
	 * 
	 * @throws Exception 启动异常
	 */
	public PlatformStub() throws Exception {
		data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs", "platform.json")), "UTF-8"));
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair platformKeys = generator.generateKeyPair();
		KeyPair accountKeys = generator.generateKeyPair();
		CloudConfig mirrored = new CloudConfig();
		mirrored.setSecret(secret);
		mirrored.setPublicKey(Base64.encode(accountKeys.getPublic().getEncoded()));
		mirrored.setPrivateKey(Base64.encode(platformKeys.getPrivate().getEncoded()));
		platform = new CloudManager(mirrored);

		routes.put("/token/apply", p -> {
			String token = SecureAes.createKey();
			tokens.add(token);
			return Response.success(token);
		});
		routes.put("/aiboot/plateList", p -> Response.success(data.getJSONArray("plates")));
		for (String kind : new String[] { "scene", "crowd", "color", "flower", "fabric" }) {
			routes.put("/aiboot/" + kind + "List", p -> Response.success(select(data.getJSONArray(kind + "s"), "plateCode", p.getString("plateCode"))));
		}
		routes.put("/aiboot/priceRangeList", p -> Response.success(data.getJSONObject("prices").getJSONObject(p.getString("plateCode"))));
		routes.put("/aiboot/dictionaries", p -> Response.success(data.getJSONObject("dictionaries").getOrDefault(p.getString("code"), new JSONArray())));
		routes.put("/aiboot/deviceAddress", p -> {
			JSONArray list = new JSONArray();
			for (JSONObject device : devices()) {
				list.add(new JSONObject().fluentPut("deviceCode", device.getString("code")).fluentPut("address", device.getString("address")));
			}
			return Response.success(list);
		});
		routes.put("/aiboot/hasScan", p -> Response.success(new JSONObject().fluentPut("has", !select(grants.values(), "userCode", p.getString("accountId")).isEmpty())));
		routes.put("/device/list", this::deviceList);
		routes.put("/scanner/grant", this::grant);
		routes.put("/scanner/scanStatus", p -> {
			JSONArray list = new JSONArray();
			for (JSONObject device : devices()) {
				String grantCode = scanning.get(device.getString("code"));
				list.add(new JSONObject().fluentPut("device", device.getString("code")).fluentPut("status", null == grantCode ? "idle" : "scanning").fluentPut("grantCode", grantCode));
			}
			return Response.success(list);
		});
		routes.put("/scanner/scanInfo", p -> grants.containsKey(p.getString("grantCode")) ? Response.success(grants.get(p.getString("grantCode"))) : Response.failure("授权编号不存在"));
		routes.put("/pattern/compute", this::compute);

		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		account.setHost("http://127.0.0.1:" + server.getAddress().getPort());
		account.setSecret(secret);
		account.setPublicKey(Base64.encode(platformKeys.getPublic().getEncoded()));
		account.setPrivateKey(Base64.encode(accountKeys.getPrivate().getEncoded()));
	}

	/**
	 * 获取接入方配置：地址、密钥、平台公钥、接入方私钥
	 * 
	 * @return 返回接入方配置
	 */
	public CloudConfig getConfig() {
		return account;
	}

	/**
	 * 获取持有镜像密钥的平台管理器
	 * 
	 * @return 返回平台管理器
	 */
	public CloudManager getPlatform() {
		return platform;
	}

	/**
	 * 停止服务
	 */
	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			Route route = routes.get(path);
			if (null == route) {
				reply(exchange, 404, "");
				return;
			}
			if (!secret.equals(exchange.getRequestHeaders().getFirst("Content-Code"))) {
				reply(exchange, 200, JSON.toJSONString(Response.failure("接入密钥错误")));
				return;
			}
			Response<String> request = platform.decrypt(Utils.readString(exchange.getRequestBody()));
			Response<?> answer = request;
			if (request.isSuccess()) {
				if (!"/token/apply".equals(path) && !tokens.contains(exchange.getRequestHeaders().getFirst("Authorization"))) {
					answer = Response.failure("用户令牌无效");
				} else {
					answer = route.answer(JSON.parseObject(request.getResult()));
				}
			}
			reply(exchange, 200, platform.getSecureKit().encrypt((JSONObject) JSON.toJSON(answer)).getResult());
		} catch (Exception e) {
			reply(exchange, 500, "");
		}
	}

	private Response<?> deviceList(JSONObject params) {
		String code = Objects.toString(params.getString("code"), "");
		String name = Objects.toString(params.getString("name"), "");
		List<JSONObject> matched = devices().stream()
				.filter(device -> device.getString("code").contains(code) && device.getString("name").contains(name))
				.collect(Collectors.toList());
		int from = (int) Math.min(Math.max(0, params.getLongValue("start")), matched.size());
		int to = (int) Math.min(from + Math.max(0, params.getLongValue("limit")), matched.size());
		JSONObject page = new JSONObject();
		page.put("start", params.getLongValue("start"));
		page.put("limit", params.getLongValue("limit"));
		page.put("total", matched.size());
		page.put("datas", matched.subList(from, to));
		return Response.success(page);
	}

	private Response<?> grant(JSONObject params) {
		String device = params.getString("device");
		if (select(devices(), "code", device).isEmpty()) {
			return Response.failure("设备不存在");
		}
		String grantCode = SecureAes.createKey();
		JSONObject grant = (JSONObject) params.clone();
		grant.put("grantCode", grantCode);
		grants.put(grantCode, grant);
		scanning.put(device, grantCode);
		return Response.success(grantCode);
	}

	private Response<?> compute(JSONObject params) throws IOException {
		String grantCode = params.getString("grantCode");
		if (!grants.containsKey(grantCode)) {
			return Response.failure("授权编号不存在");
		}
		String batchCode = SecureAes.createKey();
		JSONObject result = new JSONObject();
		result.put("batchCode", batchCode);
		result.put("grantCode", grantCode);
		result.put("patternCode", params.getString("patternCode"));
		HttpURLConnection connection = (HttpURLConnection) new URL(params.getString("callback")).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.getOutputStream().write(platform.getSecureKit().encrypt(result).getResult().getBytes("UTF-8"));
		if (connection.getResponseCode() != 200) {
			return Response.failure("回调地址无法送达");
		}
		return Response.success(batchCode);
	}

	private List<JSONObject> devices() {
		return data.getJSONArray("devices").toJavaList(JSONObject.class);
	}

	/** 取出某键等于给定值的条目 */
	private static JSONArray select(Iterable<?> items, String key, String value) {
		JSONArray list = new JSONArray();
		for (Object item : items) {
			if (null != value && value.equals(((JSONObject) item).getString(key))) {
				list.add(item);
			}
		}
		return list;
	}

	private static void reply(HttpExchange exchange, int code, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}

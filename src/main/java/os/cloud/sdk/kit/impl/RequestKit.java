/*
 * Sends encrypted POST requests to the configured host and returns the reply as a JSONObject
 * Response. A reply with both success and failure keys is returned as is. Any other reply is
 * treated as an envelope and opened by SecureKit.verify. request attaches a TokenKit token, while
 * post may send none, as token applies do.
 */
package os.cloud.sdk.kit.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import os.cloud.sdk.CloudConfig;
import os.cloud.sdk.CloudManager;
import os.cloud.sdk.kit.AbstractKit;
import os.cloud.sdk.kit.Response;
import os.cloud.sdk.kit.Utils;

/**
 * 请求工具
 * 
 *
 */
public class RequestKit extends AbstractKit {

	public RequestKit(CloudManager cloudManager) {
		super(cloudManager);
	}

	/**
	 * 基本操作
	 * 
	 * @param url    请求地址
	 * @param params 请求参数
	 * @return 返回请求结果
	 */
	public Response<JSONObject> post(String url, JSONObject params) {
		return post(url, params, null);
	}

	/**
	 * 基本操作
	 * 
	 * @param url    请求地址
	 * @param params 请求参数
	 * @return 返回请求结果
	 */
	public Response<JSONObject> post(String url, JSONObject params, String token) {
		// A null params is sent as an empty JSON object.
		if (null == params) {
			params = new JSONObject();
		}
		// DEBUG STARTED
		System.out.println("请求参数：" + params.toString());
		// DEBUG FINISHED
		CloudConfig config = manager.getConfig();
		SecureKit secureKit = manager.getSecureKit();
		String result = null;
		try {
			Response<String> evo = secureKit.encrypt(params);
			if (evo.isFailure()) {
				return Response.failure(evo.getMessage());
			}
			String body = evo.getResult();
			String address = format(url);
			// DEBUG STARTED
			System.out.println("请求地址：" + address);
			// DEBUG FINISHED
			// 生成网络环境
			Proxy proxy = null;
			// A proxy is used only when it is enabled and the type is exactly HTTP or SOCKS; any
			// other type gives a direct connection.
			if (config.isProxy()) {
				if ("HTTP".equals(config.getProxyType())) {
					proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(config.getProxyHost(), config.getProxyPort()));
				} else if ("SOCKS".equals(config.getProxyType())) {
					proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(config.getProxyHost(), config.getProxyPort()));
				}
			}
			URL href = new URL(address);
			HttpURLConnection connection = null;
			if (null == proxy) {
				connection = (HttpURLConnection) href.openConnection();
			} else {
				connection = (HttpURLConnection) href.openConnection(proxy);
			}
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(config.getConnectTimeout());
			connection.setReadTimeout(config.getReadTimeout());
			connection.setDoOutput(true);
			// 设置 header 头
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connection.setRequestProperty("Content-Code", config.getSecret());
			// Content-Code always carries the secret; Authorization is set only for a non-blank
			// token.
			if (!Utils.isBlank(token)) {
				connection.setRequestProperty("Authorization", token);
			}
			connection.getOutputStream().write(body.getBytes("UTF-8"));
			// 获取响应码
			int code = connection.getResponseCode();
			// A 404 and any code of 500 or more get their own messages, and any other non-200
			// code, such as 401, gives an unknown error. Only a 200 reads the body.
			if (code == HttpURLConnection.HTTP_NOT_FOUND) {
				return Response.failure("服务不存在");
			} else if (code >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
				return Response.failure("服务出现错误");
			} else if (code != HttpURLConnection.HTTP_OK) {
				return Response.failure("未知错误");
			}
			// 正常返回获取输入流内容
			result = Utils.readString(connection.getInputStream());
		} catch (Exception e) {
			// Every exception, including timeouts from the configured limits, becomes one generic
			// failure and its cause is dropped.
			return Response.failure("服务请求出现异常");
		}

		if (Utils.isBlank(result)) {
			return Response.failure("服务器返回报文错误");
		}

		JSONObject object = null;
		try {
			object = JSON.parseObject(result);
		} catch (Exception e) {
			return Response.failure("服务器返回报文格式错误");
		}

		if (object.containsKey("success") && object.containsKey("failure")) {
			// 如果是公共报文则直接返回
			return Response.success(object);
		}

		// 校验并解密
		String data = object.getString("data");
		String pass = object.getString("pass");
		String sign = object.getString("sign");
		return secureKit.verify(data, sign, pass);
	}

	/**
	 * 自动化 Token 业务操作
	 * 
	 * @param url    请求地址
	 * @param params 请求参数
	 * @return 返回请求结果
	 */
	public Response<JSONObject> request(String url, JSONObject params) {
		// 获取 Token 套件
		TokenKit tokenKit = manager.getTokenKit();
		String token = tokenKit.getToken();
		// A blank token means the token apply failed, so no request is sent.
		if (Utils.isBlank(token)) {
			return Response.failure("用户令牌申请失败," + "请确认密钥信息是否存在");
		}
		return post(url, params, token);
	}

	/**
	 * 格式化 URL 地址
	 * 
	 * @param url 地址
	 * @return 返回结果
	 */
	private String format(String url) {
		// A url of token/apply or /token/apply against host H both give H/token/apply.
		if (!url.startsWith("/")) {
			url = "/" + url;
		}
		return String.format("%s%s", manager.getConfig().getHost(), url);
	}
}

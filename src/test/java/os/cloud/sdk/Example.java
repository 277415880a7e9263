/*
 * Runs each SDK service once against a local PlatformStub and prints every Response as JSON. A
 * second local HTTP server receives the compute callback and prints it once CloudManager.decrypt
 * has opened it. The first plate code feeds the per-plate lists, and the grant code feeds scanInfo
 * and compute. Both servers stop in the finally block.
 */
package os.cloud.sdk;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.InetSocketAddress;

import os.cloud.platform.PlatformStub;
import os.cloud.sdk.kit.Response;
import os.cloud.sdk.kit.Utils;
import os.cloud.sdk.service.AiService;

/**
 * 示例：启动平台替身，依次调用每项服务并打印结果
 * 
 */
public class Example {

	public static void main(String[] args) throws Exception {
		PlatformStub stub = new PlatformStub();
		CloudManager manager = new CloudManager(stub.getConfig());
		// 接收版心计算回调并解密
		HttpServer receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		receiver.createContext("/callback", exchange -> {
			print("callback", manager.decrypt(Utils.readString(exchange.getRequestBody())));
			// The reply must be 200, because the stub's compute reports any other status as an
			// undelivered callback. A length of -1 sends no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		receiver.start();
		try {
			AiService ai = manager.getAiService();
			// print returns its argument, so the list is printed and its first plate code taken in
			// one step. An empty plate list would throw here.
			String plateCode = print("plateList", ai.plateList()).getResult().get(0).getPlateCode();
			print("sceneList", ai.sceneList(plateCode));
			print("crowdList", ai.crowdList(plateCode));
			print("colorList", ai.colorList(plateCode));
			print("flowerList", ai.flowerList(plateCode));
			print("fabricList", ai.fabricList(plateCode));
			print("priceRangeList", ai.priceRangeList(plateCode));
			print("dictionaries", ai.dictionaries("size"));
			print("deviceAddress", ai.deviceAddress());
			print("device list", manager.getDeviceService().list(0, 2, "", ""));
			// Port 0 above lets the system pick a free port, so the URL uses the port actually
			// bound.
			String callback = "http://127.0.0.1:" + receiver.getAddress().getPort() + "/callback";
			String grantCode = print("grant", manager.getScannerService().grant("D001", callback, "U001", "", "小王", new BigDecimal("180"))).getResult();
			print("scanStatus", manager.getScannerService().scanStatus());
			print("scanInfo", manager.getScannerService().scanInfo(grantCode));
			print("hasScaned", ai.hasScaned("U001"));
			print("compute", manager.getPatternService().compute(grantCode, "T01", callback));
		} finally {
			receiver.stop(0);
			stub.stop();
		}
	}

	private static <T> Response<T> print(String job, Response<T> vo) {
		System.out.println("== " + job + "：" + JSON.toJSONString(vo));
		return vo;
	}
}

/*
 * Exercises each SDK service end to end against one PlatformStub shared by all tests, plus a local
 * receiver that keeps the last callback body. Expected values come from the stub's data and from
 * state it builds up as tests grant scans, so granting tests affect what scanStatus and hasScaned
 * later report. Other tests check a wrong secret, an unknown path, blank arguments that the SDK
 * refuses itself, and platform refusals passed on.
 */
package os.cloud.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import os.cloud.platform.PlatformStub;
import os.cloud.sdk.kit.PageSet;
import os.cloud.sdk.kit.Utils;
import os.cloud.sdk.service.AiService;
import os.cloud.sdk.service.DeviceInfo;
import os.cloud.sdk.service.DeviceService;
import os.cloud.sdk.service.PatternService;
import os.cloud.sdk.service.ScanInfo;
import os.cloud.sdk.service.ScanStatus;
import os.cloud.sdk.service.ScannerService;

/**
 * 各项服务对平台替身的测试
 * 
 */
public class ServicesTest {

	private static PlatformStub stub;
	private static CloudManager manager;
	private static HttpServer receiver;
	private static String callback;
	/** 最近收到的回调报文 */
	private static volatile String received;

	@BeforeClass
	public static void start() throws Exception {
		stub = new PlatformStub();
		manager = new CloudManager(stub.getConfig());
		// Port 0 binds a free port, and the callback URL is built from the one chosen.
		receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		receiver.createContext("/callback", exchange -> {
			received = Utils.readString(exchange.getRequestBody());
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		receiver.start();
		callback = "http://127.0.0.1:" + receiver.getAddress().getPort() + "/callback";
	}

	@AfterClass
	public static void stop() {
		receiver.stop(0);
		stub.stop();
	}

	@Test
	public void aiCatalogue() {
		AiService ai = manager.getAiService();
		// get(1) is the second plate. The stub filters each per-plate list by plateCode, so each
		// first entry below is the first P02 row of its kind.
		assertEquals("P02", ai.plateList().getResult().get(1).getPlateCode());
		assertEquals("S03", ai.sceneList("P02").getResult().get(0).getSceneCode());
		assertEquals("C02", ai.crowdList("P02").getResult().get(0).getCrowdCode());
		assertEquals("R02", ai.colorList("P02").getResult().get(0).getColorCode());
		assertEquals("F02", ai.flowerList("P02").getResult().get(0).getFlowerCode());
		assertEquals("B02", ai.fabricList("P02").getResult().get(0).getFabricCode());
		// priceRangeList gives a JSON object, the stub's price entry for that plate, so max is
		// read by key and not by index.
		assertEquals(599, ai.priceRangeList("P02").getResult().getIntValue("max"));
		assertEquals("女", ai.dictionaries("gender").getResult().get(0).getDictName());
		assertEquals("scanner-3.local:9001", ai.deviceAddress().getResult().get(2).getAddress());
	}

	@Test
	public void hasScanedOnceGranted() {
		AiService ai = manager.getAiService();
		// No other test uses U-has, so it starts with no grant. The stub's hasScan turns true once
		// any stored grant carries that user code.
		assertFalse(ai.hasScaned("U-has").getResult());
		manager.getScannerService().grant("D002", callback, "U-has", "", "阿明", null);
		assertTrue(ai.hasScaned("U-has").getResult());
	}

	@Test
	public void deviceListFiltersAndWindows() {
		DeviceService devices = manager.getDeviceService();
		// An empty code and a null name filter nothing, so all three devices match. With start 1
		// and limit 1, the window then holds only the second device, D002.
		PageSet<DeviceInfo> page = devices.list(1, 1, "", null).getResult();
		assertEquals(3, page.getTotal());
		assertEquals(1, page.getStart());
		assertEquals("D002", page.getDatas().get(0).getCode());
		assertEquals(1, page.getDatas().size());
		// Code D and name 二号 must both match as substrings, which leaves only D002.
		page = devices.list(0, 10, "D", "二号").getResult();
		assertEquals(1, page.getTotal());
		assertEquals("D002", page.getDatas().get(0).getCode());
	}

	@Test
	public void grantThenScanStatusAndInfo() {
		ScannerService scanner = manager.getScannerService();
		String grantCode = scanner.grant("D001", callback, "U001", "head.png", "小王", new BigDecimal("65.5")).getResult();
		// The stub keeps only the newest grant per device, so D001 shows this grant even if
		// earlier tests granted it. The third device is never granted here and stays idle.
		List<ScanStatus> status = scanner.scanStatus().getResult();
		assertEquals("D001", status.get(0).getDevice());
		assertEquals("scanning", status.get(0).getStatus());
		assertEquals(grantCode, status.get(0).getGrantCode());
		assertEquals("idle", status.get(2).getStatus());
		ScanInfo info = scanner.scanInfo(grantCode).getResult();
		assertEquals("D001", info.getDevice());
		assertEquals("小王", info.getNickName());
		assertEquals(new BigDecimal("65.5"), info.getDefaultWeight());
	}

	@Test
	public void computeCallsBackWithADecryptableBody() {
		String grantCode = manager.getScannerService().grant("D001", callback, "U002", "", "小李", null).getResult();
		String batchCode = manager.getPatternService().compute(grantCode, "T01", callback).getResult();
		// received is set before the receiver replies 200, and the stub's compute waits for that
		// reply before answering. So the body is in place once compute returns, and volatile makes
		// the receiver thread's write visible here.
		JSONObject body = JSON.parseObject(manager.decrypt(received).getResult());
		assertEquals(batchCode, body.getString("batchCode"));
		assertEquals(grantCode, body.getString("grantCode"));
		assertEquals("T01", body.getString("patternCode"));
	}

	@Test
	public void transportFailures() {
		// The fastjson round trip makes a separate copy, so changing its secret leaves the shared
		// manager working.
		CloudConfig wrong = JSON.parseObject(JSON.toJSONString(stub.getConfig()), CloudConfig.class);
		wrong.setSecret("wrong");
		// The stub refuses the token request over the Content-Code check. The expected text is the
		// SDK's own message for a failed token application, not the stub's.
		assertEquals("用户令牌申请失败,请确认密钥信息是否存在", new CloudManager(wrong).getAiService().plateList().getMessage());
		// request takes a raw path, so it can reach a path the stub has no route for. The stub
		// answers that with 404, and the SDK is expected to report it as 服务不存在.
		assertEquals("服务不存在", manager.getRequestKit().request("/aiboot/missing", null).getMessage());
	}

	@Test
	public void blankArgumentsFailBeforeAnyRequest() {
		ScannerService scanner = manager.getScannerService();
		PatternService pattern = manager.getPatternService();
		// None of these messages comes from the stub, which would answer 设备不存在 or 授权编号不存在, so the
		// SDK refuses them itself. Null, empty and whitespace all count as blank.
		assertEquals("设备编号不允许为空", scanner.grant(" ", callback, "U001", "", "", null).getMessage());
		assertEquals("回调地址不允许为空", scanner.grant("D001", "", "U001", "", "", null).getMessage());
		assertEquals("授权编号不允许为空", scanner.scanInfo(null).getMessage());
		assertEquals("扫描编号不允许为空", pattern.compute("", "T01", callback).getMessage());
		assertEquals("版心编号不允许为空", pattern.compute("G1", " ", callback).getMessage());
		assertEquals("回调地址不允许为空", pattern.compute("G1", "T01", null).getMessage());
	}

	@Test
	public void platformFailuresPassTheirMessageOn() {
		// These do reach the stub: X999 is not among its devices and G-unknown was never granted.
		// The stub's failure text must arrive unchanged.
		assertEquals("设备不存在", manager.getScannerService().grant("X999", callback, "U001", "", "", null).getMessage());
		assertEquals("授权编号不存在", manager.getScannerService().scanInfo("G-unknown").getMessage());
		// The stub checks the grant before making the callback, so nothing reaches the receiver in
		// this case.
		assertEquals("授权编号不存在", manager.getPatternService().compute("G-unknown", "T01", callback).getMessage());
	}
}

package os.cloud.sdk.service;

import java.math.BigDecimal;
import java.util.List;

import os.cloud.sdk.kit.Response;

/**
 * 
 * 描述：扫描服务
 *
 */
public interface ScannerService {

	/**
	 * 授权扫描
	 * @param device 设备编号
	 * @param callback 回调地址
	 * @param userCode 用户代码
	 * @param userHead 用户头像
	 * @param nickName 用户昵称
	 * @param defaultWeight 默认克重
	 */
	Response<String> grant(String device, String callback, String userCode, String userHead, String nickName, BigDecimal defaultWeight);

	/**
	 * 获取设备的当前扫描状态
	 */
	Response<List<ScanStatus>> scanStatus();

	/**
	 * 获取扫描详情
	 * @param grantCode 授权编号
	 */
	Response<ScanInfo> scanInfo(String grantCode);

}

package os.cloud.sdk.service;

import os.cloud.sdk.kit.Response;

/**
 * 
 * 描述：版心服务
 *
 */
public interface PatternService {

	/**
	 * 版心计算服务
	 * @param grantCode 扫描编号
	 * @param patternCode 版心编号
	 * @param callback 回调地址
	 */
	Response<String> compute(String grantCode, String patternCode, String callback);

}

package os.cloud.sdk.service;

import os.cloud.sdk.kit.PageSet;
import os.cloud.sdk.kit.Response;

/**
 * 描述：设备服务接口
 * 
 */
public interface DeviceService {

	/**
	 * 设备列表
	 * @param start 起始位
	 * @param limit 每页显示数量
	 * @param code 设备编号
	 * @param name 设备名称
	 */
	Response<PageSet<DeviceInfo>> list(long start, long limit, String code, String name);

}

/*
 * Base for the kits: it keeps the manager passed in so subclasses can reach its config and other
 * kits.
 */
package os.cloud.sdk.kit;

import os.cloud.sdk.CloudManager;

/**
 * 基础工具
 * 
 *
 */
public abstract class AbstractKit {

	protected final CloudManager manager;

	/**
	 * @param cloudManager 接入管理器
	 */
	public AbstractKit(CloudManager cloudManager) {
		this.manager = cloudManager;
	}

	/**
	 * 获取云管理器
	 * 
	 * @return 云管理器
	 */
	public CloudManager getCloudManager() {
		return manager;
	}
}

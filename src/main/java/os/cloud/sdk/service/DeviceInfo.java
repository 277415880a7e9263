/*
 * Serializable bean for one device, a code and a name, as DeviceService.list returns them inside a
 * PageSet.
 */
package os.cloud.sdk.service;

import java.io.Serializable;

/**
 * 描述：设备信息
 * 
 */
public class DeviceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}

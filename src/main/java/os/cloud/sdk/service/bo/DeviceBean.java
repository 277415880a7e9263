/*
 * A device code paired with the host:port text of its scanning server, in the form
 * AiService.deviceAddress lists them for each device.
 */
package os.cloud.sdk.service.bo;

import java.io.Serializable;

/**
 * 描述：扫描服务器资源地址
 * 
 */
public class DeviceBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String deviceCode;

	private String address;

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}

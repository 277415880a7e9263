/*
 * State of one device as listed by ScannerService.scanStatus: its code, a status text, and the
 * grant in progress. ServicesTest expects "scanning" with the newest grant code after a grant, and
 * "idle" otherwise.
 */
package os.cloud.sdk.service;

import java.io.Serializable;

/**
 * 描述：设备当前扫描状态
 * 
 */
public class ScanStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private String device;

	private String status;

	private String grantCode;

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getGrantCode() {
		return grantCode;
	}

	public void setGrantCode(String grantCode) {
		this.grantCode = grantCode;
	}

}

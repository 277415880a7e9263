/*
 * Details of one scan grant, as ScannerService.scanInfo returns them: grant code, device, user
 * code, head image, nickname and default weight. ServicesTest expects the device, nickname and
 * weight given to grant to come back unchanged.
 */
package os.cloud.sdk.service;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 描述：扫描详情
 * 
 */
public class ScanInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String grantCode;

	private String device;

	private String userCode;

	private String userHead;

	private String nickName;

	/**
	 * BigDecimal equals also compares scale, so a weight of 65.5 matches new BigDecimal("65.5")
	 * but would not match "65.50". The tests also pass null here.
	 */
	private BigDecimal defaultWeight;

	public String getGrantCode() {
		return grantCode;
	}

	public void setGrantCode(String grantCode) {
		this.grantCode = grantCode;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserHead() {
		return userHead;
	}

	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public BigDecimal getDefaultWeight() {
		return defaultWeight;
	}

	public void setDefaultWeight(BigDecimal defaultWeight) {
		this.defaultWeight = defaultWeight;
	}

}

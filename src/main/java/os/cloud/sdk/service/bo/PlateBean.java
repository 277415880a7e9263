/*
 * Code and name of a plate category. The plate code from AiService.plateList is the key the other
 * per-plate AiService lists take.
 */
package os.cloud.sdk.service.bo;

import java.io.Serializable;

/**
 * 描述：版心分类
 * 
 */
public class PlateBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String plateCode;

	private String plateName;

	public String getPlateCode() {
		return plateCode;
	}

	public void setPlateCode(String plateCode) {
		this.plateCode = plateCode;
	}

	public String getPlateName() {
		return plateName;
	}

	public void setPlateName(String plateName) {
		this.plateName = plateName;
	}

}

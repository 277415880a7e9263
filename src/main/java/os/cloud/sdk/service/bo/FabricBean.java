/*
 * Code and name of a fabric category, which AiService.fabricList returns per plate code.
 * ServicesTest expects B02 first for plate P02.
 */
package os.cloud.sdk.service.bo;

import java.io.Serializable;

/**
 * 描述：面料分类
 * 
 */
public class FabricBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fabricCode;

	private String fabricName;

	public String getFabricCode() {
		return fabricCode;
	}

	public void setFabricCode(String fabricCode) {
		this.fabricCode = fabricCode;
	}

	public String getFabricName() {
		return fabricName;
	}

	public void setFabricName(String fabricName) {
		this.fabricName = fabricName;
	}

}

/*
 * Code and name of a flower category, which AiService.flowerList returns per plate code.
 * ServicesTest expects F02 first for plate P02.
 */
package os.cloud.sdk.service.bo;

import java.io.Serializable;

/**
 * 描述：花系分类
 * 
 */
public class FlowerBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String flowerCode;

	private String flowerName;

	public String getFlowerCode() {
		return flowerCode;
	}

	public void setFlowerCode(String flowerCode) {
		this.flowerCode = flowerCode;
	}

	public String getFlowerName() {
		return flowerName;
	}

	public void setFlowerName(String flowerName) {
		this.flowerName = flowerName;
	}

}

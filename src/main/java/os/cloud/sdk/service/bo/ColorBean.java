/*
 * Code and name of a colour category, which AiService.colorList returns per plate code.
 * ServicesTest expects R02 first for plate P02.
 */
package os.cloud.sdk.service.bo;

import java.io.Serializable;

/**
 * 描述：色系分类
 * 
 */
public class ColorBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String colorCode;

	private String colorName;

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

}

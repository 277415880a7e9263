/*
 * Serializable holder for one crowd category, pairing a code with a display name; the setters do
 * no validation, so either field may be null.
 */
package os.cloud.sdk.service.bo;

import java.io.Serializable;

/**
 * 描述：人群分类
 * 
 */
public class CrowdBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String crowdCode;

	private String crowdName;

	public String getCrowdCode() {
		return crowdCode;
	}

	public void setCrowdCode(String crowdCode) {
		this.crowdCode = crowdCode;
	}

	public String getCrowdName() {
		return crowdName;
	}

	public void setCrowdName(String crowdName) {
		this.crowdName = crowdName;
	}

}

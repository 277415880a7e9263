/*
 * Code and name of a scene category, which AiService.sceneList returns per plate code.
 * ServicesTest expects S03 first for plate P02.
 */
package os.cloud.sdk.service.bo;

import java.io.Serializable;

/**
 * 描述：场景分类
 * 
 */
public class SceneBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sceneCode;

	private String sceneName;

	public String getSceneCode() {
		return sceneCode;
	}

	public void setSceneCode(String sceneCode) {
		this.sceneCode = sceneCode;
	}

	public String getSceneName() {
		return sceneName;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

}

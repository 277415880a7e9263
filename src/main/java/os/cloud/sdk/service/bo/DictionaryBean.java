/*
 * Code and name of one dictionary entry. AiService.dictionaries returns the entries filed under a
 * dictionary code such as gender or size.
 */
package os.cloud.sdk.service.bo;

import java.io.Serializable;

/**
 * 描述：字典
 * 
 */
public class DictionaryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dictCode;

	private String dictName;

	public String getDictCode() {
		return dictCode;
	}

	public void setDictCode(String dictCode) {
		this.dictCode = dictCode;
	}

	public String getDictName() {
		return dictName;
	}

	public void setDictName(String dictName) {
		this.dictName = dictName;
	}

}

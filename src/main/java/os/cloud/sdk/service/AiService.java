package os.cloud.sdk.service;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import os.cloud.sdk.kit.Response;
import os.cloud.sdk.service.bo.ColorBean;
import os.cloud.sdk.service.bo.CrowdBean;
import os.cloud.sdk.service.bo.DeviceBean;
import os.cloud.sdk.service.bo.DictionaryBean;
import os.cloud.sdk.service.bo.FabricBean;
import os.cloud.sdk.service.bo.FlowerBean;
import os.cloud.sdk.service.bo.PlateBean;
import os.cloud.sdk.service.bo.SceneBean;

/**
 * 描述：AI服务
 * 
 */
public interface AiService {

	/**
	 * 查询是否扫描过服务
	 * @param accountId 账号ID
	 */
	Response<Boolean> hasScaned(String accountId);

	/**
	 * 获取扫描服务器资源地址
	 */
	Response<List<DeviceBean>> deviceAddress();

	/**
	 * 字典列表
	 * @param code 字典类别编号
	 */
	Response<List<DictionaryBean>> dictionaries(String code);

	/**
	 * 版心分类列表
	 */
	Response<List<PlateBean>> plateList();

	/**
	 * 场景分类列表
	 * @param plateCode 版心分类
	 */
	Response<List<SceneBean>> sceneList(String plateCode);

	/**
	 * 人群分类列表
	 * @param plateCode 版心分类
	 */
	Response<List<CrowdBean>> crowdList(String plateCode);

	/**
	 * 色系分类列表
	 * @param plateCode 版心分类
	 */
	Response<List<ColorBean>> colorList(String plateCode);

	/**
	 * 花系分类列表
	 * @param plateCode 版心分类
	 */
	Response<List<FlowerBean>> flowerList(String plateCode);

	/**
	 * 面料分类列表
	 * @param plateCode 版心分类
	 */
	Response<List<FabricBean>> fabricList(String plateCode);

	/**
	 * 分类价格分布列表
	 * @param plateCode 版心分类
	 */
	Response<JSONObject> priceRangeList(String plateCode);

}

package os.cloud.sdk.kit;

/**
 * Base64 编解码
 * 
 *
 */
public class Base64 {

	/**
	 * 编码
	 * 
	 * @param data 字节内容
	 * @return 返回 Base64 文本
	 */
	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	/**
	 * 解码
	 * 
	 * @param data Base64 文本
	 * @return 返回字节内容
	 */
	public static byte[] decode(String data) {
		return java.util.Base64.getDecoder().decode(data);
	}
}

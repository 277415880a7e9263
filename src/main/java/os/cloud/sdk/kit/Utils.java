package os.cloud.sdk.kit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 通用工具
 * 
 *
 */
public class Utils {

	/**
	 * 是否为空白
	 * 
	 * @param val 字符串
	 * @return true 为 null、空串或仅含空白
	 */
	public static boolean isBlank(String val) {
		return null == val || val.trim().isEmpty();
	}

	/**
	 * 读取输入流全部内容
	 * 
	 * @param in 输入流
	 * @return 返回 UTF-8 文本
	 * @throws IOException 读取异常
	 */
	public static String readString(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		return new String(out.toByteArray(), "UTF-8");
	}
}

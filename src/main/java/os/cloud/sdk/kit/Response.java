package os.cloud.sdk.kit;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 全局响应工具
 * 
 *
 */
public class Response<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private String message;
	private T result;

	/**
	 * 构造器
	 * 
	 * @param message 响应信息
	 */
	private Response(boolean success, String message, T result) {
		this.success = success;
		this.message = message;
		this.result = result;
	}

	/**
	 * 是否失败
	 * 
	 * @return true 失败
	 */
	public boolean isFailure() {
		return !success;
	}

	/**
	 * 是否成功
	 * 
	 * @return true 成功
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * 设置状态
	 * 
	 * @param success 状态
	 * @return 返回响应
	 */
	public Response<T> setSuccess(boolean success) {
		this.success = success;
		return this;
	}

	/**
	 * 获取响应消息
	 * 
	 * @return 响应消息
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 设置响应消息
	 * 
	 * @param message 响应消息
	 * @return 返回响应
	 */
	public Response<T> setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * 获取响应结果
	 * 
	 * @return 响应结果
	 */
	public T getResult() {
		return result;
	}

	/**
	 * 设置响应结果
	 * 
	 * @param result 响应结果
	 * @return 返回响应
	 */
	public Response<T> setResult(T result) {
		this.result = result;
		return this;
	}

	/**
	 * 成功返回
	 * 
	 * @param result 响应结果
	 * @return 返回成功响应
	 */
	public static <E> Response<E> success(E result) {
		return new Response<E>(true, "处理成功", result);
	}

	/**
	 * 成功返回
	 * 
	 * @param message 消息内容
	 * @return 返回成功响应
	 */
	public static <E> Response<E> success(E result, String message) {
		return new Response<E>(true, message, result);
	}

	/**
	 * 成功返回
	 * 
	 * @param result 响应结果
	 * @return 返回成功响应
	 */
	public static <E> Response<List<E>> successList(Class<E> clazz, List<E> result) {
		return new Response<List<E>>(true, "处理成功", result);
	}

	/**
	 * 成功返回
	 * 
	 * @param message 消息内容
	 * @return 返回成功响应
	 */
	public static <E> Response<List<E>> successList(Class<E> clazz, List<E> result, String message) {
		return new Response<List<E>>(true, message, result);
	}

	/**
	 * 成功返回
	 * 
	 * @param result 响应结果
	 * @return 返回成功响应
	 */
	public static <K, V> Response<List<Map<K, V>>> successListMap(Class<K> key, Class<V> val, List<Map<K, V>> result) {
		return new Response<List<Map<K, V>>>(true, "处理成功", result);
	}

	/**
	 * 成功返回
	 * 
	 * @param message 消息内容
	 * @return 返回成功响应
	 */
	public static <K, V> Response<List<Map<K, V>>> successListMap(Class<K> key, Class<V> val, List<Map<K, V>> result, String message) {
		return new Response<List<Map<K, V>>>(true, message, result);
	}

	/**
	 * 失败返回
	 * 
	 * @param message 消息内容
	 * @return 返回失败消息
	 */
	public static <E> Response<E> failure(String message) {
		return new Response<E>(false, message, null);
	}

	/**
	 * 失败返回
	 * 
	 * @param message 消息内容
	 * @return 返回失败消息
	 */
	public static <E> Response<List<E>> failureList(Class<E> clazz, String message) {
		return new Response<List<E>>(false, message, null);
	}
}

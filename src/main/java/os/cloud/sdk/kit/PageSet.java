/*
 * One page of a listed result: the start offset and page size asked for, the count of all matches,
 * and that page's items. For example, start 1 and limit 1 over three matching devices gives total
 * 3 and one item in datas.
 */
package os.cloud.sdk.kit;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果
 * 
 *
 */
public class PageSet<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 起始位 */
	private long start;
	/** 每页数量 */
	private long limit;
	/** 总数 */
	private long total;
	/** 数据列表 */
	private List<T> datas;

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getLimit() {
		return limit;
	}

	public void setLimit(long limit) {
		this.limit = limit;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public List<T> getDatas() {
		return datas;
	}

	public void setDatas(List<T> datas) {
		this.datas = datas;
	}
}

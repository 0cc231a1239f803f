/*
 * Byte counterpart of RetDSInfoArraybyPage: Ret's three fields, an array of ResultSetBlobInfo and
 * a PageActionOutInfo in pageout. Data and paging figures are separate objects, set independently,
 * and nothing checks one against the other. All start null.
 */
package ixrotix.returninfo;

import java.io.Serializable;

import ixrotix.infobase.PageActionOutInfo;
import ixrotix.infobase.ResultSetBlobInfo;

public class RetDSInfoBlobArraybyPage implements Serializable {

	private static final long serialVersionUID = 1317265936755131468L;
	private int rc;
	private String errtext;
	private String errdetail;
	private ResultSetBlobInfo[] result;
	private PageActionOutInfo pageout;

	public RetDSInfoBlobArraybyPage() {
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	public String getErrtext() {
		return errtext;
	}

	public void setErrtext(String errtext) {
		this.errtext = errtext;
	}

	public String getErrdetail() {
		return errdetail;
	}

	public void setErrdetail(String errdetail) {
		this.errdetail = errdetail;
	}

	public ResultSetBlobInfo[] getResult() {
		return result;
	}

	public void setResult(ResultSetBlobInfo[] result) {
		this.result = result;
	}

	public PageActionOutInfo getPageout() {
		return pageout;
	}

	public void setPageout(PageActionOutInfo pageout) {
		this.pageout = pageout;
	}

}

/*
 * String-typed form of a paging request with defaults: current page "1", rows per page "20" and
 * target page "20". The values are unchecked text and must be parsed by the reader. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and member
 * changes can make older serialized copies unreadable.
 */
package ixrotix.infobase;

public class PageActionInInfo2 implements java.io.Serializable {
	

	private String currentpagenum="1";
	
	private String pageaction;
	
	private String rowsperpage="20";
	
	private String topagenum="20";

	public String getCurrentpagenum() {
		return currentpagenum;
	}

	public void setCurrentpagenum(String currentpagenum) {
		this.currentpagenum = currentpagenum;
	}

	public String getPageaction() {
		return pageaction;
	}

	public void setPageaction(String pageaction) {
		this.pageaction = pageaction;
	}

	public String getRowsperpage() {
		return rowsperpage;
	}

	public void setRowsperpage(String rowsperpage) {
		this.rowsperpage = rowsperpage;
	}

	public String getTopagenum() {
		return topagenum;
	}

	public void setTopagenum(String topagenum) {
		this.topagenum = topagenum;
	}

}

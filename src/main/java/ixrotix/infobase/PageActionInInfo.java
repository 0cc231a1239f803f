/*
 * Paging request that holds the current page number, an action string, rows per page and a target
 * page number. The ints start at 0 and nothing checks them, so a rows-per-page of 0 reaches
 * readers unchanged.
 */
package ixrotix.infobase;

public class PageActionInInfo implements java.io.Serializable {
	/**
	 * The fixed serialVersionUID keeps serialized requests readable while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = -3505283843433358103L;

	private int currentpagenum;
	
	private String pageaction;
	
	private int rowsperpage;
	
	private int topagenum;

	public int getCurrentpagenum() {
		return currentpagenum;
	}

	public void setCurrentpagenum(int currentpagenum) {
		this.currentpagenum = currentpagenum;
	}

	public String getPageaction() {
		return pageaction;
	}

	public void setPageaction(String pageaction) {
		this.pageaction = pageaction;
	}

	public int getRowsperpage() {
		return rowsperpage;
	}

	public void setRowsperpage(int rowsperpage) {
		this.rowsperpage = rowsperpage;
	}

	public int getTopagenum() {
		return topagenum;
	}

	public void setTopagenum(int topagenum) {
		this.topagenum = topagenum;
	}
	
}

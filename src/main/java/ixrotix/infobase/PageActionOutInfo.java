/*
 * Serializable bean of paging figures: six ints named for the current page, the page and row
 * totals and a first-to-last row range, plus flags for the first and last page.
 * RetDSInfoArraybyPage and the other byPage results carry one as pageout.
 */
package ixrotix.infobase;

import java.io.Serializable;

public class PageActionOutInfo implements Serializable {

	private static final long serialVersionUID = 19752639813452257L;
	private int currentpagenum;
	private int currentpagecount;
	private int pagecountall;
	private int rowcountall;
	private int rownumfrom;
	private int rownumto;
	/**
	 * The flags' getters use a get prefix rather than is, so bean tools see properties named
	 * isfirstpage and islastpage; all ints start at 0 and both flags at false.
	 */
	private boolean isfirstpage;
	private boolean islastpage;

	public PageActionOutInfo() {
	}

	public int getCurrentpagenum() {
		return currentpagenum;
	}

	public void setCurrentpagenum(int currentpagenum) {
		this.currentpagenum = currentpagenum;
	}

	public int getCurrentpagecount() {
		return currentpagecount;
	}

	public void setCurrentpagecount(int currentpagecount) {
		this.currentpagecount = currentpagecount;
	}

	public int getPagecountall() {
		return pagecountall;
	}

	public void setPagecountall(int pagecountall) {
		this.pagecountall = pagecountall;
	}

	public int getRowcountall() {
		return rowcountall;
	}

	public void setRowcountall(int rowcountall) {
		this.rowcountall = rowcountall;
	}

	public int getRownumfrom() {
		return rownumfrom;
	}

	public void setRownumfrom(int rownumfrom) {
		this.rownumfrom = rownumfrom;
	}

	public int getRownumto() {
		return rownumto;
	}

	public void setRownumto(int rownumto) {
		this.rownumto = rownumto;
	}

	public boolean getIsfirstpage() {
		return isfirstpage;
	}

	public void setIsfirstpage(boolean isfirstpage) {
		this.isfirstpage = isfirstpage;
	}

	public boolean getIslastpage() {
		return islastpage;
	}

	public void setIslastpage(boolean islastpage) {
		this.islastpage = islastpage;
	}

}

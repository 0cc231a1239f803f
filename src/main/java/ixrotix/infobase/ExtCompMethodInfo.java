/*
 * Holds a method's name and its argument array. ExtCompInfo's lookup matches on methodName and
 * returns the first hit, so a duplicate name is never found.
 */
package ixrotix.infobase;

public class ExtCompMethodInfo {
	private ExtCompMethodArg[] extCompMethodArg;

	private String methodName;

	public String getMethodName() {
		return this.methodName;
	}

	public void setMethodName(String value) {

		this.methodName = value;
	}

	public ExtCompMethodArg[] getExtCompMethodArg() {
		return this.extCompMethodArg;
	}

	public void setExtCompMethodArg(ExtCompMethodArg[] value) {

		this.extCompMethodArg = value;
	}

}

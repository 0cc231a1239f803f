/*
 * Describes a component by alias, type and target, with an array of ExtCompMethodInfo describing
 * its methods. The array can be searched by method name.
 */
package ixrotix.infobase;

public class ExtCompInfo {
	private String compAlias;

	private ExtCompMethodInfo[] extCompMethodInfo;

	private String compType;

	private String target;

	public String getCompAlias() {
		return this.compAlias;
	}

	public void setCompAlias(String value) {

		this.compAlias = value;
	}

	public String getCompType() {
		return this.compType;
	}

	public void setCompType(String value) {

		this.compType = value;
	}

	public String getTarget() {
		return this.target;
	}

	public void setTarget(String value) {

		this.target = value;
	}

	public ExtCompMethodInfo[] getExtCompMethodInfo() {
		return this.extCompMethodInfo;
	}

	public void setExtCompMethodInfo(ExtCompMethodInfo[] value) {

		this.extCompMethodInfo = value;
	}

	/**
	 * Scans the array in order and returns the first entry whose name equals methodName; the match
	 * is case-sensitive. A null array, or no match, raises a checked Exception "<name> Not Found"
	 * that is not declared, so the compiler does not warn callers. A null methodName with a
	 * non-empty array throws NullPointerException.
	 */
	public ExtCompMethodInfo getExtCompMethodInfoByName(String methodName) {
		ExtCompMethodInfo rt = null;
		if (this.extCompMethodInfo == null) {
			throw rethrowUnchecked(new Exception(methodName + " Not Found"));
		}
		for (int i = 0; i < this.extCompMethodInfo.length; i++) {
			ExtCompMethodInfo m = this.extCompMethodInfo[i];
			if (methodName.equals(m.getMethodName())) {
				rt = m;
				break;
			}
		}
		if (rt == null) {
			throw rethrowUnchecked(new Exception(methodName + " Not Found"));
		}
		return rt;
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

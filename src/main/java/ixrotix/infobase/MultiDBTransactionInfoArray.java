/*
 * Serializable holder for an array of MultiDBTransactionInfo, stored by reference. Serializing it
 * requires the element type to be serializable too.
 */
package ixrotix.infobase;

public class MultiDBTransactionInfoArray implements java.io.Serializable{
	private static final long serialVersionUID = -255195449260766210L;

	private MultiDBTransactionInfo[] mdbtArray;
	
	public MultiDBTransactionInfo[] getMdbtArray() {
		return this.mdbtArray;
	}

	public void setMdbtArray(MultiDBTransactionInfo[] value) {

		this.mdbtArray = value;
	}
	
}

/*
 * Checked exception carrying an integer error code next to its message; the three-argument form
 * also wraps a detail string as the cause.
 */
package ixrotix.exception;

/** 
*自定义的异常类，继承自Exception，异常带有一定的错误代码
*/
public class IxroTixException extends Exception{
    private int rc;
    /**
     * 构造函数，将错误代码和错误信息传入
     */
    public IxroTixException(int rc, String errorMessage){
        //注意这里的super，指的就是Exception本身
        //这里的super(errorMessage)，将错误信息作为异常信息，错误代码单独保存
        super(errorMessage);
        //其中进行参数赋值
        this.rc = rc;
    }
    /**
     * 构造函数，printMessage作为内部原因异常的信息
     */
	 public IxroTixException(int rc, String errorMessage,String printMessage){
        // The detail text becomes a plain Exception cause, so it appears in stack traces but not
        // in getMessage().
        super(errorMessage, new Exception(printMessage));
        this.rc = rc;
    }
    /**
     * 取得错误代码
     */
    public int getRc() {
        return this.rc;
    }
}

/*
 * Static helpers that turn loosely typed values (null, Integer, BigDecimal, String) into booleans,
 * ints and strings. They also join arrays, replace substrings, pull out text between two markers,
 * convert to and from Base64 and render stack traces as text. The Object overloads of parseBoolean
 * and parseInt check the runtime type and pass strings on to the String overloads, which
 * substitute a default for null or empty input. The class keeps no state.
 */
package ixrotix.helper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import org.apache.commons.codec.binary.Base64;

public class StringHelper {
	/**
	 * Only exactly 1 is true; 0, 2 and -1 all give false.
	 */
	public static boolean parseBoolean(int iv){
		if(iv==1)
			return true;
		return false;
	}
	/**
	 * BigDecimal is truncated by intValue, so 1.9 becomes 1 and yields true. Long, Boolean and any
	 * other type fall through to false.
	 */
	public static boolean parseBoolean(Object obj){
		if(obj==null || "".equals(obj))
			return false;
		if(obj instanceof Integer)
			return parseBoolean(((Integer)obj).intValue());
		if(obj instanceof java.math.BigDecimal)
			return parseBoolean(((java.math.BigDecimal)obj).intValue());
		if(obj instanceof String)
			return parseBoolean((String)obj,"false");
		return false;
	}
	public static boolean parseBoolean(String s,String dv){
		// Input is lower-cased, so "TRUE" parses as true. The default dv is passed through
		// unchanged, and Boolean.parseBoolean is false for anything but "true", so a dv of "yes"
		// gives false.
		String ux = (s==null || "".equals(s))?dv:s.toLowerCase();
		return Boolean.parseBoolean(ux);
	}

	public static String replaceNull(Object obj){
		return replaceNull(obj,"");
	}
	public static String replaceNull(Object obj,String defa){
		if (obj==null)
			return defa;
		return obj.toString();
	}

	/**
	 * Strings go through parseInt(String,String), which throws NumberFormatException for text such
	 * as "abc" or " 5". Types other than Integer, BigDecimal and String, such as Long, return 0.
	 */
	public static int parseInt(Object obj) {
		if(obj==null || "".equals(obj))
			return 0;
		if(obj instanceof Integer)
			return ((Integer)obj).intValue();
		if(obj instanceof java.math.BigDecimal)
			return ((java.math.BigDecimal)obj).intValue();		
		if(obj instanceof String)
			return parseInt((String)obj,"0");
		return 0;
	}
	/**
	 * Converts to text and parses it back, so the result equals iv.
	 */
	public static int parseInt(int iv){
		return parseInt(String.valueOf(iv),"0");
	}
	public static int parseInt(int iv,String dv){
		return parseInt(String.valueOf(iv),dv);
	}
	public static int parseInt(String s,String dv) {
		// The literal text "null" is treated like empty input. If dv itself is not numeric,
		// Integer.parseInt throws.
		String ux = (s==null || "".equals(s) || "null".equals(s))?dv:s;
		return Integer.parseInt(ux);
	}

	public static boolean isEmpty(String s) {
		// Like parseInt, this counts the text "null" as empty; a string of spaces is not empty.
		if((s==null) || "".equals(s) || "null".equals(s) )
			return true;
		return false;
	}

	public static String join(Object[] arr){
		return join(arr,",");
	}

	/**
	 * Null elements are appended as "null" by StringBuffer, an empty array gives "", and only a
	 * null array returns null.
	 */
	public static String join(Object[] arr,String sp){ 
      if(arr == null) return null; 
      StringBuffer sb = new StringBuffer(); 
      for(int i=0;i<arr.length;i++){ 
         if(i!=0) sb.append(sp); 
        sb.append(arr[i]); 
      } 
      return sb.toString(); 
    } 

	/**
	 * Example: src "aXbX", from "X", to "-". The first match at u=1 appends "a-" and sets p=2; the
	 * next at u=3 appends "b-" and sets p=4. Now p equals max, so nothing is left to copy and the
	 * result is "a-b-". Matches never overlap because the search resumes after the whole match. An
	 * empty from skips the loop, so src comes back unchanged.
	 */
	public static String replaceStr(String src,String from,String to){
		StringBuffer sb = new StringBuffer();
	
		int max = src.length();
		int max1 = from.length();
		int u=0,p=0;
		//上一次的位置
		while(max1>0 && (u=src.indexOf(from,p))>=0){   	
          //掐头去尾
          sb.append(src.substring(p,u));
          sb.append(to);
          //替换后，上一次的位置到现在的位置
          p=u+max1;
        } 
        if(p<max){  //到后面了
          sb.append(src.substring(p));
        }
        return sb.toString();
	}

 public static String findOneString(String text ,String start, String end){
     String value  = "";
	 if(text==null || start==null || end==null)	 
        return value;

     int iNdxS = text.indexOf(start);
     
     // When start is absent, iNdxS is -1 and this search runs from start.length()-1; the iNdxS
     // check below then discards the result.
     int iNdxE = text.indexOf(end , iNdxS + start.length());
       
     if(iNdxS != -1 && iNdxE > iNdxS)  //根据测试/参考,如果查找错误,返回-1,而不是null
     {
       value = text.substring(iNdxS + start.length() , iNdxE);       
     }
     
     return value;
  }

  /**
   * Returns every section between start and end, in order. After each hit the text is cut just
   * past the end marker, so "[a][b]" with "[" and "]" gives {"a","b"}. The method returns an empty
   * array when nothing matches and null only for null arguments.
   */
  public  static String[] findString(String text, String start ,String end){
    if(text==null || start==null || end==null)    
        return null;

    String array[] = null;
    ArrayList arrayList = new ArrayList();
    int iNdxE = 0;
    while (iNdxE != -1)
    {
        int iNdxS = text.indexOf(start);
        iNdxE = text.indexOf(end, iNdxS + start.length());
       
        if (iNdxS != -1 && iNdxE > iNdxS)  ////根据测试/参考,如果查找错误,返回-1,而不是null
        {
            String tempPic = text.substring(iNdxS + start.length() , iNdxE);
            text = text.substring(iNdxE + end.length());
            arrayList.add(tempPic);
        }
        else
        {
          iNdxE = -1;
        }
    }
    array =(String[])arrayList.toArray(new String[arrayList.size()]);
    return array;
  }

  /**
   * The encoded bytes become a String using the platform default charset. Null or empty input
   * gives "".
   */
  public static String getBASE64(byte[] blob) {
        if (blob == null || blob.length==0)
          return "";
        return new String(Base64.encodeBase64(blob));
    }
  /**
   * Null or empty input returns a zero-length array rather than null.
   */
  public static byte[] getFromBASE64(String s){
        if (s == null || "".equals(s))
            return "".getBytes();
        return Base64.decodeBase64(s.getBytes());
    }

  /**
   * c names the charset used to turn s into bytes. An unknown name raises
   * UnsupportedEncodingException, which is rethrown unchecked.
   */
  public static byte[] getFromBASE64(String s, String c) {
    try {
        if (s == null || "".equals(s))
            return "".getBytes();

        if (c == null || "".equals(c))
          return Base64.decodeBase64(s.getBytes());
        else
          return Base64.decodeBase64(s.getBytes(c));
      } catch (Throwable ex) {
       throw rethrowUnchecked(ex);
      }
    }

  /**
   * The trace is written into an in-memory writer, and the full multi-line text is returned.
   */
  public static String getStackTrace(Exception e) {
    final StringWriter s = new StringWriter();
    PrintWriter p = new PrintWriter(s);
    e.printStackTrace(p);
    return s.toString();
  }

  // Rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

}

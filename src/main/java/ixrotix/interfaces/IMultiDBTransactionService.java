/*
 * Declares a batch contract whose executeBatch and executeBatchAlias each take an array of
 * MultiDBTransactionInfo with zipped and sqlPreview flags and return RetStringArrayLong. The two
 * batch methods have identical parameter lists and differ only by name.
 */
package ixrotix.interfaces;

import ixrotix.infobase.MultiDBTransactionInfo;
import ixrotix.returninfo.RetString;
import ixrotix.returninfo.RetStringArrayLong;

public interface IMultiDBTransactionService {

    String licencedInfo();

    String getServerTime();

    RetString getAppResText(String appId, String langId, String resId);

    RetString getSysResText(String langId, String resId);

    RetStringArrayLong executeBatch(
        String appId,
        String sessionId, String langId,
        MultiDBTransactionInfo [] transData,
        boolean zipped,
        boolean sqlPreview);
    
    RetStringArrayLong executeBatchAlias(
        String appId,
        String sessionId, String langId,
        MultiDBTransactionInfo [] transData,
        boolean zipped,
        boolean sqlPreview);
    
}

/*
 * Declares a batch contract in which executeBatch takes transName and an array of
 * SingleDBTransactionInfo, while executeBatchAlias has no transName. Both take zipped and
 * sqlPreview flags and return RetStringArrayLong.
 */
package ixrotix.interfaces;

import ixrotix.infobase.SingleDBTransactionInfo;
import ixrotix.returninfo.RetString;
import ixrotix.returninfo.RetStringArrayLong;

public interface ISingleDBTransactionService {

    String licencedInfo();

    String getServerTime();

    RetString getAppResText(String appId, String langId, String resId);

    RetString getSysResText(String langId, String resId);
    
    RetStringArrayLong executeBatch(
        String appId,
        String sessionId, String langId, String transName,
        SingleDBTransactionInfo [] transData,
        boolean zipped,
        boolean sqlPreview);
    
    RetStringArrayLong executeBatchAlias(
        String appId,
        String sessionId, String langId, 
        SingleDBTransactionInfo [] transData,
        boolean zipped,
        boolean sqlPreview);
    
}

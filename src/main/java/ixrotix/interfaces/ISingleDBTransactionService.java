package ixrotix.interfaces;

import ixrotix.infobase.SingleDBTransactionInfo;
import ixrotix.returninfo.RetString;
import ixrotix.returninfo.RetStringArrayLong;

public interface ISingleDBTransactionService {

    String licencedInfo();

    String getServerTime();

    RetString getAppResText(String appName, String resName, String lang);

    RetString getSysResText(String resName, String lang);
    
    RetStringArrayLong executeBatch(
        String sessionID,
        String appName, String dbName, String dwName,
        SingleDBTransactionInfo [] transInfo,
        boolean firstReload,
        boolean lastCommit);
    
    RetStringArrayLong executeBatchAlias(
        String sessionID,
        String appName, String dbName, 
        SingleDBTransactionInfo [] transInfo,
        boolean firstReload,
        boolean lastCommit);
    
}

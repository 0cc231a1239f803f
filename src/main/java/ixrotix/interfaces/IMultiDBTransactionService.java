package ixrotix.interfaces;

import ixrotix.infobase.MultiDBTransactionInfo;
import ixrotix.returninfo.RetString;
import ixrotix.returninfo.RetStringArrayLong;

public interface IMultiDBTransactionService {

    String licencedInfo();

    String getServerTime();

    RetString getAppResText(String appName, String resName, String lang);

    RetString getSysResText(String resName, String lang);

    RetStringArrayLong executeBatch(
        String sessionID,
        String appName, String dbName,
        MultiDBTransactionInfo [] transInfo,
        boolean firstReload,
        boolean lastCommit);
    
    RetStringArrayLong executeBatchAlias(
        String sessionID,
        String appName, String dbName,
        MultiDBTransactionInfo [] transInfo,
        boolean firstReload,
        boolean lastCommit);
    
}

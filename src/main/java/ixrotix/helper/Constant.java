/*
 * Holds shared constants as public static final fields: database-type names, the type and version
 * chosen for the system database, and a table of integer command codes. Command codes are grouped
 * by name prefix, and each group owns its own block of a thousand, starting at a multiple of 1000
 * and counting up by one with no gaps. Every field is a compile-time constant, so callers get the
 * value copied into their own class files, and a change here only takes effect once those callers
 * are recompiled.
 */
package ixrotix.helper;

/**
 * Has only static members and declares no constructor, so the compiler supplies a public
 * no-argument one; no instance is needed to read any value.
 */
public class Constant {


    /**
     * 数据库类型
     */
    public static final String DBType_Oracle = "Oracle";

    /**
     * Each database-type value equals its field name without the DBType_ prefix. String equals is
     * exact and case-sensitive, so a caller comparing stored text against these must match the
     * capitalisation used here.
     */
    public static final String DBType_MSSQLServer = "MSSQLServer";

    public static final String DBType_DB2 = "DB2";

    public static final String DBType_SybaseASE="SybaseASE";
    
    public static final String DBType_MySql="MySql";

	public static final String DBType_SybaseASA = "SybaseASA";
	
	/**
	 * Catch-all type value; like the others it is only a label, and nothing in this class maps it
	 * to any behaviour.
	 */
	public static final String DBType_OtherDB="OtherDB";

    /**
     * 系统数据库的信息
     */
    public static final String is_DBType = Constant.DBType_MSSQLServer;
    /**
     * is_DBType refers to the constant rather than repeating a literal, so both always hold the
     * same interned string. The version is kept as text, so callers compare it as a string: "2000"
     * does not equal "2000.0".
     */
    public static final String is_DBVersion = "2000";

    /**
     * 命令定义
     */
    public static final int app_getAppLangList = 1000;
    /**
     * The app_ group runs from 1000 to 1012 in alphabetical order of the part after the prefix.
     * Codes are fixed values, so inserting a name in sorted position would shift every later code;
     * appending at the end keeps existing numbers.
     */
    public static final int app_getAppResText = 1001;
    public static final int app_getClientSessionId = 1002;
    public static final int app_getLangFontListBlob = 1003;
    public static final int app_getLangFontListStr = 1004;
    public static final int app_getLangResListAllBlob = 1005;
    public static final int app_getLangResListAllStr = 1006;
    public static final int app_getLangResListBlob = 1007;
    public static final int app_getLangResListStr = 1008;
    public static final int app_getServerTime = 1009;
    public static final int app_getSysResText = 1010;
    public static final int app_licencedInfo = 1011;
    public static final int app_removeClientSession = 1012;

    /**
     * Same-named commands do not share an offset within their blocks. getServerTime is 1009 in
     * app_, 2003 here, 3005 in sdt_, 4030 in sql_, 5035 in sp_ and 6073 in dw_, so a code cannot
     * be built as block base plus a fixed offset.
     */
    public static final int mdt_executeBatch = 2000;
    public static final int mdt_executeBatchAlias = 2001;
    public static final int mdt_getAppResText = 2002;
    public static final int mdt_getServerTime = 2003;
    public static final int mdt_getSysResText = 2004;
    public static final int mdt_licencedInfo = 2005;

    /**
     * Six codes from 3000 to 3005; unlike mdt_, this group puts getSysResText and licencedInfo
     * ahead of getServerTime.
     */
    public static final int sdt_executeBatch = 3000;
    public static final int sdt_executeBatchAlias = 3001;
    public static final int sdt_getAppResText = 3002;
    public static final int sdt_getSysResText = 3003;
    public static final int sdt_licencedInfo = 3004;
    public static final int sdt_getServerTime = 3005;

    /**
     * 52 codes from 4000 to 4051. Alias names usually take the value right after their base name,
     * e.g. sql_execute 4000 and sql_executeAlias 4001; the pairing is by name only, and nothing
     * here ties the two numbers together.
     */
    public static final int sql_execute = 4000;
    public static final int sql_executeAlias = 4001;
    public static final int sql_executeBatch = 4002;
    public static final int sql_executeBatchAlias = 4003;
    public static final int sql_getAppResText = 4004;
    public static final int sql_getBlob = 4005;
    public static final int sql_getBlobAlias = 4006;
    public static final int sql_getListBlob = 4007;
    public static final int sql_getListBlobAlias = 4008;
    public static final int sql_getListBlobPage = 4009;
    public static final int sql_getListBlobPageAlias = 4010;
    public static final int sql_getListBlobPageManual = 4011;
    public static final int sql_getListBlobPageManualAlias = 4012;
    public static final int sql_getListStr = 4013;
    public static final int sql_getListStrAlias = 4014;
    public static final int sql_getListStrPage = 4015;
    public static final int sql_getListStrPageAlias = 4016;
    public static final int sql_getListStrPageManual = 4017;
    public static final int sql_getListStrPageManualAlias = 4018;
    public static final int sql_getMoreListBlob = 4019;
    public static final int sql_getMoreListBlobAlias = 4020;
    public static final int sql_getMoreListStr = 4021;
    public static final int sql_getMoreListStrAlias = 4022;
    public static final int sql_getMulti = 4023;
    public static final int sql_getMultiAlias = 4024;
    public static final int sql_getSingle = 4025;
    public static final int sql_getSingleAlias = 4026;
    public static final int sql_getSysResText = 4027;
    public static final int sql_setBlob = 4028;
    public static final int sql_setBlobAlias = 4029;
    /**
     * getServerTime and licencedInfo break the sorted run at 4030 and 4031, and the _new series
     * starts at 4032.
     */
    public static final int sql_getServerTime = 4030;
    public static final int sql_licencedInfo = 4031;
    /**
     * The _new entries repeat earlier sql_ names under their own codes: sql_execute is 4000 but
     * sql_execute_new is 4032, and sql_getSingle_new is 4038 against 4025.
     */
    public static final int sql_execute_new = 4032;
    public static final int sql_executeAlias_new = 4033;
    public static final int sql_executeBatch_new = 4034;
    public static final int sql_executeBatchAlias_new = 4035;
    public static final int sql_getMulti_new = 4036;
    public static final int sql_getMultiAlias_new = 4037;
    public static final int sql_getSingle_new = 4038;
    public static final int sql_getSingleAlias_new = 4039;
    public static final int sql_getListStr_new = 4040;
    public static final int sql_getListStrAlias_new = 4041;
    public static final int sql_getListBlob_new = 4042;
    public static final int sql_getListBlobAlias_new = 4043;
    public static final int sql_getListStrPage_new = 4044;
    public static final int sql_getListStrPageAlias_new = 4045;
    public static final int sql_getListBlobPage_new = 4046;
    public static final int sql_getListBlobPageAlias_new = 4047;
    /**
     * The last four _new entries list both plain names before both Alias names (4048 to 4051),
     * unlike the name-then-Alias pattern above.
     */
    public static final int sql_getMoreListStr_new = 4048;
    public static final int sql_getMoreListBlob_new = 4049;
    public static final int sql_getMoreListStrAlias_new = 4050;
    public static final int sql_getMoreListBlobAlias_new = 4051;

    /**
     * 37 codes from 5000 to 5036. PB variants are spread out by alphabetical order rather than
     * placed at fixed distances: sp_execute is 5000, sp_executeAlias 5001, sp_executeAliasPB 5002
     * and sp_executePB 5003.
     */
    public static final int sp_execute = 5000;
    public static final int sp_executeAlias = 5001;
    public static final int sp_executeAliasPB = 5002;
    public static final int sp_executePB = 5003;
    public static final int sp_getAppResText = 5004;
    public static final int sp_getListBlob = 5005;
    public static final int sp_getListBlobAlias = 5006;
    public static final int sp_getListBlobAliasPB = 5007;
    public static final int sp_getListBlobPB = 5008;
    public static final int sp_getListOutBlob = 5009;
    public static final int sp_getListOutBlobAlias = 5010;
    public static final int sp_getListOutStr = 5011;
    public static final int sp_getListOutStrAlias = 5012;
    public static final int sp_getListStr = 5013;
    public static final int sp_getListStrAlias = 5014;
    public static final int sp_getListStrAliasPB = 5015;
    public static final int sp_getListStrPB = 5016;
    public static final int sp_getMoreListBlob = 5017;
    public static final int sp_getMoreListBlobAlias = 5018;
    public static final int sp_getMoreListOutBlob = 5019;
    public static final int sp_getMoreListOutBlobAlias = 5020;
    public static final int sp_getMoreListOutStr = 5021;
    public static final int sp_getMoreListOutStrAlias = 5022;
    public static final int sp_getMoreListStr = 5023;
    public static final int sp_getMoreListStrAlias = 5024;
    public static final int sp_getMulti = 5025;
    public static final int sp_getMultiAlias = 5026;
    public static final int sp_getMultiAliasPB = 5027;
    public static final int sp_getMultiPB = 5028;
    public static final int sp_getSingle = 5029;
    public static final int sp_getSingleAlias = 5030;
    public static final int sp_getSingleAliasPB = 5031;
    public static final int sp_getSinglePB = 5032;
    public static final int sp_getSysResText = 5033;
    public static final int sp_licencedInfo = 5034;
    public static final int sp_getServerTime = 5035;
    /**
     * Appended after getServerTime rather than sorted, and it closes the sp_ block at 5036.
     */
    public static final int sp_storeProcedureService = 5036;

    /**
     * The largest block, 77 codes from 6000 to 6076. The names are mostly sorted up to 6058; after
     * that the update, set, syntax, get, new and licenced entries follow in their own order.
     */
    public static final int dw_reselectRowbyDWName = 6000;
    public static final int dw_reselectRowbyDWSyntaxBlob = 6001;
    public static final int dw_reselectRowbyDWSyntaxStr = 6002;
    public static final int dw_retreiveArgsBlob = 6003;
    public static final int dw_retreiveBlob = 6004;
    public static final int dw_retreiveBySyntaxBlob = 6005;
    public static final int dw_retrieveArgsBlobPage = 6006;
    public static final int dw_retrieveArgsChangeSQLBlob = 6007;
    public static final int dw_retrieveArgsChangeSQLBlobAlias = 6008;
    public static final int dw_retrieveArgsChangeSQLBlobPage =        6009;
    public static final int dw_retrieveArgsChangeSQLBlobPageAlias = 6010;
    public static final int dw_retrieveArgsChangeSQLStr           = 6011;
    public static final int dw_retrieveArgsChangeSQLStrAlias      = 6012;
    public static final int dw_retrieveArgsChangeSQLStrPage       = 6013;
    public static final int dw_retrieveArgsChangeSQLStrPageAlias  = 6014;
    public static final int dw_retrieveArgsStr = 6015;
    public static final int dw_retrieveArgsStrPage = 6016;
    public static final int dw_retrieveBlobPage = 6017;
    public static final int dw_retrieveBlobPageManual = 6018;
    public static final int dw_retrieveBlobPageManualAlias = 6019;
    public static final int dw_retrieveBySPBlob = 6020;
    public static final int dw_retrieveBySPBlobAlias = 6021;
    public static final int dw_retrieveBySPStr = 6022;
    public static final int dw_retrieveBySPStrAlias = 6023;
    public static final int dw_retrieveBySQLBlob = 6024;
    public static final int dw_retrieveBySQLBlobAlias = 6025;
    public static final int dw_retrieveBySQLBlobPage = 6026;
    public static final int dw_retrieveBySQLBlobPageAlias = 6027;
    public static final int dw_retrieveBySQLBlobPageManual = 6028;
    public static final int dw_retrieveBySQLBlobPageManualAlias = 6029;
    public static final int dw_retrieveBySQLStr = 6030;
    public static final int dw_retrieveBySQLStrAlias = 6031;
    public static final int dw_retrieveBySQLStrPage = 6032;
    public static final int dw_retrieveBySQLStrPageAlias = 6033;
    public static final int dw_retrieveBySQLStrPageManual = 6034;
    public static final int dw_retrieveBySQLStrPageManualAlias = 6035;
    public static final int dw_retrieveBySyntaxBlobPage = 6036;
    public static final int dw_retrieveBySyntaxBlobPageManual = 6037;
    public static final int dw_retrieveBySyntaxBlobPageManualAlias = 6038;
    public static final int dw_retrieveBySyntaxStr = 6039;
    public static final int dw_retrieveBySyntaxStrPage = 6040;
    public static final int dw_retrieveBySyntaxStrPageManual = 6041;
    public static final int dw_retrieveBySyntaxStrPageManualAlias = 6042;
    public static final int dw_retrieveChangeSPBlob = 6043;
    public static final int dw_retrieveChangeSPBlobAlias = 6044;
    public static final int dw_retrieveChangeSPStr = 6045;
    public static final int dw_retrieveChangeSPStrAlias = 6046;
    public static final int dw_retrieveChangeSQLBlob = 6047;
    public static final int dw_retrieveChangeSQLBlobAlias = 6048;
    public static final int dw_retrieveChangeSQLBlobPage = 6049;
    public static final int dw_retrieveChangeSQLBlobPageAlias = 6050;
    public static final int dw_retrieveChangeSQLStr = 6051;
    public static final int dw_retrieveChangeSQLStrAlias = 6052;
    public static final int dw_retrieveChangeSQLStrPage = 6053;
    public static final int dw_retrieveChangeSQLStrPageAlias = 6054;
    public static final int dw_retrieveStr = 6055;
    public static final int dw_retrieveStrPage = 6056;
    public static final int dw_retrieveStrPageManual = 6057;
    public static final int dw_retrieveStrPageManualAlias = 6058;
    public static final int dw_updateWithBlob = 6059;
    public static final int dw_updateWithBlobBySyntax = 6060;
    public static final int dw_updateWithObject = 6061;
    public static final int dw_updateWithObjectBySyntax = 6062;
    public static final int dw_setDataobjectInfoBlob = 6063;  
    public static final int dw_setDataobjectInfoStr = 6064;
    public static final int dw_syntaxFromSQLBlob = 6065;
    public static final int dw_syntaxFromSQLBlobAlias = 6066;
    public static final int dw_syntaxFromSQLStr = 6067;
    public static final int dw_syntaxFromSQLStrAlias = 6068;
    public static final int dw_getAppResText = 6069;
    public static final int dw_getDataObjectInfobyBlob = 6070;
    public static final int dw_getDataObjectInfobyStr = 6071;
    public static final int dw_getSysResText = 6072;
    public static final int dw_getServerTime = 6073;
    public static final int dw_newDataObjectInfoByBlob = 6074;
    public static final int dw_newDataObjectInfoByStr = 6075;
    public static final int dw_licencedInfo = 6076;

    /**
     * From 7000 on, each prefix holds only a few entries, and the highest code, 15008, sits well
     * inside its own thousand. No group comes near the next group's base.
     */
    public static final int nappf_add = 7000;
    public static final int nappf_addBatch = 7001;
    public static final int nappf_delete = 7002;
    public static final int nappf_ListBlob = 7003;
    public static final int nappf_listStr = 7004;

    /**
     * nappr_ and nsysr_ use the same names, except that nappr_ has an extra addBatch at offset 1.
     * That shifts its later offsets by one: nappr_modify is 8008 (offset 8), while nsysr_modify is
     * 14007 (offset 7).
     */
    public static final int nappr_add = 8000;
    public static final int nappr_addBatch = 8001;
    public static final int nappr_delete = 8002;
    public static final int nappr_deleteRes = 8003;
    public static final int nappr_listBlob = 8004;
    public static final int nappr_listBlobPage = 8005;
    public static final int nappr_listStr = 8006;
    public static final int nappr_listStrPage = 8007;
    public static final int nappr_modify = 8008;

    /**
     * 15 codes from 9000 to 9014, sorted by name.
     */
    public static final int napp_add = 9000;
    public static final int napp_copyObjto = 9001;
    public static final int napp_delete = 9002;
    public static final int napp_get = 9003;
    public static final int napp_getLangLibListBlob = 9004;
    public static final int napp_getLangLibListStr = 9005;
    public static final int napp_getLangListBlob = 9006;
    public static final int napp_getLangListStr = 9007;
    public static final int napp_getObjCompareReportBlob = 9008;
    public static final int napp_getObjCompareReportStr = 9009;
    public static final int napp_getObjInfoListBlob = 9010;
    public static final int napp_getObjInfoListStr = 9011;
    public static final int napp_listBlob = 9012;
    public static final int napp_listStr = 9013;
    public static final int napp_modify = 9014;

    /**
     * ndw_, nes_ and nstore_ share the same nine names but not the same order. Here and in nes_,
     * update comes before modify (10007 and 10008), while nstore_ puts modify at 15007 and update
     * at 15008.
     */
    public static final int ndw_add = 10000;
    public static final int ndw_delete = 10001;
    public static final int ndw_get = 10002;
    public static final int ndw_listBlob = 10003;
    public static final int ndw_listBlobPage = 10004;
    public static final int ndw_listStr = 10005;
    public static final int ndw_listStrPage = 10006;
    public static final int ndw_update = 10007;
    public static final int ndw_modify = 10008;

    public static final int nes_add = 11000;
    public static final int nes_delete = 11001;
    public static final int nes_get = 11002;
    public static final int nes_listBlob = 11003;
    public static final int nes_listBlobPage = 11004;
    public static final int nes_listStr = 11005;
    public static final int nes_listStrPage = 11006;
    public static final int nes_update = 11007;
    public static final int nes_modify = 11008;

    /**
     * Only four codes, 12000 to 12003, with a single list form and no get.
     */
    public static final int nlan_add = 12000;
    public static final int nlan_delete = 12001;
    public static final int nlan_listStr = 12002;
    public static final int nlan_modify = 12003;

    /**
     * Seven codes, 13000 to 13006; setPassword and validateUser follow modify as 13005 and 13006.
     */
    public static final int nuser_add = 13000;
    public static final int nuser_delete = 13001;
    public static final int nuser_listBlob = 13002;
    public static final int nuser_listStr = 13003;
    public static final int nuser_modify = 13004;
    public static final int nuser_setPassword = 13005;
    public static final int nuser_validateUser = 13006;

    public static final int nsysr_add = 14000;
    public static final int nsysr_delete = 14001;
    public static final int nsysr_deleteRes = 14002;
    public static final int nsysr_listBlob = 14003;
    public static final int nsysr_listBlobPage = 14004;
    public static final int nsysr_listStr = 14005;
    public static final int nsysr_listStrPage = 14006;
    public static final int nsysr_modify = 14007;

    /**
     * The last and highest block. Keeping one block per prefix means a new group would start at
     * the next unused multiple of 1000, which is 16000.
     */
    public static final int nstore_add = 15000;
    public static final int nstore_delete = 15001;
    public static final int nstore_get = 15002;
    public static final int nstore_listBlob = 15003;
    public static final int nstore_listBlobPage = 15004;
    public static final int nstore_listStr = 15005;
    public static final int nstore_listStrPage = 15006;
    public static final int nstore_modify = 15007;
    public static final int nstore_update = 15008;



}

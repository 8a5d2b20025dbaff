package com.ibm.datatools.dsoe.apg.zos;

/**Private constants used in this package
 * 
 * There are three types of table names,  DSN_XXX_XXXX name which is the global 
 * name or qualified name to system wide, Emulated table name in OSC and table 
 * or column name in user database
 */ 

public class TableConst
{
	/**following is the explanation table name*/
	final static String PLANTABLE = "PLAN_TABLE";
	final static String STMTTABLE = "DSN_STATEMNT_TABLE";
	final static String FUNCTABLE = "DSN_FUNCTION_TABLE";
	final static String COSTTABLE = "DSN_DETCOST_TABLE";
	final static String PREDTABLE = "DSN_PREDICAT_TABLE";
	final static String STRUCTABLE = "DSN_STRUCT_TABLE";
	final static String FILTABLE = "DSN_FILTER_TABLE";
	final static String SORTTABLE = "DSN_SORT_TABLE";
	final static String SORTKTABLE ="DSN_SORTKEY_TABLE";
	final static String GROUPTABLE = "DSN_PGROUP_TABLE";
	final static String TASKTABLE = "DSN_PTASK_TABLE";
	final static String PGRANGETABLE = "DSN_PGRANGE_TABLE";
	final static String VIEWREFTABLE = "DSN_VIEWREF_TABLE";
	final static String STMTCACHETABLE = "DSN_STATEMENT_CACHE_TABLE";
	/**
	 * Explanation table names all start with this text, which lets a name be tested by its prefix.
	 */
	final static String EXPTB_PREFIX = "DSN";

	/**following is the catalog table name*/
	final static String TABLES = "SYSIBM.SYSTABLES";
	final static String INDEXES = "SYSIBM.SYSINDEXES";
	final static String COLS = "SYSIBM.SYSCOLUMNS";
	final static String COLDIST = "SYSIBM.SYSCOLDIST";
	final static String KEYS = "SYSIBM.SYSKEYS";
	final static String TBSPACE = "SYSIBM.SYSTABLESPACE";
	final static String TBPART = "SYSIBM.SYSTABLEPART";
	final static String TBSTATS = "SYSIBM.SYSTABSTATS";
	final static String VIEWS = "SYSIBM.SYSVIEWS";
	final static String ROUTS = "SYSIBM.SYSROUTINES";
	/**
	 * Catalog table names in this class all begin with these letters.
	 */
	final static String CATATB_PREFIX = "SYS";
	private final static String catalogSchema = "SYSIBM";
	
	/**following is the useful value and key word in any one of the three tables*/
	final static String EMPTY_VAL = "";
	final static String YES_VAL = "Y";
	final static String NO_VAL = "N";
	final static String NOTUNIQUEIDX_VAL = "D";
	final static String PRIMARYIDX_VAL = "P";
	/**
	 * This holds the same letter as NO_VAL, so the two cannot be told apart by value alone.
	 */
	final static String UNIQIDX_NOT_NULL_VAL = "N";
	final static String NLJ_VAL = "1";
	final static String MSJ_VAL = "2";
	final static String HBJ_VAL = "4";
	final static String SORT_VAL = "3";
	final static String NOJOIN_VAL = "0";
	final static String ISCAN_VAL = "I";
	final static String ISCANI1_VAL = "I1";
	final static String ISCANIN_VAL = "N";
	final static String BASETB_VAL = "T";
	final static String WFTB_VAL = "W";
	final static String MQTTB_VAL = "M";
	final static String NMWFTB_VAL = "Q";//new multiple work tb 
	final static String FUNCTB_VAL = "F";
	final static String BUFTB_VAL = "B";
	final static String RSCAN_VAL = "R";
	final static String PRSCAN_VAL = "D";
	final static String RWSCAN_VAL = "RW";
	final static String MISCAN_VAL = "M";
	final static String MISCANAND_VAL = "MI";
	final static String MISCANOR_VAL = "MU";
	final static String MISCANS_VAL = "MX";
	final static String SPISCAN_VAL = "T";
	final static String BUFRSCAN_VAL = "V";
	final static String INSQB_VAL = "INSERT";
	final static String UPDQB_VAL = "UPDATE";
	final static String DELQB_VAL = "DELETE";
	final static String UNQB_VAL = "UNION";
	final static String UAQB_VAL = "UNIONA";
	
	final static String LEFTJOIN_VAL ="L";
	final static String FULLJOIN_VAL ="F";
	final static String STARJOIN_VAL ="S";
	final static String SEQPREF_VAL = "S";
	final static String DYNPREF_VAL = "D"; 
	final static String LISTPREF_VAL = "L"; //ACCESS_PREFETCH
	//Predicate type
	final static String S1PRED_VAL = "STAGE1";
	final static String S2PRED_VAL = "STAGE2";
	final static String SCPRED_VAL = "SCREENING";
	final static String MAPRED_VAL = "MATCHING";
	/**query block id*/
	final static String QB_TBEXP_VAL = "TABLEX";
	final static String QB_UNION_VAL = "UNION";
	final static String QB_UNIONA_VAL = "UNIONA";
	/**
	 * These are name prefixes; the characters that follow are not part of the constant.
	 */
	final static String TBEXP_WF_PREFIX_VAL = "DSNWFQB"; 
	final static String DIM_TBEXP_WF_PREFIX_VAL = "DSN_DIM_TBLX";

	/** min/max partition key range  choice value */
	final static String KEYRANGE_VAL = "K";
	final static String PAGERANGE_VAL = "P";
    
	/**
	 * The opening parenthesis is part of the text, so only a type written with its argument list
	 * begins with this.
	 */
	final static String INT_SORT_VAL= "FIXED(";

	/** decode word for index type*/
	final static String DPSI_TYPE = "D";
	final static String PI_TYPE = "P";

	/** decode word for subquery construct queryblockid*/
	final static String CTEQB_PREFIX_VAL = "CTE";
	final static String CTETB_VAL = "C";
	final static String CTERECURTB_VAL = "R";
	
 	final static String CORNODE_LABEL = "CORRELATED_NODES";
	
	final static String BITDATA_VAL = "B";
	
	/**sortrid cluster ratio threshold*/
	final static double SORTRID_CLUST_LIMIT = 0.85;
	/**
	 * The equals sign is included, so the code number follows directly after this text.
	 */
	final static String SQLCode = "SQLCODE=";

}

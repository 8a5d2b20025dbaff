/*
 * Holds the names of explain and catalog tables, the raw column codes read from them, and the enum
 * text that some codes map to. The CUR_ table names are static, non-final fields shared by every
 * instance. They start with an empty quoted qualifier, and refresh() rewrites them all from the
 * sqlid of the DVNDAInputConst passed to the constructor. Callers need to run refresh() after
 * sqlid is set and before reading any CUR_ name. A refresh from any one instance changes the names
 * that every instance sees.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexType;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexUniqueRule;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.explain.zos.constants.RangeKind;
import com.ibm.datatools.dsoe.explain.zos.constants.SortKeyDataType;
import com.ibm.datatools.dsoe.explain.zos.constants.Subtype;

class DVNDATbConst {
	
	/**
	 * The raw RID fetch code and its enum text form. In each _VAL / _VAL_E pair in this class, the
	 * _E value is the toString of a constants enum, not the column code.
	 */
	final static String RID_FETCH_VAL = "E";
	final static String RID_FETCH_VAL_E = AccessType.BUILDIN_RID_ACCESS.toString();
	final static double SORTRID_CLUST_LIMIT = 0.85;
	
    // string identifies a sql error
    final static String SQLCode = "SQLCODE=";
	
	/**
	 * Stores the input but does not call refresh(). Until refresh() runs, the CUR_ names keep the
	 * initial values or whatever the last refresh from any instance left in them.
	 */
	public DVNDATbConst(DVNDAInputConst input)
	{
		inputConst = input;
	}
	
	/**
	 * refresh() reads sqlid from this object on every call, so a changed sqlid takes effect only
	 * at the next refresh().
	 */
	DVNDAInputConst inputConst;
	
	/***** EXPLAIN & DSN TABLE & CATALOGUE TABLES**********/
	/***** The EXPLAIN and DSN table begin with "DSN" *****/

	final static String PLANTABLE         = "PLAN_TABLE";
	/**
	 * These DSN names are unqualified; the CUR_ fields below hold the same table names with a
	 * quoted qualifier in front.
	 */
	final static String STMTTABLE         = "DSN_STATEMNT_TABLE";
	final static String FUNCTABLE         = "DSN_FUNCTION_TABLE";
	final static String COSTTABLE         = "DSN_DETCOST_TABLE";
	final static String PREDTABLE         = "DSN_PREDICAT_TABLE";
	final static String STRUCTABLE        = "DSN_STRUCT_TABLE";
	final static String FILTABLE          = "DSN_FILTER_TABLE";
	final static String SORTTABLE         = "DSN_SORT_TABLE";
	final static String SORTKTABLE        = "DSN_SORTKEY_TABLE";
	final static String GROUPTABLE        = "DSN_PGROUP_TABLE";
	final static String TASKTABLE         = "DSN_PTASK_TABLE";
	final static String PGRANGETABLE      = "DSN_PGRANGE_TABLE";
	
	final static String VIEWREFTABLE      = "DSN_VIEWREF_TABLE";
	
	final static String STMTCACHETABLE     = "DSN_STATEMENT_CACHE_TABLE";
    
    /**
     * Starts as a pair of double quotes, a dot and the table name. It is not final, so refresh()
     * can replace it.
     */
    static  String CUR_PLANTABLE                   = "\"\"" + "." + "PLAN_TABLE";
	static  String CUR_STMTTABLE                   = "\"\"" + "." + "DSN_STATEMNT_TABLE";
	static  String CUR_FUNCTABLE                   = "\"\"" + "." + "DSN_FUNCTION_TABLE";
	static  String CUR_COSTTABLE                   = "\"\"" + "." + "DSN_DETCOST_TABLE";
	static  String CUR_PREDTABLE                   = "\"\"" + "." + "DSN_PREDICAT_TABLE";
	static  String CUR_STRUCTABLE                  = "\"\"" + "." + "DSN_STRUCT_TABLE";
	static  String CUR_FILTABLE                    = "\"\"" + "." + "DSN_FILTER_TABLE";
	static  String CUR_SORTTABLE                   = "\"\"" + "." + "DSN_SORT_TABLE";
	static  String CUR_SORTKTABLE                  = "\"\"" + "." + "DSN_SORTKEY_TABLE";
	static  String CUR_GROUPTABLE                  = "\"\"" + "." + "DSN_PGROUP_TABLE";   
	static  String CUR_TASKTABLE                   = "\"\"" + "." + "DSN_PTASK_TABLE";
	static  String CUR_PGRANGETABLE                = "\"\"" + "." + "DSN_PGRANGE_TABLE";
	static  String CUR_STMTCACHETABLE              = "\"\"" + "." + "DSN_STATEMENT_CACHE_TABLE";
	
	static  String CUR_VIEWREFTABLE                = "\"\"" + "." + "DSN_VIEWREF_TABLE";
	static  String CUR_VINDEXES		               = "\"\"" + "." + "DSN_VIRTUAL_INDEXES";

	/**
	 * Only PLAN_TABLE and the statement cache table have getters here; the other CUR_ fields are
	 * package-visible statics with no accessor.
	 */
	String getCUR_PLANTABLE(){ return CUR_PLANTABLE; }
	
  String getCUR_STMTCACHETABLE(){ return CUR_STMTCACHETABLE; }

	/**
	 * Rebuilds all fifteen CUR_ names as the sqlid wrapped in double quotes, a dot, then the table
	 * name; e.g. sqlid ABC gives "ABC".PLAN_TABLE. Because the fields are static, this updates the
	 * names for every DVNDATbConst at once.
	 */
	void refresh()
	{
		CUR_PLANTABLE                   = "\"" + inputConst.sqlid + "\"" + "." + "PLAN_TABLE";   
	    CUR_STMTTABLE                   = "\"" + inputConst.sqlid + "\"" + "." + "DSN_STATEMNT_TABLE";
	    CUR_FUNCTABLE                   = "\"" + inputConst.sqlid + "\"" + "." + "DSN_FUNCTION_TABLE";
	    CUR_COSTTABLE                   = "\"" + inputConst.sqlid + "\"" + "." + "DSN_DETCOST_TABLE";
	    CUR_PREDTABLE                   = "\"" + inputConst.sqlid + "\"" + "." + "DSN_PREDICAT_TABLE";
	    CUR_STRUCTABLE                  = "\"" + inputConst.sqlid + "\"" + "." + "DSN_STRUCT_TABLE";
	    CUR_FILTABLE                    = "\"" + inputConst.sqlid + "\"" + "." + "DSN_FILTER_TABLE";
	    CUR_SORTTABLE                   = "\"" + inputConst.sqlid + "\"" + "." + "DSN_SORT_TABLE";
	    CUR_SORTKTABLE                  = "\"" + inputConst.sqlid + "\"" + "." + "DSN_SORTKEY_TABLE";   
	    CUR_GROUPTABLE                  = "\"" + inputConst.sqlid + "\"" + "." + "DSN_PGROUP_TABLE";
	    CUR_TASKTABLE                   = "\"" + inputConst.sqlid + "\"" + "." + "DSN_PTASK_TABLE";
	    CUR_PGRANGETABLE                = "\"" + inputConst.sqlid + "\"" + "." + "DSN_PGRANGE_TABLE";
	    CUR_STMTCACHETABLE              = "\"" + inputConst.sqlid + "\"" + "." + "DSN_STATEMENT_CACHE_TABLE";
	
	    CUR_VIEWREFTABLE                = "\"" + inputConst.sqlid + "\"" + "." + "DSN_VIEWREF_TABLE";
		CUR_VINDEXES		            = "\"" + inputConst.sqlid + "\"" + "." + "DSN_VIRTUAL_INDEXES";
	}

	final static String EXPTB_PREFIX      = "DSN";

	final static String TABLES            = "SYSIBM.SYSTABLES";
	final static String INDEXES           = "SYSIBM.SYSINDEXES";
		/**
		 * VINDEXES is the bare name; CUR_VINDEXES carries the sqlid qualifier after refresh().
		 */
		final static String VINDEXES		  = "DSN_VIRTUAL_INDEXES";
		final static String OBJECT_RUNTIME_INFO		  = "DSN_OBJECT_RUNTIME_INFO";
		/**
		 * Unlike the CUR_ fields, this name is final and fixed to SYSIBM, so refresh() never
		 * changes it.
		 */
		final static String CUR_OBJECT_RUNTIME_INFO		  = "SYSIBM." + OBJECT_RUNTIME_INFO;
	final static String COLS              = "SYSIBM.SYSCOLUMNS";
	final static String COLDIST           = "SYSIBM.SYSCOLDIST";
	final static String KEYS              = "SYSIBM.SYSKEYS";
	final static String KEYTARGETS        = "SYSIBM.SYSKEYTARGETS";
	final static String TBSPACE           = "SYSIBM.SYSTABLESPACE";
	final static String TBPART            = "SYSIBM.SYSTABLEPART";
	final static String TBSTATS           = "SYSIBM.SYSTABSTATS";
	final static String VIEWS             = "SYSIBM.SYSVIEWS";
	final static String ROUTS             = "SYSIBM.SYSROUTINES";
	final static String XMLREFTABLE       = "SYSIBM.SYSXMLRELS";
	final static String FIELDS            = "SYSIBM.SYSFIELDS";
	
	final static String CATATB_PREFIX     = "SYS";
	private final static String catalogSchema = "SYSIBM";
	
	/***** The following constants define the table field ***/
	/***** values. ******************************************/
	
	final static String ZERO_VAL           = "0";
	final static String EMPTY_VAL          = "";
	
	final static String YES_VAL            = "Y";
	final static String NO_VAL             =  "N";
	final static String NOTUNIQUEIDX_VAL   =  "D";
	final static String NOTUNIQUEIDX_VAL_E =  IndexUniqueRule.DUPLICATE.toString();
	final static String PRIMARYIDX_VAL     =  "P";
	final static String PRIMARYIDX_VAL_E   =  IndexUniqueRule.UNIQUE_PRIMARY.toString();
	
	/**
	 * The single letters repeat across groups. N is UNIQIDX_NOT_NULL_VAL, NO_VAL and ISCANIN_VAL.
	 * D is NOTUNIQUEIDX_VAL, PRSCAN_VAL, SVISCANS_VAL and DPSI_TYPE. P is PRIMARYIDX_VAL,
	 * PAIRWISE_JOIN_VAL, PAGERANGE_VAL and PI_TYPE. A code therefore has to be checked against the
	 * column it came from.
	 */
	final static String UNIQIDX_NOT_NULL_VAL = "N";
	final static String UNIQIDX_NOT_NULL_VAL_E = IndexUniqueRule.UNIQUE_NOT_NULL.toString();
	
	/**** join type ***/
	final static String NLJ_VAL            = "1";
	final static String MSJ_VAL            = "2";
	final static String HBJ_VAL            = "4";
	final static String SORT_VAL           = "3";
	final static String NOJOIN_VAL         = "0";
	
	/**** scan type ***/
	final static String ISCAN_VAL          = "I";
	final static String ISCANI1_VAL        = "I1";
	final static String ISCANIN_VAL        = "N";
	
	/**** table type ***/
	final static String BASETB_VAL         = "T";
	final static String WFTB_VAL           = "W";
	final static String MQTTB_VAL          = "M";
	final static String NMWFTB_VAL         = "Q";
	final static String VIRTUALTB_VAL      = "S";
	final static String FUNCTB_VAL         = "F";
	
	final static String BUFTB_VAL         = "B";
	final static String INMEMTB_VAL       = "I";
	
	/**
	 * Several access codes begin with a shorter code: M with MI, MU, MX and MH; D with DX, DU and
	 * DI; H with HN. A prefix test on M or D would also match the longer ones, so compare whole
	 * values.
	 */
	final static String RSCAN_VAL          = "R";
	final static String PRSCAN_VAL         =  "D";
	final static String RWSCAN_VAL         = "RW";
	final static String ASCAN_VAL          = "A";
	final static String MISCAN_VAL         = "M" ; 
	final static String MISCANAND_VAL      = "MI" ; 
	final static String MISCANOR_VAL       = "MU" ; 
	final static String MISCANS_VAL        = "MX" ;
	final static String MHSCAN_VAL        = "MH" ;
	final static String VISCANS_VAL        = "DX" ;
	final static String SVISCANS_VAL        = "D" ;
	final static String VIXOR_VAL       = "DU" ; 
	final static String VIXAND_VAL      = "DI" ; 
	final static String SPISCAN_VAL        =  "T";
	final static String BUFRSCAN_VAL       =  "V";
	final static String INLIST_VAL         = "IN";
	final static String RGLIST_VAL         = "NR";
	final static String HASHSCAN_VAL       = "H";
	final static String HASHSCAN_VAL2      = "HN";

	
	
	/**** Qblock type ******/
	final static String INSQB_VAL          = "INSERT";
	final static String UPDQB_VAL          = "UPDATE";
	final static String DELQB_VAL          = "DELETE";
	
	final static String TRCQB_VAL	       = "TRUNCA";
	
	final static String UNQB_VAL		   = "UNION";
	final static String UAQB_VAL		   = "UNIONA";
	final static String EXQB_VAL		   = "EXCEPT";
	final static String EAQB_VAL		   = "EXCPTA";
	final static String ITQB_VAL		   = "INTERS";
	final static String IAQB_VAL		   = "INTERA";
	
	final static String MGQB_VAL		   = "MERGE";
	
	/**** join type label, */
	final static String LEFTJOIN_VAL       = "L";
	final static String FULLJOIN_VAL       = "F";
	final static String STARJOIN_VAL       = "S";
	final static String CORRELATESCAN_VAL  = "O"; //Correlated
	final static String PAIRWISE_JOIN_VAL  = "P";
	
	/**** index prefetch type **/
	final static String SEQPREF_VAL        = "S";
	final static String DYNPREF_VAL        = "D";
	final static String LISTPREF_VAL       = "L";
	final static String UNSORTEDLISTPREF_VAL       = "U";
	
	/*** predicate stage ****/
	final static String S1PRED_VAL         = "STAGE1";
	final static String S2PRED_VAL         = "STAGE2";
	final static String SCPRED_VAL		   = "SCREENING";
	final static String MAPRED_VAL		   = "MATCHING";
	
	final static String S1PRED_VAL_E         = PredicateStage.STAGE1.toString();
	final static String S2PRED_VAL_E         = PredicateStage.STAGE2.toString();
	final static String SCPRED_VAL_E		 = PredicateStage.SCREENING.toString();
	final static String MAPRED_VAL_E		 = PredicateStage.MATCHING.toString();
	/*long&xml table qblock type*/
	final static String QB_TBEXP_VAL       = "TABLEX";
	final static String QB_UNION_VAL       = "UNION";
	final static String QB_UNIONA_VAL      = "UNIONA";
	
	final static String TBEXP_WF_PREFIX_VAL= "DSNWFQB";
	
	final static String DIM_TBEXP_WF_PREFIX_VAL = "DSN_DIM_TBLX";

	/*range kind type*/
	final static String KEYRANGE_VAL       = "K";
	final static String PAGERANGE_VAL      = "P";
	final static String KEYRANGE_VAL_E       = RangeKind.KEY.toString();
	final static String PAGERANGE_VAL_E      = RangeKind.PAGE.toString();

	/**
	 * Ends with an opening parenthesis, so it can equal only the start of a type string such as
	 * FIXED(31), never a whole type name.
	 */
	final static String INT_SORT_VAL       = "FIXED(";
	final static String INT_SORT_VAL_E       = SortKeyDataType.INTEGER.toString();
	
	final static String DPSI_TYPE          = "D";
	final static String PI_TYPE            = "P";
	final static String DPSI_TYPE_E          = IndexType.DATA_PARTITIONED_SECONDARY.toString();
	final static String PI_TYPE_E            = IndexType.PARTITIONING.toString();
	final static String CTEQB_PREFIX_VAL = "CTE";
	final static String CTETB_VAL = "C";
	final static String CTERECURTB_VAL = "R";
	final static String CORNODE_LABEL = "CORRELATED_NODES";
	
	final static String BITDATA_VAL            = "B";
	final static String BITDATA_VAL_E            = Subtype.BIT.toString();
	
}

/*
 * Defines package-private integer codes and display strings used when building access-plan nodes.
 * The larger group of codes names node kinds such as tables, scans, joins, sorts, set operations
 * and data changes. Smaller groups code table space type, index type, index scan, join details,
 * sort reasons and a statistics flag. Values repeat across groups: 1 is TABLE, SEG_TS, PI_IDX,
 * IN_ISCAN and SORTODR, so a number means something only next to the group it was taken from. The
 * string labels give node-kind text, and the default-statistics strings pair a number with the
 * "(default)" suffix.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

class DVNDAStateCodeConst
{

	/**
	 * Node kind codes: across this whole group, 1 through 63 are each used exactly once, but not
	 * in declaration order (ACCELETB is 63, INMEMORYTB is 59, TRUNCATE is 58), so a new kind needs
	 * 64 or higher to keep the codes unique.
	 */
	final static int    TABLE                  = 1;
	final static int    TBFUNC                 = 2;
	final static int    MQT                    = 3;
	final static int    WF                     = 4;
	final static int    BUFTB                  = 5;

	final static int	ACCELETB 			   = 63;
	
	final static int    INMEMORYTB			   = 59;

	final static int INLIST = 60;
	final static int RGLIST = 61;
	final static int HASHSCAN = 62;
	
	/********** table access *************/
	final static int    SJDIM                  = 6;
	final static int    INDEX                  = 7;
	final static int    SPIDX                  = 8;
	final static int    TBSCAN                 = 9;
	final static int    BTBSCAN                = 10;
	final static int    IXSCAN                 = 11;
	final static int    SORTRID                = 12;
	final static int    IXAND                  = 13;
	final static int    IXOR                   = 14;
	final static int    MIXSCAN                = 15;
	final static int    FETCH                  = 16;
	final static int    SORT                   = 17;
	final static int    GRPBY                  = 18;
	final static int    ODRBY                  = 19;
	final static int    UNIQUE                 = 20;
	final static int    SIXSCAN                = 21;
	final static int    DFETCH                 = 22;
	final static int    NLJOIN                 = 23;
	final static int    MSJOIN                 = 24;
	final static int    HBJOIN                 = 25;
	final static int    SEMIJOIN               = 26;
	final static int    STARJOIN               = 27;
	final static int    INSERT                 = 28;
	final static int    UPDATE                 = 29;
	final static int    DELETE                 = 30;
	final static int    UNION                  = 31;
	final static int    UNIONA                 = 32;
	final static int    PARTITION              = 33;
	final static int    REPARTITION            = 34;
	final static int    MERGE                  = 35;
	final static int    QB                     = 36;
	final static int    QUERY                  = 37;
	final static int    FFETCH                 = 38;
	final static int    FIXSCAN                = 39;
	final static int    WFSCAN                 = 40;
	final static int    PIPE                   = 41;
	final static int    CTETB                  = 42;
	final static int    VIRTUALTB              = 43;
	final static int	EXCEPT		   = 44;
	final static int	EXCEPTA		   = 45;
    final static int	INTERSECT		= 46;
    final static int	INTERSECTA		= 47;
    final static int	VIXSCAN			= 48;
    
    // XML index objects
    final static int		VIDX		= 49;
    final static int		VIXAND		= 50;
    final static int		VIXOR		= 51;
    
    // DOCID index
    final static int		DIXSCAN		= 52;
    final static int		DIDX		= 53;
    final static int		VINDEX		= 54;
        
    final static int        MERGE1                     = 55;
   
    final static int        TRUNCATE                   = 58;
    
    /**
     * CORSUB_ACCESS and RID_FETCH are declared next to their own label strings, while every other
     * label sits in the labels block further down.
     */
    final static int 		CORSUB_ACCESS        		= 56;
    final static String  	CORSUB_ACCESS_LABEL  		= "CORSUB ACCESS";
    
    final static int 		RID_FETCH        			= 57;
    final static String  	RID_FETCH_LABEL  			= "RID FETCH";
    
    /********** table space type ********/
    final static int    SEG_TS                 = 1;
    final static int    TP_TS                  = 2;
    final static int    IP_TS                  = 3;
    final static int    IM_TS                  = 4;
    
    /********** index type ****************/
    final static int    PI_IDX                 = 1;
    final static int    DPSI_IDX               = 2;
    final static int    NPSI_IDX               = 3;
    /**
     * The unique index kinds step by ten (10, 20, 30), so none of them equals a partitioning kind
     * from 1 to 3. Adding one of each, e.g. DPSI_IDX + UNIQ_IDX = 12, leaves each readable from
     * its own digit.
     */
    final static int    UNIQ_IDX               = 10;
    final static int    PRIMARY_IDX            = 20;
    final static int    UNIQ_NOT_NULL_IDX      = 30;
    
    /********** index scan type *************/
    final static int    IN_ISCAN               = 1;
    final static int    I1_ISCAN               = 2;
    
    /********* join type ***********/
    final static int    LISTPREF					= 10;
    /**
     * SEQPREF and LISTPREF hold the same value, as do PAGERAN and LEFT_JOIN, so an int alone
     * cannot tell these apart; the field it is compared with decides the meaning.
     */
    final static int    SEQPREF					= 10;
    final static int    PAGERAN                = 1;
    final static int    LEFT_JOIN              = 1;
    final static int    FULL_JOIN              = 2;
    final static int    STAR_JOIN              = 10;
    
    /********** sort list type *****************/
    final static int    SPARSE_INDEX        = 1;
    
    /********** sort reason type **************/
    final static int    SORTODR                = 1;
    /**
     * Sort reasons use 1, 10, 100 and 1000, one decimal digit each, so a sum such as SORTODR +
     * SORTUIQ = 101 keeps every reason in its own digit.
     */
    final static int    SORTGRP                = 10;
    final static int    SORTUIQ                = 100;
    final static int    SORTJOIN               = 1000;
    
    /********** table statistics flag *************/
    final static int    NOSTATS              = 1;
    

    /********* labels **************/
    
    final static String    ACCELE_LABEL           		= "ACCELERATED"; 
    /**
     * Display text for node kinds. Several labels differ from their constant names, for example
     * UNIQUE_LABEL is DISTINCT, FACTTB_IXSCAN_LABEL is FIXSCAN and WF_LABEL is WORK FILE.
     */
    final static String    WF_LABEL               		= "WORK FILE";
    final static String    WFSJDIM_PREFIX_LABEL   	= "WFSJD";
	final static String    SPIDX_LABEL                  = "SPARSE INDEX";
	final static String    TBSCAN_LABEL                 = "TBSCAN";
	final static String    BTBSCAN_LABEL            	= "BTBSCAN";
	final static String    INLIST_LABLE            		= "INLIST";
	final static String    HASHSCAN_LABLE          	 = "HSSCAN";
	final static String    RGLIST_LABLE           		= "RGLIST";
	final static String    WFSCAN_LABEL             	= "WFSCAN";
	final static String    IXSCAN_LABEL             	= "IXSCAN";
	final static String    FACTTB_IXSCAN_LABEL       	= "FIXSCAN";
	final static String    SIXSCAN_LABEL               	= "SIXSCAN";
	final static String    SORTRID_LABEL                = "SORTRID";
	final static String    IXAND_LABEL                  = "IXAND";
	final static String    IXOR_LABEL                   = "IXOR";
	final static String    MIXSCAN_LABEL                = "MIXSCAN";
	final static String    MHSCAN_LABEL                = "MHSCAN";
	final static String    FETCH_LABEL                  = "FETCH";
	final static String    FACTTB_FETCH_LABEL       	= "FFETCH";
	final static String    DFETCH_LABEL                 = "DFETCH";
	final static String    SORT_LABEL                   = "SORT";
	final static String    GRPBY_LABEL                  = "GRPBY";
	final static String    ODRBY_LABEL                  = "ODRBY";
	final static String    UNIQUE_LABEL                 = "DISTINCT";
	final static String    NLJOIN_LABEL                 = "NLJOIN";
	final static String    MSJOIN_LABEL                 = "MSJOIN";
	final static String    HBJOIN_LABEL                 = "HBJOIN";
	final static String    SEMIJOIN_LABEL               = "SEMIJOIN";
	final static String    STARJOIN_LABEL               = "STARJOIN";
	final static String    INSERT_LABEL                 = "INSERT";
	final static String    UPDATE_LABEL                 = "UPDATE";
	final static String    DELETE_LABEL                 = "DELETE";
	final static String    UNION_LABEL                    = "UNION";
	final static String    UNIONA_LABEL                 = "UNIONA";
	final static String	EXCEPT_LABEL				= "EXCEPT";
    final static String	EXCEPTA_LABEL				= "EXCEPTA";
    final static String	INTERSECT_LABEL				= "INTERSECT";
    final static String	INTERSECTA_LABEL			= "INTERSECTA";
    
    /**
     * MERGE_LABEL1 holds the same text as MERGE_LABEL further down, so the label text cannot
     * separate the two; the int codes MERGE (35) and MERGE1 (55) do.
     */
    final static String MERGE_LABEL1				= "MERGE";
    
    final static String    TRUNCATE_LABEL			= "TRUNCATE";
    
	/**
	 * The XML index operator labels read XIXSCAN, XIXAND and XIXOR although their constants are
	 * named VIX..., while the DOCID and XML index labels are spaced words rather than operator
	 * tokens.
	 */
	final static String	   VIXSCAN_LABEL			="XIXSCAN";
	final static String    DIXSCAN_LABEL 			= "DIXSCAN";
	final static String    DIDX_LABEL 				= "DOCID Index";
	final static String    VIDX_LABEL					= "XML Index";
	final static String    VIXAND_LABEL					= "XIXAND";
	final static String	   VIXOR_LABEL				= "XIXOR";

	final static String    PARTITION_LABEL              = "PARTITION";
	final static String    REPARTITION_LABEL            = "REPARTITION";
	final static String    MERGE_LABEL                  = "MERGE";
	
	final static String    QB_LABEL                       = "QB";
	final static String    QUERY_LABEL                    = "QUERY";
	final static String    IXONLYSCAN_LABEL                    = "IXONLYSCAN";

    // prefix and suffix for default statistics
    final static String    DEFAULT_LABEL_SUFFIX        = "(default)";
    /**
     * Both prefixes are strings, so any match against them is a text comparison, not a numeric or
     * date one.
     */
    final static String    DEFAULT_STATS_PREFIX        = "-1";
    final static String    DEFAULT_TIMESTAMP_PREFIX    = "1-01-01";
    
    // Default statistics values
    final static String    DEFAULT_TBCARDF           		= "10000(default)";
    /**
     * Each default value here and in DEFAULT_TBCARDF is a number followed by the text of
     * DEFAULT_LABEL_SUFFIX, e.g. 501 + "(default)" gives "501(default)". The strings are written
     * out in full rather than built from the suffix, so changing the suffix means editing each of
     * them too.
     */
    final static String    DEFAULT_NPAGES             		= "501(default)";
    final static String    DEFAULT_COLCARDF           		= "25(default)";
    final static String    DEFAULT_FIRSTKEYCARDF      		= "25(default)";
    final static String    DEFAULT_FULLKEYCARDF     	= "25(default)";
    final static String    DEFAULT_NLEAF              		= "34(default)";
    final static String    DEFAULT_NLEVELS            		= "2(default)";
    final static String    DEFAULT_CLUSTERRATIOF			= "0(default)";
    final static String    DEFAULT_TBFUNCCARDF         	= "10000(default)";
    final static String    DEFAULT_INITIAL_INSTS      		= "40000(default)";
    final static String    DEFAULT_INITIAL_IOS        		= "0(default)";
    final static String    DEFAULT_INSTS_PINVOC       	= "4000(default)";
    final static String    DEFAULT_IOS_PINVOC         	= "0(default)";
}

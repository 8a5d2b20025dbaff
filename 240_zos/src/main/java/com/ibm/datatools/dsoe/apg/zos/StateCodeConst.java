package com.ibm.datatools.dsoe.apg.zos;

/**Private constants used in this package
 */
class StateCodeConst
{
	//state code for import context
	final static int TABLE = 1;
	/**
	 * State codes 1 to 42 share one number space and must stay distinct. The groups further down
	 * (scan type, index type, prefetch, join prefetch) reuse small numbers like 1, 2 and 10, so a
	 * value is only meaningful next to the kind it was read as.
	 */
	final static int TBFUNC = 2;
	final static int MQT = 3;
	final static int WF = 4;
	final static int BUFTB = 5; //buffer table
	final static int SJDIM = 6;//star join dimension table
	
	//for index
	final static int INDEX = 7;
	final static int SPIDX = 8;  //sparse index
	
	//table access only
	final static int TBSCAN = 9;
	final static int BTBSCAN = 10;  //buffer table scan
	
	//table access followed by index access 
	final static int IXSCAN = 11;
	final static int SORTRID = 12;
	final static int IXAND = 13;
	final static int IXOR = 14;
	final static int MIXSCAN = 15;
	final static int FETCH = 16;
	
	//combination only
	final static int SORT = 17;
	final static int GRPBY = 18;
	final static int ODRBY = 19;
	final static int UNIQUE = 20;
	
	//index access for fact table 
	final static int SIXSCAN = 21;
	final static int DFETCH = 22;
	
	//join or query
	final static int NLJOIN = 23;
	final static int MSJOIN = 24;
	final static int HBJOIN = 25;
	final static int SEMIJOIN = 26;
	final static int STARJOIN = 27;
	
	//query block
	final static int INSERT = 28;
	final static int UPDATE = 29;
	final static int DELETE = 30;
	final static int UNION = 31;
	final static int UNIONA = 32;
	final static int PARTITION = 33;
	final static int REPARTITION = 34;
	final static int MERGE = 35;
	
	/**
	 * These codes continue the single numbering after the query block group, so new codes must
	 * start above 42.
	 */
	final static int QB = 36;
	final static int QUERY = 37;
	final static int FFETCH = 38;
	final static int FIXSCAN = 39;
	
	//work file construct
	final static int WFSCAN = 40;
	final static int PIPE = 41;
	
	//subquery
	final static int CTETB = 42;
	
	/**tablespace scan type*/
	final static int SEG_TS = 1;	 //segmented tablespace scan
	final static int TP_TS = 2;      //table based partitioned tablespace scan
	final static int IP_TS = 3;      //index based partitioned tablespace scan
	
	/**index type*/
	final static int PI_IDX = 1;
	final static int DPSI_IDX = 2;
	final static int NPSI_IDX = 3;
	final static int UNIQ_IDX = 10;
	
	/**primary index*/
	final static int PRIMARY_IDX = 20;

	/** unique and all columns partitioned are not null*/
	final static int UNIQ_NOT_NULL_IDX = 30;

	/**index-only scan type*/
	final static int IN_ISCAN = 1;  //index-only scan with no fetch
	final static int I1_ISCAN = 2;  //index-only scan with one fetch
	
	/**prefetch list sequential preference type*/
	final static int LISTPREF = 10;
	final static int SEQPREF = 10;
	
	/**prefetch method*/
	final static int PAGERAN = 1;
	
	/**
	 * Join prefetch kinds; 1 and 2 also appear in other groups here.
	 */
	final static int LEFT_JOIN = 1;   //left join prefetch
	final static int FULL_JOIN = 2;   //full join prefetch
	final static int STAR_JOIN = 10;
	
	//sparse index flag
	final static int SPARSE_INDEX = 1;

	/**
	 * The sort kinds are powers of ten, so several can be summed into one int and each read back
	 * as its own decimal digit. For example, order plus group gives 11.
	 */
	final static int SORTODR = 1;
	final static int SORTGRP = 10;
	final static int SORTUIQ = 100;
	final static int SORTJOIN = 1000;
	
	//statistics
	final static int NOSTATS = 1;
	
	//fixed label
	final static String WF_LABEL = "WORK FILE";
	/**
	 * This is only the start of a label; the rest of the label is added to it.
	 */
	final static String WFSJDIM_PREFIX_LABEL = "WFSJD"; //work file star join dimension operator
	final static String SPIDX_LABEL = "SPARSE INDEX";
	final static String TBSCAN_LABEL = "TBSCAN";
	final static String BTBSCAN_LABEL = "BTBSCAN";
	final static String WFSCAN_LABEL = "WFSCAN";
	final static String IXSCAN_LABEL = "IXSCAN";
	final static String IXONLYSCAN_LABEL = "IXONLYSCAN";
	final static String FACTTB_IXSCAN_LABEL = "FIXSCAN"; //index scan on fact table
	final static String SIXSCAN_LABEL = "SIXSCAN"; //star join fact table index scan
	final static String SORTRID_LABEL = "SORTRID";
	final static String IXAND_LABEL = "IXAND";
	final static String IXOR_LABEL = "IXOR";
	final static String MIXSCAN_LABEL = "MIXSCAN";
	final static String FETCH_LABEL = "FETCH";
	final static String FACTTB_FETCH_LABEL = "FFETCH";
	final static String DFETCH_LABEL = "DFETCH"; // index fetch on table
	final static String SORT_LABEL = "SORT";
	final static String GRPBY_LABEL = "GRPBY";
	final static String ODRBY_LABEL = "ODRBY";
	final static String UNIQUE_LABEL = "DISTINCT";
	final static String NLJOIN_LABEL = "NLJOIN";
	final static String MSJOIN_LABEL = "MSJOIN";
	final static String HBJOIN_LABEL = "HBJOIN";
	final static String SEMIJOIN_LABEL = "SEMIJOIN";
	final static String STARJOIN_LABEL = "STARJOIN";
	final static String INSERT_LABEL = "INSERT";
	final static String UPDATE_LABEL = "UPDATE";
	final static String DELETE_LABEL = "DELETE";
	final static String UNION_LABEL = "UNION";
	final static String UNIONA_LABEL = "UNIONA";
	final static String PARTITION_LABEL = "PARTITION";
	final static String REPARTITION_LABEL = "REPARTITION";
	final static String MERGE_LABEL = "MERGE";
	final static String QB_LABEL = "QB";
	final static String QUERY_LABEL = "QUERY";
	
	/**
	 * Appended to a statistic value so it reads as a default rather than a gathered figure.
	 */
	final static String DEFAULT_LABEL_SUFFIX = "(default)";
	/**
	 * These are prefixes, so they are matched against the start of a value.
	 */
	final static String DEFAULT_STATS_PREFIX = "-1";
	final static String DEFAULT_TIMESTAMP_PREFIX = "1-01-01";
	
	//fixed statistic value
	final static String DEFAULT_TBCARDF = "10000" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_NPAGES = "501" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_COLCARDF = "25" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_FIRSTKEYCARDF = "25" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_FULLKEYCARDF = "25" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_NLEAF = "34" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_NLEVELS = "2" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_CLUSTERRATIOF = "0" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_TBFUNCCARDF = "10000" + DEFAULT_LABEL_SUFFIX;

	final static String DEFAULT_INITIAL_INSTS = "40000" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_INITIAL_IOS = "0" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_INSTS_PINVOC = "4000" + DEFAULT_LABEL_SUFFIX;
	final static String DEFAULT_IOS_PINVOC = "0" + DEFAULT_LABEL_SUFFIX;
}

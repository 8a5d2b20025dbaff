/*
 * Defines two string constants and a numbered set of int operator codes, plus a table that gives
 * each code a short label and an eight-character string. The int values run from 0 through 82
 * without gaps and double as row indexes into operatorTypeArray, whose 83 rows are listed in the
 * same order. For example, OPERATOR_VIEW is 30 and row 30 is the VIEW row. All members are static,
 * so no instance is needed to use them.
 */
package com.ibm.datatools.visualexplain.oracle;

public class ExplainOperatorConstants
{
	/**
	 * Fixed string constants, separate from the numeric operator codes below.
	 */
	public final static String PLAN_TABLE     = "oraclePlanTablePreference";
	public final static String OPTIMIZER_MODE = "oracleOptimizerModePreference";

	/**
	 * Code 0 selects row 0 of operatorTypeArray, the DEF row.
	 */
	public static int OPERATOR_DEFAULT                = 0;	
	public static int OPERATOR_QUERY                  = 1;	
	public static int OPERATOR_SORT                   = 2;		
	public static int OPERATOR_NLOOPJOIN              = 3;		
	public static int OPERATOR_MERGEJOIN              = 4;		
	public static int OPERATOR_HASHJOIN               = 5;		
	public static int OPERATOR_FILTER                 = 6;			
	/**
	 * OPERATOR_TABLESCAN is 7 and lines up with the TBSCAN row; OPERATOR_INDEXSCAN, 8, lines up
	 * with INDX.
	 */
	public static int OPERATOR_TABLESCAN              = 7;			
	public static int OPERATOR_INDEXSCAN              = 8;
	public static int OPERATOR_UNION                  = 9;		
	public static int OPERATOR_UNIONALL               = 10;		
	public static int OPERATOR_PARTITION_RANGE        = 11;		
	public static int OPERATOR_AND_EQUAL              = 12;		
	public static int OPERATOR_BITMAP                 = 13;		
	public static int OPERATOR_CONNECT_BY             = 14;	
	/**
	 * Code 15 pairs with the CONCAT row.
	 */
	public static int OPERATOR_CONCATENTATION         = 15;		
	public static int OPERATOR_COUNT                  = 16;		
	public static int OPERATOR_DOMAIN_INDEX           = 17;		
	public static int OPERATOR_FIRST_ROW              = 18;		
	public static int OPERATOR_FOR_UPDATE             = 19;		
	public static int OPERATOR_INLIST_ITERATOR        = 20;		
	public static int OPERATOR_INTERSECTION           = 21;		
	public static int OPERATOR_MINUS                  = 22;		
	/**
	 * Codes 23 through 27 pair with the rows PXI, PXC, PXP, PXR and PXS, in that order.
	 */
	public static int OPERATOR_PX_ITERATOR            = 23;		
	public static int OPERATOR_PX_COORDINATOR         = 24;		
	public static int OPERATOR_PX_PARTITION           = 25;		
	public static int OPERATOR_PX_RECEIVE             = 26;		
	public static int OPERATOR_PX_SEND                = 27;		
	public static int OPERATOR_REMOTE                 = 28;		
	public static int OPERATOR_SEQUENCE               = 29;		
	public static int OPERATOR_VIEW                   = 30;		
	public static int OPERATOR_CUBE_SCAN              = 31;		
	public static int OPERATOR_MAT_VIEW               = 32;		
	public static int OPERATOR_TRANSPOSE              = 33;		
	public static int OPERATOR_UNPIVOT                = 34;		
	/**
	 * Code 35 sits apart from the other PX codes at 23 to 27 and pairs with the PXB row.
	 */
	public static int OPERATOR_PX_BLOCK               = 35;		
	public static int OPERATOR_HASH                   = 36;		
	public static int OPERATOR_BUFFER                 = 37;		
	public static int OPERATOR_FIXED_TABLE            = 38;		
	public static int OPERATOR_FAST                   = 39;
	public static int OPERATOR_WINDOW                 = 40;	
	public static int OPERATOR_PARTITION              = 41;	
	/**
	 * Codes 42 to 49 pair with the rows from INSSTMT to DELETE, in the same order as the
	 * constants.
	 */
	public static int OPERATOR_INSERT_STATEMENT       = 42;	
	public static int OPERATOR_LOAD_TABLE_CONVENTIONAL= 43;
	public static int OPERATOR_UPDATE_STATEMENT       = 44;	
	public static int OPERATOR_UPDATE                 = 45;	
	public static int OPERATOR_CONNECT_BY_PUMP        = 46;	
	public static int OPERATOR_PIVOT                  = 47;	
	public static int OPERATOR_DELETE_STATEMENT       = 48;	
	public static int OPERATOR_DELETE                 = 49;	
	/**
	 * Codes 50 to 59 pair with the rows TBFULL through TBLIRID, whose labels match the constant
	 * suffixes.
	 */
	public static int OPERATOR_TBFULL                 = 50;	
	public static int OPERATOR_TBSAMPL                = 51;	
	public static int OPERATOR_TBCLUSTR               = 52;	
	public static int OPERATOR_TBHASH                 = 53;	
	public static int OPERATOR_TBRIDRNG               = 54;	
	public static int OPERATOR_TBSRIDRNG              = 55;	
	public static int OPERATOR_TBURID                 = 56;	
	public static int OPERATOR_TBIRID                 = 57;	
	public static int OPERATOR_TBGIRID                = 58;	
	public static int OPERATOR_TBLIRID                = 59;	
	/**
	 * Codes 60 to 66 pair with the rows IXUNIQUE through IXSKIPS, in the same order.
	 */
	public static int OPERATOR_IXUNIQUE               = 60;	
	public static int OPERATOR_IXRANGE                = 61;	
	public static int OPERATOR_IXRANGED               = 62;	
	public static int OPERATOR_IXFULL                 = 63;	
	public static int OPERATOR_IXFULLD                = 64;
	public static int OPERATOR_IXFASTFS               = 65;
	public static int OPERATOR_IXSKIPS                = 66;
	public static int OPERATOR_XPATHEVAL              = 67;
	/**
	 * Codes 68 to 73 pair with the rows SORTUNIQ through SORTAGG.
	 */
	public static int OPERATOR_SORTUNIQ               = 68;
	public static int OPERATOR_SORTGRP                = 69;
	public static int OPERATOR_SORTJOIN               = 70;
	public static int OPERATOR_SORTORDBY              = 71;
	public static int OPERATOR_SORTGRPP               = 72;
	public static int OPERATOR_SORTAGG                = 73;
	public static int OPERATOR_FAST_DUAL              = 74;
	/**
	 * From 74 on, several labels differ from the constant suffixes: for example, 75 pairs with
	 * MERGSTMT and 77 pairs with COLLITR. A lookup must therefore go by the number, not by the
	 * name.
	 */
	public static int OPERATOR_MERGE_STMT 			  = 75;
	public static int OPERATOR_MERGE 				  = 76;
	public static int OPERATOR_COLLECTION_ITERATOR 	  = 77;
	public static int OPERATOR_BITMAP_CONV 			  = 78;
	public static int OPERATOR_BITMAP_INDX 			  = 79;
	public static int OPERATOR_BITMAP_AND 			  = 80;
	public static int OPERATOR_TEMPTAB_TRANSFORM 	  = 81;
	/**
	 * 82 is the highest code and matches the last row index. A new code must take the next number,
	 * with its row appended at that same index, to keep codes and rows paired.
	 */
	public static int OPERATOR_LOAD_AS_SELECT 	      = 82;

	/**
	 * Each row is {label, eight-character string}, indexed by the int codes above. Only the row
	 * index ties a row to its code, since labels often differ from the constant names: for
	 * example, OPERATOR_NLOOPJOIN (3) pairs with the NLJOIN row. The array has package access and
	 * is static, so it is visible only to code in this package.
	 */
	static String[][] operatorTypeArray = {
			{"DEF",        "01074090"},
			{"SELSTMT",    "06080055"},
			{"SORT",       "01020056"},
			{"NLJOIN",     "01020054"},
			{"MJOIN",      "01024060"},
			{"HJOIN",      "01040016"},
			{"FILTER",     "05080050"}, 
			{"TBSCAN",     "0111406b"}, 
			{"INDX",       "010C0052"},
			{"UNION",      "01110058"},
			{"UNIONA",     "01100059"},
			{"PRANGE",     "09174070"},
			{"ANDEQ",      "05154050"},
			{"BITMAP",     "01084051"},
			{"CONNBY",     "07084055"},
			{"CONCAT",     "01084054"},
			{"COUNT",      "01144056"},
			{"DOMIND",     "020c4058"},
			{"FROW",       "01080060"},
			{"FORUPD",     "01030040"},
			{"INLSTITR",   "0b14405e"},
			{"INTRSCT",    "0108405f"},
			{"MINUS",      "01084061"},
			{"PXI",        "0b144063"},
			{"PXC",        "0b144065"},
			{"PXP",        "020c4066"},
			{"PXR",        "09144067"},
			{"PXS",        "03084068"},
			{"REMOTE",     "0b0b4069"},
			{"SEQ",        "0408406a"},
			{"VIEW",       "020c406e"},
			{"CUBE",       "020c4057"},
			{"MVIEW",      "020C0053"},
			{"TRAN",       "040b406c"},
			{"UNPIVOT",    "0108406d"},
			{"PXB",        "0b144064"},
			{"HASH",       "0112405b"},
			{"BUFFER",     "09144052"},
			{"FTABLE",     "020c405a"},
			{"FAST",       "01124059"},
			{"WINDOW",     "0b17406f"},
			{"PART",       "0b0c4062"},
			{"INSSTMT",    "06084072"},
			{"LDTBL",  	   "02024074"},
			{"UPDSTMT",    "06084073"},
			{"UPDATE",     "02024075"},
			{"CONNPUMP",   "07084076"},
			{"PIVOT",      "01084071"},
			{"DELSTMT",    "06084077"},
			{"DELETE",     "02024078"},
			{"TBFULL",     "01014079"},
			{"TBSAMPL",    "0102407a"},
			{"TBCLUSTR",   "0103407b"},
			{"TBHASH",     "0104407c"},
			{"TBRIDRNG",   "0105407d"},
			{"TBSRIDRNG",  "0106407e"},
			{"TBURID",     "0107407f"},
			{"TBIRID",     "01084080"},
			{"TBGIRID",    "01094081"},
			{"TBLIRID",    "010a4082"},
			{"IXUNIQUE",   "01014083"},
			{"IXRANGE",    "01024084"},
			{"IXRANGED",   "01034085"},
			{"IXFULL",     "01044086"},
			{"IXFULLD",    "01054087"},
			{"IXFASTFS",   "01064088"},
			{"IXSKIPS",    "01074089"},
			{"XPATHEVAL",  "02014091"},
			{"SORTUNIQ",   "01024092"},
			{"SORTGRP",    "01024093"},
			{"SORTJOIN",   "01024094"},
			{"SORTORDBY",  "01024095"},
			{"SORTGRPP",   "01024096"},
			{"SORTAGG",    "01024097"},
			{"FASTDUAL",   "01124098"},
			{"MERGSTMT",   "06084099"},
			{"MERGE",      "02025000"},
			{"COLLITR",    "0b145001"},
			{"BMAPCONV",   "01085002"},
			{"BMAPINDX",   "01085003"},
			{"BMAPAND",    "01085004"},
			{"TMPTABTRANS","02015005"},
			{"LOADASSEL",  "02025006"}
	};	
}

package com.ibm.datatools.visualexplain.data.util;

/*
 * Database, index and table creation and grant statements for DB2 for z/OS from
 * release 11, and the helpers that substitute the database and storage group
 * names into them.
 */
public class ExplainTable_zos_v11 {

	/**
	 * The placeholder token that replaceDBStg swaps for the caller's database name. It is
	 * concatenated into the templates when the class initializes, so it must be declared before
	 * them; otherwise the templates would see null and embed the text "null".
	 */
	private static String dbname		= "@DSNDSDB@";
	/**
	 * The placeholder token for the storage group, with the same declaration-order rule as dbname.
	 */
	private static String stogroup	= "@SYSDEFLT@";

        /**
         * The template keeps the placeholders and is never executed as it stands; each getter
         * returns a copy with the real names substituted.
         */
        private static String[] createDB_zA1 = {
                "CREATE DATABASE " + dbname + " STOGROUP " + stogroup + " CCSID UNICODE "
        };
	private static String[] grantDB_zA1 = {
		"grant createtab, createts on database " + dbname + " to public"
	};
	
	/**
	 * Each inner array collects the index statements for one table. For example, the statement
	 * cache group holds three indexes and the query table group holds three.
	 */
	private static String[][] createIndex_zA1_LIGHT = {
		{" CREATE INDEX PLAN_TABLE_HINT_IX ON PLAN_TABLE ( QUERYNO, APPLNAME, PROGNAME, VERSION, COLLID, OPTHINT ) "},
		{" CREATE INDEX DSN_STATEMENT_CACHE_IDX1 ON DSN_STATEMENT_CACHE_TABLE (STMT_ID ASC) ",
		 " CREATE INDEX DSN_STATEMENT_CACHE_IDX2 ON DSN_STATEMENT_CACHE_TABLE (STMT_TOKEN ASC) ",
		 " CREATE INDEX DSN_STATEMENT_CACHE_IDX3 ON DSN_STATEMENT_CACHE_TABLE ( EXPLAIN_TS DESC ) "},
		{" CREATE INDEX DSN_PREDICAT_TABLE_IDX1 ON DSN_PREDICAT_TABLE ( QUERYNO ,EXPLAIN_TIME ) "},
		{" CREATE INDEX DSN_STRUCT_TABLE_IDX1 ON DSN_STRUCT_TABLE ( QUERYNO ,EXPLAIN_TIME ) "},
		{" CREATE INDEX DSN_PGROUP_TABLE_IDX1 ON DSN_PGROUP_TABLE ( QUERYNO ,EXPLAIN_TIME ) "},
		{" CREATE INDEX DSN_PTASK_TABLE_IDX1 ON DSN_PTASK_TABLE ( QUERYNO ,EXPLAIN_TIME ) "},
		{" CREATE INDEX DSN_FILTER_TABLE_IDX1 ON DSN_FILTER_TABLE ( QUERYNO ,EXPLAIN_TIME ) "},
		{" CREATE INDEX DSN_DETCOST_TABLE_IDX1 ON DSN_DETCOST_TABLE ( QUERYNO ,EXPLAIN_TIME ) "},
		{" CREATE INDEX DSN_SORT_TABLE_IDX1 ON DSN_SORT_TABLE ( QUERYNO ,EXPLAIN_TIME ) "},
		{" CREATE INDEX DSN_SORTKEY_TABLE_IDX1 ON DSN_SORTKEY_TABLE ( QUERYNO ,EXPLAIN_TIME ) "},
		{" CREATE INDEX DSN_PGRANGE_TABLE_IDX1 ON DSN_PGRANGE_TABLE ( QUERYNO ,EXPLAIN_TIME ) "},
		{" CREATE INDEX DSN_VIEWREF_TABLE_IDX1 ON DSN_VIEWREF_TABLE ( QUERYNO ,EXPLAIN_TIME ) "},
		{" CREATE INDEX DSN_QUERY_TABLE_IDX1 ON DSN_QUERY_TABLE ( QUERYNO ,EXPLAIN_TIME ) ",
		 " CREATE INDEX DSN_QUERY_TABLE_IDX2 ON DSN_QUERY_TABLE ( QUERYNO ,TYPE ,QUERY_STAGE ,EXPLAIN_TIME ,SEQNO ) ",
		 " CREATE UNIQUE INDEX DSN_QUERY_TABLE_IDX3 ON DSN_QUERY_TABLE ( QUERY_ROWID ) "},	
		{" CREATE UNIQUE INDEX DSN_USERQUERY_TABLE_IX1 ON DSN_USERQUERY_TABLE (QUERYNO ASC ) "},
		{" CREATE INDEX DSN_VIRTUAL_INDEXES_IDX1 ON DSN_VIRTUAL_INDEXES ( TBCREATOR ,TBNAME ) "},
		{"CREATE INDEX DSN_PREDICATE_SELECTIVITY_IX01 ON DSN_PREDICATE_SELECTIVITY (QUERYNO ASC)"}
	};
        
        public static String[] getCreateDB(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){   
	  // Only this exact, case-sensitive type string is handled; any other value returns null. A
	  // null dbtype throws NullPointerException.
	  if(dbtype.equals("DB2 UDB zSeries")){
             // The release is compared as an integer, so 11000 and every later release take this
             // branch. Any earlier release gets null rather than an empty array, so callers must
             // check for null.
             if(dbRel >= 11000) {
                return replaceDBStg(createDB_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
             } 
             else return null;
	  }
          else return null;
        }
        
        public static String[][] getCreateIndex(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
          if(dbtype.equals("DB2 UDB zSeries")){
            if(dbRel >= 11000) {
                return replaceDBStg(createIndex_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
            }
            else return null;
	  }
          else return null;
        }
        
        public static String[] getCreateTable(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
          if(dbtype.equals("DB2 UDB zSeries")){
             if(dbRel >= 11000) {
                return replaceDBStg(createTable_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
             }
             else return null;
	  }
          else return null;
        }
        
        public static String[][] getCreateIndexLight(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
          if(dbtype.equals("DB2 UDB zSeries")){
            if(dbRel >= 11000) {
                return replaceDBStg(createIndex_zA1_LIGHT, EXPLAIN_dbname, EXPLAIN_stogroup);
            }
            else return null;
          }
          else return null;
        }
        
        public static String[] getCreateTableLight(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
          if(dbtype.equals("DB2 UDB zSeries")){
            if(dbRel >= 11000) {
                return replaceDBStg(createTable_zA1_LIGHT, EXPLAIN_dbname, EXPLAIN_stogroup);
            }
            else return null;
          }
          else return null;
        }
       
        public static String[] getCreateTS(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
          if(dbtype.equals("DB2 UDB zSeries")){
            if(dbRel >= 11000) {
                return replaceDBStg(createTS_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
            } 
            else return null;
          }
          else return null;
        }
        
        public static String[] getGrantDB(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
          if(dbtype.equals("DB2 UDB zSeries")){  
            if(dbRel >= 11000) {
                return replaceDBStg(grantDB_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
            }
            else return null;
	  }
          else return null;
        }
        
        public static String[] getGrantTS(String dbtype, int dbRel, String EXPLAIN_dbname, String EXPLAIN_stogroup){
          if(dbtype.equals("DB2 UDB zSeries")){
            if(dbRel >= 11000) {
                return replaceDBStg(grantTS_zA1, EXPLAIN_dbname, EXPLAIN_stogroup);
            }
            else return null;
	  }
          else return null;
        }
               
        /**
         * Copies the outer array and substitutes into each inner group independently, so the
         * grouping is preserved. A null group stays null in the result, and a null input returns
         * null.
         */
        public static String[][] replaceDBStg(String[][] in, String db, String stg) {
		if (in == null) return null;
		String[][] out = new String[in.length][];
		for (int i = 0; i < in.length; i++) out[i] = replaceDBStg(in[i], db, stg);
		return out;
	}
	/**
	 * Returns a new array, so the static templates are never modified. Each statement has the
	 * database placeholder replaced first and then the storage group placeholder, and every
	 * occurrence is replaced. A null entry throws NullPointerException, and a null db or stg
	 * throws as well. An empty input array gives an empty result.
	 */
	public static String[] replaceDBStg(String[] in, String db, String stg) {
		if (in == null) return null;
		String[] out = new String[in.length];
		for (int i = 0; i < in.length; i++) out[i] = in[i].replace(dbname, db).replace(stogroup, stg);
		return out;
	}


}

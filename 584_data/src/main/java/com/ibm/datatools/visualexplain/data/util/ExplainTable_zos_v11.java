package com.ibm.datatools.visualexplain.data.util;

/**
 * Holds the static SQL statement arrays used to create and grant access to the
 * database and tablespaces for the z/OS V11 explain tables.
 */
public class ExplainTable_zos_v11 {

	/**
	 * Placeholder token, not a real database name; it is concatenated into every statement below
	 * when the class loads, so any substitution has to happen on the finished strings, where it
	 * appears verbatim.
	 */
	private static String dbname = "@DSNDSDB@";
	/**
	 * Placeholder token for the storage group, embedded into the CREATE DATABASE and the non-LOB
	 * CREATE TABLESPACE statements the same way as dbname.
	 */
	private static String stogroup = "@SYSDEFLT@";


	/**
	 * Single statement in an array so callers can treat every statement group alike.
	 */
	private static String[] createDB_zA1 = {
			"CREATE DATABASE " + dbname + " STOGROUP " + stogroup + " CCSID UNICODE " 
	};
	
	
    /**
     * Must run after createDB_zA1 because the database has to exist before privileges on it can be
     * granted.
     */
    private static String[] grantDB_zA1= {
			"grant createtab, createts on database " + dbname + " to public" 
	};
    

	/**
	 * The LOB tablespaces omit CCSID and STOGROUP and take them from the database. Statements are
	 * independent, so order matters only for matching grantTS_zA1.
	 */
	private static String[] createTS_zA1 = {
			  " CREATE TABLESPACE EXP16KTS IN "+dbname+
			  " BUFFERPOOL BP16K1 USING STOGROUP "+
			  stogroup +
			  " CCSID UNICODE ",
			  
			  " CREATE TABLESPACE FXNTS IN "+dbname                    +  
              " BUFFERPOOL BP8K0 SEGSIZE 16 CLOSE NO USING STOGROUP "  + stogroup +  " CCSID UNICODE ", 
 
			 " CREATE TABLESPACE PGRTS IN "+ dbname + " BUFFERPOOL BP16K0 SEGSIZE 16 CLOSE NO USING STOGROUP " +  stogroup + " CCSID UNICODE ",
			 
			 " CREATE TABLESPACE PTKTS IN "+dbname+
             " BUFFERPOOL BP8K0 SEGSIZE 16 CLOSE NO USING STOGROUP "+ stogroup + " CCSID UNICODE ",
                          
			" CREATE TABLESPACE CLSTS IN " + dbname + " BUFFERPOOL BP8K0 SEGSIZE 16 CLOSE NO USING STOGROUP " + stogroup + "  CCSID UNICODE ",
			 
			 " CREATE TABLESPACE EXPTS IN "+dbname+          
             " BUFFERPOOL BP0  SEGSIZE 16  CLOSE NO USING STOGROUP "+stogroup+" CCSID UNICODE ",
			 
			 " CREATE TABLESPACE DSNQRYTS IN "+dbname+                                            
             " BUFFERPOOL BP0 SEGSIZE 16 CLOSE NO USING STOGROUP "+stogroup+"  CCSID UNICODE ",    
			 
			 " CREATE TABLESPACE DSNIXES IN "+dbname+ " BUFFERPOOL BP0 CCSID UNICODE ",          
                                                                                                      
			 " CREATE TABLESPACE DSNSUMTS IN "+dbname+ " CCSID UNICODE ",                                 

			 " CREATE LOB TABLESPACE DSNLOBT2 IN "+dbname+ " BUFFERPOOL BP8K0 ",                  
                                                                                                      
			 " CREATE LOB TABLESPACE DSNLOBT3 IN "+dbname+ " BUFFERPOOL BP8K0 ",                 
                                                                                                      
			 " CREATE LOB TABLESPACE DSNLOBTS IN "+dbname+ " BUFFERPOOL BP32K ",                  
                                                                                                      
			 " CREATE TABLESPACE DSNUTS20 IN "+dbname+ " LOCKSIZE PAGE  CCSID UNICODE ",
                                                                                                      
			 " CREATE LOB TABLESPACE DSNULS04 IN "+dbname+ " BUFFERPOOL BP0 LOCKSIZE LOB ",             
                                                                                                      
			 " CREATE LOB TABLESPACE DSNULS05 IN "+dbname+ " BUFFERPOOL BP0 LOCKSIZE LOB ",

			 " CREATE TABLESPACE DSNUTS21 IN "+dbname+ " LOCKSIZE PAGE  CCSID UNICODE ",                 

			 " CREATE TABLESPACE DSNUTS22 IN "+dbname+ " LOCKSIZE PAGE  CCSID UNICODE ",                    

			 " CREATE TABLESPACE DSNUTS23 IN "+dbname+ " BUFFERPOOL BP8K0 LOCKSIZE PAGE  CCSID UNICODE ",                    
                                                                                                      
                     };
	/**
	 * Each entry grants use of one tablespace created in createTS_zA1, in the same order, so
	 * adding or removing a tablespace there needs a matching line here. The last six names are
	 * lowercase; DB2 folds unquoted identifiers to uppercase, so they still match DSNUTS20 and the
	 * rest.
	 */
	private static String[] grantTS_zA1= {
			  "grant use of tablespace " + dbname + ".EXP16KTS" + " to public", 
			  "grant use of tablespace " + dbname + ".FXNTS" + " to public",
			  "grant use of tablespace " + dbname + ".PGRTS" + " to public",
			  "grant use of tablespace " + dbname + ".PTKTS" + " to public",
			  "grant use of tablespace " + dbname + ".CLSTS" + " to public",
			  "grant use of tablespace " + dbname + ".EXPTS" + " to public",
			  "grant use of tablespace " + dbname + ".DSNQRYTS" + " to public",
			  "grant use of tablespace " + dbname + ".DSNIXES" + " to public",
			  "grant use of tablespace " + dbname + ".DSNSUMTS" + " to public",
			  "grant use of tablespace " + dbname + ".DSNLOBT2" + " to public",
			  "grant use of tablespace " + dbname + ".DSNLOBT3" + " to public",
			  "grant use of tablespace " + dbname + ".DSNLOBTS" + " to public",
			  "grant use of tablespace " + dbname + ".dsnuts20" + " to public",
			  "grant use of tablespace " + dbname + ".dsnuls04" + " to public",
			  "grant use of tablespace " + dbname + ".dsnuls05" + " to public",
			  "grant use of tablespace " + dbname + ".dsnuts21" + " to public",
			  "grant use of tablespace " + dbname + ".dsnuts22"	+ " to public",
			  "grant use of tablespace " + dbname + ".dsnuts23"	+ " to public"
			};
		
}

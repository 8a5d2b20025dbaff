/*
 * Answers DB2 for z/OS catalog questions about routines by running queries against SYSIBM tables
 * over the shared connection myCon. It checks whether a procedure, function or trigger wrapper
 * exists, optionally at a given version, and reads stored source text, jar IDs, packages, language
 * and parameter lists. It also reads and sets the session's CURRENT SQLID, CURRENT SCHEMA and
 * CURRENT PACKAGESET. Most lookups first fetch getCurrentSchema as the default schema, which costs
 * one query per call. Parameter reading passes each distinct type through
 * updateDistinctUDTBaseType, which may replace it with an array type. Some results come back to
 * the caller through one-element String arrays that the caller supplies.
 */
package com.ibm.datatools.routines.dbservices.db.util;

import com.ibm.datatools.common.util.CatalogUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.JavaSPHelper;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.datatools.routines.dbservices.util.SourceHelper;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.SQLDataTypesFactoryImpl;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Uses the inherited fields myCon, myConnectionInfo and myDB2Version; its methods close their own
 * statements and result sets but never myCon itself.
 */
public class OS390DatabaseService extends DatabaseService {
	
    /**
     * Holds no state of its own; both arguments go straight to DatabaseService.
     */
    public OS390DatabaseService(ConnectionInfo conInfo, Connection con) throws Exception{
    	super(conInfo, con);
    }
    
    /**
     * Functions are checked by the superclass; every other routine goes through the versioned
     * isExist, which fills specificName[0] with the trimmed catalog specific name when a row is
     * found.
     */
    public boolean existingInServer (Routine rtn, String[] specificName) throws SQLException, Exception {
		boolean existed = false;				
		if (rtn instanceof Function) {			
			existed = super.existingInServer(rtn, specificName);			
		}
		else {
			// The language comes back through this local array, which is then dropped, so callers
			// only get the boolean and the specific name.
			String[] lang = new String[1];
			existed = isExist(rtn, lang, specificName);		
		}
		
		return existed;			
	}
    
	/**
	* getSignatureWithoutLengths
	* This method builds a Routine signature by appending the passed in Routine's
	* non-quoted name and the types of all non-LOB parameters.
	* 
	* @param r is the routine to get the signature for.
	* @return the Routine signature with non-LOB parameters and no precision/scale.
	*/
	public Vector getSignatureWithoutLengths(Routine r) {
		
		// If getCurrentSchema throws, the stack trace is printed and this empty string is passed
		// on, so a signature is still built without a resolved implicit schema.
		String implicitSchema = new String();
		try {
			implicitSchema = getCurrentSchema();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return APIUtil.getSchemaAppendedSignatureWithoutLengths(r, implicitSchema);
	}
	
	
    /**
     * Determines whether the given routine exist or not.
     *
     */  
    protected boolean isExist(Routine rtn, String[] objlang, String[] objspecific) throws SQLException  {
    	// Passes isVersioned as true, so a routine that carries a non-empty version only matches
    	// the catalog row with that exact VERSION.
    	return isExist(rtn, true, objlang, objspecific);
    }
    
    /**
     * Determines whether the given routine exist or not.
     *
     */  
    protected boolean isExist(Routine rtn, boolean isVersioned, String[] objlang, String[] objspecific) throws SQLException  {
    	// The routine is matched on name, schema and ROUTINETYPE, plus VERSION when one applies;
    	// trigger wrappers are matched in SYSTRIGGERS instead. On a match, LANGUAGE goes to
    	// objlang[0] and the trimmed SPECIFICNAME goes to objspecific[0].
    	Connection db2Conn = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        // The current schema is queried here as the default before any branch is taken, so every
        // call makes at least one extra round trip to the server.
        String objschema = APIUtil.getSchemaNameWithDefault(rtn, getCurrentSchema());
        String objname = rtn.getName();
        String rtnVersion = null;
        
    	//fall back to the current schema when the routine has no schema name
    	if(objschema == null || objschema.length() == 0){
    		objschema = getCurrentSchema();
    	}
    	
        try {
            // Borrows the shared connection; the finally block below closes only the statement and
            // result set opened here.
            db2Conn = myCon;
            
            // Only a DB2Procedure or DB2UserDefinedFunction with a non-empty version gets a
            // VERSION filter; every other routine, and every call with isVersioned false, matches
            // any version.
            if (isVersioned) {
               if(rtn instanceof DB2Procedure && ((DB2Procedure)rtn).getVersion() != null && ((DB2Procedure)rtn).getVersion().length() > 0){
            	  rtnVersion = ((DB2Procedure)rtn).getVersion();
               }
               else if(rtn instanceof DB2UserDefinedFunction && ((DB2UserDefinedFunction)rtn).getVersion() != null && ((DB2UserDefinedFunction)rtn).getVersion().length() > 0){
            	  rtnVersion = ((DB2UserDefinedFunction)rtn).getVersion();
               }
            }
            
            // With a version the query has four markers, and VERSION is the fourth, set after the
            // routine type.
            if (rtnVersion != null) {
            	stmt = db2Conn
	            .prepareStatement("SELECT NAME, SCHEMA, LANGUAGE, SPECIFICNAME FROM SYSIBM.SYSROUTINES " + 
		                            " WHERE NAME = ? and " +
		                            " SCHEMA = ? and " +
		                            " ROUTINETYPE = ? and " +
		            				" VERSION = ?"
		            				);
            }
            else{
            	// Trigger wrappers are recognised by their class name and looked up in SYSTRIGGERS
            	// with only name and schema markers. This branch is reached only when no version
            	// was picked up above.
            	if(rtn.getClass().getName().indexOf("ZSeriesCatalogTriggerToRoutineWrapper") != -1){
            		stmt = db2Conn
                            .prepareStatement("SELECT NAME, SCHEMA FROM SYSIBM.SYSTRIGGERS " + 
                                              " WHERE NAME = ? and " +
                                              " SCHEMA = ? "
                                             );
            	}
            	else{
	            	stmt = db2Conn
		            .prepareStatement("SELECT NAME, SCHEMA, LANGUAGE, SPECIFICNAME FROM SYSIBM.SYSROUTINES " + 
			                            " WHERE NAME = ? and " +
			                            " SCHEMA = ? and " +
			                            " ROUTINETYPE = ?"
			                           );
            	}
            }      
            
	        // The name is bound as given, with no trimming or case change, so it must already be
	        // in the catalog's stored form.
	        stmt.setString(1, objname);
	        
	        // Given the fallback above, this branch runs only when getCurrentSchema itself
	        // returned null or an empty string. It queries again and also writes the result into
	        // the routine's schema object, which changes the model the caller passed in.
	        if((rtn instanceof DB2Routine) && (((DB2Routine)rtn).isImplicitSchema()) && (objschema == null || objschema.length() == 0) ){
        		String implSchema = getCurrentSchema();
        		stmt.setString(2, implSchema);
        		rtn.getSchema().setName(implSchema);
	        }
	        else{
	        	stmt.setString(2, objschema);
	        }
	        
	        // Procedures bind 'P' and other routines bind 'F'. Trigger wrappers bind no third
	        // value because their SYSTRIGGERS query has only two markers.
	        if (rtn instanceof DB2Procedure  && rtn.getClass().getName().indexOf("ZSeriesCatalogTriggerToRoutineWrapper") == -1) {
	        	stmt.setString(3, "P");
            }
            else if(rtn.getClass().getName().indexOf("ZSeriesCatalogTriggerToRoutineWrapper") == -1) {
            	stmt.setString(3, "F");
            }
            
            if (rtnVersion != null) {
                stmt.setString(4, rtnVersion);
            }
             
            // Only the first matching row is read; any further rows for the same name and schema
            // are ignored.
            rs = stmt.executeQuery();
            if (!rs.next()) {
            	//routine does not exist on the database
                return false;
            }
            //routine exists on the database; triggers carry no language or specific name
            if(rtn.getClass().getName().indexOf("ZSeriesCatalogTriggerToRoutineWrapper") != -1){
            	// Trigger wrappers return before the out arrays are touched, so objlang and
            	// objspecific keep whatever the caller put in them.
            	return true;
            }
            // Column 3 is LANGUAGE and is passed back untrimmed, which is why callers trim it
            // before comparing.
            objlang[0] = rs.getString(3);
            objspecific[0] = ((String)rs.getString(4)).trim();
	    }
	    finally {
	    	// The result set is closed before its statement; this also runs on the early returns
	    	// above.
	    	if(rs != null) {
	    		rs.close();
	    	}
	    	if(stmt != null) {
	    		stmt.close();
	    	}
	    }
	    
	    // Reached only after a row was found and both out arrays were filled.
	    return true;
	}  
    
    /**
     * Determines whether the same routine with the same VersionID exists or not.
     *
     */  
    protected boolean isSameRoutineWithSameVersionIDExist(Routine rtn, boolean isVersioned, String[] objlang, String[] objspecific) throws SQLException  {
    	// Performs the same catalog lookup as the versioned isExist but has no trigger-wrapper
    	// branch, so every routine that is not a DB2Procedure is matched as ROUTINETYPE 'F' in
    	// SYSROUTINES.
    	Connection db2Conn = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        String objschema = APIUtil.getSchemaNameWithDefault(rtn, getCurrentSchema());
        String objname = rtn.getName();
        String rtnVersion = null;
        
    	//fall back to the current schema when the routine has no schema name
    	if(objschema == null || objschema.length() == 0){
    		objschema = getCurrentSchema();
    	}
    	
        try {
            db2Conn = myCon;
            
            // With isVersioned false, rtnVersion stays null and the match falls back to name,
            // schema and type only.
            if (isVersioned) {
               if(rtn instanceof DB2Procedure && ((DB2Procedure)rtn).getVersion() != null && ((DB2Procedure)rtn).getVersion().length() > 0){
            	  rtnVersion = ((DB2Procedure)rtn).getVersion();
               }
               else if(rtn instanceof DB2UserDefinedFunction && ((DB2UserDefinedFunction)rtn).getVersion() != null && ((DB2UserDefinedFunction)rtn).getVersion().length() > 0){
            	  rtnVersion = ((DB2UserDefinedFunction)rtn).getVersion();
               }
            }
            
            if (rtnVersion != null) {
            	stmt = db2Conn
	            .prepareStatement("SELECT NAME, SCHEMA, LANGUAGE, SPECIFICNAME FROM SYSIBM.SYSROUTINES " + 
		                            " WHERE NAME = ? and " +
		                            " SCHEMA = ? and " +
		                            " ROUTINETYPE = ? and " +
		            				" VERSION = ?"
		            				);
            }
            else{
            	stmt = db2Conn
		            .prepareStatement("SELECT NAME, SCHEMA, LANGUAGE, SPECIFICNAME FROM SYSIBM.SYSROUTINES " + 
			                            " WHERE NAME = ? and " +
			                            " SCHEMA = ? and " +
			                            " ROUTINETYPE = ?"
			                           );
            }
            
            
	        stmt.setString(1, objname);
	        
	        // Runs only when getCurrentSchema returned nothing above. It re-queries and writes the
	        // schema name back into the routine's model object.
	        if((rtn instanceof DB2Routine) && (((DB2Routine)rtn).isImplicitSchema()) && (objschema == null || objschema.length() == 0) ){
        		String implSchema = getCurrentSchema();
        		stmt.setString(2, implSchema);
        		rtn.getSchema().setName(implSchema);
	        }
	        else{
	        	stmt.setString(2, objschema);
	        }
	        
	        if (rtn instanceof DB2Procedure) {
	        	stmt.setString(3, "P");
            }
            else {
            	stmt.setString(3, "F");
            }
            
            if (rtnVersion != null) {
                stmt.setString(4, rtnVersion);
            }
             
            // Only the first row is used, and it fills objlang[0] with the raw LANGUAGE and
            // objspecific[0] with the trimmed SPECIFICNAME.
            rs = stmt.executeQuery();
            if (!rs.next()) {
            	//routine does not exist on the database
                return false;
            }
            //routine exists on the database; return its language and specific name
            
            objlang[0] = rs.getString(3);
            objspecific[0] = ((String)rs.getString(4)).trim();
	    }
	    finally {
	    	if(rs != null) {
	    		rs.close();
	    	}
	    	if(stmt != null) {
	    		stmt.close();
	    	}
	    }
	    
	    return true;
	}  
    
    /**
     * Returns two flags: index 0 is true when an SQL-language row with the same version exists,
     * and index 1 is true when an SQL-language row with a different non-blank version exists. A
     * routine without a version skips the query and gets both flags false.
     */
    public boolean[] checkVersionExistenceAtServer(Routine rtn) throws SQLException{
    	boolean sameRoutineExactVersionExist = false;
    	boolean sameRoutineDifferentVersionExist = false;
    	// A new boolean array starts as {false, false}, which is what is returned when no version
    	// is set.
    	boolean[] sameRoutineVersionIndicator = new boolean[2];
    	Connection db2Conn = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        // The current schema is queried here even when the routine has no version and no catalog
        // query follows.
        String objschema = APIUtil.getSchemaNameWithDefault(rtn, getCurrentSchema());
        String objname = rtn.getName();
        String rtnVersion = null;
        
        if (objschema == null || objschema.length() == 0) {
    		objschema = getCurrentSchema();
    	}
    	
        try {
        	db2Conn = myCon;
               if(rtn instanceof DB2Procedure && ((DB2Procedure)rtn).getVersion() != null && ((DB2Procedure)rtn).getVersion().length() > 0){
            	  rtnVersion = ((DB2Procedure)rtn).getVersion();
               }
               else if(rtn instanceof DB2UserDefinedFunction && ((DB2UserDefinedFunction)rtn).getVersion() != null && ((DB2UserDefinedFunction)rtn).getVersion().length() > 0){
            	  rtnVersion = ((DB2UserDefinedFunction)rtn).getVersion();
               }
            
            // Unlike isExist, VERSION is not part of the WHERE clause. All versions of the name
            // are fetched so that same-version and other-version rows can be told apart.
            if (rtnVersion != null) {
            	//Prepare SQL
            	stmt = db2Conn
	            	.prepareStatement("SELECT NAME, SCHEMA, LANGUAGE, SPECIFICNAME, VERSION FROM SYSIBM.SYSROUTINES " + 
		                            " WHERE NAME = ? and " +
		                            " SCHEMA = ? and " +
		                            " ROUTINETYPE = ?"
		            				);
            	
            	stmt.setString(1, objname);
            	
            	//Set schema of the routine
            	if(rtn instanceof DB2Routine && ((DB2Routine)rtn).isImplicitSchema() && (objschema == null || objschema.length() == 0)) {
            			String implSchema = getCurrentSchema();
                		stmt.setString(2, implSchema);
                		rtn.getSchema().setName(implSchema);
            	}
            	else {
            			stmt.setString(2, objschema);
            	}
        	
            	//Set routine type
            	if (rtn instanceof DB2Procedure) {
            		stmt.setString(3, "P");
            	}
            	else {
            		stmt.setString(3, "F");
            	}
            	
            	// These two lists run in parallel: the same index holds the language and version
            	// of one catalog row.
            	ArrayList<String> versions = new ArrayList<String>();
            	ArrayList<String> languages = new ArrayList<String>();
            	
            	rs = stmt.executeQuery();
            	while(rs.next()) {
            		languages.add(rs.getString(3));
            		versions.add(rs.getString(5));
            	}
            	
            	//we only check the same-name routines with SQL language
            	for(int j=0; j <versions.toArray().length; j++) {
            		String language = ((String)languages.toArray()[j]);
            		if(language.trim().equalsIgnoreCase("SQL")){
            			String version = ((String)versions.toArray()[j]);
            			// Rows with a null or blank VERSION set neither flag.
            			if(version != null && version.trim().length() > 0) {
            				if(version.trim().equalsIgnoreCase(rtnVersion)){
            					sameRoutineExactVersionExist = true;
            				}
            				else{
            					sameRoutineDifferentVersionExist = true;
            				} 
            			}
            		}
            	}
            	
            	sameRoutineVersionIndicator[0] = sameRoutineExactVersionExist;
            	sameRoutineVersionIndicator[1] = sameRoutineDifferentVersionExist;
            	
            	// Returning from inside the try still runs the finally block, so the result set
            	// and statement are closed.
            	return sameRoutineVersionIndicator;
            }          
	    }
	    finally {
	    	if(rs != null) {
	    		rs.close();
	    	}
	    	if(stmt != null) {
	    		stmt.close();
	    	}
	    }
	    return sameRoutineVersionIndicator;	
    }
    
    /**
     * Calls isExist with isVersioned false, so a row for any version of the name counts. The
     * language and specific name it reports are discarded.
     */
    public boolean anyVersionExistingInServer (Routine rtn) throws SQLException, Exception {
		String[] lang = new String[1];		
		String[] specificName = new String[1];
		boolean existed = isExist(rtn, false, lang, specificName);		
		
		return existed;
			
	}
    
    /**
	 *  see DatabaseService
	 */	
	public String getJarID(Routine rtn, String schemaName, String specificName) throws SQLException, Exception {
        // Looks the routine up by the caller-supplied schema and specific name, not by its own
        // name. It returns the jar reference in SQL form, or null when no row matches.
        PreparedStatement stmt = null;
        String jarschema = null, jarname = null, jarID = null;
        try {
        	String sql = "select jarschema, jar_id from sysibm.sysroutines where schema = ? and specificname = ? and routinetype = ?" ;
        	stmt = myCon.prepareStatement(sql);
        	stmt.setString(1, schemaName);
        	stmt.setString(2, specificName);
        	if (rtn instanceof DB2Procedure) {
        		stmt.setString(3, "P");
        	}
        	else {
        		stmt.setString(3, "F");
        	}
        	
            // execute reports whether the first result is a result set. That result set is not
            // closed here; under JDBC it is closed when the statement is closed in the finally
            // block.
            boolean hasrs = stmt.execute();
            if (hasrs) {
            	ResultSet rs = stmt.getResultSet();
                if (rs.next()) {
                	jarschema = rs.getString(1);
                	jarname = rs.getString(2);
                	// Both parts are trimmed of catalog padding and converted by
                	// SQLIdentifier.toSQLFormat, which may quote them, before they are joined.
                	if (jarschema != null) 	
                		jarschema = SQLIdentifier.toSQLFormat(jarschema.trim(), myConnectionInfo);
                	if (jarname != null) 	
                		jarname = SQLIdentifier.toSQLFormat(jarname.trim(), myConnectionInfo);
                	// Example: JARSCHEMA "MYSCH   " and JAR_ID "MYJAR" give MYSCH.MYJAR in SQL
                	// form; with an empty schema only MYJAR is returned.
                	if (jarschema != null && jarschema.length() > 0) 
                		jarID = jarschema + "." + jarname;
                	else
                		jarID = jarname;
                }
            }    	
	    }
	    finally {
	    	if(stmt != null) {
	    		stmt.close();
	    	}	
	    }   	
		
        return jarID;
    }
	
	/**
	 * Returns Routine source (as stored in the catalog) for given routine
	 * in a String.
     * 
	 * @param rtn - routine for which we want the source
	 * @return 'CREATE PROCEDURE' or 'CREATE FUNCTION' statement
	 */
	public String getRoutineSource(Routine rtn) throws Exception {
		
        // The catalog stores source text as numbered SEQNO rows. This method fetches sequence 1,
        // 2, 3 and so on, one query each, and joins the pieces until a query finds no row.
        StringBuffer sourceBuf = new StringBuffer(1024);//default buffer size
        String sourceStr = null;
        PreparedStatement selstmt = null;
        ResultSet selrs = null;
        String source = null;
		
		try
		{
			String schemaName = null;

			if(rtn.getSchema() != null)
			    schemaName = rtn.getSchema().getName();
			String procName = rtn.getName();			
			// The server version chooses the catalog table: 6 or lower reads SYSPSM, above 6 reads
			// SYSROUTINES_SRC, and above 7 UDFs read SYSVIEWS.
			int dbVersion = myDB2Version.getVersion();
			boolean isForBitData=false;
			// Whether the source is FOR BIT DATA is judged from SYSROUTINES_SRC.CREATESTMT. This
			// is done for every server above version 6, including the SYSVIEWS branch.
			if (dbVersion > 6) {
			  isForBitData = CatalogUtility.isForBitData(myCon, "CREATESTMT", "SYSROUTINES_SRC", "SYSIBM");
			}
			String selStr = null;
			String nameValue = null;
			
			if(dbVersion > 6)
			{
				// Example: on version 8 a UDF is found in SYSVIEWS by its specific name, while on
				// version 7 a UDF, or on version 8 a procedure, is found in SYSROUTINES_SRC by its
				// routine name.
				if (rtn instanceof DB2UserDefinedFunction && dbVersion > 7) 
				{
                    // Only for UDFs
					selStr = "SELECT TEXT FROM SYSIBM.SYSVIEWS WHERE NAME = ?"
								+ " AND TYPE = 'F'" + " AND SEQNO = ?";
					nameValue = rtn.getSpecificName();
				}
				else 
				{
					// User Defined Procedure/UDFs (before V8)
				    selStr = "SELECT CREATESTMT FROM SYSIBM.SYSROUTINES_SRC WHERE ROUTINENAME = ?"
                			+ " AND SEQNO = ?";
				    nameValue = procName;
				}
			}
			else
			{
				selStr = "SELECT PROCCREATESTMT FROM SYSIBM.SYSPSM WHERE PROCEDURENAME = ?"
						+ " AND SEQNO = ?";
				nameValue = procName;
			}
			
			// The schema filter applies to every routine, so a name that exists in several schemas
			// does not mix rows; SYSVIEWS holds the schema in CREATOR.
			boolean bySchema = dbVersion >= 6 && schemaName != null && schemaName.length()>0;
			// Example: version 5, or any routine without a schema name, is queried by name and
			// SEQNO only, so same-named routines in several schemas would all match.
			if(bySchema)
			{
				selStr += (rtn instanceof DB2UserDefinedFunction && dbVersion > 7) ? " AND CREATOR = ?" : " AND SCHEMA = ?";
			}
			
			selstmt = myCon.prepareStatement(selStr);
			selstmt.setString(1, nameValue);
			// The schema marker is parameter 3 even though it is set before parameter 2, since the
			// schema condition is appended after the SEQNO condition.
			if (bySchema)
				selstmt.setString(3, schemaName);
			
            // SEQNO numbering is assumed to start at 1 with no gaps; the first missing number ends
            // the read.
            int seqNum = 1; //start at 1
            selstmt.setInt(2, seqNum);
		    // When actions tracing is enabled at FINER, the prepared statement object is logged
		    // before the first query.
		    if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){
                DbservicesPlugin.getTraceManager().logp(Level.FINEST, 
                	this.getClass().getName(), "getRoutineSource()", "\n\nInformational - Get source from server.\n",
                	new Object[] { selstmt } );
		    }
            selrs = selstmt.executeQuery();
            // The byte buffer starts empty and each FOR BIT DATA row is appended to it through
            // CatalogUtility.merge.
            byte[] sqls = new byte[0];
            
			// Each pass reads only the first row, closes that result set and runs the query again
			// with the next SEQNO. Example: rows 1, 2 and 3 take four executions, and the fourth
			// returns no row.
			while (selrs.next())						
			{
				if (dbVersion > 6 && isForBitData){
                    byte[] bytes = selrs.getBytes(1);
                    sqls = CatalogUtility.merge(sqls, bytes);

                } else {
                    sourceBuf.append(selrs.getString(1));
                }
                selrs.close();
                
                seqNum++; 				
				selstmt.setInt(2, seqNum);				
                selrs = selstmt.executeQuery();

			}
			
			// Raw bytes are turned into text only after all pieces are joined, so a multi-byte
			// character split across rows is not broken.
			if (dbVersion > 6 && isForBitData) {
	              //for bit data source is decoded as EBCDIC code page 500
	              sourceStr = new String(sqls,"CP500");
            } else {
                sourceStr = sourceBuf.toString();
            }
			
		}finally{
			// At this point selrs holds the last, empty result from the loop, or the result from a
			// failed query.
			if(selstmt!=null)selstmt.close();
			if(selrs!=null)selrs.close();
		}
		// NEL characters are converted only when there is text. With no catalog rows, the empty
		// string is returned as it is.
		if(sourceStr!=null && sourceStr.length()>0){
		    source = SourceHelper.convertNel(sourceStr);
		}else{
		    source = sourceStr;
		}
        
		return source;
	}
	
	/**
	 *  see DatabaseService
	 */
	public ArrayList getDB2Packages(String jarid) throws SQLException, Exception{
		
		// A null jar ID returns null rather than an empty list, so callers must handle both cases.
		ArrayList list = null;
		if (jarid == null) return list;
		
		list = new ArrayList();
		
		// The jar ID is split into part 0 (schema) and part 1 (name), and each part is converted
		// to catalog form. An empty schema part is left unconverted and bound as it is.
		String jarschema = SQLIdentifier.getIdentifierPart(jarid, 0, myConnectionInfo);
		String jarname = SQLIdentifier.getIdentifierPart(jarid, 1, myConnectionInfo);
		if (jarschema != null && jarschema.length() > 0)
		  jarschema = SQLIdentifier.toCatalogFormat(jarschema, myConnectionInfo);
		
		jarname = SQLIdentifier.toCatalogFormat(jarname, myConnectionInfo);
		
		PreparedStatement stmt = null;
		String db2package = null;		
		try {
			Connection con = myCon;
			// Only jar entries whose CLASS_SOURCE is non-empty are read, because only those can
			// carry the eye catcher with precompile options.
			String sql = "select class_source, class from sysibm.sysjarcontents where length(class_source) > 0 and jarschema = ? and jar_id = ? ";
			stmt = con.prepareStatement(sql);
			stmt.setString(1, jarschema);
			stmt.setString(2, jarname);
			ResultSet rs = stmt.executeQuery();	
			while (rs.next()) {
				String source = rs.getString(1);
				
				boolean[] hassqlj = new boolean[1];
				String[] prepopts = new String[1];
				// stripOffEyeCatcher returns the precompile options through prepopts[0], and the
				// package name is taken from those options. Entries without a package name are
				// skipped, and duplicate names are kept.
				JavaSPHelper.stripOffEyeCatcher(source, hassqlj, prepopts);
				
				db2package = JavaSPHelper.extractDb2PackageName(prepopts[0]);	
				if (db2package != null) 
					list.add(db2package);
			}	
		}
		finally {
			// Closing the statement also closes the result set that was opened from it.
			if(stmt != null) {
				stmt.close();
			}
		}	
				
		return list;	
	}
	
	/**
	 *  see DatabaseService
	 */
	public String getSQLPackage(String specific) throws SQLException, Exception{
		
		// Builds a package reference from COLLID and EXTERNAL_NAME of the row with the given
		// specific name. Schema and routine type are not used, so only the first matching row
		// counts.
		String packageName = null;
		StringBuffer sql = new StringBuffer(600);
		sql.append("SELECT ")
			.append("COLLID, EXTERNAL_NAME ")
			.append("FROM SYSIBM.SYSROUTINES ")
			.append("WHERE SPECIFICNAME = ?");
		 
		PreparedStatement stmt = null;
		
		try {
			stmt = myCon.prepareStatement(sql.toString());
			stmt.setString(1, specific);
		 	boolean hasrs = stmt.execute();
	        if (hasrs) {
				ResultSet rs = stmt.getResultSet();
				if (rs.next()) {
					String collid = rs.getString(1);
					String extname = rs.getString(2);
					StringBuffer pkg = new StringBuffer();
					// Example: COLLID "COLL1 " with EXTERNAL_NAME PKG gives COLL1.PKG in SQL form;
					// a blank or null COLLID gives NULLID.PKG instead.
					if (collid != null && collid.trim().length() > 0) {
						
						pkg.append(SQLIdentifier.toSQLFormat(collid.trim(), myConnectionInfo))
							.append('.').append(SQLIdentifier.toSQLFormat(extname, myConnectionInfo));	
					}
					else {
						pkg.append("NULLID.").append(SQLIdentifier.toSQLFormat(extname, myConnectionInfo));	
					}	
					packageName = pkg.toString();	
				}
	        }
		}finally{
			if(stmt != null) {
					stmt.close();
			}
		}
		
        return packageName;
	}

    /**
     *  see DatabaseService
     */ 
    public String getLanguage(Routine rtn, String schemaName, String specificName) throws SQLException, Exception {
        // Returns the LANGUAGE value untrimmed, or null when no row matches the schema, specific
        // name and routine type.
        PreparedStatement stmt = null;
        String lang = null;
        try {
            String sql = "select language from sysibm.sysroutines where schema = ? and specificname = ? and routineType = ?" ;
            stmt = myCon.prepareStatement(sql);
            stmt.setString(1, schemaName);
            stmt.setString(2, specificName);
            if (rtn instanceof DB2Procedure) {
                stmt.setString(3, "P");
            }
            else {
                stmt.setString(3, "F");
            }
            
            boolean hasrs = stmt.execute();
            if (hasrs) {
                ResultSet rs = stmt.getResultSet();
                if (rs.next()) {
                    lang = rs.getString(1);
                }
            }       
        }
        finally {
            if(stmt != null) {
                stmt.close();
            }   
        }   
       
        return lang;
    }
	
	/**
	 * Set current schema/SQLID to that of the connection
	 * @throws SQLException
	 */
	public void setCurrentSchema() throws SQLException {
		// Does nothing unless ModelUtil reports that the SQLID on the connection profile was
		// changed.
		if (!ModelUtil.isSQLIDChanged(myConnectionInfo))
			return;
		
		String curSchema = null;
		curSchema = ModelUtil.getCurrentSchemaName(myConnectionInfo);
		if (curSchema != null && curSchema.trim().length() > 0) {
			String sql = null;
			// "USER" in any case sets the USER special register. Any other value is trimmed and
			// embedded as a literal with single quotes doubled, so O'X becomes 'O''X'.
			if (curSchema.equalsIgnoreCase("USER") )
				sql = "SET CURRENT SQLID = USER";
			else {
			    String id = curSchema.trim();
				sql = "SET CURRENT SQLID = '" + id.replace("'", "''") + "'";
			}
			JdbcUtil.executeUpdateSQL(myCon, sql);
		}
	}
	
	/**
	 * Set current schema/SQLID to specified value
	 * @throws SQLException
	 */
	public void setCurrentSchema(String curSchema) throws SQLException {
		
		// A null or blank value sets nothing. "USER" in any case sets CURRENT SQLID to USER rather
		// than the schema.
		if (curSchema != null && curSchema.trim().length() > 0) {
			String sql = null;
			if (curSchema.equalsIgnoreCase("USER") )
				sql = "SET CURRENT SQLID = USER";
			else {
			    String id = curSchema.trim();
				boolean ordinary = true;
				if (!ordinary) 
					return;
				else {
					// Below the level checked by isAtLeast(9, -1, 5) nothing is executed, so sql
					// stays null. At or above that level, SET SCHEMA is issued with the identifier
					// in SQL form.
					if (!myDB2Version.isAtLeast(9, -1, 5)) 
						return;
					else {
		            	sql = "SET SCHEMA = " + SQLIdentifier.toSQLFormat(id, myConnectionInfo);
					}
				}
			}
			
			if (sql != null)
			  JdbcUtil.executeUpdateSQL(myCon, sql);
		}
	}
	
	/**
	 * Set current SQLID to specified value
	 * @throws SQLException
	 */
	public void setCurrentSQLID(String curSQLID) throws SQLException {
		// A null value sets nothing. Any other value is converted to catalog form and embedded as
		// a quoted literal with single quotes doubled.
		if (curSQLID != null) {
		    String id = SQLIdentifier.toCatalogFormat(curSQLID, myConnectionInfo);
			String sql = "SET CURRENT SQLID = '" + (id == null ? null : id.replace("'", "''")) + "'";
			
			JdbcUtil.executeUpdateSQL(myCon, sql);
		}
	}
	
	/**
	 * Set current package set to specified value
	 * @throws SQLException
	 */
	public void setCurrentPackageset(String collid) throws SQLException {
		
		// A blank collection ID leaves the package set unchanged. Otherwise the trimmed value is
		// embedded as a literal with single quotes doubled.
		if (collid != null && collid.trim().length() > 0) {
			String sql = null;
	
			String id = collid.trim();
				sql = "SET CURRENT PACKAGESET '" + id.replace("'", "''") + "'";
			
			if (sql != null)
			  JdbcUtil.executeUpdateSQL(myCon, sql);
		}
	}
	
	/**
	 * Get current schema
	 * @throws SQLException
	 */
	public String getCurrentSchema() throws SQLException {
		// Servers at or above the isAtLeast(9, -1, 5) level report CURRENT SCHEMA. Older servers,
		// or a null myDB2Version, report CURRENT SQLID instead.
		String sql = null;
		if (myDB2Version != null && myDB2Version.isAtLeast(9, -1, 5))
			sql = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
		
		if (sql == null)
			sql = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1";
		
		String schema = stringResultQuery(sql);
		return schema;
	}
	
	/**
	 * Get all schemas
	 * @return
	 * @throws SQLException
	 */
	public Vector getSchemas() throws SQLException {
		// Returns only schemas that own at least one routine, not every schema on the server.
		String sql = "SELECT DISTINCT SCHEMA FROM SYSIBM.SYSROUTINES";
		Vector svec = listResultQuery(sql);
		
		return svec;
	}
	
	public String getCurrentSQLID() throws SQLException {
		// Always reads CURRENT SQLID whatever the server level, unlike getCurrentSchema, which
		// switches to CURRENT SCHEMA on newer servers.
		String sql = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1";
		String sqlid = stringResultQuery(sql);
		return sqlid;
	}
	
	/**
     * Returns a string identifying the qualifier to use for the host. This is
     * typically SYSIBM.
     * @return host qualifier
     */
    protected String getQualifier() {
       // updateDistinctUDTBaseType compares a distinct type's source schema with this value to
       // decide whether the base type is built in.
       return "SYSIBM";
    }
    
    
    /**
     * Reads the routine's parameters from the catalog.
     *
     * @return the parameters of the routine, or null if they cannot be read
     */
    public EList<Parameter> getRoutineParametersFromCatalog(Routine routine) throws SQLException, Exception{

    	// The trace entry and exit name updateParameterAttributesFromCatalog, not this method.
    	if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){
            DbservicesPlugin.getTraceManager().entering(
                this.getClass().getName(), "updateParameterAttributesFromCatalog()",
                new Object[] {routine});
        }
        
        // The routine's own schema is used when it has one; otherwise the connection's current
        // schema is used.
        String schema = null;
        ResultSet result = null;
        if (routine.getSchema() != null) {
        	schema = routine.getSchema().getName();
        }
        else {
        	schema = getCurrentSchema();
        }
        
        // get specific name from sysroutines
		String specificName = super.getSpecificName(routine, schema);
        
        // Without a specific name no parameter query is made and null is returned.
        if (schema != null && specificName != null && !specificName.equals("")) {

        	// A routine without a version passes an empty string, so the API receives an empty
        	// version rather than null.
        	String version = (String) "";
        	if(routine instanceof DB2Procedure && ((DB2Procedure)routine).getVersion() != null && ((DB2Procedure)routine).getVersion().length() > 0){
        		version = ((DB2Procedure)routine).getVersion();
        	}
        	else if(routine instanceof DB2Function && ((DB2Function)routine).getVersion() != null && ((DB2Function)routine).getVersion().length() > 0){
        		version = ((DB2Function)routine).getVersion();
        	}
        	
        	DBAPIResult dbResult = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getRoutineParameterInfoForVersion(schema, routine.getName(), specificName, version);

        	// get result set from API result
        	result = (ResultSet)dbResult.getResult();

        	// A null result set from the API means no parameters can be read, and the caller gets
        	// null rather than an empty list.
        	if (result == null){
        		return null;
        	}
    	
        	try {
	        BasicEList list = new BasicEList();
	        while (result.next()){
	        	Parameter param = null;
	        	String parameterName  = result.getString("PARMNAME");
	        	String rowType = result.getString("ROWTYPE");
	        	int ordinal = result.getInt("ORDINAL");
	        	String typeSchema = result.getString("TYPESCHEMA");
	        	String typeName = (String)result.getString("TYPENAME");
	        	int length  = result.getInt("LENGTH");
	        	int scale = result.getInt("SCALE");
	        	int ccsid = result.getInt("CCSID");
	
	        	// Rows with ordinal 0 are skipped for functions.
	        	if((ordinal == 0) && (routine instanceof Function)){
	        		//row 0 of a function is skipped
	        		continue;
	        	}
	        	// One row with a null PARMNAME or TYPENAME stops the whole read and returns null,
	        	// dropping parameters already built; the finally block still closes the result.
	        	if(parameterName == null||typeName == null){
	        		return null;
	        	}
	        	else{
                    typeName = typeName.trim();
                    parameterName  = parameterName.trim();
                    // Rows of type "C" describe the function's result, not a parameter, so they
                    // are skipped here.
                    if(rowType.equals("C")){
                    	//return type of a function, not a parameter
                    	continue;
                    }
                    // Example: an unnamed parameter at ordinal 2 becomes Param2.
                    if (parameterName.length() == 0){
                        parameterName = "Param" + ordinal;
                    }
                    
                    param = SQLRoutinesFactory.eINSTANCE.createParameter();
                    param.setName(parameterName);
                    
                    // P maps to IN, O to OUT and B to INOUT. Any other row type leaves the mode at
                    // the factory default.
                    if(rowType.equals("P")){
                    	param.setMode(ParameterMode.IN_LITERAL);	
                    }
                    else if (rowType.equals("O")){
                    	param.setMode(ParameterMode.OUT_LITERAL);
                    }
                    else if (rowType.equals("B")){
                    	param.setMode(ParameterMode.INOUT_LITERAL);
                    }
                    
	        		DataType dt = null;
                    // The FOR BIT DATA variant is requested only when the CCSID is 65535 and
                    // ParameterUtil.appendForBitData accepts the type name.
                    if (ParameterUtil.appendForBitData(typeName) && ccsid == 65535)
                        dt = ModelFactory.getInstance().createDataType(myConnectionInfo.getDatabaseDefinition(), typeName,true);
                    else
                        dt = ModelFactory.getInstance().createDataType(myConnectionInfo.getDatabaseDefinition(), typeName,false);	        	
	                
	                // When precision is supported, a TimeDataType takes SCALE as its precision and
	                // other types take LENGTH. Example: DECIMAL with LENGTH 9 and SCALE 2 gets
	                // precision 9, and a TimeDataType with SCALE 6 gets precision 6; unsupported
	                // types get 0.
	                if (dt instanceof PredefinedDataType)
	                {
	                  int precision = 0;
	                  if (ParameterUtil.isPrecisionSupported(myConnectionInfo.getDatabaseDefinition(), dt)) {	                   
	                    if (dt instanceof TimeDataType)
	                      precision = scale;
	                    else
	                      precision = length;
	                      
	                  }
	                  setParameterAttributes(dt, length, scale, precision);
	                               
	                }
	                else if (dt instanceof DistinctUserDefinedType)
	                {
	                	if (typeSchema != null)
	                		typeSchema = typeSchema.trim();
	                    // The returned type replaces dt. It may be a new array type, the same
	                    // distinct type with its base set, or null, and a null result leaves the
	                    // parameter without a data type.
	                    dt = updateDistinctUDTBaseType(dt, typeSchema, null);
	                    
	                    // A schema is attached to the UDT only when the type's schema differs,
	                    // ignoring case, from the routine's schema. Types in the routine's own
	                    // schema keep no schema object.
	                    if (typeSchema != null && typeSchema.length() > 0
	                    		  && !schema.equalsIgnoreCase(typeSchema)) {
	                    	Schema udtSchema = SQLSchemaFactoryImpl.eINSTANCE.createSchema();
	                    	udtSchema.setName(typeSchema);
	                
	                    	((UserDefinedType)dt).setSchema(udtSchema);
	                    }
	                }
	                
	                if (dt != null) {
	                  param.setDataType(dt);
	                }
	        	}
	            
	        	if (param != null){
	        		list.add(param);
	        	}
	        }
	
	        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){
	        	DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "updateParameterAttributesFromCatalog()");
	        }
	
	        // The list is returned inside the try block, and the finally block then closes the
	        // result set and its statement.
	        return list;
        	} finally {
        		// The statement is fetched before the result set is closed, so both can be
        		// released.
        		Statement resultStmt = result.getStatement();
        		result.close();
        		if (resultStmt != null) {
        			resultStmt.close();
        		}
        	}
        }
        
        return null;
    }
    
    /**
     * Looks up the base type of a distinct type in the catalog and sets it as the
     * PredefinedRepresentation of the distinct type.
     */
    public void updateDistinctUDTBaseType(DataType dt, String udtSchemaName) throws SQLException,Exception{
       // The returned DataType is discarded, so an array replacement is lost. Only the base-type
       // change made on dt itself takes effect.
       updateDistinctUDTBaseType(dt, udtSchemaName, null);
    }

    /**
     * Looks up the base type of a distinct type in the catalog and sets it as the
     * PredefinedRepresentation of the distinct type. For array types a new array
     * data type is returned instead.
     */
    public DataType updateDistinctUDTBaseType(DataType dt, String udtSchemaName, 
        String udtPkgName) throws SQLException, Exception{

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){
            DbservicesPlugin.getTraceManager().entering(
                    this.getClass().getName(), "updateDistinctUDTBaseType()",
                    new Object[] {dt, udtSchemaName});
        }
        
        // The host qualifier identifies source types that are built in rather than user-defined.
        String DistinctUDTBaseTypeSchema = getQualifier();
        // o is returned at the end; it stays dt unless an array type replaces it below.
        Object o = dt;
                
        // A null type or a null schema name gives null with no catalog query.
        if (dt != null && udtSchemaName != null)
        {
            ResultSet rs = null;
            DBAPIResult result = null;
        
            try {	        	
                result = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getDistinctUDTBaseTypeInfo(udtSchemaName, dt.getName());
        		rs = (ResultSet)result.getResult();
            	// This early return skips the exit trace.
            	if (rs == null) //silent return when no result is available
            		return null;
            
                // Only the first row of the base-type lookup is used.
                if (rs.next())
                {
                    // SOURCESCHEMA, SOURCETYPE and SUBTYPE are trimmed of catalog padding, but
                    // METATYPE is compared untrimmed.
                    String sourceSchema = rs.getString("SOURCESCHEMA").trim();
                    String sourceName = rs.getString("SOURCETYPE").trim();
                    int length = rs.getInt("LENGTH");
                    int scale = rs.getInt("SCALE");
                    String subtype = rs.getString("SUBTYPE").trim();
                    String metatype = rs.getString("METATYPE");
                    
                    DatabaseDefinition dbDef = myConnectionInfo.getDatabaseDefinition();
                    
                    // base type lives in the host qualifier schema, so it is a built-in type
                    if (DistinctUDTBaseTypeSchema.equalsIgnoreCase(sourceSchema)) {
                    	DataType baseDataType = null;
                        // A SUBTYPE of B asks for the FOR BIT DATA variant, provided
                        // ParameterUtil.appendForBitData accepts the source type name.
                        if ("B".equalsIgnoreCase(subtype) && ParameterUtil.appendForBitData(sourceName))
                            baseDataType = ModelFactory.getInstance().createDataType(dbDef, sourceName,true);
                        else
                            baseDataType = ModelFactory.getInstance().createDataType(dbDef, sourceName,false);
                            
                        // A predefined base type gets its length, scale and precision and becomes
                        // dt's representation. Precision here is always LENGTH, with no
                        // TimeDataType case as in parameter reading.
                        if (baseDataType instanceof PredefinedDataType)
                        {
                           int precision = 0;
                           if (ParameterUtil.isPrecisionSupported(dbDef, baseDataType)) {	                   
             	                precision = length;
                           }
                           setParameterAttributes(baseDataType, length, scale, precision);
                           
                           ((DistinctUserDefinedType)dt).setPredefinedRepresentation((PredefinedDataType)baseDataType);
                        }
                    	
                    	// T sets the representation again. A or L builds a new array type named
                    	// after dt whose element type wraps the base type, while dt itself keeps
                    	// the representation already set; other metatypes return dt unchanged.
                    	if(metatype.equalsIgnoreCase("T")) {
                    	     ((DistinctUserDefinedType)dt).setPredefinedRepresentation((PredefinedDataType)baseDataType);
                        } else if (metatype.equalsIgnoreCase("A") || metatype.equalsIgnoreCase("L")) {
                            // array type: wrap the base type as element type
                    		ZSeriesArrayDataType arrayType = ZSeriesFactory.eINSTANCE.createZSeriesArrayDataType();
                            // The element type is created through the database definition's model
                            // factory, so it belongs to the same model definition as the
                            // connection.
                            DataModelElementFactory factory = dbDef.getDataModelElementFactory(); 
                            ElementType elementType = (ElementType) factory.create( SQLDataTypesPackage.eINSTANCE.getElementType() );
                            
                            elementType.setDataType(baseDataType);
                            arrayType.setElementType(elementType);
                            arrayType.setName(dt.getName());
                            o = arrayType;
                        }
                    }
                    else {
                        //base type is not a built-in type; fall back to a character string representation
                        ((DistinctUserDefinedType)dt).setPredefinedRepresentation(SQLDataTypesFactoryImpl.eINSTANCE.createCharacterStringDataType());
                    }
                }
            } finally {
                // Only the result set is closed here, and a failure to close it is printed rather
                // than thrown.
                if (rs != null)
        			try {
                        rs.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
            }
        
            if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)){
                DbservicesPlugin.getTraceManager().exiting(
                        this.getClass().getName(), "updateDistinctUDTBaseType()");
            }
        
            // Returns dt when no row was found or when the type is not an array. Otherwise the new
            // array type is returned, and the caller must use it in place of dt.
            return (DataType) o;
        }
        
        return null;
    }

}

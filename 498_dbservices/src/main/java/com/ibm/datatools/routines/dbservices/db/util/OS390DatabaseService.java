/*
 * Answers DB2 for z/OS catalog questions for routines on the connection held by the superclass as
 * myCon. It finds routines in SYSIBM.SYSROUTINES by name, schema, type and optional version, and
 * reads jar IDs, package names, languages and stored source text. It also issues SET statements
 * for the current SQLID, schema and package set. Both existence checks feed one isExist method,
 * which writes results into one-element arrays supplied by the caller. Identifiers are normalized
 * with the inherited myDelim and myPlatf, and text placed inside SQL literals goes through
 * escapeQuotes.
 */
package com.ibm.datatools.routines.dbservices.db.util;

import com.ibm.datatools.common.util.CatalogUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.datatools.routines.dbservices.util.SourceHelper;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
* OS390 DatabaseService implements the OS390 specific methods from the DatabaseService.
* Each method is written to provide OS390 specific functionality.
*/


public class OS390DatabaseService extends DatabaseService {

        /**
         * Same ConnectionInfo that is handed to the superclass; getCurrentSchema reads it to
         * decide which special register to query.
         */
        ConnectionInfo conInfo;
        Connection con;

	public OS390DatabaseService(ConnectionInfo pConInfo,
                                    Connection pCon) throws Exception
	{
		// The superclass receives both arguments first, so inherited members such as myCon and
		// myConnectionInfo hold them before the fields here are set.
		super(pConInfo, pCon);
                conInfo = pConInfo;
                con = pCon;
	}

    	public boolean existingInServer(DB2Routine updateRoutine, String[] plan)
						throws SQLException, Exception
    	{
        	// Matches on version; the found language goes into a throwaway array, and plan[0]
        	// receives the trimmed SPECIFICNAME of the matching row.
        	return isExist(updateRoutine, new String[1], plan);
   	 }

        protected boolean isExist(DB2Routine updateRoutine, String[] langPlan, String plan[]) throws SQLException {
        	// Same lookup with version matching turned on.
        	return isExist(updateRoutine, true, langPlan, plan);
        }


    	/**
    	* Looks up the routine in SYSIBM.SYSROUTINES
    	* @param updateRoutine - DB2Routine
    	* @param bMatchVersion - boolean - true will match version ID of routine
    	* @param langPlan - String[] - will contain language when found
    	* @param plan - String[] - will contain plan when found
    	* @return True if a local routine matches the input one<BR>
    	*			BOTH name and schema are the same
    	*/
        protected boolean isExist(DB2Routine updateRoutine, boolean bMatchVersion, String[] langPlan, String plan[])
                               throws SQLException
        {

            Connection tempCon = null;
            PreparedStatement prepStatement = null;
            ResultSet res = null;
            // The schema comes from the routine, adjusted for the inherited delimiter and
            // platform; a null result means no query is run and the method returns false.
            String tempSchema = APIUtil.convertSchemaName(updateRoutine,myDelim,myPlatf);
            String tempVersion = null;
            String tempName = (updateRoutine).getName();
            if(tempSchema == null){
              return false;
            }
            try{
              tempCon = myCon;
              // A version filter applies only to procedures, only when version matching is
              // requested, and only when the version is non-empty; functions are never filtered by
              // version.
              if (bMatchVersion && updateRoutine instanceof DB2Procedure) {
              	if (((DB2Procedure)updateRoutine).getVersion() != null &&
                                ((DB2Procedure)updateRoutine).getVersion().length() > 0) {
              		tempVersion = ((DB2Procedure)updateRoutine).getVersion();
              	}
              }

              // The two statement texts differ only by the VERSION predicate, so parameter 4 is
              // bound later only when tempVersion is set.
              if (tempVersion != null) {
                  prepStatement = tempCon.prepareStatement("SELECT NAME, SCHEMA, "      +
                                                  "LANGUAGE, SPECIFICNAME FROM SYSIBM.SYSROUTINES "  +
                                                  " WHERE NAME = ? and  SCHEMA = ? and  " +
                                                  "ROUTINETYPE = ? and  VERSION = ?");
              } else {
                  prepStatement = tempCon.prepareStatement("SELECT NAME, SCHEMA, "      +
                                                  "LANGUAGE, SPECIFICNAME FROM SYSIBM.SYSROUTINES "  +
                                                  " WHERE NAME = ? and  SCHEMA = ? and  " +
                                                  "ROUTINETYPE = ?");
              }
              prepStatement.setString(1, tempName);

              // Because null was rejected above, this branch runs only for an implicit schema
              // whose converted name is empty. The server's current schema is then normalized,
              // bound and also written back into the routine's schema object, changing the model.
              if (updateRoutine.isImplicitSchema() && (tempSchema == null || tempSchema.length() == 0)) {
                 String cSchemaStr = SQLIdentifier.convertUserInput(getCurrentSchema(), myDelim, myPlatf);
                 prepStatement.setString(2, cSchemaStr);
                 updateRoutine.getSchema().setName(cSchemaStr);
              } else {
                 prepStatement.setString(2, tempSchema);
              }
              // ROUTINETYPE is 'P' for procedures and 'F' for every other routine.
              if(updateRoutine instanceof DB2Procedure){
                  prepStatement.setString(3, "P");
              }else{
                  prepStatement.setString(3, "F");
              }
              if (tempVersion != null) {
              	prepStatement.setString(4, tempVersion);
              }

              res = prepStatement.executeQuery();

              // Only the first matching row is read; on no match the caller's arrays are left
              // unchanged.
              if(!res.next()) return false;

              langPlan[0] = res.getString(3);
              // The specific name is trimmed of surrounding blanks, the language is stored as
              // returned.
              plan[0] = res.getString(4).trim();

            }finally{
                // Only the result set and statement are closed; tempCon is the shared myCon, which
                // this service does not close.
                if(res != null) res.close();
                if(prepStatement != null) prepStatement.close();
            }

            return true;
        }

    /**
    * This will return true if there is any version of the passed in routine existing on target
    * @return True if a local routine matches the input one<BR>
    *			BOTH name and schema are the same
    */
    public boolean anyVersionExistingInServer(DB2Routine routine)
						throws SQLException, Exception{
        // Version matching is off, so a row of any version counts; the found language and specific
        // name are discarded.
        return isExist(routine, false, new String[1], new String[1]);
    }


    /**
     * Looks up by schema and specific name (resultRoutineName is bound to SPECIFICNAME) and
     * returns null when no row matches. Example: JARSCHEMA "ABC  " and JAR_ID "J1 " give "ABC.J1";
     * an empty or null schema gives just "J1".
     */
    public String getJarID(DB2Routine routine, String resultRoutineSchema,
            String resultRoutineName)
    	throws SQLException, Exception
    {
        PreparedStatement statement = null;
        ResultSet results = null;
        String jarSchema = null;
        String jarID = null;
        String jarName = null;

        try {
            statement = myCon.prepareStatement("select jarschema" +
                ", jar_id from sysibm.sysroutines where" +
                " schema = ? and specificname = ?");

            statement.setString(1, resultRoutineSchema);
            statement.setString(2, resultRoutineName);

            if (statement.execute()) {
                results = statement.getResultSet();

                if (results.next()) {
                    jarSchema = results.getString(1);
                    jarID = results.getString(2);
                    if (jarSchema != null) jarSchema = jarSchema.trim();
                    if (jarID != null) jarID = jarID.trim();

                    // Both parts were trimmed above, so blanks never appear around the dot.
                    if (jarSchema != null && jarSchema.length() > 0)
                        jarName = jarSchema + "." + jarID;
                    else
                        jarName = jarID;
                }
            }

        } finally {
            if (statement != null) statement.close();
        }
        return jarName;

    }

    /**
     * Stored source is read one segment at a time: the query is run with SEQNO 1, 2, 3 and so on,
     * taking the first row each time, until a run returns no row. The table depends on the server
     * version: above 7 a user-defined function is read from SYSVIEWS by specific name, above 6
     * SYSROUTINES_SRC is used, otherwise SYSPSM.
     */
    public String getRoutineSource(DB2Routine targetUDF) throws Exception
    {
        StringBuffer buf = new StringBuffer(1024);
        String nullString = null;
        String theSource = nullString;
        PreparedStatement statement = null;
        ResultSet results = null;
        String sqlString = nullString;

        try {
            String schema = nullString;
            if ( targetUDF.getSchema() != null )
                schema = targetUDF.getSchema().getName();

            String routine = targetUDF.getName();
            // This number selects both the catalog table and whether the FOR BIT DATA path can be
            // used.
            int version = myDB2Version.getVersion();
            boolean convertSource = false;
            // When the source column is FOR BIT DATA, the raw bytes are gathered and decoded as CP500
            // instead of being read as strings.
            if (version > 6) {
                convertSource = CatalogUtility.isForBitData(myCon, "CREATESTMT",
                                "SYSROUTINES_SRC", "SYSIBM");
            }
            sqlString = nullString;
            if (version > 6) {
              if(targetUDF instanceof DB2UserDefinedFunction && version > 7) {
              // For this branch the earlier CREATESTMT check is replaced by the check on
              // SYSVIEWS.TEXT, the column read here.
              convertSource = CatalogUtility.isForBitData(myCon, "TEXT", "SYSVIEWS", "SYSIBM");
              sqlString = new StringBuffer("SELECT TEXT FROM SYSIBM.SYSVIEWS WHERE NAME ='").
                          append(escapeQuotes(targetUDF.getSpecificName())).append("'").append(" AND TYPE = 'F'").append(" AND SEQNO = ?").toString();
              } else {
               sqlString = new StringBuffer("SELECT CREATESTMT FROM SYSIBM.SYSROUTINES_SRC " +
                        "WHERE ROUTINENAME = '").
                        append(escapeQuotes(routine)).append("' AND SEQNO = ?").toString();
              }
            } else {
                sqlString = new StringBuffer("SELECT PROCCREATESTMT FROM SYSIBM.SYSPSM WHERE " +
                        "PROCEDURENAME = '").append(escapeQuotes(routine)).append
                            ("' AND SEQNO = ?").toString();

            }
            // The schema filter is added for every routine, so a name that exists in several
            // schemas does not mix rows. SYSVIEWS holds the schema in CREATOR.
            if (version >= 6) {
                // The filter is applied from version 6 upward, so SYSPSM queries at version 6 are
                // filtered too; below 6, or with no schema name, rows match on routine name alone.
                if (schema != null && schema.length() > 0)
                {
                    String schemaCol = (targetUDF instanceof DB2UserDefinedFunction && version > 7) ? "CREATOR" : "SCHEMA";
                    sqlString = new StringBuffer(sqlString).append(" AND " + schemaCol + " = " + "'").append(escapeQuotes(schema)).append("'").toString();
                }
            }

            // Names are embedded as escaped literals; only the sequence number is a bound
            // parameter, so the same prepared statement can be rerun for each segment.
            statement = myCon.prepareStatement(sqlString);
            int seqnum = 1;
            statement.setInt(1, seqnum);

            // The prepared statement is logged only when the "actions" trace is enabled.
            if (DbservicesPlugin.getTraceManager().isTraceable(
                "actions", Level.FINER))
            {
                DbservicesPlugin.getTraceManager().logp(Level.FINEST,
                    (this.getClass()).getName(),
                    "getRoutineSource()",
                    "\n\nInformational - Get source from server.\n",
                    new Object[] {statement});
            }

            results = statement.executeQuery();

            byte[] mergedBytes = new byte[0];

            // Each pass consumes one segment and then runs the query for the next sequence number;
            // a missing SEQNO value ends the loop, so later segments after a gap are not read.
            while (results.next())
            {
                if (version > 6 && convertSource) {
                    // Raw bytes are concatenated before decoding, so a multi-byte sequence split
                    // across two segments is still decoded as a whole.
                    mergedBytes = CatalogUtility.merge(mergedBytes,
                                            results.getBytes(1));
                } else {
                    buf.append(results.getString(1));
                }
                // The current result is closed before the statement is run again for the next
                // segment.
                results.close();
                seqnum++;
                statement.setInt(1, seqnum);
                results = statement.executeQuery();
            }

            if (version > 6 && convertSource) {
                theSource = new String(mergedBytes, "CP500");
            } else {
                theSource = buf.toString();
            }

        } finally {
            if (statement != null){
                statement.close();
            }
            if(results != null){
                results.close();
            }
        }

        String nelBuffer;
        // Newline conversion is applied only to non-empty source; an empty string is returned
        // unchanged.
        if (theSource != null && theSource.length() > 0) {
             nelBuffer = SourceHelper.convertNel(theSource);
        } else {
             nelBuffer = theSource;
        }

        return nelBuffer;
    }

    /**
     * Matches on specific name alone, with no schema filter, and uses the first row returned; null
     * comes back when nothing matches. Example: COLLID "COLL1 " and EXTERNAL_NAME "PKG" give
     * "COLL1.PKG", while a blank or null COLLID gives "NULLID.PKG".
     */
    public String getSQLPackage(String specificName)
    	throws SQLException, Exception
    {
        String where = "WHERE SPECIFICNAME = '" + escapeQuotes(specificName) + "'";
        StringBuffer sbFrom = new StringBuffer(600);
        sbFrom.append("SELECT ").
               append("COLLID, EXTERNAL_NAME ").
               append("FROM SYSIBM.SYSROUTINES ").
               append(where);
        PreparedStatement pstmtFrom = null;
        ResultSet rsFrom = null;
        String pkgName = null;

        try {
            pstmtFrom = myCon.prepareStatement(sbFrom.toString());
            if (pstmtFrom.execute()) {
                rsFrom = pstmtFrom.getResultSet();
                String ownerName;
                String objectName;
                if (rsFrom.next()) {
                    ownerName = rsFrom.getString(1);
                    objectName = rsFrom.getString(2);
                    if (ownerName != null && ownerName.trim().length() > 0) {
                        // Only the collection ID is trimmed; the external name is used as
                        // returned.
                        pkgName = ownerName.trim() + "." + objectName;
                    }
                    else
                    {
                        pkgName = "NULLID" + "." + objectName;
                    }
                }
            }
        } finally {
            if (pstmtFrom != null) {
                pstmtFrom.close();
            }
        }

        return pkgName;
    }

    /**
     * Binds schema and specific name and returns the LANGUAGE value as stored, untrimmed, or null
     * when no row matches.
     */
    public String getLanguage(DB2Routine updateRoutine, String updateSchema, String updateSpecific)
    	throws SQLException, Exception
    {
        PreparedStatement statement = null;
        ResultSet results = null;
        String language = null;

        try {
            statement = myCon.prepareStatement("select language from sysibm.sysroutines where schema = ? and specificname = ?");

            statement.setString(1, updateSchema);
            statement.setString(2, updateSpecific);

            if (statement.execute()) {
                results = statement.getResultSet();

                if (results.next()) {
                    language = results.getString(1);
                }
            }

        } finally {
            if (statement != null) statement.close();
        }
        return language;

    }

    /**
     * Does nothing unless the connection info reports a changed SQLID. A blank name also leaves
     * the register alone.
     */
    public void setCurrentSchema() throws SQLException{
        String tempString = null;
        ConnectionInfo tempInfo = myConnectionInfo;

        if(!(ModelUtil.isSQLIDChanged(tempInfo))){
           return;
        }

        String sql = null;
        String cSchemaStr = ModelUtil.getCurrentSchemaName(tempInfo);
        if (cSchemaStr != null && !(cSchemaStr.trim()).equals("")) {
            // USER in any letter case is sent as the keyword, unquoted, so the server uses the
            // connected user. Any other name is normalized first and then quoted.
            if (cSchemaStr.equalsIgnoreCase("USER")) {
                sql = "SET CURRENT SQLID = USER";
            } else {
                tempString = SQLIdentifier.convertUserInput(cSchemaStr, myDelim, myPlatf);
                sql = new StringBuffer("SET CURRENT SQLID = '").
                      append(escapeQuotes(tempString)).
                      append("'").toString();
            }
            JdbcUtil.executeUpdateSQL(myCon, sql);
        }
    }

    /**
     * Unlike the no-argument form, the given name is only quoted, not normalized, and there is no
     * check for a changed SQLID; null or blank input sends nothing.
     */
    public void setCurrentSchema(String schema) throws SQLException{
        String sql = null;
        String tempString = schema;
        if (tempString != null && !tempString.trim().equals("")) {
            //Allow USER to be concatenated because it is a keyword
    		if (tempString.equalsIgnoreCase("USER")){
    			sql = "SET CURRENT SQLID = USER";
            }
            else{
                // From DB2 9 the schema register is set directly; older servers get the SQLID
                // register instead.
                if (myDB2Version.isAtLeast(9)) {
                    sql = new StringBuffer("SET SCHEMA = '").
                          append(escapeQuotes(tempString)).
                          append("'").toString();
                } else {
                    sql = new StringBuffer("SET CURRENT SQLID = '").
                          append(escapeQuotes(tempString)).
                          append("'").toString();
                }
            }
            JdbcUtil.executeUpdateSQL(myCon, sql);

        }
    }

    /**
     * Set the value of package set. The valid value of package is dependent
     * on DB2 and security profile. The invalid value will trigger error.
     *
     * This is only valid for OS390/zOS system.
     *
     * @throws SQLException
     */
    public void setCurrentPackageset(String packageSet) throws SQLException {
        // Null or blank input returns without sending a statement, so the current package set
        // stays as it was.
        if (packageSet == null || packageSet.trim().equals("")) {
            return;
        }

        String tempString = null;

        tempString = packageSet;

        String sql = null;
        // The value is quoted as given, with no identifier normalization.
        sql = new StringBuffer("SET CURRENT PACKAGESET '").
                      append(escapeQuotes(tempString)).
                      append("'").toString();
        JdbcUtil.executeUpdateSQL(myCon, sql);
    }

    public String getCurrentSchema() throws SQLException{
    	String sqlStr = null;
        // Only an exact match on this version string reads CURRENT SCHEMA; any other version, or a
        // null conInfo, reads CURRENT SQLID.
        if(conInfo != null && (conInfo.getDatabaseDefinition().getVersion().equals(
			"V9 (New-Function Mode)"))) {
            sqlStr = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
        }
        if(sqlStr == null) {
            sqlStr = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1";
        }
        // The single value is fetched through the inherited stringResultQuery.
        return stringResultQuery(sqlStr);
    }

    public Vector getSchemas() throws SQLException{
        // Each schema that owns at least one routine appears once in the returned Vector.
        return listResultQuery("SELECT DISTINCT SCHEMA FROM SYSIBM.SYSROUTINES");
    }

    String getQualifier(){
        // Catalog qualifier used by this platform's queries.
        return "SYSIBM";
    }

    /**
     * Doubles single quotes so the value can be embedded in an SQL string literal.
     */
    private static String escapeQuotes(String value) {
        // Null passes through unchanged. Example: O'BRIEN becomes O''BRIEN.
        if (value == null) {
            return null;
        }
        StringBuffer escaped = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            escaped.append(c);
            if (c == '\'') {
                escaped.append('\'');
            }
        }
        return escaped.toString();
    }
}

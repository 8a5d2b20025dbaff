package com.ibm.datatools.routines.dbservices.db.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Service for Informix (IDS). The catalog tables live under the informix owner.
 */
public
class IDSDatabaseService extends DatabaseService
{
    /**
     * Constructs a new instance of DatabaseService subclass
     *
     * @param conInfo Connection profile information.
     * @param con Database client connection.
     */
    public
    IDSDatabaseService(ConnectionInfo conInfo, Connection con) throws Exception
    {
    	super(conInfo, con);
    }

 
    /**
     * Attempt to DROP a package
     *
     * @param packageschema The schema of the package.
     * @param packagename   The name of the package.
     */
    public void dropDb2Package(String packageschema, String packagename)
                throws SQLException, Exception
    {
        // Do nothing
    }

  
    /**
     * Get the JAR id associated with a procedure or UDF.
     *
     * @param rtn    The stored procedure or user defined function to be deployed.
     * @return       The JAR id associated with the proc or UDF.
     */
    public String getJarID(Routine rtn, String schemaName,
            String specificName) throws SQLException, Exception {
         return null;

    }
        
                
    /**
     * Gets the source code for the specified stored procedure or user
     * defined function. 
     *
     * @param rtn Stored procedure or user defined function.
     * @return Always an empty string for this database type.
     */
    public String getRoutineSource(Routine rtn) throws Exception
    {
        String routineSource ="";
        return routineSource;
    }
    
    
    /**
     * Get the package names in the SYSPACKAGE catalog table for the jar.
     *
     * @param jarid The jar id and package version (separated by a period).
     * @return The DB2 package list matching this jar.
     */
    public ArrayList getDB2Packages(String jarid)
    throws SQLException, Exception{
        ArrayList pkglist = null;
        return pkglist;
    }


    /**
     * Get the SQL package for a given procedure method.
     *
     * @param specific specific name of the procedure method.
     * @return the SQL package that this method uses.
     */
    public String getSQLPackage(String specific)
        throws SQLException, Exception{
        String qualifiedPkgName = null;
        return qualifiedPkgName;
    }

    /**
     * Always null, like getSQLPackage.
     */
    public String getUDFSQLPackage(String specific)
        throws SQLException, Exception{
        String qualifiedPkgName = null;
        return qualifiedPkgName;
    }

    /**
     * Gets the implementation language used to create the specified stored
     * procedure or user defined function.
     *
     * @param  rtn   Stored procedure or user defined function.
     * @return       Implementation language for the routine.
     */
    public String getLanguage(Routine rtn, String schemaName,
            String specificName) throws SQLException, Exception
    {
        PreparedStatement stmt       = null;
        String       language   = null;
        // A null schema returns null without querying.
        if (schemaName == null)
            return null;

        try {
            // specificName is matched against either the specific name or the procedure name,
            // under owner = schemaName. Only the first matching row is used.
            String sql = "select langname" +
                          " from informix.sysroutinelangs L, informix.sysprocedures P" +
                          " where L.langid = P.langid AND P.owner = ? and (P.specificname = ? OR P.procname = ?)";

            stmt = myCon.prepareStatement(sql);
            stmt.setString(1, schemaName);
            stmt.setString(2, specificName);
            // The same value is bound to both name conditions.
            stmt.setString(3, specificName);
            boolean hasrs = stmt.execute();
            if (hasrs) {
                ResultSet rs = stmt.getResultSet();
                if (rs.next()) {
                    language = rs.getString(1);
                }
            }
        } finally {
            // Closing the statement also closes its result set.
            if (stmt != null) {
                stmt.close();
            }
        }

        return language;
    }
    
    /**
     * Gets the schema name to be used for unqualified references to database 
     * objects.
     *
     * @return    Current schema the uf2 is executing under.
     */
    public String getCurrentSchema() throws SQLException
    {
    	// Always null, because Informix has no current schema to read.
    	String schema = null;

    	return schema;
    }

    /**
     * Gets the schemas with procedures or UDF on them.
     *
     * @return Vector of schemas
     */
    public Vector getSchemas() throws SQLException
    {
        // Each owner appears once and is trimmed by listResultQuery.
        String sql = "SELECT DISTINCT owner FROM informix.sysprocedures";
        Vector svec = listResultQuery(sql);
        return svec;
        
    }
    /**
     * getJar uses this value, so it reads informix.SYSJAROBJECTS.
     */
    String getQualifier() {
    	return "informix";
    }

    /**
     * Sets the schema name to be used for unqualified references to database 
     * objects. This is a pass thru for IDS databases.
     *
     * @param curSchema a VARCHAR string that point to a schema name 
     *             or <i>null</i>. A <i>null</i> value indicates that the schema name should 
     *             not be set.
     */
    public void setCurrentSchema(String curSchema) throws SQLException {
    	// No statement is executed for any input.
    	if ((curSchema != null) &&  (curSchema.trim().length() > 0))
        {
    		//informix doesn't have a support to set current schema
        }
    }
    
    
    /**
     * Sets the SQLID used for privilege checking 
     *
     * @param currentSQLID a VARCHAR string that point to a schema name 
     *             or <i>null</i>. A <i>null</i> value indicates that the schema name should 
     *             not be set.
     */
    public void setCurrentSQLID(String currentSQLID) throws SQLException{
    	//no-op
    }
    
    /**
     * Gets the SQLID used for privileges checking 
     *
     * @return SQLID used the execution of the stored procedure
     */
    public String getCurrentSQLID() throws SQLException{
    	return null;
    }

}

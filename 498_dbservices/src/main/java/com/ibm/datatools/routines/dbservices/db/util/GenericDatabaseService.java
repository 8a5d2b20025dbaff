package com.ibm.datatools.routines.dbservices.db.util;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Service that relies on standard JDBC metadata. Most catalog operations return null or "" or do
 * nothing.
 */
public
class GenericDatabaseService extends DatabaseService
{
    /**
     * Constructs a new instance of DatabaseService subclass
     *
     * @param conInfo Connection profile information.
     * @param con Database client connection.
     */
    public
    GenericDatabaseService(ConnectionInfo conInfo, Connection con)
    throws Exception
    {
    	super(conInfo , con);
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
            String specificName) throws SQLException, Exception
    {
        // Always null. This type has no JAR IDs.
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
        // Returns "" here, while the Cloudscape service returns null. Callers must handle both.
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
     * Get the SQL package for a given function method.
     *
     * @param specific specific name of the function method.
     * @return the SQL package that this method uses.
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
        // Returns the literal "unknown" rather than null.
        return "unknown";
    }
   
        
    /**
     * Gets the schema name to be used for unqualified references to database 
     * objects.
     *
     * @return    Current schema the uf2 is executing under.
     */
    public String getCurrentSchema() throws SQLException
    {
        // Always null. No query is run.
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
        // Merges the metadata schemas with the schemas of all procedures, without duplicates.
        // Metadata schemas come first, and values are not trimmed.
        DatabaseMetaData md = myCon.getMetaData();
        ResultSet rs = md.getSchemas();
        Vector schemas = new Vector();
        while (rs.next()) {
            schemas.add(rs.getString(1));
        }
        // Closed before rs is reused for the procedure listing.
        rs.close();
        rs = md.getProcedures("%", "%", "%");
        while (rs.next()) {
            String s = rs.getString(2);
            if (!schemas.contains(s))
                schemas.add(s);
        }
        rs.close();
        return schemas;        
    }
    
    /**
     * getJar would build "unknown.SYSJAROBJECTS" from this.
     */
    String getQualifier() {
    	return "unknown";
    }

    /**
     * Sets the schema name to be used for unqualified references to database 
     * objects. Does nothing for this database type.
     *
     * @param curSchema a VARCHAR string that point to a schema name 
     *             or <i>null</i>. A <i>null</i> value indicates that the schema name should 
     *             not be set.
     */
    public void setCurrentSchema(String curSchema) throws SQLException {
        // no-op
    }

    /**
     * Sets the SQLID used for privilege checking 
     *
     * @param currentSQLID a VARCHAR string that point to a schema name 
     *             or <i>null</i>. A <i>null</i> value indicates that the schema name should 
     *             not be set.
     */
    public void setCurrentSQLID(String currentSQLID)
    throws SQLException{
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

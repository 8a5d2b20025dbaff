package com.ibm.datatools.routines.dbservices.db.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.emf.common.util.EList;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Base for database-specific services. Each instance works on one connection, and subclasses
 * supply the catalog qualifier and the dialect-specific queries.
 */
public
abstract class DatabaseService
{

    /**
     * Default delimiter for delimited identifiers
     */
    public final static char DEFAULT_DELIM = '"';

    /**
     * ConnectionInfo
     */
    protected ConnectionInfo myConnectionInfo;

    /**
     * Db2 client connection.
     */
    protected Connection myCon;
    
    /**
     * DB2Version object that is a cache of database version info conn.
     */
    protected DB2Version myDB2Version;
    
    /**
     * Determines whether the finalize() method should release myCon.
     */
    protected boolean releaseOnFinalize;
    
	/**
	 * The connection is released here only when releaseOnFinalize is true. The constructor leaves
	 * it false.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (releaseOnFinalize)
			ConService.releaseConnection(myConnectionInfo, myCon);
		super.finalize();
	}
    /**
     * Constructs a new instance of DatabaseService subclass
     *
     * @param conInfo Connection profile information.
     * @param con Database client connection.
     */
    public
    DatabaseService(ConnectionInfo conInfo, Connection con) throws Exception
    {
        myConnectionInfo = conInfo;
        myCon = con;
        // The version info is looked up once per instance and drives the version checks in the
        // subclasses.
        myDB2Version = DB2Version.getSharedInstance(conInfo);
    }


    /**
     * Gets the contents of the specified jar.
     *
     * @param  jarname Name identifier of the jar to retrieve.
     * @param  jarschema Schema of the jar archive.
     * @return Byte array containing contents of the jar.
     */
    public byte[] getJar(String jarname, String jarschema)
               throws SQLException, Exception
    {
        byte[]          jarbytes   = null;
        Connection      db2Conn    = null;
        Boolean         oldAutoCommit = null;
        ResultSet       rs         = null;
        PreparedStatement pstmt1     = null;
        StringBuffer s = new StringBuffer(100);
        // The subclass qualifier names the catalog schema. For example, QSYS2 gives SELECT
        // JAR_DATA FROM QSYS2.SYSJAROBJECTS ...
        s.append("SELECT JAR_DATA FROM ").append(getQualifier());
        s.append(".SYSJAROBJECTS WHERE JAR_ID = ? and  JARSCHEMA = ?");
        String query = s.toString();
        try
        {
            db2Conn = myCon;

            // Autocommit is off while the jar is read. The finally block sets it back to
            // what it was before.
            oldAutoCommit = Boolean.valueOf(db2Conn.getAutoCommit());
            db2Conn.setAutoCommit(false);
            pstmt1 = db2Conn.prepareStatement(query);
            pstmt1.setString(1, jarname);
            pstmt1.setString(2, jarschema);
            rs = pstmt1.executeQuery();
            // If several rows match, the last row's bytes are returned. If none match, null is
            // returned.
            while (rs.next())
            {
                jarbytes = rs.getBytes("JAR_DATA");
            } // end while
            return jarbytes;
        }
        finally
        {
            if (rs != null) rs.close();
            if (pstmt1 != null) pstmt1.close();
            // Runs on both normal return and exception, after the result set and statement are
            // closed.
            if (db2Conn != null && oldAutoCommit != null) db2Conn.setAutoCommit(oldAutoCommit.booleanValue());
        }
    } // end getJar


    /**
     * Returns whether or not the specified procedure or UDF already exists on the server.
     *
     * @param rtn        Stored Procedure or UDF.
     * @param specificName an out parameter; element 0 receives the server's specific name
     *                     of the routine if it exists.
     * @return True/false indicating if the routine exists.
     */
    public boolean existingInServer(Routine rtn, String[] specificName)
                     throws SQLException, Exception
    {
        // Any Routine that is not a DB2Procedure is looked up as a UDF.
        boolean existed = false;
        String name = rtn.getName();
        String schema = rtn.getSchema().getName();
        DBAPIResult apiresult = null;

        // Get server's specific name
        if (rtn instanceof DB2Procedure) 
        {
         	apiresult = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getSpecificSP(schema, name, 
         			APIUtil.getSignatureWithoutLengths(rtn));
        }
        else 
        {
         	apiresult = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getSpecificUDF(schema, name, 
         			APIUtil.getSignatureWithoutLengths(rtn));
        }

        String sn = null;
        // A non-null result means the routine exists. specificName needs at least one element here
        // and is left untouched when nothing is found.
        if (apiresult.getResult() != null)
        {
            sn = (String) apiresult.getResult();
            specificName[0] = sn;
            existed = true;
        }
        // Releases the lookup result once its value has been copied out.
        apiresult.close();
        return existed;
    } // end existingInServer()
    
    
    /**
     * Returns whether or not the specified procedure or UDF already exists on the server.
     *
     * @param rtn        Stored Procedure or UDF.
     * @return True/false indicating if the routine exists.
     */
    public boolean existingInServer(Routine rtn)
                     throws SQLException, Exception
    {
        // A throwaway array, because this caller does not need the specific name.
        boolean existed = existingInServer(rtn, new String[1]);
        return existed;
    } // end existingInServer()

    
    /**
     * Returns whether or not any version of the specified procedure or UDF already exists on the server.
     *
     * @param rtn        Stored Procedure or UDF.
     * @return True/false indicating if the routine exists.
     */
    public boolean anyVersionExistingInServer(Routine rtn)
                     throws SQLException, Exception
    {
        // By default, "any version" is the same check as the exact routine.
        return existingInServer(rtn);
    }
    
    
    /**
     * Returns {same version exists, other version exists}; only servers with routine versions
     * (z/OS) find any, so by default both are false.
     */
    public boolean[] checkVersionExistenceAtServer(Routine rtn) throws SQLException
    {
        return new boolean[2];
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
    }

   
    /**
     * Get the JAR id associated with a procedure or UDF.
     *
     * @param rtn    The stored procedure or user defined function to be deployed.
     * @return       The JAR id associated with the proc or UDF.
     */
    public abstract String getJarID(Routine rtn, String schemaName,
            String specificName) throws SQLException, Exception;
        
                    
    /**
     * Gets the source code for the specified stored procedure or user
     * defined function. 
     *
     * @param rtn Stored procedure or user defined function.
     * @return Source code for routine.
     */
    public abstract String getRoutineSource(Routine rtn) throws Exception;
    
    
    /**
     * Get the package names in the SYSPACKAGE catalog table for the jar.
     *
     * @param jarid The jar id and package version (separated by a period).
     * @return The DB2 packages matching this jar.
     */
    public ArrayList getDB2Packages(String jarid)
    throws SQLException, Exception{
        // The default returns null. Subclasses that track packages override this.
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
    public abstract String getLanguage(Routine rtn, String schemaName,
            String specificName) throws SQLException, Exception;
    
    /**
     * Gets the value of specified special register.
     *
     * @param registerName the name of special register
     * @return the value of specified special register
     */
    public String getSpecialRegister(String registerName) throws SQLException{
	String value = null;
	// registerName is inserted unquoted into the SQL, so it must be a bare register name such as
	// CURRENT SCHEMA.
	String sql = "SELECT " + registerName + " FROM SYSIBM.SYSDUMMY1";
        value = stringResultQuery(sql);
	return value;
    }
   
    
    
   /**
    * Sets the value of specified special register.
    *
    * @param registerName the name of special register
    * @param value the value to set
    */
   public void setSpecialRegister(String registerName, String value) throws SQLException{
       // Double single quotes so the value stays inside the string literal
       String escapedValue = value == null ? null : value.replace("'", "''");
       // For example, R with value a'b gives SET R = 'a''b'. A null value produces the text
       // 'null'.
       String sql = "SET " + registerName + " = '" + escapedValue + "'";
       JdbcUtil.executeUpdateSQL(myCon, sql); 
       return;
   }
 
    

    /**
     * Sets the schema name to be used for unqualified references to database 
     * objects.
     *
     * @param currentSchema a VARCHAR string that point to a schema name 
     *             or <i>null</i>. A <i>null</i> value indicates that the schema name should 
     *             not be set.
     */
	abstract public void setCurrentSchema(String currentSchema)
			throws SQLException;

    /**
     * Gets the current schema name.
     *
     * @return Current schema the uf2 is executing under. 
     */
    abstract public String getCurrentSchema() throws SQLException;

    /**
     * Sets the SQLID used for privileges checking 
     *
     * @param currentSQLID a VARCHAR string that point to a SQLID
     *             or <i>null</i>. A <i>null</i> value indicates that the SQLID should 
     *             not be set.
     */
	abstract public void setCurrentSQLID(String currentSQLID)
			throws SQLException;

    /**
     * Gets the SQLID used for privileges checking  
     *
     * @return SQLID used the execution of the stored procedure
     */
    abstract public String getCurrentSQLID() throws SQLException;

	
    /**
     * Gets the schemas with procedures or UDF on them.
     *
     * @return Vector of schemas
     */
    abstract public Vector getSchemas() throws SQLException;


    /**
     * Obtain a single String value from an SQL query return 
     * @param sql The sql statement to execute.
     * @return The first column of the first row, or null if there is no row
     * @throws SQLException
     */
    String stringResultQuery(String sql) throws SQLException 
    {
        // Only the first column of the first row is read. The ResultSet is closed along with the
        // statement.
        Statement stmt = null;
        ResultSet rs = null;
        String qres = null;
        try
        {
            stmt = myCon.createStatement();
            rs = stmt.executeQuery(sql);
             if (rs.next()){
                qres = rs.getString(1);
             }
        } finally {
            if (stmt != null)
                stmt.close();
        }
        return qres;
    }
    
    /**
     * Obtain a list of String values from an SQL query return 
     * @param sql The sql statement to execute.
     * @return The trimmed first column of every row
     * @throws SQLException
     */
    Vector listResultQuery(String sql) throws SQLException 
    {
        Statement stmt = null;
        ResultSet rs = null;
        Vector qres = new Vector();
        try
        {
            stmt = myCon.createStatement();
            rs = stmt.executeQuery(sql);
            while (rs.next()){
                // Each value is trimmed. For example, "SCH1   " is stored as "SCH1".
                qres.addElement(rs.getString(1).trim());
             }
        } finally {
            if (stmt != null)
                stmt.close();
        }
        return qres;
    }

	/**
	 * The schema that holds the catalog tables. getJar uses it to qualify SYSJAROBJECTS.
	 */
	/** The routine's parameter types without lengths, as the catalog lookups by signature take them. */
	public Vector getSignatureWithoutLengths(Routine r) {
		return APIUtil.getSignatureWithoutLengths(r);
	}

	/**
	 * The specific name on the server of the procedure or function of this name and signature in the
	 * schema; null when there is none.
	 */
	public String getSpecificName(Routine routine, String schema) throws SQLException, Exception {
		DBAPIResult apiResult = null;
		if (routine instanceof Procedure) {
			apiResult = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getSpecificSP(schema, routine.getName(),
					getSignatureWithoutLengths(routine));
		} else if (routine instanceof Function) {
			apiResult = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getSpecificUDF(schema, routine.getName(),
					getSignatureWithoutLengths(routine));
		}
		if (apiResult == null) {
			return null;
		}
		String specificName = (String) apiResult.getResult();
		apiResult.close();
		return specificName;
	}

	/**
	 * The server's timestamp of the routine of this schema, name and signature (routineType
	 * PROCEDURE or FUNCTION) as text; null when the server has none or does not keep one.
	 */
	public String getServerTimestamp(DB2Routine routine, Vector parmSignature, String routineType) throws SQLException, Exception {
		DBAPIResult apiResult = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon).getServerTimestamp(routine,
				parmSignature, routineType);
		if (apiResult == null) {
			return null;
		}
		String timestamp = (String) apiResult.getResult();
		apiResult.close();
		return timestamp;
	}

	/**
	 * Whether a routine of the same signature already on the server is replaced by the routine's own
	 * DDL (CREATE OR REPLACE), so that the builder does not drop it first. Not here.
	 */
	public boolean shouldIgnoreExistingDuplicateInServer(Routine rtn) {
		return false;
	}

	/** The routine's parameters as the catalog describes them; null where the server's catalog is not read. */
	public EList<Parameter> getRoutineParametersFromCatalog(Routine routine) throws SQLException, Exception {
		return null;
	}

	/** Sets the base type of a distinct type from the catalog; nothing where the server's catalog is not read. */
	public void updateDistinctUDTBaseType(DataType dt, String udtSchemaName) throws SQLException, Exception {
	}

	/** Sets a catalog parameter's length, scale and precision on its predefined data type, as the type takes them. */
	protected void setParameterAttributes(DataType dt, int length, int scale, int precision) {
		if (dt instanceof CharacterStringDataType) {
			((CharacterStringDataType) dt).setLength(length);
		} else if (dt instanceof BinaryStringDataType) {
			((BinaryStringDataType) dt).setLength(length);
		} else if (dt instanceof ExactNumericDataType) {
			((ExactNumericDataType) dt).setPrecision(precision);
			((ExactNumericDataType) dt).setScale(scale);
		} else if (dt instanceof ApproximateNumericDataType) {
			((ApproximateNumericDataType) dt).setPrecision(precision);
		} else if (dt instanceof TimeDataType) {
			((TimeDataType) dt).setFractionalSecondsPrecision(precision);
		}
	}

	abstract String getQualifier();
}

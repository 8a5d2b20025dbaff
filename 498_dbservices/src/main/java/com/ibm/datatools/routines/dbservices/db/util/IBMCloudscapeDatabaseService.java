package com.ibm.datatools.routines.dbservices.db.util;

import com.ibm.datatools.routines.dbservices.util.JdbcUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Service for IBM Cloudscape. Most catalog operations are unsupported and return null.
 */
public
class IBMCloudscapeDatabaseService extends DatabaseService
{

        /**
         * Constructs a new instance of IBM Cloudscape DatabaseService subclass
         *
         * @param conInfo Db2 client connection profile information.
         * @param con Db2 client connection.
         */
        public
        IBMCloudscapeDatabaseService(ConnectionInfo conInfo, Connection con) throws Exception
        {
           super(conInfo, con);
        }

        /**
         * Get the JAR id associated with a procedure or UDF
         * @param rtn    The stored procedure or user defined function to be deployed.
         * @return The JAR id associated with the proc or UDF.
         *
         * Note: This method is not supported for IBM Cloudscape connections
         */
        public String getJarID(Routine rtn, String schemaName,
                String specificName) throws SQLException, Exception {
             return null;
        }


        /**
         * Gets the source code for the specified stored procedure or user
         * defined function.
         *
         * <p>NOTE: This method is not supported for IBM Cloudscape connections
         * In this case we always return null.
         *
         * @param rtn Stored procedure or user defined function.
         * @return Source code for specified database connection.
         */
        public String getRoutineSource(Routine rtn) throws SQLException
        {
             // Returns null, unlike the services that return "".
             String routineSource = null;

             return routineSource;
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
            // Always "Java", whatever the routine.
            String language = "Java";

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
            String sql    = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
            String schema = stringResultQuery(sql);
            return schema;
        }

        /**
         * Sets the schema name to be used for unqualified references to database
         * objects.
         *
         * @param curSchema The schema to set.
         */
        public void setCurrentSchema(String curSchema) throws SQLException
        {
            // Null, empty or blank input sends no statement.
            if ((curSchema != null) && (curSchema.trim().length() > 0))
            {
              StringBuffer sql = new StringBuffer(128);
              // Any case of "USER" sets the USER special register rather than a literal schema.
              // The check uses the untrimmed value, so " USER " takes the literal branch.
              if (curSchema.equalsIgnoreCase("USER")) {
                    sql.append("SET CURRENT SCHEMA = USER");
              }
              else {
                // Double single quotes so the name stays inside the string literal
                String id = curSchema.trim().replace("'", "''");
                    // For example, " A'b " becomes SET CURRENT SCHEMA = 'A''b'.
                    sql.append("SET CURRENT SCHEMA = '").append(id).append('\'');
              }
              JdbcUtil.executeUpdateSQL(myCon, sql.toString());
            }

        }

        /**
         * Gets the schemas with procedures or UDF on them.
         *
         * <p>NOTE: This method is not supported for IBM Cloudscape connections
         *
         * @return Vector of schemas
         */
        public Vector getSchemas() throws SQLException
        {

            // Returns null, not an empty Vector, so callers must check for null.
            return null;
        }

    String getQualifier() {
    	// No catalog qualifier exists for this type.
    	return null;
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
       * Gets the current SQLID used for privileges checking
       *
       * @return SQLID used the execution of the stored procedure
       */
      public String getCurrentSQLID() throws SQLException{
          return null;
      }

}

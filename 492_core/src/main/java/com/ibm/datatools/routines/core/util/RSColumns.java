package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.DataType;
import org.eclipse.wst.rdb.internal.models.sql.routines.Parameter;

public class RSColumns {

	private String mySQL;
	private Vector myRSColumns = null;

	/**
	 *  Constructor which sets the SQL statement
	 *
	 */

	public RSColumns(String aSQL) {
		mySQL = aSQL;
	}

	/**
	 *  Primarily used as a test mechanism
	 *
	 */

	public void setRSColumns(Vector aRSColumns){
		// Once this is set to a non-null value, getRSColumns returns it without using the
		// database.
		myRSColumns = aRSColumns;
		return;
	}


	/**
	 * Learns the result-set column Java types by running the SQL with a WHERE clause that can
	 * never be true. The first variant that executes wins. Any failure returns an empty or partial
	 * Vector.
	 */
	public Vector getRSColumns(ConnectionInfo aConnection, DB2Procedure aSP) {

	    Vector vars = new Vector();
	    Statement stmt = null;
	    ResultSet rs = null;

		// If our test data is filled- just send it

		if ( myRSColumns != null ){
			return myRSColumns;
		}

		try {
		
			SQLException lastSqlException = null;
			Connection con = aConnection.getSharedConnection();
			stmt = con.createStatement();

			Vector sqlPossibilities = falseWhereDML(mySQL);
			Enumeration e = sqlPossibilities.elements();
			while (e.hasMoreElements()) {
				String sql = (String) e.nextElement();
				String defaultSql = getDefaultSQL(sql, aSP);
				try {
					stmt.execute(defaultSql);
					rs = stmt.getResultSet();
					ResultSetMetaData rsmd = rs.getMetaData();
					for (int i = 1; i <= rsmd.getColumnCount(); i++) {
						int colType = rsmd.getColumnType(i);
						String javaType = ParameterUtil.jdbcEnumType2JavaName(colType);
						vars.addElement (javaType);
					}
					rs.close();
					// The first variant that runs successfully stops the loop. Later variants are
					// only tried after an SQLException.
					break;
				} catch (SQLException se) {
					if( rs != null ) {
						rs.close();
					}
					lastSqlException = se;
				}
			}

			if (stmt != null)
				stmt.close();

			// The error message is formatted only when no variant produced any columns.
			if (lastSqlException != null) { // I can't get them all so ?
				if (vars.size() == 0) { // just format the last message
					Utility.formatMsg(lastSqlException, false);
				}
			}
		}
		catch (Exception e) {}
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException se) {}
			}
		}
		return vars;
	}


	/**
	 *  method to get the correct sql for processing
	 *
	 */

     private static String getDefaultSQL( String aSql, DB2Routine aSP )
     {

		StringBuffer dummySQL = new StringBuffer();
        int 	pos0 = 0;

		// Each ":name" host variable is replaced by a literal for its parameter type. Names that
		// match no parameter are typed as CHAR.
		int		beginVar = aSql.indexOf( ":" );
        int		endVar = Utility.indexOfEndVar( aSql, beginVar );

        if ( beginVar == -1 )
       		return aSql;

        while ( beginVar > -1 )
      	{
	        // The substring stops at beginVar-1, so the character just before the colon is dropped
	        // and replaced by the space appended next.
	        dummySQL.append( aSql.substring( pos0, beginVar-1 ) );
	        String varName = aSql.substring( beginVar + 1, endVar );
	        int sqlType = Types.CHAR;
	        
	     	Iterator iter = aSP.getParameters().iterator();
	        while( iter.hasNext() ) {
	            Parameter param = (Parameter) iter.next();
	        	if ( !param.getName().trim().equals( varName) ) {
	        		continue;
	        	}
	            ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(aSP);
	            DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
	            DataType datatype = param.getDataType();
	            ParameterType aType = ParameterUtil.determineParameterType(dbDefinition, datatype);
	            sqlType = aType.getTypeEnum();
	            break;
	        }
	        dummySQL.append( " " + dummyJdbcValue(  sqlType ) + " "  );
	        pos0 = endVar;
	        beginVar = aSql.indexOf( ":", endVar );
	        if ( beginVar > -1)
	        	endVar = Utility.indexOfEndVar( aSql, beginVar );
		}
	    // endVar is the end of the last host variable, so the remaining tail of the SQL is
	    // appended.
	    dummySQL.append( " " + aSql.substring( endVar ) );
	    return dummySQL.toString();
	}

	/**
	 * Character types give "" and numeric or binary types give "0". Date and time types give the
	 * current value's string form. Any other type gives null, which is appended as the text
	 * "null".
	 */
	private static String dummyJdbcValue (int aSqlType )
	{
		switch (aSqlType)
		{
			case Types.VARCHAR :  // 12
			case Types.CHAR :   // 1
			case Types.LONGVARCHAR :  // -1
				return "";
			}

			switch (aSqlType)
			{
			case Types.DECIMAL :  // 3
			case Types.DOUBLE :   // 8
			case Types.FLOAT :    // 6
			case Types.INTEGER :  // 4
			case Types.SMALLINT :  // 5- fall through
			case Types.BIGINT :  // -5
			case Types.BIT :		// -7
			case Types.REAL :  // 7
			case Types.TINYINT: //-6
			case Types.NUMERIC :
			case Types.LONGVARBINARY :  // -4
			case Types.VARBINARY :  // -3
			case Types.BINARY :  // -2
					return "0";
		}

		switch (aSqlType)
		{
			case Types.DATE :   // 91
				return new Date( System.currentTimeMillis() ).toString();
			case Types.TIME :    // 92

				return new Time( System.currentTimeMillis() ).toString();
			case Types.TIMESTAMP :  // 93
				return new Timestamp( System.currentTimeMillis() ).toString();
			// Anything else goes into null
			default:
				return null;
		}
	}	


	 
	 /**
	  * Get a vector of DML queries which will generate null results sets
	  */
	 private static Vector falseWhereDML(String aDml) {
		StringBuffer sb = new StringBuffer(128);
		Vector dml = new Vector();
		// A WHERE only counts when it is not part of a longer identifier. Each standalone WHERE
		// produces a variant that cuts the SQL there and appends "WHERE 1 = -1", so one variant
		// exists per WHERE.
		int pos = Utility.toUpperCase(aDml).indexOf("WHERE");
		if (pos > 0) { // there is at least one where
			while (pos > 0) {
				// make sure that this is really a where
				if  (!(Character.isLetterOrDigit(aDml.charAt(pos-1)) || Character.isLetterOrDigit(aDml.charAt(pos + 5)))) {
					sb.append(aDml.substring (0, pos));
					sb.append(" WHERE 1 = -1 ");
					dml.addElement (sb.toString ());
					sb.setLength (0);
				}
				pos = Utility.toUpperCase(aDml).indexOf("WHERE", pos + 1);
			}
		} else { // there was no where time for order by
			// Without a WHERE, the text is cut at ORDER BY so that the false condition comes
			// before the ordering.
			pos = Utility.toUpperCase(aDml).indexOf("ORDER BY");
			if ((pos > 0) && (!(Character.isLetterOrDigit(aDml.charAt(pos-1)) || Character.isLetterOrDigit(aDml.charAt(pos + 8))))) {
				sb.append(aDml.substring (0, pos));
				sb.append(" WHERE 1 = -1 ");
				dml.addElement (sb.toString ());
				sb.setLength (0);				
			}
		}
		// If nothing was cut, the false condition is appended to the whole statement.
		if (dml.size() == 0) {
			dml.addElement (aDml + " WHERE 1 = -1 ");
		}
		return dml;
	 }
	 
	 /**
	  * This is just to make an attempt at returning a query result set from
	  * a query. It uses a similar algorithm to getRSColumns though without as
	  * much going on.
	  * Return the result set 
	  */	 
	 public static ResultSet getDummyQueryRS (String adml, Statement stmt, DB2Routine aRtn) throws SQLException {
		 String defaultSql = null;
		ResultSet rs = null;
		SQLException lastSqlException = null;
		Vector sqlPossibilities = falseWhereDML(adml);
		Enumeration e = sqlPossibilities.elements();
		while (e.hasMoreElements()) {
			String sql = (String) e.nextElement();
			defaultSql = getDefaultSQL(sql, aRtn);
			try {
				// Unlike getRSColumns, this throws the last failure, but only when no variant
				// succeeded.
				rs = stmt.executeQuery(defaultSql);
				rs.getMetaData ();
				lastSqlException = null;
				break;
			} catch (SQLException se) {
				lastSqlException = se;
			}
		}	 						
		if (lastSqlException != null) { // I can't get them all so ?
			throw lastSqlException;
		}
		return rs;
	 }

} // end of RSColumns

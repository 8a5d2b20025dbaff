/*
 * Runs server discovery inside the database and parses the result into federated objects.
 * getXMLDocument calls the ADMIN_SP_C stored procedure on the shared connection registered for the
 * given database, sending the request document as a UTF-8 BLOB. It then returns the BLOB in the
 * first column of the first result row as a UTF-8 Reader. parseXMLIntoFederatedObjects takes such
 * a Reader and hands it to FederatedFromXML.
 */
package com.ibm.datatools.db2.luw.serverdiscovery;

import com.ibm.datatools.db2.luw.serverdiscovery.models.Wrapper;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;

public class WrapperUtil{

	/**
	 * Returns null when the call yields no result set, no row, or a null BLOB. An empty result set
	 * metadata or a non-BLOB first column causes an exception instead. A non-zero return code is
	 * only traced.
	 */
	public static Reader getXMLDocument(String inputDoc, Wrapper curWrap,LUWDatabaseImpl curDB,ConnectionInfo conInfo, BaseDiscovery callingInstance)throws Exception {
	
		Reader xmlDoc = null;
		CallableStatement stmt = null;
		String resultSetFormatError = null;
		try{
			// The connection is the registry's shared one for curDB, so only the statement is
			// closed here, never the connection.
			ConnectionInfo connInfo =  DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(curDB);
			Connection con = connInfo.getSharedConnection();
			
			ServerdiscoveryPlugin.getDefault().trace("Connection: "+con);
			stmt = null;
			try{ 
                           // Parameters: three name strings, the request document cast to BLOB,
                           // and an integer output return code.
                           stmt = con.prepareCall("CALL ADMIN_SP_C(?,?,?,CAST(? AS BLOB),?)");
        } catch (SQLException e ) {
                System.out.println("getXMLDocument: callablestatement "+ e.toString());
	      					ServerdiscoveryPlugin.getDefault().trace("Prepare call statement" + e.toString());
	      					throw e;
        }

			stmt.setString(1,"db2dsproc");
			stmt.setString(2,"discovery_admin_func");
			stmt.setString(3,"discovery_free_func");
			// The request is encoded as UTF-8 bytes to match the CAST to BLOB in the call text.
			stmt.setBytes(4,inputDoc.getBytes("UTF-8"));
			stmt.registerOutParameter(5,Types.INTEGER);
			ServerdiscoveryPlugin.getDefault().trace("Executing stored proc ADMIN_SP_C");
			
			stmt.execute();
			ServerdiscoveryPlugin.getDefault().trace("Finished stored proc ADMIN_SP_C");
			ResultSet rs=stmt.getResultSet();
			int returnCode = stmt.getInt(5);
			if (returnCode!=0) {
				ServerdiscoveryPlugin.getDefault().trace("The stored procedure encountered a problem during the discovery. ReturnCode: "+returnCode);
			}
			if (rs != null){
	
				ResultSetMetaData metadata = rs.getMetaData();
				int numberOfColumns = metadata.getColumnCount();
				// The column count and type are checked before any row is read, so a malformed
				// result never reaches getBlob.
				if (numberOfColumns>=1){
					if (metadata.getColumnType(1) != Types.BLOB){
						resultSetFormatError = "The first column is not a BLOB.";
						ServerdiscoveryPlugin.getDefault().trace("The first column is not a BLOB");
					}
				} else {
					resultSetFormatError = "The result set does not contain one columns.";
					ServerdiscoveryPlugin.getDefault().trace("The result set does not contain two columns");
				}
				
				if (resultSetFormatError == null){	
					ServerdiscoveryPlugin.getDefault().trace("Result set looks valid.  Access blob.");
					boolean hasRow = rs.next();
	
					// Only the first row is read; any further rows are ignored.
					Blob blob = hasRow ? rs.getBlob(1) : null;
					if (blob !=null){
						       // Blob positions start at 1. The whole BLOB is copied into memory,
						       // and its length is narrowed to int.
						       byte [] b1 = blob.getBytes(1,(int)blob.length());
							   
						       ByteArrayInputStream bais = new ByteArrayInputStream(b1,0,b1.length);
							   InputStreamReader prop_isr = new InputStreamReader(bais, "UTF-8");
							   			xmlDoc = prop_isr;
					}
				}
				rs.close();
				stmt.close();
			}
		} catch (Exception exc){
				exc.printStackTrace();
				ServerdiscoveryPlugin.getDefault().trace("Exception: "+exc);
				throw exc;
		} finally {
				if (stmt != null) {
					try {
						stmt.close();
					} catch (SQLException closeExc) {
						ServerdiscoveryPlugin.getDefault().trace("Close statement: " + closeExc);
					}
				}
		}
		// The format error is raised only after the finally block has closed the statement.
		if (resultSetFormatError != null){
			String msg = "The result set returned must have two columns, the first is a BLOB containing a UTF-8 encoded xml document matching FederatedFromXML.dtd.  The second is a VARCHAR containing a message, or null.  This result set has the following errors: \n\n";
			msg += resultSetFormatError;
			ServerdiscoveryPlugin.getDefault().trace("Throwing exception because of format error in the result set"+new Exception(msg));
			throw new Exception(msg);
		}
		return xmlDoc;
	}

	/**
	 * Uses the Reader overload, so the DTD is always looked up on disk. The returned Vector holds
	 * one Server per server element.
	 */
	public static Vector parseXMLIntoFederatedObjects(Reader xmlDocument,LUWDatabaseImpl curDB, ConnectionInfo conInfo, BaseDiscovery callingInstance)throws Exception{
		FederatedFromXML ffx = new FederatedFromXML(null);
		Vector results = ffx.createFederatedObjects(xmlDocument);
		ServerdiscoveryPlugin.getDefault().trace("Created "+results.size()+" federated objects.");
		return results;
	}

}

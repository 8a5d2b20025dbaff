/*
 * Explains an SQL statement through the dispatcher registered as "Oracle" and keeps the outcome in
 * three fields that callers read through the getters: XML text, an SQL code and an error message.
 * Call launchVE first; until then the getters return an empty string, -1 and an empty message.
 * Only a failure sets errorMessage, so a later success keeps an earlier message.
 */
package com.ibm.datatools.visualexplain.common.viewer.util;

import com.ibm.datatools.visualexplain.core.util.IVEDispatcher;
import com.ibm.datatools.visualexplain.core.util.VEDispatcherExtensionManager;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

	public class VELauncherWrapper {
		String oracleXMLString = "";		
		String errorMessage = "";
		int sqlcode = -1;

		public  void launchVE(ConnectionInfo conInfo, String sql, String schemaString){
			IVEDispatcher OracleVEDispatcher = VEDispatcherExtensionManager.getInstance().getDispatcher("Oracle");  
			if (OracleVEDispatcher != null) {
				try{
					OracleVEDispatcher.launch(conInfo.getSharedConnection(), sql, schemaString, false, null, null);
					oracleXMLString = OracleVEDispatcher.getXMLData();
					// Zero is the only value that marks a successful launch.
					sqlcode = 0;
				}
				catch(Exception ex) {
					// A non-SQL exception sets sqlcode to -1, the same value as on a fresh
					// instance.
					oracleXMLString = "";
					sqlcode = -1;
					if(ex instanceof SQLException) {
						// For a SQLException, the driver's vendor error code replaces -1.
						sqlcode = ((SQLException)ex).getErrorCode();
					}					
					errorMessage = ex.getMessage();
				}	
			}
			else {
				oracleXMLString = "";
				sqlcode = -1;
				errorMessage = "Visual Explain not supported for Oracle";
			}
		}
		public String getXMLString(){
			return oracleXMLString;
		}
		public int getSQLCode(){
			return sqlcode;
		}
		public String getErrorMessage(){
			return errorMessage;
		}		
	}

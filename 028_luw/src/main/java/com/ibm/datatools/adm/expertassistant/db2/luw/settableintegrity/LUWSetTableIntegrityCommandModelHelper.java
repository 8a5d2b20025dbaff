/*
 * Reads the integrity state of a selected DB2 table from SYSCAT.TABLES and builds the SET
 * INTEGRITY command model. addSelectedObjectsToAdminCommand adds a command object for each
 * selected LUWTable, while initializeModelWithInstanceAndDatabaseProperties opens the profile
 * connection and queries the catalog for the first selected element only. The status, access_mode
 * and const_checked codes are turned into IAManager display strings and stored on the command
 * attributes. SQL failures are logged and leave those attributes unchanged. The command name and
 * title both bind the same title to the reference object name.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.settableintegrity;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.db.models.db2.luw.LUWTable;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWSetTableIntegrityCommandModelHelper extends LUWGenericCommandModelHelper {
	/**
	 * Create a command object as a containment feature of the admin command
	 */
	@Override
	protected void addSelectedObjectsToAdminCommand() {
		//For the selection, validate that the selected object is a Table
		for (Object object : selection.toArray()) {
			// Non-table selections are skipped silently, so the command can end up with no command
			// objects.
			if (object instanceof LUWTable) {
				createCommandObjectFeature((SQLObject) object);
			}
		}
	}

	@Override
	protected void initializeModelWithInstanceAndDatabaseProperties() {
		Connection con = this.connectionProfileUtilities.getConnection();
		// The populate step casts adminCommandAttributes and reads the selection's first element,
		// so both must already be set when this runs.
		populateIntegrityStatesFromDatabase(con);
	}
	
	/**
	 * 
	 * @param con is the database connection
	 * @param queryStatement is the string input that needs to be executed against
	 */
	public static ResultSet executeQuery(Connection con, String queryStatement)throws SQLException{
		Statement preparedStatement;
		preparedStatement = con.createStatement();
		// The string is executed as given, with no parameter binding, and the live ResultSet is
		// handed back to the caller.
		ResultSet result = preparedStatement.executeQuery(queryStatement);
		return result;
	}
	
	/**
	 * Compares one byte with the bytes of the letters F, N, U, W and Y, taken from getBytes in the
	 * platform default charset. U and W both map to checked by user, and any other byte yields an
	 * empty string; for example 'Y' gives checked by system.
	 */
	private String convertConstCheckedBytesToString(byte byteValue){
		Byte setIntegrityByte = new Byte(byteValue);
		String value = "";
		/*const_checked char(8)
		 *byte locations
		 *referential integrity is byte 0
		 *check is byte 1
		 *materialized query table is byte 4
		 *generated column is 5
		 *staging table is 6
		 */		
		String key = "FNUWY";
		byte b[] = key.getBytes();
		byte f = b[0];  //F = incomplete, N = not checked, U or W = checked by user, Y = checked by system
		byte n = b[1];
		byte u = b[2];
		byte w = b[3];
		byte y = b[4];

		if(setIntegrityByte.equals(f)) {
			value = IAManager.SETINTEGRITY_INTRO_INCOMPLETE;
		}
		else if(setIntegrityByte.equals(n)) {
			value = IAManager.SETINTEGRITY_INTRO_CHECKED_BY_NOT;
		}
		else if (setIntegrityByte.equals(u)) {
			value = IAManager.SETINTEGRITY_INTRO_CHECKED_BY_USER;
		}
		else if(setIntegrityByte.equals(w)) {
			value = IAManager.SETINTEGRITY_INTRO_CHECKED_BY_USER;
		}
		else if(setIntegrityByte.equals(y)) {
			value = IAManager.SETINTEGRITY_INTRO_CHECKED_BY_SYSTEM;
		}
		return value;
	}

	private void populateIntegrityStatesFromDatabase(Connection con) {
		LUWSetTableIntegrityCommandAttributes setTableIntegrityCommandAttributes = (LUWSetTableIntegrityCommandAttributes) adminCommandAttributes;		
		// Only the first selected table is queried, even when several tables are selected.
		LUWTable dbTable = (LUWTable)(selection.getFirstElement());
		
		// The two placeholders are bound in order, table name first and then schema name.
		String queryStatement = "select status, access_mode, const_checked from SYSCAT.TABLES where TABNAME = ?"
				+ " AND TABSCHEMA = ?";
		
	
		try {
			// A null or closed connection skips the query entirely, leaving the attributes at
			// their defaults.
			if(con!=null && !con.isClosed()) {
				PreparedStatement preparedStatement = con.prepareStatement(queryStatement);
				try {
				preparedStatement.setString(1, dbTable.getName());
				preparedStatement.setString(2, dbTable.getSchema().getName());
				ResultSet result = preparedStatement.executeQuery();
				// Each matching row overwrites the same attributes, so if several rows come back
				// the last one wins.
				while(result.next()) {
					//column status 
					String status = result.getString(1);
					// Values are trimmed before comparing; status codes other than C, N and X
					// leave the status unset.
					if(status.trim().equals("C")) {
						setTableIntegrityCommandAttributes.setStatus(IAManager.SETINTEGRITY_INTRO_PENDING);
					}else if(status.trim().equals("N")) {
						setTableIntegrityCommandAttributes.setStatus(IAManager.SETINTEGRITY_INTRO_NORMAL);
					}else if(status.trim().equals("X")){
						setTableIntegrityCommandAttributes.setStatus(IAManager.SETINTEGRITY_INTRO_INOP);
					}
					//column access mode
					String access_mode = result.getString(2);
					// Access mode codes other than D, F, N and R leave the access mode unset.
					if(access_mode.trim().equals("D")) {
						setTableIntegrityCommandAttributes.setAccessMode(IAManager.SETINTEGRITY_INTRO_NO_DATA_MOVE);
					}else if(access_mode.trim().equals("F")) {
						setTableIntegrityCommandAttributes.setAccessMode(IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_FULL);
					}else if(access_mode.trim().equals("N")){
						setTableIntegrityCommandAttributes.setAccessMode(IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_NO);
					}else if(access_mode.trim().equals("R")) {
						setTableIntegrityCommandAttributes.setAccessMode(IAManager.SETINTEGRITY_OPTIONS_TABLEACCESS_READ);
					}	
					//column constchecked
					String constChecked = result.getString(3);
					// Positions 0, 1, 4, 5 and 6 follow the byte layout listed in the converter.
					// For example, "YUNNNFYN" gives referential integrity checked by system, check
					// checked by user, materialized query table not checked, generated column
					// incomplete and staging table checked by system.
					byte b[] = constChecked.getBytes();
					setTableIntegrityCommandAttributes.setReferentialIntegrity(convertConstCheckedBytesToString(b[0]));
					setTableIntegrityCommandAttributes.setCheck(convertConstCheckedBytesToString(b[1]));
					setTableIntegrityCommandAttributes.setMaterializedQueryTable(convertConstCheckedBytesToString(b[4]));
					setTableIntegrityCommandAttributes.setGeneratedColumn(convertConstCheckedBytesToString(b[5]));
					setTableIntegrityCommandAttributes.setStagingTable(convertConstCheckedBytesToString(b[6]));
				}
				} finally {
					// The finally block closes the statement even if reading a row fails; under
					// JDBC, closing a statement also closes its ResultSet.
					preparedStatement.close();
				}
			}
		}catch (SQLException sqlError) {
			// The error is logged together with the query text and not rethrown, so model
			// initialization carries on with whatever attributes were already set.
			Activator.getDefault().log(IStatus.ERROR,0, 
					new StringBuilder("Failed to execute prepared statement ")
					.append(queryStatement).append(" due to: ").append(sqlError.getMessage()).toString(), sqlError);
		}
	}
	@Override
	protected AdminCommand getAdminCommand() {
		LUWSetTableIntegrityCommand setIntegrityCommand = LUWSetTableIntegrityCommandFactory.eINSTANCE.createLUWSetTableIntegrityCommand();
		AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
		// Each new command gets its own change notifier instance.
		setIntegrityCommand.setModelChangeNotifier(modelChangeNotifier);
		
		return setIntegrityCommand;
	}

	@Override
	protected AdminCommandAttributes getAdminCommandAttributes() {
		return LUWSetTableIntegrityCommandFactory.eINSTANCE.createLUWSetTableIntegrityCommandAttributes();
	}

	@Override
	/**
	 * Get administration command runtime description
	 */
	protected String getAdminCommandDescription() {
		return IAManager.SET_TABLE_INTEGRITY_GENERAL_DESCRIPTION;
	}

	@Override
	/**
	 * Get administration command runtime name
	 */
	protected String getAdminCommandName() {
		// The name and the title are built the same way, so they always match.
		return bindTitleAndReferenceObjectName(getTitle());
	}

	@Override
	/**
	 * Get administration command runtime title
	 */
	protected String getAdminCommandTitle() {
		return bindTitleAndReferenceObjectName(getTitle());
	}

	/**
	 * Used to get the title of the command
	 */
	private String getTitle() {
		return IAManager.SET_TABLE_INTEGRITY_TITLE;
	}
	/**
	 * @return the copyright string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}

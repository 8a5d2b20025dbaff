package com.ibm.datatools.data.extensions.load;

import com.ibm.datatools.data.extensions.Activator;
import com.ibm.datatools.data.extensions.preference.PreferenceConstants;
import com.ibm.datatools.data.extensions.util.ExternalDB2LoadExtractRegistryReader;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.DataCorePlugin;
import org.eclipse.datatools.sqltools.data.internal.core.common.Output;
import org.eclipse.datatools.sqltools.data.internal.core.load.LoadData;
import org.eclipse.datatools.sqltools.data.internal.core.load.Messages;
import org.eclipse.datatools.sqltools.data.internal.ui.load.IExternalLoad;

/**
 * Tried first when the preference forces the DB2 LOAD command; otherwise an extension-point loader
 * or the default LoadData is used.
 */
@SuppressWarnings("restriction")
public class ExternalTableDataLoad implements IExternalLoad {
	protected org.eclipse.datatools.modelbase.sql.tables.Table table;
	protected String filePath;
	protected String columnDelimiter;
	protected String stringDelimiter;
	protected Output output;
	protected boolean replace; // true - replace data in table, false - append
								// data to table
	

	public void setTable(org.eclipse.datatools.modelbase.sql.tables.Table aTable) {
		table = aTable;
	}

	public void setFilePath(String path) {
		filePath = path;
	}

	public void setDelimiters(String colDelim, String stDelim) {
		columnDelimiter = colDelim;
		stringDelimiter = stDelim;
	}

	public void setReplace(boolean replace) {
		this.replace = replace;
	}

	/**
	 * Since this is the ExternalLoad class, this method will always return
	 * true.
	 */
	public boolean isUseExternalLoad() {
		return true;
	}

	/**
	 * Returns -1 only if the chosen path returns -1; otherwise the return code of whichever loader
	 * ran.
	 */
	public int doLoad(Output outputAdapter) {
		int returnValue = -1;

		if (Activator.getDefault().getPreferenceStore().
				getBoolean(PreferenceConstants.LOAD_AND_EXTRACT_OPTION)) { 
			// This preference is set on the Preferences page.
			// Use the command to load the file using DB2Load
			returnValue = doLoadUsingCommand(outputAdapter);
		
		} else {
			// Check if there is an implementation of 
			// IExternalDB2LoadData class registered through the extension point
			ExternalDB2LoadExtractRegistryReader instance =
					ExternalDB2LoadExtractRegistryReader.getInstance();
			// The extension-point loader gets the same table, file, delimiters and mode that were
			// set here, so all setters must be called before doLoad.
			IExternalDB2LoadData exe = instance.getExternalDB2Load();
			if (exe != null) {
				exe.setTable(table);
				exe.setFilePath(filePath);
				exe.setDelimiters(columnDelimiter, stringDelimiter);
				exe.setReplace(replace);
				returnValue = exe.doLoad(outputAdapter);
			} else {
				// Get the default
				LoadData load = new LoadData(table, filePath);
				returnValue = load.doLoad(outputAdapter);
			}
				
		}
	
		return returnValue;
	}
	
	/**
	 * Returns 0 when the table has no connection, 3 after a successful call and 6 on an
	 * SQLException.
	 */
	public int doLoadUsingCommand(Output outputAdapter) {

		// 1. Construct the LOAD command using the user input (target table, file to load,
		// column and string delimiters, REPLACE/INSERT mode)
		// 2. Call the DB2 system stored procedure SYSPROC.DB2LOAD with the LOAD command from 
		// step 1.

		int returnCode = 0; // DataOp.OK;
		String qualifiedName = "";
		String sql;
		long rowsLoaded = 0;
		String msgStr;

		output = outputAdapter;

		// The table must be an ICatalogObject or this cast throws ClassCastException.
		Connection conn = ((ICatalogObject) table).getConnection();

		if (conn != null) {
			qualifiedName = DataCorePlugin.getQualifiedTableName(table);

			output.write(Messages.getString("LoadData.Loading") + " "
					+ qualifiedName);

			// we leverage DB2 stored procedure SYSPROC.DB2LOAD to load the file to target table
			sql = "CALL SYSPROC.DB2LOAD(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"; // 15 parameters

			// 1. Construct the LOAD command using the user input(target table, file to load, 
			// MODIFIED DELIMITERS - coldel <columndelimiter> chardel <stringdelimiter>, 
			// REPLACE/INSERT mode)

			StringBuffer loadCommand = new StringBuffer(120);
			// Example: path /tmp/a.del, string delimiter ", column delimiter , and replace give
			// LOAD FROM "/tmp/a.del" OF DEL MODIFIED BY chardel"" coldel, REPLACE INTO S.T.
			loadCommand.append("LOAD FROM ")
			.append('"').append(filePath).append('"')
			.append(" OF DEL ")
			.append("MODIFIED BY chardel").append(constructStDelim())
 			.append(" coldel").append(columnDelimiter);
			if (replace)
				loadCommand.append(" REPLACE ");
			else
				loadCommand.append(" INSERT ");
			// Schema and table names are appended as delimited identifiers when they are not
			// ordinary upper-case identifiers.
			loadCommand.append("INTO ").append(delimitName(table.getSchema().getName()))
			.append(".").append(delimitName(table.getName()));

			// create an SP call statement
			CallableStatement stmt = null;
			try
			{
				stmt = conn.prepareCall(sql);

				// 1. set the value of the input parameters
				stmt.setInt(1, 1);
				stmt.setString(2, ""); // USER, "" (empty), current user
				stmt.setString(3, loadCommand.toString()); // loadCommand "LOAD FROM ... INTO ..."

				// 2. register out parameters, from the 4th param to the 15th param
				stmt.registerOutParameter(4, java.sql.Types.INTEGER); 
				// Parameters 5 and 15 are INOUT, so they get an input value before being
				// registered as out parameters.
				stmt.setString(5, "");
				stmt.registerOutParameter(5, Types.VARCHAR);

				stmt.registerOutParameter(6, Types.BIGINT);
				stmt.registerOutParameter(7, Types.BIGINT);
				stmt.registerOutParameter(8, Types.BIGINT);
				stmt.registerOutParameter(9, Types.BIGINT);
				stmt.registerOutParameter(10, Types.BIGINT);
				stmt.registerOutParameter(11, Types.BIGINT);
				stmt.registerOutParameter(12, Types.BIGINT);
				stmt.registerOutParameter(13, Types.BIGINT);
				stmt.registerOutParameter(14, Types.BIGINT);
				stmt.setString(15, "");
				stmt.registerOutParameter(15, Types.VARCHAR);

				stmt.execute();

				// Only the sixth out parameter is read and reported as the loaded row count; the
				// other out parameters are ignored.
				rowsLoaded = stmt.getLong(6);
				output.write(Messages.getString("LoadData.DataLoadingSuccessful"));
				msgStr = Long.toString(rowsLoaded) + " "
				+ Messages.getString("LoadData.RowsLoaded");
				output.write(msgStr);

				returnCode = 3; // DataOp.INFORMATION;
			}
			catch (SQLException ex) {
				// log the exception in the error log
				Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				output.write(ex.toString());
				output.write(Messages.getString("LoadData.DataLoadingFailed"));
				returnCode = 6; // DataOp.ERROR;
			}
			finally {
				if (stmt != null) {
					try {
						stmt.close();
					} catch (SQLException e) {
						// ignore
					}
				}
			}
		}
		return returnCode;
	}

	private static String delimitName(String name) {
		if (name.matches("[A-Z][A-Z0-9_]*")) //$NON-NLS-1$
			return name;
		return '"' + name.replace("\"", "\"\"") + '"'; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Doubles the string delimiter so it stays literal in the command; any other delimiter yields
	 * a single space, leaving chardel followed by a blank.
	 */
	private String constructStDelim() {
		String delim = " ";
		// Throws NullPointerException if setDelimiters was not called first.
		if (stringDelimiter.equalsIgnoreCase("\"")) {
			delim = "\"\"";
		} else if (stringDelimiter.equalsIgnoreCase("'")) {
			// Four quotes yield two after one level of quote doubling.
			delim = "''''"; 
		}
		return delim;
	}

}

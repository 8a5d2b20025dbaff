/*
 * Reads the database's configuration parameters and registry variables with SQL queries on
 * SYSIBMADM views, and applies changes by sending each command string to the SYSPROC.ADMIN_CMD
 * stored procedure. getParameters chooses one of three loaders from the helper's editor type. The
 * database and instance loaders join each fetched row with an eight-entry metadata array from the
 * helper and with localized strings read by reflection from IAManager fields. Every query goes
 * through exec or execPrepared and is released by close, which also closes the statement that owns
 * the result set. The static XPathCompiled flag is shared by all loads: it is passed to each
 * metadata lookup and set to true after the first lookup that succeeds.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.util;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureException;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigureCommandException;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.command.ConfigureCommandScript;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureMetadata;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameterList;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.DatabaseParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.InstanceParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.RegistryVariable;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.xpath.XPathExpressionException;

/**
 * Handles requests to the database to update or fetch parameter values.
 */
public class ConfigureCommandHandler {
		/**
		 * Indices into the String[8] array returned by the metadata lookups. They equal the eval()
		 * values of ConfigureConstants.MetadataConstants, so the two sets must change together.
		 */
		private static final int CATEGORY = 0;
		private static final int SUPPORTS_AUTOMATIC = 1;
		private static final int ONLINE = 2;
		private static final int READONLY = 3;
		private static final int UNITS = 4;
		private static final int RANGE_LOWER = 5;
		private static final int RANGE_UPPER = 6;
		private static final int ID = 7;
	
	public static String copyright()
	{
		return ConfigureConstants.copyright();		
	}
	
	/**
	 * Shared by all callers and never reset here. After the first metadata hit in either
	 * getDatabaseParameters or getInstanceParameters, every later lookup on either metadata object
	 * receives true.
	 */
	static boolean XPathCompiled = false;
	/**
	 * Updates the desired parameters in the database using the
	 * ADMIN_CMD stored procedure.  Throws an error if the command
	 * fails.
	 */
	public static void updateConfigureParameters(Connection connection, ConfigureCommandScript script) throws ConfigureCommandException {
		// The serialized array goes straight to executeConfigureCommand, so the first failing
		// command stops the rest. This method issues no rollback of commands that already ran.
		executeConfigureCommand(connection, script.serialize());
	}
	
	/**
	 * This will run an array of commands, each being a separate call to the ADMIN_CMD
	 */
	public static void executeConfigureCommand(Connection connection, String[] commands) throws ConfigureCommandException {
		// Each non-null entry gets its own prepared call, with the whole command text bound as the
		// single parameter. Null entries are skipped, so an array with gaps is accepted.
		String call = "{CALL SYSPROC.ADMIN_CMD(?)}";
		for (int i = 0; i < commands.length; i++) {
			String command = commands[i];
			if (command != null) {
				CallableStatement cstmt = null;
				try {
					cstmt = connection.prepareCall(call);
					cstmt.setString(1, command);
					cstmt.execute();
				} catch (SQLException sqle) {
					// The SQL error code and message are folded into the exception text. The
					// SQLException itself is not attached as a cause.
					int sqlCode = sqle.getErrorCode();
					String message = sqle.getMessage();
					throw new ConfigureCommandException("Command failed.  Error code: " + sqlCode + " Message: " + message);
				} finally {
					// The statement is closed even when execute fails. A failure to close is
					// swallowed, so it cannot replace the ADMIN_CMD error being thrown.
					if (cstmt != null) {
						try {
							cstmt.close();
						} catch (SQLException e) {
						}
					}
				}
			}
		}
	}
	
	/**
	 * Retrieves the appropriate parameters depending on the type of
	 * calling editor.
	 */
	public static ConfigureParameterList getParameters(ConfigureHelper helper) throws ConfigureException {
		// The partition number is fetched even for the instance editor, which does not use it.
		// Editor types -3, -2 and -1 select registry, instance and database loading; any other
		// value returns null.
		Connection conn = helper.getConnection();
		int editorType = helper.getEditorType();
		String partition = getPartitionNum(conn);
		ConfigureParameterList paramList = null;
		switch (editorType) {
			case -3 : paramList = getRegistryVariables(helper, partition); // registry editor
										  break;
			case -2 : paramList = getInstanceParameters(helper); // instance editor
										break;
			case -1 : paramList = getDatabaseParameters(helper, partition); // database editor
										break;
		}
		
		return paramList;
	}
	
	/**
	 * Reloads only the value and flag fields of one database parameter for the current partition;
	 * category, metadata and descriptions are not filled in. The name is lowercased before
	 * binding, while the returned object keeps the caller's spelling. Returns null when no row
	 * matches.
	 */
	public static DatabaseParameter refreshDatabaseParameter(String name, ConfigureHelper helper) throws ConfigureException {
		Connection conn = helper.getConnection();
		String partition = getPartitionNum(conn);
		String command = "SELECT value, value_flags, deferred_value, deferred_value_flags FROM SYSIBMADM.DBCFG WHERE dbpartitionnum = ? AND name = ?";
		Vector<String> prep = new Vector<String>();
		prep.add(partition);
		prep.add(name.toLowerCase());
		ResultSet rs = null;
		try {
			rs = execPrepared(conn, command, prep);
			if (rs.next()) {
				DatabaseParameter d = new DatabaseParameter();
				d.setName(name);
				d.setValue(rs.getString("VALUE"));
				d.setValueFlag(rs.getString("VALUE_FLAGS"));
				d.setDeferredValue(rs.getString("DEFERRED_VALUE"));
				d.setDeferredValueFlag(rs.getString("DEFERRED_VALUE_FLAGS"));
				d.setDbPartitionNumber(partition);
				return d;
			}
		} catch (SQLException sqle) {
				throw new ConfigureException(sqle.getMessage());
		} finally {
			close(rs);
		}
		return null;
	}
	
	/**
	 * Same as refreshDatabaseParameter, but for the instance view: there is no partition filter
	 * and no partition number is set.
	 */
	public static InstanceParameter refreshInstanceParameter(String name, ConfigureHelper helper) throws ConfigureException {
		Connection conn = helper.getConnection();
		String command = "SELECT value, value_flags, deferred_value, deferred_value_flags FROM SYSIBMADM.DBMCFG WHERE name = ?";
		Vector<String> prep = new Vector<String>();
		prep.add(name.toLowerCase());
		ResultSet rs = null;
		try {
			rs = execPrepared(conn, command, prep);
			if (rs.next()) {
				InstanceParameter i = new InstanceParameter();
				i.setName(name);
				i.setValue(rs.getString("VALUE"));
				i.setValueFlag(rs.getString("VALUE_FLAGS"));
				i.setDeferredValue(rs.getString("DEFERRED_VALUE"));
				i.setDeferredValueFlag(rs.getString("DEFERRED_VALUE_FLAGS"));
				return i;
			}
		} catch (SQLException sqle) {
				throw new ConfigureException(sqle.getMessage());
		} finally {
			close(rs);
		}
		return null;
	}
	
	/**
	 * Builds one DatabaseParameter per DBCFG row of the given partition and drops rows whose
	 * uppercased name has no metadata. Example: a row named foo becomes FOO, which is used both
	 * for the metadata lookup and for the IAManager fields ConfigureD_FOO_Desc and
	 * ConfigureD_FOO_Hint.
	 */
	public static ConfigureParameterList getDatabaseParameters(ConfigureHelper helper, String part) throws ConfigureException {
		Connection conn = helper.getConnection();
		ConfigureParameterList params = new ConfigureParameterList();
		String command = ConfigureConstants.DB_CFG_QUERY;
		Vector<String> prep = new Vector<String>();
		prep.add(part);
		ResultSet rs = null;
		try {
			rs = execPrepared(conn, command, prep);
			while (rs != null && rs.next()) {
				DatabaseParameter d = new DatabaseParameter();
				String name = rs.getString("NAME").toUpperCase();
				d.setName(name);
				d.setValue(rs.getString("VALUE"));
				d.setValueFlag(rs.getString("VALUE_FLAGS"));
				d.setDeferredValue(rs.getString("DEFERRED_VALUE"));
				d.setDeferredValueFlag(rs.getString("DEFERRED_VALUE_FLAGS"));
				d.setDatatype(rs.getString("DATATYPE"));
				d.setDbPartitionNumber(part);
				
				// Now that we have gotten the parameter from the DB,
				// get the metadata information
				String[] ParameterMetadata = new String[8]; 
				// The array allocated above is replaced by this result. A null result means the
				// loaded metadata does not know the parameter, and the row is skipped.
				ParameterMetadata = helper.getDatabaseMetadata().getDatabaseInfo(name, XPathCompiled);
				if(ParameterMetadata == null){
					continue; // This parameter does not exist in the version of metadata
				}
				XPathCompiled = true; // So that the Xpath does not have to be compiled every time 
					
				// Set the category information
				// We go through all of this trouble so we can get the
				// correct form of the category (since it gets translated)
				// Then we provide this translation as a String
				String id = ParameterMetadata[ID];
				// With no id, the name serves as the id and the default category is used without
				// reading the category entry. Otherwise the category entry, uppercased and
				// prefixed with Configure, names a static String field of IAManager holding the
				// translated label; category x reads field ConfigureX. Any reflection failure
				// leaves the default category.
				if ( id == null || id.equals("")){ 
					id = name;
					d.setCategory(ConfigureMetadata.DEFAULT_CATEGORY);					
				}
				else {
					String categoryStr = ParameterMetadata[CATEGORY]; 	
					if ( categoryStr == null || categoryStr.equals(""))
					   	d.setCategory(ConfigureMetadata.DEFAULT_CATEGORY);
			      	else {
			      		String category = ConfigureMetadata.DEFAULT_CATEGORY;
			      		try {
			      			Class iamgr = Class.forName("com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager");
			      			Field catField = iamgr.getDeclaredField("Configure" + categoryStr.toUpperCase());
			      			category = (String)catField.get(null);
			      		}
			      		catch(Exception e) {}
			      		d.setCategory(category);		    
			      	}
				}
				d.setId(id);
				// Finished with category information
				
				// Set the automatic as supported or not
				String supportsAutomatic = ParameterMetadata[SUPPORTS_AUTOMATIC];
				// The SUPPORTS_AUTOMATIC and ONLINE entries are dereferenced without a null check,
				// so the metadata must supply them for every known parameter. Any value other than
				// true, in any letter case, means false.
				if(supportsAutomatic.equalsIgnoreCase("true")){
					d.setSupportsAutomatic(true); 
				}
				else {
					d.setSupportsAutomatic(false); 
				}
				
				String supportsImmediate = ParameterMetadata[ONLINE];
				// Immediate starts out equal to supportsImmediate.
				if(supportsImmediate.equalsIgnoreCase("true")){
					d.setSupportsImmediate(true);
					d.setImmediate(true); 
				}
				else {
					d.setSupportsImmediate(false);
					d.setImmediate(false); 
				} 
				
				boolean isReadOnly;	

				// Unlike the two flags above, a missing read-only entry is accepted and treated as
				// false.
				if((ParameterMetadata[READONLY] != null) && (ParameterMetadata[READONLY].equalsIgnoreCase("true"))){
					isReadOnly = true; 
				}
				else {
					isReadOnly = false; 
				}
				d.setIsReadOnly(isReadOnly); 
				
				String description = "", hint = "";
				//The description and hint are only present for display
				try {
				      // Both lookups share one try block. If the description field is missing, the
				      // hint lookup never runs and the hint stays empty as well.
				      Class iamgr = Class.forName("com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager");
				      String descLookup = "ConfigureD_" + name + "_Desc";
				      Field descField = iamgr.getDeclaredField(descLookup);
				      description =  (String)descField.get(null);
				      String hintLookup = "ConfigureD_" + name + "_Hint";
				      Field hintField = iamgr.getDeclaredField(hintLookup);
				      hint =  (String)hintField.get(null);
				 }
				 catch(Exception e) {}
				 d.setDescription(description);
				 d.setHint(hint); 
				 //The above code is only used for display
				 
				String lower = ParameterMetadata[RANGE_LOWER];
				String upper = ParameterMetadata[RANGE_UPPER];
				d.setRange(lower, upper);
				
				// A unit of boolean, in any letter case, overrides the datatype read from the view
				// with BOOLEAN. This entry must also be non-null.
				String boolType = ParameterMetadata[UNITS];
				if(boolType.equalsIgnoreCase("boolean")){
					d.setDatatype("BOOLEAN"); // Since the GUI only handles two units for boolean types
				} 
				params.addParameter(d);
			} // end while
		} catch (SQLException sqle) {
			// SQL errors and XPath errors from the metadata lookups both become a
			// ConfigureException carrying only the message. close runs in every case.
			throw new ConfigureException(sqle.getMessage());
		} catch(XPathExpressionException e){
			throw new ConfigureException(e.getMessage());	
		} finally {
			close(rs);
		}
		
		return params;
	}
	
	/**
	 * Follows getDatabaseParameters for the DBMCFG view, but with no partition filter and no bound
	 * parameters, using instance metadata and IAManager fields prefixed ConfigureI_. It sets no
	 * partition number and does not override the datatype for boolean units.
	 */
	public static ConfigureParameterList getInstanceParameters(ConfigureHelper helper) throws ConfigureException {
		Connection conn = helper.getConnection();
		ConfigureParameterList params = new ConfigureParameterList();
		String command = ConfigureConstants.DBM_CFG_QUERY;
		ResultSet rs = null;
		try {
			rs = exec(conn, command);
			while (rs != null && rs.next()) {
				InstanceParameter i = new InstanceParameter();
				String name = rs.getString("NAME").toUpperCase();
				i.setName(name);
				i.setValue(rs.getString("VALUE"));
				i.setValueFlag(rs.getString("VALUE_FLAGS"));
				i.setDeferredValue(rs.getString("DEFERRED_VALUE"));
				i.setDeferredValueFlag(rs.getString("DEFERRED_VALUE_FLAGS"));
				i.setDatatype(rs.getString("DATATYPE"));
				
				// Now that we have gotten the parameter from the instance,
				// get the metadata information
				
				String[] ParameterMetadata = new String[8]; 
				// XPathCompiled may already be true from an earlier database load, so even the
				// first instance lookup can receive true.
				ParameterMetadata = helper.getInstanceMetadata().getDatabaseInfo(name, XPathCompiled);
				if(ParameterMetadata == null){
					continue; // This parameter does not exist in the version being shown
				}
				XPathCompiled = true; // So that the Xpath does not have to be compiled every time 
					
				// Set the category information
				// We go through all of this trouble so we can get the
				// correct form of the category (since it gets translated)
				// Then we provide this translation as a String
				String id = ParameterMetadata[ID];
				if ( id == null || id.equals("")){ 
					id = name;
					i.setCategory(ConfigureMetadata.DEFAULT_CATEGORY);					
				}
				else {
					String categoryStr = ParameterMetadata[CATEGORY]; 	
					if ( categoryStr == null || categoryStr.equals(""))
					   	i.setCategory(ConfigureMetadata.DEFAULT_CATEGORY);
			      	else {
			      		String category = ConfigureMetadata.DEFAULT_CATEGORY;
			      		try {
			      			Class iamgr = Class.forName("com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager");
			      			Field catField = iamgr.getDeclaredField("Configure" + categoryStr.toUpperCase());
			      			category = (String)catField.get(null);
			      		}
			      		catch(Exception e) {}
			      		i.setCategory(category);		    
			      	}
				}
				i.setId(id);
				// Finished with category information
				
				// Set the automatic as supported or not
				String supportsAutomatic = ParameterMetadata[SUPPORTS_AUTOMATIC];
				if(supportsAutomatic.equalsIgnoreCase("true")){
					i.setSupportsAutomatic(true); 
				}
				else {
					i.setSupportsAutomatic(false); 
				}
				
				String supportsImmediate = ParameterMetadata[ONLINE];
				if(supportsImmediate.equalsIgnoreCase("true")){
					i.setSupportsImmediate(true);
					i.setImmediate(true); 
				}
				else {
					i.setSupportsImmediate(false);
					i.setImmediate(false); 
				} 
				
				boolean isReadOnly;	

				if((ParameterMetadata[READONLY] != null) && (ParameterMetadata[READONLY].equalsIgnoreCase("true"))){
					isReadOnly = true; 
				}
				else {
					isReadOnly = false; 
				}
				i.setIsReadOnly(isReadOnly); 
				
				String description = "", hint = "";
				//The description and hint are only present for display
				try {
				      Class iamgr = Class.forName("com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager");
				      String descLookup = "ConfigureI_" + name + "_Desc";
				      Field descField = iamgr.getDeclaredField(descLookup);
				      description =  (String)descField.get(null);
				      String hintLookup = "ConfigureI_" + name + "_Hint";
				      Field hintField = iamgr.getDeclaredField(hintLookup);
				      hint =  (String)hintField.get(null);
				 }
				 catch(Exception e) {}
				 i.setDescription(description);
				 i.setHint(hint); 
				 //The above code is only used for display
				 
				String lower = ParameterMetadata[RANGE_LOWER];
				String upper = ParameterMetadata[RANGE_UPPER];
				i.setRange(lower, upper); 
				params.addParameter(i);
			} // end while
		} catch (SQLException sqle) {
			throw new ConfigureException(sqle.getMessage());
		} catch(XPathExpressionException e){
			throw new ConfigureException(e.getMessage());
		} finally {
			close(rs);
		}
		
		return params;
	}
	
	/**
	 * Loads every registry variable reported for the partition. Unlike the other loaders, it keeps
	 * rows that have no metadata id, using the name as the id with the default category. It takes
	 * the category straight from the registry metadata, without an IAManager translation.
	 */
	public static ConfigureParameterList getRegistryVariables(ConfigureHelper helper, String part) throws ConfigureException {
		Connection conn = helper.getConnection();
		ConfigureParameterList params = new ConfigureParameterList();
		String command = "SELECT reg_var_name, reg_var_value, is_aggregate, aggregate_name, level FROM SYSIBMADM.REG_VARIABLES WHERE dbpartitionnum = ?";
		Vector<String> prep = new Vector<String>();
		prep.add(part);
		ResultSet rs = null;
		try {
			rs = execPrepared(conn, command, prep);
			// The rs null check covers a missing connection, which yields an empty list.
			while (rs != null && rs.next()) {
				RegistryVariable rv = new RegistryVariable();
				String name = rs.getString("REG_VAR_NAME").toUpperCase();
				rv.setName(name);
				rv.setValue(rs.getString("REG_VAR_VALUE"));
				// The column must be non-null because it is trimmed. Only 0 means not aggregate;
				// any other value, including an empty string, marks the variable as aggregate.
				String isAggregate = rs.getString("IS_AGGREGATE").trim();
				if (isAggregate.equalsIgnoreCase("0"))
					rv.setAggregate(false);
				else
					rv.setAggregate(true);
				rv.setAggregateName(rs.getString("AGGREGATE_NAME"));
				rv.setLevel(rs.getString("LEVEL"));
				rv.setDbPartitionNumber(part);
				String id = helper.getRegistryMetadata().getId(name);
				if (id == null || id.equals("")) {
					id = name;
					rv.setCategory(ConfigureMetadata.DEFAULT_CATEGORY);
				}
				else {
					String category = helper.getRegistryMetadata().getCategory(name);
					rv.setCategory(category);
				}
				rv.setId(id);
				params.addParameter(rv);
			} // end while
		} catch (SQLException sqle) {
			throw new ConfigureException(sqle.getMessage());
		} catch(XPathExpressionException e){
		throw new ConfigureException(e.getMessage());
		} finally {
			close(rs);
		}
		return params;
	}
	
	/*
	 * Intentionally does nothing.
	 */
	public static void setDatatype(ConfigureParameter c) {
	}
	
	/**
	 * Asks the server for the partition number of the current connection. With a null connection
	 * no query runs, and the empty string is returned; the loaders then bind it as the partition
	 * filter.
	 */
	public static String getPartitionNum(Connection conn) throws ConfigureException {
		String command = "VALUES(CURRENT DBPARTITIONNUM)";
		String part = "";
		ResultSet rsPart = null;
		try {
			rsPart = exec(conn, command);
			while (rsPart != null && rsPart.next()) {
				part = rsPart.getString(1);
			}
		} catch (SQLException sqle) {
				throw new ConfigureException(sqle.getMessage());
		} finally {
			close(rsPart);
		}
		
		return part;
	}
	
	/**
	 * Closes the result set and then its owning statement, which exec and execPrepared leave open.
	 * The statement is fetched first because JDBC rejects calls on a closed result set. Errors
	 * during cleanup are swallowed.
	 */
	private static void close(ResultSet rs) {
		if (rs != null) {
			try {
				Statement stmt = rs.getStatement();
				rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException sqle) {
			}
		}
	}
	
	/**
	 * Returns null for a null connection; the loaders' rs != null loop checks turn that into an
	 * empty list. The statement stays open and is released only through close on the returned
	 * result set.
	 */
	public static ResultSet exec(Connection conn, String command) throws SQLException {
		if (conn == null)
			return null;
		
		Statement stmt = conn.createStatement();
		return stmt.executeQuery(command);
	}
	
	/**
	 * Binds the strings to placeholders 1, 2 and so on, in vector order. For
	 * refreshDatabaseParameter's vector [partition, name], that gives dbpartitionnum = partition
	 * and name = name. The number of strings must match the number of placeholders.
	 */
	public static ResultSet execPrepared(Connection conn, String command, Vector<String> parameters) throws SQLException {
		if (conn == null)
			return null;
		
		PreparedStatement pstmt = conn.prepareStatement(command);
		
		Iterator<String> i = parameters.iterator();
		int curr = 1;
		while (i.hasNext()) {
			pstmt.setString(curr, i.next());
			curr++;
		}
		
		return pstmt.executeQuery();
	}
}

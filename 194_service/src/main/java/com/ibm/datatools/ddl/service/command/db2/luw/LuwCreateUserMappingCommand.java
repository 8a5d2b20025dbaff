/*
 * Builds CREATE USER MAPPING DDL for a federated server and lets callers fill in and check the
 * remote credentials held in the mapping's options. The constructor keeps only the options that
 * UserMappingOptions accepts for command generation. getDDL_internal then writes the local
 * authorization ID, the SERVER clause and those options. Until authorize(true) is called, the
 * REMOTE_PASSWORD value is written as asterisks. isAuthorized reports whether both REMOTE_AUTHID
 * and an unmasked password are present.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.luw.ui.properties.userMapping.UserMappingOptions;
import com.ibm.datatools.ddl.service.command.IRemoteUserIdentifierCommand;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWUserMapping;

import java.util.List;

public class LuwCreateUserMappingCommand extends LuwCreateFederatedObjectCommand implements IRemoteUserIdentifierCommand  {

	private final LUWUserMapping userMapping;
	/**
	 * Starts false, so the password stays masked in generated DDL until authorize(true) is called.
	 */
	private boolean authorized = false;
	protected static final String CREATE_USER_MAPPING_FOR = "CREATE USER MAPPING FOR";
	protected static final String SERVER = "SERVER";
	private static final String REMOTE_PASSWORD = "REMOTE_PASSWORD";
	private static final String REMOTE_AUTHID = "REMOTE_AUTHID";
	private static final String COLON = ":";

	public LuwCreateUserMappingCommand(LUWUserMapping userMapping) {
		super(userMapping);
		// Reads the object back through getChangeObject after super has stored it; the cast
		// requires it to be an LUWUserMapping.
		this.userMapping = (LUWUserMapping) getChangeObject();
		// Must follow the field assignment above, because cleanOptions reads the mapping's
		// options.
		cleanOptions();
	}

	protected void getDDL_internal() {

		// With no local authorization ID, nothing is appended at all.
		if( userMapping.getLocalAuthId() == null )
			return;
		appendWithSpace(CREATE_USER_MAPPING_FOR, makeDelimitedID(userMapping.getLocalAuthId()));
		appendServerClause();
		appendCommandOptions();
	}

	private void appendServerClause() {
		appendWithSpace(SERVER);
		appendWithSpace(makeDelimitedID(userMapping.getServer().getName()));
	}

	@Override
	protected String getOptionValue(LUWOption option) {
		String name = option.getName();
		// Masks REMOTE_PASSWORD only, and only while not authorized. For example, a password
		// option returns ******** until authorize(true) is called, and after that it returns the
		// superclass value.
		if ( REMOTE_PASSWORD.equals(name) && !authorized ) {
			return "********";
		}
		return super.getOptionValue(option);
	}

	public String getSQLObjectName() {
		// Joins the server name and the local authorization ID with a colon. For example, server
		// FED1 and ID USER1 give FED1:USER1.
		return userMapping.getServer().getName() + COLON + userMapping.getLocalAuthId();
	}

	public int getSQLObjectType() {
		// user mapping object type
		return 29;
	}

	@Override
	public void setPassword(String password) {
		setCredentialsFromUsers(password, REMOTE_PASSWORD);
	}

	@Override
	public void setUserId(String userId) {
		setCredentialsFromUsers(userId, REMOTE_AUTHID);
	}
	@Override
	public boolean isAuthorized() {
		// The result depends only on option values, not on the authorized flag. If an option name
		// repeats, the last value wins.
		String authID = null;
		String password = null;
		List<LUWOption> options = userMapping.getOptions();
		for( LUWOption option : options ) {
			if ( REMOTE_AUTHID.equals(option.getName()) )
				authID = option.getValue();
			if ( REMOTE_PASSWORD.equals(option.getName()) )
				password = option.getValue();
		}
		// A password equal to the eight-asterisk mask counts as missing, so a masked value never
		// makes the mapping authorized.
		if (authID != null && password != null && !"********".equals(password))
			return true;
		else
			return false;
	}

	@Override
	public void authorize(boolean value) {
		authorized = value;
	}
	
	/**
	 * Updates every option whose name matches, each one through the plugin's command manager. If
	 * no option has that name, nothing changes, because credentials are never added as new
	 * options.
	 */
	private void setCredentialsFromUsers(final String optValue, String name) {
		List<LUWOption> options = userMapping.getOptions();
		for ( final LUWOption option : options ) {
			if ( name.equals(option.getName())) {
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
					public void run() {
						option.setValue(optValue);
					}
				});
			}
		}
	}

	/**
	 * An option missing from the supported list stays in the model but is never written to the
	 * DDL.
	 */
	private void cleanOptions() {
		// get only the option keys which support command generation
		List<String> supportedOptions = UserMappingOptions.getOptionKeysForCommandGeneration(userMapping);
		List<LUWOption> allOptions = userMapping.getOptions();
		
		// Only add the options which support command generation.
		for (LUWOption option : allOptions) {
			if (supportedOptions.contains(option.getName()))
				addCommandOption(option);
		}
	}
	
	@Override
	public String getSensitiveKeyword() {
		return REMOTE_PASSWORD;
	}
	
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}

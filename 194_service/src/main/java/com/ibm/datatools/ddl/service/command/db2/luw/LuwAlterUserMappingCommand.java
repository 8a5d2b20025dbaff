package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.ddl.service.command.IRemoteUserIdentifierCommand;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWUserMapping;

import java.util.List;
import java.util.Map;

/**
 * The alter user mapping command.
 */
public class LuwAlterUserMappingCommand 
	extends LuwAlterFederatedObjectCommand 
	implements IRemoteUserIdentifierCommand {

	LUWUserMapping userMapping;

	private boolean authorized = false;
	
	private static final String ALTER_USER_MAPPING_FOR = "ALTER USER MAPPING FOR"; //$NON-NLS-1$
	private static final String SERVER = "SERVER"; //$NON-NLS-1$
	private static final String REMOTE_PASSWORD = "REMOTE_PASSWORD"; //$NON-NLS-1$
	private static final String REMOTE_AUTHID = "REMOTE_AUTHID"; //$NON-NLS-1$
	private static final String COLON = ":";
	
	public LuwAlterUserMappingCommand (
			LUWUserMapping beforeUserMapping, 
			LUWUserMapping afterUserMapping, 
			Map<LUWOption, Flags> optionFlagMap) {
		// The null argument is passed for the flags; per-option flags come from the map instead.
		super(beforeUserMapping, afterUserMapping, null, optionFlagMap);

		this.userMapping = afterUserMapping;
	}
	
	@Override
	protected void getDDL_internal() {
		
		// The statement is built from the change object, while the name and credential setters
		// work on the after user mapping held in userMapping.
		LUWUserMapping mapping = (LUWUserMapping)changeObject; 
		
		appendWithSpace(ALTER_USER_MAPPING_FOR,
				makeDelimitedID(mapping.getLocalAuthId()), 
				SERVER, 
				makeDelimitedID(mapping.getServer().getName()));
		
		appendOptions();
	}
	
	@Override
	protected String getOptionValue(LUWOption option){
		
		String name = option.getName();
		
		// mask the password unless the command is authorized to show it
		if (REMOTE_PASSWORD.equals(name) && !authorized) {
			return "********"; //$NON-NLS-1$
		} else 
			return super.getOptionValue(option);
	}
	
	@Override
	public String getSQLObjectName(){
		// The object name combines server and local auth id, e.g. server S1 and id U1 give S1:U1.
		return userMapping.getServer().getName() + COLON + userMapping.getLocalAuthId();
	}
	
	@Override
	public int getSQLObjectType(){
		// object type code of a user mapping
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

	/**
	 * False while the password the alter carries is still the mask text, so the real password is
	 * asked for before deployment.
	 */
	@Override
	public boolean isAuthorized() {
		List<LUWOption> options = userMapping.getOptions();
		for (LUWOption option : options) {
			if (REMOTE_PASSWORD.equals(option.getName()) && MASK_PASSWORD.equals(option.getValue()))
				return false;
		}
		return true;
	}

	@Override
	public void authorize(boolean authorize) {
		this.authorized = authorize;		
	}

	@Override
	public String getSensitiveKeyword() {
		return REMOTE_PASSWORD;
	}
	
	/**
	 * Input with override values----user id or password.
	 * 
	 * @param optValue the value to set
	 * @param name the name of the option to update
	 */
	private void setCredentialsFromUsers(String optValue, String name){
		
		// copy the value into the matching option of the user mapping

		List<LUWOption> options = userMapping.getOptions();
		for (final LUWOption option : options){
			if (name.equals(option.getName())){
				
				// The update runs through the plugin command manager rather than as a direct set
				// on the option.
				DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){

					@Override
					public void run() {
						option.setValue(optValue);					
					}
					
				});				
			}
		}
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);		
	}


	/**
	 * Returns the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
	
}

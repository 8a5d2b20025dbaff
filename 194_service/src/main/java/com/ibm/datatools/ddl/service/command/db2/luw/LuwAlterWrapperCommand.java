/*
 * Generates ALTER WRAPPER for a federated wrapper. The output is the delimited wrapper name
 * followed by whatever the inherited appendOptions writes.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWWrapper;

import java.util.Map;

/**
 * The alter wrapper command.
 */
public class LuwAlterWrapperCommand 
	extends LuwAlterFederatedObjectCommand {

	/**
	 * Initialised after the superclass constructor has run, so getChangeObject already reflects
	 * the wrappers passed to it. The cast fails construction if that object is not an LUWWrapper.
	 */
	private final LUWWrapper wrapper = (LUWWrapper) getChangeObject(); 
	
	private static final String ALTER_WRAPPER = "ALTER WRAPPER"; //$NON-NLS-1$
	
	public LuwAlterWrapperCommand (
			LUWWrapper beforeWrapper, 
			LUWWrapper afterWrapper, 
			Map<LUWOption, Flags> optionFlagMap) {
		super(beforeWrapper, afterWrapper, null, optionFlagMap);
	}
	
	@Override
	protected void getDDL_internal() {
		
		appendWithSpace(ALTER_WRAPPER, 
				makeDelimitedID(wrapper.getName()));
		
		appendOptions();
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

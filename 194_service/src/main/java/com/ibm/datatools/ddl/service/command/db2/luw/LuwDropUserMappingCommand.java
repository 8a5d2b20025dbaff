/*
 * Generates DROP USER MAPPING FOR <local authorization ID> SERVER <server name>, delimiting each
 * identifier on its own. The statement identifies the mapping by pairing its local authorization
 * ID with the name of its server. The mapping comes from the model object or from a Change.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWUserMapping;

public class LuwDropUserMappingCommand extends LUWSQLDropCommand {
	private final LUWUserMapping userMapping;
	private static final String DROP_USER_MAPPING = "DROP USER MAPPING"; //$NON-NLS-1$
	private static final String FOR = "FOR"; //$NON-NLS-1$
	private static final String SERVER = "SERVER"; //$NON-NLS-1$

	public LuwDropUserMappingCommand(LUWUserMapping userMapping) {
		super(userMapping);
		this.userMapping = userMapping;
	}

	public LuwDropUserMappingCommand(Change userMappingChange) {
		super(userMappingChange);
		userMapping = (LUWUserMapping) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		// The tokens are passed in a fixed order: keyword, FOR, authorization ID, SERVER, server
		// name. If getServer() returns null, this line throws NullPointerException, so the mapping
		// must be attached to a server before DDL is generated.
		appendWithSpace(DROP_USER_MAPPING, 
				FOR, makeDelimitedID(userMapping.getLocalAuthId()), 
				SERVER, makeDelimitedID(userMapping.getServer().getName()));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}

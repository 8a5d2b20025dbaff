/*
 * Emits a single CREATE MODULE statement naming the module, which is taken from the change's
 * after-object. The visitor hook lets ordering code treat this command by its concrete type.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWModule;

public class LuwCreateModuleCommand extends LUWSQLCreateCommand {

	private LUWModule module;

	private static final String CREATE_MODULE	= "CREATE MODULE";

	@SuppressWarnings("deprecation")
	public LuwCreateModuleCommand(Change change) {

		super(change);

		// The after-object must be an LUWModule or the cast throws; getAfterObject is used despite
		// its deprecation, hence the suppression.
		this.module = (LUWModule)change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {

		// Only the qualified name is written; the module's contents are not part of this
		// statement.
		appendWithSpace( CREATE_MODULE, getQualifiedName( module ) );

	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " +
		"\ufffd Copyright Example Vendor Inc. 2014. All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}

}

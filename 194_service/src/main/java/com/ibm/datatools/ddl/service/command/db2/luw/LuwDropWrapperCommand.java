/*
 * Emits DROP WRAPPER followed by the wrapper's name as a single delimited identifier, with no
 * schema part. The wrapper is set either from the model object passed in or from the Change's
 * changeObject.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWWrapper;

public class LuwDropWrapperCommand extends LUWSQLDropCommand {
	private final LUWWrapper wrapper;
	private static final String DROP_WRAPPER = "DROP WRAPPER"; //$NON-NLS-1$

	public LuwDropWrapperCommand(LUWWrapper wrapper) {
		super(wrapper);
		this.wrapper = wrapper;
	}

	public LuwDropWrapperCommand(Change wrapperChange) {
		super(wrapperChange);
		// The cast runs after super(wrapperChange) has returned. A change carrying a
		// non-LUWWrapper object throws ClassCastException here, before any DDL is requested.
		wrapper = (LUWWrapper) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_WRAPPER, makeDelimitedID(wrapper.getName()));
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

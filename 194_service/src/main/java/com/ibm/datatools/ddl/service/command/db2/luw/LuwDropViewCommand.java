/*
 * Builds DROP VIEW with the view's qualified name. The view is set either from the LUWView
 * argument or by casting the Change's changeObject after the superclass constructor has run, and
 * accept dispatches to the visitor's overload for this type.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWView;

public class LuwDropViewCommand extends LUWSQLDropCommand {
	private final LUWView view;
	private final static String DROP_VIEW = "DROP VIEW"; //$NON-NLS-1$

	public LuwDropViewCommand(LUWView view) {
		super(view);
		this.view = view;
	}

	public LuwDropViewCommand(Change viewChange) {
		super(viewChange);
		// A change that does not hold an LUWView fails this cast during construction.
		view = (LUWView) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_VIEW, getQualifiedName(view));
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

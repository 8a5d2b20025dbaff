/*
 * Assembles a GRANT statement from a Privilege in this order: GRANT, the action, the object
 * clause, TO, the grantees, and WITH GRANT OPTION when the privilege is grantable. The clause
 * helpers come from LuwGrantRevokeCommand. This class fixes their order and overrides the routine
 * ON clause so that routines are named by their full signature.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwRoutineUtility;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class LuwGrantCommand extends LuwGrantRevokeCommand {
	private final static String GRANT = "GRANT"; //$NON-NLS-1$
	private final static String TO = "TO"; //$NON-NLS-1$
	private final static String WITH_GRANT_OPTION = "WITH GRANT OPTION"; //$NON-NLS-1$

	public LuwGrantCommand(Privilege privilege) {
		super(privilege);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(GRANT); 

		appendWithSpace(getAction());

		appendSubjectObject();
		appendWithSpace(TO);
		appendUserGroupRole();

		// The option is appended last and only when isGrantable() is true; otherwise the statement
		// ends after the grantees.
		if (privilege.isGrantable())
			appendWithSpace(WITH_GRANT_OPTION);
	}

	@Override
	protected void appendOnRoutineClause(String onWhat) {
		// Precondition: this is valid only when the privilege's object is a Routine; any other
		// object makes the cast throw ClassCastException.
		Routine routine = (Routine)privilege.getObject();
		appendWithSpace(onWhat, LuwRoutineUtility.buildRoutineSignature(routine));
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

/*
 * Builds a DB2 LUW REVOKE statement for one privilege. getDDL_internal writes REVOKE, the action,
 * the object clause, FROM and the grantee, and adds RESTRICT for routines. The action is fixed at
 * construction, either from the privilege or from a string the caller passes. It is also part of
 * equality, and accept hands the command to the ordering visitor.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwRoutineUtility;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWModule;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class LuwRevokeCommand extends LuwGrantRevokeCommand {
	
	private final String revokeAction;//the privilege's own action, or an alternate action given by the caller
	
	public LuwRevokeCommand(Privilege privilege) {
		super(privilege);
		this.revokeAction = privilege.getAction();
	}
	
	/**
	 * The given action replaces the privilege's own action in this command's output and in its
	 * equality check.
	 */
	public LuwRevokeCommand(Privilege privilege, String action) {
		super(privilege);
		this.revokeAction = action;
	}
	
	protected void getDDL_internal() {
		appendWithSpace(REVOKE);
		appendWithSpace(getAction());
		appendSubjectObject();
		appendWithSpace(FROM);
		appendUserGroupRole();
		
		// RESTRICT is written only for routine objects, and the LUWModule test keeps modules out
		// of that case.
		if (subjectObject instanceof Routine &&
				!(subjectObject instanceof LUWModule)) {
			appendWithSpace(RESTRICT);
			
		}
	}
	
	public String getAction() {
		return this.revokeAction;
	}
	
	/**
	 * Writes the given keyword followed by the routine's signature. Because the privilege's object
	 * is cast to Routine, this is meant only for privileges on routines.
	 */
	protected void appendOnRoutineClause(String onWhat) {
		appendWithSpace(onWhat, 
				LuwRoutineUtility.buildRoutineSignature((Routine)this.privilege.getObject()));
	}
	
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	private static final String REVOKE = "REVOKE ";
	private static final String FROM = "FROM";
	private static final String RESTRICT = "RESTRICT";
	
	@Override
	public boolean equals(Object obj){
		if (!super.equals(obj)) {
			return false;
		}
		// Two revokes that pass the superclass check are still unequal when their actions differ,
		// so one privilege revoked under two actions gives two distinct commands.
		if (this.getAction().equals(((LuwRevokeCommand)obj).getAction())) {
			return true;
		}
		return false;
	}
}

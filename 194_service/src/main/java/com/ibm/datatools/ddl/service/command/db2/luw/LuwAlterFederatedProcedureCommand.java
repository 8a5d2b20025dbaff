package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.FederatedProcedure;

/**
 * ALTER PROCEDURE of a federated procedure: its result sets to the client (the one attribute
 * altered in place).
 */
public class LuwAlterFederatedProcedureCommand extends LUWSQLAlterCommand {
	private final FederatedProcedure procedure;

	public LuwAlterFederatedProcedureCommand(FederatedProcedure before, FederatedProcedure after, Flags flags) {
		super(before, after, flags);
		procedure = after;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("ALTER PROCEDURE", getQualifiedName(procedure)); //$NON-NLS-1$
		String sets = procedure.getResultSetsToClient();
		appendWithSpace("WITH RETURN TO CLIENT", sets == null || sets.length() == 0 ? "0" : sets); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

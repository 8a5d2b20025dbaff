/*
 * Builds CREATE PROCEDURE for a federated procedure taken from a change's after object. The
 * statement holds the local qualified name and a SOURCE reference built from the remote package,
 * schema and procedure name. It then adds the parameter count, an optional unique id, the server
 * and an optional result-set clause.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.FederatedProcedure;

/**
 * CREATE PROCEDURE ... SOURCE of a federated procedure: the remote procedure it stands for, on
 * its server, with the number of parameters and what it returns to the client.
 */
public class LuwCreateFederatedProcedureCommand extends LUWSQLCreateCommand {
	private final FederatedProcedure procedure;

	public LuwCreateFederatedProcedureCommand(Change change) {
		super(change);
		procedure = (FederatedProcedure) change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("CREATE PROCEDURE", getQualifiedName(procedure)); //$NON-NLS-1$
		StringBuilder source = new StringBuilder();
		// Package and schema are prefixed only when non-empty, each followed by a dot. Package p,
		// schema s and name n give p.s.n after delimiting. Without a package this becomes s.n, and
		// with neither just n.
		if (procedure.getRemotePackage() != null && procedure.getRemotePackage().length() > 0) {
			source.append(makeDelimitedID(procedure.getRemotePackage())).append('.');
		}
		if (procedure.getRemoteSchema() != null && procedure.getRemoteSchema().length() > 0) {
			source.append(makeDelimitedID(procedure.getRemoteSchema())).append('.');
		}
		source.append(makeDelimitedID(procedure.getRemoteProcedureName()));
		appendWithSpace("SOURCE", source.toString()); //$NON-NLS-1$
		// The parameter count is always written, even when it is zero.
		appendWithSpace("NUMBER OF PARAMETERS", Integer.toString(procedure.getNumberOfParameters())); //$NON-NLS-1$
		if (procedure.getRemoteUniqueId() != null && procedure.getRemoteUniqueId().length() > 0) {
			appendWithSpace("UNIQUE ID", makeCharacterConstant(procedure.getRemoteUniqueId())); //$NON-NLS-1$
		}
		appendWithSpace("FOR SERVER", makeDelimitedID(procedure.getRemoteServer())); //$NON-NLS-1$
		if (procedure.getResultSetsToClient() != null && procedure.getResultSetsToClient().length() > 0) {
			// The result-set text is written as stored, without quoting.
			appendWithSpace("WITH RETURN TO CLIENT", procedure.getResultSetsToClient()); //$NON-NLS-1$
		}
	}
}

/*
 * Builds CREATE SERVER from a server model. The constructor registers each server option as a
 * command option. The DDL writes TYPE, VERSION and WRAPPER only when they are set, then appends
 * the registered options.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;

/**
 * CREATE SERVER: its type, version, wrapper and options.
 */
public class LuwCreateServerCommand extends LuwCreateFederatedObjectCommand {
	private final LUWServer server;

	public LuwCreateServerCommand(LUWServer server) {
		super(server);
		this.server = server;
		// Registering the options here lets appendCommandOptions in getDDL_internal write them
		// without any further call.
		for (Object o : server.getOptions()) {
			addCommandOption((LUWOption) o);
		}
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("CREATE SERVER", makeDelimitedID(server.getName())); //$NON-NLS-1$
		// Null or empty type and version are left out; the type is written as is, while the
		// version is quoted as a character constant.
		if (server.getServerType() != null && server.getServerType().length() > 0) {
			appendWithSpace("TYPE", server.getServerType()); //$NON-NLS-1$
		}
		if (server.getServerVersion() != null && server.getServerVersion().length() > 0) {
			appendWithSpace("VERSION", makeCharacterConstant(server.getServerVersion())); //$NON-NLS-1$
		}
		if (server.getWrapper() != null) {
			appendWithSpace("WRAPPER", makeDelimitedID(server.getWrapper().getName())); //$NON-NLS-1$
		}
		appendCommandOptions();
	}
}

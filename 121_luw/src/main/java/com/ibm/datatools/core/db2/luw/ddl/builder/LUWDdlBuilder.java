package com.ibm.datatools.core.db2.luw.ddl.builder;

import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

/**
 * The DB2 LUW DDL builder: the statement pieces that the builders of LUW objects (the federated
 * objects' builders among them) share, on the data tools' DDL builder.
 */
public class LUWDdlBuilder extends DdlBuilder {

	/** The server's name, double quoted when identifiers are quoted. */
	protected String getName(LUWServer server, boolean quoteIdentifiers) {
		return quoted(server.getName(), quoteIdentifiers);
	}

	/** The user mapping's name, double quoted when identifiers are quoted. */
	protected String getName(LUWUserMapping userMapping, boolean quoteIdentifiers) {
		return quoted(userMapping.getName(), quoteIdentifiers);
	}

	/** The wrapper's name, double quoted when identifiers are quoted. */
	protected String getName(LUWWrapper wrapper, boolean quoteIdentifiers) {
		return quoted(wrapper.getName(), quoteIdentifiers);
	}

	private String quoted(String name, boolean quoteIdentifiers) {
		return quoteIdentifiers ? getDoubleQuotedString(name) : name;
	}
}

package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

/**
 * CREATE INDEX of DB2 10.5 and later (the dependency order tells it from the earlier form).
 */
public class LuwCreateIndexV105Command extends LuwCreateIndexCommand {

	public LuwCreateIndexV105Command(Change indexChange) {
		super(indexChange);
	}
}

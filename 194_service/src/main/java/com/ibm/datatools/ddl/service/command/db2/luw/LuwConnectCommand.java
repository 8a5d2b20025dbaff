package com.ibm.datatools.ddl.service.command.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The CONNECT TO statement that opens a change script on its database, or with reset the
 * CONNECT RESET that closes it.
 */
public class LuwConnectCommand extends LuwConnectChangeCommand {

    public LuwConnectCommand(Database database, boolean reset) {
        super(reset ? "CONNECT " + RESET : "CONNECT TO " + database.getName()); //$NON-NLS-1$ //$NON-NLS-2$
    }
}

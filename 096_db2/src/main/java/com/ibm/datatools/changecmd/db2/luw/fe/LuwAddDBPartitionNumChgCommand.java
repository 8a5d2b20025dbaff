/*
 * Wraps a model command that adds a database partition number and turns it into a three-line DAS
 * script. The script connects to the database, runs the command with a trailing semicolon, and
 * then resets the connection. requiresConnect reports that a connection is needed.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.commands.LuwAddDBPartitionNumCommand;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

public class LuwAddDBPartitionNumChgCommand extends LuwCmdChangeCommand {

    protected LuwAddDBPartitionNumCommand m_addPartNumCmd;

    public LuwAddDBPartitionNumChgCommand(LuwAddDBPartitionNumCommand p_cmd) {
        m_addPartNumCmd = p_cmd;
    }

    public boolean requiresConnect() {
        return true;
    }
    
    public String toString() {
        // Returns the model's command text without a terminator; the semicolon is added only in
        // getDASCommand.
        return m_addPartNumCmd.getCommand();
    }

    public DASCommand getDASCommand()
    {
        DB2DASCommand cmd = new DB2DASCommand();

        // Order matters: the statement runs inside the connection opened by the first line and
        // closed by the third, e.g. connect, "ADD DBPARTITIONNUM ...;", connect reset.
        cmd.addCommand(getConnectStmt());
        cmd.addCommand(toString() + ";"); //$NON-NLS-1$
        cmd.addCommand(getConnectResetStmt());

        return cmd;
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
       }
    
    public void accept(LuwCmdChangeCommandVisitor visitor, Object data)
    {
        visitor.visit(this, data);
    }
}

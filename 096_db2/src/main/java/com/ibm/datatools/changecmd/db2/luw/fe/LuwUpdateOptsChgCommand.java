/*
 * Wraps a parsed update command as a change command that needs a connection. toString supplies its
 * text, and getDASCommand places that text after the connect statement. The execute methods,
 * though, never send the text anywhere. Instead they scan the command's options for the letter C
 * and apply its ON or OFF status as the auto-commit setting of the connection profile's JDBC
 * connection. Visitors reach it through accept.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import com.ibm.db.models.db2.luw.commands.LuwUpdateCommand;
import com.ibm.db.models.db2.luw.commands.UpdateCommandOption;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandResultImpl;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DASManager;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.common.util.persistence.PersistenceManager;
import com.ibm.dbtools.sql.pkey.PKey;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Change cmd which applies the options of an update command.
 *
 */
public class LuwUpdateOptsChgCommand extends LuwCmdChangeCommand {
    
    protected LUWTable m_table;
    /**
     * The update command whose text and options this change command carries; toString,
     * getCommandObject and execute all read it, so it must be set before they are called.
     */
    protected LuwUpdateCommand m_updateCmd;
    
    /**
     * @param p_table
     */
    public LuwUpdateOptsChgCommand(LUWTable p_table) {
        
    }
    

    /**
     * @param p_cmd
     */
    public LuwUpdateOptsChgCommand(LuwUpdateCommand p_cmd) {
        // Passes a null key to the two-argument constructor.
        this(p_cmd, null);
    }
    

    /**
     * @param p_cmd
     * @param p_key
     */
    public LuwUpdateOptsChgCommand(LuwUpdateCommand p_cmd, PKey p_key) {
        super(p_key);

        m_updateCmd = p_cmd;
    }

    @Override
	public boolean requiresConnect() {
        // Returning true marks that a database connection is needed before this command runs.
        return true;
    }

    
    @Override
	public String toString() {
        return m_updateCmd.getCommand();
        
    }

    /**
     * @return the table that the command was being run against
     */
    public LUWTable getTable() {
        return m_table;
    }
  
    @Override
	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		// The connect statement goes first so that the update text runs inside that connected
		// session.
		cmd.addCommand(getConnectStmt());
		cmd.addCommand(toString());
		return cmd;			
	}

    @Override
	public LuwCommand getCommandObject() {
        return m_updateCmd;
    }
    
    @Override
	public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
    }
    
    /**
     * Delegate method for {@link #execute(DASManager)} that passes <i>null</i>.
     */
    @Override
	public ChangeCommandResult execute(PersistenceManager p_mgr) {
        // The persistence manager is dropped; execute(DASManager) does not read its argument in
        // any case.
        return execute((DASManager)null);
    }
    
    /**
     * Sets the connection's auto-commit from the C option of the update command.
     */
    @SuppressWarnings("unchecked")
	@Override
	public ChangeCommandResult execute(DASManager p_dasMgr) {
    	// connProfile is inherited; the connection may come back null, which is handled below.
    	Connection connection = ConnectionService.getConnection(connProfile);
    	List<UpdateCommandOption> options = m_updateCmd.getUpdateCommandOptions();    	
    	// Auto-commit stays on when no C option is present, and the last C option in the list
    	// wins. For example, [C OFF] gives false, while [C OFF, C ON] gives true.
    	boolean commitStatus = true;
    	for (Object o : options) {
			// The list is unchecked, so each element is type-tested and anything that is not an
			// option is skipped.
			if (o instanceof UpdateCommandOption){
				UpdateCommandOption option = (UpdateCommandOption)o;
				if ("C".equalsIgnoreCase(option.getOptionLetter())){
					// Any status other than ON, compared case-insensitively, turns auto-commit
					// off, and that includes a null status.
					commitStatus = "ON".equalsIgnoreCase(option.getOnOffStatus());
				}
			}
		}
    	if (connection != null){
	    	try {
				connection.setAutoCommit(commitStatus);
			} catch (SQLException e) {
				// A failure while setting auto-commit is returned as a result built from the
				// exception rather than thrown.
				return new ChangeCommandResultImpl(e);
			}
    	}else{
			// With no connection nothing is changed, yet the same zero result as on success is
			// returned.
			return new ChangeCommandResultImpl(0,"");
    	}
		return new ChangeCommandResultImpl(0,"");    
    }


	public static String copyright() {
		return
			"Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

	
}

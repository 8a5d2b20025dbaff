/*
 * Wraps a restore command and any extra change commands into one unit whose DAS script first
 * connects and then runs each held command's text in list order. The constructor seeds the list
 * with the restore command, and addChangeCommand and removeChangeCommand edit it later, so the
 * script reflects the list as it stands when getDASCommand is called. The primary keys of the unit
 * are gathered from its members.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.ILuwCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.common.util.executor.RemoteExecManager;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class LuwRestoreRedirectCompositeChangeCommand extends LuwRestoreDBChgCommand implements ILuwCompositeChangeCommand {

	/**
	 * Holds the member commands in insertion order, with the restore command first.
	 * getChangeCommands returns this same list, so edits through it change the generated script.
	 */
	protected List<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
	/**
	 * Starts false; this class only stores and returns it.
	 */
	protected boolean isExecutionSeparate;
	
	public LuwRestoreRedirectCompositeChangeCommand(LuwRestoreDBChgCommand restoreChangeCommand, String dbName)
	{
		// The superclass is built from the restore command's generated text plus the database
		// name, so this composite's own text matches the first member.
		super(restoreChangeCommand.toString(), dbName);
		changeCommands.add(restoreChangeCommand);
		isExecutionSeparate = false;
	}
	
	public void addChangeCommand(ChangeCommand changeCommand) 
	{
		changeCommands.add(changeCommand);		
	}

	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		// The inherited m_intoDbName takes precedence for the connect statement when it is
		// non-null and non-empty; otherwise the connect statement from the superclass is used.
		if(m_intoDbName != null && !m_intoDbName.equals(""))
			cmd.addCommand(RemoteExecManager.getConnectStmt(m_intoDbName));
		else
			cmd.addCommand(getConnectStmt());
		// Each member contributes its toString text as one script command, after the connect.
		Iterator iter = changeCommands.iterator();
		while (iter.hasNext()) 
		{
			ChangeCommand cc = (ChangeCommand) iter.next();
           	cmd.addCommand(cc.toString());    
		}
		return cmd;
	}

	public List<ChangeCommand> getChangeCommands() {
		return changeCommands;
	}

	public boolean getExecutionSeparately() {
		return isExecutionSeparate;
	}

	public int priority() {
		return 0;
	}

	public int priority(Object data) {
		return 0;
	}

	public void removeChangeCommand(ChangeCommand changeCommand) 
	{
		// Removes only the first member equal to the argument. This can also remove the seeded
		// restore command.
		changeCommands.remove(changeCommand);		
	}

	public void setExecutionSeparately(boolean isExecutionSeparate) 
	{
		this.isExecutionSeparate = isExecutionSeparate;		
	}
	
    public PKey pkey()
    {
      // Returns no single key; callers needing keys should use pkeys.
      return null;
    }
    
    public Collection<PKey> pkeys ()
    {
        // Concatenates each member's keys in member order, keeping duplicates because an ArrayList
        // is used.
        Collection<PKey> result = new ArrayList<PKey>();
        Iterator i = changeCommands.iterator();
        while (i.hasNext())
          result.addAll(((ChangeCommand)i.next()).pkeys());      
        return result;
    }
    
    public static String copyright()
    {
      return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
    }
}

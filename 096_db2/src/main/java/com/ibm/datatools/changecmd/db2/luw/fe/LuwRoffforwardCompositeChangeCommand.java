/*
 * Groups a rollforward command with further change commands so they run as one DAS script. The
 * constructor stores the first command's text in the superclass and keeps the command itself as
 * the first list entry. getDASCommand emits each member's text in list order and adds no connect
 * statement of its own.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.ILuwCompositeChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LuwRoffforwardCompositeChangeCommand extends LuwRollforwardDatabaseCommand implements ILuwCompositeChangeCommand {

	/**
	 * Member commands in insertion order; the live list is exposed by getChangeCommands.
	 */
	protected List<ChangeCommand> changeCommands = new ArrayList<ChangeCommand>();
	protected boolean isExecutionSeparate;
	
	public static String copyright()
	{
	  return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	}
	
	public LuwRoffforwardCompositeChangeCommand(ChangeCommand RollforwardChangeCommand)
	{
		// The superclass is built from the rollforward command's already generated text.
		super(RollforwardChangeCommand.toString());
		changeCommands.add(RollforwardChangeCommand);
		isExecutionSeparate = false;
	}

	public void addChangeCommand(ChangeCommand changeCommand) 
	{
		changeCommands.add(changeCommand);		
	}

	public DASCommand getDASCommand() {
		DB2DASCommand cmd = new DB2DASCommand();
		// Each member's toString becomes one script command; an empty list yields an empty script.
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
		changeCommands.remove(changeCommand);		
	}

	public void setExecutionSeparately(boolean isExecutionSeparate) 
	{
		this.isExecutionSeparate = isExecutionSeparate;		
	}

}

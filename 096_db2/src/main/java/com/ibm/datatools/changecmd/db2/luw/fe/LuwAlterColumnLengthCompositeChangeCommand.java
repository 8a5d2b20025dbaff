/*
 * Groups the commands that together change a column's length and flags them for separate
 * execution. Its key comes from the length command placed first. pkey requires exactly two
 * children whose first is a LuwAlterColumnLengthCommand; pkeys wraps that key in a one-element
 * collection or returns null.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;
import com.ibm.dbtools.changecmd.CompositeChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LuwAlterColumnLengthCompositeChangeCommand extends CompositeChangeCommand
{
	public LuwAlterColumnLengthCompositeChangeCommand()
	{
	  setExecutionSeparately(true);
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of Example Co. 5724-X85 © Copyright Example Co. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Co.";
	}
	
	public void accept(ChangeCommandVisitor visitor, Object data)
	{
		if (visitor instanceof LuwChangeCommandVisitor)
		{
			accept((LuwChangeCommandVisitor) visitor, data);
		}
	}
	
	public void accept(LuwChangeCommandVisitor visitor, Object data)
	{
		visitor.visit(this, data);
	}
	
	public PKey pkey()
	{				
	  List cmds = getChangeCommands();
    // the key comes from the first of exactly two commands
    if (cmds != null)
    {
      // A group of three gives null, and so does a group of two whose first member is another
      // command type.
      if (cmds.size() == 2)
      {
        ChangeCommand cmd = (ChangeCommand) cmds.get(0);
        if (cmd instanceof LuwAlterColumnLengthCommand)
        {
          return cmd.pkey();
        }
        
      }
    }
    return null; 
	}
	
	public Collection<PKey> pkeys()
	{
		// With no key, callers get null rather than an empty collection and must check for it.
		if (pkey() != null) {
		  Collection<PKey> result = new ArrayList<PKey>(1);
		  result.add(pkey());
		  return result;
		}	
		return null;
	}
}

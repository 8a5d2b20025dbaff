/*
 * Composite change command whose key comes from a load change command among its children.
 * getExecutionSeparately returns true. Visitors are routed to the LUW or SQL overload by type, and
 * any other visitor is ignored.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;
import com.ibm.dbtools.changecmd.CompositeChangeCommand;
import com.ibm.dbtools.changecmd.visitor.SQLChangeCommandVisitor;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LuwDB2LoadSetIntegrityCompositeChangeCommand extends CompositeChangeCommand {
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
    /**
     * Overridden to dispatch to the specific visit method based on the type of
     * visitor.
     */
    public void accept(ChangeCommandVisitor visitor, Object feData)
    {
		if (visitor instanceof LuwCmdChangeCommandVisitor) {
			accept((LuwCmdChangeCommandVisitor)visitor, feData);
		} else if (visitor instanceof SQLChangeCommandVisitor) {
			accept((SQLChangeCommandVisitor)visitor, feData);
		}
    }

    public void accept(SQLChangeCommandVisitor visitor, Object feData)
    {
	visitor.visit(this, feData);
    }

    public void accept(LuwCmdChangeCommandVisitor visitor, Object feData)
    {
		visitor.visit(this, feData);
    }
    
    /**
     * Get primary key. The LuwDB2LoadChgCommand object
     * will have a valid primary key assigned for the table
     * being operated on.  
     */
	public PKey pkey() {
		List cmds = getChangeCommands();
		if ( cmds != null ) {
			ChangeCommand cmd;
			// With two or more children the second one is checked; with one child, the first. For
			// example, a one-element list whose child is a load command yields that command's key.
			// A child of any other type gives null.
			if ( cmds.size() > 1 ) {
				cmd = (ChangeCommand)cmds.get(1);
			}
			else {
				cmd = (ChangeCommand)cmds.get(0);
			}
			if ( cmd instanceof LuwDB2LoadChgCommand ) {
				return cmd.pkey();
			}
		}
		return null;
	}
	
	public Collection<PKey> pkeys() {
		// Returns a one-element list holding the key, or null rather than an empty list when there
		// is no key.
		if ( pkey() != null ) {
			Collection<PKey> result = new ArrayList<PKey>(1);
			result.add(pkey());
			return result;
		}
		else {
			return null;
		}
	}		
	
	public boolean getExecutionSeparately() {
		return true;
	}
}

/*
 * Groups the commands that create a materialized query table and marks them to run separately. Its
 * key is taken from the first contained command when that command creates a table. pkeys wraps
 * that key in a one-element collection or returns null. accept acts on a visitor only when the
 * visitor is LUW-specific.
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

/**
 * Composite change command whose contained commands are executed separately.
 */
public class LuwCreateMQTCompositeChangeCommand extends CompositeChangeCommand {
    public LuwCreateMQTCompositeChangeCommand( ) {
        super();
        // Set in the constructor, so every instance runs its contained commands separately.
        setExecutionSeparately (true);
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }

    public void accept (ChangeCommandVisitor visitor, Object data) {
        // A general visitor is cast and forwarded only when it is an LuwChangeCommandVisitor;
        // otherwise nothing is visited.
        if (visitor instanceof LuwChangeCommandVisitor) {
            this.accept ( (LuwChangeCommandVisitor)visitor, data);
        }
    }
    
    public void accept (LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit (this, data);
    }
    
    /**
     * Returns the key of the first contained command if it creates a table, otherwise null.
     */
    @Override
    public PKey pkey() {
       List cmds = getChangeCommands();
       // For example, [create table T, create index I] gives T's key, while [create index I], an
       // empty list or a null list gives null.
       if (cmds != null && cmds.size() >= 1) {
           ChangeCommand cmd = (ChangeCommand) cmds.get(0);
           if (cmd instanceof LuwCreateTableCommand) {
               return cmd.pkey();
           } else {
               return null;
           }
       } else {        
           return null;
       }    

    }
    
    @Override
    public Collection<PKey> pkeys() {
        // A null key yields null rather than an empty collection, so callers must check for null.
        if ( pkey() != null ) {
            Collection<PKey> result = new ArrayList<PKey>(1);
            result.add(pkey());
            return result;
        }
        return null;
    }
    
}

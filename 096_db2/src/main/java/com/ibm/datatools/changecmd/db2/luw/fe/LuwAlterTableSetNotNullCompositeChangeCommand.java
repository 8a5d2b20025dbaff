/*
 * Holds the commands that set NOT NULL on a column and marks them to run separately. Only LUW
 * visitors are accepted. When exactly two children exist and the first is a
 * LuwAlterColumnSetNotNullCommand, its key becomes the composite's key.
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
 * <p>
 * Composite command for ALTER TABLE table_name alter column set not null.
 * Its commands are executed separately.
 * </p>
 * 
 */
public class LuwAlterTableSetNotNullCompositeChangeCommand extends CompositeChangeCommand {

    public LuwAlterTableSetNotNullCompositeChangeCommand() {
        super();
        setExecutionSeparately(true);
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
       
    /**
     * A visitor of the general type is used only when it is also a LuwChangeCommandVisitor.
     * Otherwise the call does nothing.
     */
    public void accept(ChangeCommandVisitor visitor, Object data) {
        if (visitor instanceof LuwChangeCommandVisitor) {
            accept((LuwChangeCommandVisitor) visitor, data);
        }
    }

    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
    }
    
    public PKey pkey() {
        List cmds = getChangeCommands();
        // The size check comes before get(0), so an empty list never reaches the index access. A
        // count other than two returns null.
        if (cmds != null && cmds.size() == 2) {
            ChangeCommand cmd = (ChangeCommand) cmds.get(0);
            if (cmd instanceof LuwAlterColumnSetNotNullCommand) {
                return cmd.pkey();
            }            
        }
        return null;
    }

    /**
     * This returns null instead of an empty collection when no key is found, so callers must
     * null-check.
     */
    public Collection<PKey> pkeys() {
        if (pkey() != null) {
            Collection<PKey> result = new ArrayList<PKey>(1);
            result.add(pkey());
            return result;
        }
        return null;
    }
}

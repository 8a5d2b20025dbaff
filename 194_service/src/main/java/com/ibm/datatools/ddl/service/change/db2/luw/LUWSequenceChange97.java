/*
 * Extends the sequence change so that a comment command is added after the base commands, and
 * gives data type changes a different drop-create rule. A rename still forces drop-create, as in
 * the base class. A data type change also forces drop-create, and when the qualified name is
 * unchanged it sets flag 1024 before returning.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWSequenceChange97 extends LUWSequenceChange {

    public LUWSequenceChange97(SQLObject beforeObject, SQLObject afterObject) {
        super(beforeObject, afterObject);
    }

    @Override  
    public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
        // The comment command is appended after the base drop, create and alter commands, so it
        // comes last.
        List<ChangeCommand> commands = super.getChangeCommands(changeMap);
        if (needsCommentStatement()) {
            commands.add(new LuwCommentCommand(getAfterObject()));
        }
        return commands;
    }

    @Override  
    public boolean mustDropCreate() {
        // A rename returns before the data type check, so flag 1024 is never set for a renamed
        // sequence.
        if (isRename()) {
            return true;
        }
        if (isDataTypeChange()) {
        	// A data type change needs a drop-create; if the qualified name
        	// stays the same, flag that the drop-create needs a rename.
            if (SQLChangeCommand.getQualifiedName(afterSequence).equals(SQLChangeCommand.getQualifiedName(beforeSequence))) {
            	setFlags(1024);
            }
            return true;
        }
        return false;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor. Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }
}

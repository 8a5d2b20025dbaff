/*
 * Adds an in-place alter for index compression on top of the inherited drop/create rules.
 * mustAlter reports a difference in the compress value. getChangeCommands puts that alter first,
 * then appends the parent's drop, create, rename and comment commands.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterIndexCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWIndexChange97 extends LUWIndexChange95 {
    public LUWIndexChange97(SQLObject beforeObject, SQLObject afterObject) {
        super(beforeObject, afterObject);
    }
    
    @Override
    protected boolean mustAlter() {
        // Compression is the only difference this level treats as alterable in place.
        if (hasCompressionChanged())
            return true;
        return false;
    }

    // if the compression value has changed, then return true
    private boolean hasCompressionChanged() {
        // Any inequality of the compress values counts, and the before value is the receiver of
        // equals.
        return !beforeIndex.getCompress().equals(afterIndex.getCompress());
    }
    
    @Override
    public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
        List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
        // an alter is generated for a compression value change
        if (needsAlterStatement() && mustAlter()) {
            commands.add(new LuwAlterIndexCommand(this));
        }
        // Parent commands follow the alter, so an alter plus a comment change gives the order
        // alter, then comment.
        commands.addAll(super.getChangeCommands(changeMap));
        return commands;
    }
    
    /**
     * @return a copyright string
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
    }
}

/*
 * Plans the DDL for a difference in a row user-defined type, which is only ever dropped, created
 * or recreated here, never altered. A rename, or any difference in the ordered field list, forces
 * a drop-create. A schema change that drops without creating drops the type, and a schema
 * drop-create recreates it. getChangeCommands emits drop, create and comment commands in that
 * order from the resulting state.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateRowUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.luw.LUWRowDataType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.Field;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWRowUserDefinedTypeChange  extends LUWChange {
    /**
     * Cast straight from the constructor arguments rather than from getBeforeObject or
     * getAfterObject, and left protected so the 9.7 subclass can read them.
     */
    protected LUWRowDataType beforeType;
    protected LUWRowDataType afterType;

    public LUWRowUserDefinedTypeChange(final SQLObject beforeObject, final SQLObject afterObject) {
        super(beforeObject, afterObject);
        beforeType = (LUWRowDataType) beforeObject;
        afterType = (LUWRowDataType) afterObject;
    }

    public LUWRowUserDefinedTypeChange(final Change parentChange, final SQLObject beforeObject,
            final SQLObject afterObject) {
        super(parentChange, beforeObject, afterObject);
        beforeType = (LUWRowDataType) beforeObject;
        afterType = (LUWRowDataType) afterObject;
    }

    

    @Override
    protected boolean mustDrop(final Change causeChange) {
        if (causeChange instanceof LUWSchemaChange) {
            if (causeChange.isDropAndNotCreate()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean mustDropCreate() {
        // Only a type that keeps its name and has identical fields stays unrecreated; anything
        // else returns true.
        if (!isRename() && areFieldsMatched()) {
            return false;
        }

        return true;
    }
    
    /**
     * @return true if both types have the same field names and data types in the same order
     */
    protected boolean areFieldsMatched() {
        // Fields are compared by position, so (A INT, B CHAR) against (B CHAR, A INT) fails at
        // index 0 even though the same fields exist.
        List<Field> beforeFields = beforeType.getFields();
        List<Field> afterFields = afterType.getFields();

        // Check if the fields match
        if (beforeFields.size() != afterFields.size()) {
            return false;
        }
        for (int i = 0; i < beforeFields.size(); i++) {
            Field beforeField = beforeFields.get(i);
            Field afterField = afterFields.get(i);
            // Names use case-sensitive String.equals; data type equality is left to
            // Services.areDataTypesEqual.
            if ((!beforeField.getName().equals(afterField.getName())) || !Services.areDataTypesEqual(beforeField.getDataType(), afterField.getDataType()) ) {
                return false;
            }
        }

        return true;

    }

    @Override
    protected boolean mustDropCreate(final Change causeChange) {
        if (causeChange instanceof LUWSchemaChange) {
            if (causeChange.isDropCreate()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<ChangeCommand> getChangeCommands(final ChangeMap changeMap) {
        List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
        if (needsDropStatement()) {
            // Drop precedes create so a recreate removes the old type before defining the new one.
            commands.add(new LuwDropUserDefinedTypeCommand(this));
        }
        if (needsCreateStatement()) {
            commands.add(new LuwCreateRowUserDefinedTypeCommand(this));
        }
        if (needsCommentStatement()) {
            commands.add(new LuwCommentCommand(getAfterObject()));
        }
        return commands;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
}

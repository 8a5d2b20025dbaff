/*
 * Decides when a changed global variable must be dropped and created instead of altered. The
 * no-argument check looks at the variable's own differences between the before and after models.
 * The overload answers for a variable whose change is caused by another change.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWGlobalVariableChange97 extends LUWGlobalVariableChange {
    public LUWGlobalVariableChange97(SQLObject beforeObject, SQLObject afterObject) {
        super(beforeObject, afterObject);
    }

    public LUWGlobalVariableChange97(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
        super(parentChange, beforeObject, afterObject);
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.ddl.service.change.db2.luw.LUWGlobalVariableChange#mustDropCreate()
     */
    @Override
    protected boolean mustDropCreate() {
        // Any one of rename, data type, default value or constant-flag difference is enough, and
        // the checks short-circuit from left to right.
        if (isRename() || isDataTypeChanged() || isDefaultValueChanged() || isIsConstantChanged()) {
            // a destructive change; when the qualified name is unchanged, flag the drop/create risk
            if (SQLChangeCommand.getQualifiedName(afterVariable).equals(SQLChangeCommand.getQualifiedName(beforeVariable))) {
                // Flag 1024 is set only when both qualified names match, so a rename that changes
                // the qualified name returns true without it.
                setFlags(1024);
            }
            return true;
        }
        return false;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.ddl.service.change.db2.luw.LUWGlobalVariableChange#mustDropCreate(com.ibm.datatools.ddl.service.change
     *      .Change)
     */
    @Override
    protected boolean mustDropCreate(Change causeChange) {
        // a schema drop/create also drops and creates the variable
        if (causeChange instanceof LUWSchemaChange && causeChange.isDropCreate()) {
            // A null cause fails the instanceof test and falls to false, as does any schema change
            // that is not a drop/create.
            return true;
        }
        return false;
    }

}

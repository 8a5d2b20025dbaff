/*
 * Tags a recreate of a row user-defined type that keeps the same qualified name. Its drop-create
 * test matches the parent's. When the before and after qualified names are equal, it also calls
 * setFlags(1024) before reporting the drop-create.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Class to handle differences in DB2 LUW 9.7 Row User Defined Types.
 *
 */
public class LUWRowUserDefinedTypeChange97 extends LUWRowUserDefinedTypeChange {

    public LUWRowUserDefinedTypeChange97(final SQLObject beforeObject, final SQLObject afterObject) {
        super(beforeObject, afterObject);
    }

    public LUWRowUserDefinedTypeChange97(final Change parentChange, final SQLObject beforeObject,
            final SQLObject afterObject) {
        super(parentChange, beforeObject, afterObject);
    }
    
    @Override
    protected boolean mustDropCreate() {
        if (!isRename() && areFieldsMatched()) {
            return false;
        }
        // Same qualified name before and after: flag the re-create
        if (SQLChangeCommand.getQualifiedName((UserDefinedType)afterType)
                .equals(SQLChangeCommand.getQualifiedName((UserDefinedType)beforeType))) {
            // Reached only after a rename or a field mismatch; a rename to a different qualified
            // name skips the flag.
            setFlags(1024);
        }

        return true;
    }

    /**
     * Same rule as the parent: only a schema drop-create forces this type to be recreated.
     */
    @Override
    protected boolean mustDropCreate(final Change causeChange) {
        if (causeChange instanceof LUWSchemaChange) {
            if (causeChange.isDropCreate()) {
                return true;
            }
        }
        return false;
    }

}

/*
 * Adds one trigger to the inherited index drop/create decision: a difference in the
 * ignore-invalid-values setting.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWIndexChange95 extends LUWIndexChange {
    public LUWIndexChange95(SQLObject beforeObject, SQLObject afterObject) {
        super(beforeObject, afterObject);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.db2.luw.LUWIndexChange#mustDropCreate()
     */
    @Override
    protected boolean mustDropCreate() {
        if (super.mustDropCreate())
            return true;

        // Reached only when the base checks find nothing, e.g. true before and false after still
        // forces a drop and create.
        if (this.beforeIndex.isIgnoreInvalidValues() != this.afterIndex.isIgnoreInvalidValues())
            return true;

        return false;
    }
}

/*
 * Supplies the edit-specific transfer for dimensional paste. Each request creates a new
 * DimensionalEditTransfer and casts the target to SQLObject, so the target must be an SQLObject.
 */
package com.ibm.datatools.dimensional.ui.edit;

import com.ibm.datatools.dimensional.ui.dnd.DimensionalTransferFactory;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class DimensionalEditTransferFactory extends DimensionalTransferFactory
{
    @Override
    public ITransfer getTransfer(SQLObject[] sources, Object target, int operation)
    {
        return new DimensionalEditTransfer(sources, (SQLObject) target, operation);
    }    
}

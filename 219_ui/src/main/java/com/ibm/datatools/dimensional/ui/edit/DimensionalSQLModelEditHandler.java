/*
 * Routes paste handling for dimensional objects to the edit transfer and to the edit consistency
 * rules instead of those of its parent handler.
 */
package com.ibm.datatools.dimensional.ui.edit;

import com.ibm.datatools.dimensional.ui.dnd.DimensionalSQLModelHandler;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class DimensionalSQLModelEditHandler extends DimensionalSQLModelHandler
{
    @Override
    protected ITransfer getTransfer(SQLObject[] sources, Object target)throws Exception 
    {
        DimensionalEditTransferFactory factory = new DimensionalEditTransferFactory();
        // Passes this handler's operation field through, so the transfer knows whether to remove
        // the sources after copying them.
        return factory.getTransfer(sources, target, this.operation);
    }

    @Override
    protected boolean validateConsistency(Object source, Object target, boolean isCut) 
    {       
        // Delegates to the shared singleton, which among other checks rejects pasting an object
        // onto itself.
        return ValidateEditConsistency.INSTANCE.validateConsistency(source, target, isCut);
    }

}

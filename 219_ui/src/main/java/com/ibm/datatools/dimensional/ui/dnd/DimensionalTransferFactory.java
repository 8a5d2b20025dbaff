package com.ibm.datatools.dimensional.ui.dnd;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Dimensional transfer factory.
 * 
 *
 */
public class DimensionalTransferFactory extends TransferFactory {

    /**
     * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory#getTransfer(SQLObject[], java.lang.Object)
     * @param sqlObjects
     * @param targetParent
     * @return
     */
    public ITransfer getTransfer(SQLObject[] sqlObjects, Object targetParent, int operation) {
        // The target is cast to SQLObject, so other target types throw ClassCastException.
        return new DimensionalTransfer(sqlObjects, (SQLObject) targetParent, operation);
    }

    /**
     * Does nothing, no new models will be created for cut-paste of any dimensional objects.
     * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory#createDataModel(SQLObject[], java.lang.Object)
     * @param source
     * @param target
     * @return
     */
    protected SQLObject createDataModel(SQLObject[] source, Object target) {
        // do nothing.
        return null;
    }

    /**
     * Compliance is determined on a case-by-case basis in
     * {@link ValidateConsistency#canTargetAcceptSource(EObject, EObject)};
     * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory#isTargetCompliant(SQLObject, SQLObject)
     * @param source
     * @param target
     * @return
     */
    protected boolean isTargetCompliant(SQLObject source, SQLObject target) {
        // Always true; compliance is decided by canTargetAcceptSource during validation.
        return true;
    }

    /**
     * Creates an empty, unparented copy of the source object.
     * 
     * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory#getNewChild(SQLObject)
     * @param source
     * @return
     */
    protected SQLObject getNewChild(SQLObject source) {
        // Created from the logical model factory, so the source's EClass must belong to that
        // package. Only the name is copied.
        final SQLObject newChild = (SQLObject) LogicalDataModelFactory.eINSTANCE.create(source.eClass());
        newChild.setName(source.getName());
        return newChild;
    }

    /**
     * @see com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory#shouldCreateHierarchy(SQLObject, SQLObject)
     *  Returns an empty list.
     * @param source
     * @param target
     * @return
     */
    protected List shouldCreateHierarchy(SQLObject source, SQLObject target) throws Exception {
        // Delegates to the validator, which always returns an empty list.
        return ValidateConsistency.INSTANCE.shouldCreateHierarchy(source, target);
    }
}

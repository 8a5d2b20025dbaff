/*
 * Decides which changes to UML diagram elements backed by SQL objects are sent back to the SQL
 * model, and builds the command for each. matchesEmitCriteria admits column edits, operations
 * added to classes or interfaces, name sets on UML classes, and every removal. doEmit routes
 * column edits through handleColumnEditDelta and the rest straight to handleEditedDelta, but both
 * paths end in handleEditedDelta. That method builds a real command only for a name set and
 * returns the no-op command for everything else. updateCommand chooses the command by the kind of
 * SQL object behind the element.
 */
package com.ibm.datatools.viz.sqlmodel.internal.providers;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.commands.EmitColumnUpdateCommand;
import com.ibm.datatools.viz.sqlmodel.internal.commands.EmitNameUpdateCommand;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.commands.NoopCommand;
import com.ibm.xtools.mmi.core.commands.UnexecutableCommand;
import com.ibm.xtools.mmi.core.delta.ModelChangeDelta;
import com.ibm.xtools.mmi.core.services.sync.AbstractSourceSynchronizationProvider;
import com.ibm.xtools.mmi.core.services.sync.ISourceSynchronizationProvider;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

public class SQLCodeProvider extends AbstractSourceSynchronizationProvider
        implements ISourceSynchronizationProvider {

    /**
     * Any routed delta other than a name set returns the shared no-op command. This covers an
     * added owned attribute, a default value or data type set, an added operation and a removal.
     */
    private static ICommand handleEditedDelta(ModelChangeDelta delta) {
        NoopCommand instance = NoopCommand.getInstance();
        int type = delta.getType();
        EStructuralFeature feature = delta.getFeature();

        // Delta types: 1 = set, 3 = add, 4 = remove
        if (type == 1
                && feature == UMLPackage.eINSTANCE.getNamedElement_Name()) {
            return updateCommand(delta);
        }

        return (ICommand) instance;
    }

    /**
     * True only when the owner is an ITarget whose synchronizer is an ISQLObjectAdapter holding a
     * Column. Any break in that chain gives false.
     */
    private static boolean isColumn(ModelChangeDelta delta) {

        if (delta.getOwner() instanceof ITarget) {
            ITarget vizElement = (ITarget) delta.getOwner();
            if (vizElement.getTargetSynchronizer() instanceof ISQLObjectAdapter) {
                if (((ISQLObjectAdapter) vizElement.getTargetSynchronizer())
                        .getSQLObject() instanceof Column) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Requires the owner to be an ITarget whose synchronizer is an ISQLObjectAdapter; otherwise
     * the casts throw.
     */
    private static ICommand updateCommand(ModelChangeDelta delta) {
        Object instance = UnexecutableCommand.getInstance();

        ITarget vizElement = (ITarget) delta.getOwner();

        EObject psmElement = ((ISQLObjectAdapter) vizElement
                .getTargetSynchronizer()).getSQLObject();

        // If there is no SQL object behind the element, the no-op command is returned. A Table
        // gets a rename to the delta's new value, and a Column gets an update built from the owner
        // as a UML Property. Any other SQL object keeps the unexecutable command.
        if (psmElement != null) {
            if (psmElement instanceof Table) {
                instance = new EmitNameUpdateCommand(
                        (ENamedElement) psmElement, (String) delta.getValue());
            } else if (psmElement instanceof Column) {

                instance = new EmitColumnUpdateCommand((Column) psmElement,
                        (Property) vizElement);

            }
        } else {
            instance = NoopCommand.getInstance();
        }

        return (ICommand) instance;
    }

    protected ICommand doEmit(ModelChangeDelta delta) throws Exception {
        // A name set on a column owner takes the first branch and a name set on a class takes the
        // second. Both still reach handleEditedDelta and the same updateCommand.
        if (isColumnEditedDelta(delta)) {
            return handleColumnEditDelta(delta);
        } else {
            return handleEditedDelta(delta);
        }
    }

    protected static ICommand handleColumnEditDelta(ModelChangeDelta delta) {
        // The check is repeated here so that a direct call with a non-column delta gets the
        // unexecutable command.
        if (isColumnEditedDelta(delta)) {
            return handleEditedDelta(delta);
        } else {
            return UnexecutableCommand.getInstance();
        }
    }

    /**
     * A column edit is an owned attribute added (type 3), or a set (type 1) of the name, default
     * value or datatype. It counts only when the owner stands for a Column.
     */
    protected static boolean isColumnEditedDelta(ModelChangeDelta delta) {
        boolean retVal = false;

        // Check if we are a column edit
        int type = delta.getType();
        EStructuralFeature feature = delta.getFeature();

        // Handle edits
        if ((type == 3 && feature == UMLPackage.eINSTANCE
                .getStructuredClassifier_OwnedAttribute())
                || (type == 1
                        && (feature == UMLPackage.eINSTANCE.getNamedElement_Name()
                                || feature == UMLPackage.eINSTANCE.getProperty_DefaultValue()
                                       || feature == UMLPackage.eINSTANCE.getProperty_Datatype()))) {
            retVal |= isColumn(delta);
        }

        return retVal;
    }

    protected boolean matchesEmitCriteria(ModelChangeDelta delta) {

        if (isColumnEditedDelta(delta)) {
            return true;
        } else {

            boolean retVal = false;

            int type = delta.getType();
            EStructuralFeature feature = delta.getFeature();

            // An operation has been added to a class or an interface
            if (type == 3
                    && feature == UMLPackage.eINSTANCE.getClass_OwnedOperation()) {
                retVal = delta.getOwner() instanceof ITarget;
            } else if (type == 3
                    && feature == UMLPackage.eINSTANCE.getInterface_OwnedOperation()) {
                retVal = delta.getOwner() instanceof ITarget;
            } else if (type == 1
                    && feature == UMLPackage.eINSTANCE.getNamedElement_Name()) {
                // The owner's EClass must be exactly the UML Class, compared by identity, so
                // owners whose EClass is a subclass of Class do not match.
                EClass deltaClass = delta.getOwner().eClass();

                retVal = delta.getOwner() instanceof ITarget;
                // Owner must be a class
                retVal &= deltaClass == UMLPackage.eINSTANCE.getClass_();
            }

            // Accept matched deltas and any removal
            if (retVal || type == 4) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean isEditable(ModelChangeDelta delta) {
        // Assumes every delta owner is an ITarget. The delta is editable only when that owner's
        // synchronizer is an ISQLObjectAdapter.
        ITarget owner = (ITarget) delta.getOwner();
        return owner.getTargetSynchronizer() instanceof ISQLObjectAdapter;
    }
}

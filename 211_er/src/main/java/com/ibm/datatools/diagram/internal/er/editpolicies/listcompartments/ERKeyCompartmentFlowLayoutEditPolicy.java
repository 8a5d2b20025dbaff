/*
 * Reorders key entries by moving the column within its table's primary-key member list rather than
 * within the column's own container. The parent check and semantic resolution match the base
 * policy; when the column's container is not a BaseTable, the unexecutable command refuses the
 * move.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments;

import com.ibm.datatools.diagram.internal.er.commands.MoveChildCommand;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

public class ERKeyCompartmentFlowLayoutEditPolicy extends ERCompartmentFlowLayoutEditPolicy {
    
    protected Command createMoveChildCommand(EditPart child, EditPart after, boolean isBefore) {
        if (child != null && after != null && child.getParent() == after.getParent()) {
            EObject childElem = ViewUtil.resolveSemanticElement((View) child.getModel());
            EObject afterElem = ViewUtil.resolveSemanticElement((View) after.getModel());  
            EObject container = childElem.eContainer();
            if (container instanceof BaseTable) {
                // Returned directly, not wrapped in a compound; it places childElem next to
                // afterElem among the primary key's members.
                MoveChildCommand command = new MoveChildCommand(
                        "Move Child",
                        ((BaseTable) container).getPrimaryKey(),  // PK
                        SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members(), // PK member
                                childElem,
                                afterElem,
                                isBefore);
                return command;
            }
        }
        return UnexecutableCommand.INSTANCE;
    }
}

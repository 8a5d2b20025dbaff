/*
 * Diagram action that forwards a show-related-elements request to the handler that matches the
 * selected edit part: one handler for ER table and view parts, another for IE entity parts.
 */
package com.ibm.datatools.core.ui.ldm.internal.extensions.actions;

import com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERBaseTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERViewTableEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ShowRelatedElementsAction extends AbstractAction {

    @Override
    protected boolean isSupported(SQLObject selectedObject) {
        return true;
    }
    
    protected void updateAction(IAction action) {
    }

    public void run(IAction action) {
        // Takes the first element of the inherited selection; with an empty selection it is null,
        // every instanceof test fails and nothing runs.
        ERTableEditPart editPart = (ERTableEditPart)((IStructuredSelection) selection).getFirstElement();
        // The casts to Object keep the compiler from rejecting instanceof tests against types it
        // sees as unrelated to ERTableEditPart.
        if ((Object) editPart instanceof ERViewTableEditPart || (Object) editPart instanceof ERBaseTableEditPart) {
            new com.ibm.datatools.diagram.er.internal.ui.actions.ShowRelatedElementsAction(editPart).execute();
        } else if ((Object) editPart instanceof IEEntityEditPart) {
            new com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowRelatedElementsAction(editPart).execute();
        }
    }    

}

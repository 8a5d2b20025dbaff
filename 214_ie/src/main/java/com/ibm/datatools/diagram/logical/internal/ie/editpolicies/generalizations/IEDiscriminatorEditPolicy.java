/*
 * Supplies delete handling and refresh behavior for a discriminator item on the diagram. A delete
 * request becomes a semantic destroy request, and the host edit part itself resolves that into a
 * command. The host is refreshed whenever generalizations are added to or removed from a
 * generalization set.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.generalizations;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.diagram.ui.requests.GroupRequestViaKeyboard;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.notation.View;

public class IEDiscriminatorEditPolicy extends AbstractItemEditPolicy {

    public IEDiscriminatorEditPolicy() {
    }
    
    public void notifyChanged(Notification notification) {
        // Only changes to the membership of a generalization set's generalizations list trigger a
        // refresh; every other notification is ignored.
        if ((notification.getEventType() == Notification.REMOVE || notification.getEventType() == Notification.ADD)) {
            if (notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getGeneralizationSet_Generalizations()) {
                View view = (View) getHost().getModel();
                // A view whose semantic element cannot be resolved is left unrefreshed.
                if (ViewUtil.resolveSemanticElement(view) != null) {
                    host().refresh();
                }
            }
        }
    }
    
    /**
     * Returns a command to handle the given request; delete requests are
     * handled by {@link #getDeleteCommand(GroupRequest)}
     * 
     * @param request
     *            the request
     * @return the request command
     */
    public Command getCommand(Request request) {
        // For a delete request, the cast assumes the request is a GroupRequest.
        if (RequestConstants.REQ_DELETE.equals(request.getType()))
            return getDeleteCommand((GroupRequest) request);
        return super.getCommand(request);
    }

    /**
     * Returns a command to delete the host's semantic element
     * 
     * @param deleteRequest
     *            the request
     * @return the delete command
     */
    public Command getDeleteCommand(GroupRequest deleteRequest) {
        TransactionalEditingDomain editingDomain = ((IGraphicalEditPart) getHost()).getEditingDomain();

        boolean confirm = false;
        // Only a keyboard delete request carries the show-information flag; any other request asks
        // for no confirmation.
        if (deleteRequest instanceof GroupRequestViaKeyboard) {
            confirm = ((GroupRequestViaKeyboard) deleteRequest).isShowInformationDialog();
        }
        // The destroy request is wrapped together with the original extended data so it can be
        // sent to the host like any other request.
        EditCommandRequestWrapper editCommandRequest = new EditCommandRequestWrapper(new DestroyElementRequest(
                editingDomain, confirm), deleteRequest.getExtendedData());

        Command semanticCmd = getHost().getCommand(editCommandRequest);
        // Returns null, meaning no delete, when the host gives no command or one that cannot run;
        // otherwise the command is returned inside a compound command.
        if (semanticCmd != null && semanticCmd.canExecute()) {
            CompoundCommand cc = new CompoundCommand();
            cc.add(semanticCmd);
            return cc;
        }
        return null;
    }
}

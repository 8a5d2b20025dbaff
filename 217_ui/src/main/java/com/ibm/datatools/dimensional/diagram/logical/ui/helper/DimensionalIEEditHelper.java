/*
 * Routes requests to create, duplicate and destroy elements on the dimensional IE diagram to
 * commands specific to dimensional models, and sends everything else to the inherited
 * DataToolsEditHelper behaviour. Create requests are matched against the DimensionalIEType
 * constants, and each match gets a command built on the request's container. Duplicate requests
 * become a hierarchy duplicate-move only when every element is a Hierarchy and the request carries
 * the DUPLICATE_MOVE flag. Every destroy request is wrapped in one composite transactional command
 * on the plug-in's shared editing domain.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.helper;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.er.commands.CreateDestroyCommand;
import com.ibm.datatools.diagram.logical.internal.ie.providers.providers.DataToolsEditHelper;
import com.ibm.datatools.dimensional.diagram.commands.CreateBridgeEntityCommand;
import com.ibm.datatools.dimensional.diagram.commands.CreateDimensionEntityCommand;
import com.ibm.datatools.dimensional.diagram.commands.CreateFactsEntityCommand;
import com.ibm.datatools.dimensional.diagram.commands.CreateHierarchyCommand;
import com.ibm.datatools.dimensional.diagram.commands.CreateOutriggerEntityCommand;
import com.ibm.datatools.dimensional.diagram.commands.DuplicateMoveHierarchyCommand;
import com.ibm.datatools.dimensional.diagram.logical.ui.utils.DimensionalIEType;
import com.ibm.db.models.dimensional.Hierarchy;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;

public class DimensionalIEEditHelper extends DataToolsEditHelper {

    /**
     * The editing domain is read from DataToolsPlugin once, when the class loads, and every
     * destroy command built here runs in it.
     */
    private static final TransactionalEditingDomain DOMAIN = DataToolsPlugin.getDefault().getEditingDomain();
    
    /**
     * Types are compared by reference, so only the exact DimensionalIEType singletons are
     * intercepted; any other type, null included, goes to the superclass. The container is passed
     * to the create command without a check.
     */
    protected ICommand getCreateCommand(CreateElementRequest req) {
            IElementType type = req.getElementType();
            EObject context = req.getContainer();
            if(DimensionalIEType.FACTS_TYPE == type) {
                return new CreateFactsEntityCommand(context);
            }
            if(DimensionalIEType.DIMENSION_TYPE == type) {
                return new CreateDimensionEntityCommand(context);
            }
            if(DimensionalIEType.OUTRIGGER_TYPE == type) {
                return new CreateOutriggerEntityCommand(context);
            }
            if(DimensionalIEType.BRIDGE_TYPE == type) {
                return new CreateBridgeEntityCommand(context);
            }
            if(DimensionalIEType.HIERARCHY == type) {
                return new CreateHierarchyCommand(context);
            }
        return super.getCreateCommand(req);
    }
    
    /**
     * @see org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper#getDuplicateCommand(org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest)
     */
    protected ICommand getDuplicateCommand(DuplicateElementsRequest req) {
        // An empty selection yields UnexecutableCommand, which disables the duplicate instead of
        // delegating it to the superclass.
        List elements = req.getElementsToBeDuplicated();
        
        if (elements.isEmpty()) {
            return UnexecutableCommand.INSTANCE;
        }
        
        // Starts true and is cleared by the first element that is not a Hierarchy; for example
        // [Hierarchy, Hierarchy] stays true, while [Hierarchy, Entity] turns false at the second
        // element. Each element is cast to EObject, so the list must hold only EObjects.
        boolean isHierarchy = true;
        Iterator iter = elements.iterator();
        
        while (iter.hasNext()) {
            EObject element = (EObject)iter.next();
            
            if (!(element instanceof Hierarchy)) {
                isHierarchy = false;
                break;
            }
        }
        
        // The comparison is case-sensitive and tolerates null, so a missing parameter or the value
        // "true" falls back to the standard duplicate. The target container comes from the
        // TARGET_CONTAINER parameter and is cast to EObject; the request's duplicated-elements map
        // is handed over together with the elements.
        if (isHierarchy && "TRUE".equals(req.getParameter("DUPLICATE_MOVE"))) {
            return new DuplicateMoveHierarchyCommand(req.getLabel(),
                    req.getElementsToBeDuplicated(), req.getAllDuplicatedElementsMap(),
                    (EObject)req.getParameter("TARGET_CONTAINER"));
        }
        
        return super.getDuplicateCommand(req);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper#getDestroyElementCommand(org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest)
     */
    protected ICommand getDestroyElementCommand(DestroyElementRequest req) {
        // A composite is returned in every case: a Hierarchy is destroyed through
        // CreateDestroyCommand, and any other element is destroyed through the inherited destroy
        // command wrapped inside the composite.
        CompositeTransactionalCommand command =
                    new CompositeTransactionalCommand(DOMAIN, req.getLabel());
        
        if (req.getElementToDestroy() instanceof Hierarchy) {
            command.compose(new CreateDestroyCommand(req.getElementToDestroy()));
        } else {
            command.compose(super.getDestroyElementCommand(req));
        }
        
        return command;
    }
}

/*
 * Adds a hierarchy to a dimension shown as an entity shape. isSupported admits entity edit parts
 * whose Entity adapts to Dimension. getCommand composes one command that creates the hierarchy on
 * the first selected part's semantic element and then refreshes that part's hierarchy list
 * compartments. init sets the label, tooltip, id and icon after the superclass initialisation.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.actions;

import com.ibm.datatools.diagram.internal.core.actions.AbstractDiagramAction;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.dimensional.diagram.commands.CreateHierarchyCommand;
import com.ibm.datatools.dimensional.diagram.logical.ui.editparts.compartments.HierarchyIEListCompartmentEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.utils.DimensionalIEType;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.logical.Entity;

import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.commands.RefreshEditPartCommand;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.ui.IWorkbenchPage;

public class AddHierarchyAction extends AbstractDiagramAction {

    private static final String STR_KEY = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_HIERARCHY;
    
    public AddHierarchyAction(IWorkbenchPage workbenchPage) {
        super(workbenchPage);
    }

    @Override
    public void init() {
        super.init();
        setText(STR_KEY);
        setId("com.ibm.datatools.dimensional.diagram.addHierarchy");
        setToolTipText(STR_KEY);
        setImageDescriptor(DimensionalIconsUtils.getHierarchyImageDescriptor());
    }

    /**
     * Only the first selected object is used, so the selection must hold at least one element. If
     * that element is not an IEEntityEditPart, the result is null.
     */
    protected Command getCommand() {
        List parts = getSelectedObjects();
        if(parts.get(0) instanceof IEEntityEditPart) {
            IEEntityEditPart ieEP = (IEEntityEditPart)parts.get(0);            
            CompositeCommand cmd= new CompositeCommand("");
            // The hierarchy is created on the semantic model element behind the edit part, not on
            // its view.
            cmd.compose(new CreateHierarchyCommand(((IGraphicalEditPart) parts.get(0)).resolveSemanticElement()));

            // Refresh steps are composed after the create step so each hierarchy list compartment
            // of the entity redraws once the hierarchy exists. CommandProxy adapts each GEF
            // refresh command to the GMF composite.
            for(Object obj : ieEP.getChildren())
                if(obj instanceof HierarchyIEListCompartmentEditPart)
                    cmd.compose(new CommandProxy(new RefreshEditPartCommand((HierarchyIEListCompartmentEditPart)obj, true)));
            
            // ICommandProxy wraps the GMF composite back into a GEF Command for the caller.
            return new ICommandProxy(cmd);
        }
        return null;
    }

    protected boolean isSelectionListener() {
        return true;
    }

    protected Request createTargetRequest() {
        // Asks for both a view and a semantic element of the hierarchy type, with the preference
        // hint keyed ER_DIAGRAM_PREFERENCES.
        return new CreateViewAndElementRequest(DimensionalIEType.HIERARCHY, new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
    }

    /**
     * True only for an entity edit part whose semantic element is an Entity that the platform
     * adapter manager adapts to Dimension. A plain entity with no such adapter is rejected.
     */
    protected boolean isSupported(IGraphicalEditPart part) {
        if (part instanceof IEEntityEditPart) {
            IEEntityEditPart entityEP = (IEEntityEditPart)part;
            EObject eObj = entityEP.resolveSemanticElement();
            if(eObj instanceof Entity && Platform.getAdapterManager().getAdapter(eObj, Dimension.class) != null) {
                return true;
            }
        }
        return false;
    }   
    
}

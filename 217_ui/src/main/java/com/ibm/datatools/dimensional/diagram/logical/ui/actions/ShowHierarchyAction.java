/*
 * Shows or hides the hierarchy compartment of entity shapes. That compartment is named by the
 * semantic hint IE.Hierarchy.Compartment given to GMF's IndividualCompartmentAction. The
 * constructor also sets the label, id, tooltip and icon.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.actions;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.db.models.dimensional.Dimension;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.actions.IndividualCompartmentAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;

public class ShowHierarchyAction extends IndividualCompartmentAction {

    private static final String STR_KEY = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_HIERARCHY;
    
    public ShowHierarchyAction(IWorkbenchPage workbenchPage) {
        super(workbenchPage, "IE.Hierarchy.Compartment");
        setText(STR_KEY);
        setId("com.ibm.datatools.dimensional.diagram.showHierarchy");
        setToolTipText(STR_KEY);
        setImageDescriptor(DimensionalIconsUtils.getHierarchyImageDescriptor());
    }

    /**
     * If the first selected object is an entity edit part with a semantic element, enablement
     * depends only on whether that element adapts to Dimension, and the superclass is not
     * consulted. Any other selection, or an entity with no semantic element, falls back to
     * super.isEnabled().
     */
    @Override
    public boolean isEnabled() {
        IStructuredSelection sel = getStructuredSelection();
        Object obj = sel.getFirstElement();
        if(obj!=null && obj instanceof IEEntityEditPart) {
            EObject eObj = ((IEEntityEditPart) obj).resolveSemanticElement();
            if(eObj!=null) {
                return (Platform.getAdapterManager().getAdapter(eObj, Dimension.class)!=null);
            }
        } 
        return super.isEnabled();
    }
}

/*
 * Supplies the root and diagram edit parts for data diagrams, accepting only operations whose view
 * is a DataDiagram, or a subtype, whose kind value is 1. The provides method is the gate; once it
 * accepts, createRootEditPart picks a root by user preference and getDiagramEditPartClass picks
 * the diagram edit part by notation name.
 */
package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramRootEditPart;

import org.eclipse.gef.RootEditPart;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.editpart.EditPartOperation;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * RootDiagramProviderEditPart provides the root and diagram edit parts
 * for ER data diagrams.
 * 
 */
public class RootDiagramProviderEditPart extends AbstractEditPartProvider {
    
    static {
        // Runs once when the class is initialized; the created instance is not stored.
        new VisibilityProvider();
    }

    protected boolean isSupported(View view) {
		// Casts without a check; provides calls it only after confirming that the view's EClass is
		// DataDiagram or a subtype, so the cast holds on that path.
		if(((DataDiagram)view).getKind().getValue()==1){
			return true;
		}
		else{
		    return false;
		}
    }

    public boolean provides(IOperation operation) {
        if(operation instanceof EditPartOperation) {
            EditPartOperation op = (EditPartOperation) operation;
            
            if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(op.getView().eClass()) 
				&& isSupported(op.getView())) {
            	return true;
            }
            else {
                return false;
            }
        }
        						
        return false;
    }
    
    public RootEditPart createRootEditPart(Diagram diagram) {
        
        // When the preference is true, the motion-layout root is built with its flag set;
        // otherwise the rendered root is used. Both roots take the diagram's measurement unit.
        final boolean motionLayout = DMPlugin.getDefault().getPreferenceStore().getBoolean("diagramMotionLayout");
        if(motionLayout) {
            return new ERDiagramRootEditPart(diagram.getMeasurementUnit(), true);
        }
        
        return new RenderedDiagramRootEditPart(diagram.getMeasurementUnit());
    }

    protected Class getDiagramEditPartClass(View view) {
        // The view type is compared with the two notation names; any other type string yields
        // null.
        if(DataDiagramNotation.IDEF1X_LITERAL.getName().equals(view.getType()) || DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName().equals(view.getType())) {
            return ERDiagramEditPart.class;
        }
        return null;
    }
}

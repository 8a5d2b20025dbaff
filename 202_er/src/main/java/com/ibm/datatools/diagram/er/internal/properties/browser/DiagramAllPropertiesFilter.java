package com.ibm.datatools.diagram.er.internal.properties.browser;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.diagram.ERDiagramNoteEditPart;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.viewers.IFilter;

/**
 * Property-sheet filter: a selection is accepted exactly when getObject returns a non-null result.
 */
public class DiagramAllPropertiesFilter implements IFilter
{
    public boolean select(Object toTest)
    {
        return getObject(toTest) != null;
    }

    /**
     * Returns selected object if this is processed by current filter, otherwise returns null
     * @param input - select object
     * @return selected object if this object is processed by current filter, otherwise null
     */
    public Object getObject(Object input)
    {
    	// Tested before the DiagramEditPart branch, so an input of both types is judged by
    	// notation and kind rather than by annotation.
    	if (input instanceof ERDiagramEditPart)
    	{
    		// Requires the notation view's diagram to be a DataDiagram, because the cast does not
    		// check it.
    		return this.isDiagramSupported((DataDiagram)((ERDiagramEditPart)input).getNotationView().getDiagram()) ? input : null;
    	}
    	else if (input instanceof DiagramEditPart)
    		return this.isDiagramSupported((DiagramEditPart)input);
    	else if (input instanceof DataDiagram)
    	{
    		return this.isDiagramSupported((DataDiagram)input) ? input : null; 
    	}
    	else if (input instanceof ERDiagramNoteEditPart)
    		return this.isDiagramSupported((DataDiagram)((ERDiagramNoteEditPart)input).getNotationView().getDiagram()) ? input : null;
    	else if (input instanceof IDiagram && ((IDiagram)input).getDiagram() instanceof DataDiagram)
    	{
    		// Only taken when the wrapped diagram is a DataDiagram; other IDiagram inputs fall
    		// through to the Object overload.
    		return this.isDiagramSupported((DataDiagram)((IDiagram)input).getDiagram()) ? input : null;    		
    	}
        else
            return this.isDiagramSupported(input);
    }
    
    /**
     * Returns supported notation
     * @return supported notation
     */
    protected DataDiagramNotation getSupportedNotation()
    {
        return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
    }
    
    /**
     * Returns supported diagram type(Physical diagram supported in this model)
     * @return supported diagram type
     */
    protected DataDiagramKind getSupportedKind()
    {
        return DataDiagramKind.PHYSICAL_LITERAL; 
    }
    
    /**
     * Accepts schema, storage and overview nodes that hold a diagram, regardless of notation or
     * kind. A null diagram is rejected.
     */
    protected Object isDiagramSupported(Object input)
    {
        if ((input instanceof ISchemaDiagram ||
                input instanceof IStorageDiagram ||
                input instanceof IOverviewDiagramNode) && 
                ((IDiagram)input).getDiagram() != null)
            return input;
        return null;    
    }
    
    /**
     * The decision is left entirely to the annotation check in DiagramAnnotationUtil.
     */
    protected Object isDiagramSupported(DiagramEditPart diagram)
    { return DiagramAnnotationUtil.isUMLDataDiagram(diagram)? diagram : null;
    }
    
    /**
     * Checks whether the diagram has the supported notation and kind
     * @param diagram
     * @return true if the diagram is supported, otherwise false
     */
    private boolean isDiagramSupported(DataDiagram diagram)
    {
        // Notation and kind must both match. Subclasses change what is accepted by overriding the
        // two protected getters; the defaults are IE crow's foot and physical.
        if(diagram.getNotation() == this.getSupportedNotation() && diagram.getKind() == this.getSupportedKind())
            return true;
        return false;
    }
}

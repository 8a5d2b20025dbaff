/*
 * Note attachment connection for ER diagrams: each visuals refresh also reapplies line width, line
 * type and both arrowheads, ER connection and endpoint policies are installed over the defaults,
 * and highlighting thickens the line.
 */
package com.ibm.datatools.diagram.internal.er.editparts.diagram;

import com.ibm.datatools.diagram.internal.er.editpolicies.relationships.ERNoteAttachmentSelectionEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.relationships.ERNullElementConnectionEditPolicy;

import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.internal.editparts.NoteAttachmentEditPart;
import org.eclipse.gmf.runtime.notation.View;

public class ERDiagramNoteAttachmentEditPart extends NoteAttachmentEditPart{
    
	public ERDiagramNoteAttachmentEditPart(View model) {

		super(model);

	}
	
    protected void refreshVisuals() {

        super.refreshVisuals();
        
        refreshLineWidth();
        refreshLineType();
        refreshArrowSource();
        refreshArrowTarget();
    }
    
    protected void createDefaultEditPolicies() {

    	super.createDefaultEditPolicies();    	

        // Installed after super so that these policies replace any that super registered under the
        // same role keys.
        installEditPolicy(
            "ConnectionEditPolicy", new ERNullElementConnectionEditPolicy()); //$NON-NLS-1$
 
        // install the Connection Endpoint Policy
        installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE,
            new ERNoteAttachmentSelectionEditPolicy());        
    }
	
	public void highLightRelationship() {
		// Highlighting widens the line by two, so a width of 1 is drawn as 3.
		int newWidth = getLineWidth() + 2;
    	setLineWidth(newWidth);		
	}
	
	public void unHighLightRelationship() {
		int newWidth = getLineWidth();
    	setLineWidth(newWidth);		
	}
}

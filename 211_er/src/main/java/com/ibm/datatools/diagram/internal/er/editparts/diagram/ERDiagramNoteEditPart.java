/*
 * A GMF note edit part for the ER diagram that draws a DiagramNoteFigure, picks its primary child
 * by semantic hint, and adds one edit policy to the inherited defaults.
 */
package com.ibm.datatools.diagram.internal.er.editparts.diagram;

import com.ibm.datatools.diagram.internal.er.draw2d.DiagramNoteFigure;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERDiagramNoteEditPolicy;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.NoteEditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

public class ERDiagramNoteEditPart extends NoteEditPart
{
    /**
     * Create an instance of ERDiagramNoteEditPart
     * @param view
     *            a view
     */
    public ERDiagramNoteEditPart(View view)
    {
        super(view);
    }
    /* 
     * @see org.eclipse.gmf.runtime.diagram.ui.editparts.NoteEditPart#getPrimaryChildEditPart()
     */
    public EditPart getPrimaryChildEditPart()
    {
        // Returns the child edit part whose view carries this semantic hint.
        return getChildBySemanticHint("ie.diagram.name");
    }

    protected NodeFigure createNodeFigure()
    {
        NodeFigure figure = new DiagramNoteFigure();
        return figure;
    }
    /**
     * Install the note edit policy in addition to the default ones.
     */
    protected void createDefaultEditPolicies()
    {
        super.createDefaultEditPolicies();
        // Installed after the super call so the defaults exist first; GEF replaces any policy
        // already registered under the same role.
        installEditPolicy("updateItemEditing", new ERDiagramNoteEditPolicy());
    }    
}

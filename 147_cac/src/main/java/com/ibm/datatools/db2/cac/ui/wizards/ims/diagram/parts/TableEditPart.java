/*
 * Acts as the edit part for one table: it draws a TableFigure labelled with the name given at
 * construction and shows selection through TableSelectionEditPolicy. The table's children become
 * child edit parts. After a name change, its figure's client-area location and preferred size are
 * passed to the parent as a layout constraint.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts;

import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.figures.TableFigure;
import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.polocies.TableSelectionEditPolicy;

import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;

public class TableEditPart 
    extends HierarchyEditPart
    implements PropertyChangeListener, NodeEditPart {
        
    /**
     * Set once by the constructor; createFigure uses it, so a later model rename does not change
     * the label.
     */
    private String name = "";
    
    public TableEditPart(String name) {
        this.name = name;
    }
    
    /**
     * Offset handed to both the top and bottom anchors.
     */
    int getAnchorOffset() {
        return -1;
    }
    
    protected void createEditPolicies() {
        // Only the selection feedback role is installed, so selection is shown through
        // TableFigure.setSelected.
        installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, new TableSelectionEditPolicy());
    }

    protected IFigure createFigure() {
        IFigure f = new TableFigure(name);
        return f;
    }    
    
    /**
     * Child edit parts come straight from the Table model's children list.
     */
    protected List getModelChildren() {
        return getTable().getChildren();
    }


    protected void refreshVisuals() {
        // The parent must be a GraphicalEditPart or this cast throws.
        Rectangle bounds = new Rectangle(getFigure().getClientArea().getLocation(), getFigure().getPreferredSize());
        ((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), bounds);
    }
    public String getName() {
        return name;
    }
}

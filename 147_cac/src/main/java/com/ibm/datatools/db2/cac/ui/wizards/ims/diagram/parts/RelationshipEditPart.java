/*
 * Draws a relationship as a polyline connection with an arrowhead at its target end, 3 pixels wide
 * when flagged selected and 1 otherwise.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;

class RelationshipEditPart extends AbstractConnectionEditPart {
    /**
     * Read only when the figure is created, in createFigure.
     */
    private boolean selected = false;
    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    protected void createEditPolicies() {
    }
    
    protected IFigure createFigure() {
        // Relies on the GEF default connection figure being a PolylineConnection.
        PolylineConnection connection = (PolylineConnection) super.createFigure(); 
        if (selected) {
            connection.setLineWidth(3);
        } else {
            connection.setLineWidth(1);
        }
        // The decoration sits at the target end, so the arrow points at the child table.
        connection.setTargetDecoration(new PolygonDecoration());
        return connection;
    }
}

/*
 * Builds the diagram's printable layers as a freeform pane holding primary, connection and
 * decoration layers, and can swap the order of the primary and connection layers. The current
 * order is tracked in isConnectionOnTop, and displayConnectionOnTop moves one layer while the
 * pane's realized flag is temporarily cleared.
 */
package com.ibm.datatools.diagram.internal.er.editparts;

import com.ibm.datatools.diagram.internal.er.draw2d.feedback.ERConnectionLayerEx;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayeredPane;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemsAwareFreeFormLayer;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.notation.MeasurementUnit;

public class ERDiagramRootEditPart extends RenderedDiagramRootEditPart {

    public ERDiagramRootEditPart() {
    }

    public ERDiagramRootEditPart(MeasurementUnit mu) {
        this(mu, false);
    }

    /**
     * Starts true, matching createPrintableLayers, which adds the connection layer after the
     * primary layer so it paints on top.
     */
    private boolean isConnectionOnTop = true;
    public ERDiagramRootEditPart(MeasurementUnit mu, boolean isConnectionOnTop) {
        super(mu);
        displayConnectionOnTop(isConnectionOnTop);
    }

    
    private class ERFreeformLayeredPane extends FreeformLayeredPane {
        
        /**
         * Same bit draw2d uses internally to mark a figure as realized.
         */
        static final int FLAG_REALIZED = 0x80000000; // realized flag of draw2d Figure
        
        public void setRealizedFlag(boolean value) {
            super.setFlag(FLAG_REALIZED, value);
        }
        
        public boolean getRealizedFlag() {
            return super.getFlag(FLAG_REALIZED);
        }
        
    }

    protected LayeredPane createPrintableLayers() {

        // use an ERFreeformLayeredPane so that the realized flag of the figure can be accessed
        FreeformLayeredPane layeredPane = new ERFreeformLayeredPane(){
        };

        layeredPane.add(new BorderItemsAwareFreeFormLayer(), LayerConstants.PRIMARY_LAYER);
        layeredPane.add(new ERConnectionLayerEx(), LayerConstants.CONNECTION_LAYER);
        layeredPane.add(new FreeformLayer(), "Decoration Printable Layer");

        return layeredPane;
    }

    public synchronized void displayConnectionOnTop(boolean isConnectionOnTop) {

        // No-op when the requested order is already in place.
        if (this.isConnectionOnTop == isConnectionOnTop)
            return;
        String aboveLayer = null;
        String belowLayer = null;
        if(isConnectionOnTop) {
            aboveLayer = LayerConstants.CONNECTION_LAYER;
            belowLayer = LayerConstants.PRIMARY_LAYER;
        } else {
            aboveLayer = LayerConstants.PRIMARY_LAYER;
            belowLayer = LayerConstants.CONNECTION_LAYER;
        }

        ERFreeformLayeredPane pane = (ERFreeformLayeredPane) getPrintableLayers();

        pane.getLayer(aboveLayer);
        Layer bLayer = pane.getLayer(belowLayer);

        // the layer is moved while the pane is marked as not realized
        boolean oldValue = pane.getRealizedFlag();
        // draw2d's add and remove send addNotify or removeNotify to the child only while the
        // parent is realized, so the moved layer changes position without being unrealized.
        pane.setRealizedFlag(false);

        pane.removeLayer(belowLayer);
        // The below layer is re-inserted just before the above layer. For example, with
        // connections on top, the primary layer is placed before the connection layer and so is
        // painted under it.
        pane.addLayerBefore(bLayer, belowLayer, aboveLayer);
        pane.setRealizedFlag(oldValue);

        this.isConnectionOnTop = isConnectionOnTop;
    }
}

/*
 * Serves as the top-level edit part for a HierarchyDiagram model: it reuses TableEditPart but
 * draws a plain container figure. That figure is laid out by TreeLayout, which places the tables
 * starting from the root table part held here. While active, the part listens to the diagram model
 * and rebuilds its children when one is added or removed.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.parts;

import com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.model.HierarchyElement;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;

public class DiagramEditPart extends TableEditPart implements PropertyChangeListener {
	/**
	 * Root of the drawn tree; while it is null, TreeLayout.layout positions nothing.
	 */
	private TableEditPart rootTableEditPart;
	
	public DiagramEditPart(String name) {
		super(name);
	}

	public TableEditPart getRootTableEditPart() {
		return rootTableEditPart;
	}
	public void setRootTableEditPart(TableEditPart rootTableEditPart) {
		this.rootTableEditPart = rootTableEditPart;
	}


	public void activate() {
		// The isActive guard keeps the listener from being registered twice when activate is
		// called again.
		if (!isActive()) {
			super.activate();
			((HierarchyElement) getModel()).addPropertyChangeListener(this);
		}
	}

	/**
	 * Left empty so the diagram gets no selection policy; TableEditPart would otherwise install
	 * TableSelectionEditPolicy.
	 */
	protected void createEditPolicies() {
	}

	protected IFigure createFigure() {
		 Figure f = new Figure() {
			 // Stores the new size directly and moves the figure and its contents with
			 // primTranslate only when the location changes. For example, going from (10,10) to
			 // (30,10) gives dx=20 and dy=0; the figure is erased before the change and repainted
			 // afterwards.
			 public void setBounds(Rectangle rect) {
				 int x = bounds.x;
				 int y = bounds.y;
				 boolean resize = (rect.width != bounds.width) || (rect.height != bounds.height); 
				 boolean translate = (rect.x != x) || (rect.y != y);
				 if (isVisible() && (resize || translate)) {
					 erase();
				 }
				 if (translate) {
					 int dx = rect.x - x;
					 int dy = rect.y - y;
					 primTranslate(dx, dy);
				 }
			 	 bounds.width = rect.width;
			 	 bounds.height = rect.height;
			 	 if (resize || translate) { 
			 		 fireMoved(); 
			 		 repaint();
			 	 }
			 }
		 };
		 // The layout is given this part so it can read the root table part on each pass.
		 f.setLayoutManager(new TreeLayout(this));
		return f;
	}

	public void deactivate() {
		if (isActive()) {
			super.deactivate();
			((HierarchyElement) getModel()).removePropertyChangeListener(this);
		}
	}

	public void propertyChange(PropertyChangeEvent evt) {
		String prop = evt.getPropertyName();
		// Only these two event names rebuild the children; all other properties are ignored here.
		if ("HierarchyDiagram.ChildAdded".equals(prop) || "HierarchyDiagram.ChildRemoved".equals(prop)) {
			refreshChildren();
		}
	}

	/**
	 * Left empty so the diagram never sets a layout constraint on a parent, as
	 * TableEditPart.refreshVisuals does.
	 */
	public void refreshVisuals() {
	}
}

package com.ibm.datatools.diagram.internal.er.draw2d;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

/**
 * The shape of a table on an ER diagram: the name on top (the text pane) and the list
 * compartments below it (the resizable pane). The table of an identifying relationship's child
 * (a table whose identity depends on its parent) is drawn with rounded corners.
 */
public class TableNodeFigure extends NodeFigure {

	/** How round the corners of an identifier-dependent table are. */
	private static final int CORNER = 16;

	private final IFigure textPane;

	private final IFigure resizablePane;

	private boolean identifying;

	public TableNodeFigure() {
		textPane = pane();
		resizablePane = pane();
		add(textPane);
		add(resizablePane);
	}

	/**
	 * The figure of the edit part's table; it starts rounded when one of the table's foreign keys is
	 * an identifying relationship.
	 */
	public TableNodeFigure(IGraphicalEditPart editPart) {
		this();
		EObject element = editPart.resolveSemanticElement();
		if (element instanceof BaseTable) {
			identifying = hasIdentifyingForeignKey((BaseTable) element);
		}
	}

	private static IFigure pane() {
		Figure pane = new Figure();
		ToolbarLayout layout = new ToolbarLayout();
		layout.setStretchMinorAxis(true);
		pane.setLayoutManager(layout);
		return pane;
	}

	/** Whether one of the table's foreign keys is an identifying relationship. */
	public static boolean hasIdentifyingForeignKey(BaseTable table) {
		for (Iterator it = table.getForeignKeys().iterator(); it.hasNext();) {
			EAnnotation annotation = ((ForeignKey) it.next()).getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
			if (annotation != null && Boolean.valueOf((String) annotation.getDetails().get(
					RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP)).booleanValue()) {
				return true;
			}
		}
		return false;
	}

	/** The pane that holds the table's name. */
	public IFigure getTextPane() {
		return textPane;
	}

	/** The pane that holds the table's list compartments (keys, columns, indexes, triggers). */
	public IFigure getResizablePane() {
		return resizablePane;
	}

	/** Whether the table is drawn as the child of an identifying relationship (rounded). */
	public boolean isIdentifying() {
		return identifying;
	}

	public void setIdentifying(boolean identifying) {
		this.identifying = identifying;
	}

	protected void paintFigure(Graphics graphics) {
		Rectangle r = getBounds().getCopy();
		int half = getLineWidth() / 2;
		r.x += half;
		r.y += half;
		r.width -= Math.max(1, getLineWidth());
		r.height -= Math.max(1, getLineWidth());
		graphics.setLineWidth(getLineWidth());
		graphics.setLineStyle(getLineStyle());
		if (identifying) {
			if (isOpaque()) {
				graphics.fillRoundRectangle(r, CORNER, CORNER);
			}
			graphics.drawRoundRectangle(r, CORNER, CORNER);
		} else {
			if (isOpaque()) {
				graphics.fillRectangle(r);
			}
			graphics.drawRectangle(r);
		}
	}
}

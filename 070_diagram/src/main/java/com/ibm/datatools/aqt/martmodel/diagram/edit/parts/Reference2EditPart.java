/*
 * Draws one kind of reference connection in the mart diagram and sets up how it is edited. The
 * edit part installs a semantic policy and an open policy that shows the properties view. Its
 * connection figure is always a ReferenceFigure, which getPrimaryShape returns by casting
 * getFigure. The figure picks its colors once, when it is built: the static RGB colors normally,
 * or system widget colors in high-contrast mode. It then attaches a source decoration of a ring
 * with two fanned lines and a target decoration of a bar with two fanned lines.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.Reference2ItemSemanticEditPolicy;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.RotatableDecoration;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.OpenEditPolicy;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class Reference2EditPart extends AbstractReferenceEditPart {

	/**
	 * Tells this connection kind apart from ReferenceEditPart, which declares a different value.
	 */
	public static final int VISUAL_ID = 3002;

	public Reference2EditPart(View view) {
		super(view);
	}

	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new Reference2ItemSemanticEditPolicy());
		// Opening the connection shows the properties view as a side effect; returning null gives
		// GEF no command to run, so the model is not changed.
		installEditPolicy(EditPolicyRoles.OPEN_ROLE, new OpenEditPolicy() {
			@Override
			protected Command getOpenCommand(Request request) {
				MartDiagramUtilities.openPropertiesViewAndRefreshSelection();
				return null;
			}
		});
	}

	@Override
	protected Connection createConnectionFigure() {
		return new ReferenceFigure();
	}

	@Override
	public ReferenceFigure getPrimaryShape() {
		// The cast holds because createConnectionFigure only ever builds a ReferenceFigure.
		return (ReferenceFigure) getFigure();
	}

	public class ReferenceFigure extends AbstractReferenceFigure {

		public ReferenceFigure() {
			super();

			// High-contrast mode swaps the fixed RGB colors for the system widget colors, so the
			// line follows the operating system theme.
			if (!Display.getDefault().getHighContrast()) {
				this.setForegroundColor(THIS_FORE);
				this.setBackgroundColor(THIS_BACK);
			} else {
				this.setForegroundColor(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
				this.setBackgroundColor(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
			}

			// Colors are set before the decorations are attached; decorations added as child
			// figures take any color they don't set themselves from this connection.
			setSourceDecoration(createSourceDecoration());
			setTargetDecoration(createTargetDecoration());
		}

		private RotatableDecoration createSourceDecoration() {
			RotatableDecoration df;

			PolygonDecoration dc = new PolygonDecoration();
			// Template points are in the decoration's own frame: (0,0) sits at the connection end,
			// and the shape extends along negative x. Draw2d rotates the shape to follow the
			// connection. Each value goes through DPtoLP, so it is written in device pixels.
			PointList pl = new PointList();

			// Perimeter
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(0));
			// From (-16,0) the outline traces a ring through x -17 to -26 and y up to ±5, and
			// closes back at (-16,0).
			pl.addPoint(getMapMode().DPtoLP(-17), getMapMode().DPtoLP(3));
			pl.addPoint(getMapMode().DPtoLP(-18), getMapMode().DPtoLP(4));
			pl.addPoint(getMapMode().DPtoLP(-21), getMapMode().DPtoLP(5));
			pl.addPoint(getMapMode().DPtoLP(-24), getMapMode().DPtoLP(4));
			pl.addPoint(getMapMode().DPtoLP(-25), getMapMode().DPtoLP(3));
			pl.addPoint(getMapMode().DPtoLP(-26), getMapMode().DPtoLP(0));
			pl.addPoint(getMapMode().DPtoLP(-25), getMapMode().DPtoLP(-3));
			pl.addPoint(getMapMode().DPtoLP(-24), getMapMode().DPtoLP(-4));
			pl.addPoint(getMapMode().DPtoLP(-21), getMapMode().DPtoLP(-5));
			pl.addPoint(getMapMode().DPtoLP(-18), getMapMode().DPtoLP(-4));
			pl.addPoint(getMapMode().DPtoLP(-17), getMapMode().DPtoLP(-3));
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(0));

			// Line2 (top)
			pl.addPoint(getMapMode().DPtoLP(0), getMapMode().DPtoLP(-8));

			// Line mid Left
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(0));

			// Line3 (bottom)
			pl.addPoint(getMapMode().DPtoLP(0), getMapMode().DPtoLP(8));

			// After the ring, the outline runs to (0,-8), back to (-16,0) and out to (0,8), so two
			// lines fan from the ring to 16 units wide at the connection end.
			dc.setTemplate(pl);
			dc.setFill(true);

			// The ring is filled white, or the info background in high contrast, so it reads as
			// hollow rather than taking the line color.
			if (!Display.getDefault().getHighContrast()) {
				dc.setBackgroundColor(ColorConstants.white);
			} else {
				dc.setBackgroundColor(Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
			}

			// Scales the template by the logical size of one device pixel on both axes.
			dc.setScale(getMapMode().DPtoLP(1), getMapMode().DPtoLP(1));
			df = dc;
			return df;
		}

		private RotatableDecoration createTargetDecoration() {
			RotatableDecoration df;

			PolygonDecoration dc = new PolygonDecoration();
			PointList pl = new PointList();

			// Vertical bar
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(0));
			// A bar at x -16 from y -8 to 8, entered and left at (-16,0) so the outline stays
			// continuous.
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(-8));
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(8));
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(0));

			// Arrow head lines
			pl.addPoint(getMapMode().DPtoLP(0), getMapMode().DPtoLP(-8));
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(0));
			pl.addPoint(getMapMode().DPtoLP(0), getMapMode().DPtoLP(8));

			dc.setTemplate(pl);
			// No background color is set here, so the fill uses the background this decoration
			// takes from the connection.
			dc.setFill(true);
			dc.setScale(getMapMode().DPtoLP(1), getMapMode().DPtoLP(1));

			df = dc;
			return df;
		}

	}

	/**
	 * Both constants hold the same RGB value, so the line and its fill share one color outside
	 * high-contrast mode; being static, they are shared by every figure of this class.
	 */
	static final Color THIS_FORE = new Color(null, 152, 168, 191);

	static final Color THIS_BACK = new Color(null, 152, 168, 191);

}

/*
 * Draws the other kind of reference connection in the mart diagram, with the same policies and
 * color handling as Reference2EditPart but a different source end. An open request only shows the
 * properties view and runs no command. Each ReferenceFigure chooses fixed RGB or system colors at
 * construction, depending on high contrast. It then builds a source decoration of a hollow ring
 * with a crossbar and a target decoration of a bar with two lines fanning to the connection end.
 */
package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.ReferenceItemSemanticEditPolicy;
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

public class ReferenceEditPart extends AbstractReferenceEditPart {

	/**
	 * Tells this connection kind apart from Reference2EditPart, which declares a different value.
	 */
	public static final int VISUAL_ID = 3001;

	public ReferenceEditPart(View view) {
		super(view);
	}

	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new ReferenceItemSemanticEditPolicy());
		// Returning null after showing the properties view leaves GEF with no command to execute,
		// so opening never modifies the model.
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
		// Safe to cast, since createConnectionFigure only returns ReferenceFigure instances.
		return (ReferenceFigure) getFigure();
	}

	public class ReferenceFigure extends AbstractReferenceFigure {

		public ReferenceFigure() {
			super();

			// In high-contrast mode, system widget colors replace the fixed RGB colors so the
			// connection follows the system theme.
			if (!Display.getDefault().getHighContrast()) {
				this.setForegroundColor(THIS_FORE);
				this.setBackgroundColor(THIS_BACK);
			} else {
				this.setForegroundColor(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
				this.setBackgroundColor(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
			}

			// The decorations are attached after the colors, so any color they don't set
			// themselves comes from this connection.
			setSourceDecoration(createSourceDecoration());
			setTargetDecoration(createTargetDecoration());
		}

		private RotatableDecoration createSourceDecoration() {
			RotatableDecoration df;

			PolygonDecoration dc = new PolygonDecoration();
			dc.setFill(true);

			// Points are in the decoration's frame, with (0,0) at the connection end and the shape
			// lying along negative x. Each coordinate is given in device pixels and converted by
			// DPtoLP.
			PointList pl = new PointList();

			// Perimeter
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(0));
			// The ring starts and ends at (-16,0), reaching back to x -26 and out to y ±5.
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

			// Vertical bar
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(-8));
			// Unlike Reference2EditPart, the source end adds only a crossbar at x -16 spanning y
			// -8 to 8, with no fanned lines toward the connection end.
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(8));

			dc.setTemplate(pl);
			dc.setFill(true);

			// A white fill, or the info background in high contrast, makes the ring appear hollow
			// against the line color.
			if (!Display.getDefault().getHighContrast()) {
				dc.setBackgroundColor(ColorConstants.white);
			} else {
				dc.setBackgroundColor(Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
			}

			// Applies a scale of one device pixel in logical units to both axes of the template.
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
			// The bar is traced down and back to (-16,0), so the fanned lines that follow start
			// from its middle.
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(-8));
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(8));
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(0));

			// Arrow head lines
			pl.addPoint(getMapMode().DPtoLP(0), getMapMode().DPtoLP(-8));
			pl.addPoint(getMapMode().DPtoLP(-16), getMapMode().DPtoLP(0));
			pl.addPoint(getMapMode().DPtoLP(0), getMapMode().DPtoLP(8));

			dc.setTemplate(pl);
			// With no background of its own, the filled polygon takes the connection's background
			// color.
			dc.setFill(true);
			dc.setScale(getMapMode().DPtoLP(1), getMapMode().DPtoLP(1));

			df = dc;
			return df;
		}

	}

	/**
	 * Foreground and background share one RGB value outside high-contrast mode; the static
	 * instances are shared by all figures of this class.
	 */
	static final Color THIS_FORE = new Color(null, 152, 168, 191);

	static final Color THIS_BACK = new Color(null, 152, 168, 191);

}

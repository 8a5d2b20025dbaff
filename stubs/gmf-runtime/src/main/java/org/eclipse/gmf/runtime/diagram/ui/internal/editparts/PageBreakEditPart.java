// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.editparts.PageBreakEditPart of the graphical
// modelling runtime (not served): the edit part of a diagram's page breaks (a PageBreaksFigure), whose
// shown state is kept in the viewer's preference store ("viewpagebreaks").
package org.eclipse.gmf.runtime.diagram.ui.internal.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.figures.PageBreaksFigure;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;

public class PageBreakEditPart extends AbstractGraphicalEditPart {

	protected IFigure createFigure() {
		return new PageBreaksFigure();
	}

	protected void createEditPolicies() {
	}

	/** Records in the viewer's store whether the page breaks are shown. */
	public void updatePreferenceStore() {
		if (getParent() != null && getParent().getViewer() instanceof DiagramGraphicalViewer) {
			((DiagramGraphicalViewer) getParent().getViewer()).getWorkspaceViewerPreferenceStore().setValue("viewpagebreaks", //$NON-NLS-1$
					getFigure().getParent() != null);
		}
	}
}

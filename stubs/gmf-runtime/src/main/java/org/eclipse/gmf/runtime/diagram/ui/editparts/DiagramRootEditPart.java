// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart of the graphical modelling
// runtime (not served): the scalable freeform GEF root edit part (served GEF 3.2) of a diagram viewer,
// which holds the diagram's preferences hint and map mode, and the layers of decorations and page breaks
// beside GEF's (the page break edit part shows the pages a print of the diagram takes).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.internal.editparts.PageBreakEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;

public class DiagramRootEditPart extends ScalableFreeformRootEditPart implements IDiagramPreferenceSupport {

	public static final String DECORATION_PRINTABLE_LAYER = "Decoration Printable Layer"; //$NON-NLS-1$

	public static final String DECORATION_UNPRINTABLE_LAYER = "Decoration Unprintable Layer"; //$NON-NLS-1$

	public static final String PAGE_BREAKS_LAYER = "Page Breaks Layer"; //$NON-NLS-1$

	private PreferencesHint preferencesHint = PreferencesHint.USE_DEFAULTS;

	private PageBreakEditPart pageBreakEditPart;

	public PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	public void setPreferencesHint(PreferencesHint preferenceHint) {
		this.preferencesHint = preferenceHint;
	}

	public IMapMode getMapMode() {
		return MapModeUtil.getMapMode(getFigure());
	}

	protected LayeredPane createPrintableLayers() {
		LayeredPane pane = super.createPrintableLayers();
		pane.add(new FreeformLayer(), DECORATION_PRINTABLE_LAYER);
		return pane;
	}

	protected void createLayers(LayeredPane layeredPane) {
		layeredPane.add(new FreeformLayer(), PAGE_BREAKS_LAYER);
		super.createLayers(layeredPane);
		layeredPane.add(new FreeformLayer(), DECORATION_UNPRINTABLE_LAYER);
	}

	/** The edit part of the page breaks (made on first use). */
	public PageBreakEditPart getPageBreakEditPart() {
		if (pageBreakEditPart == null) {
			pageBreakEditPart = new PageBreakEditPart();
			pageBreakEditPart.setParent(this);
		}
		return pageBreakEditPart;
	}
}

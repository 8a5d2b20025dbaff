package com.ibm.datatools.dsoe.workflow.ui.internal.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.gef.ui.palette.PaletteViewerPreferences;
import org.eclipse.swt.graphics.Color;

/**
 * Layout modes and colours of the workflow palette: the layout modes are the palette viewer's, the
 * list background is the platform's, a hovered folder tab is the list selection colour lightened.
 */
public class Constants {

	public static final int LAYOUT_COLUMNS = PaletteViewerPreferences.LAYOUT_COLUMNS;

	public static final int LAYOUT_LIST = PaletteViewerPreferences.LAYOUT_LIST;

	public static final int LAYOUT_ICONS = PaletteViewerPreferences.LAYOUT_ICONS;

	public static final int LAYOUT_DETAILS = PaletteViewerPreferences.LAYOUT_DETAILS;

	public static final Color WIDGET_LIST_BACKGROUND = ColorConstants.listBackground;

	public static final Color HOVER_COLOR = FigureUtilities.mixColors(ColorConstants.white,
			ColorConstants.menuBackgroundSelected, 0.6D);

	private Constants() {
	}
}

/*
 * Both factories take the column count and the equal width flag. One sets every margin and spacing
 * to zero, so nested composites add no gaps. The other puts 5 pixels above and below, 2 at the
 * sides and 5 between cells.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import org.eclipse.swt.layout.GridLayout;

/**
 * Grid layouts of the sections of the plan hint pages: a section without
 * margins, and a section client with the section margins.
 */
public class FormLayoutFactory {

	public static final int SECTION_CLIENT_MARGIN_WIDTH = 2;
	public static final int SECTION_CLIENT_MARGIN_HEIGHT = 5;
	public static final int SECTION_CLIENT_HORIZONTAL_SPACING = 5;
	public static final int SECTION_CLIENT_VERTICAL_SPACING = 5;

	public static GridLayout createClearGridLayout(boolean makeColumnsEqualWidth, int numColumns) {
		// GridLayout takes the column count first and the flag second, the reverse order of this
		// method's arguments.
		GridLayout layout = new GridLayout(numColumns, makeColumnsEqualWidth);
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginTop = 0;
		layout.marginBottom = 0;
		layout.marginLeft = 0;
		layout.marginRight = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		return layout;
	}

	public static GridLayout createSectionClientGridLayout(boolean makeColumnsEqualWidth, int numColumns) {
		GridLayout layout = new GridLayout(numColumns, makeColumnsEqualWidth);
		// GridLayout adds marginWidth and marginHeight to the side margins, so these two are
		// zeroed and the four side fields alone set the gap.
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginTop = SECTION_CLIENT_MARGIN_HEIGHT;
		layout.marginBottom = SECTION_CLIENT_MARGIN_HEIGHT;
		layout.marginLeft = SECTION_CLIENT_MARGIN_WIDTH;
		layout.marginRight = SECTION_CLIENT_MARGIN_WIDTH;
		layout.horizontalSpacing = SECTION_CLIENT_HORIZONTAL_SPACING;
		layout.verticalSpacing = SECTION_CLIENT_VERTICAL_SPACING;
		return layout;
	}
}

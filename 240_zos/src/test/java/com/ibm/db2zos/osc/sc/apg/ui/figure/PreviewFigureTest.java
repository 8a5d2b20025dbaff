package com.ibm.db2zos.osc.sc.apg.ui.figure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.apg.zos.ui.print.PagePreviewFigure;

/** The print preview lays its pages out again in as many columns as a new screen width holds. */
class PreviewFigureTest {

	@Test
	void pagesWithoutImagesAreLaidOutAgainForAWiderScreen() {
		Display.getDefault();
		Dimension page = new Dimension(100, 150);
		Figure[] pages = new Figure[3];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = new PagePreviewFigure(Collections.emptyList(), "", "", page, i, 0, null, null); //$NON-NLS-1$ //$NON-NLS-2$
		}
		PreviewFigure preview = new PreviewFigure(pages, null, page, new Dimension(150, 600));
		assertEquals(3, preview.getPageRowCount());

		// 1000 pixels hold eight pages of 100 with their gaps of 20: one row
		preview.setScreenSize(new Dimension(1000, 600));
		assertEquals(1, preview.getPageRowCount());
		assertEquals(PreviewFigure.TOP_MARGIN + 150 + PreviewFigure.SPACE, preview.getFigureHeight());
		assertEquals(PreviewFigure.TOP_MARGIN, pages[2].getBounds().y);
	}
}

/*
 * Parses a small Layout element into a LayoutInfo and turns it into an SWT GridLayout, checking
 * the attributes given and one left out. It then checks that a style string of SWT constant names
 * joined by bars becomes the bitwise OR of those constants.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.tap.ui.model.LayoutInfo;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/** A pod of the access plan table is laid out as its template says. */
class PodWidgetFactoryTest {

	@Test
	void theTemplateLayoutGivesTheGrid() throws Exception {
		Element layout = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream("<Layout numColumns=\"3\" marginWidth=\"0\" makeColumnsEqualWidth=\"true\"/>"
						.getBytes(StandardCharsets.UTF_8)))
				.getDocumentElement();
		LayoutInfo info = new LayoutInfo();
		info.load(layout);
		GridLayout grid = PodWidgetFactory.genLayout(info);
		assertEquals(3, grid.numColumns);
		assertEquals(0, grid.marginWidth);
		// marginHeight is absent from the element and is expected as 5, which is GridLayout's own
		// default, so an absent attribute leaves the field untouched.
		assertEquals(5, grid.marginHeight);
		assertTrue(grid.makeColumnsEqualWidth);

		// The spaces around the names and around the bar are expected to be ignored.
		assertEquals(SWT.BORDER | SWT.V_SCROLL, PodWidgetFactory.genControlStyle(" BORDER | V_SCROLL "));
	}
}

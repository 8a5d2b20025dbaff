package com.ibm.datatools.diagram.internal.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The diagram icons the explorer's diagram entries and the diagram dialogs load are images in the plug-in's icons folder. */
class DiagramIconsTest {

	@Test
	void diagramIconsAreImages() throws Exception {
		for (String icon : new String[] { ImagePath.DIAGRAM, ImagePath.ERDIAGRAM, ImagePath.ER_DIAGRAM_OVERVIEW }) {
			try (InputStream in = ImagePath.class.getResourceAsStream("/icons/" + icon)) {
				assertEquals(16, new ImageData(in).width, icon);
			}
		}
	}
}

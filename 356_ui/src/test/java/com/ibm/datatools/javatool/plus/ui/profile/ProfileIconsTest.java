package com.ibm.datatools.javatool.plus.ui.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The icons the SQL outline loads from its plug-in's icons folder are images there. */
class ProfileIconsTest {

	@Test
	void outlineIconsAreImages() throws Exception {
		// the SQL column of the outline's table measures its rows by this icon
		for (String icon : new String[] { "saveDataSet.gif", "javarootpkg.gif", "loading1.gif" }) {
			try (InputStream in = ProfileTableViewer.class.getResourceAsStream("/icons/" + icon)) {
				assertEquals(16, new ImageData(in).width, icon);
			}
		}
	}
}

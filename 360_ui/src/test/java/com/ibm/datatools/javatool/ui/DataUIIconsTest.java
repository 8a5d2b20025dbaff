package com.ibm.datatools.javatool.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The icons the data access code wizards load from the plug-in's icons folder are images there. */
class DataUIIconsTest {

	@Test
	void wizardIconsAreImages() throws Exception {
		// the multiple-table wizard's class tabs are drawn with this icon
		for (String icon : new String[] { "generate_datacode.gif", "sql_bean.gif", "javabean.gif" }) {
			try (InputStream in = DataUIPlugin.class.getResourceAsStream("/icons/" + icon)) {
				assertEquals(16, new ImageData(in).width, icon);
			}
		}
	}
}

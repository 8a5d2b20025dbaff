package com.ibm.datatools.compare.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The icons the compare editor's structure tree and property viewer load from the plug-in's icons folder are images there. */
class CompareIconsTest {

	@Test
	void structureTreeAndPropertyViewerIconsAreImages() throws Exception {
		for (String icon : new String[] { "checkbox.gif", "checkbox_nested.gif", "task.gif", "task_nested.gif",
				"expandall.gif", "collapseall.gif", "pair.gif", "pair_disabled.gif", "unpair.gif", "unpair_disabled.gif",
				"hierarchicalLayout.gif", "related_left.gif", "related_right.gif", "copycont_r_co.gif",
				"generateDDL_left.gif", "generateDDL_right.gif" }) {
			try (InputStream in = CompareUIPlugin.class.getResourceAsStream("/icons/" + icon)) {
				assertEquals(16, new ImageData(in).width, icon);
			}
		}
	}
}

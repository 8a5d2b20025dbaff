package com.ibm.datatools.dsws.tooling.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The icons the web services tooling loads by key from its plug-in's icons folder are images there. */
class DSWSToolingUIIconsTest {

	@Test
	void folderServiceAndOperationIconsAreImages() throws Exception {
		for (String key : new String[] { "webservices", "webservice", "operation_sql", "error" }) {
			try (InputStream in = DSWSToolingUI.class.getResourceAsStream("/icons/" + key + ".gif")) {
				assertEquals(16, new ImageData(in).width, key);
			}
		}
	}
}

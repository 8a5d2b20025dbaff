package com.ibm.datatools.sqlxeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/**
 * The editor's Content Assist, Content Tip, Format, Toggle Comment and Validate Statement Syntax menu items load their
 * icons from the bundle's icons folder.
 */
class SQLXEditorMenuIconsTest {

	@Test
	void menuIconsAreImages() throws Exception {
		for (String name : new String[] { "contentassist", "contenttip", "format", "ov_comment", "validatesyntax" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			try (InputStream in = SQLXEditorResources.class.getResourceAsStream("/icons/" + name + ".gif")) { //$NON-NLS-1$ //$NON-NLS-2$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}

package com.ibm.datatools.routines.ui.wizard.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The stored procedure wizard's statement Move Up and Move Down buttons load their icons from the bundle's icons folder. */
class StatementMoveIconsTest {

	@Test
	void moveIconsAreImages() throws Exception {
		for (String name : new String[] { "moveup.gif", "movedown.gif" }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = SpCreatePageSQLStatements.class.getResourceAsStream("/icons/" + name)) { //$NON-NLS-1$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}

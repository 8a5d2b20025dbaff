package com.ibm.datatools.sqlxeditor.outline;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The SQL editor's Outline tool bar (sort, hide DDL, DML, TCL, commands and other statements) shows its icons. */
class SQLXOutlineToolbarIconsTest {

	@Test
	void toolBarIconsAreImages() throws Exception {
		for (String name : new String[] { "tb_sort", "tb_on_DDLstate", "tb_off_DDLstate", "tb_on_DMLstate", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"tb_off_DMLstate", "tb_on_TCLstate", "tb_off_TCLstate", "tb_on_Commands", "tb_off_Commands", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"tb_on_MiscState", "tb_off_MiscState" }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = SQLXEditorResources.class.getResourceAsStream("/icons/" + name + ".gif")) { //$NON-NLS-1$ //$NON-NLS-2$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}

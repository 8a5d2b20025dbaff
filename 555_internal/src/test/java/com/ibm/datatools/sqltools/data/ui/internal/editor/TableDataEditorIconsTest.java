package com.ibm.datatools.sqltools.data.ui.internal.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.sqltools.data.ui.internal.i18n.IconManager;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The table data editor's Commit, Filter and Refresh tool items show their icons. */
class TableDataEditorIconsTest {

	@Test
	void toolBarIconsAreImages() throws Exception {
		for (String name : new String[] { "commit_data", "commit_data_inactive", "filter", "refresh" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			try (InputStream in = IconManager.class.getResourceAsStream("/icons/" + name + ".gif")) { //$NON-NLS-1$ //$NON-NLS-2$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}

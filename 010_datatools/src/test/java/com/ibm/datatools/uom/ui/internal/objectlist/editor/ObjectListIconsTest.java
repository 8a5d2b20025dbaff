package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The icons the object list editor's title, tool bar and change plan bar load are images in the bundle's icons folder. */
class ObjectListIconsTest {

	@Test
	void toolBarAndChangePlanBarIconsAreImages() throws Exception {
		for (String icon : new String[] { "listviewicon.gif", "sorting.gif", "filters.gif", "arrange_contents.gif", "change_verify.gif",
				"change_deploy.gif", "save.gif", "change_discard.gif" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			try (InputStream in = ObjectListToolBar.class.getResourceAsStream("/icons/" + icon)) { //$NON-NLS-1$
				assertEquals(16, new ImageData(in).width, icon);
			}
		}
	}
}

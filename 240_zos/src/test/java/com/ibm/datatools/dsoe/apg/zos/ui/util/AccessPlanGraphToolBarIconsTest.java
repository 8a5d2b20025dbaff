package com.ibm.datatools.dsoe.apg.zos.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.swt.graphics.Image;
import org.junit.jupiter.api.Test;

/** The access plan graph's tool bar (the Visual Explain view) shows an icon on each of its items. */
class AccessPlanGraphToolBarIconsTest {

	@Test
	void eachToolItemIconIsAnImage() {
		for (String name : new String[] { "open_xml.gif", "save_xml.gif", "view_sql.gif", "diagram_overview.gif", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"qblock_overview.gif", "zoom_in.gif", "zoom_out.gif", "scale_to_fit.gif", "reverse_diagram.gif", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"reverse_diagram1.gif", "print.gif", "dvnpaste.gif", "change_settings.gif" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			Image image = ImageManager.createImage(name);
			assertNotNull(image, name);
			assertEquals(16, image.getBounds().width, name);
		}
	}
}

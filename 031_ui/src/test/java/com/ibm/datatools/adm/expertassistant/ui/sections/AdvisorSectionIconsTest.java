package com.ibm.datatools.adm.expertassistant.ui.sections;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The task editors' advisor section (its busy, up, down, left and right arrows) and the task pages' error mark load their images from this bundle's icons folder. */
class AdvisorSectionIconsTest {

	@Test
	void advisorAndErrorImagesAreImagesOfTheBundle() throws Exception {
		URL bundle = AdvisorSection.class.getProtectionDomain().getCodeSource().getLocation();
		for (String icon : new String[] { "loading1.gif", "up_arrow.gif", "down_arrow.gif", "left_arrow.gif", "right_arrow.gif", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"error_decorate.gif" }) { //$NON-NLS-1$
			try (InputStream in = new URL(bundle, "icons/" + icon).openStream()) { //$NON-NLS-1$
				assertTrue(new ImageData(in).width > 0, icon);
			}
		}
	}
}

package com.ibm.datatools.db2.zseries.storage.diagram.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The icons of a z/OS model's New Storage Diagram and New Storage Overview Diagram... are images in the bundle's icons folder. */
class StorageDiagramIconsTest {

	@Test
	void storageDiagramIconsAreImages() throws Exception {
		for (String name : new String[] { "storagediagram.gif", "storageoverviewdiagram.gif" }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = ImageDescription.class.getResourceAsStream("/icons/" + name)) { //$NON-NLS-1$
				assertEquals(16, new ImageData(in).width, name);
			}
		}
	}
}

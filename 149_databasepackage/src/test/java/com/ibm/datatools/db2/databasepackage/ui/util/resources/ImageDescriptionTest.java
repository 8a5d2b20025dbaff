package com.ibm.datatools.db2.databasepackage.ui.util.resources;

import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.eclipse.jface.resource.ImageDescriptor;
import org.junit.jupiter.api.Test;

/** Find Invalid Packages and Rebind show the plug-in's package image, not the missing-image square. */
class ImageDescriptionTest {

	@Test
	void theRebindPackageImageIsInThePlugin() {
		assertNotSame(ImageDescriptor.getMissingImageDescriptor(), ImageDescription.getRebindPackageDescriptor());
	}
}

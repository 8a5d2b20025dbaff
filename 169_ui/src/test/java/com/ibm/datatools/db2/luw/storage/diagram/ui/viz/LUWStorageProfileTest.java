package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.jupiter.api.Test;

import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

/**
 * The LUWStorage profile the part ships, registered as the part's start registers it, gives the storage diagram
 * palette's element types their stereotypes.
 */
class LUWStorageProfileTest {

	@Test
	void thePaletteElementTypesFindTheirStereotypesInTheShippedProfile() {
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		UML2ResourceManager.registerProfile(LUWStorageProfile.NAME,
				URI.createURI(LUWStorageProfile.class.getResource("/profiles/LUWStorage.uml").toString())); //$NON-NLS-1$
		assertEquals("regular tablespace", LUWItemTypeInfo.LUW_REGULAR_TABLESPACE_TYPE_INFO.getStereotypeName()); //$NON-NLS-1$
		assertEquals("index", LUWItemTypeInfo.LUW_INDEX_TABLE_REALIZATION_TYPE_INFO.getStereotypeName()); //$NON-NLS-1$
	}
}

/*
 * Recreates what happens when a saved storage diagram is reopened: a table connection's structured
 * reference is resolved while the table space's component exists only as an MMI element activated
 * from its own reference, not obtained through the mapping service. The LUW model is built in the
 * editing domain's resource set. The component is created, activated and placed in the MMI
 * resource. The proxy element then fills in a realization reference, and the mapping service is
 * asked to resolve that reference to a ComponentRealization.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.ComponentRealization;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.luw.storage.diagram.ui.TestPlatform;
import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWTableRealizationRefProvider;
import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWTableSpaceRefProvider;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;
import com.ibm.xtools.mmi.core.util.MMICoreConstants;
import com.ibm.xtools.mmi.core.util.MMICoreUtil;
import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

/** A table's connection, as a saved storage diagram holds it, finds its realization in a later session before the
 * table space's shape has been read. */
class LUWStorageDiagramSavedConnectionTest {

	@Test
	void aSavedTableConnectionFindsItsRealizationBeforeItsTableSpace() throws Exception {
		TestPlatform.start();
		// The UML resource factory and the storage profile are registered before any UML element
		// is made or resolved.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		UML2ResourceManager.registerProfile(LUWStorageProfile.NAME,
				URI.createURI(LUWStorageProfile.class.getResource("/profiles/LUWStorage.uml").toString())); //$NON-NLS-1$
		TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();
		// The model resource lives in the editing domain's resource set, and resolve is later
		// called with that same domain.
		Resource model = new XMIResourceImpl(URI.createPlatformResourceURI("/SP/LUWC.dbm", false)); //$NON-NLS-1$
		domain.getResourceSet().getResources().add(model);
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWPartitionGroup group = LUWFactory.eINSTANCE.createLUWPartitionGroup();
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		database.getGroups().add(group);
		database.getTablespaces().add(tableSpace);
		tableSpace.setGroup(group);
		database.getSchemas().add(schema);
		schema.getTables().add(table);
		// The table is placed in the table space's regular data tables, which is the link that the
		// saved connection stands for.
		tableSpace.getRegularDataTables().add(table);
		model.getContents().add(database);
		// the table space's component as the saved diagram names it (not shown in this session) and the connection's reference
		Component savedTableSpace = (Component) MMICoreUtil.create(UMLPackage.eINSTANCE.getComponent());
		((ITarget) savedTableSpace).activate(null, LUWTableSpaceRefProvider.INSTANCE.getStructuredReference(null, tableSpace));
		// The MMI resource is fetched with on-demand loading set to true, and the activated
		// component is added to its contents.
		domain.getResourceSet().getResource(MMICoreConstants.MMI_RESOURCE_URI, true).getContents().add(savedTableSpace);
		IStructuredReferenceModifier modifier = LUWTableRealizationRefProvider.INSTANCE.getStructureModifier();
		// The reference is created under the id LUWTableRealization; the next step sets its
		// properties from the component and the table.
		StructuredReference saved = modifier.createStructuredReference("LUWTableRealization", null, null); //$NON-NLS-1$
		new LUWTableRealizationProxyElement(savedTableSpace, table).setVizRefProperties(modifier, saved);
		// The test passes only if resolution returns a ComponentRealization, even though no table
		// space shape was read in this session.
		assertTrue(ModelMappingService.getInstance().resolve(domain, saved,
				UMLPackage.eINSTANCE.getComponentRealization()) instanceof ComponentRealization);
	}
}

/*
 * Runs the buffer pool item type's edit command against a diagram held in a database annotation,
 * and checks that the database gains one buffer pool. Before the command runs, the static database
 * definition registry is replaced by a dynamic proxy. Through it, every definition lookup gets a
 * proxy definition whose factory builds elements with EcoreUtil.create.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.storage.diagram.ui.TestPlatform;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

/** The buffer pool tool clicked on a storage diagram makes the buffer pool through the part's semantic provider. */
class LUWStorageDiagramSemanticProviderTest {

	@Test
	void theBufferPoolToolAddsABufferPoolToTheDiagramsDatabase() throws Exception {
		TestPlatform.start();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(UMLResource.FILE_EXTENSION, UMLResource.Factory.INSTANCE);
		UML2ResourceManager.registerProfile(LUWStorageProfile.NAME,
				URI.createURI(LUWStorageProfile.class.getResource("/profiles/LUWStorage.uml").toString())); //$NON-NLS-1$
		// Each call on this proxy definition returns a factory that builds an element of the
		// requested EClass with EcoreUtil.create.
		DatabaseDefinition luw = (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (proxy, method, args) -> (DataModelElementFactory) EcoreUtil::create);
		// The static registry instance is replaced so that any lookup returns the proxy definition
		// above, whatever arguments are passed.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> luw);
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		// The diagram sits in an annotation on the database, the same place where the new-diagram
		// action puts storage diagrams.
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		database.getEAnnotations().add(annotation);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		annotation.getContents().add(diagram);
		// The request's container is the diagram itself, not the database.
		ICommand command = LUWItemTypeInfo.LUW_BUFFERPOOL_TYPE_INFO.getEditCommand(
				new CreateElementRequest(diagram, LUWItemTypeInfo.LUW_BUFFERPOOL_TYPE_INFO));
		command.execute(new NullProgressMonitor(), null);
		// Exactly one buffer pool means the command added the new element to the database that
		// holds the diagram.
		assertEquals(1, database.getBufferpools().size());
	}
}

package com.ibm.datatools.diagram.logical.internal.ie.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * The palette's creation commands of a logical IE diagram: an attribute made in an entity (undo names
 * the ER plug-in's bundle, not served outside OSGi); the entity command makes nothing outside a
 * diagram kept in a package's annotation (the entity's own making reads the platform preferences,
 * not served outside the workbench); the diagram's texts.
 */
class CreateEntityCommandTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	private static DataDiagram diagramIn(Package pkg) {
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/logical" + System.nanoTime() + ".ldm")); //$NON-NLS-1$ //$NON-NLS-2$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		resource.getContents().add(pkg);
		EAnnotation diagrams = EcoreFactory.eINSTANCE.createEAnnotation();
		diagrams.setSource("Diagrams"); //$NON-NLS-1$
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagrams.getContents().add(diagram);
		pkg.getEAnnotations().add(diagrams);
		return diagram;
	}

	/** Made outside an annotated package (e.g. on the package itself), the entity command makes nothing. */
	@Test
	void entityOutsideADiagramIsCancelled() throws Exception {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		pkg.setName("Sales"); //$NON-NLS-1$
		diagramIn(pkg);

		CreateEntityCommand command = new CreateEntityCommand(pkg);
		assertEquals("Entity", command.getLabel()); //$NON-NLS-1$
		command.execute(null, null);
		CommandResult result = command.getCommandResult();
		assertEquals(org.eclipse.core.runtime.IStatus.CANCEL, result.getStatus().getSeverity());
		assertTrue(pkg.getContents().isEmpty());
	}

	@Test
	void attributeInTheEntity() throws Exception {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		diagramIn(pkg);
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName("Customer"); //$NON-NLS-1$
		pkg.getContents().add(entity);

		CreateAttributeCommand command = new CreateAttributeCommand(entity);
		assertEquals("Attribute", command.getLabel()); //$NON-NLS-1$
		command.execute(null, null);
		Attribute attribute = (Attribute) command.getCommandResult().getReturnValue();
		assertSame(entity, attribute.getEntity());
		assertEquals(1, entity.getAttributes().size());
		assertTrue(command.canUndo());
	}

	@Test
	void textsOfTheDiagram() {
		assertEquals("Key", ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.UI.KEY")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

/*
 * Checks that DataToolsEditHelper answers each logical IE creation request with the matching
 * command type: an entity in a package, an attribute and a key in an entity, and foreign-key
 * relationship commands for identifying and non-specific links between two entities. Both tests
 * build their model objects directly through the logical model factory, after the shared platform
 * setup has run once for the class.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers.providers;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateAttributeCommand;
import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateEntityCommand;
import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateForeignKeyRelationshipCommand;
import com.ibm.datatools.diagram.logical.internal.ie.commands.CreateKeyCommand;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * The commands the logical IE element types are made by: entity, attribute, key, and the
 * relationships between two entities; a relationship of another kind of element is not the IE one.
 */
class DataToolsEditHelperTest {

	@BeforeAll
	static void platform() throws Exception {
		// Reuses the ER edit part tests' platform setup, once for the whole class, before either
		// test builds model objects.
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void elementsOfTheLogicalModel() {
		DataToolsEditHelper helper = new DataToolsEditHelper();
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		// Puts the entity inside the package, so the attribute and key requests below target an
		// entity that is contained in a model.
		pkg.getContents().add(entity);

		// The container of each request decides where the new element goes: the package for an
		// entity, the entity for an attribute or a key.
		assertInstanceOf(CreateEntityCommand.class, helper.getCreateCommand(new CreateElementRequest(pkg, IELogicalType.ENTITY)));
		assertInstanceOf(CreateAttributeCommand.class, helper.getCreateCommand(new CreateElementRequest(entity, IELogicalType.ATTRIBUTE)));
		assertInstanceOf(CreateKeyCommand.class, helper.getCreateCommand(new CreateElementRequest(entity, IELogicalType.KEY)));
	}

	@Test
	void relationshipsBetweenEntities() {
		DataToolsEditHelper helper = new DataToolsEditHelper();
		Entity parent = LogicalDataModelFactory.eINSTANCE.createEntity();
		Entity child = LogicalDataModelFactory.eINSTANCE.createEntity();
		// The cast selects the CreateRelationshipRequest constructor that takes a container
		// object; the container is null, and parent and child are the source and target.
		ICommand identifying = helper.getCreateRelationshipCommand(new CreateRelationshipRequest((org.eclipse.emf.ecore.EObject) null, parent, child, IELogicalType.IDENTIFYING));
		assertInstanceOf(CreateForeignKeyRelationshipCommand.class, identifying);
		// The identifying command must be executable even with no container and with entities that
		// are in no package.
		assertTrue(identifying.canExecute());
		assertInstanceOf(CreateForeignKeyRelationshipCommand.class,
				helper.getCreateRelationshipCommand(new CreateRelationshipRequest((org.eclipse.emf.ecore.EObject) null, parent, child, IELogicalType.NON_SPECIFIC)));
		// A generalization is not one of the kinds this helper makes, so the helper answers null
		// rather than a command.
		assertNull(helper.getCreateRelationshipCommand(new CreateRelationshipRequest((org.eclipse.emf.ecore.EObject) null, parent, child, IELogicalType.GENERALIZATION)));
	}
}

/*
 * Tests for the logical data model, built on one small sales model that model() assembles: a Sales
 * package with Customer and Order entities, a primary key on each, a foreign key on Order, and a
 * one-to-many relationship between them. Each test builds that model into the resource field,
 * changes it, and checks how linked references, containment, derived queries, the factory and a
 * save-and-reload respond. JUnit 5 creates a new test instance for each test method by default, so
 * each test starts with an empty resource.
 */
package com.ibm.db.models.logical;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.internal.core.resource.DataModelResource;

class LogicalModelTest {

	private final LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;

	/**
	 * The relative URI is used until modelSurvivesXmiSaveAndLoad gives this same resource a file
	 * URI before saving.
	 */
	private final Resource resource = new DataModelResource(URI.createURI("sales.ldm"));

	/**
	 * Customer (CustomerId PK) 1 --- * Order (OrderId PK, CustomerId FK). Packages, entities and
	 * relationships are roots of the resource; a package refers to its contents.
	 */
	private Package model() {
		Package pkg = f.createPackage();
		pkg.setName("Sales");
		resource.getContents().add(pkg);
		Entity customer = entity(pkg, "Customer", "CustomerId");
		Entity order = entity(pkg, "Order", "OrderId", "CustomerId");
		primaryKey(customer, "CustomerId");
		primaryKey(order, "OrderId");
		ForeignKey fk = f.createForeignKey();
		// The key is placed in Order's keys first, and then findAttribute looks up Order's own
		// CustomerId attribute by name.
		order.getKeys().add(fk);
		fk.getAttributes().add(order.findAttribute("CustomerId"));
		Relationship rel = f.createRelationship();
		rel.setName("places");
		// The relationship becomes a resource root here; adding it to Order's relationships below
		// only refers to it.
		resource.getContents().add(rel);
		order.getRelationships().add(rel);
		RelationshipEnd parent = f.createRelationshipEnd();
		RelationshipEnd child = f.createRelationshipEnd();
		// Parent is added before child, and the tests read the ends back through getParentEnd and
		// getChildEnd.
		rel.getRelationshipEnds().add(parent);
		rel.getRelationshipEnds().add(child);
		parent.setEntity(customer);
		// This reads Customer's primary key, so primaryKey(customer, "CustomerId") must already
		// have run above.
		parent.setKey(customer.getPrimaryKey());
		parent.setCardinality(CardinalityType.ONE_LITERAL);
		child.setEntity(order);
		child.setKey(fk);
		child.setCardinality(CardinalityType.ZERO_TO_MANY_LITERAL);
		return pkg;
	}

	/**
	 * The entity is both a resource root and an entry in the package's contents, while its
	 * attributes are contained by the entity. Calls run in order, so Customer is at index 0 of the
	 * package contents and Order at index 1, which every test relies on.
	 */
	private Entity entity(Package pkg, String name, String... attributes) {
		Entity entity = f.createEntity();
		entity.setName(name);
		resource.getContents().add(entity);
		pkg.getContents().add(entity);
		for (String a : attributes) {
			Attribute attribute = f.createAttribute();
			attribute.setName(a);
			entity.getAttributes().add(attribute);
		}
		return entity;
	}

	private void primaryKey(Entity entity, String attribute) {
		PrimaryKey pk = f.createPrimaryKey();
		entity.getKeys().add(pk);
		pk.getAttributes().add(entity.findAttribute(attribute));
	}

	@Test
	void oppositesAreKeptInStep() {
		Package pkg = model();
		Entity customer = (Entity) pkg.getContents().get(0);
		Entity order = (Entity) pkg.getContents().get(1);
		Attribute customerId = order.findAttribute("CustomerId");
		ForeignKey fk = (ForeignKey) order.getForeignKeys().get(0);
		assertSame(order, customerId.getEntity());
		assertEquals(List.of(fk), customerId.getAssociatedKeys());

		// the other end of each two-way reference follows a change
		fk.getAttributes().remove(customerId);
		assertTrue(customerId.getAssociatedKeys().isEmpty());
		RelationshipEnd parent = ((Relationship) order.getRelationships().get(0)).getParentEnd();
		// Moving the parent end to Order takes it out of Customer's ends and appends it after
		// Order's child end, giving [child, parent].
		parent.setEntity(order);
		assertTrue(customer.getRelationshipEnds().isEmpty());
		assertEquals(List.of(((Relationship) order.getRelationships().get(0)).getChildEnd(), parent), order.getRelationshipEnds());

		Generalization gen = f.createGeneralization();
		resource.getContents().add(gen);
		order.getGeneralizations().add(gen);
		// The subtype is already set by the add to Order's generalizations, and setting the
		// supertype fills Customer's specializations.
		gen.setSupertype(customer);
		assertEquals(List.of(gen), customer.getSpecializations());
		assertSame(order, gen.getSubtype());
		assertFalse(order.isRoot());
		assertFalse(customer.isLeaf());
	}

	@Test
	void containmentMovesAnElementAndDeleteDetachesIt() {
		Package pkg = model();
		Entity customer = (Entity) pkg.getContents().get(0);
		Entity order = (Entity) pkg.getContents().get(1);
		Attribute name = f.createAttribute();
		customer.getAttributes().add(name);
		// An attribute has a single container, so this add removes it from Customer's attributes.
		order.getAttributes().add(name);
		assertFalse(customer.getAttributes().contains(name));
		assertSame(order, name.getEntity());
		assertSame(order, name.eContainer());

		// package contents are references: an entity moves from package to package and stays a root
		Package sub = f.createPackage();
		resource.getContents().add(sub);
		pkg.getChildren().add(sub);
		sub.getContents().add(customer);
		assertSame(sub, customer.getPackage());
		assertEquals(List.of(order), pkg.getContents());
		assertSame(resource, customer.eResource());
		assertNull(customer.eContainer());
		assertSame(pkg, customer.getRootPackage());
		// Order comes before Customer because the package's own entities are listed before those
		// of its child package.
		assertEquals(List.of(order, customer), pkg.getEntitiesRecursively());

		// deleting an entity deletes its keys and clears every reference to them
		EcoreUtil.delete(customer, true);
		assertNull(customer.getPackage());
		assertTrue(sub.getContents().isEmpty());
		Relationship rel = (Relationship) order.getRelationships().get(0);
		assertNull(rel.getParentEnd().getEntity());
		assertNull(rel.getParentEnd().getKey());
	}

	@Test
	void keysAndRelationshipsAreDerivedFromTheModel() {
		Package pkg = model();
		Entity customer = (Entity) pkg.getContents().get(0);
		Entity order = (Entity) pkg.getContents().get(1);
		Relationship rel = (Relationship) order.getRelationships().get(0);
		PrimaryKey pk = customer.getPrimaryKey();
		assertTrue(customer.findAttribute("CustomerId").isPartOfPrimaryKey());
		assertTrue(order.findAttribute("CustomerId").isPartOfForeignKey());
		assertFalse(order.findAttribute("CustomerId").isPartOfPrimaryKey());
		assertTrue(order.getAlternateKeys().isEmpty());
		assertEquals(order.getForeignKeys(), pk.getReferencingForeignKeys());
		assertEquals(List.of(rel), customer.getReferencingRelationships());
		assertTrue(order.getReferencingRelationships().isEmpty());
		assertTrue(rel.getChildEnd().isChildEnd());
		assertFalse(rel.getParentEnd().isChildEnd());

		rel.setRelationshipType(RelationshipType.IDENTIFYING_LITERAL);
		assertTrue(rel.isIdentifying());
		// With no key on the parent end, Customer is reported among the relationships that
		// reference it without a primary key.
		rel.getParentEnd().setKey(null);
		assertEquals(List.of(rel), customer.getReferencingRelationshipsWithoutPrimaryKey());
	}

	@Test
	void factoryCreatesEveryConcreteClassAndEnumLiterals() {
		LogicalDataModelPackage p = LogicalDataModelPackage.eINSTANCE;
		assertSame(p, EPackage.Registry.INSTANCE.getEPackage(LogicalDataModelPackage.eNS_URI));
		for (Iterator it = p.getEClassifiers().iterator(); it.hasNext();) {
			EClassifier classifier = (EClassifier) it.next();
			// Enums and abstract classes are skipped because the factory cannot instantiate them.
			if (classifier instanceof EClass && !((EClass) classifier).isAbstract()) {
				EObject created = f.create((EClass) classifier);
				assertSame(classifier, created.eClass());
			}
		}
		// createFromString matches the literal text "1..*", not the literal's name.
		assertSame(CardinalityType.ONE_TO_MANY_LITERAL, f.createFromString(p.getCardinalityType(), "1..*"));
		assertEquals("0..1", f.convertToString(p.getCardinalityType(), CardinalityType.ZERO_TO_ONE_LITERAL));
		assertSame(RIActionType.CASCADE_LITERAL, RIActionType.get("CASCADE"));
	}

	@Test
	void modelSurvivesXmiSaveAndLoad(@TempDir Path dir) throws Exception {
		Package pkg = model();
		URI uri = URI.createFileURI(dir.resolve("sales.ldm").toString());
		Resource out = resource;
		// The model is saved from the resource that model() filled, now pointed at a file in the
		// temporary directory.
		out.setURI(uri);
		out.save(null);

		Resource in = new DataModelResource(uri);
		in.load(null);
		// The package was the first root added, so it comes back at index 0.
		Package loaded = (Package) in.getContents().get(0);
		assertNotSame(pkg, loaded);
		Entity customer = (Entity) loaded.getContents().get(0);
		Entity order = (Entity) loaded.getContents().get(1);
		Relationship rel = (Relationship) order.getRelationships().get(0);
		assertSame(customer, rel.getParentEnd().getEntity());
		assertSame(customer.getPrimaryKey(), rel.getParentEnd().getKey());
		assertEquals(CardinalityType.ZERO_TO_MANY_LITERAL, rel.getChildEnd().getCardinality());
		assertEquals(List.of(rel.getParentEnd()), customer.getRelationshipEnds());
		assertTrue(order.findAttribute("CustomerId").isPartOfForeignKey());
		// Matching IDs show that the IDs are read back from the file rather than created anew on
		// load.
		assertEquals(((DataModelResource) out).getID(pkg), ((DataModelResource) in).getID(loaded));
	}
}

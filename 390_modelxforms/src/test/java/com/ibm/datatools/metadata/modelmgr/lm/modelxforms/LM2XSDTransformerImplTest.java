/*
 * Registers LM2XSDTransformerImpl for the logical data model, then turns a logical package into an
 * XML schema through the ModelManager. The first test follows the model-to-schema map: package to
 * root element, entity to element, attributes to typed elements, and a primary key to an identity
 * constraint. The second checks that an option turns a package name that is no NCName into a
 * usable element name.
 */
package com.ibm.datatools.metadata.modelmgr.lm.modelxforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;

import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDIdentityConstraintDefinition;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.util.XSDConstants;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.modelmgr.ModelManager;
import com.ibm.datatools.metadata.modelmgr.ModelMap;
import com.ibm.datatools.metadata.modelmgr.ModelMgrFactory;
import com.ibm.datatools.metadata.modelmgr.ModelTransformer;
import com.ibm.datatools.metadata.modelmgr.ModelmgrPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PrimaryKey;

/** A logical model turned into an XML schema by the transformer this bundle registers with the model manager. */
class LM2XSDTransformerImplTest {

	@BeforeAll
	static void plugin() {
		// Builds the plug-in once for the class, as nothing starts it here.
		new ModelmgrPlugin();
		// as the bundle's modelTransformer extension registers it in the workbench
		ModelTransformer.Registry.INSTANCE.getTypeToTransformerMap().put(LogicalDataModelPackage.eNS_URI, LM2XSDTransformerImpl.class);
	}

	/**
	 * Adds the new attribute to the entity's attribute list before returning it, so the caller
	 * only keeps the reference.
	 */
	private static Attribute attribute(Entity entity, String name, String type, boolean required) {
		Attribute a = LogicalDataModelFactory.eINSTANCE.createAttribute();
		a.setName(name);
		a.setDataType(type);
		a.setRequired(required);
		entity.getAttributes().add(a);
		return a;
	}

	@Test
	void aPackageBecomesARootElementWithItsEntitiesAttributesAndPrimaryKey() throws Exception {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Package sales = f.createPackage();
		sales.setName("Sales");
		Entity customer = f.createEntity();
		customer.setName("Customer");
		sales.getContents().add(customer);
		// ID is a required INTEGER and becomes the key's only field; NAME is an optional
		// VARCHAR(20).
		Attribute id = attribute(customer, "ID", "INTEGER", true);
		Attribute name = attribute(customer, "NAME", "VARCHAR(20)", false);
		PrimaryKey pk = f.createPrimaryKey();
		customer.getKeys().add(pk);
		// The key refers to the attribute id that the entity already holds; it does not take a
		// copy of it.
		pk.getAttributes().add(id);

		ModelManager manager = ModelMgrFactory.eINSTANCE.createModelManager();
		ModelMap map = (ModelMap) manager.transform(sales, null);

		assertInstanceOf(LM2XSDTransformerImpl.class, map.getTransformer());
		XSDSchema xsd = (XSDSchema) map.getDerivedModel().get(0);
		XSDElementDeclaration root = (XSDElementDeclaration) map.getOriginal2DerivedMap().get(sales);
		assertSame(xsd, root.getSchema());
		assertEquals("Sales", root.getName());
		XSDElementDeclaration entity = (XSDElementDeclaration) map.getOriginal2DerivedMap().get(customer);
		assertEquals("Customer", entity.getName());
		XSDElementDeclaration idElement = (XSDElementDeclaration) map.getOriginal2DerivedMap().get(id);
		// INTEGER maps to the built-in int type of the 2001 XML Schema namespace, not to a type
		// declared in the derived schema.
		assertEquals("int", idElement.getTypeDefinition().getName());
		assertEquals(XSDConstants.SCHEMA_FOR_SCHEMA_URI_2001, idElement.getTypeDefinition().getTargetNamespace());
		XSDElementDeclaration nameElement = (XSDElementDeclaration) map.getOriginal2DerivedMap().get(name);
		// An optional attribute becomes a nillable element, and VARCHAR(20) becomes an anonymous
		// simple type with a maxLength of 20.
		assertTrue(nameElement.isNillable());
		assertEquals(20, ((XSDSimpleTypeDefinition) nameElement.getAnonymousTypeDefinition()).getMaxLengthFacet().getValue());
		XSDIdentityConstraintDefinition key = (XSDIdentityConstraintDefinition) map.getOriginal2DerivedMap().get(pk);
		// The key name joins package, entity and PK with underscores. Its selector ./Customer is
		// relative to the root element, and its one field is ID.
		assertEquals("Sales_Customer_PK", key.getName());
		assertEquals("./Customer", key.getSelector().getValue());
		assertEquals(List.of("ID"), key.getFields().stream().map(field -> field.getValue()).toList());
	}

	@Test
	void aRootPackageWhoseNameIsNoNCNameGetsAGeneratedName() throws Exception {
		Package sales = LogicalDataModelFactory.eINSTANCE.createPackage();
		sales.setName("1st Sales");
		HashMap<String, String> options = new HashMap<>();
		// The option key must match this exact text, and Y turns the option on.
		options.put("GUI Option Generate Element Name", "Y");

		XSDSchema xsd = ModelMgrFactory.eINSTANCE.createModelManager().transformAndCombine(new Package[] { sales }, options);

		// The combined schema's first content is the root element. From "1st Sales", which starts
		// with a digit and contains a space, the expected name is "_1st_Sales": an underscore is
		// prefixed and the space becomes an underscore.
		assertEquals("_1st_Sales", ((XSDElementDeclaration) xsd.getContents().get(0)).getName());
	}
}

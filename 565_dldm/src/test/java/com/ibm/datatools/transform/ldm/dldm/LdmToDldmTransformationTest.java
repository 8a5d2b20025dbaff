/*
 * Runs the logical-to-dimensional transformation end to end without a running workbench. A
 * one-time setup builds an extension registry from the plugin.xml files on the test class path and
 * creates the plug-in objects that are still missing. Each test then builds a logical package
 * inside a platform resource and runs the transformation through TransformationService into a
 * proxy project backed by a temporary folder. It then reads the written model back from disk and
 * checks the copied entities and their relationships. Both tests share the static folder and the
 * project name "Target", and write different file names there.
 */
package com.ibm.datatools.transform.ldm.dldm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.transform.ldm.dldm.transforms.LdmToDldmRootTransform;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.dimensional.DimensionalPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import java.util.Iterator;
import com.ibm.xtools.transform.core.TransformationDescriptor;
import com.ibm.xtools.transform.core.TransformationService;

class LdmToDldmTransformationTest {

	/**
	 * Static, so one folder is shared by every test of the class; project() maps the "Target"
	 * project onto it.
	 */
	@TempDir
	static File workspace;

	/** Outside the workbench: the logical model's containment (362_logical's plugin.xml) and the plug-ins. */
	@BeforeAll
	static void platform() throws Exception {
		// The registry is built only when none is set, so a registry already installed earlier in
		// the same JVM is kept as it is.
		if (RegistryFactory.getRegistry() == null) {
			// One token serves as both master and user token, so the same object can later be
			// passed to addContribution.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// Declares the logicalContainment extension point under a simple contributor named
			// after the connectivity core plug-in, so the point's qualified id carries that
			// plug-in's name and the plugin.xml extensions that refer to it resolve.
			String points = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
			registry.addContribution(new ByteArrayInputStream(points.getBytes("UTF-8")), //$NON-NLS-1$
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			// Every plugin.xml the class loader can see is added as a separate, non-persisted
			// contribution whose contributor is named by the file's URL, so extensions from all
			// modules on the class path are registered.
			Enumeration<URL> pluginXmls = LdmToDldmTransformationTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
			while (pluginXmls.hasMoreElements()) {
				URL pluginXml = pluginXmls.nextElement();
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(pluginXml.toString()), false, null, null, token);
				}
			}
			// Once this is the default provider, RegistryFactory.getRegistry returns this registry
			// to any code that reads extensions during the transformation.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// Each plug-in object is created only when its getDefault returns null, so a later setup
		// in the same run does not build a second one.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
	}

	/** A project whose files are those of a folder. */
	private static IProject project(String name, File folder) {
		// Maps the project name in EMF's platform resource map, so platform:/resource/Target/...
		// URIs that the transformation saves to resolve to files in the folder.
		EcorePlugin.getPlatformResourceMap().put(name, URI.createFileURI(folder.getAbsolutePath() + "/")); //$NON-NLS-1$
		// The proxy answers only getFile and getName. Any other method returns false if it returns
		// boolean, and null otherwise.
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> {
					if (m.getName().equals("getFile")) { //$NON-NLS-1$
						String file = (String) a[0];
						// Each file proxy answers exists from the real file on disk and
						// getFullPath as /name/file. For example, project("Target",
						// folder).getFile("Sales_D.ldm").getFullPath() is /Target/Sales_D.ldm.
						return Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class }, (fp, fm, fa) -> {
							if (fm.getName().equals("exists")) { //$NON-NLS-1$
								return new File(folder, file).exists();
							}
							if (fm.getName().equals("getFullPath")) { //$NON-NLS-1$
								return new Path("/" + name + "/" + file); //$NON-NLS-1$ //$NON-NLS-2$
							}
							return null;
						});
					}
					if (m.getName().equals("getName")) { //$NON-NLS-1$
						return name;
					}
					// Primitive boolean results need Boolean.FALSE, because a proxy handler that
					// returns null for a primitive return type makes the call throw
					// NullPointerException.
					return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
	}

	/**
	 * Adds a new attribute to the entity and returns it, so the caller can also put it into a key.
	 */
	private static Attribute attribute(Entity entity, String name, String type) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName(name);
		attribute.setDataType(type);
		entity.getAttributes().add(attribute);
		return attribute;
	}

	/**
	 * Builds an entity with one INTEGER attribute as its whole primary key. For example,
	 * entity(sales, "Customer", "id") gives Customer, with attribute id and key Customer_PK.
	 */
	private static Entity entity(Package pkg, String name, String key) {
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName(name);
		pkg.getContents().add(entity);
		PrimaryKey pk = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
		pk.setName(name + "_PK"); //$NON-NLS-1$
		pk.getAttributes().add(attribute(entity, key, "INTEGER")); //$NON-NLS-1$
		entity.getKeys().add(pk);
		return entity;
	}

	/** A non-identifying relationship: the child's foreign key on the parent's primary key. */
	private static Relationship relationship(Entity parent, Entity child) {
		// Both ends are created, but only the child end gets a foreign key; the parent end reuses
		// the parent's primary key.
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Relationship relationship = f.createRelationship();
		// Names follow child_parent, so relationship(customer, sale) is named Sale_Customer and
		// its key Sale_Customer_FK.
		relationship.setName(child.getName() + "_" + parent.getName()); //$NON-NLS-1$
		relationship.setRelationshipType(RelationshipType.NON_IDENTIFYING_LITERAL);
		RelationshipEnd parentEnd = f.createRelationshipEnd();
		RelationshipEnd childEnd = f.createRelationshipEnd();
		parentEnd.setEntity(parent);
		parentEnd.setKey(parent.getPrimaryKey());
		childEnd.setEntity(child);
		ForeignKey fk = f.createForeignKey();
		fk.setName(child.getName() + "_" + parent.getName() + "_FK"); //$NON-NLS-1$ //$NON-NLS-2$
		// The foreign key's attribute is a new attribute on the child, named from the parent's
		// first key attribute and the parent's name. For example, id_Customer is added to Sale, so
		// the child gains one attribute per relationship.
		fk.getAttributes().add(attribute(child, ((Attribute) parent.getPrimaryKey().getAttributes().get(0)).getName() + "_" + parent.getName(), "INTEGER")); //$NON-NLS-1$ //$NON-NLS-2$
		child.getKeys().add(fk);
		childEnd.setKey(fk);
		relationship.getRelationshipEnds().add(parentEnd);
		relationship.getRelationshipEnds().add(childEnd);
		// The relationship is put in the child entity's list of relationships.
		child.getRelationships().add(relationship);
		return relationship;
	}

	@Test
	void aLogicalModelBecomesADimensionalModelWrittenIntoTheProject() throws Exception {
		// Registers XMI for .ldm in the global factory registry, so a plain ResourceSetImpl can
		// read the written file back later.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("ldm", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		// Reading eINSTANCE initializes the dimensional package and registers it in the global
		// package registry before the transformation needs its classes.
		DimensionalPackage.eINSTANCE.getName();
		Package sales = LogicalDataModelFactory.eINSTANCE.createPackage();
		sales.setName("Sales"); //$NON-NLS-1$
		// Gives the source package a platform:/resource location in a project named Model.
		new XMIResourceImpl(URI.createURI("platform:/resource/Model/Sales.ldm")).getContents().add(sales); //$NON-NLS-1$
		Entity customer = entity(sales, "Customer", "id"); //$NON-NLS-1$ //$NON-NLS-2$
		Entity product = entity(sales, "Product", "id"); //$NON-NLS-1$ //$NON-NLS-2$
		// Sale is the child of both relationships below, so it ends up with four attributes: id,
		// amount, id_Customer and id_Product.
		Entity sale = entity(sales, "Sale", "id"); //$NON-NLS-1$ //$NON-NLS-2$
		attribute(sale, "amount", "DECIMAL(10,2)"); //$NON-NLS-1$ //$NON-NLS-2$
		relationship(customer, sale);
		relationship(product, sale);

		TransformationDescriptor descriptor = new TransformationDescriptor(LdmToDldmRootTransform.ID,
				"Logical Data Model to Dimensional Logical Data Model", new LdmToDldmTransformationProvider()); //$NON-NLS-1$
		Map<String, Object> properties = new HashMap<>();
		// Traceability and date-time generation are turned off and generateSchema is set to 0; the
		// transformation reads these values as context properties.
		properties.put("generateTraceability", Boolean.FALSE); //$NON-NLS-1$
		properties.put("generateSchema", Integer.valueOf(0)); //$NON-NLS-1$
		properties.put("generateDateTime", Boolean.FALSE); //$NON-NLS-1$
		// The target container is the proxy project, so the output goes into the temporary folder.
		IStatus status = TransformationService.execute(descriptor, Collections.singletonList(sales),
				project("Target", workspace), properties); //$NON-NLS-1$
		assertTrue(status.isOK(), status.toString());

		// The written file is named after the source package with _D appended: Sales becomes
		// Sales_D.ldm.
		File written = new File(workspace, "Sales_D.ldm"); //$NON-NLS-1$
		assertTrue(written.exists());
		// Initializes the logical model package so its namespace is registered before the XMI file
		// is parsed.
		LogicalDataModelPackage.eINSTANCE.getName();
		Resource model = new ResourceSetImpl().getResource(URI.createFileURI(written.getAbsolutePath()), true);
		Map<String, Entity> entities = new HashMap<>();
		// Collects every entity in the whole content tree by name; two entities with the same name
		// would overwrite each other and lower the count.
		for (Iterator<EObject> it = model.getAllContents(); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof Entity) {
				entities.put(((Entity) o).getName(), (Entity) o);
			}
		}
		// One copy is expected per source entity: Customer, Product and Sale.
		assertEquals(3, entities.size(), entities.keySet().toString());
		Entity fact = entities.get("Sale"); //$NON-NLS-1$
		assertEquals(2, fact.getRelationships().size());
		for (Object r : fact.getRelationships()) {
			Relationship relationship = (Relationship) r;
			// The parent end must point at a copied entity in the written model, not at the source
			// Customer or Product objects.
			Entity dimension = relationship.getParentEnd().getEntity();
			assertTrue(dimension != customer && dimension != product && entities.containsValue(dimension),
					"the relationships join the copies, not the source entities"); //$NON-NLS-1$
			// The parent end's key must be the very primary key object of the copied dimension.
			assertTrue(relationship.getParentEnd().getKey() == dimension.getPrimaryKey());
			// Each foreign key of the copy keeps exactly one attribute, as relationship() built
			// it.
			assertEquals(1, relationship.getChildEnd().getKey().getAttributes().size());
		}
		// the source model is left as it was
		assertEquals(4, sale.getAttributes().size());
	}

	@Test
	void aRelationshipOwnedByItsParentEntityKeepsItsChildEntity() throws Exception {
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("ldm", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		DimensionalPackage.eINSTANCE.getName();
		Package orders = LogicalDataModelFactory.eINSTANCE.createPackage();
		orders.setName("Orders"); //$NON-NLS-1$
		// A different package name gives a different output file, Orders_D.ldm, in the shared
		// folder.
		new XMIResourceImpl(URI.createURI("platform:/resource/Model/Orders.ldm")).getContents().add(orders); //$NON-NLS-1$
		Entity customer = entity(orders, "Customer", "id"); //$NON-NLS-1$ //$NON-NLS-2$
		Entity order = entity(orders, "Order", "id"); //$NON-NLS-1$ //$NON-NLS-2$
		// relationship() has already put the relationship in Order's list; it is then also added
		// to Customer's list, which gives the case of a relationship held by its parent entity.
		customer.getRelationships().add(relationship(customer, order));

		TransformationDescriptor descriptor = new TransformationDescriptor(LdmToDldmRootTransform.ID,
				"Logical Data Model to Dimensional Logical Data Model", new LdmToDldmTransformationProvider()); //$NON-NLS-1$
		Map<String, Object> properties = new HashMap<>();
		properties.put("generateTraceability", Boolean.FALSE); //$NON-NLS-1$
		properties.put("generateSchema", Integer.valueOf(0)); //$NON-NLS-1$
		properties.put("generateDateTime", Boolean.FALSE); //$NON-NLS-1$
		IStatus status = TransformationService.execute(descriptor, Collections.singletonList(orders),
				project("Target", workspace), properties); //$NON-NLS-1$
		assertTrue(status.isOK(), status.toString());

		// Reads the output back the same way as the first test, using the .ldm factory that was
		// registered again above.
		Resource model = new ResourceSetImpl().getResource(URI.createFileURI(new File(workspace, "Orders_D.ldm").getAbsolutePath()), true); //$NON-NLS-1$
		Map<String, Entity> entities = new HashMap<>();
		for (Iterator<EObject> it = model.getAllContents(); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof Entity) {
				entities.put(((Entity) o).getName(), (Entity) o);
			}
		}
		Entity orderCopy = entities.get("Order"); //$NON-NLS-1$
		// The copied Order must still hold exactly one relationship, with Order at the child end
		// and the copied Customer at the parent end.
		assertEquals(1, orderCopy.getRelationships().size());
		Relationship relationship = (Relationship) orderCopy.getRelationships().get(0);
		assertTrue(relationship.getChildEnd().getEntity() == orderCopy);
		assertTrue(relationship.getParentEnd().getEntity() == entities.get("Customer")); //$NON-NLS-1$
	}
}

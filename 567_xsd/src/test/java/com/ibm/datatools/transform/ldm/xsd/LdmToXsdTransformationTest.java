/*
 * Runs the logical data model to XML schema transformation end to end outside the workbench and
 * checks the schema files it writes. A one-time setup builds an extension registry from the
 * plugin.xml files on the class path and creates the two core plug-ins when they are missing. Each
 * test then builds a small logical package inside an XMI resource and runs the transformation
 * through TransformationService into a proxy project backed by a temporary folder. It reads the
 * written file back as text or as an XSD model. The folder is static, so all tests write into it
 * and earlier files stay there.
 */
package com.ibm.datatools.transform.ldm.xsd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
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
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDPackage;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.transform.ldm.xsd.transforms.LdmToXsdRootTransform;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PatternConstraint;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.xtools.transform.core.TransformationDescriptor;
import com.ibm.xtools.transform.core.TransformationService;

class LdmToXsdTransformationTest {

	/**
	 * Static, so JUnit makes one folder for the whole class; it serves both as the proxy project's
	 * contents and as the target of the platform resource mapping.
	 */
	@TempDir
	static File workspace;

	/** Outside the workbench: the logical model's containment (362_logical's plugin.xml) and the plug-ins. */
	@BeforeAll
	static void platform() throws Exception {
		// Builds a registry only when none is in place, so one made by a running platform or by an
		// earlier test class is kept.
		if (RegistryFactory.getRegistry() == null) {
			// The same token is passed as master and user token, so the test may add contributions
			// with it below.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// A simple contributor's name is its namespace, so this declares the point under the
			// full id org.eclipse.datatools.connectivity.sqm.core.logicalContainment, which the
			// plugin.xml contributions added next can extend.
			String points = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
			registry.addContribution(new ByteArrayInputStream(points.getBytes("UTF-8")), //$NON-NLS-1$
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			// Every plugin.xml on the class path is added, each under its own URL as contributor
			// name, so no two contributions share a contributor.
			Enumeration<URL> pluginXmls = LdmToXsdTransformationTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
			while (pluginXmls.hasMoreElements()) {
				URL pluginXml = pluginXmls.nextElement();
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(pluginXml.toString()), false, null, null, token);
				}
			}
			// Makes later RegistryFactory.getRegistry calls return this registry.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// Each plug-in is constructed only when its getDefault is null, so no second instance is
		// made beside one that already exists.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
	}

	/** A project whose files are those of a folder. */
	private static IProject project(String name, File folder) {
		// Maps the project name to the folder; the trailing slash makes paths under the project
		// resolve to files inside the folder, so a resource at /Target/Shop.xsd lands in the
		// folder as Shop.xsd.
		EcorePlugin.getPlatformResourceMap().put(name, URI.createFileURI(folder.getAbsolutePath() + "/")); //$NON-NLS-1$
		// Only getFile and getName get real answers; getFile yields an IFile proxy whose exists
		// looks at the file in the folder and whose getFullPath is /name/file, matching the
		// mapping above.
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> {
					if (m.getName().equals("getFile")) { //$NON-NLS-1$
						String file = (String) a[0];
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
					// Other project methods answer false when they return a primitive boolean,
					// since a null could not be unboxed there, and null otherwise.
					return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
	}

	/**
	 * The data type is a name: a built-in type such as INTEGER or, as with Email, the name of a
	 * domain in the same package.
	 */
	private static Attribute attribute(Entity entity, String name, String type) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName(name);
		attribute.setDataType(type);
		entity.getAttributes().add(attribute);
		return attribute;
	}

	/**
	 * One package with a pattern-constrained domain and an entity with two attributes, one of them
	 * typed by that domain, is written to Shop.xsd and read back.
	 */
	@Test
	void aLogicalPackageBecomesASchemaWrittenIntoTheProject() throws Exception {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Package shop = f.createPackage();
		shop.setName("Shop"); //$NON-NLS-1$
		// Gives the package a containing resource with a platform URI, as a package loaded from an
		// .ldm file would have.
		new XMIResourceImpl(URI.createURI("platform:/resource/Model/Shop.ldm")).getContents().add(shop); //$NON-NLS-1$
		AtomicDomain email = f.createAtomicDomain();
		email.setName("Email"); //$NON-NLS-1$
		email.setBaseType("VARCHAR"); //$NON-NLS-1$
		PatternConstraint pattern = f.createPatternConstraint();
		pattern.getValue().add(".+@.+"); //$NON-NLS-1$
		email.getConstraints().add(pattern);
		shop.getContents().add(email);
		Entity customer = f.createEntity();
		customer.setName("Customer"); //$NON-NLS-1$
		shop.getContents().add(customer);
		attribute(customer, "id", "INTEGER"); //$NON-NLS-1$ //$NON-NLS-2$
		attribute(customer, "mail", "Email"); //$NON-NLS-1$ //$NON-NLS-2$

		TransformationDescriptor descriptor = new TransformationDescriptor(LdmToXsdRootTransform.ID,
				"Logical Data Model to XML Schema", new LdmToXsdTransformationProvider()); //$NON-NLS-1$
		Map<String, Object> properties = new HashMap<>();
		// Target namespace and prefix are left empty while the base is set; the schema's namespace
		// then comes out as the base followed by /Shop/, as asserted below.
		properties.put("targetNamespace", ""); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("targetNamespacePrefix", ""); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("baseTargetNamespace", "http://example.org"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("generateNestedElement", Integer.valueOf(0)); //$NON-NLS-1$
		properties.put("overwriteFilesWithoutWarning", Boolean.TRUE); //$NON-NLS-1$
		// The source is a list of exactly one package and the target is the proxy, so both of the
		// provider's checks pass: canAccept wants a single logical package or diagram, and the
		// container must be an IProject.
		IStatus status = TransformationService.execute(descriptor, Collections.singletonList(shop),
				project("Target", workspace), properties); //$NON-NLS-1$
		assertTrue(status.isOK(), status.toString());

		// Each package's schema is named after the package and written at the top of the project
		// folder.
		File written = new File(workspace, "Shop.xsd"); //$NON-NLS-1$
		assertTrue(written.exists(), String.valueOf(Files.exists(workspace.toPath())));
		// Touching eINSTANCE initialises and registers the XSD package before any schema is
		// loaded.
		XSDPackage.eINSTANCE.getName();
		ResourceSetImpl read = new ResourceSetImpl();
		// The .xsd factory is registered on this resource set only, so loading does not depend on
		// any global registration.
		read.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xsd", new XSDResourceFactoryImpl()); //$NON-NLS-1$
		XSDSchema schema = (XSDSchema) read.getResource(URI.createFileURI(written.getAbsolutePath()), true).getContents().get(0);
		assertEquals("http://example.org/Shop/", schema.getTargetNamespace()); //$NON-NLS-1$
		// resolveElementDeclaration hands back an unattached placeholder when no such declaration
		// exists, so a non-null container shows the element is really in the schema.
		XSDElementDeclaration element = schema.resolveElementDeclaration("Customer"); //$NON-NLS-1$
		assertNotNull(element.getContainer());
		assertTrue(element.getTypeDefinition() instanceof XSDComplexTypeDefinition);
		// The same check is made for the domain's simple type; its first pattern facet carries the
		// domain's pattern unchanged.
		XSDSimpleTypeDefinition emailType = schema.resolveSimpleTypeDefinition("Email"); //$NON-NLS-1$
		assertNotNull(emailType.getContainer());
		assertEquals(".+@.+", emailType.getPatternFacets().get(0).getLexicalValue()); //$NON-NLS-1$
		// the attribute typed by the domain refers to the domain's simple type (AttributeElementRule)
		assertTrue(Files.readString(written.toPath()).contains("name=\"mail\" type=\"Shop:Email\""), Files.readString(written.toPath())); //$NON-NLS-1$
	}

	/** Runs the transformation on the package into the project of the test's folder. */
	private static IStatus transform(Package pkg) throws Exception {
		// Uses the same descriptor and options as the first test, with the package as the single
		// source.
		TransformationDescriptor descriptor = new TransformationDescriptor(LdmToXsdRootTransform.ID,
				"Logical Data Model to XML Schema", new LdmToXsdTransformationProvider()); //$NON-NLS-1$
		Map<String, Object> properties = new HashMap<>();
		properties.put("targetNamespace", ""); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("targetNamespacePrefix", ""); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("baseTargetNamespace", "http://example.org"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("generateNestedElement", Integer.valueOf(0)); //$NON-NLS-1$
		properties.put("overwriteFilesWithoutWarning", Boolean.TRUE); //$NON-NLS-1$
		return TransformationService.execute(descriptor, Collections.singletonList(pkg),
				project("Target", workspace), properties); //$NON-NLS-1$
	}

	/** A relationship whose child end has a maximum cardinality but no minimum one bounds only the parent end element's maximum. */
	@Test
	void aChildEndWithOnlyAMaximumCardinalityIsWritten() throws Exception {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Package sales = f.createPackage();
		sales.setName("Sales"); //$NON-NLS-1$
		new XMIResourceImpl(URI.createURI("platform:/resource/Model/Sales.ldm")).getContents().add(sales); //$NON-NLS-1$
		Entity customer = f.createEntity();
		customer.setName("Customer"); //$NON-NLS-1$
		sales.getContents().add(customer);
		attribute(customer, "id", "INTEGER"); //$NON-NLS-1$ //$NON-NLS-2$
		Entity order = f.createEntity();
		order.setName("Order"); //$NON-NLS-1$
		sales.getContents().add(order);
		attribute(order, "number", "INTEGER"); //$NON-NLS-1$ //$NON-NLS-2$
		Relationship places = f.createRelationship();
		RelationshipEnd parentEnd = f.createRelationshipEnd();
		parentEnd.setEntity(customer);
		parentEnd.setVerbPhrase("places"); //$NON-NLS-1$
		RelationshipEnd childEnd = f.createRelationshipEnd();
		childEnd.setEntity(order);
		// The * maximum is expected to show up as maxOccurs unbounded; neither end is given a
		// minimum.
		childEnd.setMaxCardinality("*"); //$NON-NLS-1$
		places.getRelationshipEnds().add(parentEnd);
		places.getRelationshipEnds().add(childEnd);
		// The relationship is owned by the child entity Order, not by Customer.
		order.getRelationships().add(places);

		IStatus status = transform(sales);
		assertTrue(status.isOK(), status.toString());

		String written = Files.readString(new File(workspace, "Sales.xsd").toPath()); //$NON-NLS-1$
		assertTrue(written.contains("maxOccurs=\"unbounded\" name=\"places\""), written); //$NON-NLS-1$
	}

	/** The schema of the root package includes or imports the schemas of its nested packages in the file written. */
	@Test
	void theRootSchemaWrittenRefersToTheNestedPackagesSchemas() throws Exception {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Package trade = f.createPackage();
		trade.setName("Trade"); //$NON-NLS-1$
		new XMIResourceImpl(URI.createURI("platform:/resource/Model/Trade.ldm")).getContents().add(trade); //$NON-NLS-1$
		Package billing = f.createPackage();
		billing.setName("Billing"); //$NON-NLS-1$
		// Billing is nested in Trade, so the run writes two schema files.
		trade.getChildren().add(billing);
		Entity invoice = f.createEntity();
		invoice.setName("Invoice"); //$NON-NLS-1$
		billing.getContents().add(invoice);
		attribute(invoice, "number", "INTEGER"); //$NON-NLS-1$ //$NON-NLS-2$

		IStatus status = transform(trade);
		assertTrue(status.isOK(), status.toString());

		assertTrue(new File(workspace, "Billing.xsd").exists()); //$NON-NLS-1$
		String written = Files.readString(new File(workspace, "Trade.xsd").toPath()); //$NON-NLS-1$
		// The root schema refers to the nested one by the bare file name, since both sit in the
		// same folder.
		assertTrue(written.contains("schemaLocation=\"Billing.xsd\""), written); //$NON-NLS-1$
	}
}

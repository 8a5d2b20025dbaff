/*
 * Tests LdmToUmlTransformationProvider end to end by running it through TransformationService
 * without a running workbench. A one-time setup builds an extension registry from the plugin.xml
 * files on the class path. Each test builds logical packages in memory and targets either a proxy
 * project backed by a fresh temporary folder or an existing UML model. It then checks the written
 * .emx file or the merged model. The SessionManager singleton is cleared after each test, because
 * it keeps packages by name from one run to the next.
 */
package com.ibm.datatools.transform.ldm.uml2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.xtools.transform.core.TransformationDescriptor;
import com.ibm.xtools.transform.core.TransformationService;

class LdmToUmlTransformationProviderTest {

	/**
	 * Not static, so each test gets its own folder and the Stock.emx and Trade.emx outputs never
	 * meet.
	 */
	@TempDir
	Path dir;

	/** Outside the workbench: the logical model's containment (362_logical's plugin.xml) and the plug-ins. */
	@BeforeAll
	static void platform() throws Exception {
		// The registry is built and installed only when none is set yet, so a registry from an
		// earlier class in the same JVM stays in use.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// The logicalContainment point is declared under the connectivity core plug-in's name,
			// so the plugin.xml extensions that refer to it resolve.
			String points = "<plugin><extension-point id=\"logicalContainment\" name=\"logicalContainment\"/></plugin>"; //$NON-NLS-1$
			registry.addContribution(new ByteArrayInputStream(points.getBytes("UTF-8")), //$NON-NLS-1$
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			Enumeration<URL> pluginXmls = LdmToUmlTransformationProviderTest.class.getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
			while (pluginXmls.hasMoreElements()) {
				URL pluginXml = pluginXmls.nextElement();
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(pluginXml.toString()), false, null, null, token);
				}
			}
			// From here on, RegistryFactory.getRegistry returns this registry to the
			// transformation's extension lookups.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
	}

	@AfterEach
	void clear() {
		// PackageRule returns null for any package name the session already holds, so without this
		// clearing, a package left over from one test could make the next test skip a package of
		// the same name.
		SessionManager.getInstance().clearSession();
	}

	/** A project whose files are those of a folder. */
	private static IProject project(String name, File folder) {
		// Lets platform:/resource/umlout/... URIs resolve to files in the test's folder.
		EcorePlugin.getPlatformResourceMap().put(name, URI.createFileURI(folder.getAbsolutePath() + "/")); //$NON-NLS-1$
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> {
					if (m.getName().equals("getFile")) { //$NON-NLS-1$
						String file = (String) a[0];
						// File proxies answer only exists, from the real file, and getFullPath, as
						// /name/file; every other method returns null.
						return Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class }, (fp, fm, fa) -> {
							if (fm.getName().equals("exists")) { //$NON-NLS-1$
								return new File(folder, file).exists();
							}
							if (fm.getName().equals("getFullPath")) { //$NON-NLS-1$
								return new org.eclipse.core.runtime.Path("/" + name + "/" + file); //$NON-NLS-1$ //$NON-NLS-2$
							}
							return null;
						});
					}
					if (m.getName().equals("getName")) { //$NON-NLS-1$
						return name;
					}
					// A null return for a primitive boolean from a proxy handler would throw
					// NullPointerException, so those methods get Boolean.FALSE.
					return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
				});
	}

	/**
	 * PackageRule reads these three keys; profileOption as TRUE is passed to applyProfiles as its
	 * first flag, and both model library options are off.
	 */
	private static Map<String, Object> options() {
		Map<String, Object> options = new HashMap<>();
		options.put("profileOption", Boolean.TRUE); //$NON-NLS-1$
		options.put("generateModelLibrary", Boolean.FALSE); //$NON-NLS-1$
		options.put("importModelLibrary", Boolean.FALSE); //$NON-NLS-1$
		return options;
	}

	/** Transforming a logical model into a project writes the UML model to a new .emx file named after it. */
	@Test
	void transformIntoProjectWritesModelFile() throws Exception {
		// Unlike the dimensional test, the package is in no resource here.
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		pkg.setName("Stock"); //$NON-NLS-1$
		entity(pkg, "Item", "code"); //$NON-NLS-1$ //$NON-NLS-2$

		LdmToUmlTransformationProvider provider = new LdmToUmlTransformationProvider();
		TransformationDescriptor descriptor = new TransformationDescriptor("com.ibm.datatools.transform.ldm.uml2.root", //$NON-NLS-1$
				"Logical Data Model to UML", provider); //$NON-NLS-1$
		IStatus status = TransformationService.execute(descriptor, Collections.singletonList(pkg),
				project("umlout", dir.toFile()), options()); //$NON-NLS-1$

		assertTrue(status.isOK(), status.getMessage());
		// The output file is named after the package plus .emx, so Stock becomes Stock.emx.
		File written = new File(dir.toFile(), "Stock.emx"); //$NON-NLS-1$
		assertTrue(written.isFile());
		ResourceSet read = new ResourceSetImpl();
		// Registering the UML factory for .emx on this set only makes the file load as a UML
		// resource, with a Model as its first root.
		read.getResourceFactoryRegistry().getExtensionToFactoryMap().put("emx", UMLResource.Factory.INSTANCE); //$NON-NLS-1$
		Resource loaded = read.getResource(URI.createFileURI(written.getPath()), true);
		Model model = (Model) loaded.getContents().get(0);
		assertEquals("Stock", model.getName()); //$NON-NLS-1$
		assertNotNull(model.getOwnedType("Item")); //$NON-NLS-1$
	}

	/**
	 * Entities get one untyped attribute and no keys.
	 */
	private static Entity entity(Package pkg, String name, String attribute) {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Entity ent = f.createEntity();
		ent.setName(name);
		Attribute att = f.createAttribute();
		att.setName(attribute);
		ent.getAttributes().add(att);
		pkg.getContents().add(ent);
		return ent;
	}

	/** Transforming a logical model into an existing UML model merges its new entities in as classes; the model's
	 * own classes stay and the classes it shares with the logical model are not doubled. */
	@Test
	void transformMergesNewEntitiesIntoExistingModel() throws Exception {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		pkg.setName("Sales"); //$NON-NLS-1$
		entity(pkg, "Customer", "name"); //$NON-NLS-1$ //$NON-NLS-2$
		entity(pkg, "Order", "number"); //$NON-NLS-1$ //$NON-NLS-2$

		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("emx", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		// The existing model lives in an .emx resource that is never saved; the transformation
		// works on the object passed to it directly.
		Resource resource = set.createResource(URI.createFileURI(new File(dir.toFile(), "Sales.emx").getPath())); //$NON-NLS-1$
		Model target = UMLFactory.eINSTANCE.createModel();
		target.setName("Sales"); //$NON-NLS-1$
		// Customer already exists with its name attribute, and Note exists only in the UML model,
		// so the merge meets both a shared class and an unrelated one.
		target.createOwnedClass("Customer", false).createOwnedAttribute("name", null); //$NON-NLS-1$ //$NON-NLS-2$
		target.createOwnedClass("Note", false); //$NON-NLS-1$
		resource.getContents().add(target);

		LdmToUmlTransformationProvider provider = new LdmToUmlTransformationProvider();
		TransformationDescriptor descriptor = new TransformationDescriptor("com.ibm.datatools.transform.ldm.uml2.root", //$NON-NLS-1$
				"Logical Data Model to UML", provider); //$NON-NLS-1$
		// The target container is the Model itself, so PackageRule records no project.
		IStatus status = TransformationService.execute(descriptor, Collections.singletonList(pkg), target, options());

		assertTrue(status.isOK(), status.getMessage());
		org.eclipse.uml2.uml.Class order = (org.eclipse.uml2.uml.Class) target.getOwnedType("Order"); //$NON-NLS-1$
		assertNotNull(order);
		assertNotNull(order.getOwnedAttribute("number", null)); //$NON-NLS-1$
		assertNotNull(target.getOwnedType("Note")); //$NON-NLS-1$
		// Exactly one type named Customer must remain after the merge.
		assertEquals(1, target.getOwnedTypes().stream().filter(t -> "Customer".equals(t.getName())).count()); //$NON-NLS-1$
	}

	/** A relationship between an entity and one two packages deeper becomes an association held by their closest common package. */
	@Test
	void associationOfClassesAtDifferentDepthsIsInTheirCommonPackage() throws Exception {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Package pkg = f.createPackage();
		pkg.setName("Trade"); //$NON-NLS-1$
		Entity customer = entity(pkg, "Customer", "name"); //$NON-NLS-1$ //$NON-NLS-2$
		Package orders = f.createPackage();
		orders.setName("Orders"); //$NON-NLS-1$
		// Customer sits in Trade while OrderLine sits two levels deeper, in Trade/Orders/Lines, so
		// their closest common package is Trade, which becomes the root Model.
		pkg.getChildren().add(orders);
		Package lines = f.createPackage();
		lines.setName("Lines"); //$NON-NLS-1$
		orders.getChildren().add(lines);
		Entity line = entity(lines, "OrderLine", "quantity"); //$NON-NLS-1$ //$NON-NLS-2$
		Relationship buys = f.createRelationship();
		buys.setName("buys"); //$NON-NLS-1$
		RelationshipEnd parentEnd = f.createRelationshipEnd();
		parentEnd.setEntity(customer);
		parentEnd.setVerbPhrase("buys"); //$NON-NLS-1$
		RelationshipEnd childEnd = f.createRelationshipEnd();
		childEnd.setEntity(line);
		childEnd.setVerbPhrase("boughtBy"); //$NON-NLS-1$
		buys.getRelationshipEnds().add(parentEnd);
		buys.getRelationshipEnds().add(childEnd);
		// As in the dimensional test, the child entity holds the relationship.
		line.getRelationships().add(buys);

		LdmToUmlTransformationProvider provider = new LdmToUmlTransformationProvider();
		TransformationDescriptor descriptor = new TransformationDescriptor("com.ibm.datatools.transform.ldm.uml2.root", //$NON-NLS-1$
				"Logical Data Model to UML", provider); //$NON-NLS-1$
		IStatus status = TransformationService.execute(descriptor, Collections.singletonList(pkg),
				project("umlout", dir.toFile()), options()); //$NON-NLS-1$

		assertTrue(status.isOK(), status.getMessage());
		ResourceSet read = new ResourceSetImpl();
		read.getResourceFactoryRegistry().getExtensionToFactoryMap().put("emx", UMLResource.Factory.INSTANCE); //$NON-NLS-1$
		Model model = (Model) read.getResource(URI.createFileURI(new File(dir.toFile(), "Trade.emx").getPath()), true).getContents().get(0); //$NON-NLS-1$
		// The association is looked up by the relationship's name among the root model's packaged
		// elements, which checks that it was placed in Trade.
		Association association = (Association) model.getPackagedElement("buys"); //$NON-NLS-1$
		assertNotNull(association);
		// There are two member ends, one for each relationship end.
		assertEquals(2, association.getMemberEnds().size());
	}
}

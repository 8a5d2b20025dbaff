/*
 * Builds logical models in memory and checks how the logical model plug-in behaves outside the
 * workbench. A one-time setup fills a private extension registry from the plugin.xml of four
 * plug-ins, so that containment, comparison and the plug-in singletons work without an OSGi
 * runtime. Small helpers make packages, entities, domains and entity instances, and several tests
 * save them to a temporary XMI file. Those tests then check the qualified names that
 * NamespaceHelper derives and the file search of DomainSAXParser. Other tests cover attribute
 * group handling, references that cannot be resolved, type strings that are typed only part of the
 * way, and the entity comparison, each against the element it builds.
 */
package com.ibm.datatools.logical;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.util.AttributeGroupSAXParser;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.logical.util.DomainSAXParser;
import com.ibm.datatools.logical.util.LogicalModelHelper;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeInstance;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityInstance;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The logical model plug-in: which element of a logical model holds which, qualified names and
 * the search of model files for a domain, and the comparison of entities' instances.
 */
class LogicalModelTest {

	/**
	 * Short name for the factory shared by every helper and test.
	 */
	private static final LogicalDataModelFactory F = LogicalDataModelFactory.eINSTANCE;

	/** Outside the workbench: the extension points of the data tools' containment, the core, the compare engine and this plug-in. */
	@BeforeAll
	static void platform() throws Exception {
		// The same object is passed as master and user token, and again to each addContribution
		// call, so the registry accepts these contributions.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token);
		contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
		contribute(registry, ComparePlugin.class, ComparePlugin.PLUGIN_ID, token);
		contribute(registry, LogicalModelContainment.class, "com.ibm.datatools.logical", token);
		// Plug-in code that looks up its extensions through the default registry now gets this
		// one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Creates the core plug-in instance; the domain URI test later reaches its resource set
		// through DataToolsPlugin.getDefault().
		new DataToolsPlugin();
	}

	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		// The code source is either a jar or a classes directory, and plugin.xml is read from its
		// root in both cases.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
		try (InputStream in = xml.openStream()) {
			// The contributor is named after the bundle id, so the extensions land in that
			// plug-in's namespace; false means the contribution is not persisted.
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	/**
	 * The parent is optional; a null parent leaves a root package.
	 */
	private static Package pkg(String name, Package parent) {
		Package p = F.createPackage();
		p.setName(name);
		if (parent != null) {
			p.setParent(parent);
		}
		return p;
	}

	/**
	 * Each name becomes a plain attribute, added in the order given.
	 */
	private static Entity entity(Package p, String name, String... attributes) {
		Entity e = F.createEntity();
		e.setName(name);
		e.setPackage(p);
		for (String a : attributes) {
			Attribute attribute = F.createAttribute();
			attribute.setName(a);
			e.getAttributes().add(attribute);
		}
		return e;
	}

	private static AtomicDomain domain(Package p, String name) {
		AtomicDomain d = F.createAtomicDomain();
		d.setName(name);
		d.setPackage(p);
		return d;
	}

	@Test
	void theContainmentServiceKnowsWhatHoldsWhatInALogicalModel() {
		// The model is Sales, holding Orders and Customer; Orders holds Order and the domain
		// Money.
		Package root = pkg("Sales", null);
		Package sub = pkg("Orders", root);
		Entity order = entity(sub, "Order", "ID");
		Entity customer = entity(root, "Customer", "ID");
		AtomicDomain money = domain(sub, "Money");

		assertSame(sub, ContainmentServiceImpl.INSTANCE.getContainer(order));
		assertSame(root, ContainmentServiceImpl.INSTANCE.getContainer(sub));
		// The root is found from a domain two levels down, through the Orders package.
		assertSame(root, ContainmentServiceImpl.INSTANCE.getRootElement(money));
		assertTrue(ContainmentServiceImpl.INSTANCE.getContainedElements(root).contains(sub));
		assertEquals("core.logical.Domain", ContainmentServiceImpl.INSTANCE.getGroupId(money));
		assertTrue(LogicalModelContainment.eINSTANCE.getEntitiesRecursively(root).contains(order));
		assertTrue(LogicalModelContainment.eINSTANCE.getEntitiesRecursively(root).contains(customer));
		// Only Money exists, so the recursive domain search finds exactly one.
		assertEquals(1, LogicalModelContainment.eINSTANCE.getDomainsRecursively(root).size());
	}

	@Test
	void aModelFileIsSearchedForADomainByItsQualifiedName(@TempDir Path dir) throws Exception {
		Package root = pkg("Sales", null);
		Package sub = pkg("Orders", root);
		AtomicDomain money = domain(sub, "Money");
		AtomicDomain code = domain(root, "Code");
		// With a namespace set, Code's qualified name becomes that namespace plus "/Code"; the
		// package chain is not used.
		code.setNamespace("http://example.com/types");
		com.ibm.db.models.logical.AttributeGroup address = F.createAttributeGroup();
		address.setName("Address");
		address.setPackage(root);
		File file = dir.resolve("sales.ldm").toFile();
		// Each element is added as a separate top-level content. DomainSAXParser reads these top
		// elements and follows package and parent references between them.
		Resource r = new XMIResourceImpl(URI.createFileURI(file.getPath()));
		r.getContents().add(root);
		r.getContents().add(sub);
		r.getContents().add(money);
		r.getContents().add(code);
		r.getContents().add(address);
		r.save(null);

		// Money's package is Orders, whose parent is Sales, giving "Sales/Orders/Money".
		assertEquals("Sales/Orders/Money", NamespaceHelper.getQualifiedName(money));
		assertEquals("http://example.com/types/Code", NamespaceHelper.getQualifiedName(code));
		assertEquals("Sales/Orders/", NamespaceHelper.getParentNamespace(money));
		assertNull(NamespaceHelper.getParentNamespace(root));
		// Renaming Orders keeps its parent prefix "Sales/", so it would become "Sales/Cash".
		assertEquals("Sales/Cash", NamespaceHelper.getModifiedQualifiedName(sub, "Cash"));
		// The namespace has no trailing "/", so the text after its last "/" is returned: "types".
		assertEquals("types", NamespaceHelper.getLocalName("http://example.com/types"));

		assertTrue(DomainSAXParser.search("Sales/Orders/Money", new FileInputStream(file)));
		// "Money" contains no "/", so the parser compares it with the plain name attribute.
		assertTrue(DomainSAXParser.search("Money", new FileInputStream(file)), "a name without a namespace matches by name");
		assertTrue(DomainSAXParser.search("http://example.com/types/Code", new FileInputStream(file)));
		// Money's qualified name is Sales/Orders/Money, so "Sales/Money" misses it.
		assertFalse(DomainSAXParser.search("Sales/Money", new FileInputStream(file)), "another package");
		// Address matches by name, but AttributeGroup is not one of the domain classes.
		assertFalse(DomainSAXParser.search("Address", new FileInputStream(file)), "not a domain");
		assertTrue(AttributeGroupSAXParser.search("Sales/Address", new FileInputStream(file)));
	}

	/** The domain URI of a model file without a query (the package path and name of a domain) names no domain. */
	@Test
	void aDomainUriWithNoQueryNamesNoDomain(@TempDir Path dir) throws Exception {
		// The file holds only the package Types and no domain.
		File file = dir.resolve("domains.ldm").toFile(); //$NON-NLS-1$
		Resource r = new XMIResourceImpl(URI.createFileURI(file.getPath()));
		r.getContents().add(pkg("Types", null)); //$NON-NLS-1$
		r.save(null);
		// the workbench reads model files with the data model resource factory
		DataToolsPlugin.getDefault().getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("ldm", new XMIResourceFactoryImpl()); //$NON-NLS-1$

		// A file URI with no query passes no package path or domain name, and getDomain returns
		// null.
		assertNull(new LogicalPlugin().getDomain(URI.createFileURI(file.getPath()).toString()));
	}

	/** A type string typed as far as its open length or scale is refused as a data type, not with an index error. */
	@Test
	void aTypeWithoutItsClosingParenthesisHasNoValidLength() {
		// Each call fails with DataTypeInstanceException because the closing parenthesis is
		// missing.
		DataTypeInstanceHelper helper = DataTypeInstanceHelper.getDefault();
		assertThrows(DataTypeInstanceHelper.DataTypeInstanceException.class, () -> helper.extractLength("VARCHAR(20"));
		assertThrows(DataTypeInstanceHelper.DataTypeInstanceException.class, () -> helper.extractScale("DECIMAL(10,2"));
	}

	@Test
	void anAttributeGroupAddedToAnEntityOfItsModelIsRemovedAgain() {
		// Customer starts with the single attribute ID, and the group Address holds Street.
		Package root = pkg("Sales", null);
		Entity customer = entity(root, "Customer", "ID");
		AttributeGroup address = F.createAttributeGroup();
		address.setName("Address");
		address.setPackage(root);
		GroupAttribute street = F.createGroupAttribute();
		street.setName("Street");
		address.getAttributes().add(street);
		// All three elements are put into one resource at a memory: URI, so they belong to one
		// model.
		Resource r = new XMIResourceImpl(URI.createURI("memory:/sales.ldm")); //$NON-NLS-1$
		r.getContents().addAll(Arrays.asList(root, customer, address));

		LogicalModelHelper.getInstance().addAttributeGroupToEntity(customer, address);
		// Adding the group adds one attribute to Customer, for Street, giving two.
		assertEquals(2, customer.getAttributes().size());
		LogicalModelHelper.getInstance().removeAttributeGroupFromEntity(customer, address);

		// Removing the group leaves only ID, the attribute that was there before.
		assertEquals(1, customer.getAttributes().size());
		assertEquals("ID", ((Attribute) customer.getAttributes().get(0)).getName());
	}

	/** A reference to a group attribute that cannot be found is listed by its text, a path or a bare name. */
	@Test
	void anUnresolvedReferenceWithoutAPathIsListedAsItIs() {
		// The reference text "Street" has no "/" and matches no group attribute, so it cannot be
		// resolved.
		Entity customer = entity(pkg("Sales", null), "Customer", "STREET");
		AttributeReference ref = F.createAttributeReference();
		ref.setReferenceURI("Street"); //$NON-NLS-1$
		((Attribute) customer.getAttributes().get(0)).setAttributeReference(ref);

		// The returned list holds the reference text unchanged as its only item.
		assertEquals(Arrays.asList("Street"), new LogicalPlugin().getAllReferencedAttributeGroups(customer));
	}

	@Test
	void theComparisonOfTwoEntitiesShowsTheirInstancesValues() {
		// The two packages share a name, so the entities differ only in the values of their
		// instances.
		Package left = pkg("M", null);
		Package right = pkg("M", null);
		Entity l = entity(left, "Country", "CODE");
		Entity r = entity(right, "Country", "CODE");
		instance(l, "DE");
		instance(r, "FR");

		// A null third argument is passed to the comparison.
		CompareItem item = DataModelComparator.getInstance().compare(l, r, null);

		CompareItem instances = null;
		// The loop keeps the last child whose left value mentions DE; that child must also show FR
		// on the right.
		for (Iterator<?> it = item.getChildren().iterator(); it.hasNext();) {
			CompareItem child = (CompareItem) it.next();
			if (String.valueOf(child.getLeftValue()).contains("DE")) {
				instances = child;
			}
		}
		// On failure the message lists all child items of the comparison.
		assertTrue(instances != null && String.valueOf(instances.getRightValue()).contains("FR"), String.valueOf(item.getChildren()));
	}

	/**
	 * Adds one entity instance whose single attribute instance gives the entity's first attribute
	 * the value.
	 */
	private static void instance(Entity e, String value) {
		EntityInstance instance = F.createEntityInstance();
		e.getInstances().add(instance);
		AttributeInstance a = F.createAttributeInstance();
		a.setAttribute((Attribute) e.getAttributes().get(0));
		a.setValue(value);
		instance.getAttributeInstances().add(a);
	}
}

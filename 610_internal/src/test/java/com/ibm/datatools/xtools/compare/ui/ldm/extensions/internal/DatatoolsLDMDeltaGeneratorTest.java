/*
 * Checks that the logical model delta generator, in parent and child merge mode, makes a
 * generalization's addition depend on both entities' additions and the subtype's addition on the
 * generalization's, while the supertype's addition depends on nothing. platform runs once for the
 * class and prepares, outside the workbench, an extension registry with the data tools core
 * plugin.xml, the core plug-in and a temporary preference area. The test saves a base model, loads
 * two copies of it under different names, and adds two entities and a generalization to one copy.
 * It sets the merge mode preference only while deltas are generated, then finds each addition
 * through its matching id.
 */
package com.ibm.datatools.xtools.compare.ui.ldm.extensions.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.datatools.xtools.compare.ui.internal.DatatoolsMatcher;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

class DatatoolsLDMDeltaGeneratorTest {

	/** Outside the workbench: the containment of the data models and a place for the instance preferences (the merge
	 * mode). */
	@BeforeAll
	static void platform() throws Exception {
		// A registry is built only when none exists, so one already set in the same run is kept;
		// the same token serves as master and user token and is needed again to add the
		// contribution.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// The containment classes come either from a jar or from a class folder, so plugin.xml
			// is read from inside the jar through a jar: URL or beside the classes otherwise.
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			try (InputStream in = xml.openStream()) {
				// The file is contributed under the core bundle's name and is not persisted
				// (false).
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
						false, null, null, token);
			}
			// Later RegistryFactory.getRegistry calls now return this registry.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// The plug-in is constructed only when getDefault is null; constructing it is what makes
		// getDefault return an instance.
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
		// The folder and proxies here are set up the same way as in the page test: getURL returns
		// the folder, boolean methods return false, and the trackers' getService returns the
		// location.
		URL area = Files.createTempDirectory("prefs").toUri().toURL(); //$NON-NLS-1$
		org.eclipse.osgi.service.datalocation.Location location = (org.eclipse.osgi.service.datalocation.Location) Proxy
				.newProxyInstance(BundleContext.class.getClassLoader(),
						new Class<?>[] { org.eclipse.osgi.service.datalocation.Location.class },
						(proxy, method, args) -> "getURL".equals(method.getName()) ? area //$NON-NLS-1$
								: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(context,
					FrameworkUtil.createFilter("(type=area)"), null) { //$NON-NLS-1$
				public Object getService() {
					return location;
				}
			});
		}
	}

	/**
	 * Each resource has its own resource set and uses UUIDs as XMI ids, so an element and its copy
	 * reloaded from the same bytes share an id.
	 */
	private static Resource resource(String name) {
		Resource resource = new XMIResourceImpl(URI.createURI(name)) {
			protected boolean useUUIDs() {
				return true;
			}
		};
		new ResourceSetImpl().getResources().add(resource);
		return resource;
	}

	/**
	 * Each entity is listed in the package and also placed at the top of the resource, which is
	 * where added looks for additions; every attribute is typed INTEGER.
	 */
	private static Entity entity(Package pack, String name, String... attributes) {
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName(name);
		pack.getContents().add(entity);
		pack.eResource().getContents().add(entity);
		for (String attributeName : attributes) {
			Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
			attribute.setName(attributeName);
			attribute.setDataType("INTEGER"); //$NON-NLS-1$
			entity.getAttributes().add(attribute);
		}
		return entity;
	}

	/**
	 * The name sets only the URI, so two loads of the same bytes give separate copies with equal
	 * ids.
	 */
	private static Resource load(byte[] model, String name) throws IOException {
		Resource resource = resource(name);
		resource.load(new ByteArrayInputStream(model), null);
		return resource;
	}

	/** The addition of an element at the top of the model file. */
	private static AddDelta added(DeltaContainer deltas, EObject element, Resource contributor, DatatoolsMatcher matcher) {
		// The id comes from the contributor side; the result is the add delta located at the
		// resource itself with that id, or null when there is none.
		String id = matcher.getMatchingId(contributor, element);
		for (Object delta : deltas.getDeltas(DeltaType.ADD_DELTA_LITERAL)) {
			if (LocationUtil.isResource(((ListDelta) delta).getLocation()) && id.equals(((AddDelta) delta).getObjectMatchingId())) {
				return (AddDelta) delta;
			}
		}
		return null;
	}

	/** A supertype, its subtype and their generalization added to a logical model, in parent and child merge mode:
	 * the generalization's addition needs both entities' additions, the subtype's needs the generalization's, but the
	 * supertype's needs nothing (an entity's specializations tie no deltas together in that mode). */
	@Test
	void supertypeAdditionNeedsNoSubtypeInParentAndChildMode() throws IOException {
		Resource saved = resource("base.ldm"); //$NON-NLS-1$
		Package pack = LogicalDataModelFactory.eINSTANCE.createPackage();
		pack.setName("Sales"); //$NON-NLS-1$
		saved.getContents().add(pack);
		entity(pack, "Order", "Id"); //$NON-NLS-1$ //$NON-NLS-2$
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Loading the saved bytes twice gives base and contributor the same Sales package and
		// Order entity with equal ids, so only Party, Customer and the generalization differ.
		saved.save(out, null);
		Resource base = load(out.toByteArray(), "base.ldm"); //$NON-NLS-1$
		Resource contributor = load(out.toByteArray(), "left.ldm"); //$NON-NLS-1$
		Package contributed = (Package) contributor.getContents().get(0);
		Entity party = entity(contributed, "Party", "Id"); //$NON-NLS-1$ //$NON-NLS-2$
		Entity customer = entity(contributed, "Customer", "Name"); //$NON-NLS-1$ //$NON-NLS-2$
		Generalization generalization = LogicalDataModelFactory.eINSTANCE.createGeneralization();
		// The generalization sits at the top of the contributor file, is listed in Customer, and
		// names Party as the supertype.
		contributor.getContents().add(generalization);
		customer.getGeneralizations().add(generalization);
		generalization.setSupertype(party);

		IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode("com.ibm.datatools.xtools.compare.ui"); //$NON-NLS-1$
		// The key is removed in finally, even when generation throws, so parent and child mode
		// does not carry over to other tests.
		preferences.putBoolean("compare_merge_parent_child_merge_mode", true); //$NON-NLS-1$
		DatatoolsMatcher matcher = new DatatoolsMatcher();
		DeltaContainer deltas;
		try {
			deltas = new DatatoolsLDMDeltaGenerator("ldm", matcher, null).generateDeltas(base, contributor); //$NON-NLS-1$
		} finally {
			preferences.remove("compare_merge_parent_child_merge_mode"); //$NON-NLS-1$
		}

		AddDelta partyAdded = added(deltas, party, contributor, matcher);
		AddDelta customerAdded = added(deltas, customer, contributor, matcher);
		AddDelta generalizationAdded = added(deltas, generalization, contributor, matcher);
		// Comparing as sets checks the two prerequisites without fixing their order.
		assertEquals(Set.of(partyAdded, customerAdded), Set.copyOf(generalizationAdded.getPrerequisites()));
		assertEquals(List.of(generalizationAdded), customerAdded.getPrerequisites());
		// In this mode an entity's specializations link no deltas, so Customer never becomes a
		// prerequisite of Party.
		assertTrue(partyAdded.getPrerequisites().isEmpty());
	}
}

package com.ibm.datatools.xtools.compare.ui.ldm.extensions.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;

import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.datatools.xtools.compare.ui.internal.DatatoolsMatcher;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

class DatatoolsLDMDeltaGeneratorTest {

	/** Outside the workbench: the containment of the data models and a place for the instance preferences (the merge
	 * mode). */
	@BeforeAll
	static void platform() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			try (InputStream in = xml.openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), //$NON-NLS-1$
						false, null, null, token);
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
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

	private static Resource resource(String name) {
		Resource resource = new XMIResourceImpl(URI.createURI(name)) {
			protected boolean useUUIDs() {
				return true;
			}
		};
		new ResourceSetImpl().getResources().add(resource);
		return resource;
	}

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

	private static Resource load(byte[] model, String name) throws IOException {
		Resource resource = resource(name);
		resource.load(new ByteArrayInputStream(model), null);
		return resource;
	}

	/** The addition or deletion of an element itself (not of a reference to it). */
	private static ListDelta element(DeltaContainer deltas, DeltaType type) {
		for (Object delta : deltas.getDeltas(type)) {
			if (LocationUtil.isResource(((ListDelta) delta).getLocation())) {
				return (ListDelta) delta;
			}
		}
		return null;
	}

	private static Entity entity(Resource resource, String name) {
		for (Object content : ((Package) resource.getContents().get(0)).getContents()) {
			if (content instanceof Entity && name.equals(((Entity) content).getName())) {
				return (Entity) content;
			}
		}
		return null;
	}

	/** An entity added, an attribute's data type changed and an entity deleted in a logical model give one delta
	 * each. */
	@Test
	void logicalModelDeltas() throws IOException {
		Resource saved = resource("base.ldm"); //$NON-NLS-1$
		Package pack = LogicalDataModelFactory.eINSTANCE.createPackage();
		pack.setName("Sales"); //$NON-NLS-1$
		saved.getContents().add(pack);
		entity(pack, "Order", "Id", "Quantity"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		entity(pack, "Item", "Id"); //$NON-NLS-1$ //$NON-NLS-2$
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		saved.save(out, null);
		Resource base = load(out.toByteArray(), "base.ldm"); //$NON-NLS-1$
		Resource contributor = load(out.toByteArray(), "left.ldm"); //$NON-NLS-1$
		entity((Package) contributor.getContents().get(0), "Customer", "Name"); //$NON-NLS-1$ //$NON-NLS-2$
		((Attribute) entity(contributor, "Order").getAttributes().get(1)).setDataType("DECIMAL"); //$NON-NLS-1$ //$NON-NLS-2$
		EcoreUtil.delete(entity(contributor, "Item")); //$NON-NLS-1$

		DeltaContainer deltas = new DatatoolsLDMDeltaGenerator("ldm", new DatatoolsMatcher(), null) //$NON-NLS-1$
				.generateDeltas(base, contributor);

		assertEquals(3, deltas.getDeltas().size());
		AddDelta add = (AddDelta) element(deltas, DeltaType.ADD_DELTA_LITERAL);
		assertEquals("Customer", ((Entity) add.getObject()).getName()); //$NON-NLS-1$
		assertSame(entity(base, "Item"), ((DeleteDelta) element(deltas, DeltaType.DELETE_DELTA_LITERAL)).getObject()); //$NON-NLS-1$
		ChangeDelta change = (ChangeDelta) deltas.getDeltas(DeltaType.CHANGE_DELTA_LITERAL).get(0);
		assertSame(entity(base, "Order").getAttributes().get(1), change.getChangedObject()); //$NON-NLS-1$
		assertEquals("DECIMAL", change.getNewValue()); //$NON-NLS-1$
	}
}

/*
 * Runs the key migration commands on small logical models outside a running workbench and checks
 * what they leave in the child entities and what undo restores. Before each test the setup makes
 * the platform pieces the commands read: an extension registry with the data tools containment
 * contribution, the DataToolsPlugin and DMPlugin singletons, preferences in a temporary folder and
 * two key migration preferences. Each test builds its model in a new in-memory resource through
 * the helpers, executes one command through the command manager and asserts on the model.
 */
package com.ibm.datatools.logical.internal.ui.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.osgi.service.datalocation.Location;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Key migrations of a logical model: what they change in the child entities, and what undo gives back.
 */
class KeyMigrationCommandTest {

	private final LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
	private Resource resource;

	@BeforeEach
	void outsideWorkbench() throws Exception {
		IExtensionRegistry current = RegistryFactory.getRegistry();
		// The registry is rebuilt only when there is none or it lacks the logicalContainment
		// extension point, so a registry that already has it, from a workbench or an earlier test,
		// is kept.
		if (current == null || current.getExtensionPoint("org.eclipse.datatools.connectivity.sqm.core", "logicalContainment") == null) {
			if (current != null) {
				// The current default provider is released so that a new default can be set below.
				RegistryProviderFactory.releaseDefault();
			}
			// outside the workbench: the containment of the data tools, which the delete command reads
			Object token = new Object();
			// The same token serves as master and user token, and addContribution must be given it
			// too.
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			// plugin.xml is read from inside the jar when the containment classes come from a jar,
			// otherwise from the folder they come from; the contribution is not persisted.
			try (InputStream in = (jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml")).openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token);
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (DMPlugin.getDefault() == null) {
			// the names of new keys come from the core UI plug-in's resources
			DMPlugin plugin = new DMPlugin();
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// The proxy bundle answers getEntry with the plug-in's code location for any path.
			// Methods returning boolean, int or long get false or zero, because a proxy returning
			// null for a primitive return type throws; every other method returns null.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getEntry") ? location
							: method.getReturnType() == boolean.class ? Boolean.FALSE
									: method.getReturnType() == int.class ? Integer.valueOf(0)
											: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin's private bundle field is set by reflection, so that the plug-in reads its
			// resources through the proxy.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(plugin, bundle);
		}
		preferencesOutsideWorkbench();
		// the key migration prompts are information dialogs only: off, so that the test needs no one to close them
		new InstanceScope().getNode("com.ibm.datatools.core.ui").putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_PROMPT", false);
		// Cascade is turned on, and the removal in
		// cascadeDeleteKeepsAnAttributeThatAnotherForeignKeyHolds runs with that setting.
		new InstanceScope().getNode("com.ibm.datatools.core.ui").putBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION.DELETE_CASCADE", true);
		// Each test gets a new resource under a memory URI that is never saved to; resources from
		// earlier tests stay in the resource set.
		resource = new XMIResourceImpl(URI.createURI("memory:/orders.ldm"));
		// Adding the resource to the editing domain's resource set puts the entities made in it in
		// the domain that the command manager's commands run in.
		DataToolsPlugin.getDefault().getCommandManager().getEditingDomain().getResourceSet().getResources().add(resource);
	}

	@Test
	void undoOfIdentifyingMigrationFreesTheRelationshipsOfTheNewPrimaryKey() throws Exception {
		Entity customer = entity("CUSTOMER");
		PrimaryKey customerKey = primaryKey(customer, attribute(customer, "CUSTOMER_ID"));
		Entity order = entity("ORDER");
		ForeignKey orderToCustomer = f.createForeignKey();
		order.getKeys().add(orderToCustomer);
		// ORDER has no primary key yet, and ORDER_LINE already refers to it
		Entity line = entity("ORDER_LINE");
		Relationship lineToOrder = f.createRelationship();
		line.getRelationships().add(lineToOrder);
		RelationshipEnd orderEnd = end(lineToOrder, order, null);
		end(lineToOrder, line, null);

		// With true as the last argument this is the identifying migration the test name refers
		// to, so ORDER gets a primary key of its own, set on the end of ORDER_LINE's relationship
		// that points at ORDER.
		DataToolsPlugin.getDefault().getCommandManager().execute(new ChangeKeyMigrationCommand("Migrate", customerKey, orderToCustomer, true));
		PrimaryKey orderKey = order.getPrimaryKey();
		assertNotNull(orderKey);
		assertSame(orderKey, orderEnd.getKey());

		// Undo goes through the platform's operation history with the command manager's undo
		// context, no progress monitor and no adaptable.
		OperationHistoryFactory.getOperationHistory().undo(DataToolsPlugin.getDefault().getCommandManager().getUndoContext(), null, null);
		assertNull(order.getPrimaryKey());
		assertNull(orderEnd.getKey());
		assertTrue(orderKey.getRelationshipEnds().isEmpty());
	}

	@Test
	void cascadeDeleteKeepsAnAttributeThatAnotherForeignKeyHolds() {
		Entity customer = entity("CUSTOMER");
		Attribute customerId = attribute(customer, "PARTY_ID");
		PrimaryKey customerKey = primaryKey(customer, customerId);
		Entity supplier = entity("SUPPLIER");
		PrimaryKey supplierKey = primaryKey(supplier, attribute(supplier, "PARTY_ID"));
		// CONTACT's PARTY_ID is migrated from both parents
		Entity contact = entity("CONTACT");
		Attribute partyId = attribute(contact, "PARTY_ID");
		ForeignKey toCustomer = foreignKey(contact, customerKey, partyId);
		ForeignKey toSupplier = foreignKey(contact, supplierKey, partyId);

		// Only CUSTOMER's key migration is removed: toCustomer loses PARTY_ID, while CONTACT keeps
		// the attribute because toSupplier still holds it.
		DataToolsPlugin.getDefault().getCommandManager().execute(
				new RemoveAttributeKeyMigrationCommand("Remove", customerKey, toCustomer, false, customerId, false));
		assertTrue(toCustomer.getAttributes().isEmpty());
		assertEquals(List.of(partyId), contact.getAttributes());
		assertEquals(List.of(partyId), toSupplier.getAttributes());
	}

	@Test
	void dataTypePassesASubtypeWithoutPrimaryKey() {
		Entity party = entity("PARTY");
		Attribute partyId = attribute(party, "PARTY_ID");
		PrimaryKey partyKey = primaryKey(party, partyId);
		// PERSON, a subtype without a primary key of its own, has a subtype EMPLOYEE
		Entity person = entity("PERSON");
		Attribute personId = attribute(person, "PARTY_ID");
		ForeignKey personToParty = subtype(party, person, personId);
		Entity employee = entity("EMPLOYEE");
		Attribute employeeId = attribute(employee, "PARTY_ID");
		subtype(person, employee, employeeId);

		// The type is changed on the model directly, before the command passes it on to PERSON.
		partyId.setDataType("BIGINT");
		// The command's status must be OK, and PERSON's attribute then has the new type even
		// though PERSON has no primary key; EMPLOYEE's attribute is not checked.
		assertTrue(DataToolsPlugin.getDefault().getCommandManager().execute(
				new ModifyGeneralizationAttributeKeyMigrationCommand("Modify", partyKey, personToParty, partyId)).isOK());
		assertEquals("BIGINT", personId.getDataType());
	}

	private Entity entity(String name) {
		Entity entity = f.createEntity();
		entity.setName(name);
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, entity);
		return entity;
	}

	private Attribute attribute(Entity entity, String name) {
		Attribute attribute = f.createAttribute();
		attribute.setName(name);
		// Every attribute made here starts as INTEGER, so a later BIGINT is a visible change.
		attribute.setDataType("INTEGER");
		entity.getAttributes().add(attribute);
		return attribute;
	}

	private PrimaryKey primaryKey(Entity entity, Attribute attribute) {
		PrimaryKey key = f.createPrimaryKey();
		key.setName(entity.getName() + "_PK");
		entity.getKeys().add(key);
		key.getAttributes().add(attribute);
		return key;
	}

	/** A non-identifying relationship from the parent key to a new foreign key of the child. */
	private ForeignKey foreignKey(Entity child, PrimaryKey parentKey, Attribute attribute) {
		// The attribute is not added to the child's attributes here, so the caller passes one the
		// child already has, and the same attribute may go into several foreign keys, as in the
		// cascade test.
		ForeignKey foreignKey = f.createForeignKey();
		child.getKeys().add(foreignKey);
		foreignKey.getAttributes().add(attribute);
		Relationship relationship = f.createRelationship();
		relationship.setRelationshipType(RelationshipType.NON_IDENTIFYING_LITERAL);
		child.getRelationships().add(relationship);
		end(relationship, parentKey.getEntity(), parentKey);
		end(relationship, child, foreignKey);
		return foreignKey;
	}

	/** The ends are taken in order: the first is the parent end, the second the child end. */
	private RelationshipEnd end(Relationship relationship, Entity entity, Key key) {
		// The end is added to the relationship before its entity and key are set; a null key
		// leaves the end without a key.
		RelationshipEnd end = f.createRelationshipEnd();
		relationship.getRelationshipEnds().add(end);
		end.setEntity(entity);
		end.setKey(key);
		return end;
	}

	private ForeignKey subtype(Entity supertype, Entity subtype, Attribute attribute) {
		ForeignKey foreignKey = f.createForeignKey();
		subtype.getKeys().add(foreignKey);
		foreignKey.getAttributes().add(attribute);
		// The generalization links supertype and subtype and carries the subtype's foreign key; it
		// is stored at the top level of the test resource, not inside either entity.
		Generalization generalization = f.createGeneralization();
		generalization.setSupertype(supertype);
		generalization.setSubtype(subtype);
		generalization.setForeignKey(foreignKey);
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, generalization);
		return foreignKey;
	}

	/** The platform's preferences, outside the workbench: its configuration and instance areas in a new folder. */
	private static void preferencesOutsideWorkbench() throws Exception {
		// A single new temporary folder serves as both the configuration area and the instance
		// area.
		URL area = Files.createTempDirectory("prefs").toUri().toURL();
		// The proxy location answers getURL with that folder, false for boolean methods and null
		// for everything else.
		Location location = (Location) Proxy.newProxyInstance(Location.class.getClassLoader(), new Class<?>[] { Location.class },
				(proxy, method, args) -> "getURL".equals(method.getName()) ? area
						: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) {
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			// Each of the two trackers in PreferencesOSGiUtils is replaced by one whose getService
			// returns the proxy location without asking the context; the filter only satisfies the
			// constructor.
			field.set(PreferencesOSGiUtils.getDefault(), new ServiceTracker<Object, Object>(context, FrameworkUtil.createFilter("(type=area)"), null) {
				public Object getService() {
					return location;
				}
			});
		}
	}
}

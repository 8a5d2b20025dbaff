/*
 * Runs DimensionalCommandFactory's commands on bare EMF tables and columns, with no workbench. The
 * one-time setup builds an extension registry from three plug-ins' plugin.xml files when none
 * exists, creates the data tools plug-in, and gives the core UI plug-in a proxy bundle backed by a
 * temporary directory. The tests cover a table turned into a fact and then a dimension with an
 * added hierarchy, a column measure's type and aggregate, and a hierarchy generated for a
 * dimension whose primary key has no columns. Every command is executed with a null progress
 * monitor and a null adapter.
 */
package com.ibm.datatools.dimensional.ui.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.HierarchyTypeEnum;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.MeasureType;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * Set Dimensional Notation on a table of a physical model: the table becomes a fact, then a dimension in place of
 * the fact; Add Hierarchy gives the dimension a balanced hierarchy whose root level is All.
 */
public class DimensionalCommandFactoryTest {

	/** Outside the workbench: the containment of the data tools and the core (its editing domain and commands). */
	@BeforeAll
	public static void platform() throws Exception {
		// The registry is built only when no default registry is present, so one set up by another
		// test in the same JVM is kept.
		if (RegistryFactory.getRegistry() == null) {
			// The same token serves as the registry's master and user token, so contributions
			// added with it are accepted.
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			// Each plug-in's plugin.xml is found next to one of its classes and contributed under
			// that plug-in's id.
			contribute(registry, ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core", token); //$NON-NLS-1$
			contribute(registry, DataToolsPlugin.class, DataToolsPlugin.PLUGIN_ID, token);
			contribute(registry, DMPlugin.class, "com.ibm.datatools.core.ui", token); //$NON-NLS-1$
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// Later code reaches the core through DataToolsPlugin.getDefault, so an instance is
		// created when none is set.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		// the core user interface plug-in, whose bundle the commands' texts and icons are read from
		Path root = Files.createTempDirectory("core.ui"); //$NON-NLS-1$
		// Only an icons folder is made, and no files in it. getEntry("icons") yields the folder's
		// URL, but getEntry("icons/a.gif") yields null.
		Files.createDirectories(root.resolve("icons")); //$NON-NLS-1$
		DMPlugin ui = DMPlugin.getDefault() != null ? DMPlugin.getDefault() : new DMPlugin();
		// The proxy answers getEntry from the temporary directory and getSymbolicName with the
		// core UI id. Booleans, ints and longs get false or zero, because a proxy returning null
		// for a primitive return type throws a NullPointerException. Any other call gets null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> "getEntry".equals(method.getName()) //$NON-NLS-1$
						? (root.resolve((String) args[0]).toFile().exists() ? root.resolve((String) args[0]).toUri().toURL() : null)
						: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.core.ui" //$NON-NLS-1$ //$NON-NLS-2$
						: method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0)
						: method.getReturnType() == long.class ? Long.valueOf(0) : null);
		// Plugin keeps its bundle in a private field; it is set by reflection, since no framework
		// started this plug-in.
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(ui, bundle);
	}

	/**
	 * Locates plugin.xml in the class's code source. For a jar the URL is
	 * jar:<location>!/plugin.xml; for a classes directory such as file:/build/classes/ it resolves
	 * to file:/build/classes/plugin.xml. The contribution is not persisted and has no translation
	 * bundle.
	 */
	private static void contribute(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
		}
	}

	@Test
	void aTableBecomesAFactThenADimensionWithAHierarchy() throws Exception {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable sales = SQLTablesFactory.eINSTANCE.createPersistentTable();
		sales.setName("SALES"); //$NON-NLS-1$
		schema.getTables().add(sales);
		DimensionalCommandFactory factory = DimensionalCommandFactory.INSTANCE;

		// The last argument becomes the fact's user-defined flag, checked below.
		factory.createSetDimensionalUsageCommand("fact", sales, DimensionalCommandFactory.FACT_USAGE_TYPE, Boolean.TRUE) //$NON-NLS-1$
				.execute(null, null);
		assertEquals(1, sales.getExtensions().size());
		assertInstanceOf(Fact.class, sales.getExtensions().get(0));
		assertEquals(Boolean.TRUE, ((Fact) sales.getExtensions().get(0)).getUserDefined());

		factory.createSetDimensionalUsageCommand("dimension", sales, DimensionalCommandFactory.DIMENSION_USAGE_TYPE, Boolean.FALSE) //$NON-NLS-1$
				.execute(null, null);
		// Still one extension after the dimension usage is set: the dimension takes the fact's
		// place instead of being added beside it.
		assertEquals(1, sales.getExtensions().size());
		Dimension dimension = assertInstanceOf(Dimension.class, sales.getExtensions().get(0));

		// The dimension passed here is the one that replaced the fact on the table.
		factory.createAddHierarchyCommand("hierarchy", dimension).execute(null, null); //$NON-NLS-1$
		assertEquals(1, dimension.getHierarchies().size());
		Hierarchy hierarchy = (Hierarchy) dimension.getHierarchies().get(0);
		assertEquals("All", hierarchy.getRootLevel()); //$NON-NLS-1$
		assertEquals(HierarchyTypeEnum.BALANCED, hierarchy.getType());
	}

	@Test
	void aColumnMeasureGetsItsTypeAndAggregate() throws Exception {
		// The table has no schema, so the measure commands need only the column and its table.
		PersistentTable sales = SQLTablesFactory.eINSTANCE.createPersistentTable();
		Column amount = SQLTablesFactory.eINSTANCE.createColumn();
		amount.setName("AMOUNT"); //$NON-NLS-1$
		sales.getColumns().add(amount);
		DimensionalCommandFactory factory = DimensionalCommandFactory.INSTANCE;

		factory.createSetMeasureTypeCommand("type", amount, MeasureType.SEMI_ADDITIVE, Boolean.TRUE).execute(null, null); //$NON-NLS-1$
		// Two separate commands on one column end with a single Measure extension, so the second
		// one finds and updates the measure the first made.
		factory.createSetMeasureAggregateCommand("aggregate", amount, "SUM").execute(null, null); //$NON-NLS-1$ //$NON-NLS-2$

		assertEquals(1, amount.getExtensions().size());
		Measure measure = assertInstanceOf(Measure.class, amount.getExtensions().get(0));
		assertEquals(MeasureType.SEMI_ADDITIVE, measure.getType());
		assertEquals("SUM", measure.getAggregate()); //$NON-NLS-1$
		assertEquals("AMOUNT", amount.getName()); //$NON-NLS-1$
	}

	@Test
	void aHierarchyIsGeneratedForATableWhosePrimaryKeyHasNoColumnsYet() throws Exception {
		PersistentTable store = SQLTablesFactory.eINSTANCE.createPersistentTable();
		// The primary key is added with no columns, the empty-key case the generated hierarchy has
		// to handle.
		store.getConstraints().add(SQLConstraintsFactory.eINSTANCE.createPrimaryKey());
		Dimension dimension = DimensionalFactory.eINSTANCE.createDimension();
		store.getExtensions().add(dimension);

		// With no key columns the generated hierarchy gets one level, named with the level label
		// and holding no attributes, as checked below.
		DimensionalCommandFactory.INSTANCE.createGenerateHierarchyCommand("generate", dimension).execute(null, null); //$NON-NLS-1$

		Hierarchy hierarchy = (Hierarchy) dimension.getHierarchies().get(0);
		assertEquals(1, hierarchy.getLevels().size());
		Level level = (Level) hierarchy.getLevels().get(0);
		assertEquals(ResourceLoader.LEVEL_LABEL, level.getName());
		assertEquals(0, level.getAttributes().size());
	}
}

package com.ibm.datatools.xtools.compare.ui.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.content.IContentTypeManager;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.contentmergeviewer.ContentMergeViewer;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.internal.CompareUIPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.xtools.compare.ui.internal.renderers.DatamodelDifferenceRenderer;
import com.ibm.datatools.xtools.compare.ui.internal.viewers.DatatoolsContentMergeViewer;
import com.ibm.datatools.xtools.compare.ui.internal.viewers.DatatoolsStructureMergeViewer;
import com.ibm.datatools.xtools.compare.ui.internal.viewers.DatatoolsStructurePane;
import com.ibm.datatools.xtools.compare.ui.internal.viewers.DatatootsContentMergeViewerCreator;
import com.ibm.xtools.comparemerge.msl.controller.MSLMergeManager;
import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.ChangeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;
import com.ibm.xtools.comparemerge.emf.delta.conflictanalyzer.ConflictContainer;

class DatatoolsCompareMergeTest {

	/** Outside the workbench: the containment of the SQL models (the data tools core plugin.xml) and its plug-in; the
	 * merge mode is read from the instance preferences: they get a place. */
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
			// the compare-merge stand-in's extension points, and the merge manager of .dbm files as the plugin.xml
			// registers it (its label providers need a running workbench: they are left to the default ones here)
			URL location = MSLMergeManager.class.getProtectionDomain().getCodeSource().getLocation();
			URL pluginXml = location.getPath().endsWith(".jar") ? new URL("jar:" + location + "!/plugin.xml") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					: new URL(location, "plugin.xml"); //$NON-NLS-1$
			try (InputStream in = pluginXml.openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor("com.ibm.xtools.comparemerge.emf"), //$NON-NLS-1$
						false, null, null, token);
			}
			String managers = "<plugin><extension point=\"com.ibm.xtools.comparemerge.emf.mergeManagers\"><mergeManager " //$NON-NLS-1$
					+ "fileExtensions=\"dbm,ldm\" class=\"" + DatatoolsMergeManager.class.getName() + "\" renderer=\"" //$NON-NLS-1$ //$NON-NLS-2$
					+ DatamodelDifferenceRenderer.class.getName() + "\"/></extension></plugin>"; //$NON-NLS-1$
			registry.addContribution(new ByteArrayInputStream(managers.getBytes("UTF-8")), //$NON-NLS-1$
					ContributorFactorySimple.createContributor("com.ibm.datatools.xtools.compare.ui"), false, null, null, token); //$NON-NLS-1$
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

	/** A physical model file's resource: elements keep ids (as .dbm files do). */
	private static Resource resource(String name) {
		Resource resource = new XMIResourceImpl(URI.createURI(name)) {
			protected boolean useUUIDs() {
				return true;
			}
		};
		new ResourceSetImpl().getResources().add(resource);
		return resource;
	}

	private static Column column(Table table, String name) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		column.setNullable(true);
		table.getColumns().add(column);
		return column;
	}

	private static PersistentTable table(Schema schema, String name, String... columns) {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(name);
		schema.getTables().add(table);
		schema.eResource().getContents().add(table);
		for (String column : columns) {
			column(table, column);
		}
		return table;
	}

	/** The SALES schema with ORDERS (ID, NOTE) and ITEMS (ID), saved. */
	private static byte[] baseModel() throws IOException {
		Resource resource = resource("base.dbm"); //$NON-NLS-1$
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		resource.getContents().add(db);
		resource.getContents().add(schema);
		table(schema, "ORDERS", "ID", "NOTE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		table(schema, "ITEMS", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		return out.toByteArray();
	}

	private static Resource load(byte[] model, String name) throws IOException {
		Resource resource = resource(name);
		resource.load(new ByteArrayInputStream(model), null);
		return resource;
	}

	private static Schema schema(Resource resource) {
		return (Schema) resource.getContents().get(1);
	}

	private static Table table(Resource resource, String name) {
		for (Object table : schema(resource).getTables()) {
			if (name.equals(((Table) table).getName())) {
				return (Table) table;
			}
		}
		return null;
	}

	private static Delta only(DeltaContainer deltas, DeltaType type) {
		List<?> list = deltas.getDeltas(type);
		assertEquals(1, list.size(), type.toString());
		return (Delta) list.get(0);
	}

	/** The addition or deletion of an element itself (at the resource's top or in a containment). */
	private static ListDelta element(DeltaContainer deltas, DeltaType type) {
		ListDelta found = null;
		for (Object delta : deltas.getDeltas(type)) {
			Location location = ((ListDelta) delta).getLocation();
			if (LocationUtil.isResource(location) || LocationUtil.isContainmentReference(location)) {
				assertNull(found, type.toString());
				found = (ListDelta) delta;
			}
		}
		assertNotNull(found, type.toString());
		return found;
	}

	/** A table added, a column changed and a table deleted give one delta each, which the resolver merges into a
	 * copy of the base. */
	@Test
	void physicalModelDeltasAreGeneratedAndMerged() throws IOException {
		byte[] model = baseModel();
		Resource base = load(model, "base.dbm"); //$NON-NLS-1$
		Resource contributor = load(model, "left.dbm"); //$NON-NLS-1$
		table(schema(contributor), "CUSTOMERS", "NAME"); //$NON-NLS-1$ //$NON-NLS-2$
		((Column) table(contributor, "ORDERS").getColumns().get(1)).setNullable(false); //$NON-NLS-1$
		EcoreUtil.delete(table(contributor, "ITEMS")); //$NON-NLS-1$

		DatatoolsMatcher matcher = new DatatoolsMatcher();
		DatatoolsDeltaGenerator generator = new DatatoolsDeltaGenerator("dbm", matcher, null); //$NON-NLS-1$
		DeltaContainer deltas = generator.generateDeltas(base, contributor);

		assertEquals(3, deltas.getDeltas().size());
		AddDelta add = (AddDelta) element(deltas, DeltaType.ADD_DELTA_LITERAL);
		assertEquals("CUSTOMERS", ((Table) add.getObject()).getName()); //$NON-NLS-1$
		AddDelta addToSchema = (AddDelta) deltas.getDeltaByLocationId(matcher.getMatchingId(contributor,
				schema(contributor)) + "#tables[" + add.getObjectMatchingId() + ']'); //$NON-NLS-1$
		assertSame(SQLSchemaPackage.eINSTANCE.getSchema_Tables(), addToSchema.getLocation().getFeature());
		assertNotNull(add.getParent());
		assertSame(add.getParent(), addToSchema.getParent());
		DeleteDelta delete = (DeleteDelta) element(deltas, DeltaType.DELETE_DELTA_LITERAL);
		assertSame(table(base, "ITEMS"), delete.getObject()); //$NON-NLS-1$
		ChangeDelta change = (ChangeDelta) only(deltas, DeltaType.CHANGE_DELTA_LITERAL);
		assertSame(table(base, "ORDERS").getColumns().get(1), change.getChangedObject()); //$NON-NLS-1$
		assertEquals("nullable", change.getChangeLocation().getFeature().getName()); //$NON-NLS-1$
		assertEquals(Boolean.FALSE, change.getNewValue());

		Resource merged = load(model, "merged.dbm"); //$NON-NLS-1$
		DatatoolsDeltaResolver resolver = new DatatoolsDeltaResolver();
		resolver.init(matcher);
		for (Object delta : deltas.getDeltas()) {
			assertTrue(resolver.resolve(merged, (Delta) delta), delta.toString());
		}
		assertNull(table(merged, "ITEMS")); //$NON-NLS-1$
		Table customers = table(merged, "CUSTOMERS"); //$NON-NLS-1$
		assertNotNull(customers);
		assertEquals("NAME", ((Column) customers.getColumns().get(0)).getName()); //$NON-NLS-1$
		assertEquals(matcher.getMatchingId(contributor, table(contributor, "CUSTOMERS")), //$NON-NLS-1$
				matcher.getMatchingId(merged, customers));
		assertFalse(((Column) table(merged, "ORDERS").getColumns().get(1)).isNullable()); //$NON-NLS-1$
		assertEquals(2, schema(merged).getTables().size());
		assertSame(schema(merged), customers.getSchema());
	}

	/** Both sides adding a column of the same name to one table conflict (the data models' rule: the same kind and
	 * name under the same owner), though the two columns' ids differ; a column only one side adds does not. */
	@Test
	void sameNamedAdditionsOfTwoContributorsConflict() throws IOException {
		byte[] model = baseModel();
		Resource ancestor = load(model, "base.dbm"); //$NON-NLS-1$
		Resource left = load(model, "left.dbm"); //$NON-NLS-1$
		Resource right = load(model, "right.dbm"); //$NON-NLS-1$
		Column leftQuantity = column(table(left, "ORDERS"), "QUANTITY"); //$NON-NLS-1$ //$NON-NLS-2$
		Column rightQuantity = column(table(right, "ORDERS"), "QUANTITY"); //$NON-NLS-1$ //$NON-NLS-2$
		column(table(left, "ORDERS"), "PRICE"); //$NON-NLS-1$ //$NON-NLS-2$

		DatatoolsMatcher matcher = new DatatoolsMatcher();
		DeltaContainer leftDeltas = new DatatoolsDeltaGenerator("dbm", matcher, null).generateDeltas(ancestor, left); //$NON-NLS-1$
		DeltaContainer rightDeltas = new DatatoolsDeltaGenerator("dbm", matcher, null).generateDeltas(ancestor, right); //$NON-NLS-1$
		DatatoolsConflictAnalyzer analyzer = new DatatoolsConflictAnalyzer();
		analyzer.init("dbm", matcher, new Resource[] { left, right }, new DeltaContainer[] { leftDeltas, rightDeltas }); //$NON-NLS-1$
		ConflictContainer conflicts = analyzer.analyze();

		assertEquals(1, conflicts.getConflicts().size());
		Delta[] added = (Delta[]) conflicts.getConflicts().get(0);
		assertSame(leftQuantity, ((AddDelta) added[0]).getObject());
		assertSame(rightQuantity, ((AddDelta) added[1]).getObject());
	}

	private static IInputOutputDescriptor side(String name, byte[] contents, ByteArrayOutputStream output) {
		return new IInputOutputDescriptor() {
			public String getName() {
				return name;
			}

			public InputStream getContents() {
				return new ByteArrayInputStream(contents);
			}

			public OutputStream getOutputStream() {
				return output;
			}
		};
	}

	private static byte[] save(Resource resource) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		return out.toByteArray();
	}

	/** The platform pieces a merge session needs outside the workbench: .dbm files read as XMI, the data tools
	 * plug-in, a content type manager. */
	private static void sessionPlatform() throws Exception {
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("dbm", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (Platform.getContentTypeManager() == null) { // outside a running platform: no content types (none is the models')
			Field field = InternalPlatform.class.getDeclaredField("contentTracker"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(InternalPlatform.getDefault(), new ServiceTracker<Object, Object>(
					(BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
							new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null),
					FrameworkUtil.createFilter("(type=content)"), null) { //$NON-NLS-1$
				public Object getService() {
					return Proxy.newProxyInstance(IContentTypeManager.class.getClassLoader(),
							new Class<?>[] { IContentTypeManager.class }, (proxy, method, args) -> null);
				}
			});
		}
	}

	/** A three-way merge session of a physical model: both sides' changes without conflict are merged, a column's
	 * description changed differently on each side is a conflict left to the user, and the merged model is saved. */
	@Test
	void mergeSessionMergesBothSidesAndSaves() throws Exception {
		sessionPlatform();
		byte[] model = baseModel();
		Resource left = load(model, "left.dbm"); //$NON-NLS-1$
		Resource right = load(model, "right.dbm"); //$NON-NLS-1$
		table(schema(left), "CUSTOMERS", "NAME"); //$NON-NLS-1$ //$NON-NLS-2$
		((Column) table(left, "ORDERS").getColumns().get(0)).setDescription("key"); //$NON-NLS-1$ //$NON-NLS-2$
		((Column) table(right, "ORDERS").getColumns().get(0)).setDescription("order id"); //$NON-NLS-1$ //$NON-NLS-2$
		EcoreUtil.delete(table(right, "ITEMS")); //$NON-NLS-1$

		DatatoolsMergeManager manager = new DatatoolsMergeManager();
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		manager.init(new MergeSessionInfo("dbm", side("sales.dbm", model, null), side("sales.dbm", save(left), saved), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				side("sales.dbm", save(right), null))); //$NON-NLS-1$
		assertEquals(1, manager.getConflicts().getConflicts().size());
		manager.acceptAll(manager.getLeftResource());
		manager.acceptAll(manager.getRightResource());
		assertTrue(manager.saveMergedContributorAs(side("sales.dbm", null, saved))); //$NON-NLS-1$
		manager.close();

		Resource merged = load(saved.toByteArray(), "merged.dbm"); //$NON-NLS-1$
		assertNotNull(table(merged, "CUSTOMERS")); //$NON-NLS-1$
		assertNull(table(merged, "ITEMS")); //$NON-NLS-1$
		assertNull(((Column) table(merged, "ORDERS").getColumns().get(0)).getDescription()); //$NON-NLS-1$
	}

	/** A model file version in a compare editor; the left one takes the merged contents. */
	private static class Version implements ITypedElement, IStreamContentAccessor, IEditableContent {
		byte[] contents;

		Version(byte[] contents) {
			this.contents = contents;
		}

		public String getName() {
			return "sales.dbm"; //$NON-NLS-1$
		}

		public Image getImage() {
			return null;
		}

		public String getType() {
			return "dbm"; //$NON-NLS-1$
		}

		public InputStream getContents() {
			return new ByteArrayInputStream(contents);
		}

		public boolean isEditable() {
			return true;
		}

		public void setContent(byte[] newContent) {
			contents = newContent;
		}

		public ITypedElement replace(ITypedElement dest, ITypedElement src) {
			return dest;
		}
	}

	/** The compare plug-in, as the merge viewer reads its bundle: started on a bundle of its name. */
	private static void comparePlugin() throws Exception {
		if (CompareUIPlugin.getDefault() != null) {
			return;
		}
		Plugin plugin = new CompareUIPlugin();
		URL location = CompareUIPlugin.class.getProtectionDomain().getCodeSource().getLocation();
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry": //$NON-NLS-1$
						return location;
					case "getSymbolicName": //$NON-NLS-1$
						return "org.eclipse.compare"; //$NON-NLS-1$
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? (Object) Boolean.FALSE : type == int.class ? (Object) Integer.valueOf(0)
								: type == long.class ? (Object) Long.valueOf(0) : null;
					}
				});
		Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(plugin, bundle);
	}

	/** Compare With > Each Other on two physical model files: the merge viewer registered for .dbm files shows the
	 * right file's changes; the table it adds, accepted, is in the left file once saved, a deletion not accepted is
	 * not. */
	@Test
	void mergeViewerMergesAcceptedChangesIntoTheLeft() throws Exception {
		sessionPlatform();
		comparePlugin();
		byte[] model = baseModel();
		Resource right = load(model, "right.dbm"); //$NON-NLS-1$
		table(schema(right), "CUSTOMERS", "NAME"); //$NON-NLS-1$ //$NON-NLS-2$
		EcoreUtil.delete(table(right, "ITEMS")); //$NON-NLS-1$
		Version left = new Version(model);
		CompareConfiguration configuration = new CompareConfiguration(new PreferenceStore());
		configuration.setLeftEditable(true);
		Shell shell = new Shell(Display.getDefault());
		try {
			DatatoolsContentMergeViewer viewer = (DatatoolsContentMergeViewer) new DatatootsContentMergeViewerCreator()
					.createViewer(shell, configuration);
			viewer.setInput(new DiffNode(null, Differencer.CHANGE, null, left, new Version(save(right))));

			DatatoolsStructurePane pane = (DatatoolsStructurePane) ((DatatoolsStructureMergeViewer) viewer
					.getStructureMergeViewer()).getStructurePane();
			TreeItem[] items = pane.getTreeViewer().getTree().getItems();
			// the table's addition, its addition to the schema's tables (merged with it), the other table's deletion;
			// the merged deltas come in no set order
			assertEquals(3, items.length);
			TreeItem added = null;
			for (TreeItem item : items) {
				if ("Added Persistent Table CUSTOMERS to sales.dbm".equals(item.getText())) { //$NON-NLS-1$
					added = item;
				}
			}
			assertNotNull(added);
			pane.getTreeViewer().getTree().setSelection(added);
			pane.accept(true);
			viewer.flush(new NullProgressMonitor());
		} finally {
			shell.dispose();
		}
		Resource merged = load(left.contents, "merged.dbm"); //$NON-NLS-1$
		assertSame(schema(merged), table(merged, "CUSTOMERS").getSchema()); //$NON-NLS-1$
		assertNotNull(table(merged, "ITEMS")); //$NON-NLS-1$
	}

	/** Copy Right to Left with one change selected in the structure pane copies that change alone into the left. */
	@Test
	void copyRightToLeftCopiesTheSelectedChange() throws Exception {
		sessionPlatform();
		comparePlugin();
		byte[] model = baseModel();
		Resource right = load(model, "right.dbm"); //$NON-NLS-1$
		table(schema(right), "CUSTOMERS", "NAME"); //$NON-NLS-1$ //$NON-NLS-2$
		EcoreUtil.delete(table(right, "ITEMS")); //$NON-NLS-1$
		Version left = new Version(model);
		CompareConfiguration configuration = new CompareConfiguration(new PreferenceStore());
		configuration.setLeftEditable(true);
		Shell shell = new Shell(Display.getDefault());
		try {
			DatatoolsContentMergeViewer viewer = (DatatoolsContentMergeViewer) new DatatootsContentMergeViewerCreator()
					.createViewer(shell, configuration);
			viewer.setInput(new DiffNode(null, Differencer.CHANGE, null, left, new Version(save(right))));
			Tree tree = ((DatatoolsStructurePane) ((DatatoolsStructureMergeViewer) viewer.getStructureMergeViewer())
					.getStructurePane()).getTreeViewer().getTree();
			for (TreeItem item : tree.getItems()) {
				if ("Added Persistent Table CUSTOMERS to sales.dbm".equals(item.getText())) { //$NON-NLS-1$
					tree.setSelection(item);
				}
			}
			Method copy = ContentMergeViewer.class.getDeclaredMethod("copy", boolean.class); //$NON-NLS-1$
			copy.setAccessible(true);
			copy.invoke(viewer, Boolean.FALSE);
			viewer.flush(new NullProgressMonitor());
		} finally {
			shell.dispose();
		}
		Resource merged = load(left.contents, "merged.dbm"); //$NON-NLS-1$
		assertNotNull(table(merged, "CUSTOMERS")); //$NON-NLS-1$
		assertNotNull(table(merged, "ITEMS"), "the deletion not selected is not copied"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

/*
 * Sets up enough of the Eclipse platform outside a workbench to open ER diagrams in a real GEF
 * viewer. The tests then send the requests that the palette, drag, delete and Show Related tools
 * send, and check both the model and the edit parts. platform() must run before any test, and
 * other test classes call it too. The static helpers schema, table, diagram, tableView and open
 * build each fixture in that order, and every model change goes through the data tools command
 * manager. Each test makes its own resource and shell, and the shell is disposed after the test.
 */
package com.ibm.datatools.diagram.internal.er.editparts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERColumnListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERBaseTableEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERColumnListItemEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERTableNameCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.providers.editing.DataToolsEditHelperTest;
import com.ibm.datatools.diagram.internal.er.util.ERType;

/**
 * An ER diagram of a schema shown in a diagram viewer (as its editor shows it, under Xvfb): the
 * edit parts the ER edit part provider gives for the diagram, its tables, their names, column
 * compartments and columns; a table made with the palette's create command.
 */
public class ERDiagramEditPartsTest {

	/**
	 * The same hint is passed to every view created here and to every create request sent to the
	 * diagram.
	 */
	private static final PreferencesHint HINT = new PreferencesHint("ER_DIAGRAM_PREFERENCES"); //$NON-NLS-1$

	/**
	 * Shell of the current test's viewer. It is set by open(DataDiagram) and disposed in close().
	 */
	private Shell shell;

	/**
	 * Reuses the platform and preference area setup of the edit helper test, then adds the
	 * plug-ins the diagrams need. Each step first checks for an existing instance or store, so
	 * repeated calls from other test classes keep the first setup.
	 */
	@BeforeAll
	public static void platform() throws Exception {
		DataToolsEditHelperTest.platform();
		DataToolsEditHelperTest.preferenceAreas();
		// the plug-ins' preferences (motion layout off, diagram persistence defaults), kept in memory outside the workbench
		if (com.ibm.datatools.diagram.core.UiPlugin.getDefault() == null) {
			// The code relies on this constructor making getDefault() return the new instance,
			// because memoryPreferences below reads getDefault().
			new com.ibm.datatools.diagram.core.UiPlugin();
		}
		if (org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin.getDefault() == null) {
			// the data tools UI plug-in, its icons read from its jar
			org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin ui = new org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin();
			// The proxy's resource lookups go to the class loader that loaded the plug-in class.
			final ClassLoader loader = ui.getClass().getClassLoader();
			// A dynamic proxy stands in for the OSGi bundle. getEntry and getResource strip one
			// leading slash and ask the class loader, so /icons/a.gif is looked up as icons/a.gif.
			// getSymbolicName answers the plug-in id. Methods returning boolean, int or long
			// answer false or zero, because null would fail when unboxed. Every other method
			// answers null.
			org.osgi.framework.Bundle bundle = (org.osgi.framework.Bundle) java.lang.reflect.Proxy.newProxyInstance(
					org.osgi.framework.Bundle.class.getClassLoader(), new Class<?>[] { org.osgi.framework.Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) || "getResource".equals(method.getName())
							? loader.getResource(((String) args[0]).replaceFirst("^/", "")) //$NON-NLS-1$ //$NON-NLS-2$
							: "getSymbolicName".equals(method.getName()) ? org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin.PLUGIN_ID
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Plugin keeps its bundle in a private field, so reflection writes the proxy into it.
			java.lang.reflect.Field field = org.eclipse.core.runtime.Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
			// Writing the static plugin field makes RDBCoreUIPlugin.getDefault() return this
			// instance, so the guard above skips this block on later calls.
			java.lang.reflect.Field plugin = org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
			plugin.setAccessible(true);
			plugin.set(null, ui);
		}
		// Gives each of these three UI plug-ins a preference store held in memory.
		memoryPreferences(com.ibm.datatools.core.ui.plugin.DMPlugin.getDefault());
		memoryPreferences(com.ibm.datatools.diagram.er.ERPlugin.getDefault());
		memoryPreferences(com.ibm.datatools.diagram.core.UiPlugin.getDefault());
	}

	/**
	 * Installs the store by writing AbstractUIPlugin's private preferenceStore field. It returns
	 * at once if a store is already there, so a second call keeps the values collected since the
	 * first.
	 */
	private static void memoryPreferences(org.eclipse.ui.plugin.AbstractUIPlugin plugin) throws Exception {
		java.lang.reflect.Field store = org.eclipse.ui.plugin.AbstractUIPlugin.class.getDeclaredField("preferenceStore"); //$NON-NLS-1$
		store.setAccessible(true);
		if (store.get(plugin) != null) {
			return;
		}
		// Backing store for the overridden accessors below. Its values last only as long as this
		// object does.
		final org.eclipse.jface.preference.PreferenceStore memory = new org.eclipse.jface.preference.PreferenceStore();
		// The scope hands out child nodes of a fresh EclipsePreferences root and reports no
		// location, so there is no file behind the scoped store.
		store.set(plugin, new org.eclipse.ui.preferences.ScopedPreferenceStore(new org.eclipse.core.runtime.preferences.IScopeContext() {
			private final org.eclipse.core.runtime.preferences.IEclipsePreferences root = new org.eclipse.core.internal.preferences.EclipsePreferences();

			public org.eclipse.core.runtime.IPath getLocation() {
				return null;
			}

			public String getName() {
				return "memory"; //$NON-NLS-1$
			}

			public org.eclipse.core.runtime.preferences.IEclipsePreferences getNode(String qualifier) {
				return (org.eclipse.core.runtime.preferences.IEclipsePreferences) root.node(qualifier);
			}
		}, "memory") { //$NON-NLS-1$
			// Only contains, getBoolean, getInt, getString, putValue and setValue(String, boolean)
			// are redirected to the memory store. Every other method of the store, such as the
			// default setters, goes to the scoped store.
			public boolean contains(String name) {
				return memory.contains(name);
			}

			public boolean getBoolean(String name) {
				return memory.getBoolean(name);
			}

			public int getInt(String name) {
				return memory.getInt(name);
			}

			public String getString(String name) {
				return memory.getString(name);
			}

			public void putValue(String name, String value) {
				memory.putValue(name, value);
			}

			public void setValue(String name, boolean value) {
				memory.setValue(name, value);
			}
		});
	}

	/**
	 * Disposing the shell also disposes the viewer's control. The null check covers a test that
	 * never opened a viewer.
	 */
	@AfterEach
	void close() {
		if (shell != null) {
			shell.dispose();
		}
	}

	/**
	 * Builds a database named DB that holds a schema S, with both as root objects of a new XMI
	 * resource in the data tools resource set. The URI includes System.nanoTime(), so each call
	 * adds its own resource to the shared set instead of meeting one left by an earlier test.
	 */
	public static Schema schema() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("DB"); //$NON-NLS-1$
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		db.setVersion("V9.7"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/diagram" + System.nanoTime() + ".dbm")); //$NON-NLS-1$ //$NON-NLS-2$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		resource.getContents().add(db);
		resource.getContents().add(schema);
		// a model whose diagrams are kept compressed: the items of compartments are made when shown, not stored
		com.ibm.datatools.core.internal.ui.util.diagram.DiagramUtil.setCompressDiagrams(resource, true);
		return schema;
	}

	/**
	 * Creates a persistent table with one named column and appends it to the schema's tables.
	 * Callers rely on that column being at index 0.
	 */
	public static PersistentTable table(Schema schema, String name, String column) {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(name);
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(column);
		table.getColumns().add(c);
		schema.getTables().add(table);
		return table;
	}

	/** A new physical IE diagram of the schema, made as the New Data Diagram action of the explorers makes it. */
	public static DataDiagram diagram(final Schema schema) {
		// The action gets a selection holding only the schema, through a provider stub whose
		// methods do nothing. Its open state is set to false first.
		com.ibm.datatools.diagram.internal.core.popups.pdm.NewDataDiagram action = new com.ibm.datatools.diagram.internal.core.popups.pdm.NewDataDiagram();
		action.setOpenState(false);
		action.selectionChanged(new org.eclipse.jface.viewers.SelectionChangedEvent(new org.eclipse.jface.viewers.ISelectionProvider() {
			public void addSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener listener) {
			}

			public org.eclipse.jface.viewers.ISelection getSelection() {
				return null;
			}

			public void removeSelectionChangedListener(org.eclipse.jface.viewers.ISelectionChangedListener listener) {
			}

			public void setSelection(org.eclipse.jface.viewers.ISelection selection) {
			}
		}, new org.eclipse.jface.viewers.StructuredSelection(schema)));
		final DataDiagram diagram = (DataDiagram) action.run("D"); //$NON-NLS-1$
		// These style changes run through the command manager, like every other model change in
		// these fixtures. The cast assumes the new diagram already carries a DataCompartmentStyle,
		// whose key and non-key compartments are then turned on.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				// the sorting and filtering styles and shown compartments new ER diagrams take (as the diagram initialization gives them)
				diagram.getStyles().add(NotationFactory.eINSTANCE.createSortingStyle());
				diagram.getStyles().add(NotationFactory.eINSTANCE.createFilteringStyle());
				DataCompartmentStyle compartments = (DataCompartmentStyle) diagram.getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
				compartments.setShowKeyCompartment(true);
				compartments.setShowNonKeyCompartment(true);
			}
		});
		return diagram;
	}

	/**
	 * Public for other tests. It only forwards to shape, which also accepts views.
	 */
	public static View tableView(final DataDiagram diagram, final PersistentTable table) {
		return shape(diagram, table);
	}

	private static View shape(final DataDiagram diagram, final org.eclipse.datatools.modelbase.sql.tables.Table table) {
		// A one-element array lets the anonymous Runnable pass back the view it creates.
		final View[] made = new View[1];
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				// A null semantic hint leaves the choice of view factory to the view service,
				// based on the element. Index -1 appends the node to the diagram's children, and
				// true makes it persisted.
				made[0] = ViewService.getInstance().createNode(new EObjectAdapter(table), diagram, null, -1, true, HINT);
			}
		});
		return made[0];
	}

	/** The diagram shown in a diagram viewer as the data diagram editor sets it up. */
	private DiagramGraphicalViewer open(DataDiagram diagram) {
		// Stored in the field so that close() disposes it after the test.
		shell = new Shell(Display.getDefault());
		return open(shell, diagram);
	}

	/** The diagram shown in a diagram viewer in the shell, as the data diagram editor sets it up. */
	public static DiagramGraphicalViewer open(Shell shell, DataDiagram diagram) {
		DiagramGraphicalViewer viewer = new DiagramGraphicalViewer() {
			// GEF 3.2 registers a connection's accessibility through older JFace's assertions, which the workbench has
			// (stubs/jface-assert) and a plain test class path cannot: connections are shown without it
			public void registerAccessibleEditPart(org.eclipse.gef.AccessibleEditPart part) {
			}

			public void unregisterAccessibleEditPart(org.eclipse.gef.AccessibleEditPart part) {
			}
		};
		// The order matters. The control must exist before the viewer is configured. setContents
		// comes last because it builds the diagram's edit part through the edit part factory set
		// on the line before it.
		viewer.createControl(shell);
		viewer.setEditDomain(new DiagramEditDomain(null));
		viewer.setRootEditPart(EditPartService.getInstance().createRootEditPart(diagram));
		viewer.setEditPartFactory(EditPartService.getInstance());
		viewer.setContents(diagram);
		return viewer;
	}

	/**
	 * Returns the part's direct children that are instances of the type, in the part's own order.
	 * The list is empty when none match.
	 */
	private static List children(EditPart part, Class type) {
		List result = new ArrayList();
		for (Iterator i = part.getChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			if (type.isInstance(child)) {
				result.add(child);
			}
		}
		return result;
	}

	/**
	 * Compares resolved semantic elements by identity and returns the first match. It returns null
	 * when the table has no part on the diagram.
	 */
	private static ERBaseTableEditPart tablePart(EditPart diagramPart, PersistentTable table) {
		for (Iterator i = children(diagramPart, ERBaseTableEditPart.class).iterator(); i.hasNext();) {
			ERBaseTableEditPart part = (ERBaseTableEditPart) i.next();
			if (part.resolveSemanticElement() == table) {
				return part;
			}
		}
		return null;
	}

	/**
	 * Expects a name label whose text contains EMP and exactly one column item, resolving to the
	 * ID column itself.
	 */
	@Test
	void theDiagramShowsItsTablesWithTheirNamesAndColumns() {
		Schema schema = schema();
		PersistentTable emp = table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = diagram(schema);
		tableView(diagram, emp);

		DiagramGraphicalViewer viewer = open(diagram);

		EditPart diagramPart = viewer.getContents();
		assertTrue(diagramPart instanceof ERDiagramEditPart);
		ERBaseTableEditPart tablePart = tablePart(diagramPart, emp);
		assertNotNull(tablePart);
		ERTableNameCompartmentEditPart name = (ERTableNameCompartmentEditPart) children(tablePart, ERTableNameCompartmentEditPart.class).get(0);
		assertTrue(name.getLabelDelegate().getText().contains("EMP")); //$NON-NLS-1$
		ERColumnListCompartmentEditPart columns = (ERColumnListCompartmentEditPart) children(tablePart, ERColumnListCompartmentEditPart.class).get(0);
		List items = children(columns, ERColumnListItemEditPart.class);
		assertEquals(1, items.size());
		assertSame(emp.getColumns().get(0), ((ERColumnListItemEditPart) items.get(0)).resolveSemanticElement());
	}

	/**
	 * After the palette's command runs, the schema holds two tables, with the new one appended at
	 * index 1, and the diagram has two table parts.
	 */
	@Test
	void aTableMadeWithThePaletteToolShowsOnTheDiagram() {
		Schema schema = schema();
		PersistentTable emp = table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = diagram(schema);
		tableView(diagram, emp);
		DiagramGraphicalViewer viewer = open(diagram);
		EditPart diagramPart = viewer.getContents();

		// the table tool of the palette asks the diagram for the command making a table at the point clicked
		CreateViewAndElementRequest request = new CreateViewAndElementRequest(ERType.BASE_TABLE, HINT);
		// The location is in diagram coordinates. The assertions below expect the new shape's
		// top-left corner at exactly (300, 40).
		request.setLocation(new Point(300, 40));
		Command command = diagramPart.getCommand(request);
		assertNotNull(command);
		assertTrue(command.canExecute());
		viewer.getEditDomain().getCommandStack().execute(command);

		assertEquals(2, schema.getTables().size());
		PersistentTable made = (PersistentTable) schema.getTables().get(1);
		assertEquals(2, children(diagramPart, ERBaseTableEditPart.class).size());
		ERBaseTableEditPart madePart = tablePart(diagramPart, made);
		assertNotNull(madePart);
		// flush() runs the pending layout, so the part's location reflects the new view's bounds
		// before it is read.
		viewer.flush();
		assertEquals(300, madePart.getLocation().x);
		assertEquals(40, madePart.getLocation().y);
	}

	/**
	 * The column changes are made to the model only, never to the diagram, yet the compartment
	 * must follow them. Adding one column gives two items, and removing index 0 leaves only NAME.
	 */
	@Test
	void aColumnAddedToTheTableShowsInItsColumnCompartment() {
		Schema schema = schema();
		final PersistentTable emp = table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = diagram(schema);
		tableView(diagram, emp);
		DiagramGraphicalViewer viewer = open(diagram);
		ERColumnListCompartmentEditPart columns = (ERColumnListCompartmentEditPart) children(
				tablePart(viewer.getContents(), emp), ERColumnListCompartmentEditPart.class).get(0);

		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				Column name = SQLTablesFactory.eINSTANCE.createColumn();
				name.setName("NAME"); //$NON-NLS-1$
				emp.getColumns().add(name);
			}
		});
		assertEquals(2, children(columns, ERColumnListItemEditPart.class).size());

		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				emp.getColumns().remove(0);
			}
		});
		List items = children(columns, ERColumnListItemEditPart.class);
		assertEquals(1, items.size());
		assertSame(emp.getColumns().get(0), ((ERColumnListItemEditPart) items.get(0)).resolveSemanticElement());
	}

	/**
	 * The view is created without a location, so it starts at the origin. A move delta of (120,
	 * 80) therefore ends it at (120, 80), both in the notation bounds and in the figure.
	 */
	@Test
	void aTableDraggedOnTheDiagramMovesThere() {
		Schema schema = schema();
		PersistentTable emp = table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = diagram(schema);
		Node view = (Node) tableView(diagram, emp);
		DiagramGraphicalViewer viewer = open(diagram);
		ERBaseTableEditPart part = tablePart(viewer.getContents(), emp);

		// the selection tool's drag asks the table for the command moving it by the distance dragged
		ChangeBoundsRequest move = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);
		move.setEditParts(part);
		move.setMoveDelta(new Point(120, 80));
		// The command runs on the viewer's own command stack, as a drag's command would.
		viewer.getEditDomain().getCommandStack().execute(part.getCommand(move));
		viewer.flush();

		Bounds bounds = (Bounds) view.getLayoutConstraint();
		assertEquals(new Point(120, 80), new Point(bounds.getX(), bounds.getY()));
		assertEquals(new Point(120, 80), part.getFigure().getBounds().getLocation());
	}

	/**
	 * Deleting from the diagram removes only the view. The table keeps its schema, and undo puts
	 * the same view object back under the diagram.
	 */
	@Test
	void aTableDeletedFromTheDiagramStaysInTheModelAndComesBackOnUndo() {
		Schema schema = schema();
		PersistentTable emp = table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = diagram(schema);
		View view = tableView(diagram, emp);
		DiagramGraphicalViewer viewer = open(diagram);
		ERBaseTableEditPart part = tablePart(viewer.getContents(), emp);

		// Delete from Diagram sends the selected table GEF's delete request
		org.eclipse.gef.commands.CommandStack stack = viewer.getEditDomain().getCommandStack();
		stack.execute(part.getCommand(new org.eclipse.gef.requests.GroupRequest(RequestConstants.REQ_DELETE)));
		assertTrue(diagram.getChildren().isEmpty());
		assertSame(schema, emp.getSchema());
		stack.undo();
		assertSame(diagram, view.eContainer());
	}

	/**
	 * Unlike deleting from the diagram, this request removes the table from the model, and its
	 * shape goes with it. The false argument of DestroyElementRequest asks for no confirmation.
	 */
	@Test
	void aTableDeletedFromTheModelLeavesItsSchemaAndTheDiagram() {
		Schema schema = schema();
		PersistentTable emp = table(schema, "EMP", "ID"); //$NON-NLS-1$ //$NON-NLS-2$
		schema.eResource().getContents().add(emp); // kept in the model file, as the model's tables are
		DataDiagram diagram = diagram(schema);
		tableView(diagram, emp);
		DiagramGraphicalViewer viewer = open(diagram);
		ERBaseTableEditPart part = tablePart(viewer.getContents(), emp);

		// Delete from Model sends the selected tables one destroy request that names no element
		viewer.getEditDomain().getCommandStack().execute(part.getCommand(new org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper(
				new org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest(part.getEditingDomain(), false))));
		assertTrue(diagram.getChildren().isEmpty());
		assertTrue(!schema.getTables().contains(emp));
	}

	/**
	 * AUTHOR gets a primary key for the new foreign key to refer to. The request is used twice, as
	 * the tool uses it. First it is a start request targeted at the parent, whose command must
	 * exist. Then, with the parent as source, it is an end request sent to the child. The foreign
	 * key made belongs to BOOK, and the line runs from the parent's part to the child's.
	 */
	@Test
	void aRelationshipDrawnWithThePaletteToolMakesTheForeignKeyAndItsLine() {
		Schema schema = schema();
		PersistentTable author = table(schema, "AUTHOR", "AUTHOR_ID"); //$NON-NLS-1$ //$NON-NLS-2$
		PrimaryKey key = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		key.getMembers().add(author.getColumns().get(0));
		author.getConstraints().add(key);
		PersistentTable book = table(schema, "BOOK", "BOOK_ID"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = diagram(schema);
		tableView(diagram, author);
		tableView(diagram, book);
		DiagramGraphicalViewer viewer = open(diagram);
		ERBaseTableEditPart parent = tablePart(viewer.getContents(), author);
		ERBaseTableEditPart child = tablePart(viewer.getContents(), book);

		// the relationship tool of the palette: its request started on the parent table (the first click), ended on the child
		CreateConnectionViewAndElementRequest request = new CreateConnectionViewAndElementRequest(ERType.NON_IDENTIFYING_MANDATORY, HINT);
		request.setType(RequestConstants.REQ_CONNECTION_START);
		request.setTargetEditPart(parent);
		assertNotNull(parent.getCommand(request));
		request.setSourceEditPart(parent);
		request.setType(RequestConstants.REQ_CONNECTION_END);
		request.setTargetEditPart(child);
		viewer.getEditDomain().getCommandStack().execute(child.getCommand(request));

		assertEquals(1, book.getForeignKeys().size());
		assertEquals(1, parent.getSourceConnections().size());
		assertSame(child, ((ConnectionEditPart) parent.getSourceConnections().get(0)).getTarget());
	}

	/**
	 * BOOK's AUTHOR_ID column references AUTHOR's primary key, and only BOOK is on the diagram.
	 * Asking for incoming related elements of every type on BOOK must still add a part for AUTHOR,
	 * even though the relationship annotation lacks the identifying detail.
	 */
	@Test
	void showRelatedBringsTheParentOfAKeyWhoseRelationshipHasNoIdentifyingFlag() throws Exception {
		Schema schema = schema();
		PersistentTable author = table(schema, "AUTHOR", "AUTHOR_ID"); //$NON-NLS-1$ //$NON-NLS-2$
		PrimaryKey key = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		key.getMembers().add(author.getColumns().get(0));
		author.getConstraints().add(key);
		PersistentTable book = table(schema, "BOOK", "AUTHOR_ID"); //$NON-NLS-1$ //$NON-NLS-2$
		org.eclipse.datatools.modelbase.sql.constraints.ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.getMembers().add(book.getColumns().get(0));
		fk.setUniqueConstraint(key);
		fk.setReferencedTable(author);
		book.getConstraints().add(fk);
		// a relationship annotation with its multiplicities only, as one made without the identifying flag
		org.eclipse.emf.ecore.EAnnotation relationship = fk.addEAnnotation(org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		fk.setAnnotationDetail(relationship, org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin.FK_CHILD_MULTIPLICITY, org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin.MANY);
		fk.setAnnotationDetail(relationship, org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin.FK_PARENT_MULTIPLICITY, org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin.ONE);
		DataDiagram diagram = diagram(schema);
		tableView(diagram, book);
		DiagramGraphicalViewer viewer = open(diagram);
		org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart diagramPart = (org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart) viewer.getContents();

		// Show Related Elements of every kind on the child table
		viewer.getEditDomain().getCommandStack().execute(new org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy(
				new com.ibm.datatools.diagram.internal.er.commands.ERShowRelatedPhysicalElementsCommand(diagramPart,
						java.util.Collections.singletonList(tablePart(diagramPart, book)), java.util.Collections.singletonList(ERType.ALL),
						org.eclipse.gmf.runtime.common.ui.dialogs.ExpansionType.INCOMING, false, null)));

		assertNotNull(tablePart(diagramPart, author));
	}

	/**
	 * The view relationship is drawn from the TITLES view to BOOK with the same start-then-end
	 * request sequence as the foreign key tool. The start command's result is not checked here.
	 */
	@Test
	void aViewRelationshipEndsInAnArrowOfAFewPixels() {
		Schema schema = schema();
		org.eclipse.datatools.modelbase.sql.tables.ViewTable titles = SQLTablesFactory.eINSTANCE.createViewTable();
		titles.setName("TITLES"); //$NON-NLS-1$
		schema.getTables().add(titles);
		PersistentTable book = table(schema, "BOOK", "TITLE"); //$NON-NLS-1$ //$NON-NLS-2$
		DataDiagram diagram = diagram(schema);
		// shape() is used for the view because tableView accepts only persistent tables.
		shape(diagram, titles);
		tableView(diagram, book);
		DiagramGraphicalViewer viewer = open(diagram);
		EditPart view = (EditPart) children(viewer.getContents(),
				com.ibm.datatools.diagram.internal.er.editparts.tables.ERViewTableEditPart.class).get(0);

		// the view relationship tool, from the view to the table it reads
		CreateConnectionViewAndElementRequest request = new CreateConnectionViewAndElementRequest(ERType.VIEW_RELATIONSHIP, HINT);
		request.setType(RequestConstants.REQ_CONNECTION_START);
		request.setTargetEditPart(view);
		view.getCommand(request);
		request.setSourceEditPart(view);
		request.setType(RequestConstants.REQ_CONNECTION_END);
		request.setTargetEditPart(tablePart(viewer.getContents(), book));
		viewer.getEditDomain().getCommandStack().execute(tablePart(viewer.getContents(), book).getCommand(request));
		viewer.flush();

		org.eclipse.draw2d.IFigure line = ((org.eclipse.gef.GraphicalEditPart) ((org.eclipse.gef.GraphicalEditPart) view).getSourceConnections().get(0)).getFigure();
		// Scans the line's child figures for the first polyline decoration and checks that its
		// width is at most 12 pixels. A line with no decoration fails with an AssertionError.
		for (Iterator i = line.getChildren().iterator(); i.hasNext();) {
			org.eclipse.draw2d.IFigure child = (org.eclipse.draw2d.IFigure) i.next();
			if (child instanceof org.eclipse.draw2d.PolylineDecoration) {
				assertTrue(child.getBounds().width <= 12, child.getBounds().toString());
				return;
			}
		}
		throw new AssertionError("no arrow"); //$NON-NLS-1$
	}
}

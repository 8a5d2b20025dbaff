/*
 * Drives Filter... on a database registered as connected, answers its input dialog, and checks
 * that the schema filter lands in the connection profile's filter settings. Profile and connection
 * info are proxies over a map of property sets; a catalog database subclass and a private registry
 * method tie the database to that profile, and a queued runnable types into the modal dialog.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.impl.DatabaseImpl;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** Filter... on a connected database keeps the schema filter in its profile, where the connection reads it at the next connect. */
class FilterDBActionTest {

	@Test
	void theSchemaFilterIsKeptInTheProfile() throws Exception {
		AddSequenceActionTest.platform(); // outside the workbench: the data tools' containment, the core UI plug-in
		// Property sets by extension id; getProperties hands back an empty, unstored Properties
		// for an id not set yet, so only setProperties makes a change visible.
		Map<String, Properties> sets = new HashMap<>();
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
				case "getProperties" -> sets.getOrDefault(a[0], new Properties()); //$NON-NLS-1$
				case "setProperties" -> sets.put((String) a[0], (Properties) a[1]); //$NON-NLS-1$
				default -> null;
				});
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> "getConnectionProfile".equals(m.getName()) ? profile : null); //$NON-NLS-1$
		Database database = new CatalogDatabase();
		// The registry method is private, so reflection calls it to link the database to the
		// connection info that leads to the profile.
		Method register = DatabaseConnectionRegistry.class.getDeclaredMethod("registerConnectionForDatabase", ConnectionInfo.class, Database.class); //$NON-NLS-1$
		register.setAccessible(true);
		register.invoke(DatabaseConnectionRegistry.getInstance(), info, database);

		Display display = Display.getDefault();
		// Queued before run: it executes only once the modal dialog spins the event loop, when the
		// dialog's shell exists.
		display.asyncExec(() -> { // types the predicate into the dialog and presses OK
			for (Shell shell : display.getShells()) {
				// JFace windows store themselves as their shell's data, which is how the input
				// dialog's shell is told apart.
				if (shell.getData() instanceof InputDialog) {
					// The spaces around the predicate must come off: the assertion expects LIKE
					// 'SYS%' exactly.
					text(shell).setText(" LIKE 'SYS%' "); //$NON-NLS-1$
					shell.getDefaultButton().notifyListeners(SWT.Selection, null);
				}
			}
		});
		FilterDBAction action = new FilterDBAction(new Shell(display)) {
			// Answered false so the test does not depend on what that check reads.
			protected boolean isRestricted() {
				return false;
			}
		};
		ISelectionProvider provider = (ISelectionProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ISelectionProvider.class }, (p, m, a) -> null);
		action.selectionChanged(new SelectionChangedEvent(provider, new StructuredSelection(database)));
		action.run();

		// as the connection reads its filters at connect
		assertEquals("LIKE 'SYS%'", profile.getProperties(ConnectionFilter.FILTER_SETTINGS_PROFILE_EXTENSION_ID).getProperty(ConnectionFilter.SCHEMA_FILTER)); //$NON-NLS-1$
	}

	/**
	 * Depth-first search for the first Text under a control, or null when there is none.
	 */
	private static Text text(Control control) {
		if (control instanceof Text)
			return (Text) control;
		for (Control child : control instanceof Composite ? ((Composite) control).getChildren() : new Control[0])
			if (text(child) != null)
				return text(child);
		return null;
	}

	/**
	 * A model database that is also an ICatalogObject, its own catalog database, with no
	 * connection and a refresh that does nothing.
	 */
	static class CatalogDatabase extends DatabaseImpl implements ICatalogObject {
		public void refresh() {
		}

		public Connection getConnection() {
			return null;
		}

		public Database getCatalogDatabase() {
			return this;
		}
	}
}

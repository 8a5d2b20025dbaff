/*
 * Checks when Create Connection is enabled, using configuration nodes built without a parent and
 * events from a stub selection provider. A selection of two JDBC configurations enables it. Adding
 * an ODBC configuration, selecting a plain string, or selecting nothing leaves it disabled. The
 * action's text must also resolve to "Create Connection".
 */
package com.ibm.datatools.connection.ui.internal.extensions.actions.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.Profile;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

/**
 * Create Connection is offered for connection configurations with a JDBC profile only: a selection
 * holding any other configuration (or anything else) leaves it disabled.
 */
class CreateConnectionActionTest {

	@Test
	void offeredForJdbcConfigurationsOnly() {
		DataSourceNode luw = node("SAMPLE_LUW", "JDBC"); //$NON-NLS-1$ //$NON-NLS-2$
		DataSourceNode zos = node("SAMPLE_ZOS", "JDBC"); //$NON-NLS-1$ //$NON-NLS-2$
		DataSourceNode odbc = node("SAMPLE_ODBC", "ODBC"); //$NON-NLS-1$ //$NON-NLS-2$
		CreateConnectionAction action = new CreateConnectionAction();
		assertEquals("Create Connection", action.getText()); //$NON-NLS-1$

		action.selectionChanged(event(luw, zos));
		assertTrue(action.isEnabled());
		// One unsupported configuration is enough to disable the action, whatever else is
		// selected.
		action.selectionChanged(event(luw, odbc));
		assertFalse(action.isEnabled());
		action.selectionChanged(event("not a configuration")); //$NON-NLS-1$
		assertFalse(action.isEnabled());
		// An empty selection leaves the action disabled, even though no element fails the check.
		action.selectionChanged(event());
		assertFalse(action.isEnabled());
	}

	private static DataSourceNode node(String name, String profileType) {
		DataSource dataSource = new DataSource(name);
		dataSource.setProfile(new Profile(profileType));
		// A null parent is enough here, as selectionChanged reads only the node's data source.
		return new DataSourceNode(null, dataSource);
	}

	private static SelectionChangedEvent event(Object... selected) {
		ISelectionProvider provider = new ISelectionProvider() {
			public void addSelectionChangedListener(ISelectionChangedListener listener) {
			}

			public ISelection getSelection() {
				// The event carries its own selection, and the action reads only that, so what the
				// provider returns is never used.
				return StructuredSelection.EMPTY;
			}

			public void removeSelectionChangedListener(ISelectionChangedListener listener) {
			}

			public void setSelection(ISelection selection) {
			}
		};
		return new SelectionChangedEvent(provider, new StructuredSelection(selected));
	}
}

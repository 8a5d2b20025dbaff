package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Filters the schemas of a connected database in the explorer: the schema filter of its
 * connection (a predicate such as <code>LIKE 'APP%'</code> or <code>NOT IN ('SYSIBM')</code>),
 * edited in a dialog; an empty predicate removes the filter. The database is then reloaded.
 */
public class FilterDBAction extends AbstractDBExplorerFilterAction {

    private final Shell shell;

    public FilterDBAction(Shell shell) {
        super();
        this.shell = shell;
    }

    public void selectionChanged(SelectionChangedEvent event) {
        super.selectionChanged(event);
        setEnabled(connectionOf(selectedDatabase()) != null);
    }

    public void run() {
        if (isRestricted()) {
            return;
        }
        Database database = selectedDatabase();
        ConnectionInfo info = connectionOf(database);
        if (info == null) {
            return;
        }
        ConnectionFilter current = info.getFilter(ConnectionFilter.SCHEMA_FILTER);
        InputDialog dialog = new InputDialog(shell, ResourceLoader.DATATOOLS_CORE_UI_FILTER_ACTION_TITLE,
                ResourceLoader.DATATOOLS_CORE_UI_FILTER_SCHEMA_PREDICATE, current == null ? "" : current.getPredicate(), null); //$NON-NLS-1$
        if (dialog.open() != Window.OK) {
            return;
        }
        String predicate = dialog.getValue().trim();
        // kept in the profile's filter settings too, which the connection reads its filters from
        Properties settings = info.getConnectionProfile().getProperties(ConnectionFilter.FILTER_SETTINGS_PROFILE_EXTENSION_ID);
        if (predicate.length() == 0) {
            info.removeFilter(ConnectionFilter.SCHEMA_FILTER);
            settings.remove(ConnectionFilter.SCHEMA_FILTER);
        } else {
            info.addFilter(ConnectionFilter.SCHEMA_FILTER, new ConnectionFilterImpl(predicate));
            settings.setProperty(ConnectionFilter.SCHEMA_FILTER, predicate);
        }
        info.getConnectionProfile().setProperties(ConnectionFilter.FILTER_SETTINGS_PROFILE_EXTENSION_ID, settings);
        ((ICatalogObject) database).refresh();
        if (getCommonViewer() != null) {
            getCommonViewer().refresh(database);
        }
    }

    /** The selected database, where the selection is one. */
    private Database selectedDatabase() {
        if (event == null || !(event.getSelection() instanceof IStructuredSelection)) {
            return null;
        }
        Object o = ((IStructuredSelection) event.getSelection()).getFirstElement();
        return o instanceof Database ? (Database) o : null;
    }

    /** The connection of a database loaded from its catalog; null for others. */
    private static ConnectionInfo connectionOf(Database database) {
        if (!(database instanceof ICatalogObject)) {
            return null;
        }
        Object info = DatabaseConnectionRegistry.getConnectionForDatabase(database);
        return info instanceof ConnectionInfo ? (ConnectionInfo) info : null;
    }
}

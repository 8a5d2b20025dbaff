package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.services.ICommandFlushListener;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionSharingListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;

public abstract class AbstractConnectionAwareActionProvider extends
		CommonActionProvider implements ICommandFlushListener,ConnectionSharingListener {
	/**
	 * Passed to the action on flush so it drops any reference to the old selection.
	 */
	protected ISelection EMPTY_SELECTION = new StructuredSelection();
	protected ISelectionProvider selectionProvider;
	// connections listened to for connection sharing events
	private List<ConnectionInfo> listeners;
	
	/**
	 * Non-null only while sharedDatabaseRemove runs, and the finally block there restores null.
	 * isRootDisconnected depends on this.
	 */
	private Database database = null;
	
	/**
	 * Removes this provider from every connection it joined and drops the list. Does nothing when
	 * there is no list.
	 */
	private void resetSelectionCatalogListeners() {
		if (listeners!=null) {
			for (Iterator iter = listeners.iterator(); iter.hasNext();) {
				ConnectionInfo conn = (ConnectionInfo) iter.next();
				conn.removeConnectionSharingListener(this);
			}
			listeners.clear();
			listeners = null;
		}
	}
	/**
	 * Only ICatalogObject elements are tracked. When two selected objects share a connection, that
	 * ConnectionInfo is registered and listed twice. An empty selection leaves an empty list.
	 */
	private void listentoSelection(IStructuredSelection selection) {
		listeners= new ArrayList<ConnectionInfo>();
		for(Iterator i=selection.iterator();i.hasNext();){
			Object obj=i.next();
			if (obj instanceof ICatalogObject) {
				ConnectionInfo connInfo = (ConnectionInfo) ConnectionUtil
						.getConnectionForEObject((SQLObject) obj);
				connInfo.addConnectionSharingListener(this);
				listeners.add(connInfo);
			}
		}
	}
// Methods defined for the ConnectionSharingListener
	public void onSQLException(ConnectionInfo info, Connection connection, SQLException exception) {
	}
	public void sharedConnectionAdded(ConnectionInfo info, Connection connection) {
	}
	public void sharedConnectionRemove(ConnectionInfo info, Connection connection) {
	}
	public void sharedDatabaseAdded(ConnectionInfo info, Database database) {
	}
	/**
	 * A null connection is ignored. The removed database is kept in the field during flush, so
	 * subclasses calling isRootDisconnected from the resulting selection change can recognise it.
	 */
	public void sharedDatabaseRemove(ConnectionInfo conn, Database database) {
		if (conn != null) {
			try {
				this.database = database;
				// This connection is detached explicitly as well as through the reset, because it
				// may not be in the tracked list.
				conn.removeConnectionSharingListener(this);
				resetSelectionCatalogListeners();

				flush();
			} finally {
				this.database = null;
			}
		}
	}
	/**
	 * Override the super class setContext method and register the current
	 * provider as connection sharing listener for the connections of the
	 * selected catalog objects.
	 * 
	 * @param context
	 */
	public void setContext(ActionContext context) {
		// Old connections are released before new ones are registered, so switching selections
		// never leaves this provider listening on a connection it no longer shows.
		super.setContext(context);
		resetSelectionCatalogListeners();
		if (context!=null) {
			ISelection selection = context.getSelection();
			if(selection instanceof IStructuredSelection)
				listentoSelection((IStructuredSelection)selection);

		}
	}
	 /** 
	 * dispose() -> void Releases any resources that were held onto by this object 
	 * and disposes the action
	 */
	public void dispose() {
		resetSelectionCatalogListeners();
		super.dispose();
		AbstractAction action = getAction();
		if (action!=null)
			action.dispose();		
	}
	/**
	 * Implements flush method of ICommandFlushListener, flushes orphaned
	 * resources including connection object, SQLObject/EObject and etc.
	 */
	public void flush() {
		// A null context releases all connection listeners. The action then gets an empty
		// selection so it holds no SQL objects.
		setContext(null);
		AbstractAction action = getAction();
		if (action!=null)
			action.selectionChanged(new SelectionChangedEvent(selectionProvider, 
				EMPTY_SELECTION));
	}
	
	/**
	 * Checks whether the object is the database whose shared connection
	 * is currently being removed.
	 * @param sqlObject
	 * @return true if the object is the database being removed
	 */
	protected boolean isRootDisconnected(SQLObject sqlObject) {

		if (database!= null && database.equals(sqlObject)) {
			return true;
		}
		return false;
	}
	/**
	 * The default returns no action, and dispose and flush skip the action step. Subclasses return
	 * theirs.
	 */
	protected AbstractAction getAction(){
		return null;
	}
	
}

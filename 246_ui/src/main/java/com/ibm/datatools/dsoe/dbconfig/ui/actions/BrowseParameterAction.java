/*
 * Browse Parameters action for the Data Source Explorer. On each selection change it resolves the
 * selected catalog object, directly or through an adapter, to the connection info of its database.
 * It enables itself only when that database is z/OS and is shown in the explorer's navigator. run
 * then builds a Subsystem on a new connection from that info and schedules a user job running
 * BrowseParamsThread. The coninfo field links the two steps: isSelectionOK sets it and run reads
 * it.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGJobHandler;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Browse Parameters on a z/OS database of the Data Source Explorer: reads the subsystem
 * parameters over the database's connection in a user job and shows them in the parameter
 * browser. Enabled only for one catalog object of a z/OS database in that explorer.
 */
public class BrowseParameterAction extends AbstractAction {

	String classname = BrowseParameterAction.class.getName();

	/**
	 * Null whenever the current selection does not resolve to a database connection, which also
	 * makes run do nothing.
	 */
	ConnectionInfo coninfo = null;

	protected void initialize() {
		try {
			// A malformed icon URL is only logged, and initializeAction is then skipped.
			ImageDescriptor imageDes = ImageDescriptor.createFromURL(new URL(
					"platform:/plugin/com.ibm.datatools.dsoe.dbconfig.ui/icons/browseParams.gif")); //$NON-NLS-1$
			initializeAction(imageDes, imageDes, DBCConstants.BROWSE_PARAM_MENU_ITEM,
					DBCConstants.BROWSE_PARAM_MENU_ITEM);
		} catch (MalformedURLException e) {
			DBCUIPlugin.writeLog(e);
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		super.selectionChanged(event);
		setEnabled(isSelectionOK(event));
	}

	private boolean isSelectionOK(SelectionChangedEvent event) {
		ISelectionProvider provider = event.getSelectionProvider();
		// Cleared first, so a selection that fails a check below never keeps an earlier
		// selection's connection.
		coninfo = null;
		ICatalogObject source;
		try {
			source = (ICatalogObject) getUniqueSelection(ICatalogObject.class);
			if (source == null) {
				IAdaptable adaptable = (IAdaptable) getUniqueSelection(IAdaptable.class);
				source = adaptable == null ? null : (ICatalogObject) adaptable.getAdapter(ICatalogObject.class);
			}
		} catch (NullSelectionException e) {
			// No usable selection leaves the action disabled.
			return false;
		}
		if (source != null)
			coninfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(source.getCatalogDatabase());
		// All three checks must hold: a known connection, a z/OS database, and a CommonViewer
		// whose id is the Data Source Explorer's.
		return coninfo != null && DBConUtil.isDBZOS(coninfo) && provider instanceof CommonViewer
				&& "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator".equals( //$NON-NLS-1$
						((CommonViewer) provider).getNavigatorContentService().getViewerId());
	}

	public void run() {
		if (coninfo == null)
			return;
		Subsystem subsystem = new Subsystem();
		subsystem.setConinfo(coninfo);
		subsystem.setAlias(coninfo.getName());
		try {
			// If the connection fails, it is traced and logged, and no job is scheduled.
			subsystem.setConnection(ConnectionFactory.buildConnection(coninfo));
		} catch (DSOEException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, classname, "run", e); //$NON-NLS-1$
			DBCUIPlugin.writeLog(e);
			return;
		}
		subsystem.setConnected(true);
		DBCFGJobHandler job = new DBCFGJobHandler(DBCConstants.SUBSYSTEM_VIEW_RETRIEVE_PARAM_PROGRESS,
				new BrowseParamsThread(Display.getCurrent().getShells()[0], subsystem));
		job.setUser(true);
		job.schedule();
	}
}

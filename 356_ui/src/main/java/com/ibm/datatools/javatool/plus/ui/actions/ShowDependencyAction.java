/*
 * Takes the database objects selected in a view (schemas, tables, columns, stored procedures) and
 * shows them in the profile outline through PureQueryOutlineHelper. selectionChanged caches the
 * selection in selectedObjects. It enables the action only when the first object has a connection,
 * every other object that has one shares that profile, and the profile supports pureQuery. run
 * then turns each supported object into a ColumnInfo or ProcedureInfo. The target ProfileView
 * lives in a static field set by init, so all instances share it.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcedureInfo;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;
import com.ibm.datatools.javatool.ui.util.ModelHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public class ShowDependencyAction extends Action implements IViewActionDelegate {	
	
	protected IWorkbenchWindow window;
	protected IConnectionProfile conProfile;
	/**
	 * Replaced on every selectionChanged; run iterates it, so a selection must have been delivered
	 * before the action runs.
	 */
	protected ArrayList<Object> selectedObjects;
	/**
	 * Static, so the view captured by any instance's init is the one every instance's run
	 * populates; stays null until init receives a ProfileView.
	 */
	private static ProfileView profileView;

	public ShowDependencyAction(String actionName) {
		super();
		initialize(actionName);
	}

	/**
	 * The same string serves as label and tooltip; the pureQuery icon is used for both enabled and
	 * disabled states only when the plugin resolves it, otherwise no image is set.
	 */
	protected void initialize(String actionName) {
		ImageDescriptor descriptor = PlusUIPlugin.getImageDescriptor("icons/pureQuery.gif"); //$NON-NLS-1$
		String text = actionName;
		if (descriptor != null) {
			setImageDescriptor(descriptor);
			setDisabledImageDescriptor(descriptor);
		}
		setText(text);
		setToolTipText(text);
	}

	/**
	 * Only a ProfileView replaces the stored static view, so another kind of view leaves the
	 * earlier one in place, while window is always taken from the given view's site.
	 */
	public void init(IViewPart view) {
		if(view instanceof ProfileView){
		profileView = (ProfileView)view;
		}
		window = view.getSite().getWorkbenchWindow();		
	}

	/**
	 * Delegate entry point; forwards to run() so invoking it as a view delegate or as a JFace
	 * Action does the same work.
	 */
	public void run(IAction action) {
	run();
	}	
	
	public void run() {
		Iterator<Object> it = selectedObjects.iterator();
		Object obj = null;
		List<ColumnInfo> lstDBObjects = new ArrayList<ColumnInfo>();		
		while (it.hasNext()) {
			obj = it.next();
			// Other object types are skipped. Each kept object becomes a path padded with nulls
			// for the levels it lacks, e.g. table ORDERS in schema SALES gives (SALES, ORDERS,
			// null) and its column ID gives (SALES, ORDERS, ID).
			if (obj instanceof Schema || obj instanceof Table || obj instanceof Column || obj instanceof Procedure) {
				if (obj instanceof Schema) {
					lstDBObjects.add(new ColumnInfo(((Schema)obj).getName(), null, null));
				}
				else if (obj instanceof Table) {
					Table tableObj = (Table)obj; 
					lstDBObjects.add(new ColumnInfo(tableObj.getSchema().getName(),tableObj.getName(), null));
				}
				else if (obj instanceof Column) {
					Column columnObj = (Column)obj; 
					lstDBObjects.add(new ColumnInfo(columnObj.getTable().getSchema().getName(), columnObj.getTable().getName(), columnObj.getName()));
				}
				else if (obj instanceof Procedure) {
					Procedure procObj = (Procedure)obj; 
					// A procedure is keyed by schema, name and parameter count, e.g. a procedure
					// with three parameters passes 3.
					lstDBObjects.add(new ProcedureInfo(procObj.getSchema().getName(), procObj.getName(), procObj.getParameters().size()));
				}
			}
		}
		// The outline filled is the static view, i.e. whichever ProfileView init recorded last.
		PureQueryOutlineHelper.populateOutline(profileView, null, lstDBObjects);		
	}
	
	/**
	 * Compares connection profiles by identity with the first object's profile. Objects whose
	 * connection cannot be resolved are skipped, and if the first has none the result is false.
	 * Example: a table and one of its columns on profile P1 give true; adding a schema on P2 gives
	 * false and stops there. Expects a non-empty list.
	 */
	private boolean objectsBelongToSameConn(ArrayList<Object> lstObjects) {
		boolean sameConn = false;
		Object firstObj = lstObjects.get(0);
		ConnectionInfo firstConnInfo = getConnectionInfo(firstObj);
		if (firstConnInfo != null) {
			IConnectionProfile firstConnProfile = firstConnInfo.getConnectionProfile();
			Iterator<Object> it = lstObjects.iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				ConnectionInfo conInfo = getConnectionInfo(obj);
				if (conInfo != null) {
					IConnectionProfile conProfile = conInfo.getConnectionProfile();
					if (firstConnProfile == conProfile) {
						sameConn = true;
					}
					else {
						sameConn = false;
						break;
					}
				}
			}
		}
		return sameConn;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Cleared first so a profile left from an earlier selection cannot enable the action for
		// this one.
		conProfile = null;
		selectedObjects = getSelection(selection);
		if (selectedObjects != null && !selectedObjects.isEmpty()) {
			if (objectsBelongToSameConn(selectedObjects)) {
				setConnectionInfo(selectedObjects.get(0));
				if (conProfile != null) {					
					// This sets the state on the IAction that was passed in, as the else
					// branches do.
					action.setEnabled(ModelHelper.isPureQuerySupportedDB(conProfile));
				}
			}
			else {
				action.setEnabled(false);
			}
		}	
		else {
			action.setEnabled(false);
		}
	}
	
	/*
	 * Set the conProfile variable to the connection profile associated with the selected database object.
	 * 
	 */
	protected void setConnectionInfo(Object obj) {
		ConnectionInfo conInfo = getConnectionInfo(obj);
		if (conInfo != null) {
			conProfile = conInfo.getConnectionProfile();
		}
	}
	
	/**
	 * Walks up from the object to its Database (column to table to schema to database) and asks
	 * the registry for that database's connection; unsupported types or a registry result that is
	 * not a ConnectionInfo give null.
	 */
	protected ConnectionInfo getConnectionInfo(Object obj) {
		Database database = null;
		
		if (obj instanceof Schema) {
			database = ((Schema)obj).getDatabase();
		}
		else if (obj instanceof Table) {
			database = ((Table)obj).getSchema().getDatabase();
		}
		else if (obj instanceof Column) {
			database = ((Column)obj).getTable().getSchema().getDatabase();
		}
		else if (obj instanceof Procedure) {
			database = ((Procedure)obj).getSchema().getDatabase();
		}
		
		if (database != null) {
			Object o = DatabaseConnectionRegistry.getConnectionForDatabase(database);
			if (o instanceof ConnectionInfo) {
				return (ConnectionInfo)o;
			}
		}
		
		return null;
	}
	
	protected ArrayList<Object> getSelection(ISelection selection) {

		// Null yields null, which selectionChanged treats like an empty selection and disables the
		// action; a selection that is not structured yields an empty list.
		if (selection == null) {
			return null;
		}

		ArrayList<Object> objects = new ArrayList<Object>();

		if (selection instanceof IStructuredSelection) {
			IStructuredSelection strucSelection = (IStructuredSelection) selection;
			Iterator<?> it = strucSelection.iterator();
			while (it.hasNext()) {				
				objects.add(it.next());
			}
			return objects;
		}
		else {
			return objects;
		}
	}
	
}

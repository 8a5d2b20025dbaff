/*
 * Starts the compare-with-another flow from the object list. The selection and viewer are taken
 * from the object list before the parent's selection handling runs. The selected object is swapped
 * for its counterpart in the active change plan's target database when one can be found. The
 * wizard then opens on that object. A private tree-dialog builder with a nested content provider
 * offers connected databases and filters their contents down to objects that `CompareTester`
 * treats as comparable to the chosen object, or that may contain such objects.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import com.ibm.datatools.changeplan.exception.ChangePlanException;
import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.service.impl.ChangePlanService;
import com.ibm.datatools.changeplan.util.ObjectConverterServices;
import com.ibm.datatools.compare.internal.ui.CompareWithAnotherAction;
import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.compare.ui.extensions.filter.wizards.CompareWithAnotherWizard;
import com.ibm.datatools.compare.ui.extensions.filter.wizards.ComparisonFilterWizardDialog;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.objectexplorer.CompareTester;
import com.ibm.datatools.core.internal.ui.objectexplorer.ObjectSelectionLabelProvider;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

public class OverridedCompareWithAnotherAction extends CompareWithAnotherAction {

	/**
	 * Both setup calls must run before `getUniqueSelection`, because that call reads the selection
	 * and viewer they install.
	 */
	@Override
	public void run() {
		// Take the selection from the object list
		this.selectionChanged(ObjectListUtility.makeSelectionChangedEvent());
		// Set the common viewer so it can be used by the action.
		this.setCommonViewer(ObjectListUtility.getAdminExplorerViewer());
		
		SQLObject selectedSQLObject = null;
		try {
			// A `NullSelectionException` is only logged, so the null check below turns an empty
			// selection into a silent no-op.
			selectedSQLObject = (SQLObject) getUniqueSelection(SQLObject.class);
		}
		catch (NullSelectionException e) {
			AdministratorUIPlugin.log(e);
		}
		if (selectedSQLObject == null) {
			return;
		}
		SQLObject selectedObject = selectedSQLObject;
		
		// `input` is created only once and then reused by later runs. Turning off the confirm-save
		// property stops the compare editor from asking to save on close.
		if (input == null) {
			CompareConfiguration cc= new CompareConfiguration();
			cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", Boolean.FALSE); //$NON-NLS-1$
			input= new ModelCompareEditorInput(cc);
		}

		// The wizard is given the selected object's counterpart in the change plan's target
		// database, or the selected object itself when there is none.
		selectedObject = getAfterObject(selectedSQLObject);
		
		CompareWithAnotherWizard wizard = new CompareWithAnotherWizard();
		wizard.setModelComparEditorInput(input);
		wizard.setWorkbenchPage(page);
		wizard.setSelectedObject(selectedObject);
		// The dialog is parented to the active shell of the current display, so `run` is expected
		// on the UI thread.
		ComparisonFilterWizardDialog wizardDialog = new ComparisonFilterWizardDialog(Display.getCurrent().getActiveShell(), wizard);
		wizardDialog.open();		
	}
	
	/**
	 * Returns null only for null input. Otherwise it falls back to the given object when there is
	 * no connection info, no profile or no active change plan, when the lookup finds nothing, or
	 * when a `ChangePlanException` is logged.
	 */
	protected SQLObject getAfterObject(SQLObject sqlobject) {
		
		if (sqlobject ==null) return null;
		
		// Look up the object in the target database of the active change plan
		try{
			ConnectionInfo cInfo = ConnectionUtil.getConnectionForEObject(sqlobject);
			if(cInfo == null) return sqlobject;
			IConnectionProfile cProfile =cInfo.getConnectionProfile();
			if (cProfile == null) return sqlobject;

			ChangePlan changePlan = null;
			// The `false` argument is passed through to the change plan service as given. A null
			// result means the profile has no active plan to map into.
			changePlan = ChangePlanService.getActiveChangePlan(cProfile.getInstanceID(), false);
			
			if(changePlan == null) return sqlobject;
		
			Database sourceDb = cInfo.getSharedDatabase();
			Database targetDb = changePlan.getTargetDatabase();
			
			// The key is computed against the shared source database and then resolved in the
			// plan's target database. This is how an object is matched across the two models.
			PKey pKey = ObjectConverterServices.getPKey(sqlobject, sourceDb);
			SQLObject afterObject = (SQLObject)pKey.find(targetDb);
				
			if(afterObject != null)
				return afterObject;

		}catch(ChangePlanException e){
			AdministratorUIPlugin.log(e);
		}
		return sqlobject;
	}
	
	/**
	 * Builds and opens a single-selection tree dialog rooted at `selectedObject`, then returns it.
	 * `status1` is the error text for an empty selection, and `status2` is the error text for a
	 * pick that is not comparable.
	 */
	private static ElementTreeSelectionDialog openElementTreeSelectionDialog(
			final SQLObject selectedObject, String title,
			final String pluginId, String emptyListMessage,
			final String status1, final String status2) {
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(
				DMPlugin.getDefault().getWorkbench()
						.getActiveWorkbenchWindow().getShell(),
				new ObjectSelectionLabelProvider(),
				new OverridedObjectSelectionContentProvider());
		dlg.setTitle(title);
		dlg.setAllowMultiple(false);
		dlg.setInput(selectedObject);
		dlg.setComparator(new ViewerComparator() {
			public int compare(Viewer viewer, Object e1, Object e2) {
				// When either element is null or the first name is null, they sort as equal.
				// Otherwise names sort case-insensitively, so "orders" comes before "Products".
				if (e1 == null || e2 == null || ((SQLObject) e1).getName() == null)
					return 0;
				return ((SQLObject) e1).getName().compareToIgnoreCase(((SQLObject) e2).getName());
			}
		});
		dlg.setEmptyListMessage(emptyListMessage);
		dlg.setValidator(new ISelectionStatusValidator() {
			public IStatus validate(Object[] selection) {
				if (selection.length < 1) {
					// The severity is ERROR while the status code is `IStatus.OK`. The dialog's OK
					// button follows the severity.
					return new Status(IStatus.ERROR, pluginId,
							IStatus.OK, status1, null);
				}
				if (CompareTester.INSTANCE
						.isComparable((SQLObject) selection[0],
								selectedObject)) {
					return new Status(IStatus.OK, pluginId,
							IStatus.OK, "", null);
				}
				return new Status(IStatus.ERROR, pluginId,
						IStatus.OK, status2, null);
			}
		});
		dlg.open();
		return dlg;
	}

	/**
	 * The `inputElement` field is set by `getElements`. `getChildren` depends on it, so the viewer
	 * must request root elements before it expands any node.
	 */
	private static class OverridedObjectSelectionContentProvider implements
			ITreeContentProvider {

		private SQLObject inputElement;

		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof SQLObject) {
				// `isExpandable` returns false here, so only objects that are not comparable to
				// the input get expanded. A comparable object becomes a leaf and returns no
				// children.
				if (isExpandable((SQLObject) parentElement)
						|| !CompareTester.INSTANCE.isComparable(
								(SQLObject) parentElement, inputElement)) {
					//Expandable items and items that cannot be compared to the input are expanded
					//to the children that are comparable or may contain comparable objects.
					ContainmentService s = DataToolsPlugin.getDefault().getContainmentService();
					Collection<SQLObject> children = s.getContainedDisplayableElements(
							(EObject) parentElement);
					// Ignore the selected object.
					children.remove(inputElement);

					Iterator<SQLObject> iter = children.iterator();
					while (iter.hasNext()) {
						SQLObject child = iter.next();
						// A child is kept if it is comparable itself or may contain something
						// comparable. Anything else could never lead to a valid pick.
						if(!CompareTester.INSTANCE.isComparable(child, inputElement) && !CompareTester.INSTANCE.containsPotentialComparable(child, inputElement))
							iter.remove();
					}

					return children.toArray();

					
				}
				// No more children
				return new Object[0];
			} else {
				// Any other node is treated as a new input. Note that this also resets
				// `inputElement`.
				return getElements(parentElement);
			}
		}

		protected boolean isExpandable(SQLObject parentElement) {
			return false;
		}

		public Object getParent(Object element) {
			return DataToolsPlugin.getDefault().getContainmentService()
					.getContainer((EObject) element);
		}

		public boolean hasChildren(Object element) {
			// This is always true, so every node shows an expand control. A leaf only turns out to
			// be empty once `getChildren` returns nothing.
			return true;
		}

		public Object[] getElements(Object parent) {
			inputElement = (SQLObject) parent;
			// roots contains the input model element
			ContainmentService s = DataToolsPlugin.getDefault().getContainmentService();
			// The input's root element is what gets tested against each connected database for
			// comparability.
			SQLObject inputRootElement = (SQLObject) s.getRootElement(inputElement);

			Collection<Database> roots = new ArrayList<Database>();

			IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
			for (IConnectionProfile profile : profiles) {
				// Only profiles with a live connection of the `ConnectionInfo` type contribute a
				// root. Disconnected profiles are skipped.
				IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
				if (managedConnection != null && managedConnection.getConnection() != null) {
					ConnectionInfo connectionInfo = (ConnectionInfo) managedConnection.getConnection().getRawConnection();
					Database database = connectionInfo.getSharedDatabase();

					if (database != null) {
						if (CompareTester.INSTANCE.isComparable(inputRootElement, database) || CompareTester.INSTANCE.containsPotentialComparable(database, (SQLObject)parent))
							// add the containers that are of the same type
							// as input model element
							roots.add(database);
					}
				}
			}

			// Remove the object itself.
			roots.remove(inputElement);

			return roots.toArray();
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}


	public static String copyright() { return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }

}

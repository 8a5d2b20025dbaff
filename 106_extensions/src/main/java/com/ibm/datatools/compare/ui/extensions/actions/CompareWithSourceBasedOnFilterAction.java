/*
 * Implements a context-menu action that compares the selected SQL model elements with their
 * counterparts in the database reached through the model's connection profile, limited by
 * object-type filter settings. isEnabled stores the selection and its common container in fields,
 * and run later reads them. run rejects elements that ChangeUtilities reports as in session and
 * checks that the profile's vendor matches the model's. It then loads the shared source database,
 * maps the selection onto it, asks for filter choices in a ComparisonFilterDialog, stores them
 * through FilterObjectPreferenceManager and opens a compare editor. getConnectionInfo must set
 * root before findOriginalSource uses it, and run clears root afterwards.
 */
package com.ibm.datatools.compare.ui.extensions.actions;

import com.ibm.datatools.compare.internal.ui.AbstractCompareAction;
import com.ibm.datatools.compare.internal.ui.Messages;
import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.extensions.filter.preference.FilterObjectPreferenceManager;
import com.ibm.datatools.compare.ui.extensions.filter.wizards.ComparisonFilterDialog;
import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;
import com.ibm.datatools.compare.ui.extensions.util.ComparisonFilterHelper;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.ConnectionUtilities;
import com.ibm.datatools.internal.core.util.CloneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;

/**
 * Right click menu action handler for Compare With Source based on filter settings
 * 
 */
public class CompareWithSourceBasedOnFilterAction extends AbstractCompareAction {
	/**
	 * menu text
	 */
	private static final String MENU_TEXT = Messages.CompareWithSourceAction_label;

	/**
	 * menu tool tip
	 */
	private static final String MENU_TOOLTIP = Messages.CompareWithSourceAction_tooltip;

	/**
	 * Error dialog title text
	 */
	private static final String TITLE = Messages.CompareWithSourceAction_COMPARE_WITH_ORIGINAL_SOURCE;

	/**
	 * Connection profile property key for the vendor name
	 */
	private static final String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor";

	/**
	 * Any selected elements
	 */
	private EObject[] selected = null;

	/**
	 * Source counterparts of the selected elements
	 */
	private EObject[] selectedSource = null;

	/**
	 * Root
	 */
	private EObject root = null;

	/**
	 * Parent of selected elements.
	 */
	private EObject parent = null;
	
	/**
	 * Key used with vendorName to look up filter lists and preferences in the manager; derived
	 * from the fixed "dbm" extension in run.
	 */
	private String modelType;
	/**
	 * Taken from the source root Database; if that root is not a Database, the value from an
	 * earlier run is kept.
	 */
	private String vendorName;
	/**
	 * Filter entries shown in the dialog; performFilterSelectionChange copies the dialog's
	 * statuses back into these entries by index.
	 */
	private List<FilterObject> filterObjectList;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.compare.internal.ui.AbstractCompareAction#initialize()
	 */
	protected void initialize() {
		// Registers the menu label and tooltip for this action.
		initializeAction(null, null, MENU_TEXT, MENU_TOOLTIP);
	}

	/**
	 * Shared singleton that holds filter and include-all preferences per model type and vendor.
	 */
	private FilterObjectPreferenceManager manager = FilterObjectPreferenceManager.getInstance();
	/**
	 * Dialog from the most recent run; performFilterSelectionChange and the include-all check read
	 * its state after it closes.
	 */
	private ComparisonFilterDialog comparisonFilterDialog;

	/**
	 * Copies the dialog's statuses into filterObjectList and stores them. With preference override
	 * on, it both updates the session values and saves them; otherwise it updates only the session
	 * values.
	 */
	private void performFilterSelectionChange() {
		if (comparisonFilterDialog == null)
			return;

		List<FilterObject> changedFilterObjectList = comparisonFilterDialog.getFilterObjectButtonList();
		// Copying by index needs both lists to line up, so a missing list or a size mismatch skips
		// the update entirely.
		if (filterObjectList == null || changedFilterObjectList == null || filterObjectList.size() != changedFilterObjectList.size())
			return;

		for (int step = 0; step < changedFilterObjectList.size(); step++)
			filterObjectList.get(step).setCurrentStatus(changedFilterObjectList.get(step).getCurrentStatus());

		if (comparisonFilterDialog.getPreferenceOverride()) {
			manager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);
			manager.updateSessionIncludeAllPreference(modelType, vendorName, comparisonFilterDialog.getIncludeAll());
			manager.saveFilterObjectPreferences(modelType, vendorName);
			manager.saveIncludeAllPreference(modelType, vendorName, comparisonFilterDialog.getIncludeAll());
		} else {
			manager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);
			manager.updateSessionIncludeAllPreference(modelType, vendorName, comparisonFilterDialog.getIncludeAll());
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.compare.internal.ui.AbstractCompareAction#run()
	 */
	public void run() {

		// Any selected SQLObject still in session aborts the whole compare with an error, before
		// any work is queued.
		for (int i = 0; selected != null && i < selected.length; i++) {
			if (selected[i] instanceof SQLObject && ChangeUtilities.isInSession((SQLObject) selected[i])) {
				String errorMessage = CompareUIPlugin.getInSessionErrorMessage((SQLObject) selected[i]);
				MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE, errorMessage);
				return;
			}
		}
		// The comparison runs as a command through the DataToolsPlugin command manager.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new
				Runnable() {
					public void run() {
						if (input == null) {
							final CompareConfiguration cc = new CompareConfiguration();
							// Turns off the compare framework's save-confirmation property for
							// this input.
							cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false)); //$NON-NLS-1$
							input = new ModelCompareEditorInput(cc);
						}
						// The connection and the root are derived from the first selected element
						// alone.
						if (selected != null && selected[0] != null) {
							if (!findConnection(selected[0])) {
								// Open error showing no connection found
								openErrorMessageOnNoMatchingConnection();
							} else {
								// Get the connection info
								ConnectionInfo info = getConnectionInfo();
								// No connection info means the action stops without a message.
								if (info == null) return;
								
								// Get the SharedDatabase
								EObject sourceRoot = info.getSharedDatabase();
								if (sourceRoot == null) {
									return;
								}
								// Get original source
								EObject source = findOriginalSource( sourceRoot);
								// Cleared so that a later run recomputes root through
								// getConnectionInfo.
								root = null;
								
								if ( source == null) {
									MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
											Messages.CompareWithSourceAction_COMPARE_WITH_ORIGINAL_SOURCE,
											Messages.CompareWithSourceAction_NO_SOURCE_OBJECT);

									// Clear input to signal we should not open the editor
									input = null;
								} else {
									// The model type is always looked up by the "dbm" extension,
									// whatever file holds the selection.
									String fileExtension = "dbm";
									ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
									SQLObject rootElement = (SQLObject) containmentService.getRootElement(source);
									if(rootElement instanceof Database){
										vendorName = ((Database)rootElement).getVendor();
									}
									modelType = manager.getModelTypeByFileExtension(fileExtension);
									filterObjectList = manager.getFilterObjectList(modelType, vendorName);
									
									comparisonFilterDialog = new ComparisonFilterDialog(Display.getCurrent().getActiveShell());
									comparisonFilterDialog.setFilterObjectList(filterObjectList);
									comparisonFilterDialog.setIncludeAll(manager.getSessionIncludeAllPreference(modelType, vendorName));
									comparisonFilterDialog.setModelType(modelType);
									comparisonFilterDialog.setVendorName(vendorName);
									// JFace returns 1 (Window.CANCEL) when the dialog is
									// cancelled, so cancelling leaves preferences and filters
									// untouched.
									if (1 == comparisonFilterDialog.open()) {
										// the user pressed cancel
										return;
									}
									// One element is compared directly with its source
									// counterpart; several are compared through their shared
									// parent, which is paired with the parent's counterpart along
									// with both element arrays.
									if (selected.length == 1) {
										if (!input.initializeCompareConfiguration(selected[0],
												source)) {
											input = null;
											return;
										}
									}else if (selected.length > 1 ) {
										if (!input.initializeCompareConfiguration(parent,
												source, selected, selectedSource)) {
											input = null;
											return;
										}
									}
									
									// user pressed OK, pay attention to Okay button selection
									performFilterSelectionChange();

									// Include-all turns type filtering off with an empty list;
									// otherwise the helper supplies the types to filter for this
									// model type and vendor.
									if (comparisonFilterDialog == null || comparisonFilterDialog.getIncludeAll()) {
										input.setTypeFilter(false);
										input.setTypeToFilter(new ArrayList<String>());
									} else {
										input.setTypeFilter(true);
										List<String> typeToFilter = ComparisonFilterHelper.getTypeList(
												modelType, vendorName);
										input.setTypeToFilter(typeToFilter);										
									}
									CompareUI.openCompareEditorOnPage(input, page);
									// Dropped after opening so the next run builds a new editor
									// input.
									input = null;
								}
							}
						}
					}
				});
	}	
	
	/**
	 * Find a connection to get the source model.
	 * 
	 * @param selected
	 * @return boolean true if connection found
	 */
	protected boolean findConnection(EObject selected){
		// Returns true only when the profile's vendor property equals the root Database's vendor;
		// a missing profile or property yields null and so false.
		assert selected != null;
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(selected);
		assert SQLSchemaPackage.eINSTANCE.getDatabase().isSuperTypeOf(root.eClass()); 
		IConnectionProfile pf = getProfile((Database)root);			

		String vendorInfo = getVendorProperty(pf);
		if(vendorInfo != null && vendorInfo.equals(((Database)root).getVendor())){
			return true;
		}
		return false;
	
	}
	
	/**
	 * @param database
	 * @return IConnectionProfile
	 */
	private static IConnectionProfile getProfile(Database database){

		// A database without a profile name gives null, which getVendorProperty turns into null as
		// well.
		String profileName = ConnectionUtil.getConnectionProfileName(database);
		if (profileName == null){
			return null;
		}
		IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByName(profileName);
		return connectionProfile;
	}
	/**
	 * @param connectionProfile
	 * @return String vendor property for the connection profile
	 */
	private static String getVendorProperty(IConnectionProfile connectionProfile){
		
		if(connectionProfile != null && connectionProfile.getProviderId() != null) {
			// The vendor value is read from the property set stored under the profile's own
			// provider id.
			final String value = connectionProfile.getProperties(connectionProfile.getProviderId()).getProperty(VENDOR_PROPERTY);
			return value;
		}
		return null;
	}
	
	/**
	 * Open error message saying no matching connection was found by the same type as target
	 */
	protected void openErrorMessageOnNoMatchingConnection() {
		
		String message = NLSMessage.CompareWithSourceAction_NO_CONNECTION_WITH_SAME_DB_TYPE;
		MessageDialog.openError(Display.getCurrent().getActiveShell(),
				Messages.CompareWithSourceAction_COMPARE_WITH_ORIGINAL_SOURCE, message);
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.compare.internal.ui.AbstractCompareAction#isEnabled(ISelection)
	 */
	protected boolean isEnabled(ISelection selection) {
		// Enabled only if a selected SQLObject is found, the root of the first element has a
		// profile name, and every SQLObject has the same container (compared by identity). Non-SQL
		// elements are skipped, and they stay in selected, possibly as null.
		boolean returnValue = false;
		
		if (selection instanceof IStructuredSelection) {
			Object[] s = ((IStructuredSelection) selection).toArray();
			parent = null;
			
			// Each selected SQL object needs a connection profile and all must share one container
			if (s.length > 0) {
				selected = new EObject[s.length];
				for (int i = 0; i < s.length; i++) {
					selected[i] = getEObjectAdapter(s[i]);
					if (selected[i] != null && selected[i] instanceof SQLObject) {
						
						returnValue = (getConnectionProfileName() != null);
						if(!returnValue){
							break;
						}
						EObject container = ContainmentServiceImpl.INSTANCE.getContainer(selected[i]);
						if (parent == null) {
							 parent = container;
						} else if (i > 0 && container != parent) {
							returnValue = false;
							break;
						}
					} 					
				}
			}
		}
		// Clear previous data
		root = null;
		return returnValue;
	}

	/**
	 * 
	 * @param p_obj
	 * @return EObject
	 */
	protected EObject getEObjectAdapter(Object p_obj) {
		// Accepts an EObject directly or asks an IAdaptable for an EObject adapter; anything else
		// gives null.
		EObject result = null;
		if (p_obj instanceof EObject) {
			result = (EObject) p_obj;
		}
		else if (p_obj instanceof IAdaptable) {
			result = (EObject) ((IAdaptable) p_obj).getAdapter(EObject.class);
		}
		return result;
	}
	
	/**
	 * Search for connection profile
	 * @return
	 */
	private String getConnectionProfileName(){
		if(selected == null){
			return null;
		}
		// Always resolves from selected[0], so the profile name is the same for every element
		// checked in isEnabled.
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(selected[0]);
		final String profileName = ConnectionUtil.getConnectionProfileName((SQLObject)root);	
		return profileName;
	}
	
	/**
	 * Return the connection info for the selected object
	 * @return ConnectionInfo
	 */
	private ConnectionInfo getConnectionInfo() {
		if(selected == null){
			return null;
		}
		// Sets the root field as a side effect; findOriginalSource keys its map on this value.
		root = ContainmentServiceImpl.INSTANCE.getRootElement(selected[0]);
		return ConnectionUtilities.instance.getConnectionInfoForEObjectWithSource(root);
	}

	/**
	 * Find the original source element for any selected element
	 * @param sourceRoot
	 * @return
	 */
	private EObject findOriginalSource( EObject sourceRoot) {

		// The map's only entry pairs the local root with the source root, and
		// CloneUtil.findMappedElement resolves each element's counterpart against it.
		Map m = new HashMap();
		m.put(root, sourceRoot);
		EObject originalSource = null;
		
		if ( selected == null || selected.length == 0) {
			
			// Nothing was selected
			originalSource = null; 
			
		} else if (selected.length == 1) {

			// A single element was selected
			originalSource = CloneUtil.findMappedElement( selected[0], m);

		} else if (selected.length > 1) {
			// For several elements, each counterpart is kept in selectedSource and the parent's
			// counterpart is returned as the source of the comparison.
			selectedSource = new EObject[selected.length];
			for (int i = 0; i < selected.length; i++) selectedSource[i] = CloneUtil.findMappedElement(selected[i], m);
			originalSource =  CloneUtil.findMappedElement( parent, m);
		}
		return originalSource;
	}


	@Override
	public void selectionChanged (SelectionChangedEvent event) {
		super.selectionChanged(event);
		ISelection selection = event.getSelection();

		// Only an empty selection clears the stored state, so that run does nothing until
		// isEnabled records a new selection.
		if(selection.isEmpty()){
			root = null;
			selected = null;
		}
	}

}

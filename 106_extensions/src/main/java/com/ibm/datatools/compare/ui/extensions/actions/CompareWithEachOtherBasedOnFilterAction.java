/*
 * Compares two selected items. When two or three selected items all are, or adapt to, workspace
 * files, it opens a plain file compare, three-way with the first file as ancestor. Otherwise it
 * resolves the first two items to SQLObjects, loading model files when needed, and rejects objects
 * in a change session. It then derives the model type from the file extension and the vendor from
 * the root Database, shows a ComparisonFilterDialog seeded from stored filter preferences, writes
 * the dialog choices back and opens a model compare editor, filtered by type unless Include All is
 * chosen. The fields filled in run are read by the later steps, so those steps depend on that
 * order.
 */
package com.ibm.datatools.compare.ui.extensions.actions;

import com.ibm.datatools.compare.internal.ui.AbstractCompareAction;
import com.ibm.datatools.compare.internal.ui.Messages;
import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.compare.ui.extensions.filter.filterobjectprovider.FilterObject;
import com.ibm.datatools.compare.ui.extensions.filter.preference.FilterObjectPreferenceManager;
import com.ibm.datatools.compare.ui.extensions.filter.wizards.ComparisonFilterDialog;
import com.ibm.datatools.compare.ui.extensions.util.ComparisonFilterHelper;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.objectexplorer.CompareTester;
import com.ibm.datatools.core.internal.ui.util.ChangeUtilities;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.ResourceNode;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;

public class CompareWithEachOtherBasedOnFilterAction extends AbstractCompareAction implements IViewActionDelegate {
	
	private static final String MENU_TEXT = Messages.CompareWithEachOtherAction_label;
	private static final String MENU_TOOLTIP = Messages.CompareWithEachOtherAction_tooltip;
	private static final IEditorService editor = IDataToolsUIServiceManager.INSTANCE.getEditorService();
	private static final String TITLE = Messages.CompareWithEachOther_ERROR_TITLE;
	private static final String MESSAGE = Messages.CompareWithEachOther_ERROR_MESSAGE;
	
	/**
	 * Does nothing and returns null; it only serves as the source of the SelectionChangedEvent
	 * handed to the superclass in selectionChanged.
	 */
	private ISelectionProvider provider = new ISelectionProvider(){
		public void addSelectionChangedListener(ISelectionChangedListener listener) {}
		public ISelection getSelection() {return null;}
		public void removeSelectionChangedListener(ISelectionChangedListener listener) {}
		public void setSelection(ISelection selection) {}		
	};
	
	/**
	 * modelType, vendorName and filterObjectList are set in run and later read by
	 * performFilterSelectionChange and performCommand.
	 */
	private String modelType;
	private String vendorName;
	private List<FilterObject>  filterObjectList;
	
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.compare.internal.ui.AbstractCompareAction#initialize()
	 */
	protected void initialize() {
		initializeAction(null, null, MENU_TEXT, MENU_TOOLTIP);
	}
	
	/**
	 * Shared singleton that holds the filter choices and the Include All flag for each model type
	 * and vendor pair.
	 */
	private FilterObjectPreferenceManager filterObjectPreferencemanager = FilterObjectPreferenceManager.getInstance();
	/**
	 * comparison Filter Dialog
	 */
	private ComparisonFilterDialog comparisonFilterDialog;
	/**
	 * Used as the model file extension when the first object has no EMF resource.
	 */
	private static final String DEFAULT_FILE_EXTENSION = "dbm"; //$NON-NLS-1$

	/**
	 * perform Filter SelectionChange Method
	 */
	private void performFilterSelectionChange(){
		
		// Null means run has not yet created a dialog, so there are no choices to store.
		if(comparisonFilterDialog == null){
			return;
		}
		
		List<FilterObject> changedFilterObjectList = comparisonFilterDialog.getFilterObjectButtonList();
		
		// Statuses are copied by position, so both lists must have the same length; with lengths 5
		// and 5, entry i takes the dialog's status for i = 0..4. When the lengths differ, nothing
		// is stored, not even Include All.
		if(filterObjectList != null 
			&& changedFilterObjectList != null
			&& filterObjectList.size() == changedFilterObjectList.size()
		) {
			//set the status of the current status object;
			for(int step=0; step < changedFilterObjectList.size(); step++ ){
				filterObjectList.get(step).setCurrentStatus(changedFilterObjectList.get(step).getCurrentStatus());
			}
			
			// With override set, the choices go into the session cache and are also saved; without
			// it, only the session cache changes.
			if(comparisonFilterDialog.getPreferenceOverride()){
				
				//update cache;  modify the list of FilterObject
				filterObjectPreferencemanager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);
				
				//update cache;  Include All is selected ?
				filterObjectPreferencemanager.updateSessionIncludeAllPreference(modelType, vendorName, comparisonFilterDialog.getIncludeAll());
			
				//update file;  modify the list of FilterObject
				filterObjectPreferencemanager.saveFilterObjectPreferences(modelType, vendorName);

				//update file;  Include All is selected ?
				filterObjectPreferencemanager.saveIncludeAllPreference(modelType, vendorName, comparisonFilterDialog.getIncludeAll());
				
			} else {
				
				//update cache;  modify the list of FilterObject
				filterObjectPreferencemanager.updateFilterObjectPreferences(modelType, vendorName, filterObjectList);
				
				//update cache;  Include All is selected ?
				filterObjectPreferencemanager.updateSessionIncludeAllPreference(modelType, vendorName, comparisonFilterDialog.getIncludeAll());
				
			}
		}
	}

	/**
	 * Opens the compare editor for the first two objects, applying the type filter unless Include All is selected.
	 */
	private void performCommand(final SQLObject[] resolvedObjects) {
		// With fewer than two objects nothing happens; only the first two are compared.
		if(resolvedObjects != null && resolvedObjects.length >= 2) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
				public void run() {
					// input is inherited; when no input is pending, a new ModelCompareEditorInput
					// is built with save confirmation turned off.
					if(input == null) {
						CompareConfiguration cc = new CompareConfiguration();
						cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false)); //$NON-NLS-1$
						input = new ModelCompareEditorInput(cc);
					}
					boolean compare = true;
					// The assignment inside the condition keeps the comparability result, so the
					// code below can tell objects that are not comparable (error shown) from a
					// failed initializeCompareConfiguration (nothing shown).
					if((compare = CompareTester.INSTANCE.isComparable(resolvedObjects[0], resolvedObjects[1]))
						&& input.initializeCompareConfiguration(resolvedObjects[0], resolvedObjects[1])) {
						// A missing dialog or Include All means no type filter and an empty type
						// list.
						if(comparisonFilterDialog != null && !comparisonFilterDialog.getIncludeAll()) {
							input.setTypeFilter(true);
							List<String> typeToFilter = ComparisonFilterHelper.getTypeList(modelType, vendorName);
							input.setTypeToFilter(typeToFilter);
						} else {
							input.setTypeFilter(false);
							input.setTypeToFilter(new ArrayList<String>());
						}
						CompareUI.openCompareEditorOnPage(input, page);
						// Clearing input makes the next run build a fresh input rather than reuse
						// the one now owned by the open editor.
						input = null;
						return;
					}
					if(!compare) {
						MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE, getMessage(resolvedObjects[0], resolvedObjects[1]));
					}
				}
			});
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.compare.internal.ui.AbstractCompareAction#run()
	 */
	public void run() {	
		try {
		    Object[] selectedObjs = null;
		    // event is inherited; its structured selection is preferred, otherwise the multiple
		    // selection of SQLObjects is used.
		    if(event.getSelection() != null && event.getSelection() instanceof IStructuredSelection) {
		        selectedObjs = (((IStructuredSelection)event.getSelection()).toArray());
		    }
		    else {
		        selectedObjs = (Object[])getMultipleSelection(SQLObject.class).toArray();		        
		    }
		    
		    // File selections skip the filter dialog and the session checks entirely.
		    if (isComparableUsingXtools(selectedObjs)) {
		    	openXtoolsCompareViewer(selectedObjs);
		    	return;
		    }
		    
			// Only the first two items are resolved; resolution may open their model files to
			// reach the root objects.
			SQLObject[] resolvedObjects = resolveSelection(selectedObjs);
	
		// The error names each item by its file name when it adapts to a file, otherwise by its
		// string form.
		if(resolvedObjects[0] == null || resolvedObjects[1] == null) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE, MessageFormat.format(MESSAGE, getItemName(selectedObjs[0]), getItemName(selectedObjs[1])));
			return;
		}
		
		if(!isNotInSession(resolvedObjects[0])) {
			String firstErrorMessage = CompareUIPlugin.getInSessionErrorMessage(resolvedObjects[0]);
			MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE, firstErrorMessage);
			return;
		}
		
		if(!isNotInSession(resolvedObjects[1])) {
			String secondErrorMessage = CompareUIPlugin.getInSessionErrorMessage(resolvedObjects[1]);
			MessageDialog.openError(Display.getCurrent().getActiveShell(), TITLE, secondErrorMessage);
			return;
		}

		// The first object's resource decides the model type; a URI ending in "model.dbm" gives
		// "dbm", and no resource also gives "dbm".
		String fileExtension = "";
		if (resolvedObjects[0].eResource() == null) {
			fileExtension = DEFAULT_FILE_EXTENSION;
		}
		else {
			fileExtension = resolvedObjects[0].eResource().getURI().fileExtension();	
		}
    	ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
    	SQLObject rootElement = (SQLObject)containmentService.getRootElement(resolvedObjects[0]);
		
    	// vendorName changes only when the root is a Database; otherwise the value from an earlier
    	// run is kept.
    	if (rootElement instanceof Database) {
			vendorName = ((Database)rootElement).getVendor();
		}
		modelType = filterObjectPreferencemanager.getModelTypeByFileExtension(fileExtension);
		
		filterObjectList = filterObjectPreferencemanager.getFilterObjectList(modelType, vendorName);

		comparisonFilterDialog = new ComparisonFilterDialog(Display.getCurrent().getActiveShell());
		comparisonFilterDialog.setFilterObjectList(filterObjectList);
		comparisonFilterDialog.setIncludeAll(filterObjectPreferencemanager.getSessionIncludeAllPreference(modelType, vendorName));
		comparisonFilterDialog.setModelType(modelType);
		comparisonFilterDialog.setVendorName(vendorName);
		// JFace returns 1 (Window.CANCEL) when the dialog is cancelled, so preferences stay
		// unchanged and no editor opens.
		if (1 == comparisonFilterDialog.open()) {
			return;
		}
		
		// The dialog choices are stored before the compare editor is opened.
		performFilterSelectionChange();
		
		performCommand(resolvedObjects);
		} catch (NullSelectionException e) {
			e.printStackTrace();
		}
		 }

	private boolean isComparableUsingXtools(Object[] selectionItems) {
		// Only two or three items qualify, and each one must be an IFile or adapt to one; two
		// model files give true, a file plus a table gives false.
		if (selectionItems == null || selectionItems.length < 2 || selectionItems.length > 3) {
			return false;
		}

		int fileCount = 0;
		for (int i=0; i<selectionItems.length; i++) {
			Object selectedObject = selectionItems[i];
			if (selectedObject instanceof IFile) {
				fileCount++;
			} else if (selectedObject instanceof IAdaptable) {
				IFile file = (IFile) ((IAdaptable)selectedObject).getAdapter(IFile.class);
				if (file != null) {
					fileCount++;
				}
			}
		}

		if (fileCount == selectionItems.length) {
			return true;
		}

		return false;
	}

	private boolean openXtoolsCompareViewer(Object[] selectedObjs) {
		CompareEditorInput compareInput = createFileCompareEditorInput(selectedObjs);
		if (compareInput != null) {
			CompareUI.openCompareEditorOnPage(compareInput, page);
			return true;
		}

		return false;
	}

	/**
	 * Anything that is not IAdaptable gives null.
	 */
	private IFile getIFile(Object object) {
		if (object instanceof IAdaptable) {
			return (IFile)((IAdaptable)object).getAdapter(IFile.class);
		}

		return null;
	}

	private CompareEditorInput createFileCompareEditorInput(Object[] selectedObjs) {
		if (selectedObjs == null || selectedObjs.length < 2 || selectedObjs.length > 3) {
			return null;
		}

		IFile ancestorFile = null;
		IFile leftFile = null;
		IFile rightFile = null;
		// With three items the first is the ancestor, the second left and the third right; with
		// two, the second is left and the first is right.
		if (selectedObjs.length == 3) {
			ancestorFile = getIFile(selectedObjs[0]);
			leftFile = getIFile(selectedObjs[1]);
			rightFile = getIFile(selectedObjs[2]);
		} else  { // == 2
			leftFile = getIFile(selectedObjs[1]);
			rightFile = getIFile(selectedObjs[0]);
		}
		if ((leftFile == null) || (rightFile == null)) {
		  return null;
		}
		final
		CompareConfiguration config = new CompareConfiguration();
		// The left file's icon is used for every side.
		Image icon= CompareUI.getImage(leftFile);
		config.setLeftLabel(leftFile.getFullPath().toOSString());
		config.setLeftImage(icon);
		config.setRightLabel(rightFile.getFullPath().toOSString());
		config.setRightImage(icon);		
		if (ancestorFile != null) {
			config.setAncestorLabel(ancestorFile.getFullPath().toOSString());
			config.setAncestorImage(icon);
		}

		final ICompareInput compareInput = createFileCompareEditorInput(ancestorFile, leftFile, rightFile);
		// prepareInput just hands back the DiffNode built above, so no work is done under the
		// progress monitor.
		return new CompareEditorInput(config) {
			protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				return compareInput;
			}						
		};
	}


	private ICompareInput createFileCompareEditorInput(IFile ancestor, IFile left, IFile right) {
		if ((left == null) || (right == null)) {
			return null;
		}

		// Differencer.CONFLICTING marks the node as a three-way difference with an ancestor.
		if (ancestor != null) {
			return new DiffNode(Differencer.CONFLICTING, 
					new ResourceNode(ancestor), new ResourceNode(left), new ResourceNode(right));
		} else {
			return new DiffNode(new ResourceNode(left), new ResourceNode(right));
		}		
	}

	private String getItemName(Object item) {
		IFile file = getIFile(item);
		// String.valueOf turns a null item into the text "null" rather than throwing.
		return file != null ? file.getName() : String.valueOf(item);
	}

	private String getMessage(SQLObject s1, SQLObject s2) {
		// The message names the workspace files that hold the two objects' EMF resources.
		IFile file1 = EMFUtilities.getIFile(s1.eResource());
		IFile file2 = EMFUtilities.getIFile(s2.eResource());
		return MessageFormat.format(MESSAGE, file1.getName(), file2.getName());
	}

	private void loadResource(Object selectedResource) {
		// Opens the item's file through the editor service so its model is loaded;
		// resolveSelection then adapts the item again.
		editor.openFile((IFile) ((IAdaptable)selectedResource).getAdapter(IFile.class));		
	}

	/**
	 * The first lookups find items that are not yet loaded; after loading, fresh lookups give the
	 * result, whose entries may still be null, which run reports.
	 */
	private SQLObject[] resolveSelection(Object[] selectionItems) {
		SQLObject object1 = getSQLObjectAdapter(selectionItems[0]);
		SQLObject object2 = getSQLObjectAdapter(selectionItems[1]);
		if(object1 == null) {
			loadResource(selectionItems[0]);
		}
		if(object2 == null) {
			loadResource(selectionItems[1]);
		}
		return new SQLObject[]{getSQLObjectAdapter(selectionItems[0]), getSQLObjectAdapter(selectionItems[1])};
	}

	private boolean isNotInSession(SQLObject object) {
		return !ChangeUtilities.isInSession(object);	
	}

	private boolean isNotInSession(SQLObject object1, SQLObject object2) {
		boolean object1NotInSession = isNotInSession(object1);
		boolean object2NotInSession = isNotInSession(object2);
		if(object1NotInSession && object2NotInSession) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true when either item fails to resolve, because unresolved files can still be loaded
	 * later in run; only two resolved, incomparable objects give false.
	 */
	private boolean isComparable(Object[] selectionItems) {
		SQLObject object1 = getSQLObjectAdapter(selectionItems[0]);
		SQLObject object2 = getSQLObjectAdapter(selectionItems[1]);
		if(object1 != null && object2 != null) {
			if(!CompareTester.INSTANCE.isComparable(object1, object2)) {
				return false;
			}
		} 
		return true;
	}
	
	/**
	 * Enabled for two or three file items, or for exactly two items that are not known to be
	 * incomparable.
	 */
	protected boolean isEnabled(ISelection selection) {
		if(selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			
			if (isComparableUsingXtools(structuredSelection.toArray())) {
				return true;
			}
			
			if(structuredSelection.size() != 2 ) {
				return false;
			}
			return isComparable(structuredSelection.toArray());
		}
		return false;
	}
	
	protected SQLObject getSQLObjectAdapter(Object p_obj) {
		if(p_obj instanceof SQLObject){
			return (SQLObject) p_obj;
		} else if((p_obj instanceof IAdaptable) && ((IAdaptable)p_obj).getAdapter(IFile.class) != null) {
			IFile file = (IFile) ((IAdaptable)p_obj).getAdapter(IFile.class);
			Resource emf = EMFUtilities.getEMFResource(file);
			if(emf != null) {
				EObject[] roots = ResourceUtil.getRootElements(emf);
				// A resource must hold exactly one root, which is cast to SQLObject; a resource
				// with two roots gives null.
				return (roots != null && roots.length == 1)? (SQLObject) roots[0] : null;
			}
		}
		return null;
	}
	
	/**
	 * Updates the action's enablement from the selection, then passes the selection to the
	 * superclass wrapped in an event from the empty provider.
	 */
	public final void selectionChanged(IAction action, ISelection selection) {
		if (action != null) {
		    action.setEnabled(isEnabled(selection));
		}
		super.selectionChanged(new SelectionChangedEvent(provider, selection));
	}
}

/*
 * A transformation configuration tab that lets the user pick source elements and, when the
 * transformation has a target, a target container from workspace navigator trees, then writes both
 * into the transform context. The constructor reads the filter's target metatypes to decide
 * whether the target tree and create button exist at all. Tree selection listeners pass raw
 * elements through the filter into selectedSource and selectedTarget, and each composite's
 * handleSelection marks the tab dirty once those fields change after createContents has finished.
 * populateContext copies the fields into the context; populateTab goes the other way, searching
 * each tree for elements whose info string matches the context values and selecting them under a
 * progress dialog.
 */
package com.ibm.datatools.transform.ldm.ui;

import com.ibm.xtools.common.ui.navigator.viewers.NavigatorSelectionComposite;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.ui.AbstractTransformConfigTab;
import com.ibm.xtools.transform.ui.internal.ConfigurationManager;
import com.ibm.xtools.transform.ui.internal.SourceAndTargetFilter;
import com.ibm.xtools.transform.ui.internal.SourceAndTargetFilter.FilterType;
import com.ibm.xtools.transform.ui.internal.TransformationSourceDescriptionUtil;
import com.ibm.xtools.transform.ui.internal.dialogs.ObjectSelectionTab;
import com.ibm.xtools.transform.ui.internal.dialogs.TransformTabHelper;
import com.ibm.xtools.transform.ui.internal.l10n.TransformUIMessages;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class LDMTargetTab extends ObjectSelectionTab {
	
	/**
	 * Column count of the tab's grid; the spacer label made after the target tree takes one cell
	 * so the create button falls into the next column.
	 */
	private static final int NUM_COLUMNS = 2;

	private static final String helpContextId = "com.ibm.xtools.transform.ui.tran0030";//$NON-NLS-1$
	
	private NavigatorSelectionComposite sourceComposite;
	private NavigatorSelectionComposite targetComposite;
	
	private Button createButton;
		
	/**
	 * Filtered source objects; a new list is built on each real change, so reference comparison
	 * against oldSelectedSource detects changes.
	 */
	private List selectedSource;
	private List oldSelectedSource;
	/**
	 * Filtered target container, compared by reference with oldSelectedTarget in the target
	 * composite's handleSelection.
	 */
	private Object selectedTarget;
	private Object oldSelectedTarget;
	
	private TransformTabHelper tabHelper;
	private SourceAndTargetFilter filter;
	
	/**
	 * Replaced in the constructor; when false, targetComposite and createButton are never created
	 * and target handling is skipped.
	 */
	private boolean usesTarget = true;
	/**
	 * Stays false while the trees are built, so selection callbacks fired during construction do
	 * not mark the tab dirty.
	 */
	private boolean isControlInitialized = false;

	public final static String TAB_ID = "com.ibm.xtools.transform.ui.internal.UMLTargetTab";//$NON-NLS-1$
	
	/**
	 * Constructor
	 * 
	 * @param transformationDescriptor transform configuration
	 */
	public LDMTargetTab(ITransformationDescriptor transformationDescriptor) {
		super(	transformationDescriptor, 
				TAB_ID, 
				TransformUIMessages.TransformUI_UMLTargetTab_Title,
				null);
		// Both must exist before needsTargetControls, which reads the filter's target metatypes.
		filter = new SourceAndTargetFilter(transformationDescriptor);
		tabHelper = new TransformTabHelper(transformationDescriptor);
	
		usesTarget = needsTargetControls();
		if(usesTarget) {
			setMessage(TransformUIMessages.TransformUI_UMLTargetTab_Message);
		}
		else {
			setMessage(TransformUIMessages.TransformUI_UMLTargetTab_NoTargetMessage);
			setLabel(TransformUIMessages.TransformUI_UMLTargetTab_NoTargetTitle);
		}
	}

	/**
	 * @see com.ibm.xtools.transform.ui.internal.dialogs.ObjectSelectionTab#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public Control createContents(Composite parent) {
		Composite contents = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(NUM_COLUMNS, false);
		contents.setLayout(layout);	
		contents.setLayoutData(new GridData(GridData.FILL_BOTH));
		PlatformUI.getWorkbench().getHelpSystem().setHelp(contents, helpContextId);

		createSourceContents(contents);
		
		// Without a target only the source tree is built, and createButton stays null.
		if(!usesTarget) {
			isControlInitialized = true;
			return contents;
		}
		
		createTargetContents(contents);

		new Label(contents, SWT.NONE); // place holder for spacing
							
		createButton = new Button(contents, SWT.PUSH);
		createButton.setText(TransformUIMessages.TransformUI_UMLTargetTab_CreateTargetButton);
		createButton.setToolTipText(TransformUIMessages.TransformUI_UMLTargetTab_CreateTargetButtonTooltip);
		createButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				doCreateTarget();
			}
		});
		// Sets the initial enabled state from selectedTarget, which may still be null here.
		updateCreateButton();
		
		// Set last so that only user or populateTab selections after this point count as changes.
		isControlInitialized = true;

		return contents;
	}

	/**
	 * @return true if target composite is being used
	 */
	private boolean needsTargetControls() {
		List metatypes = filter.getTargetMetatypes();
		Iterator iter = metatypes.iterator();
		while(iter.hasNext()) {
			Object item = iter.next();
			// Any metatype equal to "None", ignoring case, disables the target controls; an empty
			// list keeps them, and each entry is cast to String.
			if("None".compareToIgnoreCase((String)item) == 0) return false; //$NON-NLS-1$
		}
		return true;
	}
	
	/**
	 * Creates the source selection tree.
	 */
	private Control createSourceContents(Composite parent) {
		List extensions = Collections.singletonList(null);
		sourceComposite = new NavigatorSelectionComposite(TransformUIMessages.TransformUI_SelSource_Label, true, extensions) {
			public void handleSelection(boolean isValid) {
				// Dirty is raised only when handleSourceSelectionChanged has swapped in a
				// different list since the last time.
				if (isControlInitialized && oldSelectedSource != selectedSource) {
					setDirty();
					oldSelectedSource = selectedSource;
				}
			}
			protected boolean isDisplayable(Object element) {
				Object filteredObj = filter.getFilteredObject(element, SourceAndTargetFilter.FILTER_SOURCE);
				if(filteredObj != null) {
					// An element is shown only if the filter maps it to a non-null object and the
					// transformation GUI accepts that object.
					return tabHelper.getTransformationGUI().showInSourceTree(getTransformationDescriptor(), filteredObj);
				}
				else{
					return false;
				}
			}
			protected boolean isDisplayableRuleRecursive(Object element) {
				return true;
			}
			// Every selection, including an empty one, is accepted.
			protected boolean isValidSelection(List currentSelectedElements) {
				currentSelectedElements.iterator();
				return true;
			}
			protected Object getInput() {
				return ResourcesPlugin.getWorkspace().getRoot();
			}
			protected List getContentProviders() {
				List providers = new ArrayList();
				providers.add("org.eclipse.ui.navigator.resourceContent"); //$NON-NLS-1$
				providers.add("com.ibm.xtools.modeler.ui.navigator.internal.providers.content.umlModelContent");
				providers.add("com.ibm.datatools.project.common.CommonProjectExplorerContent");
				return providers;
			}
		};
		sourceComposite.setShowTreeAlways(true);
		Composite selComposite = sourceComposite.createComposite(parent);
		tabHelper.getTransformationGUI().showInSourceTree(getTransformationDescriptor(), null);
		
		((TreeViewer)sourceComposite.getTreeViewer()).addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection sel = (IStructuredSelection)event.getSelection();
				handleSourceSelectionChanged(sel.toList());
			}
		});
		
		return selComposite;
	}

	/**
	 * Event handler when the selection of Source changes.
	 * @param newSel selected elements
	 */
	protected void handleSourceSelectionChanged(List newSel) {
		// Reference check on the raw list before doing any filtering work.
		if(newSel == selectedSource) {
			return;
		}

		List newSource = new ArrayList();
		Iterator iterator = newSel.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			// Elements the filter maps to null are dropped, so selecting three items where one
			// maps to null leaves a two-element list.
			Object filteredObj = filter.getFilteredObject(obj, SourceAndTargetFilter.FILTER_SOURCE);
			if (filteredObj != null){
				newSource.add(filteredObj);		
			}
		}	
		// An equal list keeps the old reference, so handleSelection sees no change and the tab is
		// not marked dirty.
		if(newSource.equals(selectedSource)) {
			return;
		}
		selectedSource = newSource;

		sourceComposite.getTreeViewer().getTree().setToolTipText(TransformationSourceDescriptionUtil.newDisplayableToolTipText(selectedSource));
	}

	/**
	 * Creates the target container selection tree.
	 */
	private Control createTargetContents(Composite parent) {
		List extensions = Collections.singletonList(null);
		targetComposite = new NavigatorSelectionComposite(TransformUIMessages.TransformUI_UMLTargetTab_Label, false, extensions) {
			public void handleSelection(boolean isValid) {
				// Unlike the source tree, the target tree also requires a valid selection before
				// marking dirty.
				if (isControlInitialized && isValid && oldSelectedTarget != selectedTarget) {
					setDirty();
					oldSelectedTarget = selectedTarget;
				}
			}
			protected boolean isDisplayable(Object element) {
				Object filteredObj = filter.getFilteredObject(element, SourceAndTargetFilter.FILTER_TARGET);
				if(filteredObj != null) {
					return tabHelper.getTransformationGUI().showInTargetContainerTree(getTransformationDescriptor(), filteredObj);
				}
				else{
					return false;
				}
			}
			protected boolean isDisplayableRuleRecursive(Object element) {
				return true;
			}
			protected boolean isValidSelection(List currentSelectedElements) {
				return true;
			}
			protected Object getInput() {
				return ResourcesPlugin.getWorkspace().getRoot();
			}
			protected List getContentProviders() {
				List providers = new ArrayList();
				providers.add("org.eclipse.ui.navigator.resourceContent"); //$NON-NLS-1$
				providers.add("com.ibm.xtools.modeler.ui.navigator.internal.providers.content.umlModelContent");
				return providers;
			}
		};
		targetComposite.setShowTreeAlways(true);
		Composite result = targetComposite.createComposite(parent);
		tabHelper.getTransformationGUI().showInTargetContainerTree(getTransformationDescriptor(), null);
		((TreeViewer)targetComposite.getTreeViewer()).addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection sel = (IStructuredSelection)event.getSelection();
				handleTargetSelectionChanged(sel.getFirstElement());
			}
		});
		
		return result;
	}

	/**
	 * Update the enable state of the create button.
	 */
	private void updateCreateButton() {
		// Called only on the target path, since createButton exists only when usesTarget is true.
		createButton.setEnabled(tabHelper.getTransformationGUI().canCreateTargetContainer(selectedTarget));
	}

	/**
	 * Handler for create target button pressed.
	 */
	protected void doCreateTarget() {
		// The active part is captured first so it can be reactivated after the target container is
		// created.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPart part = window.getPartService().getActivePart();
		IWorkbenchPage page = window.getActivePage();

		Object newTarget = tabHelper.getTransformationGUI().createTargetContainer(selectedTarget);
		// The tree is refreshed before selecting so the newly created container has a tree item.
		refreshTargetTree();
		if(newTarget != null) {
			ISelection selection = new StructuredSelection(newTarget);
			((TreeViewer)targetComposite.getTreeViewer()).setSelection(selection, true);
			// Notifies the composite so its handleSelection runs and the tab can be marked dirty.
			targetComposite.handleSelectionChange();
		}
		
		page.activate(part);
	}
	
	/**
	 * Event handler when the selection of Target changes.
	 * @param newSelObj selected elements
	 */
	protected void handleTargetSelectionChanged(Object newSelObj) {				
		// First check compares the raw element; the second compares the filtered result, since
		// different tree elements can filter to the same object.
		if (newSelObj == selectedTarget){
			return;
		}
		
		Object newTarget = filter.getFilteredObject(newSelObj, SourceAndTargetFilter.FILTER_TARGET);
	
		if (selectedTarget == newTarget) {
			return; 
		}

		selectedTarget = newTarget;
		// A target the metatype helper cannot name gets the unknown-property text as its tooltip.
		String displayName = ConfigurationManager.getMetatypeHelper().getDisplayName(selectedTarget);
		if(displayName == null) {
			displayName = TransformUIMessages.TransformUI_PropertyUnknown;
		}
		targetComposite.getTreeViewer().getTree().setToolTipText(displayName);
		updateCreateButton();
	}

	/**
	 * Checks whether the filtered object's info string equals the given one.
	 */
	private boolean infoMatches(Object obj, String infoStr, FilterType type) {
		// The filtered object goes to getObjectInfo even when null; a null info string counts as
		// no match.
		Object filteredObj = filter.getFilteredObject(obj, type);
		String objStr = getObjectInfo(filteredObj);
		if(objStr != null) {
			return objStr.equals(infoStr);
		}
		return false;
	}

	/**
	 * Searches the tree below the given item for an element matching the info string,
	 * expanding and refreshing items as needed.
	 */
	private Object findTreeObject(TreeItem parent, String infoStr, FilterType type, TreeViewer treeViewer, Set refreshedItems) {
		// Depth-first search that returns the raw tree data, not the filtered object, because that
		// is what the viewer can select.
		if(infoMatches(parent.getData(), infoStr, type)) {
			return parent.getData();
		}
		boolean expandedState = parent.getExpanded();
		// Collapsed items are expanded and refreshed so their children get tree items;
		// refreshedItems keeps each item from being refreshed twice during one selectElements
		// call.
		if(!expandedState) {
			parent.setExpanded(true);
			if (!refreshedItems.contains(parent)) {
				refreshedItems.add(parent);
				treeViewer.refresh(parent.getData());
			}
		}
		
		TreeItem[] items = parent.getItems();
		for(int i = 0; i < items.length; i++) {
			Object match = findTreeObject(items[i], infoStr, type, treeViewer, refreshedItems);
			if(match != null) {
				return match;
			}
		}
		// Expansion is restored only when the subtree had no match, so the path to a found element
		// stays open.
		parent.setExpanded(expandedState);
		return null;
	}

	/**
	 * Refresh the target Composite's tree.
	 */
	private void refreshTargetTree() {
		// readAndDispatch returns false once no event is pending, so this loop processes all
		// queued display events before the tree is refreshed.
		boolean dispatch = true;
		while (dispatch) {
			dispatch = Display.getDefault().readAndDispatch ();
		}   
	
		tabHelper.getTransformationGUI().showInTargetContainerTree(getTransformationDescriptor(), null);
		((TreeViewer)targetComposite.getTreeViewer()).refresh();
	}

	/**
	 * @see com.ibm.xtools.transform.ui.internal.dialogs.ObjectSelectionTab#populateContext(com.ibm.xtools.transform.core.ITransformContext)
	 */
	public void populateContext(ITransformContext context) {
		
		// Note: We support the older way for parms persisted in older configurations.
		// The older configurations are saved using the Tab IDs for the properties.  Now we
		// save them globally so you don't have to be aware of which Tab things come from.
		// If this is the case get the context value using the old Tab ID, set this property to null,
		// and use the results to set the context value, then use the property ID as the context value.
		String tabData = (String)context.getPropertyValue(getTabId());
		Object targetContainer;
		if (tabData != null) {
			targetContainer = resolveInfo(tabData);
			context.setPropertyValue(getTabId(), null);
		}
		else {
			targetContainer = selectedTarget;
		}
		// These keys are what populateTab reads back; the source value may be null when nothing
		// was ever selected.
		context.setPropertyValue("CONTEXT_SOURCE", selectedSource); //$NON-NLS-1$
		context.setPropertyValue("CONTEXT_TARGET_CONTAINER", targetContainer); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.xtools.transform.ui.internal.dialogs.ObjectSelectionTab#populateTab(com.ibm.xtools.transform.core.ITransformContext)
	 */
	public void populateTab(ITransformContext context) {
		final List source = (List)context.getPropertyValue("CONTEXT_SOURCE"); //$NON-NLS-1$
		// Changes are detected by reference, so context values that are the same objects the tab
		// already holds cause no tree search.
		final boolean sourceChanged = source != selectedSource;
		final Object target = context.getPropertyValue("CONTEXT_TARGET_CONTAINER"); //$NON-NLS-1$
		final boolean targetChanged = target != selectedTarget;
		
		if(!sourceChanged && !targetChanged) {
			return;
		}
		
		IWorkbench workbench = PlatformUI.getWorkbench();
		Shell shell = workbench.getActiveWorkbenchWindow().getShell();

		IRunnableWithProgress operation = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) {
				monitor.beginTask(TransformUIMessages.TransformUI_UMLTargetTab_ProgressDialogMessage, IProgressMonitor.UNKNOWN);
				if(sourceChanged) {
					selectElements(source, sourceComposite, SourceAndTargetFilter.FILTER_SOURCE);
				}
				// A null target becomes an empty list, which makes selectElements clear the target
				// selection.
				if (usesTarget && targetChanged) {
					List targetList = new ArrayList();
					if(target != null) {
						targetList.add(target);
					}
					selectElements(targetList, targetComposite, SourceAndTargetFilter.FILTER_TARGET);
				}
			}
		};
		
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
		try {
			// Runs on the UI thread, since it touches tree widgets, and cannot be cancelled.
			dialog.run(false, false, operation);
		}
		catch (InterruptedException e1) {
		}
		catch (InvocationTargetException e1) {
		}
	}

	/**
	 * Select the elements matching the selection string.
	 */
	private void selectElements(List elements, NavigatorSelectionComposite composite, FilterType type) {
		TreeViewer treeViewer = (TreeViewer)composite.getTreeViewer();

		// A null or empty list clears the tree selection instead of searching.
		if(elements != null && !elements.isEmpty()) {
			TreeItem[] treeItems = treeViewer.getTree().getItems();
			List foundTreeItems = new ArrayList();
			Set refreshedItems = new HashSet();
			Iterator iterator = elements.iterator();
			while(iterator.hasNext()) {
				Object next = iterator.next();
				Object treeRef = null;
				// Roots are scanned only until a match is found; elements with no match are left
				// out, so three sources with two found give a two-item selection.
				for(int i = 0; i < treeItems.length && treeRef == null; i++) {
					treeRef = findTreeObject(treeItems[i], getObjectInfo(next), type, treeViewer, refreshedItems);
				}
				if(treeRef != null) {
					foundTreeItems.add(treeRef);
				}
			}
			if(!foundTreeItems.isEmpty()) {
				ISelection selection = new StructuredSelection(foundTreeItems);
				treeViewer.setSelection(selection, true);
				composite.handleSelectionChange();
			}
		}
		else {
			treeViewer.setSelection(null, true);
			composite.handleSelectionChange();
		}
	}
}

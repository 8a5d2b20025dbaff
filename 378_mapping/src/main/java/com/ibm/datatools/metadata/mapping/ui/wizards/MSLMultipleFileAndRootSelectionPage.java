package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.GreyedCheckboxTreeViewer;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.ResourceTreeSelectionDialog;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.SchemaFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Combines file selection and schema root selection on one page.<br>
 * <br>
 * In the top part, a list widget contains all files currently participating in the mapping specification. The user can
 * add or remove files. For a newly added file, an initial schema proposal is created.<br>
 * <br>
 * In the bottom part, a tree viewer allows the user to fine-tune the schema roots. Nodes can be hidden by applying
 * filters.
 */
public class MSLMultipleFileAndRootSelectionPage extends WizardPage implements IMSLSourceTargetWizardPage {
	private List fFileSelectionList;
	private Button fRemoveButton;
	private GreyedCheckboxTreeViewer fTreeViewer;
	private IViewContentProvider fViewProvider;
	/**
	 * 1 means source side; any other value means target side.
	 */
	private int fSide;
	private MSLRootHelper fRootHelper;
	/**
	 * Maps the workspace-relative path string shown in the list, without the dirty suffix, to its
	 * resource.
	 */
	private Map fSelectedResources;
	private SchemaFilter schemaFilter;
	private String[] fFiletypes;
	/** list of resources that should be preselected */
	private IResource[] fPreselection;

	/** list of resource specifications that should be hidden from the tree view */
	protected java.util.List fFilterOut;

	/** context id for setting help */
	private String fHelpContextId;

	/**
	 * Creates a new page.
	 * 
	 * @param pageName
	 *            the initial page name
	 * @param side
	 *            1 for Source, anything else for Target side
	 */
	public MSLMultipleFileAndRootSelectionPage(String pageName, int side, MSLRootHelper rootHelper, String helpContextId) {
		super(pageName);
		fViewProvider = new ComposedViewProvider();
		fSelectedResources = new HashMap();
		schemaFilter = new SchemaFilter();

		fSide = side;
		fRootHelper = rootHelper;
		fHelpContextId = helpContextId;
		if (side == 1) {
			setTitle(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_TITLE);
		} else {
			setTitle(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_TITLE);
		}
		setImageDescriptor(MSLEditorPlugin.getInstance().getImageDescriptor("wizban/add_schema_wiz"));
	}
	
	public void createControl(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, fHelpContextId);
		top.setLayout(new GridLayout(1, false));
		
		// upper part: file list with buttons to the right
		Composite upper = new Composite(top, SWT.NONE);
		GridLayout upperLayout = new GridLayout(2, false);
		upperLayout.marginHeight = 0;
		upperLayout.marginWidth = 0;
		upper.setLayout(upperLayout);
		upper.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Label fileListLabel = new Label(upper, SWT.LEFT);
		if (fSide == 1) {
			fileListLabel.setText(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_FILELISTLABEL);
		} else {
			fileListLabel.setText(MappingUIResources.MAPPING_WIZARD_TARGETFILES_FILELISTLABEL);
		}
		GridData fileListLabelData = new GridData();
		fileListLabelData.horizontalSpan = 2;
		fileListLabel.setLayoutData(fileListLabelData);

		fFileSelectionList = new List(upper, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		fFileSelectionList.setLayoutData(data);
		
		// file remove/add buttons
		Composite buttonColumn = new Composite(upper, SWT.NONE);
		GridLayout buttonColumnLayout = new GridLayout();
		buttonColumnLayout.marginHeight = 0;
		buttonColumnLayout.marginWidth = 0;
		buttonColumn.setLayout(buttonColumnLayout);
		buttonColumn.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		Button addButton = new Button(buttonColumn, SWT.PUSH);
		addButton.setText(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_ADDBUTTON);
		addButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleAdd();
			}
		});

		fRemoveButton = new Button(buttonColumn, SWT.PUSH);
		fRemoveButton.setText(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_REMOVEBUTTON);
		GridData widthData = new GridData(GridData.FILL_HORIZONTAL);
		// Width hint for the remove button, which also sets the width of the button column.
		widthData.widthHint = 100;
		fRemoveButton.setLayoutData(widthData);
		fRemoveButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleRemove();
			}
		});

		fFileSelectionList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				updateButtonStates();
			}
		});

		// lower part: tree view of schema roots
		Label treeLabel = new Label(top, SWT.NONE);
		if (fSide == 1) {
			treeLabel.setText(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_TREELABEL_SOURCE);
		} else {
			treeLabel.setText(MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_TREELABEL_TARGET);
		}
		treeLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		fTreeViewer = new GreyedCheckboxTreeViewer(top);
		fTreeViewer.addFilter(schemaFilter);
		/*
		 * Hide nodes whose location (and root, if given) match an entry in fFilterOut
		 */
		fTreeViewer.addFilter(new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {

				if(fFilterOut!=null)
				{
					// Root structure nodes are never filtered out.
					if( element instanceof IWrapperNode && ! ((IWrapperNode)element).isRootStructureNode() )
					{
						IWrapperNode wrapperNode = ((IWrapperNode)element);
						
						MSLResourceSpecification resource = wrapperNode.getMSLResourceSpecification();
						
						for (Iterator iter = fFilterOut.iterator(); iter.hasNext();) {
							MSLResourceSpecification item = (MSLResourceSpecification)iter.next();

							// A node is hidden only when its resource has a root and shares a
							// location with a filter entry. A filter entry with no root hides
							// every root of that location; otherwise the roots must be equal.
							if (resource.getRoot() != null &&
								resource.getLocation().equals( item.getLocation() )) {
								if(item.getRoot()==null || item.getRoot().equals( resource.getRoot() )){
									return false;
								}
							}
						}
					}
				}
				return true;
			}
		});
		fTreeViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent e) {
				// The model is updated on every check change so the wizard's button state reflects
				// the current roots.
				saveSelectionToModel();
				getWizard().getContainer().updateButtons();
			}
		});
		ITreeContentProvider contentProvider = fViewProvider.getContentProvider();
		ILabelProvider labelProvider = fViewProvider.getLabelProvider();
		ViewerSorter sortProvider = fViewProvider.getSortProvider();
		fTreeViewer.setContentProvider(contentProvider);
		fTreeViewer.setLabelProvider(labelProvider);
		fTreeViewer.setSortProvider(sortProvider);
		fTreeViewer.setComparer(new LocationComparer());

		data = new GridData(GridData.FILL_BOTH);
		fTreeViewer.getControl().setLayoutData(data);

		// Preselection is applied only once the tree exists, because adding files saves the tree's
		// check state. It is cleared so it is applied once.
		if (fPreselection != null) {
			addResourcesToSelectionList(fPreselection);
			fPreselection = null;
		}
		
		setControl(top);
	}
	
	public IWizardPage getNextPage() {
		// The check state is saved before leaving the page so the next page sees the current
		// selection.
		saveSelectionToModel();
		return super.getNextPage();
	}
	
	/**
	 * Sets identification of selected schema objects in the common root helper according to user selection.
	 */
	protected void saveSelectionToModel() {
		Object[] selectedElements = fTreeViewer.getCheckedElements();
		java.util.List selectedRoots = new ArrayList();
		// Only schema nodes are written back; other checked nodes, such as files, are skipped.
		for (int i = 0; i < selectedElements.length; i++) {
			if (fViewProvider.isSchemaNode(selectedElements[i])) {
				selectedRoots.add(selectedElements[i]);
			}
		}
		if (fSide == 1) {
			fRootHelper.setSourceSelection(selectedRoots.toArray());
		} else {
			fRootHelper.setTargetSelection(selectedRoots.toArray());
		}
	}
	
	/**
	 * Loads the specified file and adds its schema proposal to the tree viewer.
	 * 
	 * @param file	file to be added
	 */
	private void addFile(IResource file) throws CoreException {
		// try to load the file
		ResourceSet rs = null;
		
		boolean hasError = false;
		try {
			rs = new ResourceSetImpl();
			// The loaded resource set is passed on to ModelResolver below, so the schema is
			// resolved from the same load.
			rs.getLoadOptions().put("XSD_TRACK_LOCATION", Boolean.TRUE); //$NON-NLS-1$
			Resource r = rs.getResource(URI.createURI(file.getLocation().toFile().toURI().toString()), true);
			java.util.List errors = r.getErrors();
			// Only the first diagnostic is shown as the page error.
			if (errors.size() > 0) {
				hasError = true;
				setErrorMessage(((Resource.Diagnostic) errors.get(0)).getMessage());
			}
		} catch (Exception e) {
			hasError = true;
			setErrorMessage(e.getMessage());
		}
		
		// create an MSLResourceSpecification to be used for obtaining proposal
		EList selection;
		if (fSide == 1) {
			// A file that failed to load is not added to the root helper, but its proposal is
			// still built and shown below.
			if(!hasError) fRootHelper.addSource(file.getFullPath().toString(), null, null);
			selection = fRootHelper.getMSLRootSpecification().getInputs();
		} else {
			if(!hasError) fRootHelper.addTarget(file.getFullPath().toString(), null, null);
			selection = fRootHelper.getMSLRootSpecification().getOutputs();
		}
		MSLResourceSpecification spec = MSLFactory.eINSTANCE.createMSLResourceSpecification();
		spec.setLocation(file.getFullPath().toString());
		// The spec sits in a separate root spec, not in fRootHelper's, so computing the proposal
		// leaves the wizard's model unchanged.
		MSLMappingRootSpecification mrs = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		mrs.getInputs().add(spec);
		ModelResolver.resolveResource(spec, null, rs);
		
		// initialize tree
		fTreeViewer.setInput(selection);
		fTreeViewer.expandAll();

		// update tree with selection
		java.util.List elements = new ArrayList();
		java.util.List proposal = fViewProvider.getInitialSchemaProposal(spec);
		// Without a proposal, every schema object of the file is checked.
		if (proposal == null) {
			proposal = fViewProvider.getSchemaObjects(spec);
		}
		elements.addAll(proposal);
		fTreeViewer.setCheckedElements(elements.toArray(new Object[elements.size()]));
		saveSelectionToModel();
	}
	
	/**
	 * Sets the list of resource specifications to filter upon.
	 * @param fileList	list of resource specifications; matching nodes are hidden from the tree viewer.
	 */
	public void setFilterList(java.util.List fileList) {
		fFilterOut = fileList;
	}
	
	/**
	 * Sets the enable status of the remove button according to the list selection.
	 */
	protected void updateButtonStates() {
		// Remove is enabled only while at least one list item is selected.
		fRemoveButton.setEnabled(fFileSelectionList.getSelectionCount() > 0);
	}
	
	/**
	 * Performs the add action.
	 */
	protected void handleAdd() {
		IResource[] files = browse();
		// Null means the dialog was cancelled or returned nothing.
		if (files == null)
			return;
		
		// The list and model are updated before the schemas are loaded into the tree.
		addResourcesToSelectionList(files);
		
		try {
			// The loop is inside the try, so one failing file skips all files after it.
			for (int i = 0; i < files.length; i++) {
				addFile(files[i]);
			}
		} catch (CoreException e) {
			ErrorDialog.openError(getShell(), MappingUIResources.MAPPING_EDITOR_ERROR_LOADSCHEMAFILE_TITLE,
					MappingUIResources.MAPPING_EDITOR_ERROR_LOADSCHEMAFILE_MESSAGE, e.getStatus());
			MSLEditorPlugin.getDefault().log(null, e);
		} catch (Exception e) {
			MSLEditorPlugin.getDefault().log(null, e);
		}
	}
	private IResource[] browse() {
		// Use a ResourceTreeSelectionDialog with a FileFilter.
		ResourceTreeSelectionDialog dialog = ResourceTreeSelectionDialog.createDialog(getShell(), fFiletypes, ((IMSLWizard) getWizard())
				.getProject(), fSelectedResources.values(), MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_FILECHOOSER_SOURCE, true);
		dialog.setMessage(MappingUIResources.MAPPING_EDITOR_ACTIONS_MULTIPLEFILES);
		dialog.create();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(dialog.getShell(),
				"com.ibm.datatools.metadata.mapping.ui.mdmgr_map_src"); //$NON-NLS-1$
		
		int result = dialog.open();
		IResource[] files = null;
		
		if (result == Window.OK) {
			Object[] selResources = dialog.getResult();
			if (selResources == null)
				return files;
			files = new IResource[selResources.length];
			for (int i = 0; i < selResources.length; i++) {
				files[i] = (IResource) selResources[i];
			}
		}
		
		return files;
	}
	
	private void addResourcesToSelectionList(IResource[] resources) {
		// Get the workspace location information for path reduction.
		final IPath wsLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation();
		
		String[] currentItems = fFileSelectionList.getItems();
		
		// Create a progress monitor to show progress while loading
		final ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
		dialog.open();
		
		java.util.List errors = new ArrayList();
		
		if (resources.length > 0) {
			// Integer division gives each file an equal share of 100 ticks: 3 files give 33 each.
			// With more than 100 files the share is 0 and the bar does not advance.
			int chunk = 100 / resources.length;
			for (int i = 0; i < resources.length; i++) {
				IPath path = resources[i].getFullPath();
				// Dropping the device and the workspace location segments yields the string shown
				// in the list. The same undecorated string is the key into fSelectedResources.
				if (wsLocation.isPrefixOf(path)) {
					path = path.setDevice(null).removeFirstSegments(wsLocation.segmentCount());
				}
				
				// check if this file has already been selected for inclusion
				boolean alreadySelected = false;
				for (int j = 0; j < currentItems.length; j++) {
					if (currentItems[j].equals(path.toString()) || currentItems[j].equals(path.toString() + " *")) { //$NON-NLS-1$
						alreadySelected = true;
					}
				}
				
				// if not selected yet, add the file to the model and the list
				if (!alreadySelected) {
					try {
						// Check if the file is valid
						String resourceLabel = resources[i].getFullPath().toString();
						dialog.getProgressMonitor().beginTask(
								NLS.bind(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_PROGRESS_LOADING, new String[] {resourceLabel}),
								100);
						// The task is restarted per file, so i * chunk puts the bar at this file's
						// share: with 3 files the third starts at 66.
						dialog.getProgressMonitor().worked(i * chunk);
						ResourceSet rs = new ResourceSetImpl();
						// Loading fails with an exception if the file is invalid
						rs.getResource(URI.createURI(resources[i].getLocation().toFile().toURI().toString()), true);

						// Add the file to the mapping root
						if (fSide == 1) {
							fRootHelper.addSource(resources[i].getFullPath().toString(), null, null);
						} else {
							fRootHelper.addTarget(resources[i].getFullPath().toString(), null, null);
						}
						
						IEditorPart[] parts = EditorPartUtil.findEditorParts(resources[i]);
						String displayPath = path.toString();
						if (EditorPartUtil.containsDirtyEditor(parts)) {
							// The " *" suffix marks a file open in an unsaved editor. handleRemove
							// strips it again to recover the map key.
							displayPath = displayPath + " *"; //$NON-NLS-1$
						}
						fFileSelectionList.add(displayPath);
						// The key is the undecorated path, so a dirty marker on the list item
						// never reaches the map.
						fSelectedResources.put(path.toString(), resources[i]);
					} catch (Exception e) {
						errors.add(e.getMessage());
					}
				}
			}
		}
		
		dialog.close();
		
		if (!errors.isEmpty()) {
			String errorsDescription = MappingUIResources.MAPPING_WIZARD_SOURCEFILES_ERROR_DESCRIPTION;
			for (Iterator i = errors.iterator(); i.hasNext();) {
				String message = (String) i.next();
				errorsDescription += "\n" + message; //$NON-NLS-1$
			}
			MessageDialog.openError(getShell(), MappingUIResources.MAPPING_WIZARD_SOURCEFILES_ERROR_TITLE, errorsDescription);
		}
		
		// Called from createControl too, so the tree viewer must already exist when preselected
		// files are added.
		saveSelectionToModel();
		
		updateWarningMessage();
	}
	protected void handleRemove() {
		String[] paths = fFileSelectionList.getSelection();
		for (int i = 0; i < paths.length; i++) {
			// Check to see if the path ends with the dirty indicator.
			String path = paths[i];
			// List items may carry the two-character dirty suffix, while map keys never do.
			if (path.endsWith(" *")) { //$NON-NLS-1$
				path = path.substring(0, path.length() - 2);
			}
			
			IResource toRemove = (IResource) fSelectedResources.get(path);
			fSelectedResources.remove(path);
			
			// Remove the file from the mapping root
			if (fSide == 1) {
				fRootHelper.removeSource(toRemove);
			} else {
				fRootHelper.removeTarget(toRemove);
			}
		}
		
		// Items are removed by index after the loop, because the loop still needs the selected
		// strings to find the resources.
		fFileSelectionList.remove(fFileSelectionList.getSelectionIndices());
		updateButtonStates();
		updateWarningMessage();
	}
	/**
	 * Sets a warning message if any dirty editors are found.
	 */
	private void updateWarningMessage() {
		boolean hasDirty = false;
		// One selected file with an unsaved editor is enough for the warning; otherwise the page
		// description is restored.
		for (Iterator resources = fSelectedResources.values().iterator(); resources.hasNext();) {
			IResource resource = (IResource) resources.next();
			IEditorPart[] parts = EditorPartUtil.findEditorParts(resource);
			if (EditorPartUtil.containsDirtyEditor(parts)) {
				hasDirty = true;
				break;
			}
		}
		
		if (hasDirty) {
			setMessage(MappingUIResources.MAPPING_WIZARD_DIRTYWARNING, WizardPage.WARNING);
		} else {
			setMessage(fSide == 1 ? MappingUIResources.MAPPING_WIZARD_SOURCEFILES_DESCRIPTION
					: MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_DESCRIPTION);
		}
	}
	/**
	 * Overridden to set the appropriate filetypes for the resource selection dialog
	 * depending on whether a given file is source or target.
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// The file types are fetched each time the page is shown, before super.setVisible, so
		// browse always uses the wizard's current types for this side.
		if (fSide == 1) {
			fFiletypes = ((IMSLWizard) getWizard()).getInputFileTypes();
		} else {
			fFiletypes = ((IMSLWizard) getWizard()).getOutputFileTypes();
		}
		super.setVisible(visible);
	}
	
	/**
	 * Fills the initial selection list.
	 * @param files	array of resources.
	 */
	public void setPreselection(IResource[] files) {
		fPreselection = files;
	}
	
}

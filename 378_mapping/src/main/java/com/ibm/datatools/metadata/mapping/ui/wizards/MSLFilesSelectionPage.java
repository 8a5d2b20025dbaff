/*
 * A wizard page lets the user build a list of source files for a mapping. The Add button opens a
 * resource tree dialog, and each chosen file is test-loaded into a fresh EMF resource set,
 * registered with the MSL root helper and shown in the list by its workspace-relative path, with "
 * *" appended when a dirty editor holds it. The map fSelectedResources ties each unstarred list
 * label to its resource, and handleRemove relies on it to find what to remove from the helper.
 * After adding, the page rebuilds the helper's source selection from the schema objects of every
 * input specification, and it shows a warning whenever a selected resource has a dirty editor.
 */
package com.ibm.datatools.metadata.mapping.ui.wizards;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.wizards.internal.ResourceTreeSelectionDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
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

public class MSLFilesSelectionPage extends WizardPage implements IMSLSourceTargetWizardPage {

	/**
	 * Shows one label per selected file; a label may end in " *" when the file has a dirty editor.
	 */
	private List fFileSelectionList;

	private Button fRemoveButton;

	/**
	 * Supplies the schema objects of each resource specification for saveSelectionToModel.
	 */
	private IViewContentProvider fViewProvider = new ComposedViewProvider();

	private MSLRootHelper fRootHelper;

	/**
	 * Resources to add once the widgets exist; only createControl reads this, so a value set after
	 * createControl has run is never loaded.
	 */
	private IResource[] fPreselection;

	/**
	 * Maps each list label without its star to the IResource it names; the values also seed the
	 * browse dialog and the dirty-editor check.
	 */
	private Map fSelectedResources = new HashMap();

	/**
	 * Keeps the root helper that receives every added and removed source.
	 */
	public MSLFilesSelectionPage(String name, MSLRootHelper mslRootHelper) {
		super(name);
		this.fRootHelper = mslRootHelper;
		setTitle(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_TITLE);
		setDescription(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_DESCRIPTION);
		this.setImageDescriptor(MSLEditorPlugin.getInstance().getImageDescriptor("wizban/add_schema_wiz")); //$NON-NLS-1$
	}

	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(
						container,
						"com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_srcfil_select"); //$NON-NLS-1$
		GridLayout layout = new GridLayout(2, false);
		container.setLayout(layout);

		Label label = new Label(container, SWT.LEFT);
		label.setText(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_FILELISTLABEL);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		label.setLayoutData(gd);

		fFileSelectionList = new List(container, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessHorizontalSpace = true;
		fFileSelectionList.setLayoutData(gridData);

		Composite buttonPanel = new Composite(container, SWT.NULL);
		GridLayout buttonLayout = new GridLayout();
		buttonLayout.marginHeight = 0;
		buttonLayout.marginWidth = 0;
		buttonPanel.setLayout(buttonLayout);
		GridData buttonData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		buttonPanel.setLayoutData(buttonData);

		Button addButton = new Button(buttonPanel, SWT.PUSH);
		addButton.setText(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_ADDBUTTON);
		GridData g = new GridData(GridData.FILL_HORIZONTAL);
		addButton.setLayoutData(g);
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handleAdd();
			}
		});

		// Remove Button
		fRemoveButton = new Button(buttonPanel, SWT.PUSH);
		fRemoveButton.setText(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_REMOVEBUTTON);
		GridData g2 = new GridData(GridData.FILL_HORIZONTAL);
		g2.widthHint = 100;
		fRemoveButton.setLayoutData(g2);
		fRemoveButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handleRemove();
			}
		});

		// Listen to the list widget
		fFileSelectionList.addSelectionListener(new SelectionAdapter() {

			/**
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				updateButtonStates();
			}

		});
		// The preselection is added only here, after the list exists, because adding reads the
		// list items and opens a progress dialog on the page's shell; clearing it keeps a second
		// createControl from adding the files again.
		if (fPreselection != null) {
			addResourcesToSelectionList(fPreselection);
			fPreselection = null;
		}
		// Nothing is selected yet, so this leaves Remove disabled.
		updateButtonStates();
		setControl(container);
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			updateButtonStates();
			// Dirty state is checked again each time the page is shown, since editors may have
			// been changed while another page was open.
			updateWarningMessage();
		}
	}

	protected void updateButtonStates() {
		// Remove is enabled only while at least one list item is selected.
		fRemoveButton.setEnabled(fFileSelectionList.getSelectionCount() > 0);

	}

	protected void handleAdd() {
		IResource[] files = browse();
		// browse returns null when the dialog is cancelled or yields no result.
		if (files == null)
			return;
		addResourcesToSelectionList(files);
	}

	public void setPreselection(IResource[] selection) {
		fPreselection = selection;
	}

	private void addResourcesToSelectionList(IResource[] files) {
		// The workspace root's file-system location, used below to strip that prefix from paths.
		IPath rootLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation();
		// Labels present before this call, used to skip files already listed.
		String[] oldFiles = fFileSelectionList.getItems();
		ProgressMonitorDialog progress = new ProgressMonitorDialog(getShell());
		progress.open();
		java.util.List errors = new ArrayList();

		// -- some values related to progress monitoring
		int steps = 100;
		int nbFile = files.length;
		int stepPerFile = 0;

		if (nbFile > 0) {
			// Integer division spreads 100 steps over the files, e.g. 4 files give 25 each and 3
			// files give 33.
			stepPerFile = steps / nbFile;

			for (int i = 0; i < files.length; i++) {
				// -- remove any file path root from the resource
				IPath resourcePath = files[i].getFullPath();
				// When the path starts with the root location, the device and that many leading
				// segments are dropped so the label is relative.
				if (rootLocation.isPrefixOf(resourcePath)) {
					resourcePath = resourcePath.setDevice(null).removeFirstSegments(rootLocation.segmentCount());
				}

				boolean alreadyExists = false;
				for (int j = 0; j < oldFiles.length; j++) {
					// Both the plain label and the dirty-marked label count as a match, so a file
					// listed with a star is not added twice.
					if (oldFiles[j].equals(resourcePath.toString()) || oldFiles[j].equals(resourcePath.toString() + " *")) { //$NON-NLS-1$
						alreadyExists = true;
					}
				}

				if (!alreadyExists) {
					try {
						// -- add the new resource to the list
						String fileName = files[i].getFullPath().toString();

						// -- monitoring
						progress.getProgressMonitor().beginTask(
								NLS.bind(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_PROGRESS_LOADING,
										new String[] { fileName }), steps);
						// beginTask restarts for each file with its name, then reports the files
						// before it, e.g. the third of 4 files (i = 2) reports 50.
						progress.getProgressMonitor().worked(i * stepPerFile);

						// -- test the file to make sure it can be loaded
						ResourceSet rs = new ResourceSetImpl();
						// Loading with demand-load true makes an unreadable file throw here, so it
						// reaches neither the helper nor the list.
						rs.getResource(URI.createURI(files[i].getLocation().toFile().toURI().toString()), true);

						// - add it to the model
						fRootHelper.addSource(files[i].getFullPath().toString(), null, null);

						// -- if the resource is associated to a dirty editor, then
						// add a mark in the filename
						IEditorPart[] parts = EditorPartUtil.findEditorParts(files[i]);
						String fileNameForSelection = resourcePath.toString();
						if (EditorPartUtil.containsDirtyEditor(parts)) {
							fileNameForSelection = fileNameForSelection + " *"; //$NON-NLS-1$
						}

						fFileSelectionList.add(fileNameForSelection);
						// The key is the unstarred path so handleRemove can strip the star and
						// find the resource.
						fSelectedResources.put(resourcePath.toString(), files[i]);
					} catch (Exception e) {
						// Only the message is kept, and the loop goes on with the remaining files.
						errors.add(e.getMessage());
					}
				}
			}
		}
		progress.close();

		// All collected messages go into one error dialog, each on its own line.
		if (!errors.isEmpty()) {
			String message = MappingUIResources.MAPPING_WIZARD_SOURCEFILES_ERROR_DESCRIPTION;
			Iterator it = errors.iterator();
			while (it.hasNext()) {
				message += "\n" + (String) it.next(); //$NON-NLS-1$
			}
			MessageDialog.openError(getShell(), MappingUIResources.MAPPING_WIZARD_SOURCEFILES_ERROR_TITLE, message);
		}
		// The source selection is rebuilt from all inputs even when no file was added.
		saveSelectionToModel();
		updateWarningMessage();
	}

	public IWizardPage getNextPage() {
		return super.getNextPage();
	}

	protected void saveSelectionToModel() {
		// Every input specification held by the helper contributes its schema objects.
		java.util.List inputs = fRootHelper.getMSLRootSpecification().getInputs();
		java.util.List objs = new ArrayList();
		Iterator it = inputs.iterator();
		while (it.hasNext()) {
			MSLResourceSpecification resSpec = (MSLResourceSpecification) it.next();
			Collection list = fViewProvider.getSchemaObjects(resSpec);
			objs.addAll(list);
		}
		// The collected objects replace the helper's source selection.
		fRootHelper.setSourceSelection(objs.toArray());
	}

	protected void handleRemove() {
		String[] selection = fFileSelectionList.getSelection();
		for (int i = 0; i < selection.length; i++) {
			// -- if the name has a star, remove the star first
			String currSelection = selection[i];
			// The two-character " *" suffix is cut to recover the map key, e.g. "proj/a.xsd *"
			// becomes "proj/a.xsd".
			if (currSelection.endsWith(" *")) {
				currSelection = currSelection.substring(0, currSelection.length() - 2);
			}

			IResource res = (IResource) fSelectedResources.get(currSelection);
			fSelectedResources.remove(currSelection);
			fRootHelper.removeSource(res);
		}

		// Items are removed by index after the map and helper are updated, because the selected
		// labels were captured before the loop.
		fFileSelectionList.remove(fFileSelectionList.getSelectionIndices());
		updateButtonStates();
		updateWarningMessage();
	}

	private IResource[] browse() {
		// The dialog receives the wizard's input file types, its project and the resources already
		// chosen; the casts require the wizard to be of both types.
		ResourceTreeSelectionDialog dialog = ResourceTreeSelectionDialog.createDialog(getShell(),
				((MSLNewEditorWizard) getWizard()).getInputFileTypes(), ((IMSLWizard) getWizard()).getProject(),
				fSelectedResources.values(), MappingUIResources.MAPPING_WIZARD_FILEANDSCHEMAS_FILECHOOSER_SOURCE, true);

		dialog.setMessage(MappingUIResources.MAPPING_EDITOR_ACTIONS_MULTIPLEFILES);
		// The dialog is created first because its shell only exists after create, and setHelp
		// needs that shell.
		dialog.create();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(dialog.getShell(), "com.ibm.datatools.metadata.mapping.ui.mdmgr_map_src"); //$NON-NLS-1$

		int returnCode = dialog.open();
		IResource[] answer = null;
		// Any return code other than OK leaves the answer null.
		if (returnCode == Window.OK) {
			Object[] elements = dialog.getResult();
			if (elements != null) {
				answer = new IResource[elements.length];
				for (int i = 0; i < elements.length; i++) {
					answer[i] = (IResource) elements[i];
				}
			}
		}

		return answer;
	}

	/**
	 * Update the message warning if there are any dirty editors open for the selected
	 * resources.
	 */
	private void updateWarningMessage() {
		// The scan stops at the first resource whose editors include a dirty one.
		boolean hasDirtyEditor = false;
		Iterator it = fSelectedResources.values().iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			IEditorPart[] parts = EditorPartUtil.findEditorParts((IResource) obj);
			if (EditorPartUtil.containsDirtyEditor(parts)) {
				hasDirtyEditor = true;
				break;
			}
		}
		if (hasDirtyEditor) {
			setMessage(MappingUIResources.MAPPING_WIZARD_DIRTYWARNING, IMessageProvider.WARNING);
		} else {
			// Without a dirty editor the page shows its normal description again, replacing any
			// earlier warning.
			setMessage(MappingUIResources.MAPPING_WIZARD_SOURCEFILES_DESCRIPTION);
		}
	}
}

/*
 * Adds copy, paste, delete, rename, import/export and data-mart actions to the project explorer's
 * context menu and global edit handlers, and handles F2 and Ctrl+V in that view. The constructor
 * builds every action once. init registers the provider as key and selection listener, but only
 * for the project explorer view. selectionChanged stores the current structured selection,
 * replaces a DataMartsFolder with its project's marts, sets two flags and passes the result to
 * every action. fillContextMenu and keyPressed then read that stored selection and the flags, and
 * dispose detaches the listeners and frees the clipboard and paste action.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.martmodel.diagram.part.GenerateReportAction;
import com.ibm.datatools.aqt.martmodel.diagram.part.SaveAsImageAction;
import com.ibm.datatools.aqt.martmodel.diagram.part.ValidateAction;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.RefreshCacheAction;
import com.ibm.datatools.aqt.project.AcceleratorProject;
import com.ibm.datatools.aqt.project.DataMartsFolder;
import com.ibm.datatools.aqt.project.IMart;
import com.ibm.datatools.aqt.project.SQLScriptsFolder;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.datatools.project.internal.dev.explorer.popup.ResourceCopyAction;
import com.ibm.datatools.project.internal.dev.explorer.popup.ResourcePasteAction;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ExportResourcesAction;
import org.eclipse.ui.actions.ImportResourcesAction;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class EditActionProvider extends CommonActionProvider implements
		ISelectionChangedListener, KeyListener {

	private ISelectionProvider selectionProvider;
	/**
	 * The last structured selection seen. It stays null until init finds one or a change event
	 * arrives. When a DataMartsFolder is chosen, it holds the parent project's marts instead of
	 * the folder.
	 */
	private IStructuredSelection selection;
	private Clipboard clipboard;
	private ResourceDeleteAction resourceDeleteAction;
	private ResourcePasteAction acceleratorPasteAction;
	private ResourceCopyAction resourceCopyAction;
	private ImportResourcesAction importAction;
	private ExportResourcesAction exportAction;
	private RenameAcceleratorProjectAction renameAcceleratorProjectAction;
	private RenameMartSaveCheckAction renameMartSaveCheckAction;
	private SetDatabaseAction setDatabaseAction;
	private ValidateAction validateMartAction;
	private DeployMartAction deployMartAction;
	private RefreshCacheAction refreshCacheAction;
	private GenerateReportAction generateReportAction;
	private SaveAsImageAction saveAsImageAction;
	/**
	 * True while the latest selection's first element was a DataMartsFolder. Menu building and F2
	 * use it to tell the rewritten mart list apart from marts the user picked directly.
	 */
	private boolean selectionWasDataMartsFolder = false;
	/**
	 * Computed from the stored selection after any folder rewrite. So a DataMartsFolder whose
	 * project has two or more marts also counts as a multiple selection.
	 */
	private boolean selectionWasMultipleSelection = false;
	private Control control;

	private final ISharedImages sharedImages = PlatformUI.getWorkbench()
			.getSharedImages();

	public EditActionProvider() {
		super();
		// A single clipboard on the default display is shared by the copy and paste actions, and
		// dispose releases it.
		clipboard = new Clipboard(Display.getDefault());
		resourceDeleteAction = new ResourceDeleteAction(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getShell());
		acceleratorPasteAction = new AcceleratorPasteAction(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getShell(),
				clipboard);
		// The copy action receives the paste action instance and the shared clipboard, so the
		// paste action must already be built when this runs.
		resourceCopyAction = new ResourceCopyAction(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), clipboard,
				acceleratorPasteAction);
		renameMartSaveCheckAction = new RenameMartSaveCheckAction(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow());
		renameAcceleratorProjectAction = new RenameAcceleratorProjectAction(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		setDatabaseAction = new SetDatabaseAction(AqtActionMessages.SET_DATABASE);
		validateMartAction = new ValidateAction();
		deployMartAction = new DeployMartAction();
		refreshCacheAction = new RefreshCacheAction();
		importAction = new ImportResourcesAction(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow());
		exportAction = new ExportResourcesAction(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow());
		generateReportAction = new GenerateReportAction();
		saveAsImageAction = new SaveAsImageAction();
	}

	/**
	 * Name of the section in the workbench dialog settings that holds the import/export wizard
	 * page's stored choices.
	 */
	private static final String IMPORTEXPORT_SETTINGS = "ImportExportAction"; //$NON-NLS-1$	

	/**
	 * Writes into the workbench dialog settings which import and export wizard to preselect and
	 * which categories to expand. It is called while the menu is being filled, which happens
	 * before any of the offered actions can run.
	 */
	private void preselectDataMartImportExportInWizard() {
		@SuppressWarnings("restriction")
		IDialogSettings ds = WorkbenchPlugin.getDefault()
				.getDialogSettings()
				.getSection(IMPORTEXPORT_SETTINGS);
		// getSection returns null until the section has been created once, so the first call adds
		// it.
		if (ds == null) {
			@SuppressWarnings("restriction")
			IDialogSettings section = WorkbenchPlugin.getDefault()
					.getDialogSettings();
			ds = section.addNewSection(IMPORTEXPORT_SETTINGS);
		}
		ds.put("ImportExportPage.STORE_SELECTED_EXPORT_WIZARD_ID", //$NON-NLS-1$
				"com.ibm.datatools.aqt.project.exportWizard"); //$NON-NLS-1$
		ds.put("ImportExportPage.STORE_SELECTED_IMPORT_WIZARD_ID", //$NON-NLS-1$
				"com.ibm.datatools.aqt.project.importWizard"); //$NON-NLS-1$
		ds.put("ImportExportPage.STORE_EXPANDED_IMPORT_CATEGORIES", //$NON-NLS-1$
				new String[] { "com.ibm.datatools.import" }); //$NON-NLS-1$
		ds.put("ImportExportPage.STORE_EXPANDED_EXPORT_CATEGORIES", //$NON-NLS-1$
				new String[] { "com.ibm.datatools.export" }); //$NON-NLS-1$
	}

	/**
	 * Listeners are attached only when the view id is the project explorer. In any other view,
	 * control, selectionProvider and selection stay null, so fillContextMenu returns at once and
	 * dispose skips the removals.
	 */
	public void init(ICommonActionExtensionSite site) {

		if (site.getViewSite().getId()
				.equals("com.ibm.datatools.project.ui.projectExplorer")) {
			control = site.getStructuredViewer().getControl();
			control.addKeyListener(this);

			selectionProvider = site.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);

			// Seeds the stored selection from what is already selected, so the first menu works
			// before any change event. It does not set the two flags, and a non-structured
			// selection leaves the field null.
			ISelection tmpSelection = selectionProvider.getSelection();
			if (tmpSelection != null
					&& tmpSelection instanceof IStructuredSelection)
				selection = (IStructuredSelection) tmpSelection;

		}

	}

	/**
	 * Builds the menu from the stored selection's first element and the two flags, and several
	 * branches can add items together. For example, a single IMart gets copy, paste and delete,
	 * then rename, then three groups that each start with a separator, and a closing separator.
	 */
	public void fillContextMenu(IMenuManager menu) {
		// here we can add what we want to the menu (or remove)
		// and a lot more things (children, etc.)
		if (selection == null) {
			return;
		}

		// Copy, paste and delete are offered for a project, a mart, any container or a
		// DataMartsFolder. The flag matters when the folder's project has no marts: the stored
		// selection is then empty and its first element is null, so no instanceof test would
		// match.
		if ((selection.getFirstElement() instanceof AcceleratorProject
				|| selection.getFirstElement() instanceof IMart
				|| this.selectionWasDataMartsFolder || 
				selection.getFirstElement() instanceof IContainer)) {
			resourceCopyAction.setText(AqtActionMessages.COPY);
			resourceCopyAction.setImageDescriptor(sharedImages
					.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
			menu.appendToGroup("group.edit", resourceCopyAction); //$NON-NLS-1$

			acceleratorPasteAction.setText(AqtActionMessages.PASTE);
			acceleratorPasteAction.setImageDescriptor(sharedImages
					.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));

			menu.appendToGroup("group.edit", acceleratorPasteAction); //$NON-NLS-1$

			resourceDeleteAction.setText(AqtActionMessages.DELETE);
			resourceDeleteAction.setImageDescriptor(sharedImages
					.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));

			menu.appendToGroup("group.edit", resourceDeleteAction); //$NON-NLS-1$
		}

		// Import and export go into the new group only in the folder case. selectionChanged has
		// already pointed both of them at the parent project.
		if (this.selectionWasDataMartsFolder) {
			// preselect DataMarts after activating wizard
			preselectDataMartImportExportInWizard();
			menu.appendToGroup("group.new", importAction);
			menu.appendToGroup("group.new", exportAction); 
		}

		if (selection.getFirstElement() instanceof AcceleratorProject
				&& !this.selectionWasDataMartsFolder) {
			preselectDataMartImportExportInWizard();
			renameAcceleratorProjectAction
					.setText(AqtActionMessages.RENAME);
			renameAcceleratorProjectAction.setImageDescriptor(ImageProvider
					.getImageDescriptor("Rename-16")); //$NON-NLS-1$
			// Rename for a project is enabled only while the underlying project is open, so a
			// closed project shows a disabled entry.
			renameAcceleratorProjectAction
					.setEnabled(((AcceleratorProject) selection
							.getFirstElement()).getProject().isOpen());
			menu.appendToGroup("group.edit", renameAcceleratorProjectAction);
		}

		// In the folder case the first stored element is also a mart, so the flag keeps rename off
		// for that rewritten list.
		if (selection.getFirstElement() instanceof IMart
				&& !this.selectionWasDataMartsFolder) {
			preselectDataMartImportExportInWizard();
			renameMartSaveCheckAction.setText(AqtActionMessages.RENAME);
			renameMartSaveCheckAction.setImageDescriptor(ImageProvider
					.getImageDescriptor("Rename-16")); //$NON-NLS-1$
			menu.appendToGroup("group.edit", renameMartSaveCheckAction);
		}
		
		// This group and the two after it need exactly one mart chosen directly. A multiple
		// selection or the folder case skips set-database, refresh, validate, deploy, report and
		// image.
		if (selection.getFirstElement() instanceof IMart
				&& !this.selectionWasDataMartsFolder
				&& !this.selectionWasMultipleSelection) {
			menu.appendToGroup("group.edit", new Separator());
			setDatabaseAction.setText(AqtActionMessages.SET_DATABASE);
			setDatabaseAction.setImageDescriptor(ImageProvider
					.getImageDescriptor("Database-16")); //$NON-NLS-1$
			menu.appendToGroup("group.edit", setDatabaseAction); 
			
			refreshCacheAction
			.setText(AqtActionMessages.EditActionProvider_REFRESH_DATA_MART);
			refreshCacheAction.setImageDescriptor(ImageProvider
					.getImageDescriptor("RefreshCache-16")); //$NON-NLS-1$
			menu.appendToGroup("group.edit", refreshCacheAction); 
		}			
		
		if (selection.getFirstElement() instanceof IMart
				&& !this.selectionWasDataMartsFolder
				&& !this.selectionWasMultipleSelection) {
				menu.appendToGroup("group.edit", new Separator());
				validateMartAction.setText(AqtActionMessages.EditActionProvider_VALIDATE_DATA_MART);
				validateMartAction.setImageDescriptor(ImageProvider
						.getImageDescriptor("ValidateMart-16")); //$NON-NLS-1$
				menu.appendToGroup("group.edit", validateMartAction);
				
				deployMartAction.setText(AqtActionMessages.EditActionProvider_DeployMart);
				deployMartAction.setImageDescriptor(ImageProvider
						.getImageDescriptor("DeployMart-16")); //$NON-NLS-1$
				menu.appendToGroup("group.edit", deployMartAction);
				
		}		
		
		if (selection.getFirstElement() instanceof IMart
				&& !this.selectionWasDataMartsFolder
				&& !this.selectionWasMultipleSelection) {
				menu.appendToGroup("group.edit", new Separator());
				generateReportAction.setText(AqtActionMessages.EditActionProvider_GENERATE_REPORT);
				menu.appendToGroup("group.edit", generateReportAction);
				
				saveAsImageAction.setText(AqtActionMessages.EditActionProvider_SAVE_AS_IMAGE);
				menu.appendToGroup("group.edit", saveAsImageAction);
				
		}			
		
		// SQL script folders and plain files get only paste. An IFile is not an IContainer, so a
		// file never receives copy or delete from the earlier branch.
		if (selection.getFirstElement() instanceof SQLScriptsFolder
				|| selection.getFirstElement() instanceof IFile) {
			acceleratorPasteAction.setText(AqtActionMessages.PASTE);
			acceleratorPasteAction.setImageDescriptor(sharedImages
					.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));

			menu.appendToGroup("group.edit", acceleratorPasteAction); //$NON-NLS-1$
		}

		
		// A closing separator is always appended, even when none of the branches above added
		// anything.
		menu.appendToGroup("group.edit", new Separator());
	}

	/**
	 * Routes the view's global Copy, Paste and Delete commands to the same action instances the
	 * context menu uses, so the menu and those commands act on the same selection state.
	 */
	public void fillActionBars(IActionBars actionBars) {
		// here you can change actions for the view itself
		// for example the element's double click action,
		// for example the key F3

		if (actionBars != null) {

			actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(),
					resourceCopyAction);
			actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(),
					acceleratorPasteAction);
			actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(),
					resourceDeleteAction);
			actionBars.updateActionBars();
			actionBars.getMenuManager().update();
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// A non-structured selection is replaced by the empty selection, so the getFirstElement
		// and size calls below never act on null.
		selection = (event.getSelection() instanceof IStructuredSelection) ? (IStructuredSelection) event
				.getSelection() : StructuredSelection.EMPTY;

		// In the folder case each action gets a different target: paste gets the underlying
		// IProject, import and export get the AcceleratorProject, and all the others get the
		// project's marts. For example, a folder whose project has marts A and B leaves the stored
		// selection as [A, B], and the multiple flag then becomes true.
		if (this.selection.getFirstElement() instanceof DataMartsFolder) {
			// if selected folder is the DataMartsFolder use his parent
			this.selectionWasDataMartsFolder = true;
			StructuredSelection prjSelection = new StructuredSelection(
					((DataMartsFolder) this.selection.getFirstElement())
							.getParentProject());
			acceleratorPasteAction
					.selectionChanged(new StructuredSelection(
							((DataMartsFolder) this.selection.getFirstElement())
									.getParentProject().getProject()));
			// to be used by the import and export action
			this.importAction.setSelection(prjSelection);
			this.exportAction.setSelection(prjSelection);

			this.selection = new StructuredSelection(
					((DataMartsFolder) this.selection.getFirstElement())
							.getParentProject().getMarts());
		} else {
			this.selectionWasDataMartsFolder = false;
			acceleratorPasteAction.selectionChanged(this.selection);
		}

		// Evaluated after the rewrite, so it counts marts rather than the single folder.
		this.selectionWasMultipleSelection = selection.size() > 1;
		resourceCopyAction.selectionChanged(this.selection);
		resourceDeleteAction.selectionChanged(this.selection);
		renameAcceleratorProjectAction.selectionChanged(this.selection);
		// Each rename action is told about the selection twice. The first call drives its own
		// enablement through updateSelection, and the second forwards it to the wrapped
		// RenameResourceAction that performs the rename.
		renameAcceleratorProjectAction.selectionChangedTo(this.selection);
		
		renameMartSaveCheckAction.selectionChanged(this.selection);
		renameMartSaveCheckAction.selectionChangedTo(this.selection);				

		setDatabaseAction.selectionChanged(this.selection);
		
		validateMartAction.selectionChanged(this.selection);
		
		deployMartAction.selectionChanged(this.selection);
		
		refreshCacheAction.selectionChanged(this.selection);		

		generateReportAction.selectionChanged(this.selection);
		
		saveAsImageAction.selectionChanged(this.selection);
}

	/**
	 * Releases the paste action and the clipboard, and unhooks from the selection provider and the
	 * control. Key-listener removal is skipped if the control is already disposed. The other
	 * actions are left as they are.
	 */
	public void dispose() {
		if (acceleratorPasteAction != null) {
			acceleratorPasteAction.dispose();
			acceleratorPasteAction = null;
		}
		resourceCopyAction = null;
		selection = null;
		if (clipboard != null) {
			clipboard.dispose();
			clipboard = null;
		}
		if (selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
		if (control != null) {
			if (!control.isDisposed()) {
				control.removeKeyListener(this);
			}
			control = null;
		}
		
	}

	public void keyPressed(KeyEvent e) {
		// F2 triggers Rename Dialog
		if (e.keyCode == SWT.F2) {
			// F2 does nothing for a null or empty selection and in the folder case. Otherwise the
			// project and mart tests are tried in turn, and each rename action runs against the
			// selection it last received.
			if (selection != null && selection != StructuredSelection.EMPTY
					&& !selectionWasDataMartsFolder) {
				if (selection.getFirstElement() instanceof AcceleratorProject) {

					this.renameAcceleratorProjectAction.run();
				}

				if (selection.getFirstElement() instanceof IMart) {

					this.renameMartSaveCheckAction.run();
				}
			}
		}

		// CTRL-V is the keyboard shortcut for Paste
		if (e.keyCode == 118 && e.stateMask == SWT.CTRL) {
			// Paste runs when the first element is a project, a mart, an SQL scripts folder, or a
			// resource with a sql extension in any letter case. stateMask must equal CTRL exactly,
			// so Ctrl+Shift+V does not trigger it.
			if (selection.getFirstElement() instanceof AcceleratorProject) {

				this.acceleratorPasteAction.run();
			}

			if (selection.getFirstElement() instanceof IMart) {

				acceleratorPasteAction.run();
			}

			if (selection.getFirstElement() instanceof SQLScriptsFolder) {

				acceleratorPasteAction.run();
			}

			if (selection.getFirstElement() instanceof IResource) {
				IResource res = (IResource) selection.getFirstElement();
				// getFileExtension returns null for a name without an extension, which is why it
				// is null-checked before the comparison.
				if (res.getFileExtension() != null && res.getFileExtension().equalsIgnoreCase("sql")) {
					acceleratorPasteAction.run();
				}
			}
		}
	}

	public void keyReleased(KeyEvent e)
	{
		// not used
	}
}

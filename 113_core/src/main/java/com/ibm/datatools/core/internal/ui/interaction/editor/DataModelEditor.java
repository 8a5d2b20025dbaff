package com.ibm.datatools.core.internal.ui.interaction.editor;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm;
import com.ibm.datatools.core.internal.ui.interaction.listeners.IPhysicalModelListener;
import com.ibm.datatools.core.internal.ui.interaction.services.EditorService;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceSetAdapter;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.decorators.IDatabaseDecorationService;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.EclipseShell;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.core.ui.services.IEMFExplorerAdapters;
import com.ibm.datatools.core.ui.services.IEditorEventListener;
import com.ibm.datatools.internal.core.resource.ISaveListener;
import com.ibm.datatools.internal.core.resource.IValidateEditListener;
import com.ibm.datatools.internal.core.resource.SaveListener;
import com.ibm.datatools.internal.core.resource.ValidateEditListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.IMarkerNavigationService;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.gmf.runtime.common.ui.resources.IFileObserver;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Data model editor to contain the form view
 */
public abstract class DataModelEditor extends EditorPart implements IPhysicalModelListener, IGotoMarker,
        ISaveListener, IValidateEditListener {

    // Project explorer id
    private static final String PROJECT_EXPLORER = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$
    private static final String DBM = "dbm"; //$NON-NLS-1$
    // File change manager
    private static final DataToolsFileChangeManager manager = DataToolsFileChangeManager.getInstance();
    private static IMarkerNavigationService markerService;
    static {
        markerService = org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager.INSTANCE
                .getMarkerNavigationService();
    }
    // UI service manager
    private static IDataToolsUIServiceManager serviceProvider = IDataToolsUIServiceManager.INSTANCE;

    // Data file observer to listen to the moving, renaming, file change of Resource file
    private DataFileObserver fileObserver = new DataFileObserver();

    // Data model form for this data model editor
    protected AbstractDataModelEditorForm form;

    // Editor listener list
    private List editorListenerList = new ArrayList();

    // EMF resource of the model file
    private Resource emfResource;

    /**
     * Becomes true on the first modelChanged and is cleared only by doSave, doSaveAs or
     * forceClean, so listeners are told once per clean-to-dirty transition.
     */
    private boolean isDirty;
    /**
     * Once a save has succeeded, dispose flushes the whole command stack instead of only the empty
     * context.
     */
    private boolean everSaved = false;
    private boolean isSaveOnCloseNeeded = true;
    private boolean isSaveAsAllowed = true;

    /**
     * While this or isValidateEdit is set, file-change events come from this editor's own write or
     * validate-edit call, and handleFileChanged does not undo the check-out.
     */
    private boolean isSaving = false;
    private boolean skipResolveDanglingRelationship = false;
    private boolean isValidateEdit;

    /**
     * Runs last in dispose, after the observer is removed and the file is closed; later calls that
     * touch editorListenerList or fileObserver will fail, except updateEditorListener, which
     * guards against null.
     */
    private void cleanUp() {
        emfResource = null;
        editorListenerList.clear();
        editorListenerList = null;

        fileObserver = null;
    }

    /**
     * The result of validateSave is ignored, so saving is never stopped here; the call only gives
     * the workspace a chance to prompt for checkout with the active shell.
     */
    public void savingStart(Resource resource) {
        validateSave(resource);
        isSaving = true;
    }

    /**
     * Check to see whether save is OK
     * 
     * @param resource
     * @return whether editor can be saved
     */
    private boolean validateSave(Resource resource) {
        // Stays false when any throwable occurs, because the catch swallows everything.
        boolean isOK = false;
        try {
            IWorkspace space = ResourcesPlugin.getWorkspace();
            String file = DataToolsCommand.getPlatformResourcePath(resource);
            // A resource with no platform resource path has no workspace file to validate, so it
            // counts as editable.
            if (file == null) {
                isOK = true;
            } else {
                IPath path = new Path(file);
                IFile f = space.getRoot().getFile(path);
                // The shell may be null when no workbench window is active; validateEdit then runs
                // without UI.
                Shell shell = (DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow() == null) ? null
                        : DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
                isOK = ResourcesPlugin.getWorkspace().validateEdit(new IFile[] { f }, shell).isOK();
            }
        } catch (Throwable e) {
            // Do nothing
        }

        return isOK;
    }

    public void savingEnd(Resource resource) {
        isSaving = false;
    }

    public void validateEditStart(Resource resource) {
        isValidateEdit = true;
    }

    public void validateEditEnd(Resource resource) {
        isValidateEdit = false;
    }

    /**
     * Returns Eclipse resource file
     */
    public IFile getEclipseFile() {
        // The cast throws ClassCastException for a non-file input, but init rejects such inputs,
        // so after init the input is always a file input.
        IFileEditorInput fileEditorInput = (IFileEditorInput) getEditorInput();
        if (fileEditorInput != null) {
            return fileEditorInput.getFile();
        }
        return null;
    }

    /**
     * Loads Emf Resource of the Eclipse resource file
     */
    private void initializeResource() {
        // Listeners are registered only when a resource already exists; otherwise onFileLoaded
        // registers them once the file has loaded.
        emfResource = EMFUtilities.getEMFResource(getEclipseFile());
        if (emfResource != null) {
            SaveListener.INSTANCE.registerSaveListener(getResource(), this);
            ValidateEditListener.INSTANCE.registerValidateEditListener(getResource(), this);
        }
    }

    /**
     * Returns the EMF resource of the model file
     */
    public Resource getResource() {
        // Falls back to a fresh lookup each call when the field is null, for example before
        // initializeResource or after cleanUp.
        return (emfResource != null) ? emfResource : EMFUtilities.getEMFResource(getEclipseFile());
    }

    /**
     * Sets new emf emfResource
     * 
     * @param newResource new emfResource to use
     */
    private void setResource(Resource newResource) {
        emfResource = newResource;
    }

    /**
     * Updates the editor name to reflect the underlying file name
     * 
     * @param title
     */
    protected void updateTitleName(String title) {
        setPartName(title);
    }

    /**
     * Opens the resource file for the input.
     */
    private void openFile(final IFile file) {
        // Files with no location URI are skipped, so the open action never receives an
        // unresolvable file.
        if (fileCanBeResolved(file)) {
            new FileOpenAction(file).run();
        }
    }

    /**
     * Closes the resource file for the the input. Be sure after calling this to *not* set <code>emfResource</code>
     * back to the resultant emfResource from the file, as the emfResource may have changed.
     */
    private void closeFile() {
        // The unload runs as a command through the command manager; notifications are disabled so
        // listeners do not react to the teardown.
        final Resource resource = getResource();
        if (resource != null) {
            if (resource.isLoaded()) {
                // Resource is unloaded inside of a command
                DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
                    public void run() {
                        try {
                            // Disallow notifications
                            ResourceSetAdapter.INSTANCE.disallowNotifications();
                            // Cross-reference adapters are detached before unloading so they drop
                            // their references to this resource's objects.
                            for (Iterator i = resource.eAdapters().iterator(); i.hasNext();) {
                                Object adapter = i.next();
                                if (adapter instanceof CrossReferenceAdapter) {
                                    CrossReferenceAdapter crossAdapter = (CrossReferenceAdapter) adapter;
                                    crossAdapter.unsetTarget(resource);
                                    i.remove();
                                }
                            }
                        } finally {
                            // Done in finally so the resource is unloaded and notifications are
                            // re-enabled even if detaching an adapter throws.
                            resource.unload();
                            // Allow notifications
                            ResourceSetAdapter.INSTANCE.allowNotifications();
                        }
                    }
                });
            }
            // Runs even when the resource was not loaded, so it is always removed from the
            // resource set.
            EMFUtilities.cleanUpAndRemoveFromResourceSet(resource);
        }
    }

    public void sourceDeleted() {
        // The model explorer has removed the file. Nothing to do from this
        // point of view.
    }

    private void removeFileObserver() {
        manager.removeFileObserver(fileObserver);

    }

    /**
     * Initialize file observer to listen to all resource change events in workspace
     */
    private void initializeFileObserver(IFile file) {
        // Unresolvable files are never observed; init has already rejected such inputs for the
        // first file.
        if (fileCanBeResolved(file)) {
            manager.addFileObserver(fileObserver, file);
        }
    }

    /**
     * Returns true or false depending on whether the editor input can be resolved to a valid file.
     * 
     * @param file
     * @return
     */
    private boolean fileCanBeResolved(IFile file) {
        if (file != null && file.getLocationURI() != null) {
            return true;
        }
        return false;
    }

    /**
     * Opens data model
     */
    private void openModel() {
        // Registers the file before opening it
        ((EditorService) serviceProvider.getEditorService()).registerEditor(this, getEclipseFile());

        // With the Project Explorer present the file opens at once, and isExplorerUp also gives
        // that view focus; otherwise the open is queued against this editor, and a Project
        // Explorer of the page not made yet (a tab behind another after a restart) is brought up,
        // whose content opens the queued file.
        if (isExplorerUp()) {
            openFile(getEclipseFile());
        } else {
            FileOpenAction.queue(getEclipseFile(), this);
            EclipseShell.getInstance().focusView(PROJECT_EXPLORER);
        }

        // Must follow the open so the EMF resource is available to look up.
        initializeResource();
    }

    /**
     * Initializes the editor with the given site and file input and starts observing the file.
     * 
     * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
     */
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // Only file inputs with a resolvable location are accepted; the observer starts before the
        // site and input are set.
        if (!(input instanceof IFileEditorInput))
            throw new PartInitException(ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_INVALID_INPUT_MSG);
        if (!fileCanBeResolved(((IFileEditorInput) input).getFile()))
            throw new PartInitException(ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_RESOURCE_NOT_FOUND_MSG);
        initializeFileObserver(((IFileEditorInput) input).getFile());
        setSite(site);
        setInput(input);
        updateTitleName(input.getName());
    }

    /**
     * Installs the undo/redo handlers and opens the model
     */
    public void createPartControl(Composite parent) {
        // Add undo/redo actions to the editor's action bars
        IActionBars bars = getEditorSite().getActionBars();
        // Undo and redo delegate to the GMF global action handlers for this part; dispose clears
        // them again.
        bars.setGlobalActionHandler(ActionFactory.UNDO.getId(), GlobalActionManager.getInstance().createActionHandler(
                this, GlobalActionId.UNDO));
        bars.setGlobalActionHandler(ActionFactory.REDO.getId(), GlobalActionManager.getInstance().createActionHandler(
                this, GlobalActionId.REDO));
        bars.updateActionBars();
        bars.getMenuManager().update();
        openModel();
    }

    /**
     * Registers the save and validate-edit listeners for the loaded file
     */
    public void onFileLoaded(IFile file) {
        // Called when a queued open finishes, covering the case where initializeResource found no
        // resource yet.
        SaveListener.INSTANCE.registerSaveListener(getResource(), this);
        ValidateEditListener.INSTANCE.registerValidateEditListener(getResource(), this);
    }

    /**
     * Returns the undo context associated with this editor. A command may utilize this object to create undo commands
     * and execute
     */
    private IUndoContext getUndoContext() {
        // This undo context uses the common undo context from plugin.
        return DataToolsPlugin.getDefault().getCommandManager().getUndoContext();
    }

    /**
     * this allows clients to get the undo context when the selected editor employs undo contexts
     * IWorkbenchPart.getAdapter(Class)
     */
    public Object getAdapter(Class c) {
        if (c == IUndoContext.class) {
            return getUndoContext();
        }
        return super.getAdapter(c);
    }

    /**
     * Disposes this editor
     */
    public void dispose() {
        // The order matters: the observer is removed before the file is closed so unloading does
        // not trigger change handling, and cleanUp runs last.
        super.dispose();
        removeFileObserver();
        if (form != null) {
            form.dispose();
        }
        IEditorSite site = getEditorSite();
        if (site != null) {
            IActionBars bars = site.getActionBars();
            if (bars != null) {
                bars.setGlobalActionHandler(ActionFactory.UNDO.getId(), null);
                bars.setGlobalActionHandler(ActionFactory.REDO.getId(), null);
            }
        }

        ((EditorService) serviceProvider.getEditorService()).unregisterEditor(this, getEclipseFile());
        FileOpenAction.unqueue(getEclipseFile(), this);
        closeFile();

        // Clean up the command manager
        // If the model is never modified before the editor is closed, flush the
        // empty context
        if (isDirty() || everSaved) {
            // Editors that were modified or saved flush the full command history; untouched
            // editors only drop their empty context.
            DataToolsPlugin.getDefault().getCommandManager().flush();
        } else {
            DataToolsPlugin.getDefault().getCommandManager().flushEmptyContext();
        }

        cleanUp();
    }

    /**
     * Returns the image for the title
     * 
     * @return the image for the title
     */
    public Image getTitleImage() {
        // The same image is used for every instance and is looked up from the shared registry.
        return ResourceLoader.getResourceLoader().queryImageFromRegistry("physicalModel.gif"); //$NON-NLS-1$
    }

    /**
     * Returns the name of the file which the model is in, as path string can be used.
     * 
     * @return the name of the file
     */
    public String getTitleToolTip() {
        if (getEclipseFile() == null) {
            return null;
        } else {
            return ((org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager.INSTANCE)
                    .getLabelService()).getElementName(getEclipseFile());
        }
    }

    /**
     * check if explorer is open
     */
    private boolean isExplorerUp() {
        List list = com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(
                DBM).getExplorersID();
        // Only the Project Explorer id counts, and it is focused as a side effect.
        if (!list.isEmpty() && list.contains(PROJECT_EXPLORER)) {
            EclipseShell.getInstance().focusView(PROJECT_EXPLORER);
            return true;
        }
        return false;
    }

    /**
     * Sets the focus on this editor
     */
    public void setFocus() {
        if (form != null) {
            form.setFocus();
        }
    }

    public String getIntellectualPropertyInformation() {
        // Throws if called before the form is assigned.
        return form.getAuthorInfoSection();
    }

    /**
     * Saves the editor
     */
    public void doSave(IProgressMonitor monitor) {
        try {
            final Resource resource = getResource();

            // getEclipseFile must not be null here, or a NullPointerException is thrown before the
            // try reaches the save.
            IEMFExplorerAdapters adapters = IDataToolsUIServiceManager.INSTANCE
                    .getExplorerAdapterService(getEclipseFile().getFileExtension());
            adapters.sendPreSavedModelEvent(resource);

            if (resource != null) {
                Map options = new HashMap();
                options.put("DECLARE_XML", Boolean.TRUE); //$NON-NLS-1$
                options.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
                options.put("SKIP_ESCAPE_URI", Boolean.FALSE); //$NON-NLS-1$
                // Added only when the skip flag is set; the default saves with relationship
                // resolution enabled.
                if (shouldSkipResolveDanglingRelationship()) {
                    options.put("SKIP_RESOLVE_REL", Boolean.TRUE); //$NON-NLS-1$
                }
                resource.save(options);
            }

            // Runs even when resource is null, so the editor is marked clean with nothing written.
            isDirty = false;
            everSaved = true;
            updateEditorListener();
            firePropertyChange(PROP_DIRTY);
            refreshDatabaseDecoration();
            refreshForm();
        } catch (IOException e) {
            Logger.log(this, e, CoreUIDebugOptions.LOG_EDITOR);
            // Display.getCurrent is non-null only on the UI thread.
            MessageDialog.openError(Display.getCurrent().getActiveShell(), ResourceLoader.DATA_MODEL_SAVE_FAILED_TITLE,
                    e.getMessage());
        }
    }

    public void refreshForm() {
        if (form != null) {
            if (!form.isDisposed()) {
                form.refresh();
            }
        }
    }

    public void doSaveAs() {
        int result;

        SaveAsDialog saveAsDialog = new SaveAsDialog(getSite().getShell());
        IFile original = (getEditorInput() instanceof IFileEditorInput) ? ((IFileEditorInput) getEditorInput())
                .getFile() : null;
        if (original != null) {
            saveAsDialog.setOriginalFile(original);
        }
        // Cancelling the dialog leaves the editor and its file untouched.
        result = saveAsDialog.open();
        if (result != IDialogConstants.OK_ID) {
            return;
        }

        try {
            IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(saveAsDialog.getResult());
            Resource newResource = DataToolsPlugin.getDefault().getResourceSet().createResource(
                    URI.createPlatformResourceURI(saveAsDialog.getResult().toOSString()));
            Resource resource = getResource();
            if (resource != null) {
                // Copies the contents first because closeFile unloads the original resource; the
                // copies are added to the new resource through the command manager.
                Object[] contents = EcoreUtil.copyAll(resource.getContents()).toArray();
                if (contents != null && contents.length > 0) {
                    for (int i = 0; i < contents.length; i++) {
                        if (contents[i] instanceof EObject) {
                            DataToolsPlugin.getDefault().getCommandManager().addContents(newResource,
                                    (EObject) contents[i]);
                        }
                    }
                }

                // The old resource is closed, its explorer adapter disposed and its resource-set
                // entry removed before the new file is written.
                closeFile();
                try {
                    IResourceListener listener = ResourceAdapterManager.getManager().adapt(resource);
                    if (listener != null) {
                        ResourceAdapterManager.getManager().disposeAdapter(resource);
                    }
                } catch (ResourceAdapterManager.NullResourceException e) {
                    e.printStackTrace();
                }
                EMFUtilities.cleanUpAndRemoveFromResourceSet(original);

                Map options = new HashMap();
                options.put("DECLARE_XML", Boolean.TRUE); //$NON-NLS-1$
                options.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
                if (shouldSkipResolveDanglingRelationship()) {
                    options.put("SKIP_RESOLVE_REL", Boolean.TRUE); //$NON-NLS-1$
                }
                newResource.save(options);

                // Any other editor already open on the target file is closed without saving so
                // that two editors never share one file.
                IEditorPart existingEditorPart = findOpenEditor(file);
                if (existingEditorPart != null) {
                    // Close the existing editor if there is one for the new name
                    existingEditorPart.getSite().getPage().closeEditor(existingEditorPart, false);
                }

                // Re-points the observer, the editor registration and the input to the new file
                // before opening it.
                fileObserver.swapFile(original, file);
                openFile(file);

                try {
                    IResourceListener listener = ResourceAdapterManager.getManager().adapt(newResource);
                    // Unloads the new resource and reloads it through its adapter so the explorer
                    // sees the saved copy.
                    newResource.unload();
                    if (listener != null) {
                        listener.load();
                    }
                } catch (ResourceAdapterManager.NullResourceException e) {
                    e.printStackTrace();
                }
            }
            // Runs even when getResource returned null, in which case the new resource is empty
            // and was never saved.
            setResource(newResource);
            isDirty = false;
            everSaved = true;
            updateEditorListener();
            firePropertyChange(PROP_DIRTY);
            refreshDatabaseDecoration();
            refreshForm();
        } catch (IOException e) {
            Logger.log(this, e, CoreUIDebugOptions.LOG_EDITOR);
            // Reload the original file so the editor is not left on an unloaded resource
            openFile(original);
            initializeResource();
            MessageDialog.openError(getSite().getShell(), ResourceLoader.DATA_MODEL_SAVE_FAILED_TITLE,
                    e.getMessage());
        }
    }

    private IEditorPart findOpenEditor(IResource resource) {
        IWorkbench workbench = PlatformUI.getWorkbench();
        IWorkbenchWindow windows[] = workbench.getWorkbenchWindows();
        for (int i = 0; i < windows.length; i++) {
            IWorkbenchPage pages[] = windows[i].getPages();
            for (int x = 0; x < pages.length; x++) {
                IEditorReference editors[] = pages[x].getEditorReferences();
                for (int z = 0; z < editors.length; z++) {
                    // getEditor(true) restores lazily opened editors, which may instantiate them.
                    IEditorPart ep = editors[z].getEditor(true);
                    IEditorInput input = ep.getEditorInput();
                    if (input instanceof IFileEditorInput) {
                        IFileEditorInput fileInput = (IFileEditorInput) input;
                        IResource fileInputResource = fileInput.getFile();
                        if (fileInputResource.equals(resource)) {
                            return ep;
                        }
                    }
                }
            }
        }
        return null;
    }

    public boolean isDirty() {
        return isDirty;
    }

    public boolean isSaveAsAllowed() {
        return isSaveAsAllowed;
    }

    public boolean isSaveOnCloseNeeded() {
        return isSaveOnCloseNeeded;
    }

    /**
     * @return True is the DataModelEditor should skip resolving dangling relationships, false otherwise.
     */
    public boolean shouldSkipResolveDanglingRelationship() {
        return skipResolveDanglingRelationship;
    }

    /**
     * Sets whether resolving dangling relationships should be skipped on save. The default is false.
     * 
     * @param skip
     */
    public void setSkipResolveDanglingRelationship(boolean skip) {
        skipResolveDanglingRelationship = skip;
    }

    private void refreshDatabaseDecoration() {
        IDatabaseDecorationService deco = serviceProvider.getDatabaseModelDecorationService();
        if (getEclipseFile() != null) {
            List explorerAdapters = ResourceAdapterManager.getManager().getExplorerAdapter(
                    getEclipseFile().getFileExtension());
            // With no explorer adapters for this extension, decorations are refreshed globally
            // instead.
            if (explorerAdapters.size() != 0) {
                for (Iterator iterator = explorerAdapters.iterator(); iterator.hasNext();) {
                    IEMFExplorerAdapter explorerAdapter = (IEMFExplorerAdapter) iterator.next();
                    IAdaptable adaptable = (IAdaptable) explorerAdapter.getAdapter(getEclipseFile());
                    if (deco != null && adaptable != null) {
                        deco.refreshDatabaseDecoration(adaptable);
                    }
                }
            } else {
                serviceProvider.updateDatabaseDecoration();
            }
        }
    }

    private void updateEditorListener() {
        // The list is null after dispose, and then notification is skipped.
        if (editorListenerList != null) {
            for (Iterator iterator = editorListenerList.iterator(); iterator.hasNext();) {
                IEditorEventListener listener = (IEditorEventListener) iterator.next();
                listener.editorStateChanged(isDirty);
            }
        }
    }

    //--------------------------------------------------------------------------------
    // Interface implementation
    //--------------------------------------------------------------------------------
    public void forceClean() {
        // Clears the dirty flag without saving; everSaved does not change.
        isDirty = false;
        updateEditorListener();
        firePropertyChange(PROP_DIRTY);
    }

    public void modelChanged() {
        // Only the first change after a clean state notifies listeners and refreshes decorations.
        if (!isDirty) {
            isDirty = true;
            updateEditorListener();
            firePropertyChange(PROP_DIRTY);
            refreshDatabaseDecoration();
        }
    }

    public void gotoMarker(final IMarker marker) {
        // Marker navigation is deferred to the UI thread.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                markerService.gotoMarker(DataModelEditor.this, marker);
            }
        });
    }

    public void registerEventListener(IEditorEventListener listener) {
        // Duplicate listeners are ignored, so each listener is notified once per change.
        if (!editorListenerList.contains(listener)) {
            editorListenerList.add(listener);
        }
    }

    public void unregisterEventListener(IEditorEventListener listener) {
        if (editorListenerList.contains(listener)) {
            editorListenerList.remove(listener);
        }
    }

    /**
     * a listener for file changed, renamed, moved
     */
    private class DataFileObserver implements IFileObserver {
        /**
         * The title change is posted asynchronously, so it is safe to call from a non-UI
         * resource-change thread.
         */
        public void swapFile(IFile oldFile, final IFile file) {
            removeFileObserver();
            ((EditorService) serviceProvider.getEditorService()).unregisterEditor(DataModelEditor.this, oldFile);
            ((EditorService) serviceProvider.getEditorService()).registerEditor(DataModelEditor.this, file);
            DataModelEditor.this.setInput(new FileEditorInput(file));
            initializeFileObserver(file);

            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    updateTitleName(file.getName());
                }
            });
        }

        public void handleFileChanged(IFile file) {
            // External changes undo the check-out, while changes made by this editor's own save or
            // validate-edit do not.
            if (!isSaving && !isValidateEdit) {
                ((EditorService) serviceProvider.getEditorService()).undoCheckOut(file);
            }
        }

        public void handleFileDeleted(IFile file) {
        }

        /**
         * Moves and renames both re-target the editor to the new file.
         */
        public void handleFileMoved(IFile oldFile, IFile file) {
            swapFile(oldFile, file);//swaps the file observer
        }

        public void handleFileRenamed(IFile oldFile, IFile file) {
            swapFile(oldFile, file);//swaps the file observer
        }

        public void handleMarkerAdded(IMarker marker) {
        }

        public void handleMarkerChanged(IMarker marker) {
        }

        public void handleMarkerDeleted(IMarker marker, Map attributes) {
        }
    }
}

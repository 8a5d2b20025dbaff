/*
 * Abstract Eclipse editor for mapping models. It builds a stacked view that shows either a design
 * viewer or an error message, leaves the mapping domain, model loading and viewer creation to
 * subclasses, and saves the model inside a workspace operation. init accepts only file inputs; it
 * installs a FileSynchronizer through setInput, creates the mapping domain and registers part,
 * shell and handler listeners, which dispose removes again. The synchronizer only raises flags
 * when the file changes or is deleted. When the editor is next activated, ActivationListener calls
 * checkResourceChanged0, which acts on those flags by asking the user to reload, or to save
 * elsewhere or close. fModificationStamp is set on setInput and after each save, and is compared
 * against incoming change deltas so the editor's own writes are not reported as external edits.
 */
package com.ibm.datatools.metadata.mapping.edit.presentation;

import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.mapping.edit.action.ShowViewMenuAction;
import com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.emf.mapping.command.PersistentCommandStack;
import org.eclipse.emf.mapping.domain.AdapterFactoryMappingDomain;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.emf.mapping.presentation.viewer.MappableViewer;
import org.eclipse.emf.mapping.presentation.viewer.MappingLineViewer;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.commands.ActionHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.handlers.IHandlerActivation;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.progress.WorkbenchJob;
import org.eclipse.ui.views.contentoutline.ContentOutline;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.xsd.XSDComponent;

/**
 * Subclasses supply createMappingDomain, initMappingModel, createMappableViewers and
 * updateViewerVisibility. The editor registers itself as the site's selection provider, but every
 * selection call is forwarded to selectionManager.
 */
public abstract class MappingEditor extends EditorPart
        implements ISelectionProvider, IMenuListener, MappingEditorState, IEditingDomainProvider
{

    // ------------------------- Members ------------------------- //

    protected DesignViewer designViewer;

    /**
     * Null until a subclass or setMappingRoot assigns it. getAdapter offers no outline page while
     * it is null, and saving, save-as, isMappingDbmToDbm and getDiscoverySessionConfig all cast it
     * to MSLMappingRoot.
     */
    protected MappingRoot mappingRoot;

    /**
     * The mapping domain of the editor
     */
    protected AdapterFactoryMappingDomain mappingDomain;

    /**
     * Returns the action bar contributor of the editor site.
     */
    public EditingDomainActionBarContributor getActionBarContributor()
    {
        // The cast assumes the site's contributor is an EditingDomainActionBarContributor; any
        // other contributor type raises ClassCastException here.
        return (EditingDomainActionBarContributor) getEditorSite().getActionBarContributor();
    }

    /**
     * Called once in init and again by every reloadModel, so each reload starts with a fresh
     * domain and an empty command stack.
     */
    protected abstract AdapterFactoryMappingDomain createMappingDomain();

    public AdapterFactoryMappingDomain getMappingDomain()
    {
        return mappingDomain;
    }

    /**
     * The <code>MappingEditor</code> implements this method to hook up the Model to the editor.
     */
    public abstract void initMappingModel() throws IOException, CoreException;

    // ------------------------- EditorPart Methods & related ------------------------- //

    /**
     * Returns whether the command stack has unsaved changes.
     */
    public boolean isDirty()
    {
        // The save-needed flag is cleared by saveIsDone in doSaveHelper, and reloadModel resets it
        // by replacing the domain.
        return ((BasicCommandStack) mappingDomain.getCommandStack()).isSaveNeeded();
    }

    public void doSave(IProgressMonitor progressMonitor)
    {
        // The progress monitor argument is not passed on. The cast holds because init rejects
        // non-file inputs, and after a save-as or a move the input already points at the new file.
        doSaveHelper(((IFileEditorInput) getEditorInput()).getFile());
    }

    /**
     * Saves the resource of the mapping root specification to the given URI
     * 
     * @param uri : target URI
     * @param mslRoot : MSLMappingRootSpecification
     */
    protected boolean saveModel(URI uri, MSLMappingRootSpecification mslRoot) throws IOException
    {
        // Repoints the specification's resource to uri before writing, so later saves go to the
        // same place. The result is always true; failures surface only as an IOException from
        // save.
        Resource r = mslRoot.eResource();
        r.setURI(uri);
        r.save(MSLMappingModelHelper.INSTANCE.getSaveOptions());
        return true;
    }

    /**
     * Saves to the input file
     */
    protected void doSaveHelper(final IFile file)
    {

        // Running inside a WorkspaceModifyOperation batches the resource changes of the save into
        // one workspace operation.
        WorkspaceModifyOperation operation = new WorkspaceModifyOperation()
        {
            protected void execute(IProgressMonitor monitor) throws CoreException
            {
                try
                {
                    // Store the command-stack encoding in the mapping root
                    if (mappingDomain.getCommandStack() instanceof PersistentCommandStack)
                    {
                        // Only a persistent command stack has an encoding; storing it in the root
                        // makes the undo history part of the saved file.
                        mappingRoot
                            .setCommandStack(((PersistentCommandStack) mappingDomain.getCommandStack())
                                .getEncoding());
                    }

                    // The specification is validated before the URI is built and the resource is
                    // written.
                    MSLMappingRootSpecification mslRoot = MSLMappingModelHelper
                        .getMSLMappingRootSpecification((MSLMappingRoot) mappingRoot);
                    // validate mapping before save
                    MSLMappingModelHelper.INSTANCE.validate(mslRoot);

                    // For example, a file with full path /proj/m.msl gives
                    // platform:/resource/proj/m.msl.
                    URI uri = URI.createPlatformResourceURI(file.getFullPath().toString());

                    boolean saveSuccessful = saveModel(uri, mslRoot);

                    // saveModel either returns true or throws, so this branch runs after every
                    // save that did not throw.
                    if (saveSuccessful)
                    {
                        // The stamp is recorded after writing, so the CHANGED delta caused by this
                        // save is not newer than fModificationStamp, and FileSynchronizer.visit
                        // does not flag a reload.
                        fModificationStamp = file.getModificationStamp();
                        // Refreshes the file and its direct children so the workspace matches what
                        // EMF wrote to disk.
                        file.refreshLocal(IResource.DEPTH_ONE, monitor);

                        ((BasicCommandStack) mappingDomain.getCommandStack()).saveIsDone();
                        // saveIsDone, just above, has cleared the save-needed flag; firing
                        // PROP_DIRTY makes the workbench query isDirty again, which now returns
                        // false.
                        firePropertyChange(IEditorPart.PROP_DIRTY);
                    }
                }
                catch (IOException ioe)
                {
                    // On an IOException saveIsDone is never reached, so the editor stays dirty and
                    // the error is only logged.
                    MSLEditorPlugin
                        .getPlugin()
                        .log(
                            NLS.bind(MappingUIResources.MAPPING_EDITOR_SAVE_UNKNOWNERROR,
                                new String[]{ioe.getLocalizedMessage()}), IStatus.ERROR, ioe, true);
                }
            }
        };

        try
        {
            // Runs on the UI thread (no fork) and cannot be cancelled; failures of the dialog run
            // itself, such as invocation or interruption exceptions, land in the catch below.
            new ProgressMonitorDialog(getSite().getShell()).run(false, // fork
                false, // cancelable
                operation);
        }
        catch (Exception exception)
        {
            MSLEditorPlugin
                .getPlugin()
                .log(
                    NLS.bind(MappingUIResources.MAPPING_EDITOR_SAVE_UNKNOWNERROR,
                        new String[]{exception.getLocalizedMessage()}), IStatus.ERROR, exception,
                    true);
        }
    }

    /*
     * (non-Javadoc) Method declared on IEditorPart
     */
    public boolean isSaveAsAllowed()
    {
        return true;
    }

    /*
     * (non-Javadoc) Method declared on IEditorPart
     */
    public void doSaveAs()
    {

        MSLEditorPlugin.getDefault().trace("doSaveAs()");

        SaveAsDialog saveAsDialog = new SaveAsDialog(getSite().getShell());
        // An original file is offered to the dialog only when the input is a file input.
        IFile original = (getEditorInput() instanceof IFileEditorInput) ? ((IFileEditorInput) getEditorInput())
            .getFile()
            : null;
        if (original != null)
        {
            saveAsDialog.setOriginalFile(original);
        }
        int result = saveAsDialog.open();
        // Cancelling returns here without changing the saveAs field.
        if (result != SaveAsDialog.OK)
        {
            //user canceled save-as
            return;
        }

        // A null path, or a path with no file, falls through to set saveAs to false.
        IPath path = saveAsDialog.getResult();
        if (path != null)
        {

            IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
            if (file != null)
            {

                // point the model resource to the new file
                MSLMappingRootSpecification mslRoot = MSLMappingModelHelper
                    .getMSLMappingRootSpecification((MSLMappingRoot) mappingRoot);
                // Repoints the model resource before the input changes; doSaveHelper then sets the
                // same URI again through saveModel.
                mslRoot.eResource().setURI(URI.createURI(getURIFromFile(file)));

                // change the mapping editor input
                setInput(new FileEditorInput(file));
                // Saves to the new file after setInput has moved the synchronizer, the part name
                // and the modification stamp to it.
                doSaveHelper(file);
                // Lets the deletion handler in checkResourceChanged0 tell that a target file was
                // chosen and the save-as went ahead.
                saveAs = true;
                return;
            }
        }

        saveAs = false;
    }

    /**
     * Helper method to get URI string from an IFile
     */
    public String getURIFromFile(IFile file)
    {
        // Builds the same platform resource URI form that doSaveHelper uses, returned as a string.
        return URI.createPlatformResourceURI(file.getFullPath().toString()).toString();
    }

    // ------------------------- IAdaptable ------------------------- //

    /**
     * Returns the outline page, a find target or another adapter for the given key.
     */
    public Object getAdapter(Class key)
    {
        // The outline page is offered only after a mapping root exists; before that, the request
        // falls through to the lookups below.
        if (mappingRoot != null && key == IContentOutlinePage.class)
        {
            return getContentOutlinePage();
        }
        if (key == IFindTarget.class)
        {
            // A new delegating target is returned for each request; it finds the focused viewer's
            // target again on each call.
            return new DelegatingFindTarget();
        }
        Object adapter = super.getAdapter(key);

        // Asking the adapter manager by type name lets it load the plug-in that contributes the
        // adapter if that plug-in is not yet active.
        if (adapter == null)
            adapter = Platform.getAdapterManager().loadAdapter(this, key.getName());

        return adapter;
    }

    // ------------------------- EditorPart interface methods ------------------------- //

    /**
     * Initializes the editor and checks that the parameters are valid.
     * 
     * @param site
     * @param editorInput
     * @exception PartInitException
     */
    public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException
    {
        // Only file inputs are accepted; any other input, or null, raises PartInitException with a
        // message that names the class or the null.
        if (editorInput instanceof IFileEditorInput)
        {
            setSite(site);
            // This class's setInput override also creates and installs the FileSynchronizer, sets
            // the part name and records the modification stamp.
            setInput(editorInput);
            // The site's selection provider is the editor itself, whose selection methods forward
            // to selectionManager.
            site.setSelectionProvider(this);
            site.getPage().addPartListener(partListener);
            // The domain must exist before createPartControl loads the model, and before isDirty
            // or getEditingDomain are called.
            mappingDomain = createMappingDomain();
            // One listener is registered both for part activation and for shell activation, and
            // both paths lead to handleActivation; dispose removes both registrations.
            fActivationListener = new ActivationListener();
            ((IContextService) site.getService(IContextService.class))
                .activateContext("com.ibm.datatools.metadata.mapping.ui.editorScope");
            site.getPage().addPartListener(fActivationListener);
            site.getShell().addShellListener(fActivationListener);
            // register a handler for the 'Show View Menu' action
            IWorkbench workbench = PlatformUI.getWorkbench();
            // The handler service is kept in a field so dispose can deactivate activeHandler.
            handlerService = (IHandlerService) workbench.getAdapter(IHandlerService.class);
            ShowViewMenuAction showViewMenuAction = new ShowViewMenuAction(this);
            ActionHandler handler = new ActionHandler(showViewMenuAction);
            activeHandler = handlerService.activateHandler(showViewMenuAction
                .getActionDefinitionId(), handler);

        }
        else if (editorInput != null)
        {
            throw new PartInitException(
                "Invalid editor input. Expected IFileEditorInput but received: "
                    + editorInput.getClass());
        }
        else
        {
            throw new PartInitException(
                "Invalid editor input. Expected IFileEditorInput but input was null.");
        }
    }

    /**
     * Creates the design viewer with its input and output viewers, and a message area that is
     * shown instead when the model cannot be loaded.
     * 
     * @param parent The parent composite.
     */
    public void createPartControl(Composite parent)
    {
        // A StackLayout shows one child at a time: the design viewer normally, or the message
        // composite after a load failure.
        fBaseComposite = new Composite(parent, SWT.NONE);
        fBaseCompositeLayout = new StackLayout();
        fBaseComposite.setLayout(fBaseCompositeLayout);
        fMessageComposite = new Composite(fBaseComposite, SWT.NONE);
        fMessageLabel = new Label(fMessageComposite, SWT.WRAP);
        fMessageComposite.setLayout(new FillLayout());
        designViewer = new DesignViewer(this, this, fBaseComposite);
        // Subclasses fill the input side and then the output side of the design viewer.
        createMappableViewers(designViewer.getInputMultiViewer());
        createMappableViewers(designViewer.getOutputMultiViewer());
        // The design viewer is made visible before loading, so a successful load needs no further
        // layout change.
        fBaseCompositeLayout.topControl = designViewer.getControl();

        // Any exception from drag-and-drop setup, model loading or the post-load hook switches the
        // stack to the message label, which shows the exception's localized message, and is then
        // logged.
        try
        {
            initDragAndDrop();
            initMappingModel();
            // false marks first creation; reloadModel passes true.
            postInitMappingModel(false);

        }
        catch (Exception e)
        {
            fMessageLabel.setText(NLS.bind(MappingUIResources.MAPPING_EDITOR_INIT_IOERROR,
                new String[]{e.getLocalizedMessage()}));
            fBaseCompositeLayout.topControl = fMessageComposite;

            MSLEditorPlugin.getDefault().log(e.getMessage(), e);
        }

    }

    /**
     * This is a method for performing custom tasks to the model that need to occur after the
     * initialization of the model. It is meant to be override in the subclass
     */
    public void postInitMappingModel(boolean isResumeLive)
    {}

    /**
     * Method for creating the input and output viewers
     */
    protected abstract void createMappableViewers(MultiViewer multiViewer);

    /**
     * Called on each activation of this editor through checkResourceChanged0, before the design
     * viewer takes focus.
     */
    protected abstract void updateViewerVisibility();

    /**
     * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
     */
    public void setFocus()
    {
        designViewer.setFocus();
    }

    /**
     * Returns the input as an <code>IFileEditorInput</code>.
     */
    public IFileEditorInput getModelFile()
    {
        // The cast holds because init accepts only file inputs.
        return (IFileEditorInput) getEditorInput();
    }

    // ------------------------- ISelectionProvider Methods & related ------------------------- //

    /**
     * Adds a listener to the selection service.
     */
    public void addSelectionChangedListener(ISelectionChangedListener listener)
    {
        // The four ISelectionProvider methods delegate to selectionManager, which was given in the
        // constructor and is never null unless a subclass passes null.
        selectionManager.addSelectionChangedListener(listener);
    }

    /**
     * Returns the current selection from the selection service.
     */
    public ISelection getSelection()
    {
        return selectionManager.getSelection();
    }

    /**
     * Removes a listener from the selection service.
     */
    public void removeSelectionChangedListener(ISelectionChangedListener listener)
    {
        selectionManager.removeSelectionChangedListener(listener);
    }

    /**
     * Programmatically sets the selection in the selection service.
     */
    public void setSelection(ISelection selection)
    {
        selectionManager.setSelection(selection);
    }

    // ------------------------- Context Menu manager ------------------------- //

    protected void createContextMenuFor(Viewer structuredViewer)
    {
        // With the standard additions group and remove-all-when-shown, the menu is emptied before
        // each display and rebuilt by its listener.
        MenuManager contextMenu = new MenuManager("#PopUp");
        contextMenu.add(new Separator("additions"));
        contextMenu.setRemoveAllWhenShown(true);
        // The viewer itself fills the menu, so the viewer passed in must implement IMenuListener
        // or this cast fails.
        contextMenu.addMenuListener((IMenuListener) structuredViewer);
        Menu menu = contextMenu.createContextMenu(structuredViewer.getControl());
        structuredViewer.getControl().setMenu(menu);
    }

    /**
     * @see org.eclipse.jface.action.IMenuListener#menuAboutToShow(IMenuManager)
     */
    public void menuAboutToShow(IMenuManager menuManager)
    {
        ((IMenuListener) getEditorSite().getActionBarContributor()).menuAboutToShow(menuManager);
    }

    // ------------------------- Root Manager state support Methods ------------------------- //

    /**
     * Return <code>MappingRoot</code>
     */
    public MappingRoot getMappingRoot()
    {
        return mappingRoot;
    }

    /**
     * Set the <code>MappingRoot</code>
     */
    public void setMappingRoot(MappingRoot mappingRoot) {
		this.mappingRoot = mappingRoot;
		if (designViewer != null) {
			// The outline is updated only once the design viewer exists, that is after
			// createPartControl; getContentOutlinePage creates the page on first use.
			getContentOutlinePage().setModel(mappingRoot);
		}
	}

    /**
     * Forwards notifications on the mapping root to the registered listeners in UI jobs.
     */
    class MappingRootChangeNotifier extends AdapterImpl implements IChangeNotifier
    {
        /**
         * A plain list, so a listener added twice is notified twice, and remove drops one
         * occurrence.
         */
        protected List listeners = new ArrayList();

        /*
         * Use the invocation of notifyChanged() as a way to trigger our listeners where the first
         * argument is that notification object. This enables viewers to be listeners on the object
         * while having a base class fake this to get the viewers to refresh.
         */
        public void notifyChanged(final Notification notification)
        {
        	// Skips notifications whose new value is an MSLMapping with both inputs and outputs
        	// empty; every other notification, including one with a null new value, goes on.
        	if (notification != null && notification.getNewValue() != null) {
        		Object changedObject = notification.getNewValue();
        		if (changedObject instanceof MSLMapping) {
        			// don't process if a MSL Mapping is being initialized (both inputs and outputs list is empty).
        			if (((MSLMapping) changedObject).getInputs().isEmpty() && ((MSLMapping) changedObject).getOutputs().isEmpty()) {
        				return;
        			}
        		}
        	}
        	// limit 2 Jobs at time
			if (updateJobCount >= 2) {
				// At most two UI jobs are pending at once; any notification that arrives while two
				// are queued is dropped, not deferred.
				return;
			}
			
			// increment job count
			updateJobCount++;

            // Listeners are copied at notification time, so adding or removing listeners before
            // the job runs does not change who is notified.
            final List list = new ArrayList();
    		list.addAll(listeners);
    		// WorkbenchJob runs on the display's UI thread; the counter is decremented only after
    		// every copied listener has been called.
    		WorkbenchJob job = new WorkbenchJob(getSite().getShell().getDisplay(), "") {
    			public IStatus runInUIThread(IProgressMonitor monitor) {
    				for (Iterator i = list.iterator(); i.hasNext();) {
    					((INotifyChangedListener) i.next()).notifyChanged(notification);
    				}
    				
    				// decrement job count
    				updateJobCount--;
    				
    				return Status.OK_STATUS;
    			}
    		};
    		// System jobs are not shown in the progress UI.
    		job.setSystem(true);
    		job.schedule();
        }

        public boolean isAdapterForType(Object type)
        {
            return type == MappingRootChangeNotifier.class;
        }

        public void fireNotifyChanged(Notification notification)
        {
            // Goes through the same empty-mapping filter and two-job limit as notifyChanged.
            notifyChanged(notification);
        }

        public void addListener(INotifyChangedListener notifyChangedListener)
        {
            listeners.add(notifyChangedListener);
        }

        public void removeListener(INotifyChangedListener notifyChangedListener)
        {
            listeners.remove(notifyChangedListener);
        }
    };

    /**
     * Notifies listeners of changes to the mapping root
     */
    protected MappingRootChangeNotifier mappingRootChangeNotifier = new MappingRootChangeNotifier();

    public IChangeNotifier getMappingRootChangeNotifier()
    {
        return mappingRootChangeNotifier;
    }
    
    // ------------------------- Support for MappingSelectionManager ------------------------- //
    /**
	 * Manages the viewer selections of the editor.
	 */
	protected MappingSelectionManager selectionManager;	
	
	public MappingSelectionManager getSelectionManager() {
		return selectionManager;
	}
	
    
	/**
	 * Current editor instance should have the default constructor.
	 * The default constructor server as the "alias" of MappingEditor(new MappingSelectionManager())
	 */
	public MappingEditor() {
		// Delegates to the main constructor with a default selection manager.
		this(new MappingSelectionManager());
	}
	
	/**
	 * This is the base constructor where the derived classes must have the same constructor with the passed
	 * MappingSelectionManger. This is in-order to enforce the usage of derived MappingSelectionManager in the derived
	 * MappingEditor.
	 * 
	 * @param selectMngr
	 */
	public MappingEditor(MappingSelectionManager selectMngr)
	{
		// The manager passed here serves all selection calls from the moment of construction,
		// before init runs.
		this.selectionManager = selectMngr;
	}	

	/**
	 * The three viewer getters return null until createPartControl has built the design viewer.
	 */
	public MappableViewer getActiveInputViewer() {
		if (designViewer == null){
			return null;
		}
		return designViewer.getActiveInputViewer();
	}
    
	public MappableViewer getActiveOutputViewer() {
		if (designViewer == null){
			return null;
		}
		return designViewer.getActiveOutputViewer();
	}

	public MappingLineViewer getMappingLineViewer(){
		if (designViewer == null){
			return null;
		}
		return designViewer.getMappingLineViewer();
	}
	
    // ------------------------- Support for MappingOutlinePage ------------------------- //
	
    /**
     * This sets up contentOutlinePage
     */
    protected MappingOutlinePage contentOutlinePage;       
    
    public MappingOutlinePage getContentOutlinePage()
    {
        // Created lazily on first request, whether from getAdapter, setMappingRoot or the
        // synchronizer; the same page is returned afterwards.
        if (contentOutlinePage == null)
        {
            contentOutlinePage = new MappingOutlinePage(this);
            MappingContentProvider mcp = OutlineviewFactory.eINSTANCE.createMappingContentProvider();
            contentOutlinePage.setContentProvider(mcp);
        }
        return contentOutlinePage;
    }

    class InternalPartListener implements IPartListener
    {

        /**
         * An outline view showing this editor's page makes the contributor target this editor, the
         * property sheet leaves the contributor as it is, and activating any MappingEditor
         * switches it to that editor.
         */
        public void partActivated(IWorkbenchPart p)
        {

            if (p instanceof ContentOutline)
            {
                if (((ContentOutline) p).getCurrentPage() == contentOutlinePage)
                    getActionBarContributor().setActiveEditor(MappingEditor.this);
            }
            else if (p instanceof PropertySheet)
                ;
            else if (p instanceof MappingEditor)
            {
                getActionBarContributor().setActiveEditor((MappingEditor) p);
            }
        }

        public void partBroughtToTop(IWorkbenchPart p)
        {
            // we don't care about these events
        }

        public void partClosed(IWorkbenchPart p)
        {
            // we don't care about these events
        }

        public void partDeactivated(IWorkbenchPart p)
        {
            // we don't care about these events
        }

        public void partOpened(IWorkbenchPart p)
        {
            // we don't care about these events
        }
    }

    /**
     * This listens to which editor gets focus.
     */
    protected InternalPartListener partListener = new InternalPartListener();

    /**
     * Handles activation of the editor or it's associated views.
     */
    class ActivationListener extends ShellAdapter implements IPartListener
    {

        /**
         * Tracks the active part.
         */
        private IWorkbenchPart fActivePart;

        /**
         * Indicates whether activation handling is currently in progress.
         */
        private boolean fIsHandlingActivation = false;

        /*
         * @see IPartListener#partActivated(IWorkbenchPart)
         */
        public void partActivated(IWorkbenchPart part)
        {
            // Records the part before handling it, so handleActivation acts only when this editor
            // is the activated part.
            fActivePart = part;
            handleActivation();
        }

        /*
         * @see IPartListener#partBroughtToTop(IWorkbenchPart)
         */
        public void partBroughtToTop(IWorkbenchPart part)
        {}

        /*
         * @see IPartListener#partClosed(IWorkbenchPart)
         */
        public void partClosed(IWorkbenchPart part)
        {}

        /*
         * @see IPartListener#partDeactivated(IWorkbenchPart)
         */
        public void partDeactivated(IWorkbenchPart part)
        {
            // Clearing the part means a later shell activation triggers checks only if a part
            // activation of this editor came after the deactivation.
            fActivePart = null;
        }

        /*
         * @see IPartListener#partOpened(IWorkbenchPart)
         */
        public void partOpened(IWorkbenchPart part)
        {}

        /*
         * @see ShellListener#shellActivated(ShellEvent)
         */
        public void shellActivated(ShellEvent e)
        {

            // Deferred with asyncExec so the checks run after the shell activation event has
            // finished.
            e.widget.getDisplay().asyncExec(new Runnable()
            {

                public void run()
                {
                    handleActivation();
                }
            });

        }

        /**
         * Handles the activation.
         */
        protected void handleActivation()
        {
            // Reentrancy guard: checkResourceChanged0 opens dialogs whose closing can activate the
            // shell or the part again and call back here.
            if (fIsHandlingActivation)
                return;

            if (fActivePart == MappingEditor.this)
            {
                fIsHandlingActivation = true;
                try
                {
                    checkResourceChanged0(fActivePart);
                }
                finally
                {
                    fIsHandlingActivation = false;
                }
            }
        }
    }

    /**
     * Hook for subclasses, invoked at the end of checkResourceChanged0.
     */
    protected void checkResourceChanged(IWorkbenchPart part)
    {

    }

    /**
     * Check activation. Handles a pending external change (reload) or a deletion of the file
     * that was detected by the file synchronizer.
     */
    protected void checkResourceChanged0(IWorkbenchPart part)
    {
        // Only check resource changes when this editor is the activated part.
        if (part != MappingEditor.this)
            return;

        // Each activation first updates viewer visibility and focus, then runs the file checks.
        updateViewerVisibility();
        designViewer.setFocus();

        // An out-of-sync file is refreshed so the workspace sends a change notification that
        // FileSynchronizer can turn into a reload or deletion flag.
        if (!(fFileSynchronizer.fFileEditorInput.getFile().isSynchronized(IResource.DEPTH_ZERO)))
        {
            try
            {
                fFileSynchronizer.fFileEditorInput.getFile().refreshLocal(IResource.DEPTH_ZERO,
                    new NullProgressMonitor());
            }
            catch (CoreException ce)
            {
                MSLEditorPlugin.getDefault().log(ce.getMessage(), ce);
            }
        }

        // On Yes, the current stamp is recorded and the model is reloaded without saving; the flag
        // is cleared either way, so each detected change is asked about once.
        if (fHandleReloadInitialized)
        {
            if (MessageDialog.openQuestion(getEditorSite().getShell(),
                MappingUIResources.MAPPING_EDITOR_EXTERNALCHANGE_TITLE,
                MappingUIResources.MAPPING_EDITOR_EXTERNALCHANGE_MESSAGE))
            {
                fModificationStamp = getModelFile().getFile().getModificationStamp();
                reloadModel(false);
            }

            fHandleReloadInitialized = false;
        }

        if (fHandleResourceDeletedInitialized)
        {
            // Ask the user whether to save the deleted file elsewhere or close the editor.
            Display.getDefault().syncExec(new Runnable()
            {
                public void run()
                {
                    // Button index 0 is save-as and index 1 is close; the last argument makes
                    // save-as the default button.
                    String[] buttonStrings = new String[]
                    {MappingUIResources.MAPPING_EDITOR_DELETE_SAVEAS_BUTTONSAVE,
                        MappingUIResources.MAPPING_EDITOR_DELETE_SAVEAS_BUTTONCLOSE};
                    MessageDialog dialog = new MessageDialog(getSite().getShell(),
                        MappingUIResources.MAPPING_EDITOR_DELETE_SAVEAS_TITLE, null,
                        NLS.bind(MappingUIResources.MAPPING_EDITOR_DELETE_SAVEAS_MESSAGE,
                            new String[]
                            {getModelFile().getFile().getFullPath().toString()}),
                        MessageDialog.QUESTION, buttonStrings, 0);

                    int dialogResult = dialog.open();
                    if (dialogResult == 0)
                    {
                    	// Set before doSaveAs because doSaveAs changes it only when a save-as
                    	// dialog returns OK; if it comes back false, no file was chosen and the
                    	// editor closes.
                    	saveAs = true;
                        doSaveAs();
                        if (!saveAs)
                        {
                            // false closes without asking to save changes.
                            getEditorSite().getWorkbenchWindow().getActivePage().closeEditor(
                                MappingEditor.this, false);
                        }
                    }
                    else
                    {
                        /*
                         * Close the editor asynchronously, after the current activation has
                         * been handled.
                         */
                        Display.getDefault().asyncExec(new Runnable()
                        {
                            public void run()
                            {

                                // Runs later on the UI thread, so the editor closes after this
                                // activation handling has returned.
                                getEditorSite().getWorkbenchWindow().getActivePage().closeEditor(
                                    MappingEditor.this, false);

                            }
                        });
                    }
                }
            });
            // Cleared after the dialog, which runs synchronously on the UI thread, has been
            // handled.
            fHandleResourceDeletedInitialized = false;
        }
        // Subclass hook, reached only when this editor is the activated part.
        checkResourceChanged(part);
    }
    
    /**
     * Updated through setFocusedViewer and read by DelegatingFindTarget to find the viewer that
     * handles find requests.
     */
    protected MappableViewer focusedViewer;
    
    private ActivationListener fActivationListener;
    
    /** Config that may be set through X-discovery */
    protected DiscoverySessionConfig fDiscoverySessionConfig;
    
    /**
     * Watches the workspace for changes to the editor's file. It is a resource change listener
     * only between install and uninstall, and setInput uninstalls it while the input changes.
     */
    protected class FileSynchronizer implements IResourceChangeListener, IResourceDeltaVisitor
    {

        protected IFileEditorInput fFileEditorInput;

        /**
         * Gates delta processing only; bookmark marker deltas in resourceChanged are processed
         * even when this is false.
         */
        protected boolean fIsInstalled = false;

        public FileSynchronizer(IFileEditorInput fileEditorInput)
        {
            setInput(fileEditorInput);
        }
        
        /**
         * Assigns the field directly, whereas the other constructor goes through setInput; both
         * leave the synchronizer uninstalled.
         */
        public FileSynchronizer(FileEditorInput fileEditorInput)
        {
            fFileEditorInput = fileEditorInput;
        }

        protected IFile getFile()
        {
            return fFileEditorInput.getFile();
        }

        /**
         * Install the resource change listener.
         */
        public void install()
        {
            // Adds the listener to the workspace of the current file; the editor's setInput calls
            // this after each input change.
            getFile().getWorkspace().addResourceChangeListener(this);
            fIsInstalled = true;
        }

        /**
         * Remove the resource change listener.
         */
        public void uninstall()
        {
            getFile().getWorkspace().removeResourceChangeListener(this);
            fIsInstalled = false;
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
         */
        public void resourceChanged(final IResourceChangeEvent e)
        {
            // The delta can be null for some event types, such as pre-close or pre-delete events.
            IResourceDelta delta = e.getDelta();
            try
            {
                if (delta != null && fIsInstalled)
                {
                    // Walks the whole delta tree, calling visit for each resource.
                    delta.accept(this);
                    
                }
            }
            catch (CoreException x)
            {
                MSLEditorPlugin.getDefault().log(null, x);
            }

            // Only direct bookmark markers of the mapping bookmark type are checked, not their
            // subtypes.
            IMarkerDelta[] markerDeltas = e.findMarkerDeltas("com.ibm.datatools.metadata.mapping.model.mappingBookmark", false);
            for (int i = 0; i < markerDeltas.length; i++)
            {
            	IMarkerDelta currentDelta = markerDeltas[i];
            	// When a bookmark on this file is removed, the mapping lines and the outline tree
            	// are refreshed later on the UI thread, since resource events may arrive on
            	// another thread.
            	if (getFile().equals(currentDelta.getResource()))
            	{
            		if (currentDelta.getKind() == IResourceDelta.REMOVED)
            		{
            			Display.getDefault().asyncExec(new Runnable()
            			{
            				public void run()
            				{
            					getDesignViewer().getMappingLineViewer().refreshViewer();
                                // Update the outline after the removal of the bookmark
            					getContentOutlinePage().getTreeViewer().refresh();
            				}
            			});
            		}
            	}
            }            
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.core.resources.IResourceDeltaVisitor#visit(org.eclipse.core.resources.IResourceDelta)
         */
        public boolean visit(IResourceDelta delta)
        {
            // Returning true for other resources keeps the visitor descending, so the file is
            // found however deep it sits in the tree.
            if (delta == null)
                return true;

            if (getFile().equals(delta.getResource()))
            {
                switch (delta.getKind())
                {
                    case IResourceDelta.REMOVED:
                        // A move or rename is followed by switching the input to the new path on
                        // the UI thread; without the MOVED_TO flag the removal counts as a
                        // deletion.
                        if ((IResourceDelta.MOVED_TO & delta.getFlags()) != 0)
                        {
                            final IPath path = delta.getMovedToPath();
                            Display.getDefault().asyncExec(new Runnable()
                            {

                                public void run()
                                {
                                    switchFileLocation(path);
                                }
                            });                             

                        }
                        else
                        {
                            // Only raises a flag; the user is asked what to do on the next
                            // activation of the editor.
                            MappingEditor.this.handleResourceDeleted();
                        }
                        break;

                    case IResourceDelta.CHANGED:
                        // Only a stamp newer than the recorded one flags a reload. For example, if
                        // a save recorded stamp 5 and an external edit produces stamp 6, then 6 >
                        // 5 flags a reload, while the save's own delta at 5 does not.
                        if (delta.getResource().getModificationStamp() > fModificationStamp)
                            MappingEditor.this.handleReload();
                        break;

                    default:
                        break;
                }
            }
            return true;
        }
        
        protected void setInput(IFileEditorInput newInput)
        {
            fFileEditorInput = newInput;
        }
    }
    private FileSynchronizer fFileSynchronizer;
    
    /**
     * On the first call the input is set and a synchronizer is created and installed. Later calls
     * uninstall the synchronizer, retarget it, set the input and reinstall it. Both paths update
     * the part name and record the file's current stamp.
     */
    protected void setInput(IEditorInput input)
    {
        if (fFileSynchronizer == null)
        {
           super.setInput(input);
            fFileSynchronizer = new FileSynchronizer((IFileEditorInput) input);
            fFileSynchronizer.install();
        }
        else
        {
            fFileSynchronizer.uninstall();
            fFileSynchronizer.setInput((IFileEditorInput)input);
            super.setInput(input);
            fFileSynchronizer.install();
        }
        setPartName(((IFileEditorInput)input).getFile().getName());
        // Resetting the stamp here is how reloadModel and switchFileLocation pick up the file's
        // current stamp.
        fModificationStamp = ((IFileEditorInput)input).getFile().getModificationStamp();
    }

    /**
     * Points the editor input and the model resource to the file at the given path.
     * 
     * @param path
     */
    protected void switchFileLocation(IPath path)
    {
        // findMember returns null when no resource exists at the path, which FileEditorInput would
        // then receive.
        FileEditorInput newInput = new FileEditorInput((IFile)ResourcesPlugin.getWorkspace().getRoot().findMember(path));
        setInput(newInput);
        MSLMappingRootSpecification rootSpec = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)mappingRoot);
        // The model resource and the root specification are repointed to the moved file so later
        // saves write there.
        rootSpec.eResource().setURI(URI.createPlatformResourceURI(path.toString()));
        rootSpec.setIResource((IFile)ResourcesPlugin.getWorkspace().getRoot().findMember(path));
               
    }

    /**
     * Opens a progress dialog, saves first when saveMSL is true, and resets the input to refresh
     * the stamp and synchronizer. It then builds a new domain, which discards the undo history and
     * clears the dirty state, and loads the model again. A failure shows the message page as in
     * createPartControl.
     */
    protected void reloadModel(boolean saveMSL)
    {

        ProgressMonitorDialog dialog = new ProgressMonitorDialog(getSite().getShell());
        dialog.open();

        if (saveMSL)
        {
            doSave(dialog.getProgressMonitor());
        }

        setInput(getEditorInput());
        mappingDomain = createMappingDomain();

        try
        {
            initMappingModel();

            firePropertyChange(IEditorPart.PROP_DIRTY);

            // The action bar contributor is activated and updated again after the domain has been
            // replaced.
            getActionBarContributor().activate();
            getActionBarContributor().update();

            // true marks a reload, unlike the false passed at first creation.
            postInitMappingModel(true);
        }
        catch (Exception e)
        {
            fMessageLabel.setText(NLS.bind(MappingUIResources.MAPPING_EDITOR_INIT_IOERROR,
                new String[]
                {e.getLocalizedMessage()}));
            fBaseCompositeLayout.topControl = fMessageComposite;

            MSLEditorPlugin.getDefault().log(e.getMessage(), e);

        }
        // The dialog is closed and the mapping lines are refreshed whether or not the load
        // succeeded.
        dialog.close();
        designViewer.getMappingLineViewer().refreshViewer();
    }

    /**
     * Called from FileSynchronizer.visit; only checkResourceChanged0 clears the flag.
     */
    public void handleReload()
    {
        fHandleReloadInitialized = true;
    }

    public void handleResourceDeleted()
    {
        fHandleResourceDeletedInitialized = true;
    }

    // set when an external change or deletion of the file is detected; handled on the next
    // activation of the editor.
    private boolean fHandleReloadInitialized;

    /**
     * Set by handleResourceDeleted and cleared in checkResourceChanged0 after the user's choice.
     */
    private boolean fHandleResourceDeletedInitialized;
    /**
     * store the timestamp of file
     */
    protected long fModificationStamp = -1;

    /**
     * Parent of both the design viewer and the message page; its StackLayout chooses which one is
     * visible.
     */
    private Composite fBaseComposite;

    private StackLayout fBaseCompositeLayout;

    private Composite fMessageComposite;

    /**
     * Shows the load error text when fMessageComposite is the visible control.
     */
    private Label fMessageLabel;

    private IHandlerService handlerService;

    /**
     * Non-null only between init and dispose; dispose deactivates it through handlerService.
     */
    private IHandlerActivation activeHandler;
    /**
     * Hook run in createPartControl before the model is loaded; the default does nothing.
     */
    protected void initDragAndDrop(){}
    
    /**
     * Keep track of current job count
     */
    protected int updateJobCount = 0;
	/**
	 * True after doSaveAs has saved to a chosen file; false when the dialog returned no usable
	 * path or file.
	 */
	protected boolean saveAs;
	
	/**
	 * Check whether the mapping is database to database mapping
	 * 
	 * @return true if the mapping is database to database
	 */
	public boolean isMappingDbmToDbm(){
		// Starts as true with empty lists. It becomes false if any output's resource object is an
		// XSDComponent, or if any output or input location ends with .ldm in any letter case.
		boolean isMappingDbmToDbm = true;
		MappingRoot mapRoot = getMappingRoot();
	    MSLMappingRootSpecification mslRoot = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot) mapRoot);
	    List outputs = mslRoot.getOutputs();
	    Iterator i = outputs.iterator();
	    
	    while(i.hasNext()){
	    	MSLResourceSpecificationImpl dbmfile = (MSLResourceSpecificationImpl)i.next();
	    	if (dbmfile.getResourceObject() instanceof XSDComponent){
	    		
	    		isMappingDbmToDbm = false;
	    		break;
	    	}
	    	else if (dbmfile.getLocation().toLowerCase().endsWith(new String(".ldm"))) {
	    		isMappingDbmToDbm = false;
	    		break;
	    		
	    	}
	    }
	    
	    List inputs = mslRoot.getInputs();
	    Iterator iter= inputs.iterator();
	    
	    while(iter.hasNext()){
	    	MSLResourceSpecificationImpl dbmfile = (MSLResourceSpecificationImpl)iter.next();
	    	// For inputs only the .ldm suffix is checked, not the resource object type.
	    	if (dbmfile.getLocation().toLowerCase().endsWith(new String(".ldm"))) {
	    		isMappingDbmToDbm = false;
	    		break;
	    		
	    	}	    	
	    }
	    return isMappingDbmToDbm;
	    
	}

	/**
	 * Routes find calls to the find target of the focused tree viewer. Each call looks the target
	 * up again, so focus changes between calls are followed.
	 */
	public class DelegatingFindTarget implements IFindTarget
	{
        /**
         * Holds the result of the most recent lookup in getActiveFindTarget.
         */
        IFindTarget target;

		private IFindTarget getActiveFindTarget()
		{
			// syncExec reads the focused viewer on the UI thread, so callers on other threads
			// block until the lookup is done.
			MappingEditor.this.getSite().getShell().getDisplay().syncExec(new Runnable(){
                public void run() 
				{
					if (focusedViewer != null && focusedViewer instanceof MappableTreeViewer)
					{
							target = ((MappableTreeViewer) focusedViewer).getFindTarget();
					}
				}
			});
			return target;			
		}

		public void beginSession()
		{
			// Each delegating method looks the target up twice, once for the null check and once
			// for the call.
			if(getActiveFindTarget() !=null)
			{
				getActiveFindTarget().beginSession();
			}
		}

		public void endSession()
		{
			if(getActiveFindTarget() !=null)
			{
				getActiveFindTarget().endSession();
			}
		}

		public boolean findAndSelect(boolean incrementLookup, String findFilter,
				boolean searchDown, boolean matchCase, boolean wrapSearch,
				boolean findHiddenElements)
		{
			if(getActiveFindTarget() !=null)
			{				
				return getActiveFindTarget().findAndSelect(incrementLookup, findFilter, searchDown,
						matchCase, wrapSearch, findHiddenElements);
			}
			// With no target, the fallbacks are: no match, a null selection text, true for cancel
			// and false for isLocked.
			return false;
		}

		public String getSelectionText()
		{
			if(getActiveFindTarget() !=null)
			{
				return getActiveFindTarget().getSelectionText();
			}
			return null;
		}

		public void setModel(Object model)
		{
			if(getActiveFindTarget() !=null)
			{
				getActiveFindTarget().setModel(model);
			}
		}

		public void setSelection(java.util.List currentSelection)
		{
			if(getActiveFindTarget() !=null)
			{
				getActiveFindTarget().setSelection(currentSelection);
			}
		}

		public boolean supportsHiddenSearch()
		{
			// Reports support for hidden searches without checking whether a target exists.
			return true;
		}

		public boolean cancel()
		{
			if(getActiveFindTarget() !=null)
			{
				return getActiveFindTarget().cancel();
			}
			return true;
		}

		public boolean isLocked()
		{
			if(getActiveFindTarget() !=null)
			{
				return getActiveFindTarget().isLocked();
			}
			return false;
		}
	}
	
	public EditingDomain getEditingDomain()
	{
		// The same object as mappingDomain, so it changes after each reload.
		return mappingDomain;
	}

	public DesignViewer getDesignViewer()
	{
		return this.designViewer;
	}

	public void setFocusedViewer(MappableViewer focusedViewer)
	{
		// Nothing happens when the same viewer is passed again; otherwise the field is updated and
		// the contributor is refreshed.
		if(this.focusedViewer != focusedViewer)
		{
			// update selection when moving from multi-viewer to mapping line viewer.
			MappableViewer oldFocusedViewer = focusedViewer;
			this.focusedViewer = focusedViewer;
			if (oldFocusedViewer instanceof MappingLineViewer)
			{
				((MappingEditorActionBarContributor)getActionBarContributor()).update((IStructuredSelection)getSite().getSelectionProvider().getSelection(), (IStructuredSelection)getSite().getSelectionProvider().getSelection());				
			}
			else
			{				
				// refresh edit object menu contribution based on selected node.
				IStructuredSelection selection = (IStructuredSelection)focusedViewer.getViewer().getSelection();
				// The contributor is updated only when the viewer reports a selection; the second
				// argument is always the site provider's selection.
				if (selection != null)
					((MappingEditorActionBarContributor)getActionBarContributor()).update(selection, (IStructuredSelection)getSite().getSelectionProvider().getSelection());				
			}
		}
	}

	public MappableViewer getFocusedViewer()
	{
		return this.focusedViewer;
	}

	/**
	 * Return the X-discovery Session config (never <code>null</code>)
	 * 
	 * @return DiscoverySessionConfig
	 */
	public DiscoverySessionConfig getDiscoverySessionConfig() {

		// Built once from the scenario of the mapping root specification, which means a mapping
		// root must be set before the first call.
		if (fDiscoverySessionConfig == null) {
			/**
			 * Mapping editor is discovery connectable
			 */
			MSLMappingRootSpecification mslMapRootSpec = MSLMappingModelHelper
					.getMSLMappingRootSpecification((MSLMappingRoot) getMappingRoot());
			fDiscoverySessionConfig = new DiscoverySessionConfig(
					mslMapRootSpec.getScenario());
		}

		return fDiscoverySessionConfig;
	}

	public void dispose()
	{
		// Undoes what init registered: the handler activation, the synchronizer, and the
		// activation and part listeners.
		if (activeHandler != null)
		{
			handlerService.deactivateHandler(activeHandler);
			activeHandler = null;
		}

		// Assumes init ran with a file input, which is what created the synchronizer.
		fFileSynchronizer.uninstall();
		getSite().getPage().removePartListener(fActivationListener);
		getSite().getShell().removeShellListener(fActivationListener);
		
		getSite().getPage().removePartListener(partListener);
		
        // A failure while terminating the discovery engine is logged so that super.dispose still
        // runs.
        try {
            if (fDiscoverySessionConfig != null && fDiscoverySessionConfig.getDiscoveryEngine() != null) 
            {
                fDiscoverySessionConfig.getDiscoveryEngine().terminate();
            }
        } catch (Exception e) {
        	// nothing much that we can do right now
        	MSLEditorPlugin.getDefault().log(e.getLocalizedMessage(), e);
        }		
		super.dispose();
	}

}

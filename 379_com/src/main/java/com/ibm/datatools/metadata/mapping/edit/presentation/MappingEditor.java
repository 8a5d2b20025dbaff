/*
 * Implements an abstract Eclipse editor for mapping models: input and output viewers with a
 * mapping line viewer sit in a stack layout, which swaps to an error label when loading the model
 * fails. Subclasses supply the mapping domain, the model loading and the viewers, while this class
 * handles saving, save-as, selection forwarding, the outline page and find. A FileSynchronizer
 * watches workspace changes to the edited file and only sets flags or posts UI work; those flags
 * are acted on in checkResourceChanged0 the next time this editor part is activated, where the
 * user is asked to reload, or to save-as or close. Model changes reach listeners through
 * MappingRootChangeNotifier, which hands them over in UI jobs.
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
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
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
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.mapping.Mapping;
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

public abstract class MappingEditor extends EditorPart implements
		ISelectionProvider, IMenuListener, MappingEditorState,
		IEditingDomainProvider {

	/**
	 * Forwards each find call to the find target of the currently focused tree viewer, looked up
	 * again on every call; when no target is found the methods return neutral defaults: false,
	 * null, or true for cancel.
	 */
	public class DelegatingFindTarget implements IFindTarget {

		IFindTarget target;

		/**
		 * Reads focusedViewer on the display thread with syncExec, where the viewers live. When
		 * the focused viewer is not a MappableTreeViewer, target keeps whatever it held before,
		 * which is null until a tree viewer has been focused once.
		 */
		private IFindTarget getActiveFindTarget() {
			getSite().getShell().getDisplay().syncExec(new Runnable() {
				public void run() {
					if (focusedViewer != null
							&& focusedViewer instanceof MappableTreeViewer) {
						target = ((MappableTreeViewer) focusedViewer)
								.getFindTarget();
					}
				}
			});
			return target;
		}

		public void beginSession() {
			if (getActiveFindTarget() != null) {
				getActiveFindTarget().beginSession();
			}
		}

		public void endSession() {
			if (getActiveFindTarget() != null) {
				getActiveFindTarget().endSession();
			}
		}

		public boolean findAndSelect(boolean incremental, String findString,
				boolean searchForward, boolean caseSensitive, boolean wrap, boolean findHidden) {
			if (getActiveFindTarget() != null) {
				return getActiveFindTarget().findAndSelect(incremental,
						findString, searchForward, caseSensitive, wrap, findHidden);
			}
			return false;
		}

		public String getSelectionText() {
			if (getActiveFindTarget() != null) {
				return getActiveFindTarget().getSelectionText();
			}
			return null;
		}

		public void setModel(Object model) {
			if (getActiveFindTarget() != null) {
				getActiveFindTarget().setModel(model);
			}
		}
		
		public void setSelection(List currentSelection) {
			if (getActiveFindTarget() != null) {
				getActiveFindTarget().setSelection(currentSelection);
			}
		}
		
		/**
		 * Answers true without consulting the delegate.
		 */
		public boolean supportsHiddenSearch() {
			return true;
		}

		/**
		 * With no delegate there is nothing to stop, so cancelling counts as successful.
		 */
		public boolean cancel() {
			if (getActiveFindTarget() != null) {
				return getActiveFindTarget().cancel();
			}
			return true;
		}

        public boolean isLocked() {
            if (getActiveFindTarget() != null) {
                return getActiveFindTarget().isLocked();
            }
            return false;
        }
	}

	/**
	 * Watches workspace deltas for the editor's file and reacts only while installed;
	 * MappingEditor.setInput uninstalls and reinstalls it around a change of file so events for
	 * the old file stop arriving.
	 */
	protected class FileSynchronizer implements IResourceChangeListener,
			IResourceDeltaVisitor {

		protected IFileEditorInput fFileEditorInput;
		protected boolean fIsInstalled = false;

		public FileSynchronizer(IFileEditorInput fileEditorInput) {
			setInput(fileEditorInput);
		}

		public FileSynchronizer(FileEditorInput fileEditorInput) {
			fFileEditorInput = fileEditorInput;
		}

		protected IFile getFile() {
			return fFileEditorInput.getFile();
		}

		public void install() {
			getFile().getWorkspace().addResourceChangeListener(this);
			fIsInstalled = true;
		}

		public void uninstall() {
			getFile().getWorkspace().removeResourceChangeListener(this);
			fIsInstalled = false;
		}

		/**
		 * Runs during workspace change notification, so it does no UI work itself: visiting only
		 * sets flags or posts runnables, and errors from visiting are logged rather than thrown.
		 * The fIsInstalled check drops events that arrive after uninstall.
		 */
		public void resourceChanged(IResourceChangeEvent e) {
			IResourceDelta delta = e.getDelta();
			try {
				if (delta != null && fIsInstalled) {
					delta.accept(this);
				}
			} catch (CoreException x) {
				MSLEditorPlugin.getDefault().log(null, x);
			}
			// Independently of the file delta, a removed mapping bookmark marker on this file
			// makes the line viewer and the outline tree repaint asynchronously on the UI thread,
			// so the bookmark disappears from both.
			IMarkerDelta[] markerDeltas = e.findMarkerDeltas("com.ibm.datatools.metadata.mapping.model.mappingBookmark", false); //$NON-NLS-1$
			for (int i = 0; i < markerDeltas.length; i++) {
				IMarkerDelta currentDelta = markerDeltas[i];
				if (getFile().equals(currentDelta.getResource()) && currentDelta.getKind() == IResourceDelta.REMOVED) {
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							getDesignViewer().getMappingLineViewer().refreshViewer();
							getContentOutlinePage().getTreeViewer().refresh();
						}
					});
				}
			}
			
		}

		/**
		 * Returns true for every delta so the visitor descends the tree until it reaches the
		 * file's own delta. A move is followed to the new path; a plain removal or a newer content
		 * change only raises a flag that checkResourceChanged0 handles on the next activation.
		 */
		public boolean visit(IResourceDelta delta) {
			if (delta != null && getFile().equals(delta.getResource())) {
				switch (delta.getKind()) {
				case IResourceDelta.REMOVED:
					if ((IResourceDelta.MOVED_TO & delta.getFlags()) != 0) {
						// file has been moved to a new location
						final IPath path = delta.getMovedToPath();
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								switchFileLocation(path);
							}
						});
					} else {
						handleResourceDeleted();
					}
					break;
				case IResourceDelta.CHANGED:
					// Changes this editor made itself are ignored because setInput and a
					// successful save record the file's stamp in fModificationStamp; only a
					// strictly newer stamp counts as an outside edit. Example: saved at stamp 5,
					// another tool writes stamp 6, 6 > 5, so a reload is requested.
					if (delta.getResource().getModificationStamp() > fModificationStamp) {
						handleReload();
					}
					break;
				}

			}
			return true;
		}

		protected void setInput(IFileEditorInput newInput) {
			fFileEditorInput = newInput;
		}

	}

	/**
	 * Created in createPartControl and set to null in dispose; several getters check it for null
	 * before use.
	 */
	protected DesignViewer designViewer;

	protected MappingRoot mappingRoot;

	protected MappingRootChangeNotifier mappingRootChangeNotifier = new MappingRootChangeNotifier();

	/**
	 * Replaced by a fresh domain from createMappingDomain in init and on every reload; isDirty
	 * reads its command stack, which must be a BasicCommandStack.
	 */
	protected AdapterFactoryMappingDomain mappingDomain;

	protected MappingSelectionManager selectionManager;
	/**
	 * Built lazily by getContentOutlinePage and reused afterwards.
	 */
	protected MappingOutlinePage contentOutlinePage;
	protected InternalPartListener partListener = new InternalPartListener();

	/**
	 * Caches the handler service from the Eclipse workbench.
	 */
	private IHandlerService handlerService;
	/**
	 * Handler activation for the show-view-menu action, kept so dispose can deactivate it.
	 */
	private IHandlerActivation activeHandler;

	/**
	 * The base composite stacks the design viewer and the message composite;
	 * fBaseCompositeLayout.topControl chooses which one is shown.
	 */
	private Composite fBaseComposite;
	private StackLayout fBaseCompositeLayout;
	private Composite fMessageComposite;
	private Label fMessageLabel;
	private FileSynchronizer fFileSynchronizer;
	/**
	 * Viewer with keyboard focus, set through setFocusedViewer; the find delegate reads it on the
	 * UI thread.
	 */
	protected MappableViewer focusedViewer;
	private ActivationListener fActivationListener;
	// caches the discovery session configuration 
	protected DiscoverySessionConfig fDiscoverySessionConfig;
	
	/**
	 * Result flag of doSaveAs, read by the deleted-file dialog in checkResourceChanged0 to decide
	 * whether to close the editor.
	 */
	protected boolean saveAs;

	/**
	 * Stamp of the file as last loaded or saved by this editor, -1 until setInput runs;
	 * FileSynchronizer compares workspace stamps against it.
	 */
	protected long fModificationStamp = -1L;
	/**
	 * Pending flags raised from resource change events and cleared by checkResourceChanged0 once
	 * the user has been asked.
	 */
	private boolean fHandleReloadInitialized;
	private boolean fHandleResourceDeletedInitialized;
	
	
	/**
	 * Number of pending mapping root notification update jobs.
	 */
	protected int updateJobCount = 0;
	
	/**
	 * Uses a new MappingSelectionManager; the other constructor lets a subclass supply its own.
	 */
	public MappingEditor() {
		this(new MappingSelectionManager());
	}

	public MappingEditor(MappingSelectionManager selectionManager) {
		super();
		this.selectionManager = selectionManager;
	}

	public EditingDomainActionBarContributor getActionBarContributor() {
		return (EditingDomainActionBarContributor) getEditorSite()
				.getActionBarContributor();
	}

	protected abstract AdapterFactoryMappingDomain createMappingDomain();

	public AdapterFactoryMappingDomain getMappingDomain() {
		return mappingDomain;
	}

	public abstract void initMappingModel() throws IOException, CoreException;

	/**
	 * Dirty means the command stack has changes since the last saveIsDone call, which doSaveHelper
	 * makes after a successful save.
	 */
	public boolean isDirty() {
		return ((BasicCommandStack) mappingDomain.getCommandStack())
				.isSaveNeeded();
	}

	/**
	 * Saves to the file of the current input; the given monitor is not passed on, since
	 * doSaveHelper runs its own progress dialog.
	 */
	public void doSave(IProgressMonitor progressMonitor) {
		doSaveHelper(((IFileEditorInput) getEditorInput()).getFile()); 
	}

	/**
	 * Before the first save of a root, resolves the model and stores into each input and output
	 * path of the nested mappings the XMI ID of the object it refers to, then marks the root
	 * upgraded so later saves skip this. Only the root's direct nested mappings and their
	 * MSLMapping children are walked. The resource is then retargeted to uri and saved; the result
	 * is always true, and save failures surface as IOException.
	 */
	protected boolean saveModel(URI uri, MSLMappingRootSpecification mslRoot) throws IOException {
		if (!mslRoot.isXmiIdUpgraded()) {
			ModelResolver.resolveModel(mslRoot);
			MappingRoot mappingroot = MSLMappingModelHelper.getMSLMappingRoot(mslRoot);
			for (Object object : mappingroot.getNested()) {
				MSLMapping mslResourceSpecificationObject = (MSLMapping) object;
				upgradeMappings(mslResourceSpecificationObject);
				for (Object object1 : mslResourceSpecificationObject.getNested()) {
					if (object1 instanceof MSLMapping) {
						MSLMapping mslResourceSpecificationObject1 = (MSLMapping) object1;
						upgradeMappings(mslResourceSpecificationObject1);
					}
				}
			}
			mslRoot.setXmiIdUpgraded(true);
		}
		Resource resource = mslRoot.eResource();
		resource.setURI(uri);
		resource.save(MSLMappingModelHelper.INSTANCE.getSaveOptions());
		return true;
	}
	
	/**
	 * Paths whose resource object is null keep their current value ID; for the others the ID comes
	 * from getEObjectID and can be null.
	 */
	private void upgradeMappings(Mapping mapping) {
		MSLMapping mslMapping = (MSLMapping) mapping;
		MSLMappingSpecification currentTempMappingSpecification = mslMapping.getSpecification();
		EList<MSLPath> inputs = currentTempMappingSpecification.getInputs();
		EList<MSLPath> outputs = currentTempMappingSpecification.getOutputs();
		for (MSLPath inputMslPathToBeFixed : inputs) {
			EObject inputElement = inputMslPathToBeFixed.getResourceObject();
			if (inputElement != null) {
				String valueId = getEObjectID(inputElement);
				inputMslPathToBeFixed.setValueXmiId(valueId);
			}
		}
		for (MSLPath outputMslPathToBeFixed : outputs) {
			EObject outputElement = outputMslPathToBeFixed.getResourceObject();
			if (outputElement != null) {
				String valueId = getEObjectID(outputElement);
				outputMslPathToBeFixed.setValueXmiId(valueId);
			} 
		}
	}
	
	/**
	 * Returns the ID the object's XMI resource holds for it, or null when the object is in no
	 * resource or in one that is not an XMIResource.
	 */
	public String getEObjectID(EObject obj) {
		Resource r = obj.eResource();
		if (r != null && r instanceof XMIResource) {
			return ((XMIResource)r).getID(obj);
		}
		return null;
	}

	/**
	 * Wraps the save in a WorkspaceModifyOperation run by a ProgressMonitorDialog with fork and
	 * cancelable both false, so it runs on the calling UI thread and cannot be cancelled.
	 * IOExceptions are logged inside the operation; anything else thrown while running is logged
	 * by the outer catch. Only after saveModel returns true are the stamp recorded, the file
	 * refreshed, the stack marked saved and the dirty state re-announced.
	 */
	protected void doSaveHelper(IFile file) {
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) throws CoreException {
				try {
					// A persistent command stack's encoding is copied into the mapping root before
					// saving, so the saved file carries the command history.
					if (mappingDomain.getCommandStack() instanceof PersistentCommandStack) {
						mappingRoot
								.setCommandStack(((PersistentCommandStack) mappingDomain
										.getCommandStack()).getEncoding());
					}

					MSLMappingRootSpecification mslRoot = MSLMappingModelHelper
							.getMSLMappingRootSpecification((MSLMappingRoot) mappingRoot);

					MSLMappingModelHelper.INSTANCE.validate(mslRoot);
					URI uri = URI.createPlatformResourceURI(file.getFullPath().toString());
					boolean saveSuccessful = saveModel(uri, mslRoot);
					if (saveSuccessful) {
						// Recording the stamp right after writing keeps FileSynchronizer from
						// treating this save as an outside change.
						fModificationStamp = file.getModificationStamp();
						file.refreshLocal(IResource.DEPTH_ONE, monitor);
						((BasicCommandStack) mappingDomain.getCommandStack())
								.saveIsDone();
						firePropertyChange(IEditorPart.PROP_DIRTY);
					}
				} catch (IOException ioe) {
					MSLEditorPlugin.getPlugin().log(
							NLS.bind(
									MappingUIResources.MAPPING_EDITOR_SAVE_UNKNOWNERROR,
									new String[] { ioe.getLocalizedMessage() }),
							IStatus.ERROR, ioe, true);
				}
			}
		};

		try {
			new ProgressMonitorDialog(getSite().getShell()).run(false, false,
					operation);
		} catch (Exception exception) {
			MSLEditorPlugin.getPlugin().log(
					NLS.bind(
							MappingUIResources.MAPPING_EDITOR_SAVE_UNKNOWNERROR,
							new String[] { exception.getLocalizedMessage() }),
					IStatus.ERROR, exception, true);
		}
	}

	public boolean isSaveAsAllowed() {
		return true;
	}

	/**
	 * Lets the user pick a workspace file, retargets the model resource and the editor input to
	 * it, and saves there. saveAs ends true after saving to the chosen file and false when no path
	 * or file results; cancelling the dialog returns before saveAs is touched, so a value preset
	 * by the caller survives.
	 */
	public void doSaveAs() {
		MSLEditorPlugin.getDefault().trace("doSaveAs()"); //$NON-NLS-1$
		SaveAsDialog saveAsDialog = new SaveAsDialog(getSite().getShell());
		IFile original = (getEditorInput() instanceof IFileEditorInput) ? ((IFileEditorInput) getEditorInput())
				.getFile()
				: null;
		if (original != null) {
			saveAsDialog.setOriginalFile(original);
		}
		int result = saveAsDialog.open();
		if (result != SaveAsDialog.OK) {
			return;
		}
		IPath path = saveAsDialog.getResult();
		if (path != null) {
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
			if (file != null) {
				MSLMappingRootSpecification mslRoot = MSLMappingModelHelper
				.getMSLMappingRootSpecification((MSLMappingRoot) mappingRoot);
				mslRoot.eResource().setURI(URI.createURI(getURIFromFile(file))); 
				// setInput moves the FileSynchronizer to the new file and records its stamp before
				// doSaveHelper writes it.
				setInput(new FileEditorInput(file));
				doSaveHelper(file);
				saveAs = true;
				return;
			} 
		}
		saveAs = false;
	}
	
	
	
	
	/**
	 * Builds the platform resource URI string for the file's workspace path, for example
	 * /proj/a.msl becomes platform:/resource/proj/a.msl.
	 */
	public String getURIFromFile(IFile file) {
		return URI.createPlatformResourceURI(file.getFullPath().toString()).toString();
	}
	

	/**
	 * The outline page is offered only once a mapping root is loaded, and each request for
	 * IFindTarget gets a new delegating target. Other keys go to EditorPart and, if that yields
	 * nothing, to the platform adapter manager, which may load the plug-in that provides the
	 * adapter.
	 */
	public Object getAdapter(Class key) {
		if (mappingRoot != null) {
			if (key == IContentOutlinePage.class) {
				return getContentOutlinePage();
			}
		}
		if (key == IFindTarget.class) {
			return new DelegatingFindTarget();
		}
		Object adapter = super.getAdapter(key);
		if (adapter == null) {
			adapter = Platform.getAdapterManager().loadAdapter(this,
					key.getName());
		}
		return adapter;
	}

	/**
	 * Accepts only an IFileEditorInput and throws PartInitException for any other or a null input.
	 * The site is set before setInput, which installs the FileSynchronizer, and the mapping domain
	 * exists before createPartControl builds any UI. The handler activation is kept so dispose can
	 * undo it.
	 */
	public void init(IEditorSite site, IEditorInput editorInput)
			throws PartInitException {
		if (editorInput instanceof IFileEditorInput) {
			setSite(site);
			setInput(editorInput);
			site.setSelectionProvider(this);
			site.getPage().addPartListener(partListener);

			mappingDomain = createMappingDomain();
			
			fActivationListener = new ActivationListener();
			IContextService contextService = (IContextService) site
					.getService(IContextService.class);
			// Activates the editor's key-binding context so commands scoped to it are enabled
			// while this editor is active.
			contextService.activateContext("com.ibm.datatools.metadata.mapping.ui.editorScope"); //$NON-NLS-1$
			site.getPage().addPartListener(fActivationListener);
			site.getShell().addShellListener(fActivationListener);
			handlerService = (IHandlerService) PlatformUI.getWorkbench()
					.getAdapter(IHandlerService.class);
			ShowViewMenuAction showViewMenuAction = new ShowViewMenuAction(this);
			activeHandler = handlerService.activateHandler(showViewMenuAction.getActionDefinitionId(),
					new ActionHandler(showViewMenuAction));

		} else if (editorInput != null) {
			throw new PartInitException(
					"Invalid editor input. Expected IFileEditorInput but received: " + editorInput.getClass()); //$NON-NLS-1$
		} else {
			throw new PartInitException(
					"Invalid editor input. Expected IFileEditorInput but input was null."); //$NON-NLS-1$
		}

	}

	/**
	 * Runs checkResourceChanged0 when this editor becomes the active part, or when its shell
	 * regains focus while it is active. partDeactivated clears fActivePart, so a shell activation
	 * with another part active does nothing. fIsHandlingActivation keeps a second check from
	 * starting while one is running.
	 */
	class ActivationListener extends ShellAdapter implements IPartListener {
		private IWorkbenchPart fActivePart;
		private boolean fIsHandlingActivation = false;

		public void partActivated(IWorkbenchPart part) {
			fActivePart = part;
			handleActivation();
		}

		public void partBroughtToTop(IWorkbenchPart part) {
		}

		public void partClosed(IWorkbenchPart part) {
		}

		public void partDeactivated(IWorkbenchPart part) {
			fActivePart = null;
		}

		public void partOpened(IWorkbenchPart part) {
		}

		/**
		 * Deferred with asyncExec so the check runs after the shell activation event has been
		 * processed.
		 */
		public void shellActivated(ShellEvent e) {
			e.widget.getDisplay().asyncExec(new Runnable() {
				public void run() {
					handleActivation();
				}
			});
		}

		protected void handleActivation() {
			if (fIsHandlingActivation)
				return;

			if (fActivePart == MappingEditor.this) {
				fIsHandlingActivation = true;
				try {
					checkResourceChanged0(fActivePart);
				} finally {
					fIsHandlingActivation = false;
				}
			}

		}
	}

	/**
	 * Hook for subclasses, called at the end of each activation check; empty by default.
	 */
	protected void checkResourceChanged(IWorkbenchPart part) {
	}

	/**
	 * Shows pending resource events to the user on activation. It first refreshes the file if the
	 * workspace is out of sync with the disk, which can itself raise a change event through
	 * FileSynchronizer. Then it answers the reload flag with a yes/no question and the deleted
	 * flag with a Save/Close dialog, clearing each flag after its dialog whatever the answer.
	 */
	protected void checkResourceChanged0(IWorkbenchPart part) {
		if (part != this)
			return;

		updateViewerVisibility();

		designViewer.setFocus();
		if (!fFileSynchronizer.fFileEditorInput.getFile().isSynchronized(
				IResource.DEPTH_ZERO)) {
			try {
				fFileSynchronizer.fFileEditorInput.getFile().refreshLocal(
						IResource.DEPTH_ZERO, new NullProgressMonitor());
			} catch (CoreException ce) {
				MSLEditorPlugin.getDefault().log(ce.getMessage(), ce);
			}
		}
		if (fHandleReloadInitialized) {
			if (MessageDialog.openQuestion(getEditorSite().getShell(),
					MappingUIResources.MAPPING_EDITOR_EXTERNALCHANGE_TITLE,
					MappingUIResources.MAPPING_EDITOR_EXTERNALCHANGE_MESSAGE)) {
				// The stamp is taken before reloading so later change events compare against the
				// file as it is now.
				fModificationStamp = getModelFile().getFile()
						.getModificationStamp();
				reloadModel(false);
			}
			fHandleReloadInitialized = false;
		}
		if (fHandleResourceDeletedInitialized) {
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					String[] buttonStrings = {MappingUIResources.MAPPING_EDITOR_DELETE_SAVEAS_BUTTONSAVE,
							MappingUIResources.MAPPING_EDITOR_DELETE_SAVEAS_BUTTONCLOSE};
					final MessageDialog dialog = new MessageDialog( getSite().getShell(),
							MappingUIResources.MAPPING_EDITOR_DELETE_SAVEAS_TITLE,
							null, NLS.bind(MappingUIResources.MAPPING_EDITOR_DELETE_SAVEAS_MESSAGE,
									new String[] {getModelFile().getFile().getFullPath().toString()}),
									MessageDialog.QUESTION, buttonStrings, 0);
					// Button index 0 is the Save button from buttonStrings; any other result,
					// including dismissing the dialog, closes the editor without saving, posted
					// with asyncExec so it runs after this dialog handling finishes.
					int dialogResult = dialog.open();
					if (dialogResult == 0) {
						// Preset to true because doSaveAs leaves it unchanged on cancel; it ends
						// false only when no file resulted, and then the editor closes.
						saveAs = true;
						doSaveAs();
						if (!saveAs) {
							getEditorSite().getWorkbenchWindow().getActivePage().closeEditor(MappingEditor.this, false);
						}
					} else {
						Display.getDefault().asyncExec(
								new Runnable() {
									public void run() {
										getEditorSite().getWorkbenchWindow().getActivePage().closeEditor(MappingEditor.this, false);
									}}
						);
					}
				}});
			fHandleResourceDeletedInitialized = false;
		}
		checkResourceChanged(part);
	}

	/**
	 * Builds a stack of the design viewer and a message label, has the subclass fill the input and
	 * output multi viewers, then loads the model. Any exception from drag-and-drop setup, loading
	 * or post-load work puts the message label with the error text on top in place of the design
	 * viewer, and is logged.
	 */
	public void createPartControl(Composite parent) {
		fBaseComposite = new Composite(parent, SWT.NONE);
		fBaseCompositeLayout = new StackLayout();
		fBaseComposite.setLayout(fBaseCompositeLayout);

		fMessageComposite = new Composite(fBaseComposite, SWT.NONE);
		fMessageLabel = new Label(fMessageComposite, SWT.WRAP);
		fMessageComposite.setLayout(new FillLayout());

		designViewer = new DesignViewer(this, this, fBaseComposite);

		createMappableViewers(designViewer.getInputMultiViewer());

		createMappableViewers(designViewer.getOutputMultiViewer());

		fBaseCompositeLayout.topControl = designViewer.getControl();
		try {
			initDragAndDrop();
			initMappingModel();
			postInitMappingModel(false);
		} catch (Exception e) {
			fMessageLabel.setText(NLS.bind(
					MappingUIResources.MAPPING_EDITOR_INIT_IOERROR,
					new String[] { e.getLocalizedMessage() }));
			fBaseCompositeLayout.topControl = fMessageComposite;
			MSLEditorPlugin.getDefault().log(e.getMessage(), e);
		}
	}
	
	/**
	 * Hook called after the model is loaded, with reload false from createPartControl and true
	 * from reloadModel.
	 */
	public void postInitMappingModel(boolean reload) {
		// does nothing by default
		
	}
	

	/**
	 * Creates the mappable viewers shown in the given multi viewer.
	 * 
	 * @param multiViewer
	 */
	protected abstract void createMappableViewers(MultiViewer multiViewer);

	/**
	 * Called on each activation check, before the design viewer takes focus.
	 */
	protected abstract void updateViewerVisibility();

	public void setFocus() {
		designViewer.setFocus();
	}

	public IFileEditorInput getModelFile() {
		return (IFileEditorInput) getEditorInput();
	}

	public void addSelectionChangedListener(
			ISelectionChangedListener listener) {
		selectionManager.addSelectionChangedListener(listener);
	}

	public ISelection getSelection() {
		return selectionManager.getSelection();
	}

	public void removeSelectionChangedListener(
			ISelectionChangedListener listener) {
		selectionManager.removeSelectionChangedListener(listener);
	}

	public void setSelection(ISelection selection) {
		selectionManager.setSelection(selection);
	}

	/**
	 * The viewer itself must implement IMenuListener or the cast fails; with
	 * remove-all-when-shown, the menu is emptied before each showing and refilled by that
	 * listener.
	 */
	protected void createContextMenuFor(Viewer structuredViewer) {
		MenuManager contextMenu = new MenuManager("#PopUp"); //$NON-NLS-1$
		contextMenu.add(new Separator("additions")); //$NON-NLS-1$
		contextMenu.setRemoveAllWhenShown(true);
		contextMenu.addMenuListener((IMenuListener) structuredViewer);
		Menu menu = contextMenu.createContextMenu(structuredViewer.getControl());
		structuredViewer.getControl().setMenu(menu);
	}

	/**
	 * The action bar contributor must implement IMenuListener; it fills the menu.
	 */
	public void menuAboutToShow(IMenuManager menuManager) {
		((IMenuListener) getEditorSite().getActionBarContributor())
				.menuAboutToShow(menuManager);
	}

	public MappingRoot getMappingRoot() {
		return mappingRoot;
	}

	/**
	 * The outline is pointed at the new root only once the design viewer exists; before
	 * createPartControl only the field changes.
	 */
	public void setMappingRoot(MappingRoot mappingRoot) {
		this.mappingRoot = mappingRoot;
		if (designViewer != null) {
			getContentOutlinePage().setModel(mappingRoot);
		}
	}

	/**
	 * Adapter that relays model notifications to INotifyChangedListeners through system
	 * WorkbenchJobs on the UI thread. A notification whose new value is an MSLMapping with no
	 * inputs and no outputs is dropped, and at most two jobs may be pending at once.
	 */
	class MappingRootChangeNotifier extends AdapterImpl implements
			IChangeNotifier {
		protected List listeners = new ArrayList();

		public void notifyChanged(final Notification notification) {
			// Filter out repeat updates for Mapping opeations with no master or
			// detail objects
			if (notification != null && notification.getNewValue() != null) {
				Object changedObject = notification.getNewValue();
				if (changedObject instanceof MSLMapping && 
						((MSLMapping) changedObject).getInputs().isEmpty() && 
						((MSLMapping) changedObject).getOutputs().isEmpty()) {
					return;
				}

			}
			// The listeners are copied into list before the job is scheduled, so listeners added
			// or removed meanwhile do not change who receives this notification.
			final List list = new ArrayList();
			// Example: three changes arrive before any job runs; the first two raise
			// updateJobCount to 1 and 2 and schedule jobs, and the third sees 2 and is dropped.
			// Each job lowers the count when it finishes.
			if (updateJobCount >= 2) {
				// This is to stop WorkbenchJobs from stacking up and slowing down UI..
				return; 
			}
			updateJobCount++;
			list.addAll(listeners);
			WorkbenchJob job = new WorkbenchJob(getSite().getShell()
					.getDisplay(), "") {
				public IStatus runInUIThread(IProgressMonitor monitor) {
					Iterator i = list.iterator();
					while (i.hasNext()) {
						INotifyChangedListener listener = (INotifyChangedListener) i
								.next();
						listener.notifyChanged(notification);
					}
					updateJobCount--;                     
					return Status.OK_STATUS;
				}
			};
			job.setSystem(true);
			job.schedule();
		}

		/**
		 * Identifies this adapter by its own class, so it can be found among an object's adapters.
		 */
		public boolean isAdapterForType(Object type) {
			if (type == MappingRootChangeNotifier.class) {
				return true;
			}
			return false;
		}

		public void fireNotifyChanged(Notification notification) {
			notifyChanged(notification);
		}

		public void addListener(INotifyChangedListener notifyChangedListener) {
			listeners.add(notifyChangedListener);
		}

		public void removeListener(INotifyChangedListener notifyChangedListener) {
			listeners.remove(notifyChangedListener);
		}

	}

	public IChangeNotifier getMappingRootChangeNotifier() {
		return mappingRootChangeNotifier;
	}

	public MappingSelectionManager getSelectionManager() {
		return selectionManager;
	}

	public MappableViewer getActiveInputViewer() {
		if (designViewer == null) {
			return null;
		}
		return designViewer.getActiveInputViewer();
	}

	public MappableViewer getActiveOutputViewer() {
		if (designViewer == null) {
			return null;
		}
		return designViewer.getActiveOutputViewer();
	}

	public MappingLineViewer getMappingLineViewer() {
		if (designViewer == null) {
			return null;
		}
		return designViewer.getMappingLineViewer();
	}

	/**
	 * Created on first request with a content provider from OutlineviewFactory; later calls return
	 * the same page.
	 */
	public MappingOutlinePage getContentOutlinePage() {
		if (contentOutlinePage == null) {
			contentOutlinePage = new MappingOutlinePage(this);
			MappingContentProvider mcp = OutlineviewFactory.eINSTANCE
					.createMappingContentProvider();
			contentOutlinePage.setContentProvider(mcp);
		}
		return contentOutlinePage;
	}

	/**
	 * Points the action bar contributor at this editor when the outline view is activated while
	 * showing this editor's page, and at any MappingEditor that becomes active. Activating the
	 * property sheet leaves the contributor as it is.
	 */
	class InternalPartListener implements IPartListener {

		public void partActivated(IWorkbenchPart p) {
			if (p instanceof ContentOutline) {
				if (((ContentOutline) p).getCurrentPage() == contentOutlinePage) {
					getActionBarContributor().setActiveEditor(
							MappingEditor.this);
				}
			} else if (p instanceof PropertySheet) {
			} else if (p instanceof MappingEditor) {
				getActionBarContributor().setActiveEditor((MappingEditor) p);
			}
		}

		public void partBroughtToTop(IWorkbenchPart p) {
		}

		public void partClosed(IWorkbenchPart p) {
		}

		public void partDeactivated(IWorkbenchPart p) {
		}

		public void partOpened(IWorkbenchPart p) {
		}
	}

	public EditingDomain getEditingDomain() {
		return mappingDomain;
	}

	public DesignViewer getDesignViewer() {
		return designViewer;
	}

	/**
	 * Sets the focused viewer and updates the action bar contributor with
	 * the current selection.
	 * 
	 * @param focusedViewer
	 */
	public void setFocusedViewer(MappableViewer focusedViewer) {
		// Acts only when the viewer changes. The action bar contributor must be a
		// MappingEditorActionBarContributor; its update gets the focused viewer's selection first
		// and the site's selection second, and is skipped when a tree viewer reports a null
		// selection.
		if (this.focusedViewer != focusedViewer) {
			
			// This holds the newly focused viewer: the line viewer has no selection of its own,
			// so it takes the editor's, and a tree viewer gives its own.
			MappableViewer oldFocusedViewer = focusedViewer;
			this.focusedViewer = focusedViewer;
			if (oldFocusedViewer instanceof MappingLineViewer) {
				((MappingEditorActionBarContributor)getActionBarContributor()).update((IStructuredSelection)getSite().getSelectionProvider().getSelection(), (IStructuredSelection)getSite().getSelectionProvider().getSelection());
			}else{
				IStructuredSelection selection = (IStructuredSelection)focusedViewer.getViewer().getSelection();
				if (selection != null) {
						((MappingEditorActionBarContributor)getActionBarContributor()).update(selection, (IStructuredSelection)getSite().getSelectionProvider().getSelection());
					}
			}
		}
	}

	/** Returns the focused viewer. 
	 * @return the focusedViewer 
	 */
	public MappableViewer getFocusedViewer() {
		return focusedViewer;
	}

	/**
	 * return an existing, otherwise create a simple config for discovery
	 * 
	 * @return the discovery session configuration 
	 */
	public DiscoverySessionConfig getDiscoverySessionConfig() {
		// Built on first use from the scenario of the mapping root's specification, so a mapping
		// root must be loaded; dispose later terminates its discovery engine.
		if (fDiscoverySessionConfig == null) {
			MSLMappingRootSpecification mslMapRootSpec = MSLMappingModelHelper
					.getMSLMappingRootSpecification((MSLMappingRoot) getMappingRoot());
			fDiscoverySessionConfig = new DiscoverySessionConfig(mslMapRootSpec.getScenario());
		}
		return fDiscoverySessionConfig;
	}
	
	
	
	/**
	 * Removes the handler, the file listener and both part listeners before EditorPart's dispose.
	 * A failure while terminating the discovery engine is logged so the rest of disposal still
	 * runs. designViewer is nulled first, so the viewer getters return null from here on.
	 */
	public void dispose() {
		if (activeHandler != null) {
			handlerService.deactivateHandler(activeHandler);
			activeHandler = null;
		}
		
		designViewer = null;
		fFileSynchronizer.uninstall();
		getSite().getPage().removePartListener(fActivationListener);
		getSite().getShell().removeShellListener(fActivationListener);
		getSite().getPage().removePartListener(partListener);	
		try {
		if (fDiscoverySessionConfig != null) {
			if (fDiscoverySessionConfig.getDiscoveryEngine() != null) {
				fDiscoverySessionConfig.getDiscoveryEngine().terminate();
			}
		}
		}catch (Exception e) {
			MSLEditorPlugin.getDefault().log(e.getLocalizedMessage(), e);
		}
		super.dispose();
	}

	/**
	 * Sets the input.
	 */
	protected void setInput(IEditorInput input) {
		// On the first call EditorPart gets the input before the synchronizer is created and
		// installed. Later calls uninstall the synchronizer, switch it to the new input, then
		// reinstall it. Every call resets the part name to the file name and the baseline stamp
		// that FileSynchronizer compares against.
		if (fFileSynchronizer == null) {
			super.setInput(input);
			fFileSynchronizer = new FileSynchronizer((IFileEditorInput) input);
			fFileSynchronizer.install();
		} else {
			fFileSynchronizer.uninstall();
			fFileSynchronizer.setInput((IFileEditorInput) input);
			super.setInput(input);
			fFileSynchronizer.install();
		}
		setPartName(((IFileEditorInput) input).getFile().getName());

		fModificationStamp = ((IFileEditorInput) input).getFile()
				.getModificationStamp();
	}

	/**
	 * When the file has moved to a different location in the workspace, switch
	 * to this location
	 * 
	 * @param path
	 */
	protected void switchFileLocation(IPath path) {
		// Runs on the UI thread from the move handler. The editor input, the model resource's URI
		// and the root specification's IResource all follow the file to path, so later saves write
		// to the new location; the model itself is not reloaded.
		FileEditorInput newInput = new FileEditorInput((IFile) ResourcesPlugin
				.getWorkspace().getRoot().findMember(path));
		setInput(newInput);
		MSLMappingRootSpecification rootSpec = MSLMappingModelHelper
				.getMSLMappingRootSpecification((MSLMappingRoot) mappingRoot);


		rootSpec.eResource().setURI(URI.createPlatformResourceURI(path.toString()));
		rootSpec.setIResource((IFile) ResourcesPlugin
				.getWorkspace().getRoot().findMember(path));


	}

	/**
	 * Reloads the model from the current file, optionally saving first, while a progress dialog is
	 * shown. setInput with the same input refreshes the baseline stamp, and a new mapping domain
	 * replaces the old one, so no command history carries over. On failure the message label
	 * replaces the design viewer as in createPartControl; the dialog closes and the line viewer
	 * refreshes either way.
	 */
	protected void reloadModel(boolean saveMSL) {
		final ProgressMonitorDialog dialog = new ProgressMonitorDialog(this
				.getSite().getShell());
		dialog.open();
		if (saveMSL) {
			doSave(dialog.getProgressMonitor());
		}

		setInput(getEditorInput());
		mappingDomain = createMappingDomain();

		try {
			initMappingModel();
			firePropertyChange(IEditorPart.PROP_DIRTY);
			getActionBarContributor().activate();
			getActionBarContributor().update();
			postInitMappingModel(true);
		} catch (Exception e) {
			fMessageLabel.setText(NLS.bind(
					MappingUIResources.MAPPING_EDITOR_INIT_IOERROR,
					new String[] { e.getLocalizedMessage() }));
			fBaseCompositeLayout.topControl = fMessageComposite;
			MSLEditorPlugin.getDefault().log(e.getMessage(), e);
		}
		dialog.close();
		designViewer.getMappingLineViewer().refreshViewer();
	}

	/**
	 * Only raises a flag: this runs during resource change notification, and the user is asked in
	 * checkResourceChanged0 when the editor is next activated.
	 */
	public void handleReload() {
		fHandleReloadInitialized = true;
	}

	/**
	 * Deferred the same way as handleReload; the Save/Close choice comes on the next activation.
	 */
	public void handleResourceDeleted() {
		fHandleResourceDeletedInitialized = true;
	}


	
	/**
	 * Hook called in createPartControl before the model loads.
	 */
	protected void initDragAndDrop() {
		// intentionally empty
	}

	
	/**
	 * This method will return true if both, the inputs and outputs are only DBM files
	 * @return true if no input or output is an XSD component or an .ldm file
	 */
	public boolean isMappingDbmToDbm() {
		// Starts true and turns false as soon as one output, then one input, has an XSDComponent
		// as resource object or a location ending in .ldm in any case. Example: an input at
		// model/Customer.LDM lowercases to model/customer.ldm and gives false. With no inputs and
		// no outputs the result stays true.
		boolean isMappingDbmToDbm = true;
		// check the ouputs
		MappingRoot mapRoot = getMappingRoot();
		MSLMappingRootSpecification mslRoot = MSLMappingModelHelper
				.getMSLMappingRootSpecification((MSLMappingRoot) mapRoot);
		List outputs = mslRoot.getOutputs(); 
		Iterator iterator = outputs.iterator();
		while (iterator.hasNext()) {
			MSLResourceSpecificationImpl dbmfile = (MSLResourceSpecificationImpl)iterator.next();
			if (dbmfile.getResourceObject() instanceof XSDComponent) {
				isMappingDbmToDbm = false;
				break;
			}
			if (dbmfile.getLocation().toLowerCase().endsWith(new String(".ldm"))) { //$NON-NLS-1$
				isMappingDbmToDbm = false;
				break;
			}
		}

		// now check the inputs
		List inputs = mslRoot.getInputs(); 
		Iterator iter = inputs.iterator();
		while (iter.hasNext()) {
			MSLResourceSpecificationImpl dbmfile = (MSLResourceSpecificationImpl)iter.next();
			if (dbmfile.getResourceObject() instanceof XSDComponent) {
				isMappingDbmToDbm = false;
				break;
			}
			if (dbmfile.getLocation().toLowerCase().endsWith(new String(".ldm"))) { //$NON-NLS-1$
				isMappingDbmToDbm = false;
				break;
			}
		}
		
		return isMappingDbmToDbm;
	}
	




}

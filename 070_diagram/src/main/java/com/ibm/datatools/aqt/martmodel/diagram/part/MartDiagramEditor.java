package com.ibm.datatools.aqt.martmodel.diagram.part;

import java.io.IOException;
import java.util.EventObject;
import java.util.Iterator;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CommandStackListener;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.FlyoutPaletteComposite;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.MartEditPartFactory;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.EmfTableToBaseTableMapping;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;
import com.ibm.datatools.aqt.utilities.AcceleratorConstants;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * The mart diagram editor: it opens the diagram file of a mart (default.mart_diagram, beside its model
 * default.mart) in a transactional editing domain and shows it in a diagram viewer with the mart's
 * palette; the mart's connection (kept on its folder) gives the database cache, from which the mart's
 * tables are matched to the database's tables. Its changes are saved to both files.
 */
public class MartDiagramEditor extends DiagramEditor implements CommandStackListener,
		ITabbedPropertySheetPageContributor {

	public static final String ID = "com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorID"; //$NON-NLS-1$

	public static final String CONTEXT_ID = "com.ibm.datatools.aqt.martmodel.diagram.ui.diagramContext"; //$NON-NLS-1$

	private TransactionalEditingDomain editingDomain;

	private DiagramEditDomain editDomain;

	private DiagramGraphicalViewer viewer;

	private DeleteElementAction deleteAction;

	private Diagram diagram;

	private Resource diagramResource;

	private DatabaseCache dbCache;

	private final EmfTableToBaseTableMapping emfTableToBaseTableMapping = new EmfTableToBaseTableMapping();

	private boolean editorEnabled = true;

	private boolean dirty;

	private final IOperationHistoryListener historyListener = new IOperationHistoryListener() {
		public void historyNotification(OperationHistoryEvent event) {
			int type = event.getEventType();
			IUndoContext context = getUndoContext();
			// Operations of other editors carry their own undo context; one with no context at all,
			// such as the command that adds tables, is taken as this editor's.
			if ((type == OperationHistoryEvent.DONE || type == OperationHistoryEvent.UNDONE
					|| type == OperationHistoryEvent.REDONE) && (context == null || event.getOperation() == null
					|| event.getOperation().hasContext(context) || event.getOperation().getContexts().length == 0)) {
				markDirty();
			}
		}
	};

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		editDomain = new DiagramEditDomain(this);
		editDomain.getCommandStack().addCommandStackListener(this);
		try {
			loadDiagram();
		} catch (IOException e) {
			throw new PartInitException(e.getMessage(), e);
		}
		getOperationHistory().addOperationHistoryListener(historyListener);
	}

	/** Loads the input's diagram (the diagram file of the input's mart folder) into a new editing domain. */
	protected void loadDiagram() throws IOException {
		editingDomain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		URI uri = getDiagramURI(getEditorInput());
		if (uri == null) {
			throw new IOException(Messages.MartDiagramEditorUtil_OpenModelResourceErrorDialogMessage);
		}
		diagramResource = editingDomain.getResourceSet().getResource(uri, true);
		for (Iterator it = diagramResource.getContents().iterator(); it.hasNext();) {
			Object next = it.next();
			if (next instanceof Diagram) {
				diagram = (Diagram) next;
				break;
			}
		}
		if (diagram == null) {
			throw new IOException(Messages.MartDiagramEditorUtil_OpenModelResourceErrorDialogMessage + uri);
		}
		setPartName(getMartFolderName());
		initDbCache();
	}

	/** The URI of the diagram file of an input: a diagram file, or the diagram beside a mart model file. */
	static URI getDiagramURI(IEditorInput input) {
		IFile file = input instanceof IFileEditorInput ? ((IFileEditorInput) input).getFile()
				: (IFile) input.getAdapter(IFile.class);
		if (file != null) {
			if ("mart".equals(file.getFileExtension())) { //$NON-NLS-1$
				file = file.getParent().getFile(new org.eclipse.core.runtime.Path(file.getName() + "_diagram")); //$NON-NLS-1$
			}
			return URI.createPlatformResourceURI(file.getFullPath().toString(), true);
		}
		URI uri = (URI) input.getAdapter(URI.class);
		return uri == null ? null : uri.trimFragment();
	}

	private String getMartFolderName() {
		IFile file = getEditorFile();
		return file != null && file.getParent() != null ? file.getParent().getName() : getEditorInput().getName();
	}

	private IFile getEditorFile() {
		IEditorInput input = getEditorInput();
		return input instanceof IFileEditorInput ? ((IFileEditorInput) input).getFile() : (IFile) input
				.getAdapter(IFile.class);
	}

	/** The database cache of the connection kept on the mart's folder; none if it has no connection. */
	protected void initDbCache() {
		IFile file = getEditorFile();
		if (file == null || file.getParent() == null) {
			return;
		}
		try {
			String profileName = file.getParent().getPersistentProperty(AcceleratorConstants.PERSISTENT_CONNECTION_INFO_KEY);
			IConnectionProfile profile = profileName == null ? null : DatabaseCache.findDatabaseInPlatform(profileName);
			if (profile != null) {
				dbCache = DatabaseCache.getInstance(profile);
				recreateEmfTableToBaseTableMapping();
			}
		} catch (CoreException e) {
			MartDiagramEditorPlugin.getInstance().logError(e.getMessage(), e);
		}
	}

	public void createPartControl(Composite parent) {
		FlyoutPaletteComposite splitter = new FlyoutPaletteComposite(parent, org.eclipse.swt.SWT.NONE,
				getSite().getPage(), new PaletteViewerProvider(editDomain),
				MartDiagramEditorPlugin.getInstance().getPreferenceStore() == null ? null
						: FlyoutPaletteComposite.createFlyoutPreferences(MartDiagramEditorPlugin.getInstance()
								.getPluginPreferences()));
		viewer = new DiagramGraphicalViewer();
		viewer.createControl(splitter);
		splitter.setGraphicalControl(viewer.getControl());
		viewer.setEditDomain(editDomain);
		viewer.setRootEditPart(new org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart());
		viewer.setEditPartFactory(new MartEditPartFactory());
		viewer.addDropTargetListener(new MartDiagramDropListener(viewer));
		getSite().setSelectionProvider(viewer);
		// the context menu of the diagram: the runtime's groups and contributed actions, Delete from Model in its edit group
		deleteAction = new DeleteElementAction(this);
		deleteAction.init();
		viewer.setContextMenu(new DiagramContextMenuProvider(this, viewer) {
			public void buildContextMenu(IMenuManager menu) {
				try {
					super.buildContextMenu(menu);
					menu.appendToGroup("editGroup", deleteAction); //$NON-NLS-1$
				} catch (RuntimeException e) {
					MartDiagramEditorPlugin.getInstance().logError(
							CustomMessages.DiagramEditorContextMenuProvider_ErrorBuildingContextMenu, e);
				}
			}
		});
		viewer.setContents(diagram);
		PaletteRoot root = new PaletteRoot();
		new MartPaletteFactory().fillPalette(root);
		editDomain.setPaletteRoot(root);
		splitter.hookDropTargetListener(viewer);
	}

	public void setFocus() {
		if (viewer != null && viewer.getControl() != null) {
			viewer.getControl().setFocus();
		}
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public IDiagramEditDomain getDiagramEditDomain() {
		return editDomain;
	}

	public IDiagramGraphicalViewer getDiagramGraphicalViewer() {
		return viewer;
	}

	public DiagramEditPart getDiagramEditPart() {
		return viewer == null ? null : (DiagramEditPart) viewer.getContents();
	}

	public IOperationHistory getOperationHistory() {
		if (editingDomain != null && editingDomain.getCommandStack() instanceof IWorkspaceCommandStack) {
			return ((IWorkspaceCommandStack) editingDomain.getCommandStack()).getOperationHistory();
		}
		return OperationHistoryFactory.getOperationHistory();
	}

	public IUndoContext getUndoContext() {
		if (editingDomain != null && editingDomain.getCommandStack() instanceof IWorkspaceCommandStack) {
			return ((IWorkspaceCommandStack) editingDomain.getCommandStack()).getDefaultUndoContext();
		}
		return null;
	}

	/** The database cache of the mart's connection; null if the mart has none. */
	public DatabaseCache getDbCache() {
		return dbCache;
	}

	/** Which table of the database each table of the mart stands for. */
	public EmfTableToBaseTableMapping getEmfTableToBaseTableMapping() {
		return emfTableToBaseTableMapping;
	}

	/** Matches the mart's tables anew with the database cache's tables (by schema and name). */
	public void recreateEmfTableToBaseTableMapping() {
		emfTableToBaseTableMapping.clearAllMappings();
		if (dbCache == null || diagram == null || !(diagram.getElement() instanceof Mart)) {
			return;
		}
		for (Iterator it = ((Mart) diagram.getElement()).getTable().iterator(); it.hasNext();) {
			Table table = (Table) it.next();
			BaseTable baseTable = dbCache.getTableWithName(table.getSchema(), table.getName());
			if (baseTable != null) {
				emfTableToBaseTableMapping.addToMapping(table, baseTable);
			}
		}
	}

	/** The number of worker nodes of the mart's accelerator size (kept on the mart's folder). */
	public int getNumberOfWorkerNodes() {
		IFile file = getEditorFile();
		return file == null ? 0 : TableSizeUtility.getNumberOfWorkerNodes(file);
	}

	/** The accelerator size chosen for the mart (kept on the mart's folder). */
	public String getTshirtSize() {
		IFile file = getEditorFile();
		try {
			return file == null ? null : file.getParent().getPersistentProperty(AcceleratorConstants.T_SHIRT_SIZE);
		} catch (CoreException e) {
			return null;
		}
	}

	public void setTshirtSize(String size) {
		IFile file = getEditorFile();
		if (file == null) {
			return;
		}
		try {
			file.getParent().setPersistentProperty(AcceleratorConstants.T_SHIRT_SIZE, size);
		} catch (CoreException e) {
			MartDiagramEditorPlugin.getInstance().logError(e.getMessage(), e);
		}
	}

	/** Enables or disables the diagram (while tables are added in the background). */
	public void setEditorEnabled(final boolean enabled) {
		editorEnabled = enabled;
		if (viewer != null && viewer.getControl() != null && !viewer.getControl().isDisposed()) {
			viewer.getControl().getDisplay().asyncExec(new Runnable() {
				public void run() {
					if (!viewer.getControl().isDisposed()) {
						viewer.getControl().setEnabled(enabled);
					}
				}
			});
		}
	}

	public boolean isEditorEnabled() {
		return editorEnabled;
	}

	/** The workspace path of the editor's file. */
	public IPath getEditorInputPath() {
		IFile file = getEditorFile();
		return file == null ? null : file.getFullPath();
	}

	/** Asks the user to save a changed mart before it is deployed; false if the user refuses. */
	public boolean askUserSaveBeforeDeploy() {
		return askUserSave(CustomMessages.DEPLOY_MART_UPDATE_XML_TEXT);
	}

	/** Asks the user to save a changed mart before it is exported; false if the user refuses. */
	public boolean askUserSaveBeforeExport() {
		return askUserSave(CustomMessages.EXPORT_MART_UPDATE_XML_TEXT);
	}

	/** Asks the user to save a changed mart before its folder is renamed; false if the user refuses. */
	public boolean askUserSaveBeforeRename() {
		return askUserSave(CustomMessages.SAVE_BEFORE_RENAME_MART_TEXT);
	}

	private boolean askUserSave(String message) {
		if (!isDirty()) {
			return true;
		}
		if (!MessageDialog.openQuestion(getSite().getShell(), getPartName(), message)) {
			return false;
		}
		doSave(null);
		return !isDirty();
	}

	public void doSave(IProgressMonitor monitor) {
		try {
			for (Iterator it = editingDomain.getResourceSet().getResources().iterator(); it.hasNext();) {
				Resource resource = (Resource) it.next();
				if (resource.isLoaded() && !editingDomain.isReadOnly(resource)) {
					resource.save(MartDiagramEditorUtil.getSaveOptions());
				}
			}
			dirty = false;
			editDomain.getCommandStack().markSaveLocation();
			firePropertyChange(PROP_DIRTY);
		} catch (IOException e) {
			MartDiagramEditorPlugin.getInstance().logError(e.getMessage(), e);
			MessageDialog.openError(getSite().getShell(), getPartName(), e.getMessage());
		}
	}

	public void doSaveAs() {
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public boolean isDirty() {
		return dirty || (editDomain != null && editDomain.getCommandStack().isDirty());
	}

	void markDirty() {
		if (!dirty) {
			dirty = true;
			if (getSite() != null && getSite().getShell() != null && !getSite().getShell().isDisposed()) {
				getSite().getShell().getDisplay().asyncExec(new Runnable() {
					public void run() {
						firePropertyChange(PROP_DIRTY);
					}
				});
			}
		}
	}

	/** Closes the editor, saving first if asked. */
	public void close(final boolean save) {
		getSite().getPage().closeEditor(this, save);
	}

	public void commandStackChanged(EventObject event) {
		firePropertyChange(PROP_DIRTY);
	}

	public String getContributorId() {
		return "com.ibm.datatools.aqt.martmodel.diagram"; //$NON-NLS-1$
	}

	public Object getAdapter(Class type) {
		if (type == IPropertySheetPage.class) {
			return new TabbedPropertySheetPage(this);
		}
		if (type == GraphicalViewer.class || type == EditPartViewer.class) {
			return viewer;
		}
		if (type == CommandStack.class) {
			return editDomain.getCommandStack();
		}
		if (type == TransactionalEditingDomain.class) {
			return editingDomain;
		}
		return super.getAdapter(type);
	}

	public void dispose() {
		getOperationHistory().removeOperationHistoryListener(historyListener);
		if (deleteAction != null) {
			deleteAction.dispose();
		}
		if (editDomain != null) {
			editDomain.setActiveTool(null);
		}
		if (editingDomain != null) {
			for (Iterator it = editingDomain.getResourceSet().getResources().iterator(); it.hasNext();) {
				((Resource) it.next()).unload();
			}
			editingDomain.dispose();
		}
		super.dispose();
	}
}

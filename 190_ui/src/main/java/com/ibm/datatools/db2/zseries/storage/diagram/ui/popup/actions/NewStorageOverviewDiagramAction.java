/*
 * Lets the user pick table spaces of a DB2 for z/OS database instance in a checkbox tree, then
 * creates a storage overview diagram and fills it. After the dialog closes with OK, a
 * non-cancelable progress dialog runs the inherited diagram creation, loads each checked table
 * space from the catalog, and drops the instance, its storage group, the table spaces and, if
 * asked, their tables onto the diagram. refreshView stores the opened editor in the diagramEditor
 * field, and addElementsToDiagram reads that field, so the editor must have been opened before
 * elements are dropped.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.popup.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.dialogs.FilterTreeSelectionDialog;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.storage.diagram.internal.ui.providers.StorageDiagramLabelProvider;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogDBInstance;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogTableSpace;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.ZSeriesStorageDiagramUIPlugin;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.commands.AddNewStorageOverviewDiagramCommand;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.util.ImageDescription;
import com.ibm.datatools.db2.zseries.storage.diagram.ui.virtual.ZSeriesStorageOverviewDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.commands.AddNewDiagramCommand;
import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;
import com.ibm.datatools.project.ui.internal.extensions.explorer.popup.CreateNewDiagramAction;
import com.ibm.datatools.server.diagram.services.IServiceManager;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.CatalogUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramCommandStack;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditorInput;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.uml2.uml.UMLPackage;

public class NewStorageOverviewDiagramAction extends CreateNewDiagramAction{
		
	/**
	 * Prefix for the progress sub-task text that catalogLoad builds for each loaded object.
	 */
	private static final String LOADING = ZSeriesStorageDiagramUIPlugin.getResourceString("viz.Loading"); //$NON-NLS-1$
	private static final String TEXT = ZSeriesStorageDiagramUIPlugin.getResourceString("popup.actions.NewStorageOverviewDiagram"); //$NON-NLS-1$
	/**
	 * Editor of the diagram just created; assigned in both branches of refreshView and used by
	 * addElementsToDiagram to find the command stack and root edit part.
	 */
	private IDiagramWorkbenchPart diagramEditor;

	/**
	 * Passes the overview storage image descriptor twice and the localized action text twice to
	 * the inherited initializer.
	 */
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getOverviewStorageDescriptor(); 
		initializeAction(descriptor, descriptor, TEXT, TEXT);		
	}
	
	/**
	 * Creates a new action.
	 * 
	 */
	public NewStorageOverviewDiagramAction() {
		super();
	}
	/**
	 * The constructor.
	 * 
	 * @param commonViewer
	 */
	public NewStorageOverviewDiagramAction(CommonViewer commonViewer) {
		// Only stores the viewer; getCommand later checks its type to decide whether the diagram
		// content is persisted.
		super.setCommonViewer(commonViewer);
	}

	protected AddNewDiagramCommand getCommand(
		EObject diagramContainer, IStorageDiagram storageDiagram) {
		// The persist flag is true only when the inherited viewer is not a CommonViewer.
		return new AddNewStorageOverviewDiagramCommand(
			diagramContainer, storageDiagram, 
			!(viewer instanceof CommonViewer));
	}

	@Override
	public void run() {
		// create diagram dialog
		final SelectionDialog dialog = new SelectionDialog();
		// The same container feeds the dialog tree and, cast to ZSeriesDatabaseInstance inside the
		// runnable, the element collection.
		final EObject diagramContainer = getDiagramContainer();
		dialog.setInput(diagramContainer);
		// if ok listen to it
		if (dialog.open() == Window.OK) {
			// run(false, false, ...) runs the work in the UI thread with no cancel button, so the
			// diagram editor can be opened from inside the runnable.
			final ProgressMonitorDialog monitorDialog = 
				new ProgressMonitorDialog(Display.getDefault().getActiveShell());
			try {
				monitorDialog.run(false, false, new IRunnableWithProgress(){
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						// The total work equals the number of boxes checked when OK was pressed;
						// catalogLoad reports one unit per table space.
						NewStorageOverviewDiagramAction.super.startTask(
							monitor,
							dialog.count);
						NewStorageOverviewDiagramAction.super.run();
						addElementsToDiagram(
							getElementsToAdd(
								(ZSeriesDatabaseInstance)diagramContainer,
								dialog.getResult(),
								dialog.includeTables(),
								dialog.count,
								monitor));
					}
				});
		} catch (InvocationTargetException e) {
			// A failure inside the runnable arrives wrapped, and the error dialog shows the
			// wrapped exception's string; an InterruptedException is swallowed without a message.
			MessageDialog.openError(Display.getDefault().getActiveShell(), TEXT, String.valueOf(e.getTargetException()));
			
		} catch (InterruptedException e) {
		}
		}
	}

	/**
	 * Opens the new diagram and updates the explorer that shows it.
	 */
	protected void refreshView(
		Diagram diagram,
		IDiagramFolder folder,
		EObject parent, 
		IStorageDiagram storageDiagram) {
		// Project explorer case: the registration manager opens the editor, and the "dbm" explorer
		// node of the parent is refreshed so the new diagram shows under it.
		if (isProjectExplorer()) {
			diagramEditor = IRegistrationManager.INSTANCE.openEditor(
				diagram, 
				"ZSeriesStorageDiagramEditor"); //$NON-NLS-1$
			IDataToolsUIServiceManager.INSTANCE
				.getExplorerAdapterService("dbm") //$NON-NLS-1$
				.updateNode(parent);
		}
		else {
			ZSeriesStorageOverviewDiagram diagramNode;
			// Without an existing storage diagram node a new one is built in the folder; otherwise
			// the given node is reused and pointed at the new diagram.
			if (storageDiagram == null) {
				diagramNode = new ZSeriesStorageOverviewDiagram(folder, diagram);
			}
			else {
				diagramNode = (ZSeriesStorageOverviewDiagram)storageDiagram;
				diagramNode.setDiagram(diagram);			
			}
			try {
				openAddOverviewDiagram(diagramNode, "ZSeriesStorageDiagramEditorWithoutPalette"); //$NON-NLS-1$
			}
			catch (Exception e) {
				// Checked exceptions from opening are rethrown unchecked, so the explorer
				// registration below is skipped.
				throw new RuntimeException(e);
			}
			IServiceManager.INSTANCE
				.getServerExplorerManager()
				.registerOpenedDiagram(diagramNode);
			// The editor is read from the node, where openTemporaryDiagram stored it.
			diagramEditor = (IDiagramWorkbenchPart)diagramNode.getEditor();
		}
	}
	
	/**
	 * Drops the given elements onto the diagram editor, if any.
	 */
	protected void addElementsToDiagram(List elementsToAdd) {
		// An empty list skips the drop entirely, so diagramEditor is not touched.
		if (elementsToAdd.size() > 0) {
			DropObjectsRequest dropObjectsRequest = new DropObjectsRequest();
			dropObjectsRequest.setObjects(elementsToAdd);
			// The drop is a copy at the diagram origin; the edit part decides where each view
			// lands.
			dropObjectsRequest.setAllowedDetail(DND.DROP_COPY);
			dropObjectsRequest.setLocation(new Point(0, 0));

			DiagramCommandStack commandStack = diagramEditor
				.getDiagramEditDomain().getDiagramCommandStack();

			commandStack.execute(
				new ICommandProxy(new CommandProxy(diagramEditor.getDiagramEditPart()
					.getCommand(dropObjectsRequest))));
			// Flushing clears the undo and redo history, so the initial population cannot be
			// undone as one step.
			commandStack.flush();
		}
	}

	private void openAddOverviewDiagram(IDiagram diagramNode,
										String editorID) throws Exception {
		// The diagram gets a fresh resource whose URI is a random UUID plus ".dbm" in the shared
		// resource set, giving it a container before the editor input is built from it.
		Resource diagramResource = DataToolsPlugin.getDefault().getResourceSet().createResource(URI.createURI(EcoreUtil.generateUUID() + ".dbm")); //$NON-NLS-1$
		DiagramUtil.addToResource(diagramResource, diagramNode.getDiagram());	
		// Order matters: the resource first, then the editor, then the tree node, whose parent
		// must already be in the viewer.
		openTemporaryDiagram(diagramNode, editorID);
		addOverviewDiagram(diagramNode);
	}

	private void openTemporaryDiagram(
		IDiagram diagram, 
		String editorID) {
		try {
			IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// With no active workbench window nothing opens and the node's editor is left unset.
			if (win != null) {
				IWorkbenchPage page = win.getActivePage();
				IWorkbenchPart editor = 
					(IDiagramWorkbenchPart)page.openEditor(new DiagramEditorInput(diagram.getDiagram()), editorID);
				diagram.setEditor(editor);
			}
		} catch (PartInitException e) {
			// An editor that fails to open is rethrown unchecked, so the node is not added to the
			// viewer.
			throw new RuntimeException(e);
		}
	}	

	private void addOverviewDiagram(IDiagram diagramNode) {
		// Inserts the node under its parent without refreshing the whole tree.
		viewer.add(diagramNode.getParent(), diagramNode);		
	}
	/**
	 * Gives the dialog a two-level tree: the input's table spaces as roots and any database
	 * instance as a parent; table spaces never report children.
	 */
	private class ContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		public Object[] getChildren(Object parentElement) {
			// The catalog instance test comes first, so an object that also passes the next test
			// still yields its catalog table spaces.
			if (parentElement instanceof ZSeriesCatalogDBInstance) {
				return ((ZSeriesCatalogDBInstance)parentElement).getCatalogTablespaces().toArray();
			}
			if (parentElement instanceof ZSeriesDatabaseInstance) {
				return ((ZSeriesDatabaseInstance) parentElement).getTablespaces().toArray();
			}
			return new Object[0];
		}

		public boolean hasChildren(Object element) {
			return element instanceof ZSeriesDatabaseInstance;
		}

		public Object getParent(Object element) {
			if (element instanceof ZSeriesTableSpace) {
				return ((ZSeriesTableSpace)element).getDatabaseInstance();
			}
			if (element instanceof ZSeriesDatabaseInstance) {
				return ((ZSeriesDatabaseInstance)element).getDatabase();
			}			
			return null;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Database instance rows are never filtered, so filter text narrows only the table spaces.
	 */
	private class Filter extends FilterTreeSelectionDialog.TreeSelectionFilter {

		public boolean isElementFilterable(Viewer viewer, Object parentElement, Object element) {
			return !(element instanceof ZSeriesDatabaseInstance);
		}
	}

	private class SelectionDialog extends FilterTreeSelectionDialog {
		
		/**
		 * Number of checked tree elements when OK was pressed; stays 0 if the dialog is cancelled.
		 */
		protected int count = 0;
		private Button includeTablesButton;
		
		/**
		 * Copied from the check box in okPressed, so it remains readable after the widgets are
		 * disposed.
		 */
		private boolean includeTables = false;

		/**
		 * Constructor
		 */
		public SelectionDialog() {
			super(
				Display.getCurrent().getActiveShell(),
				new ContentProvider(),
				new StorageDiagramLabelProvider(),
				new Filter());
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite composite = (Composite)super.createDialogArea(parent);

			Group related = new Group(composite, SWT.SHADOW_ETCHED_IN);
			related.setLayout(new GridLayout(1, false));
			GridData gd = new GridData(GridData.FILL_BOTH);
			related.setLayoutData(gd);

			includeTablesButton = new Button(related, SWT.CHECK);
			includeTablesButton.setText(ZSeriesStorageDiagramUIPlugin.getResourceString("popup.actions.NewStorageOverviewDiagram.includeTablesButton.text"));//$NON-NLS-1$

			return composite;
		}
		
		public boolean includeTables(){
			return includeTables;
		}

		@Override
		protected void okPressed() {
			// Both values are read before super.okPressed, because closing the dialog disposes the
			// tree and the check box.
			this.count = super.getTreeViewer().getCheckedElements().length;
			includeTables = includeTablesButton.getSelection();
			
			super.okPressed();
		}
	}
	
	private void catalogLoad(SQLObject sqlObj, IProgressMonitor monitor, int numElements, int currentElement, int i) {
		// The sub-task reads like LOADING followed by "<type> name", where the type is the display
		// type from the label service.
		String th = org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager.INSTANCE.getLabelService(sqlObj).getDisplayType();
		String name = sqlObj.getName();
		name = "<"+th+"> "+name; //$NON-NLS-1$ //$NON-NLS-2$
		monitor.subTask(LOADING + " " + name); //$NON-NLS-1$
		// For catalog object, load the whole dependency chain
		CatalogUtil catalogUtil = new CatalogUtil();
		// Each item passes one unit of work, matching the task size set from the checked count.
		catalogUtil.load(sqlObj, monitor, 1);
	}
	
	/**
	 * Returns the objects to drop, in this order: the database instance, its storage group, the
	 * checked table spaces, then their tables when includeTables is set.
	 */
	private List getElementsToAdd(
		ZSeriesDatabaseInstance databaseInstance,
		Object[] checkedItems,
		boolean includeTables,
		int numElements, 
		IProgressMonitor monitor) {
		
		List tablespacesToAdd = new ArrayList();
		List storageGroupsToAdd = new ArrayList();
		
		// Only table spaces among the checked items are used; any other checked object is ignored.
		int currentElementsToAdd = checkedItems.length;
		for (int i = 0; i < currentElementsToAdd; i++) {
			if (checkedItems[i] instanceof ZSeriesTableSpace) {
				ZSeriesTableSpace tablespace = (ZSeriesTableSpace)checkedItems[i];
				// load the tablespace which loads entire dependency chain
				catalogLoad(
					tablespace, 
					monitor, 
					numElements, 
					currentElementsToAdd, 
					i);
				
				tablespacesToAdd.add(tablespace);
				
				// collect the database instance's storage group only once
				ZSeriesStorageGroup storageGroup =
					databaseInstance.getStorageGroup();
				if (!storageGroupsToAdd.contains(storageGroup))
				storageGroupsToAdd.add(storageGroup);
			}
		}
		
		List relatedElementsToAdd = new ArrayList();
		if (includeTables){
			Iterator iterator = tablespacesToAdd.iterator();
			while (iterator.hasNext()) {
				Iterator iter = null;
				ZSeriesTableSpace tableSpace = (ZSeriesTableSpace)iterator.next();
				// A catalog table space lists its catalog tables, any other table space its
				// ordinary tables.
				if (tableSpace instanceof ZSeriesCatalogTableSpace){
					iter = ((ZSeriesCatalogTableSpace)tableSpace).getCatalogTables().iterator();
				} else {
					iter = ((ZSeriesTableSpace)tableSpace).getTables().iterator();
				}
				while (iter.hasNext()) {
					ZSeriesTable table = (ZSeriesTable) iter.next();
					// A table reachable from two table spaces is added once, checked by a linear
					// contains.
					if (!relatedElementsToAdd.contains(table)) {
						relatedElementsToAdd.add(table);
					}
				}
			}
		}
		
		// The initial capacity is only a size hint; inherited add fills the list with the monitor
		// passed along.
		List list = new ArrayList(tablespacesToAdd.size()+relatedElementsToAdd.size());
		
		// add database
		super.add(
			list,
			monitor,
			databaseInstance,
			UMLPackage.eINSTANCE.getComponent());
				
		// add storage groups
		Iterator iterator = storageGroupsToAdd.iterator();
		while (iterator.hasNext()) {
			super.add(
				list,
				monitor,
				(SQLObject)iterator.next(),
				UMLPackage.eINSTANCE.getComponent());
		}		

		// add table spaces
		iterator = tablespacesToAdd.iterator();
		while (iterator.hasNext()) {
			super.add(
				list,
				monitor,
				(SQLObject)iterator.next(),
				UMLPackage.eINSTANCE.getComponent());
		}		
		
		// now add related elements, if any
		iterator = relatedElementsToAdd.iterator();
		while (iterator.hasNext()) {
			super.add(
				list,
				monitor,
				(SQLObject)iterator.next(),
				UMLPackage.eINSTANCE.getComponent());
		}
		
		return list;
	}
}

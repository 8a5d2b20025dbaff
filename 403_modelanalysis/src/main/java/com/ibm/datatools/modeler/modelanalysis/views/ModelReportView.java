package com.ibm.datatools.modeler.modelanalysis.views;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.modeler.modelanalysis.actions.ExportAction;
import com.ibm.datatools.modeler.modelanalysis.util.icons.ImageDescription;
import com.ibm.datatools.modeler.modelanalysis.util.resources.ResourceLoader;

import java.util.ArrayList;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.part.ViewPart;

/**
 * View to display dependency and impact analysis results for a model object
 */
public class ModelReportView extends ViewPart {

	/** holds directions of dependency or impact */
	private int direction;
	/** holds source object for dependency or impact */
	private SQLObject source;

	/** holds viewer */
	private TableViewer viewer;

	/** holds table */
	private Table table;

	/** holds sorter */
	private StringSorter sorter = new StringSorter();

	/** This is a unique Identifier of the Server Explorer */
	final String SERVER_EXPLORER_ID= "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$
	
	/** This is a unique Identifier of the Data Project Explorer */
	final String DATA_PROJECT_EXPLORER_ID = "com.ibm.datatools.project.ui.projectExplorer"; //$NON-NLS-1$
	
	/** This is a unique Identifier of the "dbm" type in the explorer adapter service */
	private static final String DBM = "dbm"; //$NON-NLS-1$
	
	// columns index
	/** This holds dependent object column */
	final static int COL_DEPENDENCY = 0;

	/** This holds dependency type column */
	final static int COL_DEPENDENCY_TYPE = 1;

	/** This holds impactor object column */
	final static int COL_IMPACTOR = 2;

	/** This holds impactor type column */
	final static int COL_IMPACTOR_TYPE = 3;

	/** This holds relationship column */
	final static int COL_RELATIONSHIP = 4;

	/** This holds comment column */
	final static int COL_COMMENT = 5;

	/** This holds column headers */
	private static final String[] columnHeaders = { ResourceLoader.DEPENDENT_OBJECT,
			ResourceLoader.DEPENDENT_OBJECT_TYPE, ResourceLoader.IMPACTOR_OBJECT, ResourceLoader.IMPACTOR_OBJECT_TYPE, ResourceLoader.RELATIONSHIP, ResourceLoader.COMMENT };

	/** This holds column header tags */
	private static final String[] columnHeaderTags = { "Dependent_Object", "Dependent_Object_Type", //$NON-NLS-1$ //$NON-NLS-2$
			"Impactor_Object", "Impactor_Object_Type", "Relationship_Type", "Comment" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/** This holds column layout */
	private ColumnLayoutData[] columnLayouts = { 
			new ColumnWeightData(Math.max(60, columnHeaders[0].length() * 10)),
			new ColumnWeightData(Math.max(60, columnHeaders[1].length() * 6)),
			new ColumnWeightData(Math.max(60, columnHeaders[2].length() * 10)),
			new ColumnWeightData(Math.max(60, columnHeaders[3].length() * 6)),
			new ColumnWeightData(Math.max(60, columnHeaders[4].length() * 10)),
			new ColumnWeightData(Math.max(60, columnHeaders[5].length() * 10)) };

	/** holds label provider */
	private ElementsLabelProvider labelProvider;
	
	private Action exportAction;
	private Action showInModelExplorer1Action;
    private Action doubleClickAction;
    
	

	/**
	 * Constructor
	 */
	public ModelReportView() {
		
	}

	public void setSource(SQLObject source) {
		this.source = source;
	}
	
	public void setDirection(int direction) {
		this.direction = direction;
	}
	
	public int getDirection () {
		return direction;
	}

	
	public SQLObject getSource () {
		return source;
	}


	public void createPartControl(Composite parent) {
		// MULTI allows several rows to be selected, but the show-in-explorer action acts only on
		// the first selected element.
		table = new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		table.setLinesVisible(true);
		viewer = new TableViewer(table);
		viewer.setUseHashlookup(true);
		
		// Columns must exist before the label provider is set, since the provider's column indices
		// map onto them.
		createColumns();
		viewer.setContentProvider(new ElementsContentProvider());

		labelProvider = new ElementsLabelProvider();
		viewer.setLabelProvider(labelProvider);

		// sort accoring the column
		setSortColumnIndex(0);
		viewer.setSorter(sorter);

		
		// The workspace is not a description array, so the content provider starts with the single
		// empty placeholder row.
		viewer.setInput(ResourcesPlugin.getWorkspace());
		
		// Enablement - whenever the selection changes
		viewer.addSelectionChangedListener(
		        new ISelectionChangedListener() {
		            public void selectionChanged(SelectionChangedEvent e) {
		            	if (showInModelExplorer1Action != null) {
		            		// The action is enabled only when the first selected row is a description.
		            		showInModelExplorer1Action.setEnabled(((IStructuredSelection) e.getSelection()).getFirstElement() instanceof DependencyImpactDescription);
		            	}	
		            }
		        }
		);	
		
    	// Actions must be created before the menus and action bars are filled, as those add the
    	// action fields directly.
    	makeActions();
    	hookContextMenu();
    	hookDoubleClickAction();
    	contributeToActionBars();
	}		
	

	public void setSortColumnIndex(int index){
		sorter.setColumnIndex(index);
	}

	/**
	 * @see org.eclipse.jface.viewers.Viewer#setInput(java.lang.Object)
	 */
	public void setInput(Object object){
		// Export is enabled only for a non-empty description array; show-in-explorer also needs a
		// current selection.
		boolean enable = ((object instanceof DependencyImpactDescription[]) && 
						((DependencyImpactDescription[])object).length > 0);
		// Clears existing rows before the viewer takes the new input.
		table.removeAll();
		viewer.setInput(object);
		exportAction.setEnabled(enable);
		showInModelExplorer1Action.setEnabled(enable && !viewer.getSelection().isEmpty());
	}	

	/**
	 * Sort Strings
	 */
	class StringSorter extends ViewerSorter {
		int column = -1;
		boolean accending = true;

		/**
		 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		public int compare(Viewer v, Object e1, Object e2) {
			// The sort order is the string order of the displayed column text, so it follows the
			// label provider output exactly.
			int rc = 0;

			String s1 = labelProvider.getColumnText(e1, column);
			String s2 = labelProvider.getColumnText(e2, column);

			if (accending) {
				rc = s1.compareTo(s2);
			} else {
				rc = s2.compareTo(s1);
			}

			return rc;
		}

		/**
		 * @param column
		 *            set column
		 */
		public void setColumnIndex(int column) {
			// Choosing the same column twice toggles direction; a new column always starts
			// ascending, e.g. clicking 2, 2, 3 gives ascending, descending, ascending.
			if (this.column == column) {
				accending = !accending;

			} else {
				this.column = column;
				accending = true;
			}
		}
	}
	
	
	private void hookContextMenu() {
		MenuManager menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// The menu is emptied before each showing and refilled by fillContextMenu, so its items
		// are rebuilt every time it opens.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				ModelReportView.this.fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		// Registration lets other plug-ins add items at the "Additions" separator.
		getSite().registerContextMenu(menuMgr, viewer);
	}
	
	
	
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	private void fillLocalPullDown(IMenuManager manager) {
		manager.add(exportAction);
		manager.add(new Separator());
		manager.add(showInModelExplorer1Action);
		manager.add(new Separator("Additions")); //$NON-NLS-1$
	}
	
	
	private void fillContextMenu(IMenuManager manager) {
		manager.add(exportAction);
		manager.add(new Separator());
		manager.add(showInModelExplorer1Action);
		// Other plug-ins can contribute there actions here
		manager.add(new Separator("Additions")); //$NON-NLS-1$
	}
	
	private void fillLocalToolBar(IToolBarManager manager) {
		manager.add(exportAction);
		manager.add(showInModelExplorer1Action);
	}                                                                
	
	private void makeActions() {
		exportAction = new ExportAction();
        exportAction.setEnabled(false);  
		exportAction.setText(ResourceLoader.EXPORT_TEXT);
		exportAction.setToolTipText(ResourceLoader.EXPORT_TEXT);
		exportAction.setImageDescriptor(ImageDescription.getExportDescriptor());
 
		showInModelExplorer1Action = new Action() {
			public void run() {
				showSelectionInExplorer(SERVER_EXPLORER_ID);
			}
		};
		showInModelExplorer1Action.setEnabled(false);  
		showInModelExplorer1Action.setText(ResourceLoader.SHOW_IN_EXPLORER_TEXT);
		showInModelExplorer1Action.setToolTipText(ResourceLoader.SHOW_IN_EXPLORER_TEXT);
		showInModelExplorer1Action.setImageDescriptor(ImageDescription.getShowInExplorerDescriptor());
        
        // Double-click runs the same server-explorer navigation as the toolbar action, whatever
        // that action's enabled state.
        doubleClickAction = new Action() {
    		public void run() {	
    			showSelectionInExplorer(SERVER_EXPLORER_ID);
    		}
    	};	
	}
	
	private void showSelectionInExplorer(String explorerId)
	{
			try 
			{
					ISelection sel = viewer.getSelection();
					// Takes only the first selected row; nothing is done when it is not a description.
					Object first = ((IStructuredSelection) sel).getFirstElement();
					if (!(first instanceof DependencyImpactDescription)) {
						return;
					}
					DependencyImpactDescription desc = (DependencyImpactDescription) first;
					
					ArrayList objs = new ArrayList();
					
					EObject targetObj = desc.getTarget();
					
					// The target is revealed only when it is a named SQLObject; every source
					// object is always added.
					if (targetObj instanceof SQLObject && ((SQLObject)targetObj).getName() != null) {
							
						objs.add(targetObj);
					}
					
					EObject[] srcObjs = desc.getSource();
					
					for (int i = 0; i < srcObjs.length; i++) {
							objs.add(srcObjs[i]);
					}
					
				// The first source decides the explorer: one backed by a workspace file goes to
				// the data project explorer, otherwise to the server explorer.
				if (srcObjs.length > 0 && isProjectExplorer(srcObjs[0]))
				{
					/*Ensure (DATA_PROJECT_EXPLORER_ID) view exist*/
					getSite().getPage().showView(DATA_PROJECT_EXPLORER_ID);
					/*update data project explorer with expand new object*/
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(DBM)
							.expandNode(new StructuredSelection(objs));
				}
				else {
					// Shows the given explorer when there are objects, then selects and reveals them.

						if (objs.size() > 0) {
							// The view is opened only when there are objects, but selectAndReveal
							// runs either way.
							getSite().getPage().showView(explorerId);
						}
						
						IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(objs));
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	private boolean isProjectExplorer(EObject eObject){
		// An object counts as project-backed when its EMF resource maps to a workspace file.
		if (eObject != null && EMFUtilities.getIFile(eObject.eResource()) != null) {
			return true;
		}else
			return false;
	}	
	
	private void hookDoubleClickAction() {
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				doubleClickAction.run();
			}
		});
	}	
	public void setFocus() {
		viewer.getControl().setFocus();
	}
	
	/**
	 * This method creates all table columns
	 */
	void createColumns() {		
		// sorts the table by the clicked column
		SelectionAdapter columnSelectionListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Column position in the table equals the column constant index, since columns are
				// created in header order.
				int column = table.indexOf((TableColumn) e.widget);
				sorter.setColumnIndex(column);
				// Refresh re-applies the sorter with the updated column and direction.
				viewer.refresh();
			}
		};

		TableLayout layout = new TableLayout();
		table.setLayout(layout);
		table.setHeaderVisible(true);

		for (int i = 0; i < columnHeaders.length; i++) {
			// Columns are inserted in array order, so index i must match the column constants and
			// the label provider's switch.
			TableColumn tc = new TableColumn(table, SWT.NULL, i);
			tc.setText(columnHeaders[i]);
			// The header and layout arrays are indexed together and must keep the same length.
			tc.setResizable(columnLayouts[i].resizable);
			layout.addColumnData(columnLayouts[i]);
			tc.addSelectionListener(columnSelectionListener);
		}
	}

	/**
	 * @return viewer
	 */
	public TableViewer getViewer() {
		return viewer;
	}
	
	/**
	 * @return the number of the column
	 */
	public static int getNumberOfColumn()
	{
		return columnHeaders.length;
	}

	/**
	 * @param i the index of the column
	 * @return the column header value
	 */
	public static String getColumnHeaders(int i)
	{
		// Out-of-range indices return null instead of throwing; valid indices are 0 to 5.
		if( i < 0 || i > (getNumberOfColumn()-1)  ) {
			return null;
		}
		
		return columnHeaders[i];
	}
	
	/**
	 * @param i the index of the column - starts from zero
	 * @return the column header tag value
	 */
	public static String getColumnHeaderTags(int i)
	{
		// Uses the same bounds as the header lookup, since both arrays have six entries.
		if( i < 0 || i > (getNumberOfColumn()-1)) {
			return null;
		}
		
		return columnHeaderTags[i];
	}
}

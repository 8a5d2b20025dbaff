/*
 * Lets the user check schemas and tables in a filterable tree and reports how many tables are
 * checked. createControl builds a filter field, the check box tree, a read-only count and the
 * related-tables check box. Every check event goes through handleCheckStateChange, which keeps the
 * viewer and the checkedElements set in step, spreads a schema's state to its tables, asks the
 * second page to refresh and sets page completeness. getSelectedTables reduces checkedElements to
 * tables, and handleFilterEvent puts those checks back after the filter changes. The label
 * provider marks tables that the editor's mapping already holds with a suffix and a gray color.
 */
package com.ibm.datatools.aqt.martmodel.diagram.wizards;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.ShowTablesinTreeWizardLabelProvider;
import com.ibm.datatools.aqt.utilities.DBObjTreeFilterUtilities;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Page that allows users to select a list of tables to be added to the model.
 */
public class AddTableToCanvasWizardFirstPage extends WizardPage implements FilterListener{

	/**
	 * Supplies the schema list used as tree input and the connection profile for the resource
	 * filter.
	 */
	private DatabaseCache dbCache;
	/**
	 * Package-visible so the wizard and pages in this package can reach it; a container viewer
	 * derives each schema's check state from its tables.
	 */
	ContainerCheckedTreeViewer treeViewer;
	private Tree selectionTree;
	
	/**
	 * Shows the length of getSelectedTables().
	 */
	private Text mTabelsSelectedText;
	/**
	 * Read by the wizard's canFinish and performFinish and by canFlipToNextPage.
	 */
	Button addRelTablesButton;

	
	/**
	 * The page's own record of checked schemas and tables; unlike the viewer's state, it survives
	 * filtering.
	 */
	protected Set<Object> checkedElements;
	/**
	 * The container used to filter the tree; a file is replaced by its parent.
	 */
	private IResource resource;
	//The mde is considered okay to never be null
	MartDiagramEditor mde = (MartDiagramEditor)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
	
	/**
	 * Forwards every viewer check event to handleCheckStateChange.
	 */
	private class AddTableCheckStateListener implements ICheckStateListener{
		public void checkStateChanged(CheckStateChangedEvent event) {
			AddTableToCanvasWizardFirstPage.this.handleCheckStateChange(event.getElement(), event.getChecked());
		}
	}
	
	/**
	 * The page starts incomplete and becomes complete once at least one table is checked.
	 */
	protected AddTableToCanvasWizardFirstPage(String pageName, DatabaseCache dbCache, final IResource resource) {
		super(pageName);
		this.checkedElements = new HashSet<Object>();
		
		setTitle(AqtWizardMessages.AddTableToCanvasWizardFirstPage_AddTablesToMart);
		setMessage(AqtWizardMessages.AddTableToCanvasWizardFirstPage_SelectTables);
		this.setPageComplete(false);
		
		this.dbCache = dbCache;
		if( resource instanceof IFile) this.resource = ((IFile)resource).getParent();
		else this.resource = resource;
	}
	
	
	/**
	 * Schemas are dropped and a HashSet removes repeats, so the order is unspecified. Example:
	 * {schema S, table A, table B} gives [A, B] in some order; an empty set gives a zero-length
	 * array.
	 */
	protected BaseTable[] getSelectedTables(){
		HashSet<BaseTable> baseTableSet = new HashSet<BaseTable>();
		
		for (Object element : checkedElements) {
			if( element instanceof BaseTable) {
				BaseTable baseTable = (BaseTable) element;
				baseTableSet.add(baseTable);
			}
		}
		return baseTableSet.toArray(new BaseTable[ baseTableSet.size() ]);
		
	}
	
	/**
	 * Reads the viewer's state, not checkedElements.
	 */
	public boolean getHandleCheckState(final Object element) {
		return (treeViewer.getChecked(element));
	}
	
	/**
	 * Requires the next page to be AddTableToCanvasWizardSecondPage, since the cast fails
	 * otherwise.
	 */
	public void handleCheckStateChange(final Object element, final boolean checked) {
		
		this.setTreeElementState(element, checked);
		AddTableToCanvasWizardSecondPage page2 = (AddTableToCanvasWizardSecondPage)this.getNextPage();
		page2.updateTableNamesCombo();
		
		// Propagate the check state of a schema to all of its tables
		if (element instanceof Schema){
			Schema schema = (Schema) element;
			treeViewer.setSubtreeChecked(schema, checked);
			
			// Only top-level items are searched, and the schema is matched by identity; its child
			// items exist because createControl expands the whole tree once.
			for (TreeItem item : treeViewer.getTree().getItems()) {
				if(item.getData() == schema){
					for(TreeItem schemaChild : item.getItems()) {
						this.setTreeElementState(schemaChild.getData(), checked);
					}
				}
			}
			
		}
		if (element instanceof BaseTable) {
			BaseTable baseTable = (BaseTable) element;
			this.setTreeElementState(baseTable, checked);
		}

		// Example: checking a schema with three tables puts the schema and three tables in
		// checkedElements, and the text shows 3.
		mTabelsSelectedText.setText(String.valueOf(new Integer(getSelectedTables().length)));
		
		// A checked schema that has no tables leaves the page incomplete.
		if(getSelectedTables().length > 0){
			this.setPageComplete(true);
		}else{
			this.setPageComplete(false);
		}
	}
	
	/**
	 * Adding a duplicate or removing an absent element leaves the set unchanged.
	 */
	protected void setTreeElementState(Object element, boolean checked) {
		treeViewer.setChecked(element, checked);
		if (checked) {
			checkedElements.add(element);
		} else {
			checkedElements.remove(element);
		}
	}
	
	/**
	 * Setting the selection from code sends no Selection event, so the listener below does not
	 * refresh the wizard buttons here.
	 */
	public void setAddRelTablesButtonSelection(final boolean selected) {
		addRelTablesButton.setSelection(selected);
	}
	
	/**
	 * From top to bottom: filter field, tree, count label and text, then the check box pinned to
	 * the bottom, each 7 pixels in from the sides.
	 */
	public void createControl(Composite parent) {
		
		final ScrolledComposite sc = new ScrolledComposite (parent, SWT.H_SCROLL);
		Composite contentPanel = new Composite (sc, 8388608);
		
		final FormLayout layout = new FormLayout();
		contentPanel.setLayout (layout);
		FormData fd = null;
		
		TreeViewerTextFilter matcher = new TreeViewerTextFilter (contentPanel, 8388608, false);
		fd = new FormData ();
		fd.top = new FormAttachment (0, 0);
		fd.left = new FormAttachment (0, 7);
		fd.right = new FormAttachment(100, -7);
		matcher.setLayoutData (fd);
		//checkBoxes
		selectionTree = new Tree (contentPanel, SWT.CHECK|SWT.BORDER|SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | 8388608);
		treeViewer = new ContainerCheckedTreeViewer(selectionTree);
		treeViewer.setContentProvider(new AddTableToCanvasWizardCP());
		treeViewer.setLabelProvider(new AddTableLP());

		treeViewer.addCheckStateListener(new AddTableCheckStateListener());
		// Rebuilds the mapping when it is empty so that the label provider's hasBaseTable reflects
		// the diagram before the tree is labelled.
		if(mde.getEmfTableToBaseTableMapping().getAllBaseTables().isEmpty()){
			mde.recreateEmfTableToBaseTableMapping();
		}
		// The content provider shows something only if this is a Schema[].
		treeViewer.setInput(dbCache.getSchemaList());
		matcher.setTreeViewer(treeViewer);
		// Registers the page so handleFilterEvent runs after each filter change.
		matcher.addFilterListener(this);
		// Expanding and then collapsing creates the items for every table while leaving the tree
		// closed, so handleCheckStateChange can walk a schema's child items.
		treeViewer.expandAll();
		treeViewer.collapseAll();
		
		Label mTablesSelected = new Label (contentPanel, SWT.NONE);
		mTabelsSelectedText = new Text (contentPanel, SWT.READ_ONLY);
		
		addRelTablesButton = new Button (contentPanel, SWT.CHECK);
		addRelTablesButton.setToolTipText(AqtWizardMessages.AddTableToCanvasWizardFirstPage_ReferentialConstraintsToolTip);
		
		fd = new FormData ();
		fd.left = new FormAttachment(0,7);
		fd.right = new FormAttachment(100,-7);
		fd.bottom = new FormAttachment (100, -7);
		addRelTablesButton.setLayoutData(fd);
		
		
		mTabelsSelectedText.setBackground(contentPanel.getBackground());
		mTabelsSelectedText.setVisible (true);
		
		mTablesSelected.setText(AqtWizardMessages.AddTableToCanvasWizardFirstPage_SelectedTables);
		mTabelsSelectedText.setText(String.valueOf(new Integer(0)));
		
		fd = new FormData();
		fd.left = new FormAttachment(mTablesSelected, 7);
		fd.right = new FormAttachment(100,-7);
		fd.bottom = new FormAttachment(addRelTablesButton, -7);
		mTabelsSelectedText.setLayoutData (fd);
		
		fd = new FormData();
		fd.bottom = new FormAttachment(addRelTablesButton, -7);;
		mTablesSelected.setLayoutData(fd);
		
		fd = new FormData();
		fd.top = new FormAttachment(matcher, 4);
		fd.left = new FormAttachment (0, 7);
		fd.right = new FormAttachment (100, -7);
		fd.bottom= new FormAttachment(mTabelsSelectedText, -4);
		selectionTree.setLayoutData (fd);
		
		addRelTablesButton.setText(AqtWizardMessages.AddTableToCanvasWizardFirstPage_AddTablesReferential);

		// With no resource the tree stays unfiltered; a CoreException is reported through the
		// StatusManager and the page still opens.
		if(resource != null)
		{
			try {
				DBObjTreeFilterUtilities.setTreeFilter(resource,this.dbCache.getIConnectionProfile(), treeViewer);
			} catch (CoreException e) {
				StatusManager.getManager().handle(e.getStatus());
			}
		}
		
		// Refresh the wizard buttons whenever the related tables check box changes
		Listener l = new Listener() {
			
			public void handleEvent(Event event) {
				AddTableToCanvasWizardFirstPage.this.getWizard().getContainer().updateButtons();
				
			}
		};
		addRelTablesButton.addListener(SWT.Selection, l);
		
		sc.setContent (contentPanel);
		// The minimum width is the panel's preferred width, so a narrower dialog scrolls
		// horizontally.
		sc.setMinSize (contentPanel.computeSize (-1, -1).x, -1);
		sc.setExpandHorizontal (true);
		sc.setExpandVertical (true);
		setControl (sc);
		
	}

	/**
	 * Next is enabled only with at least one table checked and the check box set. Example: two
	 * tables and the box cleared give false, so the user finishes from this page.
	 */
	public boolean canFlipToNextPage() {
		if(this.isPageComplete() && addRelTablesButton.getSelection()){
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a two-level tree with schemas at the root and their tables below, both sorted by
	 * name.
	 */
	static class AddTableToCanvasWizardCP implements ITreeContentProvider {

		private AddTableToCanvasWizardCP() {
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
		 */
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof Schema) {
				Schema schema = (Schema) parentElement;
				BaseTable[] listOfTables = DatabaseCache.getTableList(schema);
				// String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
				Arrays.sort(listOfTables, new Comparator<BaseTable>() {
				     public int compare(BaseTable t1, BaseTable t2) {
				          return t1.getName().compareTo(t2.getName());
				     }}
				);
				return listOfTables;
			}
			return new Object[0];
		}

		/**
		 * Lets the container viewer find a table's schema when it recomputes the parent check
		 * state.
		 */
		public Object getParent(Object element) {
			if (element instanceof BaseTable) {
				BaseTable table = (BaseTable) element;
				return table.getSchema();
			}
			return null;
		}

		public boolean hasChildren(Object element) {
			if (element instanceof Schema) {
				Schema schema = (Schema) element;
				BaseTable[] listOfTables = DatabaseCache.getTableList(schema);
				return (listOfTables.length > 0);
			}
			// Tables have no children, so no expansion arrow is shown for them.
			return false;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// Any input other than a Schema[] gives an empty tree.
			if (inputElement instanceof Schema[]) {
				Schema[] listOfSchemas = (Schema[]) inputElement;
				Arrays.sort(listOfSchemas, new Comparator<Schema>() {
				     public int compare(Schema sch1, Schema sch2) {
				          return sch1.getName().compareTo(sch2.getName());
				     }}
				);
				return listOfSchemas;
			}
			return new Object[0];
		}
		
	}
	
	/**
	 * Tables already in the diagram get the already-added suffix and, outside high contrast mode,
	 * gray text.
	 */
	class AddTableLP extends ShowTablesinTreeWizardLabelProvider implements IColorProvider {
		
		public String getText(Object element) {
			String text = super.getText(element);

			if(element instanceof BaseTable) {
				if(mde.getEmfTableToBaseTableMapping().hasBaseTable((BaseTable) element)) {
					text += AqtWizardMessages.AddTableToCanvasWizardFirstPage_AlreadyAdded;
				}
			}
			return text;
		}

		public Color getForeground(Object element) {
			// No colors are used in high contrast mode; already added tables are then shown with the default color.
			if (Display.getDefault().getHighContrast()) { return null; }
			
			if (element instanceof BaseTable) {
				if(mde.getEmfTableToBaseTableMapping().hasBaseTable((BaseTable) element)) {
					return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
				}
			}
			return null;
		}

		public Color getBackground(Object element) {
			return null;
		}

	}


	/**
	 * Replaces the viewer's checks with the tables from checkedElements, so checks lost when items
	 * were filtered out come back; schema states follow from their tables.
	 */
	public void handleFilterEvent() {
		treeViewer.setCheckedElements(getSelectedTables());

	}
	
}

/*
 * Lets the user pair each source table with a target table in a two-column grid, and reports the
 * page complete only when every row has both tables. The caller supplies the pairs through
 * setTableMappingData and the candidate target schemas through setTargetSchemas before the page is
 * shown. setVisible loads the pairs into the viewer and re-checks completeness. Editing the target
 * column opens a list dialog over all tables of those schemas. The chosen table goes into the
 * shared selectedTable field, which the cell modifier then writes into the edited pair before
 * refreshing and re-running check.
 */
package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.wizards;

import com.ibm.datatools.uom.migration.CopyDataPair;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.dialogs.ListDialog;

public class CopyDataTableMappingPage extends WizardPage {
	public static final String PAGEID = "com.ibm.dbtools.cme.om.ui.dialog.CopyDataTableMappingPage";
	/**
	 * Column header texts; they are also the viewer's column property names, so
	 * TableCellModifier.getValue compares the property against these same labels.
	 */
	public static final String[] PROPS = {
			IAManager.CopyDataTableMappingPage_SOURCE_TABLE_LABEL,
			IAManager.CopyDataTableMappingPage_TARGET_TABLE_LABEL };
	/**
	 * Last table picked in the target dialog; written by MyDialogCellEditor.openDialogBox and read
	 * by TableCellModifier.modify, and a cancelled dialog leaves it unchanged.
	 */
	Table selectedTable = null;
	/**
	 * Result of the last check() run; isPageComplete also requires the page to be current.
	 */
	private boolean pageComplete = false;
	List<CopyDataPair> copyDataPairs;
	private List<Schema> targetSchemasForPaste ;
	private TableViewer tableViewer;

	public CopyDataTableMappingPage(){
		super(PAGEID);

	}
	public void setTableMappingData(List<CopyDataPair> copyDataPairs){
		this.copyDataPairs = copyDataPairs;
	}
	public List<CopyDataPair> getTableMappingData(){
		return copyDataPairs;
	}

	public void setTargetSchemas(List<Schema> schemasinTarget){
		this.targetSchemasForPaste = schemasinTarget;
	}
	
	/**
	 * Flattens the tables of every target schema in list order, e.g. schemas with 2 and 1 tables
	 * give a 3-element array; with no schemas set it returns an empty array. NO_TABLES passed to
	 * toArray only fixes the element type, because a zero-length array is replaced by a new one
	 * when the list is non-empty.
	 */
	public Table[] getTargetTables(){
		 final Table[] NO_TABLES = new Table[0];
		 if( targetSchemasForPaste == null ) return NO_TABLES;
			List<Table> targetTables = new ArrayList<Table>();
			for (Schema schema : targetSchemasForPaste){
				List<Table> stables = schema.getTables();
			for (Table table : stables){
				targetTables.add(table);
			}
		}
		return targetTables.toArray(NO_TABLES);
	}

	/**
	 * The viewer input is reloaded before the page becomes visible so pairs set after
	 * createControl appear; createControl must already have run, since tableViewer is used
	 * directly. check() afterwards updates the wizard buttons from the rows now shown.
	 */
	public void setVisible(boolean visible) {
		populateTableViewer();
		super.setVisible(visible);
		tableViewer.getTable().forceFocus();
		check();
	}
	
	private void populateTableViewer(){
		tableViewer.setInput(copyDataPairs);
	}

	public void createControl(Composite parent) {

		// for resizing and scroll bars ...
		initializeDialogUnits(parent);
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		composite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH) ;
		composite.setLayoutData(gd);
		composite.setFont(parent.getFont());

		// accessible name for screen readers
		composite.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result = IAManager.CopyDataTableMappingPage_COPY_DATA_TABLE_PAIRS;
					}
				});

		tableViewer = new TableViewer(composite, SWT.FULL_SELECTION);
		
		tableViewer.setContentProvider(new TableContentProvider());
		
		tableViewer.setLabelProvider(new TableLabelProvider());
		
		tableViewer.setInput(copyDataPairs);
		
		org.eclipse.swt.widgets.Table table = tableViewer.getTable();
		
		table.setLayoutData(new GridData(GridData.FILL_BOTH));

		// create table columns
		
		int[] widths = new int[] { 285,	285 };
		int[] aligns = new int[] { SWT.LEFT, SWT.LEFT };
		for (int i = 0; i < PROPS.length; i++) {
			TableColumn col = new TableColumn(table, aligns[i]);
			col.setText(PROPS[i]);
			col.setWidth(widths[i]);
			col.setResizable(true);
		}
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		// Index 0 stays null, so the source column has no editor; only the target column opens the
		// table-picking dialog.
		CellEditor[] cellEditors = new CellEditor[2];
		cellEditors[1]= new MyDialogCellEditor(table);
		
		tableViewer.setColumnProperties(PROPS);
		tableViewer.setCellModifier(new TableCellModifier(tableViewer));
		tableViewer.setCellEditors(cellEditors);
			
		setControl(composite);
	}

	/**
	 * Reads the pairs back from the table items, so it reflects what the viewer currently shows;
	 * e.g. three rows with one target still null give false, and an empty table gives false. It
	 * ends by asking the container to update its buttons, so it needs the page to be inside a
	 * wizard container.
	 */
	void check() {
		boolean complete = false;
		TableItem[] tabItems = this.tableViewer.getTable().getItems();
		
		// complete only when every pair has both a source and a target table
		if (tabItems.length > 0){
			
			complete = true;
			
			for (TableItem tabItem : tabItems){
				
				CopyDataPair copyPair = (CopyDataPair) tabItem.getData();
				
				if (copyPair.getSourceTable() == null || copyPair.getTargetTable() == null){
					complete = false;
				}
				
			}
		}
		pageComplete = complete;
		getContainer().updateButtons();
	}
	
	/**
	 * canModify accepts every cell; which cells actually edit depends on the cell editor array set
	 * in createControl.
	 */
	class TableCellModifier implements ICellModifier {
		private Viewer viewer;
		
		public TableCellModifier(Viewer viewer) {
			this.viewer = viewer;
		}
		
		public boolean canModify(Object element, String property) {
			return true;
		}
		
		public Object getValue(Object element, String property) {
			CopyDataPair p = (CopyDataPair)element;
			if (IAManager.CopyDataTableMappingPage_SOURCE_TABLE_LABEL.equals(property))
				return p.getSourceTableName();
			else if (IAManager.CopyDataTableMappingPage_TARGET_TABLE_LABEL.equals(property))
				return p.getTargetTableName();
			else
				return null;
		}
		
		/**
		 * The viewer may pass the SWT Item rather than the element, hence the unwrap. The value
		 * argument is not used: the target comes from selectedTable, set by the dialog just
		 * before, and is stored on the pair object itself; then the rows are refreshed and
		 * completeness re-checked.
		 */
		public void modify(Object element, String property, Object value) {
			if (element instanceof Item) {
				element = ((Item) element).getData();
			}
			if (element instanceof CopyDataPair) {
				CopyDataPair p = (CopyDataPair) element;
				p.setTargetTable(selectedTable);
				viewer.refresh();
				check();
			}
			
		}
	}
	
	/**
	 * Turns a List input into an array of pairs; any other input yields null.
	 */
	private static class TableContentProvider extends ArrayContentProvider {
		    public Object[] getElements(Object parent) {  
		    	if(! (parent instanceof List<?>)){
		    		return null;
		    	}
		    	List<CopyDataPair> copyDataPairs = (List<CopyDataPair>) parent;
		    	return (CopyDataPair[])copyDataPairs.toArray(new CopyDataPair[copyDataPairs.size()]);
		    }
		}
	

	private static class TableLabelProvider extends LabelProvider implements
				ITableLabelProvider {
		
			private static final int SRC = 0;
			private static final int TRG = 1;
		
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			/**
			 * Column 0 shows the source table name, column 1 the target name; other indexes or
			 * non-pair elements give null.
			 */
			public String getColumnText(Object element, int columnIndex) {
				if (!(element instanceof CopyDataPair)){
					return null;
				}
				CopyDataPair item = (CopyDataPair)element;

				switch (columnIndex) {
				case SRC:
					return item.getSourceTableName();
				case TRG:
					return item.getTargetTableName();
				}
				return null;
			}	
		}
	
	class MyDialogCellEditor extends DialogCellEditor{
		
		public MyDialogCellEditor(Composite editor){
			super(editor);
		}
		
		/**
		 * Lists every target table as schema.table, e.g. table ORDERS in schema SALES shows as
		 * SALES.ORDERS, or just ORDERS when the table has no schema. A return code other than 0
		 * (OK) returns null without touching selectedTable; otherwise the first selected Table is
		 * stored there and also returned as the cell value.
		 */
		protected Object openDialogBox(Control cellEditorWindow) {
			ListDialog listDialog = new ListDialog(cellEditorWindow.getShell());
			
			listDialog.setTitle(IAManager.CopyDataTableMappingPage_SELECT_TARGET_TABLE);
			listDialog.setMessage(IAManager.CopyDataTableMappingPage_SELECT_TARGET_TABLE);
			listDialog.setHelpAvailable(false);
			listDialog.setContentProvider(new	IStructuredContentProvider() {
				public Object[] getElements(Object inputElement) {
					// The input is the Table[] from getTargetTables set below, so the cast holds.
					Table[] tables = (Table[])inputElement;
					return tables;
				}
				public void dispose() {
				}
				public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				}
			});
			listDialog.setLabelProvider(new ILabelProvider(){
				public String getText(Object element) {
					String tableName = ((Table)element).getName();
					Schema schema = ((Table)element).getSchema();
					String schemaName = schema != null ? schema.getName(): null;
					
					return schemaName == null ? tableName : schemaName+"."+tableName;
				}
				public Image getImage(Object element) {
					return null;
				}
				public void addListener(ILabelProviderListener listener) {
				}
				public void dispose() {
					
				}
				public boolean isLabelProperty(Object element, String property) {
					return false;
				}
				public void removeListener(ILabelProviderListener listener) {
				}			
			});
			listDialog.setInput(getTargetTables());
			
			if (listDialog.open() != 0)
				return null;
			
			Object[] results = listDialog.getResult();
			selectedTable = (results.length > 0 && results[0] instanceof Table) ? (Table) results[0] : null;
			return selectedTable;
		}
	}
	
	// page is complete when a table mapping has been specified.
	public boolean isPageComplete(){
		// Requires the page to be the current one as well as every pair mapped, so the wizard
		// cannot finish while another page is showing.
		return isCurrentPage()  && pageComplete ? true : false;
	}
	
	/**
	 * Delegates to the wizard so it can pick the back target itself instead of using the page's
	 * recorded previous page.
	 */
	public IWizardPage getPreviousPage() {
		return getWizard().getPreviousPage(this);
	}
	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}

package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.FilterTableValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class defines the workload filter panel.
 */
public class WCCFilterTable {
	/**
	 * The CLASS_NAME string.
	 */
	private static final String CLASS_NAME = WCCFilterTable.class.getName();

	/**
	 * The parent composite.
	 */
	private Composite parent;
	/**
	 * The TableViewer object.
	 */
	public TableViewer tableViewer;
	
	/**
	 * The Table object.
	 */
	public Table filterTable;

	/**
	 * The CellEditor which stores the cell editors of the table.
	 */
	private CellEditor[] cellEditors;

	/**
	 * The COLUMNS_PROPS which stores the column properties of the filter table.
	 */
	private final static String[] COLUMNS_PROPS = { "COLUMN", "OPERATOR", "VALUE", "COMMENT" };

	/**
	 * The COLUMN_NAMES which stores the column names of the filter table.
	 */
	private final static String[] COLUMN_NAMES = { OSCUIMessages.FILTER_TABLE_COLUMN_NAME,
			OSCUIMessages.FILTER_TABLE_OPERATOR, OSCUIMessages.FILTER_TABLE_VALUE, OSCUIMessages.WORKLOAD_WIZARD_FILTER_TABLE_DESCRIPTION };

	/**
	 * The operationHashMap, key is the column, value is a string array of operations
	 */
	private HashMap opMap = new HashMap();

	/**
	 * The commentHashMap, key is the column, value is description which to be shown in tooltip
	 */

	private HashMap commentMap = new HashMap();
	
	/**
	 * The columnKeys is a string array of column key of the filter table.
	 */
	private String[] columnKeys;

	/**
	 * The template of the filter table.
	 */
	private Condition[] template;
	
	/**
	 * input of the table viewer.
	 */
	private Condition[] input;
	
	
	/**
	 * The Wizard Page object.
	 */
	private WizardPage page;
	
	/**
	 * the whether the filter is editable.
	 */
	private boolean editable = true;
	
	/**
	 * The value text.
	 */
	private Text text;

	/**
	 * The FilterTableValidator object.
	 */
	private FilterTableValidator validator; 
	
	/**
	 * Constructor of the class.
	 * 
	 * @param parent the composite of the filter table
	 * @param opMap the HashMap which stores the operations
	 * @param commentMap the HashMap which stores the description
	 * @param template the template of contents
	 * @param columnKeys a String array of column key of the filter table.
	 * @param validator: FilterTableValidator object
	 * @param page the WizardPage where the table displays on 
	 */
	public WCCFilterTable(Composite parent, HashMap opMap, HashMap commentMap,
			Condition[] template, String[] columnKeys, FilterTableValidator validator, WizardPage page) {
		this.parent = parent;
		this.page = page;
		this.opMap = opMap;
		this.commentMap = commentMap;
		this.template = template;
		// Until update() is called, the viewer's input is the template array itself, so edits made
		// in the table change the template's Condition objects directly.
		this.input = template;
		this.validator = validator;
		this.columnKeys = columnKeys;
		
		// This must run after input is assigned, because it sizes the table from input.length.
		createContent();
	}

	
	/**
	 * setter method to set the editable of the table
	 * @param editable
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}


	/**
	 * Update the values with all filters when modify the filter table of workloads filter panel.
	 *  
	 * @param values an array of conditions
	 */
	public void update(Condition[] values) {
		
		// Rebuilds the input as a new array with one row per template entry, so rows keep template
		// order whatever order the values come in; the template's own rows are no longer shown
		// after this.
		this.input = new Condition[template.length];
		
		//convert the column(LHS)into list
		List names = new ArrayList();
		for (int i = 0; i < values.length; i++) {
			names.add(values[i].getLhs());
		}
		
		//update the rhs, op according to the template with default values
		String gtOp = ">";//default operation is ">"	
		
		
		// Row i is looked up by columnKeys[i], so columnKeys must be at least as long as the
		// template. The first value with a matching LHS wins, and values that match no key are
		// dropped.
		for (int i = 0; i < template.length; i++) {
			
			String name = columnKeys[i];
			int index = names.indexOf(name);
			
			
			if (index == -1) {	//not exist, use ">" as the default op, and an empty rhs
				this.input[i] = new Condition(template[i].getLhs(), gtOp, "");
			} else {			//exist, use rhs and op passed as values respectively
				// The LHS always comes from the template, so only the operator and value are taken
				// from the passed condition.
				this.input[i] = new Condition(template[i].getLhs(), values[index].getOp(), values[index].getRhs());
			}
		}
		
		tableViewer.setInput(input);
		page.setErrorMessage(null);
	}

	
	/**
	 * Create the Workload filter table panel of Workloads Configuration panel of Workload Capture.
	 */
	public void createContent() {
		// set a table viewer for creating and editing column
		tableViewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.SINGLE
				| SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);

		// set table layout data
		this.filterTable = tableViewer.getTable();
		
		// Clears the table-level tooltip so that only the hover shell built by tooltipListener
		// describes each row.
		filterTable.setToolTipText("");	//display tooltip per cell
		
		filterTable.setLinesVisible(true);
		filterTable.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		// Shows at most 20 rows; smaller inputs get two spare rows. For example, 5 conditions give
		// 7 item heights, and 30 give 20.
		data.heightHint = (input.length > 20)?filterTable.getItemHeight() * 20:filterTable.getItemHeight() * (input.length + 2);
		data.widthHint = 600;
		filterTable.setLayoutData(data);
		
		//add listener to implement description via tooltip
		filterTable.addListener(SWT.Dispose, tooltipListener);
		filterTable.addListener(SWT.KeyDown, tooltipListener);
		filterTable.addListener(SWT.MouseMove, tooltipListener);
		filterTable.addListener(SWT.MouseHover, tooltipListener);
		
		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			TableColumn column = new TableColumn(filterTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
		}


		// The editor indexes match COLUMNS_PROPS: column, operator, value, comment. Only the
		// operator combo and the value text are ever editable, as decided in canModify.
		cellEditors = new CellEditor[COLUMN_NAMES.length];
		cellEditors[0] = new TextCellEditor(filterTable,SWT.READ_ONLY);
		//operation, items are set per column in canModify
		cellEditors[1] = new ComboBoxCellEditor(filterTable,new String[0], SWT.READ_ONLY);
		//value
			cellEditors[2] = new TextCellEditor(filterTable);	   
		    text = (Text) cellEditors[2].getControl();
		    
		    // This only ever marks the page complete when the text is not blank; clearing the text
		    // does not mark it incomplete here.
		    text.addModifyListener(new ModifyListener() {

				public void modifyText(ModifyEvent e) {
					final Text textRead = (Text) e.getSource();
					if (textRead.getText().trim().length() > 0) {
						page.setPageComplete(true);
					}
				}});
		    
		    
		    
		cellEditors[3] = new TextCellEditor(filterTable, SWT.READ_ONLY);
		tableViewer.setContentProvider(new FilterContentProvider());
		tableViewer.setLabelProvider(new FilterLabelProvider());
		tableViewer.setColumnProperties(COLUMNS_PROPS);
		tableViewer.setCellModifier(new FilterCellModifier(tableViewer));
		tableViewer.setCellEditors(cellEditors);
		tableViewer.setInput(input);
		
		TableColumn[] columns = filterTable.getColumns();
		Dialog.applyDialogFont(parent);
		// The widths are set after applyDialogFont so that the packed columns fit the dialog font.
		columns[0].pack();
		columns[1].setWidth(100);
		columns[2].setWidth(100);
		columns[3].pack();
		
		//set edit behavior enabled by keyboard
		GUIUtil.enableKeyboardEdit(tableViewer);
		
	}

	/**
	 * Class: FilterCellModifier
	 * 
	 * Defines cell modifier for the filter table of Workloads Configuration panel of Workload Capture.
	 * 
	 */
	private class FilterCellModifier implements ICellModifier {
		/**
		 * The TableViewer object.
		 */
		private TableViewer viewer;

		/**
		 * Constructor of the class.
		 * 
		 * @param viewer TableViewer object.
		 */
		public FilterCellModifier(TableViewer viewer) {
			this.viewer = viewer;
		}

		/**
		 * Implements method canModify, which validates whether the cell of the filter table can be changed.
		 *  
		 * @param element TableViewer element.
		 * @param property String of element.
		 * 
		 * @return a boolean value of the result.
		 */
		public boolean canModify(Object element, String property) {
			// The combo is shared by every row, so its items are replaced with the operators for
			// the selected row's LHS before each edit. When editable is false, no cell can be
			// edited.
			if (editable && property.equals(COLUMNS_PROPS[1])) {
				if (filterTable.getSelectionCount() <= 0) {
					return false;
				} else {
					TableItem item = filterTable.getSelection()[0];
					String lhs = ((Condition)item.getData()).getLhs();
		
					ComboBoxCellEditor comboBoxCellEditor = (ComboBoxCellEditor) cellEditors[1];
					String[] ops = (String[])opMap.get(lhs);
					comboBoxCellEditor.setItems(ops);
					return true;
				}	
			}
			
			else if(editable && property.equals(COLUMNS_PROPS[2]))
				return true;
			
			else
				return false;

		}

		/**
		 * Implements method getValue, which returns the value of the element property.
		 *  
		 * @param element TableViewer element.
		 * @param property String of element.
		 * 
		 * @return the operation index for the operator column, the value for the value column, otherwise null
		 */
		public Object getValue(Object element, String property) {
			if (element instanceof Condition) {
				Condition item = (Condition) element;

				if (property.equals(COLUMNS_PROPS[1])) {
					// This is an index into the combo items, not the operator text.
					return getValueIndex(item.getLhs(), item.getOp());

				} else if (property.equals(COLUMNS_PROPS[2])) {
					return item.getRhs();
				}
			}
			return null;
		}

		
		/**
		 * return the index of operation
		 * 
		 * @param column: column name
		 * @param op: operation
		 * @return : used for COMBO to display default value in cell editor
		 */
		private Integer getValueIndex(String column, String op){
			
			String[] ops=(String[])opMap.get(column);
			
			// If the operator is not in the list for this column, this returns 0, so the combo
			// shows the first operator.
			for (int i=0; i < ops.length; i++)
					if(ops[i].equals(op))
						return new Integer(i);
			
			return new Integer(0);
		}
		

		/**
		 * Implement method modify, which sets a new value for the element property.
		 * 
		 * @param element TableViewer element.
		 * @param property String of element.
		 * @param value the new value of the element
		 */
		public void modify(Object element, String property, Object value) {
			
			// JFace passes the TableItem here, while getValue receives the Condition itself.
			if (element instanceof TableItem) {
				TableItem item = (TableItem) element;
				Condition values = (Condition) item.getData();
				//used for modify op
				if (property.equals(COLUMNS_PROPS[1])) {
					int index = ((Integer)value).intValue();
					String opStr = ((String[])opMap.get(values.getLhs()))[index];
					//op changed
					if (opStr != null) {
						values.setOp(opStr);
						viewer.refresh();
					}	
				}

				//used for modify value
				else if (property.equals(COLUMNS_PROPS[2])) {		
					
					//value changed
					if (value instanceof String) {
						// The value is trimmed before it is stored, so a blank entry is stored as
						// "" and getConditions skips that row.
						String rhs = ((String) value).trim();
						
						//set new value
						values.setRhs(rhs);
						viewer.refresh();
						
						//validate the value
						String column = values.getLhs();
						String op = values.getOp();
						String dataType = getDataType(template, column);
						
						// Validation runs after the new value has already been stored and shown,
						// so it cannot prevent the change.
						validator.validate(column, op, rhs,  dataType);
					}					
				}
			}
		}

	}	
	
	
	/**
	 * get the data type of column from template
	 * @param template
	 * @param column
	 * @return
	 */
	private String getDataType(Condition[] template, String column){
		// In the template, the RHS holds the column's data type rather than a value. The lookup
		// ignores case, and an unknown column gives "".
		for (int i = 0; i < template.length; i++) {
			if(template[i].getLhs().equalsIgnoreCase(column))
				return template[i].getRhs();
		}
		return "";
	}

	/**
	 * Class: FilterContentProvider
	 * 
	 * Defines content provider for the filter table of Workloads Configuration panel of Workload Capture.
	 * 
	 */
	private class FilterContentProvider implements IStructuredContentProvider {

		/**
		 * Implement the getElements method for IContentProvider.
		 * 
		 * @param element the Object element.
		 * 
		 * @return an element of object..
		 */
		public Object[] getElements(Object element) {
			if (element instanceof Condition[]) {
				return (Condition[]) element;
			} else
				return new Object[0];
		}

		/**
		 * Disposes of this content provider. This is called by the viewer when it is disposed. 
		 * 
		 */
		public void dispose() {
		}

		/**
		 * Notifies this content provider that the given viewer's input has been switched 
		 * to a different element.
		 * 
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}

	/**
	 * Class: FilterLabelProvider
	 * 
	 * Defines label provider for the filter table of Workloads Configuration panel of Workload Capture.
	 * 
	 */
	private class FilterLabelProvider extends LabelProvider implements
	ITableLabelProvider {

		/**
		 * Implement the getColumnImage method for ITableLabelProvider. 
		 * No column has an image.
		 * 
		 * @param element the element type Object.
		 * @param columnIndex the index of the column integer.
		 * 
		 * @return always null.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Implements method getColumnText, which returns the column text of the filter table.
		 * 
		 * @param element TableViewer element.
		 * @param columnIndex the index of the column to get the column text.
		 * 
		 * @return string of column text.
		 */
		public String getColumnText(Object element, int columnIndex) {

			if (element instanceof Condition) {

				Condition condition = (Condition) element;

				if (columnIndex == 0) {
					condition.getLhs();
					return condition.getLhs();
				} else if (columnIndex == 1){
					return condition.getOp();
				} else if (columnIndex == 2){
					return condition.getRhs();
				} else	
					return (String)commentMap.get(condition.getLhs());
			}

				return "";
		}
	}

	/**
	 * Gets the conditions of the rows whose value is not empty.
	 * 
	 * @return the list of conditions
	 */
	public List getConditions() {
		
		List list = new ArrayList();
		
		// The conditions are built from the displayed cell text, not from the model, and rows
		// whose value is "" are skipped.
		TableItem[] items = this.filterTable.getItems();
		for (int i = 0; i < items.length; i++) {
			TableItem item = items[i];

			if(!item.getText(2).equals(""))
			{
				Condition cond = new Condition(item.getText(0),item.getText(1),item.getText(2));
				list.add(cond);
			}
			
		}	
		
		return list;
	}

	
	/**
	 * add a modifyListener to the value text
	 * @param modifyListener
	 */
	public void setModifyListener(ModifyListener modifyListener)
	{
		// The value editor's Text is shared by all rows, so this listener fires for edits in any
		// row.
		if(modifyListener != null)
			text.addModifyListener(modifyListener);
	}
	
	/**
	 * add a focusListener to the value text
	 * 
	 */
	public void setFocusListener(FocusListener focusListener)
	{
		if(focusListener != null)
			text.addFocusListener(focusListener);
	}

	
	/**
	 * tooltip listener to implement tooltip
	 */
	Listener tooltipListener = new Listener() {
		Shell tooltip = null;
		Label message = null;
		
		public void handleEvent(Event event) {
			switch(event.type) {
				case SWT.KeyDown:
				case SWT.MouseMove:
				case SWT.Dispose:
					// A key press, a mouse move or disposal of the table closes any open tooltip.
					if(tooltip == null || tooltip.isDisposed()) break;
					tooltip.dispose();
					tooltip=null;
					message=null;
					break;
				case SWT.MouseHover:
					TableItem item = filterTable.getItem(new Point(event.x, event.y));
					if(item == null)
						return;
					// Any earlier tooltip is closed first, so that only one tooltip shell is open
					// at a time.
					if(tooltip != null && !tooltip.isDisposed())
						tooltip.dispose();
					
					tooltip = new Shell(parent.getShell(), SWT.ON_TOP | SWT.TOOL);
					tooltip.setLayout(new FillLayout());
					
					message = new Label(tooltip, SWT.NONE);
					message.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_INFO_FOREGROUND));
					message.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
					message.setText((String)commentMap.get(((Condition)item.getData()).getLhs()));
					
					Point size = tooltip.computeSize(SWT.DEFAULT, SWT.DEFAULT);
					Point pt = parent.getDisplay().getCursorLocation();
					// The tooltip is placed 15 pixels below the cursor.
					tooltip.setBounds(pt.x,pt.y+15, size.x, size.y);
					tooltip.setVisible(true);
					final Shell shown = tooltip;
					
					// close the tooltip after three seconds
					new java.lang.Thread() {

						public void run() {
							try {
								Thread.sleep(3000);
								// The shell can only be disposed on the UI thread, so the worker
								// thread only sleeps and then hands the disposal to asyncExec.
								PlatformUI.getWorkbench().getDisplay().asyncExec(
									new Runnable() {
										public void run() {
											// The tooltip may already have been closed by a mouse
											// move or key press during the 3000 ms wait.
											if (shown.isDisposed()) return;
											shown.dispose();
		
										}
									});
								} catch (InterruptedException e) {
									;
								}

							}

						}.start();				
				}	
			}
				
	};

}

/*
 * A four-column table viewer where each FieldInfo row shows a column or parameter name and its
 * JDBC type, which are read-only, then a Java field name in a text cell and a Java type in a
 * read-only combo of DataUIPlugin.JAVATYPES. The cell modifier reads and writes FieldInfo values,
 * the text editor's validator rejects invalid identifiers and duplicate names, and errors and
 * edits go to an optional status handler. currentFieldInfo marks the row being edited: getValue
 * sets it, a cancelled edit clears it, and updateStatus skips that row while checking the others.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.sqlxeditor.util.NavigableTableViewer;
import com.ibm.datatools.sqlxeditor.util.TableNavigator;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This is a columnar viewer that provides the table columns to enable the user to map
 * table columns to java bean fields. This class supports selection of table columns, that is
 * in the middle of being edited, by supporting renavigation of the initial selection.
 */
public class TableColumnViewer extends NavigableTableViewer
{
  
	/**
	 * May be null, so every use is guarded and the viewer then reports nothing.
	 */
	private ITableColumnViewerStatusHandler statusHandler;
	
	/**
	 * Refers to this viewer, set in the constructor, so the cell modifier can refresh the row it
	 * changed.
	 */
	private TableColumnViewer tableViewer; 

	/**
	 * The modifier compares properties with ==, so this relies on the viewer passing back the same
	 * String instances registered through setColumnProperties.
	 */
	public static final String PropTableColumn = "Prop Table Column"; //$NON-NLS-1$
	public static final String PropBeanField = "Prop Bean Field"; //$NON-NLS-1$
	public static final String PropTableColumnType = "Prop Table Column Type"; //$NON-NLS-1$
	public static final String PropBeanFieldType = "Prop Bean Field Type"; //$NON-NLS-1$

	protected TextCellEditor parmEditor;
	protected ComboBoxCellEditor parmTypeComboBoxCellEditor;
	
	/**
	 * Row whose cell is being edited, or null when no edit is active; the validator and
	 * updateStatus skip this row.
	 */
	protected FieldInfo currentFieldInfo; 
	protected TableNavigator navigator;

	
	/**
	 * Provides the individual table column information.
	 *
	 */
	protected class TableColumnContentProvider implements IStructuredContentProvider 
	{
		protected FieldInfo [] fieldInfo;
		
		public void dispose() 
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
		{
			// The new input is cached, and getElements prefers this cache over its argument.
			fieldInfo = (FieldInfo[])newInput;
		}

		public Object[] getElements(Object inputElement) 
		{
			if (fieldInfo != null) {
				return fieldInfo;
			}
			if (inputElement instanceof FieldInfo []) {
				return (FieldInfo[])inputElement;
			}
			return null;
		}
		
	}
	
	/**
	 * Provides the labels.
	 *
	 */
	protected class TableColumnLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public String getColumnText(Object object, int columnIndex) 
		{
			if (object instanceof FieldInfo) {
				FieldInfo columnElement = (FieldInfo)object;
				// Indexes follow the header order built in the constructor; any other index falls
				// through to an empty string.
				switch (columnIndex) {
					case 0: 
					return columnElement.getName();
					case 1: 
					return GenCodeData.getColumnTypeName(columnElement.getJDBCType());
					case 2:
					return columnElement.getParmName();
					case 3:
					return columnElement.getJavaType();
				}
			}
			return ""; //$NON-NLS-1$

		}
		public Image getColumnImage(Object object, int columnIndex) 
		{
			return null;
		}
	}
	
	 private ICellModifier cellModifier =
	  new ICellModifier ()
	  {
		public Object getValue( Object element, String property )
		{
		  // Return the editor value for the edited property
		  Object result = null;
		  // Called as editing starts, so the row is recorded here before the validator runs
		  // against it.
		  if (property == PropBeanField)
		  {
		  	currentFieldInfo = (FieldInfo)element;
		  	String parmName = ((FieldInfo)element).getParmName();
		  	// validate the parm name to ensure it is a valid java identifier...
		  	if (statusHandler != null) {
				   // A name that is already invalid is reported as soon as editing opens;
				   // otherwise the remaining rows are rechecked.
				   if (!Utils.isValidJavaIdentifier(parmName)) {
					   statusHandler.handleError(NLS.bind(ResourceLoader.TableColumnViewer_InvalidJavaIdentifier, new String [] {parmName}));
				   }
				   else {
						updateStatus();					   	
				   }
		  	}
		  	result = parmName;
		  } 
		  else if(property == PropBeanFieldType)
		  {
		  	currentFieldInfo = (FieldInfo)element;
		  	String javaType = ((FieldInfo)element).getJavaType();
		  	// ComboBoxCellEditor works with Integer indexes, so the type string is turned into its
		  	// position, e.g. a type equal to JAVATYPES[2] gives 2; an unknown type falls back to
		  	// index 0.
		  	for (int i=0; i<DataUIPlugin.JAVATYPES.length; ++i) 
		  	{
				if (DataUIPlugin.JAVATYPES[i].equals(javaType)) 
				{
					return i;
				}
			}
			return 0;
		  } 
		  return result;
		}

		  public boolean canModify( Object element, String property )
		  {
		  	boolean result = false;
		  	
		  	// Only the field name and field type columns are editable, matching the null cell
		  	// editors for the first two columns.
		  	if (property == PropBeanField)
		  	{
		  		result = true;
		  	}
		  	else if (property == PropBeanFieldType)
		  	{
		  		result = true;
		  	}
			
			return result;
		  }

		public void modify( Object element, String property, Object value)
		{
			// A null value is taken as a cancelled edit.
			if (value != null)
			{
				// The element here is the table Item, not the model, so the FieldInfo is read from
				// its data.
				Item item = (Item)element;
	
				FieldInfo fieldInfo = (FieldInfo) item.getData();
	
				if(property == PropBeanField)
				{
					// The handler hears of a change only when the new name differs from the stored
					// one.
					if (statusHandler != null && !value.equals(fieldInfo.getParmName())) {
						statusHandler.contentsChanged();
					}
					fieldInfo.setParmName((String)value);
				} 
				else if(property == PropBeanFieldType)
				{
					// The combo hands back an index, which is mapped back to its type string.
					String javaType = DataUIPlugin.JAVATYPES[((Integer)value).intValue()];
					if (statusHandler != null && !javaType.equals(fieldInfo.getJavaType())) {
						statusHandler.contentsChanged();
					}
					fieldInfo.setJavaType(javaType);
				}
				
				updateStatus();
	
				// Only the edited property's cell is refreshed.
				tableViewer.update(fieldInfo, new String[] {property});
			}
			else {
			    // The cell editor was cancelled
			    currentFieldInfo = null;
				// Clearing the edited row lets updateStatus check every row and report the result.
				updateStatus();
			}
		}
	  };
	  
	  /**
	   * Check java name.
	   */
	  private ICellEditorValidator cellValidator = new ICellEditorValidator () {
	  	// Rejects a non-identifier first, then any name that matches another row's name ignoring
	  	// case. For example, typing "Name" while another row holds "name" gives the duplicate
	  	// message. The row being edited is excluded so its own old name does not count.
	  	public String isValid(Object value) {
	  		String parmName = (String)value;
	  		if (!Utils.isValidJavaIdentifier(parmName)) {
	  			return ResourceLoader.TableColumnViewer_InvalidJavaIdentifier;
	  		}
	  		// Make sure they are not duplicates...
	  		FieldInfo [] fieldInfo = (FieldInfo[])getInput();
	  		for (int i=0; i<fieldInfo.length; ++i) {
	  			if (currentFieldInfo != fieldInfo[i] && fieldInfo[i].getParmName().equalsIgnoreCase(parmName)) {
	  				return ResourceLoader.TableColumnViewer_DuplicateName;
	  			}
	  		}
	  		return null;
	  	}
	  };
	  
	  /**
	   * The listener on the cell modifications that determines the errors when they arise.
	   */
	  private ICellEditorListener cellEditorListener =  new ICellEditorListener () {
		  /**
		   * @see ICellEditorListener
		   */
		  public void editorValueChanged(boolean oldValidState, boolean newValidState)
		  {
		  	// An invalid state forwards the text editor's message, and a valid one clears the
		  	// error with null.
		  	if (!newValidState) {
				if (statusHandler != null)
					statusHandler.handleError(parmEditor.getErrorMessage());
		  	}
		  	else {
				if (statusHandler != null)
					statusHandler.handleError(null);
		  	}
		  }
		  /**
		   * @see ICellEditorListener
		   */
		  public void cancelEditor()
		  {
		      // The cell editor was cancelled
		      currentFieldInfo = null;
			  // With no row marked as edited, updateStatus checks all rows and may clear an old
			  // error.
			  updateStatus();
		  }
		  
		  /**
		   * @see ICellEditorListener
		   */
		  public void applyEditorValue()
		  {
		  }
	  };


	
	/**
	 * Constructor to get the context for the various components.
	 * 
	 * @param parent Parent container
	 * @param statusHandler The handler that responds to the status changes.
	 */
	public TableColumnViewer(Composite parent, ITableColumnViewerStatusHandler statusHandler, String name)
	{
		// FULL_SELECTION highlights whole rows.
		super(new Table(parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL));
		this.statusHandler = statusHandler;
		tableViewer = this;
		
		Table table = this.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		
		TableColumn c1 = new TableColumn(table, SWT.NONE);
		// The name "column" (any case) picks column labels for the first two headers; any other
		// name picks parameter labels.
		if (name.equalsIgnoreCase("column")) //$NON-NLS-1$
			c1.setText(ResourceLoader.TableColumnViewer_tableColumn);
		else
			c1.setText(ResourceLoader.TableColumnViewer_ParameterName);
		
		TableColumn c2 = new TableColumn(table, SWT.NONE);
		if (name.equalsIgnoreCase("column")) //$NON-NLS-1$
			c2.setText(ResourceLoader.TableColumnViewer_ColumnType);
		else
			c2.setText(ResourceLoader.TableColumnViewer_ParameterType);
		
		TableColumn c3 = new TableColumn(table, SWT.NONE);
		c3.setText(ResourceLoader.TableColumnViewer_BeanField);
		
		TableColumn c4 = new TableColumn(table, SWT.NONE);
		c4.setText(ResourceLoader.TableColumnViewer_FieldTYpe);
		
		// Four equal resizable weights split the width into quarters.
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(50, true));
		layout.addColumnData(new ColumnWeightData(50, true));
		layout.addColumnData(new ColumnWeightData(50, true));
		layout.addColumnData(new ColumnWeightData(50, true));
		table.setLayout(layout);

		GridData data = new GridData (GridData.FILL_BOTH);
		data.heightHint = 140;
		table.setLayoutData (data);

		String[] columnProperties = new String [] {
			PropTableColumn,
			PropTableColumnType,
			PropBeanField,
			PropBeanFieldType
		};
		// This order must match the label provider's column indexes and the cell editor array.
		setColumnProperties(columnProperties);
		
		// Create the cell editors
		parmEditor = new TextCellEditor(table);
		
		// Set the validator and the listener for the editor
		parmEditor.setValidator(cellValidator);
		parmEditor.addListener(cellEditorListener);	
		parmTypeComboBoxCellEditor = new ComboBoxCellEditor(table, DataUIPlugin.JAVATYPES, SWT.READ_ONLY);
		// The null entries keep the name and type columns read-only.
		CellEditor[] cellEditors = new CellEditor[] {null, null, parmEditor, parmTypeComboBoxCellEditor};		
		setCellEditors(cellEditors);
		
		setCellModifier(cellModifier);
		setContentProvider(new TableColumnContentProvider());
		setLabelProvider(new TableColumnLabelProvider());
		
		/*
		 * The following listener is for preventing the loss of the selection when the
		 * parent is clicked. The context menu will continue to work on the selection
		 * once it is restored.
		 */
		navigator = getNavigator();
		// Moving focus to the parent and back to the navigator restores the navigator's focus
		// after a click.
		navigator.addSelectionListener (new SelectionAdapter () {
			public void widgetSelected(SelectionEvent e) {
				navigator.getParent().forceFocus();
				navigator.forceFocus();
			}
		});

	}

	protected void inputChanged(java.lang.Object input, java.lang.Object oldInput)
	{
		super.inputChanged(input, oldInput);
	}
	
	/**
	 * To update the status of the validity of the things.
	 */
	public void updateStatus()
	{
		// Scans every row except the one being edited and keeps only the first invalid identifier
		// found. During an edit only a found error is reported. With no edit, the result is always
		// sent, so null clears a shown error.
		FieldInfo [] fieldInfo = (FieldInfo[])getInput();
		if (statusHandler != null && fieldInfo != null) {
			String errMessage = null;
			for (int i=0; i<fieldInfo.length; ++i) {
				if (currentFieldInfo != fieldInfo[i]) {
					String parmName = fieldInfo[i].getParmName();
					if (!Utils.isValidJavaIdentifier(parmName)) {
						errMessage = NLS.bind(ResourceLoader.TableColumnViewer_InvalidJavaIdentifier, new String [] {parmName});
						if (currentFieldInfo != null)
							statusHandler.handleError(errMessage);
						break;
					}
				}
			}
			// With no active edit, errMessage may still be null, which tells the handler the rows
			// are valid.
			if (currentFieldInfo == null)
				statusHandler.handleError(errMessage);
		}
	}
}

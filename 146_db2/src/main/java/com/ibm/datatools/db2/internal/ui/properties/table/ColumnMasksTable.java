/*
 * Shows the masks of a DB2 table or materialized query table as rows of an editable JFace table
 * viewer, with six columns: change marker, schema, name, subject column, correlation name and
 * enabled flag. The class is its own content, label and cell modifier. getElements lists the
 * masks, getColumnText and getColumnImage draw them, and getValue and modify move values between
 * the cell editors and the model. Each edit becomes an EMF set command inside one composite
 * command, which also adds a "modified" annotation to the mask and runs through the plug-in's
 * command manager. update must be called first, because it stores the SQL object and read-only
 * flag the other methods read.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.properties.FGAC.DB2MaskColumnPickerContentProvider;
import com.ibm.datatools.db2.internal.ui.properties.FGAC.DB2MaskColumnPickerDialog;
import com.ibm.datatools.db2.internal.ui.properties.FGAC.DB2MaskColumnPickerLabelProvider;
import com.ibm.datatools.db2.internal.ui.properties.FGAC.IDB2MaskPropertiesProvider;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ColumnMasksTable extends AbstractFGACTable implements IDB2MaskPropertiesProvider
{
	
	/////////////////////////////////////////////////////
	// 
	// Table column index for the mask table.
	//
	/////////////////////////////////////////////////////
	
	protected final static Integer MASK_ICON_COLUMN_INDEX = Integer.valueOf(0);
	/**
	 * These indexes must follow the order of getColumnNames, createColumns and getCellEditors,
	 * because getValue, modify and canModify find a column's property name by index; reordering
	 * one list alone pairs values with the wrong editors.
	 */
	protected final static Integer MASK_SCHEMA_COLUMN_INDEX = Integer.valueOf(1);
	protected final static Integer MASK_NAME_COLUMN_INDEX = Integer.valueOf(2);
	protected final static Integer MASK_COLUMN_COLUMN_INDEX = Integer.valueOf(3);
	protected final static Integer MASK_CORRELATION_COLUMN_INDEX = Integer.valueOf(4);
	protected final static Integer MASK_ENABLED_COLUMN_INDEX = Integer.valueOf(5);	
	
	/**
	 * Fallback mask returned by getCurrentMask when the viewer selection does not hold exactly one
	 * mask; only setCurrentMask changes it.
	 */
	private DB2Mask m_currentMask;
	
	public ColumnMasksTable(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl, ResourceLoader resourceLoader)
	{
		super(parent, factory, attachedControl, resourceLoader);
		// Cached so the property string the viewer passes back can be matched against a name at a
		// known index.
		m_columnNames = getColumnNames();
	}

	
	/////////////////////////////////////////////////////////////////////////////////////////
	//																					   //
	//	   OVERRIDE METHODS															   //
	//																					   //
	/////////////////////////////////////////////////////////////////////////////////////////
		
	/**
	*	OVERRIDE createColumns from superclass
	*
	*  	Create each column, its name, image and cell editor
	*/
	@Override
	protected void createColumns(Table table, TableViewer tableViewer, TableLayout tableLayout)
	{
		String[] columnNames = getColumnNames();
		// The six widths add up to 100 (5+20+20+25+20+10). The icon column gets no cell editor,
		// and the schema combo takes its items from getSchemas when the column is created.
		createColumn(table, tableViewer, tableLayout, columnNames[0], m_resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delta.gif"), 5, null);
		createColumn(table, tableViewer, tableLayout, columnNames[1], null, 20, new ComboBoxCellEditor(m_table, getSchemas(), SWT.READ_ONLY));
		createColumn(table, tableViewer, tableLayout, columnNames[2], null, 20, new TextCellEditor(m_table));
		createColumn(table, tableViewer, tableLayout, columnNames[3], null, 25, new ColumnSelectorCellEditor((Table) m_tableViewer.getControl()));
		createColumn(table, tableViewer, tableLayout, columnNames[4], null, 20, new TextCellEditor(m_table));
		createColumn(table, tableViewer, tableLayout, columnNames[5], null, 10, new CheckboxCellEditor(m_table));		
	}
	
	
	/**
	*	OVERRIDE getColumnNames from superclasss
	*/
	@Override
	protected String[] getColumnNames()
	{
		// The empty first label names the icon column, and canModify compares against it to keep
		// that column read-only.
		String[] columnNames = {"", //$NON-NLS-1$
								com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_SCHEMA_COLUMN_LABEL,
								com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_NAME_COLUMN_LABEL,
								com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_COLUMN_COLUMN_LABEL,
								com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_CORRELATION_COLUMN_LABEL,
								com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_ENABLED_COLUMN_LABEL};
		return columnNames;
	}
	
	
	/**
	 *  OVERRIDE update from superclass
	 */
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) 
	{
		// Objects for which isFGACSupported is false leave the previous input, flags and editors
		// as they were.
		if (sqlObject != null && DB2UIUtility.isFGACSupported(sqlObject))
		{
			m_sqlObject = sqlObject;
			m_readOnly = readOnly;
			
			updateCellEditors();
			
			m_tableViewer.setInput(sqlObject);
			
			// The cursor is made visible only when a row is selected, but it is redrawn in every
			// case.
			if (m_table.getSelectionCount() > 0)
			{
		  	    m_cursor.setVisible(true);
			}
			m_cursor.redraw();		
		}
	}
	
	/**
	 *	OVERRIDE getColumnImage from superclass
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) 
	{
		Image image = null;
		
		if (element != null && element instanceof DB2Mask) 
		{
			DB2Mask mask = (DB2Mask) element;
			
			// The int columnIndex is boxed to an Integer, so equals compares the values. A mask
			// that is not an ICatalogObject, meaning it was not loaded from a catalog, always
			// shows the change marker; a catalog mask shows it only when isObjectModified says so.
			if (MASK_ICON_COLUMN_INDEX.equals(columnIndex)) 
			{
				if (!(mask instanceof ICatalogObject) || isObjectModified(mask))
				{
					image = m_resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delta.gif");
				}
			}
			else if (MASK_ENABLED_COLUMN_INDEX.equals(columnIndex))
			{
				// The enabled column shows a checked or cleared image in place of text, and
				// getColumnText returns "" for it.
				boolean isEnabled = mask.isEnable();
				if (isEnabled)
				{
					image = m_resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");
				}
				else
				{
					image = m_resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");
				}
			}
		}
		return image;		
	}
	
	/**
	 *  OVERRIDE getColumnText from superclass
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) 
	{
		// The icon and enabled columns keep this empty label; the name and correlation columns can
		// return null when the mask has no value.
		String label = ""; //$NON-NLS-1$
		
		if (element != null && element instanceof DB2Mask)
		{
			DB2Mask mask = (DB2Mask) element;
			
			if (MASK_SCHEMA_COLUMN_INDEX.equals(columnIndex))
			{
				if (mask.getSchema() != null)
					label = mask.getSchema().getName();
			}
			else if (MASK_NAME_COLUMN_INDEX.equals(columnIndex))
			{
				label = mask.getName();
			}
			else if (MASK_CORRELATION_COLUMN_INDEX.equals(columnIndex))
			{
				label = mask.getCorrelationName();
			}
			else if (MASK_COLUMN_COLUMN_INDEX.equals(columnIndex))
			{
				if (mask.getSubjectColumn() != null) 
					label = mask.getSubjectColumn().getName();
			}
		}
		
		return label;
	}
	
	/**	
	 *  OVERRIDE getElements from superclass
	 */
	@Override
	public Object[] getElements(Object inputElement) 
	{
		// Any other input type, a null input, or a table without masks gives an empty array.
		ArrayList<DB2Mask> elements = new ArrayList<DB2Mask>();
		
		if (inputElement != null && inputElement instanceof DB2Table)
		{
			DB2Table table = (DB2Table) inputElement;
						
			if (table.getMasks() != null && !table.getMasks().isEmpty())
			{
				elements.addAll(table.getMasks());
			}
		}
		else if (inputElement != null && inputElement instanceof DB2MaterializedQueryTable)
		{
			DB2MaterializedQueryTable table = (DB2MaterializedQueryTable) inputElement;
			
			if (table.getMasks() != null && !table.getMasks().isEmpty())
			{
				elements.addAll(table.getMasks());
			}		
		}
		
		return elements.toArray();
	}
	
	/**
	 *  OVERRIDE getCellEditors from superclass
	 */
	@Override
	protected CellEditor[] getCellEditors() 
	{
		List<CellEditor> cellEditors = new ArrayList<CellEditor>();		
		
		// One entry per column in index order; the null at index 0 leaves the icon column without
		// an editor.
		cellEditors.add(null);
		cellEditors.add(new ComboBoxCellEditor(m_table, getSchemas(), SWT.READ_ONLY));
		cellEditors.add(new TextCellEditor(m_table));
		cellEditors.add(new ColumnSelectorCellEditor((Table) m_tableViewer.getControl()));
		cellEditors.add(new TextCellEditor(m_table));
		cellEditors.add(new CheckboxCellEditor(m_table));
		
		return (CellEditor[]) cellEditors.toArray(new CellEditor[cellEditors.size()]);
	}
	
	
	/**	
	 *		OVERRIDE canModify from superclass
	 */
	@Override
	public boolean canModify(Object element, String property) 
	{
		boolean canModify = false;
		
		if (! m_readOnly && element != null && element instanceof DB2Mask) 
		{
			// The property is the column name; when update set read-only, every cell is refused
			// before this check.
			if (property.equals(m_columnNames[MASK_ICON_COLUMN_INDEX.intValue()])) 
			{
				canModify = false;
			}
			else 
			{
				canModify = true;
			}
		}
		
		return canModify;
	}
	
	
	/**
	 *	OVERRIDE getValue from superclass
	 */
	@Override
	public Object getValue(Object element, String property) 
	{
		Object value = null;
		
		if (element != null && element instanceof DB2Mask)
		{
			// fetch the mask based on the cell
			DB2Mask mask = (DB2Mask) element;

			// update the appropriate value based on the column clicked
			if (property.equals(m_columnNames[MASK_SCHEMA_COLUMN_INDEX.intValue()]))
			{
				// ComboBoxCellEditor works with an Integer index, so the schema is turned into its
				// position in getSchemas, and modify turns it back with getSchemaByIndex.
				value = getSchemaIndex(mask.getSchema());
			} 
			else if (property.equals(m_columnNames[MASK_NAME_COLUMN_INDEX.intValue()])) 
			{
				value = mask.getName();
			} 
			else if (property.equals(m_columnNames[MASK_COLUMN_COLUMN_INDEX.intValue()])) 
			{
				// The Column object itself is handed over; ColumnSelectorCellEditor.doSetValue
				// keeps it only if it is a DB2Column.
				value = mask.getSubjectColumn();
			} 
			else if (property.equals(m_columnNames[MASK_CORRELATION_COLUMN_INDEX.intValue()])) 
			{
				value = mask.getCorrelationName();
			}
			else if (property.equals(m_columnNames[MASK_ENABLED_COLUMN_INDEX.intValue()]))
			{
				value = mask.isEnable();
			}
		}
		return value;
	}
	
	
	/**
	 *  OVERRIDE modify from superclass
	 */
	@Override
	public void modify(Object element, String property, Object value) 
	{
		if (element == null) 
		{
			return;
		}

		// fetch the mask object based on the selected cell (in the element
		// parameter)
		Object object = ((TableItem) element).getData();
		// Unlike getValue, modify receives the TableItem, so the mask is read from the item's
		// data.
		if (object != null && object instanceof DB2Mask)
		{
			DB2Mask mask = (DB2Mask) object;
			// Every set command below and the annotation are gathered here; when no value changed
			// the command stays empty and nothing is executed.
			DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_MASK);

			// update the appropriate value based on the column clicked
			if (property.equals(m_columnNames[MASK_SCHEMA_COLUMN_INDEX.intValue()]))
			{
				Schema schema = mask.getSchema();
				Schema newSchema = getSchemaByIndex( (Integer) value );
				
				// if the schemas are the same, dont do anything
				if (newSchema != schema)
				{
					cmd.add(CommandFactory.INSTANCE.createSetCommand	
									(
										com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_MASK,
										mask,
										DB2ModelPackage.eINSTANCE.getDB2Mask_Schema(), 
										newSchema
									)
						    );
				}
			}
			else if (property.equals(m_columnNames[MASK_NAME_COLUMN_INDEX.intValue()])) 
			{
				String name = mask.getName();
				
				// if they value isn't empty, and the name isn't the same, then update the name
				if (value != null && !((String)value).trim().equals(""))
				{
					if (name == null || !name.equals(value))
					{
						cmd.add(CommandFactory.INSTANCE.createSetCommand
									(
											com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_MASK, 
											mask,
											EcorePackage.eINSTANCE.getENamedElement_Name(), 
											value
									)
								);
					}
				}
			}
			else if (property.equals(m_columnNames[MASK_COLUMN_COLUMN_INDEX.intValue()])) 
			{
				// A value that is not a Column, such as null when the picker was cancelled, adds
				// nothing.
				if (value instanceof Column) 
				{
					Column column = (Column) value;

					// if this column is the same, dont do anything
					if (! column.equals(mask.getSubjectColumn()))
					{
						cmd.add(CommandFactory.INSTANCE.createSetCommand
									(
											com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_MASK, 
											mask,
											DB2ModelPackage.eINSTANCE.getDB2Mask_SubjectColumn(), 
											column
									)
								);
					}
				}
			}
			// update the value of the correlation name
			else if (property.equals(m_columnNames[MASK_CORRELATION_COLUMN_INDEX.intValue()])) 
			{
				String correlationName = mask.getCorrelationName();
				
				// if the value and the old value for the correlation name is different, then in fact change the value
				if (value != null)
				{
					if (correlationName == null || ! correlationName.equals(value))
					{
						cmd.add(CommandFactory.INSTANCE.createSetCommand
									(
											com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_MASK, 
											mask,
											DB2ModelPackage.eINSTANCE.getDB2Mask_CorrelationName(), 
											value
									)
								);
					}
				}
			}
			else if (property.equals(m_columnNames[MASK_ENABLED_COLUMN_INDEX.intValue()]))
			{
				boolean isEnabled = mask.isEnable();

				// if the new boolean value is different from the original value than change it
				if (! value.equals(isEnabled))
				{
					cmd.add(CommandFactory.INSTANCE.createSetCommand
								(
										com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_MASK, 
										mask, 
										DB2ModelPackage.eINSTANCE.getDB2Mask_Enable(),
										(value)
								 )
							);
				}
			}
			
			
			// update the delta annotation
			if (! cmd.isEmpty())
			{
				// The annotation goes into the same composite command as the edits, so the change
				// and its marker run as one unit.
				EAnnotation	annotation = EcoreFactory.eINSTANCE.createEAnnotation();
				annotation.setSource("com.ibm.datatools.core.db2.luw.ui");
				annotation.getDetails().put("FGAC_OBJECT_MODIFIED", "TRUE");
				
				cmd.compose(CommandFactory.INSTANCE.createAddCommand(
						com.ibm.datatools.db2.internal.ui.util.ResourceLoader.FGAC_MODIFY_MASK,
						mask,
						EcorePackage.eINSTANCE.getEModelElement_EAnnotations(),
						annotation
						));
			
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}		

			// refresh view
			m_tableViewer.refresh();
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	//																					   //
	//	   MASK-SPECIFIC METHODS														   //
	//																					   //
	/////////////////////////////////////////////////////////////////////////////////////////
		
	/**
	 *  Extract the current mask (except if multiple masks were selected).
	 */
	@Override
	public DB2Mask getCurrentMask()
	{
		DB2Mask mask = null;
		StructuredSelection maskSelection = (StructuredSelection) m_tableViewer.getSelection();
		
		// A single selected row wins. With none or several rows selected, the mask set through
		// setCurrentMask is returned, and that may be null.
		if (maskSelection != null && !maskSelection.isEmpty() && maskSelection.size() == 1)
		{
			mask = (DB2Mask) maskSelection.getFirstElement();
		}
		else if (m_currentMask != null)
		{
			mask = m_currentMask;
		}
		
		return mask;
	}

	/**
	*	OVERRIDE supportsSwap() from superclass
	*/
	@Override
	public boolean supportsSwap()
	{
		return true;
	}
	
	/**
	*  Returns a new instance of DB2MaskColumnPickerDialog.
	*/
	public DB2MaskColumnPickerDialog createDialogInstance()
	{
		// Display.getCurrent returns a display only on the UI thread, so this must be called
		// there; the table itself is passed to the dialog as the last argument.
		Shell shell = Display.getCurrent().getActiveShell();
		DB2MaskColumnPickerDialog dialog = new DB2MaskColumnPickerDialog(shell, new DB2MaskColumnPickerLabelProvider(), new DB2MaskColumnPickerContentProvider(), this);
		return dialog;
	}
	
	/**
	 * Sets the mask used when the selection does not hold exactly one mask.
	 */
	public void setCurrentMask(DB2Mask mask)
	{
		m_currentMask = mask;
	}

	
	/////////////////////////////////////////////////////////////////////////////////////////
	//																					   //
	//	   CELL EDITORS																	   //
	//																					   //
	/////////////////////////////////////////////////////////////////////////////////////////
	public class ColumnSelectorCellEditor extends CellEditor
	{
		/**
		 * Holds the chosen column between the dialog and doGetValue; only doSetValue with a
		 * DB2Column or a picked result replaces it.
		 */
		protected DB2Column m_column = null;
		
		public ColumnSelectorCellEditor(Table parent)
		{
			super(parent);
		}
		

		/**
		 * The editor control is a flat "..." button, so the column is chosen in a dialog and can't
		 * be typed.
		 */
		protected Control createControl(Composite parent) 
		{		
			final Button button = new Button(parent, SWT.FLAT);
			button.setText("..."); //$NON-NLS-1$
			button.addSelectionListener(new SelectionListener() 
			{
				public void widgetSelected(SelectionEvent event){
					openDialog();
				}
				public void widgetDefaultSelected(SelectionEvent event){
					widgetSelected(event);
				}
			});

			// Key presses go to the base CellEditor's keyReleaseOccured, which handles Escape and
			// Return for the editor.
			button.addKeyListener(new KeyAdapter() 
			{
				@Override
				public void keyPressed(KeyEvent e) {
					keyReleaseOccured(e);
				}
			});
			
			button.addFocusListener(new FocusAdapter() 
			{
				@Override
				public void focusLost(FocusEvent e) {
					// focus loss is intentionally ignored
				}
			});

			return button;
		}

		@Override
		protected Object doGetValue()
		{	
			return m_column;
		}
		
		
		@Override
		protected void doSetFocus() 
		{ 
			// nothing to do
		}
		
		
		/**
		 * The button keeps its preferred width and sits at the right of the cell instead of
		 * filling it.
		 */
		@Override
		public LayoutData getLayoutData() 
		{
			LayoutData labelLayoutData = new LayoutData();
			labelLayoutData.minimumWidth = getControl().computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
			labelLayoutData.grabHorizontal = false;
			labelLayoutData.horizontalAlignment = SWT.RIGHT;
			return labelLayoutData;
		}
		

		@Override
		protected void doSetValue(Object value) 
		{
			// Values that are not DB2Column instances, null included, leave the previous m_column
			// in place.
			if (value instanceof DB2Column)
			{
				m_column = (DB2Column)value;	
			}
		}
		
		
		@Override
		protected boolean dependsOnExternalFocusListener()
		{
			return false;
		}
		
		public void openDialog()
		{	
			Object value = null;
			if (m_column == null) 
			{	
				m_column = (DB2Column)value;
			}
			
			DB2MaskColumnPickerDialog dialog = createDialogInstance();
			// The dialog is fed the SQL object stored by update and opens with the current column
			// preselected.
			dialog.setInput(m_sqlObject);
			dialog.setInitialSelection(m_column);

			int returnValue = dialog.open();
			if (Window.OK == returnValue)
			{
				DB2Column selection = null;
				List<Object> results = new ArrayList<Object>();
				results.addAll(Arrays.asList(dialog.getResult()));
								
				// Only a single result is taken; zero or several results leave m_column unchanged,
				// but the value is still applied below.
				if (!results.isEmpty() && results.size() == 1)
				{
					selection = (DB2Column)results.get(0);
				}
				
				if (selection != null && !selection.equals(value))
				{   // We have a change
					m_column = selection;
				}
			    // Applying makes the viewer call modify with doGetValue, which is m_column, and
			    // deactivate then hides the button.
			    this.fireApplyEditorValue();
			    deactivate();				
			}
			else			
			{
			    // Cancelling the dialog cancels the edit, so modify is not called and the model
			    // stays unchanged.
			    this.fireCancelEditor();					
			}
		}
		
		@Override
		public void activate()
		{
			// Activation only shows and focuses the button; the dialog opens when the button is
			// pressed.
			Control control = getControl();
			control.setVisible(true);
			control.setFocus();
		}
		
		@Override
		public void fireApplyEditorValue()
		{
			super.fireApplyEditorValue();
		}
	
	}
}

package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import com.ibm.datatools.opmintg.ui.IAManager;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * 
 * The AnnotationTableViewer creates the table used to show the annotations.
 * It lists each SQL statement (SQL column) along with the annotation
 * entered for it (Value column).
 * 
 */
public class AnnotationTableViewer extends TableViewer implements Listener {
	
	/** The property name used to identify the SQL statement column */
	public static final String P_MARKER_NAME = "annotation.name";	 //$NON-NLS-1$
	
	/** The property name used to identify the Value column */
	public static final String P_MARKER_VALUE = "annotation.value"; //$NON-NLS-1$

	/**
	 * This field is set from getTable() and is the same Table the viewer wraps.
	 */
	protected Table table;
	protected TableColumn c1;
	protected TableColumn c2;

	// The page that is managing the Table.
	protected AnnotationPage annotationPage;
	/** CellEditor for the DataType column */
	protected ComboBoxCellEditor datatypeEditor = null;
	// CellEditor for the Value column.
	protected AnnotationInputValueCellEditor inputCellEditor;
	protected List<SQLAnnotation> annotationList;

	/**
	 * Create a Table Viewer.
	 */
	public AnnotationTableViewer(AnnotationPage page, int style, Composite parent, List<SQLAnnotation> annotationList) {
		// Create the table with the given style and add it to the parent.
		super(new Table(parent, style));
		this.annotationPage = page;
		this.annotationList = annotationList;

		// Get the table.
		table = getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		// Add a listeners
		table.addListener(SWT.Modify, this);
		table.addListener(SWT.MouseUp, this);
		table.addListener(SWT.MouseDown, this);
		table.addListener(SWT.MouseMove, this);

		// Add columns
		c1 = new TableColumn(table, SWT.NONE);
		c1.setText(IAManager.AnnoDialog_SQL);
		c2 = new TableColumn(table, SWT.NONE);
		c2.setText(IAManager.AnnoDialog_Value);

		// Create the table cell editor that will edit the Value column.
		inputCellEditor = new AnnotationInputValueCellEditor(table);

		// Layout the table elements in fixed, preset sizes before layout is created for
		// the table.
		TableLayout layout = new TableLayout();
		// Column 0 SQL
		layout.addColumnData(new ColumnPixelData(155, true));
		// Column 1 Value
		layout.addColumnData(new ColumnPixelData(300, true));
		// Finish layout
		table.setLayout(layout);

		// Create the array of column names for the table including
		// the table cell editors.
		String[] properties = { P_MARKER_NAME, P_MARKER_VALUE };
		// Set the column properties.
		setColumnProperties(properties);

		// Create the array of CellEditors; only the Value column is editable.
		CellEditor[] editors = new CellEditor[2];
		// editors[0] stays null, so the SQL column has no editor.
		editors[1] = inputCellEditor;
		
		CellEditor[] cellEditors = editors;
		// Set the cell editors.
		setCellEditors(cellEditors);

		// Set the cell modifier for the viewer as its ICellModifier
		setCellModifier(new ParameterTableCellModifier(this));

		// Create a content provider
		setContentProvider(new AnnotationContentProvider(annotationList));
		setLabelProvider(new ParameterLabelProvider());
	}

	/**
	 * Get the page (AnnotationPage) that is associated with this viewer (table).
	 */
	public AnnotationPage getParameterMarkerPage() {
		return this.annotationPage;
	}

	/**
	 * Returns the combo box control for the table cell in the Data Type column.
	 */
	public CCombo getDataTypeCombo() {
		// cast is safe because datatypeEditor is a ComboBoxCellEditor
		return (CCombo) this.datatypeEditor.getControl();
	}

	/**
	 * Returns the values for the combo box control items. These are the primitive
	 * (singular) Data Types, such as number, character, etc.
	 */
	public String[] getChoices() {
		return datatypeEditor.getItems();
	}

	/*
	 * On any of the registered table events, update the page's finish state.
	 */ 
	public void handleEvent(Event e) {
		this.annotationPage.updateFinishButton();
	}

	/**
	 * 
	 * The ICellModifier used to modify a cell in the Table. Only the Value
	 * column can be modified.
	 * 
	 */
	public class ParameterTableCellModifier implements ICellModifier {
		// The viewer using the modifier.
		AnnotationTableViewer viewer;
		// The element (table item) last modified.
		Object currentElement;
		// The property being modified.
		Object currentProperty;
		// The value last set in the cell.
		Object currentValue;
		// The element being modified.
		AnnotationElement parameterElement;

		public ParameterTableCellModifier(AnnotationTableViewer tableViewer) {
			this.viewer = tableViewer;
		}

		/**
		 * canModify 
		 *  
		 *  @param element  The element being modified. Should be an instance of 
		 *  AnnotationElement.
		 *  @param property One of the columns in the table.
		 */
		public boolean canModify(Object element, String property) {
			if (property.equals(AnnotationTableViewer.P_MARKER_VALUE)) {
				return true;
			}
			return false;
		}

		/**
		 *  getValue 
		 *  
		 * @param element  The element being modified. Should be an instance of 
		 * AnnotationElement.
		 * @param property One of the columns in the table.
		 */
		public Object getValue(Object element, String property) {
			// The whole element is returned so that the value editor can pick the annotation text
			// itself.
			return element;
		}

		/**
		 *  modify 
		 *  
		 * @param element  The element being modified. Should be an instance of 
		 * AnnotationElement.
		 * @param property One of the columns in the table.
		 */
		public void modify(Object element, String property, Object value) {
			this.currentElement = element;
			this.currentProperty = property;
			this.currentValue = value;

			if (property.equals(AnnotationTableViewer.P_MARKER_VALUE)) {
				// The element given to modify is the TableItem, not the AnnotationElement, so the
				// model is read from getData().
				Object data = ((TableItem) currentElement).getData();

				if (currentValue == null)
					return;

				if (data instanceof AnnotationElement) {
					parameterElement = (AnnotationElement) data;

					if (value instanceof String) {
						parameterElement.setValue((String) value);

						// The refresh is deferred so it does not happen while the cell editor is
						// still applying its value.
						Display.getCurrent().asyncExec(new Runnable() {
							public void run() {
								viewer.refresh();
							}
						});
						
						getParameterMarkerPage().updateFinishButton();
						
					} 
				}
			}
		}
	}

	/**
	 * 
	 * The ParameterLabelProvider supplies the cell text for the annotation
	 * table. No images are shown.
	 * 
	 */
	class ParameterLabelProvider extends LabelProvider implements ITableLabelProvider {
		/**
		 * Return the text for a table cell.
		 * 
		 * @param object The AnnotationElement object.
		 */
		public String getColumnText(Object object, int columnIndex) {
			// The object should be an AnnotationElement. We need to return the appropriate
			// label for the given column.
			if (object instanceof AnnotationElement) { 
				return ((AnnotationElement) object).getColumnText(columnIndex);
			}
			return ""; 
		}

		/**
		 * This can be used to return the image for a table cell. Here we
		 * don't want an image.
		 */
		public Image getColumnImage(Object object, int columnIndex) {
			return null;
		}
	}
}

/*
 * A modal dialog that lists ZSeriesPartitionElement objects in a two-column table sorted by
 * partition number, with the ending limit cell editable in place. Each edit is written straight
 * onto the element, so the caller reads the results back with getEndingLimitsList after the dialog
 * closes. Title and message are stored at construction and applied when the shell and dialog area
 * are built. In read-only mode the OK button is disabled once the buttons exist. The table cursor
 * is created last so that traversal works over the configured viewer.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.partitionKey;

import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.properties.ITraversingTableCursorProvider;
import com.ibm.datatools.db2.zseries.ui.properties.TraversingTableCursor;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Implements the cursor provider so table traversal code can reach the cursor created in
 * createDialogArea.
 */
public class EndingLimitEditDialog extends Dialog implements ITraversingTableCursorProvider {

	private Object inputElement;
	private ITableLabelProvider labelProvider;
	private IStructuredContentProvider contentProvider;
	private String title;

	private String message = ""; //$NON-NLS-1$

	private TraversingTableCursor fCursor;
	/**
	 * Package-visible because the anonymous cell modifier uses it to map table items back to
	 * elements.
	 */
	TableViewer tableViewer;
	boolean m_readOnly = false;

	private static final int SIZING_SELECTION_WIDGET_HEIGHT = 250;

	private static final int SIZING_SELECTION_WIDGET_WIDTH = 300;
	private static final String COLUMN_PROPERTY_PARTITION = "partition";
	private static final String COLUMN_PROPERTY_ENDING_LIMIT = "endingLimit";
	
	private static final String[] COLUMN_PROPERTIES = {COLUMN_PROPERTY_PARTITION,
	COLUMN_PROPERTY_ENDING_LIMIT};

	private static final int COLUMN_PARTITION = 0;
	private static final int COLUMN_LIMIT = 1;

	/**
	 * The input must be a List of ZSeriesPartitionElement, because the content provider, sorter
	 * and getEndingLimitsList all cast to those types.
	 */
	protected EndingLimitEditDialog(Shell parentShell, List inputElement, boolean readOnly) {
		super(parentShell);

		setTitle(ResourceLoader.INSTANCE.queryString("DIALOG_ENDINGLIMIT_TITLE")); //$NON-NLS-1$
		setMessage(ResourceLoader.INSTANCE.queryString("DIALOG_ENDINGLIMIT_MESSAGE")); //$NON-NLS-1$

		contentProvider = new EndingLimitsContentProvider();
		labelProvider = new EndingLimitsLabelProvider();

		this.inputElement = inputElement;
		
		m_readOnly = readOnly;
	}

	/**
	 * Sets the message to be shown in the dialog.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Sets the title of the dialog.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// With a null title, the shell text set by the superclass is left as is.
		if (title != null)
			shell.setText(title);
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Font font = parent.getFont();
		composite.setFont(font);
		// The message label is created before the table so it appears above it in the grid.
		createMessageArea(composite);
		
		tableViewer = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = SIZING_SELECTION_WIDGET_HEIGHT;
		data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;
		tableViewer.getTable().setLayoutData(data);
		tableViewer.getTable().setHeaderVisible(true);
		
		//add columns
		TableColumn column = new TableColumn(tableViewer.getTable(), SWT.NULL);
		column.setText(ResourceLoader.INSTANCE.queryString("COL_PARTITION_TEXT"));
		column.setWidth(100);
		column = new TableColumn(tableViewer.getTable(), SWT.NULL);
		column.setText(ResourceLoader.INSTANCE.queryString("COL_ENDINGLIMIT_TEXT"));
		column.setWidth(120);
		
		tableViewer.setLabelProvider(labelProvider);
		tableViewer.setContentProvider(contentProvider);
		tableViewer.setInput(inputElement);
		// Property names line up with columns by index; index 1 is "endingLimit", which canModify
		// and getValue check.
		tableViewer.setColumnProperties(COLUMN_PROPERTIES);
		tableViewer.setSorter( new ViewerSorter() {
			public int compare(Viewer viewer, Object e1, Object e2) {
				int number1 = ((ZSeriesPartitionElement) e1).getPartition().getNumber();
				int number2 = ((ZSeriesPartitionElement) e2).getPartition().getNumber();
				// Ascending by partition number, for example 3 versus 7 gives -4, so partition 3
				// comes first.
				return number1 - number2;
			}
		});

		// Slot 0 stays null, so the partition column has no editor; canModify also rejects it.
		CellEditor[] cellEditors = new CellEditor[2];
		cellEditors[1] = new TextCellEditor(tableViewer.getTable());
		tableViewer.setCellEditors(cellEditors);
		tableViewer.setCellModifier( new ICellModifier() {
			public boolean canModify(Object element, String property) {
				return ( property.equals( COLUMN_PROPERTY_ENDING_LIMIT ) );
			}
			
			public Object getValue(Object element, String property) {
				if(property.equals(COLUMN_PROPERTY_ENDING_LIMIT))
					return 	((ZSeriesPartitionElement) element).getEndingLimit() == null? "": ((ZSeriesPartitionElement) element).getEndingLimit();

				return null;
			}

			public void modify(Object element, String property, Object value) {
				if(property.equals(COLUMN_PROPERTY_ENDING_LIMIT)){
					// modify receives a TableItem, so its row index is mapped back to the model
					// element through the viewer's sorted order.
					ZSeriesPartitionElement partitionElement = (ZSeriesPartitionElement) tableViewer.getElementAt(
							tableViewer.getTable().indexOf( (TableItem) element));
					partitionElement.setEndingLimit((String)value);
					((TableItem) element).setText(COLUMN_LIMIT, (String)value);
				}
			}
			
		});
		
		// Until this runs, getCursor returns null.
		fCursor = TraversingTableCursor.createCursor(tableViewer);
		return composite;
	}
	
	public TraversingTableCursor getCursor() {
		return fCursor;
	}

	/**
	 * Create contents of dialog.
	 */
	public void create() {

		// Buttons exist only after super.create, so the read-only state can only be applied
		// afterwards.
		super.create();

		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null)
			okButton.setEnabled(!m_readOnly);
	}

	private Label createMessageArea(Composite composite) {
		Label label = new Label(composite, SWT.NONE);
		if (message != null)
			label.setText(message);
		label.setFont(composite.getFont());
		return label;
	}

	//inner class to provide content for table.
	private class EndingLimitsContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object input) {

			List endLimits = (List) input;

			// The input must be a List; its elements become the table rows in list order before
			// sorting.
			return endLimits.toArray();

		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}

	private class EndingLimitsLabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {

			return null;

		}

		public String getColumnText(Object element, int columnIndex) {

			if (columnIndex == COLUMN_PARTITION) {

				int number = ((ZSeriesPartitionElement) element).getPartition().getNumber();

				return String.valueOf(number);

			} else if (columnIndex == COLUMN_LIMIT) {

				String limit = ((ZSeriesPartitionElement) element).getEndingLimit();

				if (limit == null)
					limit = ""; //$NON-NLS-1$

				return limit;

			}

			// Columns other than the two defined ones get no text.
			return null;

		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			// Returning false means property changes never force a label update.
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

	}

	/**
	 * Get the list of ending limits from selection dialog
	 * 
	 * @return a <code>List</code> of endingLimits
	 */
	public List getEndingLimitsList() {
		// Edits from the table are already stored on these elements. Only limits that are non-null
		// and not blank after trimming are kept, so "  " is dropped and "100" is kept.
		List result = new ArrayList();
		Iterator iter = ((List) inputElement).iterator();
		while (iter.hasNext()) {
			ZSeriesPartitionElement element = (ZSeriesPartitionElement) iter.next();
			if (element.getEndingLimit() != null
					&& !element.getEndingLimit().trim().equals("")) { //$NON-NLS-1$
				result.add(element);
			}
		}
		return result;
	}

}

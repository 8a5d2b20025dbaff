/*
 * Edits the ending limits of one index partition in a two-column table, with one row per index
 * member column. The constructor splits the partition's limit key on commas and pairs the pieces
 * by position with the columns of the partition's index, producing ColumnEndingLimitMap rows. The
 * cell modifier writes typed text straight into those row objects, and the caller reads the result
 * back through getEndingLimits(), which joins the non-blank values. Title, message and column
 * header switch between "values" and "ending limit" wording depending on IndexPartitionFilter.isV7
 * for the database, and a read-only dialog disables its OK button.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.properties.ITraversingTableCursorProvider;
import com.ibm.datatools.db2.zseries.ui.properties.TraversingTableCursor;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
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
 * A dialog that allows users to enter an mass set of ending limit values
 * for a index.
 * 
 * 
 */
public class EndingLimitEditDialog extends Dialog implements
		ITraversingTableCursorProvider {

	/**
	 * Rows in index-member order; the same objects are shown in the table and edited in place, so
	 * getEndingLimits() sees every committed cell edit.
	 */
	private List<ColumnEndingLimitMap> inputElements;

	private ITableLabelProvider labelProvider;

	private IStructuredContentProvider contentProvider;

	private String title;

	private String message = ""; //$NON-NLS-1$

	/**
	 * Keyboard cursor created over the table in createDialogArea and handed out through
	 * getCursor(); null until the dialog area exists.
	 */
	private TraversingTableCursor fCursor;
	
	TableViewer tableViewer;

	/**
	 * Read in create() to disable the OK button.
	 */
	boolean m_readOnly = false;
	
	/**
	 * Database of the index's schema, used only to choose label wording through
	 * IndexPartitionFilter.isV7.
	 */
	private Database database;

	// sizing constants
	private final static int SIZING_SELECTION_WIDGET_HEIGHT = 250;

	private final static int SIZING_SELECTION_WIDGET_WIDTH = 300;

	private static final String COLUMN_PROPERTY_PARTITION = "partition"; //$NON-NLS-1$
	
	private static final String COLUMN_PROPERTY_VALUES = "values"; //$NON-NLS-1$

	private static final String COLUMN_PROPERTY_ENDING_LIMIT = "endingLimit"; //$NON-NLS-1$

	/**
	 * Column properties by column position; the entry at COLUMN_LIMIT must stay the ending-limit
	 * name because canModify, getValue and modify all match on that string.
	 */
	private static final String[] COLUMN_PROPERTIES = { COLUMN_PROPERTY_PARTITION,
			COLUMN_PROPERTY_ENDING_LIMIT };
	
	/**
	 * Column indexes shared by the label provider, the cell-editor array and the cell text update
	 * in modify.
	 */
	private static final int COLUMN_PARTITION = 0;
	
	private static final int COLUMN_LIMIT = 1;

	/**
	 * Creates an instance of this class.
	 * 
	 * @param parentShell
	 *            the parent shell
	 * @param p
	 *            the partition whose ending limits are edited
	 * @param readOnly
	 *            whether the OK button is disabled
	 */
	protected EndingLimitEditDialog(Shell parentShell, ZSeriesPartition p, boolean readOnly) {
		super(parentShell);
		// The partition must have an index; p.getIndex() is dereferenced here and again in
		// getColumnEndingLimitMapList.
		database = SQLObjectUtilities.getDatabase(p.getIndex().getSchema());
		if (IndexPartitionFilter.isV7(database)){
			setTitle(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX_DIALOG_VALUES_TITLE"));
			setMessage(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX_DIALOG_VALUES_MESSAGE"));
		}else{
			setTitle(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX_DIALOG_ENDINGLIMIT_TITLE"));
			setMessage(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX_DIALOG_ENDINGLIMIT_MESSAGE"));
		}
		contentProvider = new EndingLimitsContentProvider();
		labelProvider = new EndingLimitsLabelProvider();
		// Rows are built once at construction, so edits exist only in these row objects until the
		// caller reads getEndingLimits().
		this.inputElements = getColumnEndingLimitMapList(p);
		m_readOnly = readOnly;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (title != null) {
			shell.setText(title);
		}
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		// create font
		Font font = parent.getFont();

		composite.setFont(font);

		// create message
		createMessageArea(composite);

		tableViewer = new TableViewer(composite, SWT.FULL_SELECTION | SWT.BORDER);
		// Set up the layout data of the table viewer
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL |
				GridData.FILL_BOTH);
		data.heightHint  = SIZING_SELECTION_WIDGET_HEIGHT;
		data.widthHint = SIZING_SELECTION_WIDGET_WIDTH;
		tableViewer.getTable().setLayoutData(data);

		tableViewer.getTable().setHeaderVisible(true);

		TableColumn c1 = new TableColumn(tableViewer.getTable(), SWT.NONE);
		c1.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX_COLUMN_TEXT")); //$NON-NLS-1$
		c1.setWidth(100);

		c1 = new TableColumn(tableViewer.getTable(), SWT.NONE);
		if (IndexPartitionFilter.isV7(database)){
			c1.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX_VALUES_TEXT")); //$NON-NLS-1$
		}else{
			c1.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_PARTITIONS_INDEX_ENDINGLIMIT_TEXT")); //$NON-NLS-1$
		}
		
		c1.setWidth(120);
		
		tableViewer.setLabelProvider(this.labelProvider);
		tableViewer.setContentProvider(this.contentProvider);
		tableViewer.setInput(inputElements);
		
		tableViewer.setColumnProperties(COLUMN_PROPERTIES);
		// The sorter only reorders the display by column name, ignoring case; inputElements keeps
		// index-member order, which is the order getEndingLimits() joins in.
		tableViewer.setSorter(new ViewerSorter()
				{
					public int compare(Viewer viewer, Object o1, Object o2) {
						String label1 = ((ColumnEndingLimitMap)o1).getColumn().getName();
						String label2 = ((ColumnEndingLimitMap)o2).getColumn().getName();
						return label1.compareToIgnoreCase(label2);
					}
				}
	    );
		
		//Set the cell editors
		CellEditor[] editors = new CellEditor[2];
		// The COLUMN_PARTITION slot is left null, so the column-name cell gets no editor;
		// canModify likewise allows only the ending-limit property.
		editors[COLUMN_LIMIT] = new TextCellEditor(tableViewer.getTable());
		tableViewer.setCellEditors(editors);

		tableViewer.setCellModifier(new ICellModifier() {
			public boolean canModify(Object element, String property) 
	        {	        
	        	if(property.equals(COLUMN_PROPERTY_ENDING_LIMIT)  ) return true;
	        	else return false;
	              
	        }

	        
	        public Object getValue(Object element, String property)
	        {	        
	            	if(property.equals(COLUMN_PROPERTY_ENDING_LIMIT))
	            	{
	            		ColumnEndingLimitMap celMap = (ColumnEndingLimitMap) element;
	            		return celMap.getEndingLimit();
	            	}
	            	else return null;
	        }

	        
	        public void modify(Object element, String property, Object value)
	        {	        
	            if(property.equals(COLUMN_PROPERTY_ENDING_LIMIT))
	            {
	               // For modify the viewer passes the TableItem rather than the row object, so the
	               // row is taken from the item's data.
	               TableItem item = (TableItem) element;
	               
	               ColumnEndingLimitMap celMap = (ColumnEndingLimitMap) item.getData();
	               celMap.setEndingLimit(value.toString());
	               ((TableItem) element).setText(COLUMN_LIMIT, (String)value);
	              
	            }
	        }
			
		});
		fCursor= TraversingTableCursor.createCursor(tableViewer);

		return composite;
	}

	public TraversingTableCursor getCursor(){
		return fCursor;
	}

	public void create() {
		super.create();
		Button okButton = getButton(IDialogConstants.OK_ID);
		// getButton has a button only after super.create() builds the button bar; the null check
		// covers a dialog without an OK button.
		if (okButton != null) {
			okButton.setEnabled(!m_readOnly);
		}
	}
	
	/**
	 * Creates the message area for this dialog.
	 * 
	 * @param composite
	 *            the parent composite
	 * @return the message label
	 */
	private Label createMessageArea(Composite composite) {
		// create message
		Label label = new Label(composite, SWT.NONE);
		if (message != null) {
			label.setText(message);
		}
		label.setFont(composite.getFont());
		return label;
	}

	private class EndingLimitsContentProvider implements
			IStructuredContentProvider {
		public Object[] getElements(Object input) {
			List li = (List)input;
			// The input is the inputElements list set in createDialogArea, so the array holds
			// ColumnEndingLimitMap rows.
			return li.toArray();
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
			
			// Column 0 shows the member's column name and column 1 its limit; any other index gets
			// null.
			if (columnIndex == COLUMN_PARTITION){
				ColumnEndingLimitMap celMap = (ColumnEndingLimitMap) element;
				return celMap.getColumn().getName();
			}else if (columnIndex == COLUMN_LIMIT){
				ColumnEndingLimitMap celMap = (ColumnEndingLimitMap) element;
				return celMap.getEndingLimit();
			}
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
	}

	private List getEndingLimits(ZSeriesPartition p) {
		ArrayList theList = new ArrayList();
		
		String endingLimit = p.getLimitKey();
		// A missing key becomes an empty string, which has no tokens and so takes the single-entry
		// path below, giving a list holding one empty string.
		if (endingLimit == null){
			endingLimit = ""; //$NON-NLS-1$
		}
		
		StringTokenizer tk = new StringTokenizer(endingLimit, ","); //$NON-NLS-1$
		String element = null;
		// Only a key with more than one piece is split; otherwise the whole key is added
		// unchanged. Example: "10,20" gives ["10", "20"], while "10" gives ["10"].
		if (tk.countTokens()>1){
			while (tk.hasMoreTokens()){
				element = tk.nextToken();
				theList.add(element);
			}
			return theList;
		}
		
		theList.add(endingLimit);
		return theList;
	}

	private List getColumnEndingLimitMapList(ZSeriesPartition p) {
		List theList = new ArrayList();

		// Get the list of ending limits associated with this partition.
		List endingLimits = getEndingLimits(p);

		// Get the index associated with this partition.
		ZSeriesIndex options = p.getIndex();

		int i = 0;
		for (Iterator iter = options.getMembers().iterator(); iter.hasNext(); i++) {
			// Get the column from each index member.
			Column c = ((IndexMember) iter.next()).getColumn();

			// Find the matching ending limit in the list.
			String endingLimit = "";
			// Limits pair with members by position; surplus members get an empty limit and surplus
			// limits are ignored. Example: members A, B, C with key "5,7" give A=5, B=7 and an
			// empty limit for C.
			if (i < endingLimits.size()) {
				endingLimit = (String) endingLimits.get(i);
			}
			ColumnEndingLimitMap celMap = new ColumnEndingLimitMap(c,
					endingLimit);
			theList.add(celMap);
		}

		return theList;
	}

	/**
	 * Joins non-blank limits with commas in index-member order. With limits "10", "", "30" the
	 * result is "10,30". If the first limit is blank, the result starts with the first non-blank
	 * limit, for example "20".
	 */
	public String getEndingLimits() {
		String el = ""; //$NON-NLS-1$

		Iterator iter = inputElements.iterator();
		for (int i = 0; iter.hasNext(); i++) {
			ColumnEndingLimitMap celMap = (ColumnEndingLimitMap)iter.next();
			// The blank test trims the value, but a non-blank limit is appended untrimmed, keeping
			// any surrounding spaces.
			if (celMap.getEndingLimit() != null && !(celMap.getEndingLimit().trim()).equals("")) { //$NON-NLS-1$
				if (el.length() == 0)
					el = celMap.getEndingLimit();
				else
					el = el + "," + celMap.getEndingLimit(); //$NON-NLS-1$
			}
		}

		return el;
	}
}

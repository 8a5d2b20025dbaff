/*
 * Builds a read-only SWT table, wrapped in a JFace TableViewer, that lists the privileges of an
 * SQL object. The constructor picks one of two column sets. When the given EClass is the generic
 * SQLObject class, an authorization-type column is added in front of the four standard columns.
 * Column names also serve as the viewer's column properties, so the label provider, the sorter and
 * AuthPrivilegeCellModifier identify cells by name. Callers pass the privilege list through
 * update(SQLObject, boolean, ArrayList), which forces read-only mode, resolves access-control
 * utilities, sets the viewer input and selects the first row.
 */
package com.ibm.datatools.db2.cac.ui.properties.authorization;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.AuthPrivilegeContentProvider;
import com.ibm.datatools.db2.cac.ui.providers.GenericLabelSorter;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;
import com.ibm.datatools.internal.core.util.AccessControlUtilitiesFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A table widget that displays authorization privileges.
 */
public class AuthPrivilegeTable extends AbstractGUIElement {

	private Table columnTable = null;
	private TableViewer columnTableViewer = null;
	private CommonTableCursor cursor;
	
	private Composite composite = null;
	private TableLayout tableLayout = null;
	
	private SQLObject sqlObject;
	/**
	 * True only when the table was built for the SQLObject EClass itself; it selects the
	 * five-column layout with the authorization-type column.
	 */
	private boolean isUnsupportedTypes;

	private static final String[] columnNames = {
		Messages.PRIV_OBJECT_TEXT,
		Messages.PRIVILEGE,
		Messages.GRANTOR,
		Messages.GRANTABLE
	};
	/**
	 * Used as the loop bound over columnNames, so it must equal that array's length, or
	 * createColumn indexes past its end.
	 */
	private static int COL_COUNT = 4;

	private static final String[] otherColumnNames = {
		Messages.AUTH_TYPE_TEXT,
		Messages.PRIV_OBJECT_TEXT,
		Messages.PRIVILEGE,
		Messages.GRANTOR,
		Messages.GRANTABLE
	};
	/**
	 * Loop bound over otherColumnNames; it must equal that array's length for the same reason.
	 */
	private static int OTHER_COL_COUNT = 5;
	
	EClass curEClass = null;
	private String classLabel;
	/**
	 * Set by createColumn when the Grantable column is built; in both column sets that is the last
	 * column created.
	 */
	private CheckboxCellEditor grantableEditor;
	private AuthPrivilegeCellModifier cellModifier;
	private AccessControlUtilities utils;
	
	/**
	 * Help context ID; while it is null the constructor registers no help on the composite.
	 */
	private String infopop = null;
	
	public AuthPrivilegeTable(Composite composite, 
			TabbedPropertySheetWidgetFactory factory,
			Control attachedControl,
			EClass curEClass, String classLabel, AccessControlUtilities utils) {
		super();
		// Identity comparison with the package's SQLObject EClass, so an EClass for a subtype of
		// SQLObject selects the four-column layout.
		if (curEClass == SQLSchemaPackage.eINSTANCE.getSQLObject()) {
			isUnsupportedTypes = true;
		}
		else
			isUnsupportedTypes = false;
		this.composite = composite;
		this.curEClass = curEClass;
		this.classLabel = classLabel;
		this.utils = utils;
		if (infopop != null)
			CDAPlugin.getHelpSystem().setHelp(composite, infopop);
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);
		// MULTI allows several rows to be selected, and FULL_SELECTION highlights the whole row
		// rather than the first cell only.
		columnTable = new Table(composite, SWT.MULTI|SWT.H_SCROLL|SWT.V_SCROLL|SWT.BORDER|SWT.FULL_SELECTION);		
		columnTable.setHeaderVisible(true);
		columnTable.getAccessible().addAccessibleListener(
			new AccessibleAdapter() {
				public void getName(AccessibleEvent e) {
					e.result = Messages.PRIV_TABLE_TEXT;
				}
			}
		);
		columnTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		columnTable.setLinesVisible(true);		
		// Must exist before the createColumn calls, which add one ColumnWeightData per column in
		// creation order.
		tableLayout = new TableLayout();
		
		int colCount = 0;
		if (isUnsupportedTypes)
			colCount= OTHER_COL_COUNT;
		else
			colCount = COL_COUNT;
		
		columnTable.setLayout(tableLayout);
		
		columnTableViewer = new TableViewer(columnTable);
		// Hash lookup lets the viewer find an element's item quickly, which update(obj,
		// properties) relies on to refresh single rows.
		columnTableViewer.setUseHashlookup(true);
		
		// The modifier is created without utilities; setUtilities hands them over on every update.
		cellModifier = new AuthPrivilegeCellModifier(this);
		columnTableViewer.setCellModifier(cellModifier);
		
		columnTable.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent event) {
				onTableItemSelectionChanged(event);  
			}
			public void widgetDefaultSelected(SelectionEvent event) {
			}
		});
		
	    // Editors are collected in column order, because setCellEditors pairs them with columns by
	    // index. Every branch of createColumn adds exactly one editor when the name matches a
	    // known message.
	    List editors = new ArrayList();
	    if (isUnsupportedTypes) {
		    columnTableViewer.setColumnProperties(otherColumnNames);

			for (int i = 0; i < colCount; i++) {
				// The logical column number, not the display number.
				createColumn(i, otherColumnNames, editors);				
			}
	    }
	    else {
		    columnTableViewer.setColumnProperties(columnNames);

			for (int i = 0; i < colCount; i++) {
				// The logical column number, not the display number.
				createColumn(i, columnNames, editors);				
			}
	    }
		
		AuthPrivilegeLabelProvider labelProvider = new AuthPrivilegeLabelProvider(columnTableViewer);
		columnTableViewer.setLabelProvider(labelProvider);
		// The sorter orders rows by the text the label provider produces.
		GenericLabelSorter sorter = new GenericLabelSorter(labelProvider);
		columnTableViewer.setSorter(sorter);

		columnTableViewer.setCellEditors((CellEditor[]) editors.toArray(new CellEditor[editors.size()]));
		// The viewer input is the ArrayList later passed to update, and this provider turns it
		// into rows.
		columnTableViewer.setContentProvider(new AuthPrivilegeContentProvider());
		// NO_RECREATE reuses the tooltip window while the pointer moves within the same cell
		// instead of rebuilding it.
		ColumnViewerToolTipSupport.enableFor(columnTableViewer, ToolTip.NO_RECREATE);		
		// The cursor tracks the focused cell for keyboard navigation, and update positions it on
		// the first row.
		cursor = new CommonTableCursor(columnTableViewer);
	}

	/**
	 * Inserts the column at its logical index, labels its header and tooltip with the name, then
	 * picks the width and editor by matching the name. Privilege Object gets a 200-pixel column
	 * with weight 200, Grantable gets 150 with a checkbox editor, and the other columns get 80
	 * with a text editor. In ColumnWeightData(weight, minimumWidth, resizable), each width is also
	 * the minimum.
	 */
	protected void createColumn(int index, String[] names, List editors) {
		TableColumn tableColumn = new TableColumn(columnTable, SWT.LEFT, index);
		new TableViewerColumn(columnTableViewer, tableColumn);

		tableColumn.setText(names[index]);
		tableColumn.setToolTipText(names[index]);
		if (names[index].equals(Messages.PRIV_OBJECT_TEXT)) {
			ColumnWeightData weightData = new ColumnWeightData(200, 200, true);
			tableLayout.addColumnData(weightData);
			tableColumn.setWidth(200);
			editors.add(new TextCellEditor(columnTable));
		}			
		else if (names[index].equals(Messages.GRANTABLE)) {
			ColumnWeightData weightData = new ColumnWeightData(150, 150, true);
			tableLayout.addColumnData(weightData);
			tableColumn.setWidth(150);
			grantableEditor =new CheckboxCellEditor(columnTable); 
			editors.add(grantableEditor);
		}
		else if (names[index].equals(Messages.AUTH_TYPE_TEXT)) {
			ColumnWeightData weightData = new ColumnWeightData(80, 80, true);
			tableLayout.addColumnData(weightData);
			tableColumn.setWidth(80);
			editors.add(new TextCellEditor(columnTable));
		}	
		else if (names[index].equals(Messages.PRIVILEGE)) {
			ColumnWeightData weightData = new ColumnWeightData(80, 80, true);
			tableLayout.addColumnData(weightData);
			tableColumn.setWidth(80);
			editors.add(new TextCellEditor(columnTable));
		}
		else if (names[index].equals(Messages.GRANTOR)) {
			ColumnWeightData weightData = new ColumnWeightData(80, 80, true);
			tableLayout.addColumnData(weightData);
			tableColumn.setWidth(80);
			editors.add(new TextCellEditor(columnTable));
		}
		
	}	
	
	/**
	 * Method update. The table is always shown read-only.
	 * @param obj SQLObject
	 * @param readOnly boolean  Ignored
	 * @param input ArrayList  Privilege objects
	 */
	public void update(SQLObject obj, boolean readOnly, ArrayList input) {
		// The caller's flag is overwritten, so the table is never editable through this path.
		readOnly = true;
		// Sets the inherited flag as well, so canModify reports false even before super.update
		// runs.
		m_readOnly = true;		
		super.update(obj, readOnly);
		// Runs before the disposal check, so the utilities and sqlObject are updated even when the
		// widget is gone.
		setUtilities(obj);
		sqlObject = obj;
		
		if (columnTable.isDisposed())
			return;
		
		columnTableViewer.setInput(input);

		onTableItemSelectionChanged(null);		
		cursor.redraw();
		// The first row is selected only when nothing is selected and the input has rows. With
		// empty input the table keeps no selection and the cursor is left untouched.
		if (columnTable.getSelectionCount() == 0
			&& columnTable.getItemCount() > 0) {
			columnTable.setSelection(0);
			cursor.setSelection(columnTable.getItem(0), 0);
			cursor.setVisible(true);
		}		
	}
	
	/**
	 * Builds utilities from the database's vendor and version only when none exist yet, either
	 * from the constructor or from an earlier call. Later calls reuse them even for an object in
	 * another database. The cell modifier receives them on every call.
	 */
	void setUtilities(SQLObject obj){
		if(utils==null){
			Database dbase = PropertyUtil.getDatabase(obj);
			utils = AccessControlUtilitiesFactory.getAccessControlUtilities(dbase.getVendor(), dbase.getVersion());
		}
		cellModifier.setUtilities(utils);
	}

	/**
	 * Method update.
	 * @param obj SQLObject
	 * @param properties String[]
	 */
	public void update(SQLObject obj, String[] properties) {
		// Refreshes the labels of one element for the named column properties only, without
		// reloading the input.
		columnTableViewer.update(obj, properties);
	}
	
	/**
	 * Deactivates any active cell editors.
	 */
	protected void saveEditorValue() {
		// Every editor is checked because the viewer reports only that some editor is active, not
		// which one.
		if (columnTableViewer.isCellEditorActive()) {
			CellEditor [] editors = columnTableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];
				if (editor.isActivated()) {
					editor.deactivate();
				}
			}
		}
	}
	
	public void onTableItemSelectionChanged(SelectionEvent event) {
		if (!canModify()) 
			return;
	}
	
	public Table getTable() {
		return columnTable;
	}
	
	/**
	 * Returns the object from the last update call, or null before the first call.
	 */
	public EObject getObject() {
		return sqlObject;
	}

}

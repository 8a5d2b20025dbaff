package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.ui.util.ISqlTypeGUIOwner;
import com.ibm.datatools.routines.core.ui.util.SqlTypeGUI;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ControlEditor;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.PageBook;

/**
 * The page for creating a UDF routine.
 * 
 */
public class UdfCreatePageReturnType extends UdfCreatePage implements ISqlTypeGUIOwner
{
	protected boolean forbitdata;

	protected Composite control;
	protected UdfCreateWizard wizard;

	protected org.eclipse.swt.widgets.Label lblReturnType;

	protected Composite cmpReturnScalarType; // group containing information on the returned scalar data type
	protected Composite cmpReturnTable; // group containing info on the return table
	protected Table tblReturn;
	protected GridData gdCmp;
	protected GridData gdCmp2;
	protected TableCursor cursor;
	protected ControlEditor ceditor;
	protected Text text;

	protected Button kLocator;
	protected Button kBitData;

	protected ParameterType pt;
	
	protected String lang;
	protected String ddlString;

	protected DB2UserDefinedFunction theUDF;
	protected RoutineResultTable aTable; // the actual return table
	protected RoutineParameterUtil paramUtil;
	protected List<Column> colList; // the columns that should be returned

	protected Vector<Control> tabOrder;
	protected PageBook pageBook;
	protected Vector<ParameterType> validParmTypes;
	protected SqlTypeGUI sqlTypeGUI;

	/**
	 * Constructs a new UdfCreatePageReturnType.
	 * 
	 * @param pageName the name of the page.
	 */
	public UdfCreatePageReturnType(String pageName, DB2UserDefinedFunction udf)
	{
		super(pageName);
		initPageReturnType(udf);
	}

	public void initPageReturnType(DB2UserDefinedFunction udf)
	{
		theUDF = udf;
		setPageComplete(validatePage());
		tabOrder = new Vector<Control>();
	}

	/**
	 * Establish the GUI for this page.
	 */
	public void createControl(Composite parent)
	{
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		lang = (String) guide.getDetail("sLanguage", "Java");

		setTitle(RoutinesMessages.UDF_CREATE_RETURNTYPE_TITLE);
		setDescription(RoutinesMessages.UDF_CREATE_RETURNTYPE_DESCRIPTION);

		// We're a first class citizen - define your own space.
		control = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		control.setLayout(gridLayout);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(control,
				"com.ibm.datatools.routines.infopop.udfcreatewiz_returndata");

		GridData gd = new GridData();
		gd.horizontalSpan = 2;

		lblReturnType = new org.eclipse.swt.widgets.Label(control, SWT.LEFT);
		lblReturnType.setText(RoutinesMessages.UDF_CREATE_RETURNTYPE_RETURNCOLUMNS_ST);
		lblReturnType.setLayoutData(gd);

		gdCmp = new GridData();
		gdCmp.horizontalAlignment = GridData.FILL;
		gdCmp.verticalAlignment = GridData.FILL;
		gdCmp.grabExcessHorizontalSpace = true;
		gdCmp.grabExcessVerticalSpace = true;
		gdCmp.horizontalSpan = 2;

		pageBook = new PageBook(control, SWT.NONE);
		pageBook.setLayoutData(gdCmp);

		createReturnScalarGUI();
		createReturnTable();
		pageBook.showPage(cmpReturnScalarType);

		setControl(control);
	}

	public Control getControl()
	{
		return control;
	}

	public boolean validatePage()
	{
		// this page is always considered valid
		return true;
	}

	public void setVisible(boolean param)
	{
		if (param == true)
		{
			UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();

			UdfCreateWizard udfWiz = (UdfCreateWizard) getWizard();
			UdfCreatePageSQLStatement stmtPage = udfWiz.getSqlstatementsPage();
			// Pending SQL statements are finished first so the return table read below reflects
			// the latest statement page input.
			if (stmtPage != null)
				stmtPage.finishSQLStatements();

			// determine which type: either a single returned (scalar) data type or a table
			// is returned.  Adjust the header
			if (((Boolean) guide.getDetail("bReturnScalar")) == true)
			{
				// return single data type selected.
				lblReturnType.setText(RoutinesMessages.UDF_CREATE_RETURNTYPE_RETURN_DATA_TYPE_LBL);
				doInitActions();
				pageBook.showPage(cmpReturnScalarType);
			}
			else
			{
				// return a table selected.
				updateReturnValues();

				lblReturnType.setText(RoutinesMessages.UDF_CREATE_RETURNTYPE_RETURNCOLUMNS_ST);
				pageBook.showPage(cmpReturnTable);

				IConnectionProfile profile = guide.getConnectionProfile();
				// Without a live connection only the no-connection message is shown, and no
				// initialization or cell selection happens.
				if (!ConnectionProfileUtility.isConnected(profile))
				{
					lblReturnType.setText(RoutinesMessages.UDF_CREATE_NOCONNECTION);
				}
				else
				{
					doInitActions();
					// The cursor is placed on the first cell only when a row exists; setSelection
					// on an empty table would fail.
					if (tblReturn.getItemCount()>0)
					{
						tblReturn.setSelection(0);
						cursor.setSelection(tblReturn.getItem(0), 0);
					}
				}
			}
		}

		// manage the page complete state
		setPageComplete(validatePage());

		// redraw the screen
		control.layout();

		super.setVisible(param);
	}

	protected void setTabListOrderForPageBook(Control controlInFront)
	{
		Control[] tabList = pageBook.getTabList();

		if (tabList != null)
		{
			// Assumes the page book's tab list holds exactly the two pages, scalar and table; a
			// shorter list would throw when tabList[0] or tabList[1] is read.
			if (controlInFront != tabList[0])
			{
				// change the ordering so controlInFront is in front
				Control ctrl1 = (Control) tabList[1]; // has to be either cmpReturnScalarType or cmpReturnTable
				// Swaps the first two entries so the page now shown receives focus first on Tab.
				tabList[1] = tabList[0];
				tabList[0] = ctrl1;

				pageBook.setTabList(tabList);
			}
		}
	}

	/**
	 * Initialize the elements of this page.
	 */
	public void doInitActions()
	{
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();

		// update the existing values held onto by the page.
		if ((Boolean) guide.getDetail("bReturnScalar") == true)
		{
			// scalar return type
			if (getScalarReturnType() == null)
				sqlTypeGUI.initialize();
			setTabListOrderForPageBook(cmpReturnScalarType);
		}
		else
		{
			// table return type
			updateReturnValues();
			setTabListOrderForPageBook(cmpReturnTable);
		}
	}

	/**
	 * Update the values for the table displayed on this page.
	 */
	protected void updateReturnValues()
	{
		if (tblReturn == null)
		{
			// the table has not been created yet
			return;
		}

		// Rows are removed from the end so removing one does not shift the indices of those still
		// to remove.
		for (int ii=tblReturn.getItemCount(); ii>0; ii--)
		{
			tblReturn.remove(ii-1);
		}

		String []row = null;

		aTable = theUDF.getReturnTable();

		if (aTable != null)
		{
			colList = aTable.getColumns();
			if (colList != null)
			{
				// One row array is reused for every column; TableItem.setText copies the strings,
				// so reuse is harmless.
				row = new String[2];

				for (Iterator<Column> colIter = colList.iterator(); colIter.hasNext();)
				{
					Column col = colIter.next();
					row[0] = col.getName();

					if (col.getDataType() == null)
						row[1] = RoutinesMessages.ERROR_RTNTABLE_COLUMNTYPE_NOTMAPPED;
					else
						row[1] = RoutineParameterUtil.createQualifiedSqlTypeName(col.getDataType());

					TableItem item = new TableItem(tblReturn, SWT.NONE);
					item.setText(row);					
				}
			}
		}
		else
		{
			// no RoutineResultTable returned.  Add place holder table.
			TableItem item = new TableItem(tblReturn, SWT.NONE);
			item.setText(new String[] { "", "" } );
		}

	}

	protected void createReturnTable()
	{
		cmpReturnTable = new Composite(pageBook, SWT.BORDER);

		GridLayout glCmpReturnTable = new GridLayout();
		glCmpReturnTable.marginWidth = 0;
		glCmpReturnTable.marginHeight = 0;
		cmpReturnTable.setLayout(glCmpReturnTable);

		int style = SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE;

		GridData gdTable = new GridData();
		// Width and height hints of 1 stop the table's preferred size from driving the page size;
		// the grab flags then let it fill the space.
		gdTable.widthHint = 1;
		gdTable.horizontalAlignment = GridData.FILL;
		gdTable.grabExcessHorizontalSpace = true;
		gdTable.heightHint = 1;
		gdTable.verticalAlignment = GridData.FILL;
		gdTable.grabExcessVerticalSpace = true;

		tblReturn = new Table(cmpReturnTable, style);
		tblReturn.setLinesVisible(true);
		tblReturn.setHeaderVisible(true);
		tblReturn.setLayoutData(gdTable);

		TableLayout layout = new TableLayout();
		// Column weights 1:2 give the data type column twice the width of the name column, each at
		// least 50 pixels.
		layout.addColumnData(new ColumnWeightData(1, 50));
		layout.addColumnData(new ColumnWeightData(2, 50));
		tblReturn.setLayout(layout);

		TableColumn col1 = new TableColumn(tblReturn, SWT.NONE);
		col1.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN);
		TableColumn col2 = new TableColumn(tblReturn, SWT.NONE);
		col2.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE);
				
		cursor = new TableCursor(tblReturn, SWT.NONE);
		cursor.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e)
			{
				if (e.keyCode == SWT.F2)
					editCell();
			}
		});

		ceditor = new ControlEditor(cursor);
		ceditor.grabHorizontal = true;
      	ceditor.grabVertical = true;

		cursor.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// make only the first column of the underlying row selectable for editing on mouse click.
				// Otherwise, clicks to the right of the text in the 1st column resulted in editing the second
				//   column.
				cursor.setSelection(cursor.getRow(),0);  // row, column

				// When users clicked on another cell, make the cursor invisible and visible in order to 
				// let underlying cell's background color take effect
				cursor.setVisible(false);  
				cursor.setVisible(true);
			}
		});

		cursor.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e)
			{
				IConnectionProfile profile = UdfCreateWizard.getAssist().getConnectionProfile();
				// Only a left click opens an editor, and only while the connection profile is
				// connected.
				if (e.button == 1 && ConnectionProfileUtility.isConnected(profile))
					editCell();
			}
		});

		// Each tab list may only hold direct children of its composite, so the cursor and the
		// table go in separate lists.
		Vector<Control> myTabOrder = new Vector<Control>();
		myTabOrder.add(cursor);
		tblReturn.setTabList(createValidTabList(myTabOrder, tblReturn));
		myTabOrder.clear();
		myTabOrder.add(tblReturn);
		cmpReturnTable.setTabList(createValidTabList(myTabOrder, cmpReturnTable));
	}

	/**
	 * @param profile
	 * @return handle to class containing utilties dealing with SQL parameters
	 */
	protected RoutineParameterUtil getRoutineParameterUtil(IConnectionProfile profile) {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		// Parameter utilities are always built for the SQL language with 7 passed as the trailing
		// argument, whatever language the wizard holds.
		return new RoutineParameterUtil(dbDef, "SQL", 7);
	}

	/**
	 * @param profile
	 * @return vector of valid parameter types for SQL routines
	 */
	protected Vector<ParameterType> getValidParmTypes(IConnectionProfile profile) {
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		return ParameterUtil.getValidParameters(dbDef, "SQL", 7);
	}

	protected void createReturnScalarGUI()
	{		
		cmpReturnScalarType = new Composite(pageBook, SWT.NONE);

		GridLayout glcmpRet = new GridLayout();
		glcmpRet.marginWidth = 0;
		glcmpRet.marginHeight = 0;
		cmpReturnScalarType.setLayout(glcmpRet);

		IConnectionProfile profile = UdfCreateWizard.getAssist().getConnectionProfile();
		DB2Version dbv = DB2Version.getSharedInstance(profile);
		validParmTypes = getValidParmTypes(profile);
		paramUtil = getRoutineParameterUtil(profile);

		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.FILL;
		gd1.widthHint = 1;
		gd1.grabExcessHorizontalSpace = true;

		sqlTypeGUI = new SqlTypeGUI(cmpReturnScalarType, SWT.NONE, paramUtil, validParmTypes, this);
		sqlTypeGUI.initialize();
		((Vector) tabOrder).add(sqlTypeGUI);
		sqlTypeGUI.setLayoutData(gd1);

		// On non-LUW servers neither checkbox is created, so kLocator and kBitData stay null;
		// callers must check for that.
		if (dbv.isUNO()) // locator and bit data options only for LUW
		{
			// no LOCATOR checkbox for SQL language type
			if (!lang.equalsIgnoreCase("SQL"))
			{
				GridData gdLocator = new GridData();
				kLocator = new Button(cmpReturnScalarType, SWT.CHECK);
				kLocator.setText(RoutinesMessages.MAPVIEW_LOCATOR);
				kLocator.setLayoutData(gdLocator);
				kLocator.setEnabled(true);
				kLocator.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
					}
				});
				tabOrder.add(kLocator);
			}

			GridData gdBitData = new GridData();
			kBitData = new Button(cmpReturnScalarType, SWT.CHECK);
			kBitData.setLayoutData(gdBitData);
			kBitData.setText(RoutinesMessages.MAPVIEW_BITDATA);
			// Bit data starts disabled; changeSelection enables it only for types that require FOR
			// BIT DATA.
			kBitData.setEnabled(false);
			kBitData.addSelectionListener(new SelectionAdapter()
			{
				// Process Selection event for Button kBitData
				public void widgetSelected(SelectionEvent e)
				{
					if (e.getSource().equals(kBitData))
					{
						forbitdata = kBitData.getSelection();
					}
				}
			});
			tabOrder.add(kBitData);
			
			// set the tab order for the components on this page
			cmpReturnScalarType.setTabList(createValidTabList(tabOrder, cmpReturnScalarType));
		}
	}

	public void validateSqlType() 
	{
		boolean valid = paramUtil.isParamValid();
		setPageComplete(valid);
		String error = paramUtil.getErrorMsg();
		// An empty error string is turned into null so setErrorMessage clears the message instead
		// of showing a blank one.
		if (error != null && error.length() == 0)
		{
			error = null;
		}
		setErrorMessage(error);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.ui.util.ISqlTypeGUIOwner#changeSelection()
	 */
	public void changeSelection(ParameterType parameterType) 
	{
		if (kBitData != null)
		{
			kBitData.setEnabled(parameterType.isForBitDataRequired());
		}
	}

	public ParameterType getScalarReturnType()
	{
		ParameterType pt = null; // initialize the parameter to return

		// first, use the type selected in the GUI
		if (sqlTypeGUI != null)
			pt = sqlTypeGUI.getType();

		if (pt == null)
		{
			// not set in the GUI.  Return INTEGER.

			// determine valid parameter types so we can find a default value.
			if (validParmTypes == null)
			{
				IConnectionProfile profile = UdfCreateWizard.getAssist().getConnectionProfile();
				validParmTypes = getValidParmTypes(profile);
			}

			// find the INTEGER or INT data type
			for (Iterator<ParameterType> intTypeIt = validParmTypes.iterator(); intTypeIt.hasNext();)
			{
				pt = (ParameterType) intTypeIt.next();
				if (pt.getSqlTypeName().compareToIgnoreCase("integer") == 0 ||
					pt.getSqlTypeName().compareToIgnoreCase("int") == 0)
					while (intTypeIt.hasNext())
						intTypeIt.next();
			}
		}

		return pt; 
	}

	/**
	 * Return a pure DDL datatype from the current parameter object.
	 *
	 * @return an SQL-compatible type specifier for the given parameter.
	 */
	public String getScalarReturnTypeDDLString()
	{
		ParameterType pt = getScalarReturnType();
		DataType dt = pt.getType();
		DatabaseDefinition dbDef = pt.getDbDef();
		DatabaseDefinition typeDBDef = pt.getTypeDBDef();
		// Throws NullPointerException if getScalarReturnType returns null, which happens when no
		// type is selected and the valid type list is empty.
		return ParameterUtil.getDDLTypeString(dt, false, dbDef, typeDBDef, theUDF.getLanguage(), 7);
	}

	/** 
	 * Nothing to do, but can be overwritten by another derived class.
	 */
	public void commonPageSelected()
	{
		// not implemented on this page
	}

	public boolean isCurrentPage()
	{
		return super.isCurrentPage();
	}

	public boolean isKBitData_Selected()
	{
		return forbitdata;
	}

	// Used by the UdfCreateWizard (SQL Script) to gauge the datatype and length
	public String getTLength_text()
	{		
		return String.valueOf(sqlTypeGUI.getLength());
	}

	/** 
	 * Return the value in the Precision text box
	 *
	 * @return  Value in the Precision text box.
	 */
	public String getTPrecision_text()
	{
		return String.valueOf(sqlTypeGUI.getPrecision());
	}

	/** 
	 * Return the value in the Scale text box
	 *
	 * @return  Value in the Scale text box.
	 */
	public String getTScale_text()
	{
		return String.valueOf(sqlTypeGUI.getScale());
	}

	public String getCUnit_selectedItem()
	{
		return sqlTypeGUI.getUnit();
	}

	public boolean isKLocator_null()
	{
		if (kLocator == null)
			return true;
		else
			return false;
	}

	public boolean isKLocator_selected()
	{
		// Throws NullPointerException when the checkbox was never created; check isKLocator_null
		// first.
		return kLocator.getSelection();
	}

	/** 
	 * Nothing to do, but can be overwritten by another derived class.
	 */
	public void pageSelected()
	{
		// not implemented on this page
	}

	private void editCell()
	{
		// A new Text editor is created on every edit and disposed on Enter, Escape or focus loss.
		Text text = new Text(cursor, SWT.NONE);
		final TableItem row = cursor.getRow ();

		int column = cursor.getColumn ();

		// Text was editable only in 1st column
		text.setText (row.getText (column));
		text.selectAll ();
		text.addKeyListener (new KeyAdapter () {
			public void keyPressed (KeyEvent e)
			{
				// Enter applies the new value, Escape cancels editing
				if (e.character == SWT.CR)
				{					
					updateColumnValue(text);
					text.dispose ();
				}

				if (e.character == SWT.ESC)
				{					
					text.dispose ();
				}
			}
			});
		
		// Close the text editor and copy the data over 
		// when the focus event occurs
		text.addFocusListener (new FocusAdapter () {
			public void focusGained(FocusEvent e)
			{

			}
			
			public void focusLost (FocusEvent e)
			{
				// Losing focus saves the value, so clicking away commits the edit the same way
				// Enter does.
				updateColumnValue(text);
				text.dispose ();
			}
		});
		
		ceditor.setEditor (text);
		text.setFocus ();
	}
	
	void updateColumnValue(Text text)
	{
		final TableItem item = cursor.getRow ();
		int column = cursor.getColumn ();
		// The row index into colList assumes table rows match return table columns one to one; the
		// placeholder row with no return table has no matching column.
		int row = tblReturn.indexOf(item);
		
		// change the underlying table object
		if (aTable != null && colList != null)
			((Column) colList.get(row)).setName(text.getText());

		// change the field
		item.setText (column, text.getText ());
	}

	/**
	 * Construct a list of valid Control left-right tab orders.
	 * 
	 * @param v the list of Tab Adjacent Controls indicating left-right tab position of each Control.
	 * @param parent the parent of the children that are to be tab-ordered.  This is usually the composite that
	 * contains these valid controls.
	 * 
	 * @return An array of type Control.
	 * 
	 */
	protected static Control[] createValidTabList(Vector<Control> v, Control parent)
	{
		Vector<Object> help = new Vector<Object>();
		for (int i=0; i<v.size(); i++)
		{
			Object o = v.get(i);
			// Null entries and controls with a different parent are dropped, because SWT rejects
			// tab lists holding controls that are not direct children of the composite.
			if (o != null && o instanceof Control)
			{
				Control c = ((Control) o).getParent();
				if (c == parent)
					// all is well.
					help.add(o);
			}
		}
		Control[] tabs = new Control[help.size()];
		for (int i=0; i<help.size(); i++)
		{
			tabs[i] = (Control) help.get(i);
		}
		return tabs;
	}

}

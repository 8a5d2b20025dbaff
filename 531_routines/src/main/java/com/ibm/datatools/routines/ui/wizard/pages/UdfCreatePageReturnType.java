/*
 * Wizard page for the return type of a user-defined function being created. Two alternative panels
 * share a PageBook: a scalar panel built around SqlTypeGUI, with locator and bit-data check boxes
 * for one OS code only, and a two-column table listing the columns of the UDF's return table.
 * setVisible reads the assist's bReturnScalar flag to pick the panel, refreshes it through
 * doInitActions and updateReturnValues, and puts the shown panel first in the tab order. Table
 * cells are edited in place through a TableCursor and ControlEditor, and edited text is written
 * back to the model column's name. Getters expose the chosen type, its sizes, unit and check box
 * states to callers.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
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
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class UdfCreatePageReturnType extends UdfCreatePage implements ISqlTypeGUIOwner
{
    /**
     * Mirrors the bit-data check box; set by its selection listener and read by
     * isKBitData_Selected.
     */
    private boolean forbitdata;
	protected Composite control;
    protected UdfCreateWizard wizard;
    protected Label lblReturnType;
    protected Composite cmpReturnScalarType;
    protected Composite cmpReturnTable;
    protected Table tblReturn;
    protected org.eclipse.swt.layout.GridData gdCmp;
    protected org.eclipse.swt.layout.GridData gdCmp2;
    protected org.eclipse.swt.custom.TableCursor cursor;
    protected org.eclipse.swt.custom.ControlEditor ceditor;
    protected org.eclipse.swt.widgets.Text text;
    protected Button kLocator;
    protected Button kBitData;
    protected ParameterType pt;
    protected String lang;  
    protected String ddlString;
    protected DB2UserDefinedFunction theUDF;
    protected RoutineResultTable aTable;
    protected ConnectionInfo coninfo;
    RoutineParameterUtil paramUtil;
    List colList; 
    /**
     * Scalar panel controls in the order they should be tabbed through; filtered by
     * createValidTabList before use.
     */
    Vector tabOrder;
    protected PageBook pageBook;
	/**
	 * Parameter types valid for the UDF's database, used both by SqlTypeGUI and as the fallback
	 * list in getScalarReturnType.
	 */
	Vector validParmTypes;
	SqlTypeGUI sqlTypeGUI;
	
    public UdfCreatePageReturnType(String name, DB2UserDefinedFunction udf){
        super (name);
        initPageReturnType(udf);        
    }
    
    public void initPageReturnType(DB2UserDefinedFunction udf){
    	theUDF = udf;
    	setPageComplete(validatePage());
        tabOrder = new Vector() ;
    }

    public void createControl(Composite parent)
    {
        UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
        // lang must be set before createReturnScalarGUI runs, because that method compares it with
        // SQL.
        lang  = (String) guide.getDetail("sLanguage", "Java"); //$NON-NLS-1$ //$NON-NLS-2$
        setTitle(RoutinesMessages.UDF_CREATE_RETURNTYPE_TITLE);
        setDescription(RoutinesMessages.UDF_CREATE_RETURNTYPE_DESCRIPTION);

        control = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        control.setLayout(gridLayout);
    	PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.udfcreatewiz_returndata"); //$NON-NLS-1$

        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;            

        lblReturnType= new Label(control, SWT.LEFT);
        lblReturnType.setText(RoutinesMessages.UDF_CREATE_RETURNTYPE_RETURNCOLUMNS_ST);
        lblReturnType.setLayoutData(gridData);
        
        gdCmp = new GridData();
        gdCmp.horizontalAlignment = GridData.FILL;
        gdCmp.verticalAlignment = GridData.FILL;
        gdCmp.grabExcessHorizontalSpace  = true;
    	gdCmp.grabExcessVerticalSpace = true;
        gdCmp.horizontalSpan = 2;
        
        pageBook = new PageBook(control, SWT.NONE);
        pageBook.setLayoutData(gdCmp);

        // Both panels are built up front and only swapped later, so tblReturn and cursor exist
        // before setVisible uses them.
        createReturnScalarGUI();
        createReturnTable();
        
        pageBook.showPage(this.cmpReturnScalarType); 

        setControl(control);
    }

    public Control getControl()
    {
        return control;
    }
     
    public boolean validatePage()
    {
        return true;
    }        
    
    
    public void setVisible(boolean x)
    {

        if (x)
        {
            UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
            
            ((UdfCreateWizard) getWizard()).getSqlstatementsPage().finishSQLStatements();
            
            // bReturnScalar is cast and unboxed directly, so the assist must hold a Boolean under
            // that key when the page is shown.
            if((Boolean)guide.getDetail("bReturnScalar")) //$NON-NLS-1$
            {
                lblReturnType.setText(RoutinesMessages.UDF_CREATE_RETURNTYPE_RETURN_DATA_TYPE_LBL);
                doInitActions();
                pageBook.showPage(this.cmpReturnScalarType);
            	
            }
            else
            {//Neither col fn nor scalar fn, it is a table fn
                // The table branch fills the rows here and rebuilds them again inside
                // doInitActions when a connection exists.
                updateReturnValues();
                lblReturnType.setText(RoutinesMessages.UDF_CREATE_RETURNTYPE_RETURNCOLUMNS_ST);
                pageBook.showPage(this.cmpReturnTable);
                coninfo = UdfCreateWizard.getAssist().getDbConnection();
                // Without a shared connection the label shows a warning, and the mouse handler in
                // createReturnTable does not open the cell editor.
                if (coninfo.getSharedConnection() == null) 
                {
            		lblReturnType.setText(RoutinesMessages.UDF_CREATE_NOCONNECTION);
                }
                else
                {
                	doInitActions();
                	// Selecting the first row and placing the cursor on its first cell gives
                	// keyboard editing a starting point; an empty table is left unselected.
                	if(tblReturn.getItemCount()>0)
                	{
                		tblReturn.setSelection(0);
                		cursor.setSelection(tblReturn.getItem(0), 0);
                	}
                }
            }
         }
         setPageComplete(validatePage());
         control.layout();
         
         super.setVisible(x);
         
    }
 
 
    /**
     * @param controlInFront
     *            the page book child that should come first in the tab order
     */
    protected void setTabListOrderForPageBook(Control controlInFront) {
        // Swaps the first two tab entries, which relies on the PageBook having at least two
        // children, the scalar and table panels. Example: [scalar, table] with controlInFront =
        // table becomes [table, scalar]; with controlInFront = scalar it is left unchanged.
        Control[] tabList = pageBook.getTabList();
        if (tabList != null && controlInFront != tabList[0]) {
            Control ctrl1 = tabList[1];
            tabList[1] = tabList[0];
            tabList[0] = ctrl1;
            pageBook.setTabList(tabList);
        }
    }
   
    public void doInitActions(){
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		if((Boolean)guide.getDetail("bReturnScalar")) //$NON-NLS-1$
		{
		    // getScalarReturnType substitutes a default from validParmTypes when the editor has no
		    // type, so initialize runs here only when that fallback also yields null, for example
		    // with an empty valid-type list.
		    if (getScalarReturnType() == null)
		    {
		    	sqlTypeGUI.initialize();
				
		    }
            setTabListOrderForPageBook(cmpReturnScalarType);
		}
		else
		{//Neither col fn nor scalar fn, it is a table fn

		    updateReturnValues();

			setTabListOrderForPageBook(cmpReturnTable);
		}
		
    }
        
    

  protected void updateReturnValues()
    {
        // Called from setVisible and doInitActions; before createReturnTable has run there is no
        // table to fill.
        if (tblReturn == null)
			return;

		// Removes rows from last to first so each index stays valid while the table shrinks.
		for (int i = tblReturn.getItemCount(); i > 0; i--)
		{
			tblReturn.remove(i - 1);
		}
        aTable = theUDF.getReturnTable();
        if (aTable != null)
		{
            colList = aTable.getColumns();
            if (colList != null)
			{
                // One two-cell array is reused for every row: cell 0 holds the column name, cell 1
                // its qualified SQL type name, or an error text when the column has no data type.
                String[] row = (String[])null;
				row = new String[2];
		          Iterator colIter = colList.iterator();
		            while (colIter.hasNext())
		            {
		                Column col = (Column) colIter.next();
							row[0] = col.getName();
                            if (col.getDataType() == null) 
							row[1] = RoutinesMessages.ERROR_RTNTABLE_COLUMNTYPE_NOTMAPPED;
							else												
							row[1] = RoutineParameterUtil.createQualifiedSqlTypeName(col.getDataType());
							TableItem item = new TableItem(tblReturn, SWT.NONE);
							item.setText(row);
		            } // end while
			} // endif cols exist

		}// endif it's a return setReturnTable
		else
		{
			// With no return table, colList is cleared so updateColumnValue changes only the
			// displayed cell, and a single blank row is shown.
			colList = null;
			TableItem item = new TableItem(tblReturn, SWT.NONE);
			item.setText(new String[] { "", "" });//$NON-NLS-1$ //$NON-NLS-2$
		} // end else

	}
    
    protected void createReturnTable(){
        cmpReturnTable = new Composite(pageBook, SWT.BORDER);
        GridLayout glCmpReturnTable = new GridLayout();
        glCmpReturnTable.marginWidth=0;
        glCmpReturnTable.marginHeight=0;
        cmpReturnTable.setLayout(glCmpReturnTable);
        
        int style = SWT.BORDER 
                   | SWT.FULL_SELECTION
                   | SWT.SINGLE;
        GridData gdTable = new GridData();
        gdTable.widthHint= 1;
        gdTable.horizontalAlignment = GridData.FILL;       
        gdTable.grabExcessHorizontalSpace = true;
        gdTable.heightHint= 1;
        gdTable.verticalAlignment = GridData.FILL;
        gdTable.grabExcessVerticalSpace = true;
        // Width and height hints of 1 keep the table's preferred size small, so its size comes
        // from the space granted by the FILL and grab settings.
        tblReturn = new Table(cmpReturnTable, style);
        tblReturn.setLinesVisible(true);
        tblReturn.setHeaderVisible(true);
        tblReturn.setLayoutData(gdTable);
		// and create the columns
		TableLayout layout = new TableLayout();

		// Weights 1 and 2 give the data type column about two thirds of the width, and each column
		// keeps at least 50 pixels.
		ColumnWeightData cwd1 = new ColumnWeightData(1, 50);
		layout.addColumnData(cwd1);
		ColumnWeightData cwd2 = new ColumnWeightData(2, 50);
		layout.addColumnData(cwd2);
		tblReturn.setLayout(layout);
		
		TableColumn col1 = new TableColumn(tblReturn, SWT.NONE);
		col1.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN);
		TableColumn col2 = new TableColumn(tblReturn, SWT.NONE);
		col2.setText(RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE);
        cursor = new TableCursor(tblReturn, SWT.NONE);
		cursor.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
			    // F2 opens the cell editor from the keyboard.
			    if (e.keyCode == SWT.F2)
					editCell();
			}
		});
		// -- control editor

		ceditor = new ControlEditor(cursor);
		ceditor.grabHorizontal = true;
		ceditor.grabVertical = true;
		// -- selection listener

		cursor.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent ev)
			{
				// Keeps the cursor on the first column of the newly selected row; hiding and
				// showing it again redraws it there.
				cursor.setSelection(cursor.getRow(), 0);
				cursor.setVisible(false);
				cursor.setVisible(true);
			}

		});
		// -- mouse handler

		cursor.addMouseListener(new MouseAdapter()
		{

			public void mouseUp(MouseEvent event)
			{
				if (event.button == 1) // left mouse button
				{
					// coninfo is assigned in setVisible's table branch, the only path that shows
					// this panel; without a shared connection a left click does not start editing.
					if (coninfo.getSharedConnection() != null){
						editCell();
					}
				}
			}

		});		
        
        // The cursor becomes the table's only tab stop and the table the panel's only tab stop;
        // createValidTabList drops entries whose parent differs.
        Vector myTabOrder = new Vector() ;
        myTabOrder.add(cursor);
        tblReturn.setTabList(createValidTabList(myTabOrder, tblReturn));
        myTabOrder.clear();
        myTabOrder.add(tblReturn);
        cmpReturnTable.setTabList(createValidTabList(myTabOrder, cmpReturnTable));

    }
    
    protected void createReturnScalarGUI(){
    	cmpReturnScalarType= new Composite(pageBook, SWT.NONE);
        GridLayout glcmpRet = new GridLayout();
        glcmpRet.marginWidth=0;
        glcmpRet.marginHeight=0;
        cmpReturnScalarType.setLayout(glcmpRet);
        // The valid type list depends on the database definition resolved for theUDF, so theUDF
        // must be set before createControl.
        validParmTypes = 	ParameterUtil.getValidParameters(DatabaseResolver.determineConnectionInfo(theUDF).getDatabaseDefinition());
        paramUtil = new RoutineParameterUtil();
        GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.FILL; 
		gd1.widthHint=1;      
		gd1.grabExcessHorizontalSpace = true;
        // The page passes itself as ISqlTypeGUIOwner, whose validateSqlType and changeSelection
        // methods it implements below.
        sqlTypeGUI = new SqlTypeGUI(cmpReturnScalarType, SWT.NONE, paramUtil, validParmTypes, this);
        sqlTypeGUI.initialize();
        tabOrder.add(sqlTypeGUI);
        sqlTypeGUI.setLayoutData(gd1);
        // create the 'Locator' checkbox and 'forBitData' checkbox.  But make sure they are created off of the correct os
        UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
        // The check boxes and the custom tab list are created only when getOS returns 3; otherwise
        // kLocator and kBitData stay null, which changeSelection and isKLocator_null check for.
        if (guide.getOS()==3)
        {
            if (!(lang.equalsIgnoreCase("SQL"))) //$NON-NLS-1$
			{
				GridData gdLocator = new GridData();
				kLocator = new Button(cmpReturnScalarType, SWT.CHECK);
				kLocator.setText(RoutinesMessages.MAPVIEW_LOCATOR);
				kLocator.setLayoutData(gdLocator);
				kLocator.setEnabled(true);
                kLocator.addSelectionListener(new SelectionAdapter(){
                	public void widgetSelected(SelectionEvent e){
                    }
                });
                tabOrder.add(kLocator);
			} // end if not lang sql this is only when on Z
			GridData gdBitData = new GridData();
			kBitData = new Button(cmpReturnScalarType, SWT.CHECK);
			kBitData.setLayoutData(gdBitData);
			kBitData.setText(RoutinesMessages.MAPVIEW_BITDATA);
			   // Starts disabled; changeSelection enables it only for types that require bit data.
			   kBitData.setEnabled(false);
	           kBitData.addSelectionListener(new SelectionAdapter(){
	                public void widgetSelected(SelectionEvent e){
	                   if (e.getSource().equals(kBitData)){
							forbitdata = kBitData.getSelection();
	                    }
	                }
	            });
	           
			tabOrder.add(kBitData);

            cmpReturnScalarType.setTabList(createValidTabList(tabOrder, cmpReturnScalarType));
		
        } // end if Z
        

    }


	public void validateSqlType() {
		// Page completeness follows the helper's validity check, and an empty error text becomes
		// null so setErrorMessage clears the message instead of showing blank text.
		setPageComplete(paramUtil.isParamValid());
		String error = paramUtil.getErrorMsg();
		if ("".equals(error)){
			error = null;
		}
		setErrorMessage(error);
	}
	
	/**
	 * Returns the editor's type, or when that is null a default from validParmTypes: INTEGER if
	 * listed, matched ignoring case, otherwise the last entry. Example: [CHAR, INTEGER, VARCHAR]
	 * yields INTEGER, because the inner loop drains the iterator; [CHAR, VARCHAR] yields VARCHAR;
	 * an empty list yields null.
	 */
	public ParameterType getScalarReturnType(){
		
		ParameterType pt = null;
		if(sqlTypeGUI != null)
			pt=sqlTypeGUI.getType() ;	
		if(pt == null){
			if(validParmTypes == null)
				validParmTypes = 	ParameterUtil.getValidParameters(DatabaseResolver.determineConnectionInfo(theUDF).getDatabaseDefinition());
			Iterator it = validParmTypes.iterator() ;
			while(it.hasNext()){
				pt = ((ParameterType)it.next()) ;
				//look for integer as default
				if(pt.getSqlTypeName().compareToIgnoreCase("integer") == 0){ //$NON-NLS-1$
					while(it.hasNext())//clear iterator
						it.next();
				}
			}
		}
		return pt;
	}
	
    public void commonPageSelected()
    {
    }


    public boolean isCurrentPage()
    {
        return super.isCurrentPage();
    }

    public boolean isKBitData_Selected(){
    	return this.forbitdata;
    }
    
    /**
     * These getters turn the editor's numbers into text with String.valueOf and need sqlTypeGUI,
     * which exists once createControl has run.
     */
    public String getTLength_text(){
    	return String.valueOf(sqlTypeGUI.getLength()) ;
    }
    
    public String getTPrecision_text(){
    	return String.valueOf(sqlTypeGUI.getPrecision()) ;
    }
    
    public String getTScale_text(){
    	return String.valueOf(sqlTypeGUI.getScale()) ;
    }
	
    public String getCUnit_selectedItem(){
    	return sqlTypeGUI.getUnit() ;
	}
	
   public boolean isKLocator_null() {
    	if(kLocator == null)
    		return true;
    	else
    		return false;
   }

	/**
	 * Throws a NullPointerException when kLocator was never created; callers can check
	 * isKLocator_null first.
	 */
	public boolean isKLocator_selected() {
	return kLocator.getSelection();
	}

	public void changeSelection(ParameterType pt) {
		if(kBitData != null)
		  kBitData.setEnabled( pt.isForBitDataRequired());
		
	}
	public void pageSelected() {
		
	}
    
    private void editCell()
    {
    	String s = null;
    	// provokes and swallows a NullPointerException; has no effect
		try{
			s.length();
		}
		catch(Throwable e){}
    	
		// A Text prefilled with the cell's text and fully selected is placed over the cursor's
		// cell. Enter saves and closes it, Escape closes it without saving, and losing focus also
		// saves and closes.
		final Text vtext = new Text(cursor, SWT.NONE);
		TableItem row = cursor.getRow();
    	int column = cursor.getColumn();
    	vtext.setText(row.getText(column));
    	vtext.selectAll();
    	vtext.addKeyListener(new KeyAdapter()
    	{
    		public void keyPressed(KeyEvent e)
    		{
    			if (e.character == SWT.CR) 
    			{
    				updateColumnValue(vtext);
    				vtext.dispose();
    			}
    			if (e.character == SWT.ESC)
    				vtext.dispose();
    		}
    	});
    	vtext.addFocusListener(new FocusAdapter()
    	{
    		public void focusGained(FocusEvent e){
    		}
    		public void focusLost(FocusEvent e)
    		{
				updateColumnValue(vtext);
    			vtext.dispose();
    		}
    	});
    	ceditor.setEditor(vtext);
    	vtext.setFocus();
    }
    /**
     * Writes the text into the model column with the same index as the row, only when colList has
     * that index, and always into the visible cell.
     */
    void updateColumnValue(Text text)
    {
    	TableItem item = cursor.getRow();
    	int column = cursor.getColumn();
    	int row = tblReturn.indexOf(item);
    	if (colList != null && row >= 0 && row < colList.size())
    		((Column)colList.get(row)).setName(text.getText());    	
    	item.setText(column, text.getText());
    }

    /**
     * Keeps, in order, the Control entries of v whose direct parent is parent; nulls, other
     * objects and deeper descendants are dropped. Example: sqlTypeGUI, kLocator and kBitData, all
     * created on the scalar panel, give a three-element array.
     */
    protected static Control[] createValidTabList(java.util.Vector v, Control parent)
    {
        Vector help = new Vector();
        for(int i=0;i<v.size();i++)
        {
            Object o = v.get(i);
            if(o!=null && o instanceof Control)
            {
                Control c = ((Control)o).getParent();
                if(c == parent)
                    help.add(o);
            }
        }
        Control[] tabs = new Control[help.size()];
        for(int i=0;i<help.size();i++)
            tabs[i] = (Control)help.get(i);        
        
           return tabs;
    }
   


}

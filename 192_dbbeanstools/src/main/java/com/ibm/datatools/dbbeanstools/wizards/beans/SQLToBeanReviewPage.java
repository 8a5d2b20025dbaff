package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.dbbeanstools.DBbeanstoolsMessages;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Review page on SQL to Native bean wizards.
 * 
 */
public class SQLToBeanReviewPage extends WizardPage
{
    protected Label           descriptionLabel    = null;
    protected Label           spDescriptionLabel  = null; // SQL statement text
    protected Label           javaClassNameLabel  = null; // Class name
    protected Label           helperTableLabel    = null; // Rows classs name
    protected Label           javaClassName       = null;
    protected Label           spName              = null;
    protected Table           methodTable         = null;
    protected Table           helperMethodTable   = null;
    protected SQLToBeanData   sqlBeanData         = null;
    protected int             typeOfStatement;

    
    
    /**
     * Constructor for SQLToBeanReviewPage.
     *
     */
    public SQLToBeanReviewPage(String name, int aTypeOfStatement) 
    {
        super(name);
        typeOfStatement = aTypeOfStatement;

        // Set the review page title
        setTitle(DBbeanstoolsMessages.SQLToBean_Review_Title_UI_);
        setDescription(DBbeanstoolsMessages.SQLToBean_Review_Desc_UI_);

    }
    
    /**
     * Creates the main composite
     */  
    public void createControl(Composite parent) 
    {   
        // Panel to put all controls on.
        Composite composite = new Composite(parent, SWT.NONE);
        
        // Create 1 column layout with composite
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        composite.setLayout(layout);                                                                        
        GridData data = new GridData();
        composite.setLayoutData(data);                  
        
        // Name of the java class
        // This is updated when page is set visible
        javaClassNameLabel= new Label(composite, SWT.NONE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 1;
        javaClassNameLabel.setLayoutData(data);
        // The placeholder only reserves label width at creation time; setVisible replaces it with
        // the real class name.
        javaClassNameLabel.setText(NLS.bind(DBbeanstoolsMessages.SQLToBean_Review_JavaClass_UI_, "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")); //$NON-NLS-1$
        
            
        // Stored procedure name
        if (typeOfStatement == SQLToBeanWizard.STOREDPROCEDURETYPE) // SP
        {
            spDescriptionLabel= new Label(composite, SWT.NONE);
            data = new GridData(GridData.FILL_HORIZONTAL);
            data.horizontalSpan = 1;
            spDescriptionLabel.setLayoutData(data);
            // Created only for stored procedures; setVisible writes to this label only under the
            // same test, so the two conditions must stay in step.
            spDescriptionLabel.setText(NLS.bind(DBbeanstoolsMessages.SQLToBean_Review_SP_UI_, "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx"));
       }
               
            

        // Table of methods begins
        methodTable = new Table(composite, SWT.BORDER
                                | SWT.V_SCROLL  | SWT.H_SCROLL);
        methodTable.setHeaderVisible(true);
        TableLayout tableLayout = new TableLayout();
        methodTable.setLayout(tableLayout);

        // Hints of 1 keep the table from sizing itself to its rows; with FILL_BOTH and grab excess
        // it then takes whatever space the page has left.
        GridData tableGridData = new GridData(GridData.FILL_BOTH);
        tableGridData.widthHint = 1; // narrow table to something
        tableGridData.heightHint = 1;
        // The layout has one column, so a span of 2 is wider than the grid holds.
        tableGridData.horizontalSpan = 2;
        tableGridData.grabExcessHorizontalSpace = true;
        tableGridData.grabExcessVerticalSpace = true;
        methodTable.setLayoutData(tableGridData);

        TableColumn tableColumn = new TableColumn(methodTable, SWT.NONE);

        // add column to layout with weight of 1.
        tableLayout.addColumnData(new ColumnWeightData(1, true));
        tableColumn.setText(DBbeanstoolsMessages.SQLToBean_Review_Methods_UI_);
        // Table of methods ends
        
        
        // Table of methods for helper class if helper class defined
        if (typeOfStatement != SQLToBeanWizard.SQLSTATEMENTTYPE)
        {
           helperTableLabel= new Label(composite, SWT.NONE);
           data = new GridData(GridData.FILL_HORIZONTAL);
           data.horizontalSpan = 1;
           helperTableLabel.setLayoutData(data);
           helperTableLabel.setText(NLS.bind(DBbeanstoolsMessages.SQLToBean_Review_RowMethod_UI_, "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx" )); //$NON-NLS-1$ 
           
            helperMethodTable = new Table(composite, SWT.BORDER
                                    | SWT.V_SCROLL);
            helperMethodTable.setHeaderVisible(true);
            tableLayout = new TableLayout();
            helperMethodTable.setLayout(tableLayout);

            GridData tableGridData2 = new GridData(GridData.FILL_BOTH);
            tableGridData2.widthHint = 1; // narrow table to something
            tableGridData2.heightHint = 1;
            tableGridData2.horizontalSpan = 2;
            tableGridData2.grabExcessHorizontalSpace = true;
            tableGridData2.grabExcessVerticalSpace = true;
            helperMethodTable.setLayoutData(tableGridData2);

            TableColumn tableColumn2 = new TableColumn(helperMethodTable, SWT.NONE);

            // add column to layout with weight of 1.
            tableLayout.addColumnData(new ColumnWeightData(1, true));
            tableColumn2.setText(DBbeanstoolsMessages.SQLToBean_Review_Methods_UI_);
        }
        
        IWorkbenchHelpSystem hs = PlatformUI.getWorkbench().getHelpSystem();
        if (typeOfStatement == SQLToBeanWizard.STOREDPROCEDURETYPE)  // SP
            hs.setHelp(composite, "com.ibm.datatools.dbbeanstools.sptobean"); //$NON-NLS-1$
        else
            hs.setHelp(composite, "com.ibm.datatools.dbbeanstools.sqltobean"); //$NON-NLS-1$

        
        setControl(composite);
    }
    

    /**
     * Sets the visibility of the main page.  This updates the contents
     */
    public void setVisible(boolean visible) 
    {   if (visible == true)
        {
            // remove info from table
            methodTable.removeAll();

            // Get final parm values
            sqlBeanData = ((SQLToBeanWizard) getWizard()).populateBeanData();
            String javaBean = sqlBeanData.getJavaClassName();
            // The row class name is the bean name plus "Row", e.g. "Orders" gives "OrdersRow".
            String javaBeanHelper = javaBean + "Row";  //$NON-NLS-1$
            javaClassNameLabel.setText(NLS.bind(DBbeanstoolsMessages.SQLToBean_Review_JavaClass_UI_, javaBean));

            // Only a stored procedure run has spDescriptionLabel; for other types it was never
            // created.
            if (typeOfStatement == SQLToBeanWizard.STOREDPROCEDURETYPE)  // SP
                    spDescriptionLabel.setText(NLS.bind(DBbeanstoolsMessages.SQLToBean_Review_SP_UI_, sqlBeanData.getStoredProcedure().getName()));
                             
            // Create bean class methods, using generate class as the code generator
            SQLToBeanGenerateClasses genCode = new SQLToBeanGenerateClasses(sqlBeanData);      

            TableItem item = new TableItem(methodTable, SWT.NONE);
            StringBuffer methodBuffer = new StringBuffer(100);
            methodBuffer.append("public void execute"); //$NON-NLS-1$
            // genParms appends the parameter list after the method name, so the first row reads
            // like "public void execute(...)".
            genCode.genParms(methodBuffer); 
            item.setText(0, methodBuffer.toString());     
            
            item = new TableItem(methodTable, SWT.NONE);
            String beanType;
            // The accessor name repeats the type, e.g. DBSelect gives "public DBSelect
            // getDBSelect()".
            if (typeOfStatement == SQLToBeanWizard.STOREDPROCEDURETYPE)  // SP
                beanType = "DBProcedureCall"; //$NON-NLS-1$
            else if (typeOfStatement == SQLToBeanWizard.SQLSELECTSTATEMENTTYPE)  // SqlSelect
                beanType = "DBSelect"; //$NON-NLS-1$
            else 
                beanType = "DBModify";   //$NON-NLS-1$
            String getMethod = "public " + beanType + " get" + beanType + "()";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            item.setText(0, getMethod); 
            
            if (sqlBeanData.getGenHelperClass() == true)
            {
                item = new TableItem(methodTable, SWT.NONE);
                String getRows = "public " + javaBeanHelper + "[] getRows()";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                item.setText(0, getRows);
            }
            // Parameter getters go into the bean's own table, after execute, the bean accessor and
            // getRows.
            if (typeOfStatement == SQLToBeanWizard.STOREDPROCEDURETYPE)  //SP
                addParameterMethods();

            
            // For The Row Class for ResultSets
            if (typeOfStatement != SQLToBeanWizard.SQLSTATEMENTTYPE)
            {
                // Cleared separately from methodTable, since only non-plain statements have this
                // table.
                helperMethodTable.removeAll();
                
                if (sqlBeanData.getGenHelperClass() == true)
                {
                    // This label uses the same row class name as getRows above.
                    helperTableLabel.setText(NLS.bind(DBbeanstoolsMessages.SQLToBean_Review_RowMethod_UI_, javaBeanHelper));
            
                    // Add get methods for the columns
                    if (sqlBeanData.getSPResultSetStatement() != null)
                        createColumnMethods();
                    else // sqlStmt != null:
                        createColumnMethods();
  
        
                    item = new TableItem(helperMethodTable, SWT.NONE);
                    item.setText(0, "public String toString()");      //$NON-NLS-1$
                }
                else
                {
                    helperTableLabel.setText(DBbeanstoolsMessages.SQLToBean_Review_NoRowMethod_UI_);
                    
                }                
            }   
            

        }        
        super.setVisible(visible);

    }

    /**
     * Generates get methods for all columns in the model
     * 
     */
    protected void createColumnMethods()
    {
        SQLToBeanGenerateClasses genClass = new SQLToBeanGenerateClasses(sqlBeanData);
        Object names[] = genClass.getColMethodsNames(); // gen'ed names of columns

        for (int i=0; i<names.length; i++)
        {
            TableItem item = new TableItem(helperMethodTable, SWT.NONE);
            item.setText(0, "public Object get" + names[i] + "()");  //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
            
        }
    }  
    
      /**
     * Adds a get method to the table for each parameter whose mode value is not 0
     * 
     */
    protected void addParameterMethods() 
    {

        Iterator parmList = sqlBeanData.getStoredProcedure().getParameters().iterator();
        while (parmList.hasNext())
        {
            Parameter parameter = (Parameter) parmList.next();
            // Parameters whose mode value is 0 get no getter; every other mode is listed.
            if (parameter.getMode().getValue() != 0)
            {
                String parmName = parameter.getName();
                
                // get java type mapped to the sql database type for this parm
                String parmType = DBbeanstoolsUtility.getJavaTypeForSql(DBbeanstoolsUtility.getParameterType(sqlBeanData.getDatabaseDefinition(), parameter));
                TableItem item = new TableItem(methodTable, SWT.NONE);
                // The getter name capitalises the first letter, e.g. parameter "count" gives
                // "getCount".
                String getParm = "public " + parmType + " get" + upperCaseName(parmName) + "()"; //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
                item.setText(0, getParm);
            }
            
         }

    }    
 
    
    /**
     * Returns a copy of the string with the first character uppercased.
     *  
     */
    protected String upperCaseName(String name) 
    {
        // An empty name throws StringIndexOutOfBoundsException at substring(0, 1), and a null name
        // throws NullPointerException.
        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }


}

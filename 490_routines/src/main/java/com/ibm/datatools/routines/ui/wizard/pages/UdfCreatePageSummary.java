package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.id.FunctionID;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.datatools.routines.ui.wizard.dialogs.DialogShowSQLStatement;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Arrays;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;

/**
 * The summary page of the user-defined function wizard. It lists
 * the chosen options and the parameters of the new function.
 */
public class UdfCreatePageSummary extends CreatePageSummary {

    //
    // Member data
    //
	
    protected Button btnShowSQL; 
    protected Composite control;
    protected AParameterGUI paramGUI;
    protected DB2UserDefinedFunction theUDF;
	
	// summary keys for Java functions
    private String[] initialJavaKeys = new String[]{
			RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
			RoutinesMessages.SP_CREATE_SUMMARY_LANGUAGE,
			RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATE,
			RoutinesMessages.SUMMARY_TABLE_BUILD,
			RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + ' '
					+ RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT
            };

    // summary keys for SQL functions
    private String[] initialSQLKeys = new String[]{
    			RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
    			RoutinesMessages.SP_CREATE_SUMMARY_LANGUAGE,
    			RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATE,
    			RoutinesMessages.SUMMARY_TABLE_BUILD,
    			RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + ' '
    					+ RoutinesMessages.SQLSTATEMENTPAGE_STMT_NUM,
    			RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + ' '
					+ RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT
            };

    /**
     * Set false at the end of the constructor, so it is true only while construction runs.
     */
    boolean firstTime = true;

    //
    // Constructors
    //
    /**
     * Creates the summary page.
     * @param	sArg0	String	The name of the page
     * @param	modelCopy DB2UserDefinedFunction	The function shown in the summary
     */
    public UdfCreatePageSummary(String sArg0, DB2UserDefinedFunction modelCopy) {
		super(sArg0);
		setTitle(RoutinesMessages.SP_CREATE_SUMMARY_TITLE);
		setDescription(RoutinesMessages.UDF_SUMMARYPAGE_DESCRIPTION); 		
		initSummaryOptions(modelCopy);
		firstTime = false;		
    }
    
    //
    // Attribute initialization of the summary page    
    //
    /**
     * 
     * @param modelCopy The function shown in the summary
     */
    public void initSummaryOptions(DB2UserDefinedFunction modelCopy){
		theUDF = modelCopy;
		// validatePage always returns true, so the page starts complete.
		setPageComplete(validatePage());
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.IWizardPage#isCurrentPage()
     */
    public boolean isCurrentPage() {
        return super.isCurrentPage();
    }
    
    /**
     * Returns the wizard of this page.
     * @return UdfCreateWizard	The function creation wizard.
     */
    public UdfCreateWizard getUdfCreateWizard() {
    	return (UdfCreateWizard)getWizard();
    }
    
    //
    // Methods (inherited)
    //
    /**
     * keys is a vector put into the summary and handled by
     * the overwritten method getUpdatedValue().
     * @return Vector	The Vector with values inside for displaying
     * in the summary table.
     */
    public Vector<String> createKeys(){

    	Vector<String> keys;
    	UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
    		// Java and SQL key lists differ only in the extra statement-count row at index 5 for
    		// SQL.
    		if (guide.isJava()){
    			keys = new Vector<String>(Arrays.asList(initialJavaKeys));
    		}
    		else
                keys = new Vector<String>(Arrays.asList(initialSQLKeys));
    	return keys;
    }
    
    /**
     * Creates the main content control of this page and sets its help.
     * @param parent Composite The parent composite of this page.
     */
    public void createControl(Composite parent) {
    	super.createControl(parent);
    	PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),"com.ibm.datatools.routines.infopop.udfcreatewiz_summary"); //$NON-NLS-1$
    }	
	
    /**
     * Supplies the value for a key that
     * has to have a new value at the time
     * when the call is requested. This is
     * intended for values that might
     * have been changed dynamically within
     * the dialog.
     * @param testKey Object The Object named after the value
     * requested.
     * @return Object The (current) value of the key.
     */
    protected Object getUpdatedValue(Object testKey)
	{
		Object value = null;
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		
		// Indexes match the key arrays: 0 name, 1 language, 2 template, 3 build, then for Java 4
		// return type, for SQL 4 query kind and 5 return type.
		if (keys.indexOf(testKey) == 0)
			{
            FunctionID funcID = (FunctionID) guide.getDetail("sUdf_Name"); //$NON-NLS-1$
            if (funcID == null)
                value = ""; //$NON-NLS-1$
            else
                value = funcID.getAsSQL();
			}
		if (keys.indexOf(testKey) == 1)
			{
				if (guide.isJava())
					value = "Java"; //$NON-NLS-1$
				else
					value = "SQL"; //$NON-NLS-1$
			}
		if (keys.indexOf(testKey) == 2)
			{
			value = RoutinesMessages.SP_CREATE_PATTERN_DEFAULT;
			}
		
			
		if (keys.indexOf(testKey) == 3)
			{
			// Assumes bBuild is always set; a missing entry throws NullPointerException.
			if (((Boolean)guide.getDetail("bBuild")).booleanValue()) //$NON-NLS-1$
				{
				value = RoutinesMessages.SUMMARY_TABLE_OPTION_TRUE_VALUE;
				}
			else
				{
				value = RoutinesMessages.SUMMARY_TABLE_OPTION_FALSE_VALUE;
				}
			
			}
		
		if ((keys.indexOf(testKey) == 4 && guide.isJava()) || (keys.indexOf(testKey) == 5 && !guide.isJava()))
		 {
			if (((Boolean) guide.getDetail("bReturnScalar")).booleanValue()) //$NON-NLS-1$
			 {
                // Scalar return shows the type from the ReturnDataType page, e.g. the scalar
                // label, " - ", then the type text.
                StringBuilder aString = new StringBuilder(RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_SCALAR + " - " + ((UdfCreatePageReturnType) this.getWizard().getPage("ReturnDataType")).getScalarReturnType().toString()); //$NON-NLS-1$ //$NON-NLS-2$
				value = aString.toString();
			 }
			else if (((Boolean) guide
					.getDetail("bReturnTable", Boolean.TRUE)).booleanValue()) //$NON-NLS-1$
			 {
				value = RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_TABLE;
			 }
			else if (((Boolean) guide.getDetail("bReturnRow", Boolean.TRUE)).booleanValue()) //$NON-NLS-1$
			 {
				value = ""; //$NON-NLS-1$
			 }
		}			
		// Index 4 is the statement-count row of SQL functions; the Java key list has no such row.
		if (keys.indexOf(testKey) == 4 && !guide.isJava())
			{
				// 1 = single query, 0 = no query
				if (((Integer)guide.getDetail("sQUERY")).intValue() == 1)  //$NON-NLS-1$
			    {
					value = RoutinesMessages.UDF_CREATE_SQL_SINGLEQUERY;
				}
				else
					if (((Integer)guide.getDetail("sQUERY")).intValue() == 0)  //$NON-NLS-1$
					{
					value = RoutinesMessages.SP_CREATE_SQL_NOQUERY;
				}
					else if (((Boolean) guide.getDetail("bExpression")).booleanValue()) //$NON-NLS-1$
					 {
                        value = RoutinesMessages.SP_CREATE_SQL_NOQUERY;
					 }
			}
		return value;
	}
    
	public void updateParameterGUI(RoutineParameterUtil parameters){
		// Before the table is created there is no GUI to update, so the call does nothing.
		if (paramGUI != null){
		// 	Update the list of parameters
		  	
			UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
			String lang = (String) guide.getDetail("sLanguage"); //$NON-NLS-1$
			paramGUI.updateParms(theUDF, guide.getOS(), lang, parameters);
		}
	}
	
 	//
 	// Statements, parameters, options of routine
    //
    /**
     * Creates the SQL table with entries which hold
     * the parameter the routine use and it's options.
     * @param cmp Composite	The parent composite taking
     * the table.
     * @return Table 	The table with SQL parameters.
     */
    public Table getParamTable(Composite cmp) {
        UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
        IConnectionProfile profile = guide.getConnectionProfile();
        RoutineParameterUtil params = this.getUdfCreateWizard().getParameters();
        //the parameter GUI is created once; later calls only update it
        String lang = (String) guide.getDetail("sLanguage");         //$NON-NLS-1$
        Table table = null;
		if (paramGUI != null) {
			updateParameterGUI(params);
			table = paramGUI.getTable().getTable();
		} else {
			// First call builds the GUI and hands its parameter set back to the wizard, so later
			// updates and the DDL share it.
			this.paramGUI = ParameterGUIFactory.getInstance()
					.createParameterGUI(cmp, 0, theUDF, guide.getOS(), lang, 0, params, profile);
			
			getUdfCreateWizard().setParameters(paramGUI.getParameters());
			paramGUI.createTable(cmp); 
			table = paramGUI.getTable().getTable();
			
	        // Reset the column widths whenever the table is resized
			table.addListener(SWT.Resize, new Listener(){
				public void handleEvent(Event e){
					// Column widths are recomputed from the new table size on every resize.
					paramGUI.resetColumnWidths();
				}
			}); 			
		}
		paramGUI.getTable().refresh();                
	        return table;
	    }

	    protected Composite createButtom(Composite parent) {
	        Composite cmp;

	            cmp = new Composite(parent, SWT.NONE);

	        // Buttons element layout
	        GridLayout glCmp = new GridLayout();
	        glCmp.numColumns = 4;
	        cmp.setLayout(glCmp);

	        // show SQL button
	        GridData gdBtnSQL = new GridData();
	        gdBtnSQL.horizontalAlignment = GridData.END;
	        btnShowSQL = new Button(cmp, SWT.PUSH);
            btnShowSQL.setText(RoutinesMessages.SUMMARYPAGE_SHOWSQL);
	        btnShowSQL.setToolTipText(RoutinesMessages.TT_UDF_SUMMARYPAGE_BTNSHOWSQL);
	        btnShowSQL.setLayoutData(gdBtnSQL);

	        // if the button is pressed a dialog with the SQL
	        // statements is visible
	        btnShowSQL.addSelectionListener(new SelectionAdapter() {

	            public void widgetSelected(SelectionEvent e) {      
	                	//DDL based on this function
	                    UdfCreateWizard wizard = getUdfCreateWizard();
	                    // Parameters are written into the function model before the DDL is
	                    // generated, so the dialog shows current values.
	                    wizard.getParameters().createParameters(wizard.getUDF());
                   
		            	UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();          
		                // The code manager is reinitialised before getDDL so the DDL reflects the
		                // latest wizard state.
		                guide.initCodeMgr();

		                String ddlString = guide.getDDL();
	                    DialogShowSQLStatement ddlDialog;
	                    ddlDialog = new DialogShowSQLStatement(getShell(), ddlString);
	                    ddlDialog.open();
	            }
	        });
	        PlatformUI.getWorkbench().getHelpSystem().setHelp(btnShowSQL,"com.ibm.datatools.routines.infopop.udfcreatewiz_showsql"); //$NON-NLS-1$

	        return cmp;
	    }

	    // Refresh the routine parameters table whenever the page is shown or hidden.
	    public void setVisible(boolean x) {
	        super.setVisible(x);
	            
	        // Assumes getParamTable already ran; otherwise paramGUI is null and this throws.
	        paramGUI.getTable().refresh();                
	    }	    
	    
    public boolean validatePage() {
       return true;
    }

    protected EList getRoutineParameters(){
        return UdfCreateWizard.getAssist().getNewUDF().getParameters();
    }	
}

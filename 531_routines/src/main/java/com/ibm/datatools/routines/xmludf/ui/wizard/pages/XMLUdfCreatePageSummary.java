/*
 * Summary page of the XML user-defined function wizard, listing the entered settings and the
 * function's columns before creation. Each time the page's visibility changes, it asks the shared
 * assist from XMLUdfCreateWizard to collect values, then rebuilds the inherited keys list and a
 * parallel keyValues list, keeping only keys whose value is not empty. getUpdatedValue reads those
 * two lists by matching position. The Show SQL button rebuilds the function from the wizard pages,
 * asks the assist for DDL and shows it in a dialog.
 */
package com.ibm.datatools.routines.xmludf.ui.wizard.pages;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.wizard.dialogs.DialogShowSQLStatement;
import com.ibm.datatools.routines.ui.wizard.pages.CreatePageSummary;
import com.ibm.datatools.routines.xmludf.NewXMLUDFWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizardAssist;
import com.ibm.datatools.routines.xmludf.ui.wizard.column.XMLUdfColumnGUI;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Arrays;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;

public class XMLUdfCreatePageSummary extends CreatePageSummary
{
	protected Composite control;
	
	protected DB2UserDefinedFunction theUDF;
	
	protected String lang;
	protected boolean validLength = true;
	protected boolean enableDb = false;

	protected XMLUdfColumnGUI paramGUI;
	
	private Vector keyValues;
	
	/**
	 * Order matters: updateKeys pairs the key at each position with the assist's returnKeyValues
	 * value at the same position, so this list must follow the assist's value order.
	 */
	private String initialSQLKeys[] = {
			RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
			NewXMLUDFWizard.XML_SUMMARY_PAGE_DELETE,
			NewXMLUDFWizard.XML_INPUT_PAGE_TYPE_TITLE,
			NewXMLUDFWizard.XML_SUMMARY_PAGE_TABLE,
			NewXMLUDFWizard.XML_SUMMARY_PAGE_ROW,
			NewXMLUDFWizard.XML_SUMMARY_PAGE_XSL_TRANSFORM,
			NewXMLUDFWizard.XML_XSLINPUT_PAGE_PARM_TYPE,
			NewXMLUDFWizard.XML_SUMMARY_PAGE_SAVE_DEFINITION,
			NewXMLUDFWizard.XML_SUMMARY_PAGE_FILENAME
	};
	
	/**
	 * Constructor
	 */
	public XMLUdfCreatePageSummary(String name, DB2UserDefinedFunction udf)
	{
		super(name);

		setTitle(NewXMLUDFWizard.COMMON_SUMMARY_PAGE_TITLE);
		setDescription(NewXMLUDFWizard.COMMON_SUMMARY_PAGE_DESCRIPTION);

		/*
		 * initialize summary options
		 */
		initSummaryOptions(udf);
		theUDF = udf;
		
		setPageComplete(validatePage());
	}
	
	
    /**
     * Create the page controls
     */	
	public void createControl(Composite parent)
	{
		super.createControl(parent);
		lblParameters.setText(NewXMLUDFWizard.COMMON_SUMMARY_PAGE_COLUMNS);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.routines.xml_udf_sum");
	}
	
	public Control getControl(){
		return super.getControl();
	}
	
	public Composite getComposite(){
		return control;
	}
	
	/**
	 * The summary page is always valid.
	 */
	public boolean validatePage()
	{
		return true;
	}


	/**
	 * Initialize this page based on current run time options.
	 */		
	public void setVisible(boolean x) 
	{
		// Keys and values are rebuilt whether the page is being shown or hidden, since x is not
		// checked before this work.
		XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
		guide.addKeyValues();
		updateKeys();
		
		super.setVisible(x);
		paramGUI.getTable().refresh();
		
		// enableDb makes enableXMLDB run at most once per page instance, and only when the assist
		// reports the XSL transform functions as unavailable.
		if(enableDb == false && guide.checkXSLTransformUDFsAvailable() == false)
		{
		    guide.enableXMLDB();
		    enableDb = true;
	    }
	}
	
	public boolean isCurrent(){
		return this.isCurrentPage();
	}
	
    public void initSummaryOptions(DB2UserDefinedFunction udf)
    {
		theUDF = udf;		
		setPageComplete(validatePage());
    }

    protected Object getUpdatedValue(Object testKey)
    {
    	Object value = null;
    	XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
		// Finds the position of testKey in keys and returns the value at the same position in
		// keyValues. This relies on updateKeys having filled both lists in step, so it must run
		// first.
		value = keyValues.elementAt(keys.indexOf(testKey));    	
    	return value;
    }
        
    protected Composite createButtom(Composite parent)
	{
		Composite cmp = new Composite(parent,SWT.NONE);
		GridLayout glCmp = new GridLayout();
		glCmp.numColumns = 4;
		cmp.setLayout(glCmp);
			
		GridData gdBtnSQL = new GridData();
		gdBtnSQL.horizontalAlignment = GridData.END;
		btnShowSQL = new Button(cmp,SWT.PUSH);
		btnShowSQL.setText(RoutinesMessages.SUMMARYPAGE_SHOWSQL);
		btnShowSQL.setToolTipText(RoutinesMessages.TT_UDF_SUMMARYPAGE_BTNSHOWSQL);
		btnShowSQL.setLayoutData(gdBtnSQL);
		btnShowSQL.addSelectionListener(
				new SelectionAdapter() 
				{					
					public void widgetSelected(SelectionEvent e) 
					{
						// The steps run in this order so that getDDL generates text from the
						// function just rebuilt from the current parameter and column entries.
						getXMLUdfCreateWizard().getParameter().createParameters(getXMLUdfCreateWizard().getUDF());
						getXMLUdfCreateWizard().getColDefnPage().setUDFReturnTable();
						
						XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
						guide.buildXMLUdfInfo();
						
						// The code manager is initialized after buildXMLUdfInfo and before getDDL
						// is called.
						guide.initCodeMgr();
						String ddlString = guide.getDDL();
					
						DialogShowSQLStatement ddlDialog = new DialogShowSQLStatement(getShell(),ddlString);
						ddlDialog.open();
					}
				});
		
		return cmp;
	}
      
	public XMLUdfCreateWizard getXMLUdfCreateWizard()
	{
		return (XMLUdfCreateWizard)getWizard();
	}

	public Vector createKeys() 
	{		
		XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
		// Copying into a new Vector means the removals in updateKeys change only this copy and
		// never initialSQLKeys itself.
		Vector keys = new Vector<String>(Arrays.asList(initialSQLKeys));

		return keys;
	}

	protected EList getRoutineParameters() 
	{
		return XMLUdfCreateWizard.getAssist().getNewUDF().getParameters();
	}
	


	public Table getParamTable(Composite cmp)
	{
		XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(guide.getConnectionProfile());
		RoutineParameterUtil params = new RoutineParameterUtil(dbDef, "SQL", 7);
		params = getXMLUdfCreateWizard().getColumns();
		
		// The language is read from the assist's "sLanguage" detail and passed to the column table
		// with the OS value and the columns.
		String lang = (String)guide.getDetail("sLanguage");
		
		int OS = guide.getOS();
		
		paramGUI = new XMLUdfColumnGUI(cmp,SWT.NONE,theUDF,guide.getOS(),lang,0,params);
		// paramGUI is set here and is later used by setVisible, so the table must be created
		// before the page is first shown.
		paramGUI.createTable(cmp);
		Table table = paramGUI.getTable().getTable();
		
		// Column widths are recomputed on every resize of the table.
		table.addListener(SWT.Resize, new Listener() 
		{
			public void handleEvent(Event e) 
			{
				paramGUI.resetColumnWidths();
			}
		});		
		
		paramGUI.getTable().refresh();
		return table;
	}
	
	protected void createParamTable()
	{
		super.createParamTable();
	}
	
	public void updateKeys()
	{
		keys = createKeys();
		keyValues = new Vector<Object>();
		
		Object value = null;
		
    	XMLUdfCreateWizardAssist guide = XMLUdfCreateWizard.getAssist();
		
    	// keys with an empty value are dropped from the summary
    	for(int i = 0, j = 0; i < keys.size(); i++, j++)
    	{
    		// i walks keys while j walks the assist's values. When a value is empty, the key is
    		// removed and i steps back, so the next key moves into slot i while j still advances.
    		// For keys [A,B,C] with values ["x","","z"], A stays with "x", B is dropped, and C
    		// then sits in slot 1 and is paired with j=2, "z". The result is keys [A,C] with
    		// values [x,z].
    		value = guide.returnKeyValues(j);
    		if(value.equals(""))
    		{
    			keys.removeElementAt(i);
    			i--;
    		}
    		else
    		{
    			// Values are appended only for kept keys, so keyValues keeps the same length and
    			// order as keys.
    			keyValues.addElement(value);
    		}
    	}
	}
}

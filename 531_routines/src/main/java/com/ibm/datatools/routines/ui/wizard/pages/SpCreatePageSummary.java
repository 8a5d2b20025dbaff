/*
 * Builds the summary page of the stored-procedure creation wizard, which shows the user's earlier
 * choices as label and value rows, a table of the routine's parameters and a button that previews
 * the SQL to be generated. createKeys turns summaryMap into the row labels that fit the current
 * routine kind and fills map. getUpdatedValue then uses map to turn a label back into its Integer
 * code and read the matching setting from the wizard's assist object or options page.
 * getParamTable builds the parameter table and keeps its editor in paramGUI, which setVisible
 * refreshes.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;
import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.datatools.routines.ui.wizard.dialogs.DialogShowSQLStatement;
import com.ibm.db.models.db2.DB2Source;

import java.util.HashMap;
import java.util.Vector;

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
 * Here the user can see the choices selected on prior pages
 *
 */
public class SpCreatePageSummary extends CreatePageSummary
{
	/**
	 * Push button that opens the SQL preview dialog; created and wired in createButtom.
	 */
	protected Button btnShowSQL ; 
	protected Composite control ; 
	protected AParameterGUI paramGUI;
	/**
	 * Label-to-code lookup filled by createKeys from summaryMap; getUpdatedValue finds nothing for
	 * a label until createKeys has run.
	 */
	protected HashMap map = new HashMap(15) ;
    private int db = -1;

	/**
	 * Row codes that getUpdatedValue switches on; each is paired with one display label in
	 * summaryMap.
	 */
	protected static final int NAME					= 0 ,
					           LANGUAGE             = 1 ,
					           TEMPLATE				= 2 ,
							   TEMPLATE_OPTIONS_KEY_STATEMENT = 3,
							   TEMPLATE_OPTIONS_KEY_OUTPUT = 4,
							   TEMPLATE_OPTIONS_KEY_ERRORS = 5,
							   DEPLOY = 6 , DEBUG = 7;
	protected  static final int DATAACCESS = 8;
	protected  static final int VERBOSEBUILD = 9;
	protected  static final int DSNTJSPP = 11;
	/**
	 * Rows of display label and Integer code, in the order the summary lists them; each template
	 * option label joins a common prefix and an option name with a space.
	 */
	protected Object[][] summaryMap =
		{
			{ RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN, new Integer(NAME) },
			{ RoutinesMessages.SP_CREATE_SUMMARY_LANGUAGE, new Integer(LANGUAGE) },
			{ RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATE, new Integer(TEMPLATE) },
			{ RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + " " + RoutinesMessages.SQLSTATEMENTPAGE_STMT_NUM,
			  new Integer(TEMPLATE_OPTIONS_KEY_STATEMENT) },
			{ RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + " " + RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT,
			  new Integer(TEMPLATE_OPTIONS_KEY_OUTPUT) },
			{ RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + " " + RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERRORS,
			  new Integer(TEMPLATE_OPTIONS_KEY_ERRORS) },
			{ RoutinesMessages.SP_CREATE_SUMMARY_TABLE_DEPLOY, new Integer(DEPLOY) },
			{ RoutinesMessages.SP_CREATE_SUMMARY_ROUTINE_DEBUG, new Integer(DEBUG) },
			{ RoutinesMessages.SP_PROP_VERBOSEBUILD, new Integer(VERBOSEBUILD) },
			{ RoutinesMessages.SP_CREATE_SUMMARY_DATAACCESS, new Integer(DATAACCESS) },
			{ RoutinesMessages.SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP, new Integer(DSNTJSPP) },
		};

	public SpCreatePageSummary(String pageName, ISpCreateWizard wizard) {

		super(pageName);
		setTitle(RoutinesMessages.SP_CREATE_SUMMARY_TITLE);
		setDescription(RoutinesMessages.SP_SUMMARYPAGE_DESCRIPTION);
		this.initSummaryOptions(wizard);
	}

	/**
	 * Reads the assist object only when it is present, then marks the page complete through
	 * validatePage, which always yields true.
	 */
	public void initSummaryOptions( ISpCreateWizard wizard )
	{
	    SpCreateWizardAssist guide = (SpCreateWizardAssist) wizard.getAssist();
	    if (guide != null) {
	    	String database = (String) guide.getDetail("sLanguage");
		}
		setPageComplete(validatePage());
	}

	public ISpCreateWizard getSpCreateWizard() {
		return (ISpCreateWizard) getWizard();
	}
	
	/**
	 * Every summaryMap row is added first, then rows that do not fit the routine kind are removed
	 * by label. Example: a Java routine on a non-390 UNO target loses the verbose build, DSNTJSPP
	 * and debug rows, leaving 8 of the 11. An SQL routine on that target loses data access,
	 * verbose build and DSNTJSPP but keeps debug.
	 */
	public java.util.Vector createKeys()
	{
		Vector keys = new Vector();
		ISpCreateWizard wizard = (ISpCreateWizard)this.getWizard(); 
		SpCreateWizardAssist guide = wizard.getAssist();
		for (int i = 0; i < summaryMap.length; i++) 
		{
			    map.put(summaryMap[i][0], summaryMap[i][1]);
	    		keys.add(summaryMap[i][0]);
		}
			
		if (!guide.isJava()) {
			keys.remove(RoutinesMessages.SP_CREATE_SUMMARY_DATAACCESS);
		}
		if (!guide.is390() || !guide.isJava())
			keys.remove(RoutinesMessages.SP_PROP_VERBOSEBUILD);
		if (!guide.is390() || !guide.isJava())
			keys.remove(RoutinesMessages.SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP);
		if (!guide.isUNO() || guide.isJava()) {
			keys.remove(RoutinesMessages.SP_CREATE_SUMMARY_ROUTINE_DEBUG);
		}
		return new Vector(keys) ;
	}
	
	/**
	 * Returns the text for one summary row, or null when the label is not in map or its code has
	 * no case.
	 */
	protected Object getUpdatedValue(Object testKey)
	{
		Object value = null;
		Object obj = map.get(testKey);
		ISpCreateWizard wizard = (ISpCreateWizard) this.getWizard();
		SpCreateWizardAssist guide = wizard.getAssist();
		SpCreatePageOptions schm = wizard.getOptionsPage();
		String sName = schm.getSchemaName();
		// Qualified name, for example schema ADMIN and routine PROC1 give ADMIN.PROC1; the suffix
		// is added only when a schema name is present.
		if (sName != null && sName.length() > 0)
			sName += "." + guide.getDetail("sSPName");
		if (obj instanceof Integer) 
		{
			int key = ((Integer) obj).intValue();
				switch (key) {
				case DSNTJSPP:
					if(getSpCreateWizard().getOptionsPage().isDSNTJSPP())
					{
						value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_TRUE_VALUE;
					}else					
						value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_FALSE_VALUE;
					break;
				case VERBOSEBUILD:
					// The advanced option is cast to Boolean and unboxed, so it must be set to a
					// non-null Boolean before the summary is filled.
					if(((Boolean)getSpCreateWizard().getOptionsPage().getAdvOption("ADVOPTS_VERBOSE")).booleanValue())
					{
						value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_TRUE_VALUE;
					}else					
						value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_FALSE_VALUE;
					break;
				case NAME :
					if(schm.isImplicit())
					{
						value = guide.getDetail("sSPName") ;
					}else
					{
						value = sName;
					}
					break;
				case LANGUAGE :
					{
						if (guide.isJava()) {
							value = "Java"; //$NON-NLS-1$
						}
						else {
							value = "SQL"; //$NON-NLS-1$
						}
						break;
					}
				case TEMPLATE :
					value = RoutinesMessages.SP_CREATE_PATTERN_DEFAULT;
					break;
				case TEMPLATE_OPTIONS_KEY_STATEMENT :
					// nQuery values 1, 2 and 0 map to single, multiple and no query; any other
					// number gives null.
					value = ((Integer) guide.getDetail("nQuery")).intValue() == 1?RoutinesMessages.SP_CREATE_SQL_SINGLEQUERY:(((Integer) guide.getDetail("nQuery")).intValue() == 2?RoutinesMessages.SP_CREATE_SQL_MULTIQUERY:(((Integer) guide.getDetail("nQuery")).intValue()==0?RoutinesMessages.SP_CREATE_SQL_NOQUERY:null));
					break;
				case TEMPLATE_OPTIONS_KEY_OUTPUT :
					// nResultSet values 1, 2 and 0 map to one, multiple and no result sets; any
					// other number gives null.
					value = ((Integer) guide.getDetail("nResultSet")).intValue() == 1?RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_ONE:(((Integer) guide.getDetail("nResultSet")).intValue() == 2?RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_MULTIPLE:(((Integer) guide.getDetail("nResultSet")).intValue()==0?RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_NONE:null));
					break;
				case TEMPLATE_OPTIONS_KEY_ERRORS :
					// Each chosen error-handling option adds its label plus a space, so two
					// choices give "A B " with a trailing space and no choice gives an empty
					// string.
					StringBuffer errors = new StringBuffer() ;
					if ( ((Boolean)guide.getDetail("bThrowSQLException")).booleanValue())
						errors =  errors.append(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLEXCEPTION + " ") ;
					if (((Boolean)guide.getDetail("bReturnSQLState")).booleanValue())
						errors = errors.append(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATE + " ") ;
					if (((Boolean)guide.getDetail("bReturnSQLCode")).booleanValue())
						errors = errors.append(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODE + " ") ;
					if (((Boolean)guide.getDetail("bReturnSQLMessage")).booleanValue())
						errors = errors.append(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLMSG+ " " ) ;
					value = errors.toString() ;
					break;
				case DEPLOY:
					if (((Boolean)guide.getDetail("bBuild")).booleanValue())
						value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_TRUE_VALUE; 
					else
						value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_FALSE_VALUE;
					break;
				case DEBUG:
					if (((Boolean)guide.getDetail("bDebug")).booleanValue())
						value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_TRUE_VALUE; 
					else
						value = RoutinesMessages.SP_CREATE_SUMMARY_TABLE_OPTION_FALSE_VALUE;
					break;
				case DATAACCESS:
					// For a non-Java routine the value stays null; createKeys drops this row in
					// that case.
					if (guide.isJava()) {
						if (((Boolean) guide.getDetail("bStatic"))
								.booleanValue())
							value = RoutinesMessages.SP_CREATE_OPTIONS_STATIC;
						else
							value = RoutinesMessages.SP_CREATE_OPTIONS_DYNAMIC;
					}
					break;
			}
		}
		return value;
	}
	
	/**
	 * Creates the parameter editor through the factory from the wizard's parameters and the new
	 * routine's language, OS and connection. The editor is stored in paramGUI for later refreshes,
	 * and its SWT table is returned.
	 */
	public org.eclipse.swt.widgets.Table getParamTable(org.eclipse.swt.widgets.Composite cmp)
	{
	    ISpCreateWizard wizard = (ISpCreateWizard) this.getWizard();
	    SpCreateWizardAssist guide = wizard.getAssist();
	    RoutineParameterUtil params = null;
	    params = wizard.getParameters();
		String lang = (String) guide.getDetail("sLanguage");
	    paramGUI = ParameterGUIFactory.getInstance().createParameterGUI(cmp,
	    		0, guide.getNewSP(), guide.getOS(), lang, 0, params, guide.getDbConnection());
	    paramGUI.createTable(cmp);
	    Table table = paramGUI.getTable().getTable();
	    // Column widths are recomputed whenever the table is resized.
	    table.addListener(SWT.Resize,  new Listener() {
	        public void handleEvent(Event e) {
	            paramGUI.resetColumnWidths(); 
	         }
	      });
	    paramGUI.getTable().refresh();

		return table;
	}
	
	/**
	 * Builds a composite holding a right-aligned button that opens a dialog showing the SQL to be
	 * generated.
	 */
	protected Composite createButtom(Composite parent)
	{
	    Composite cmp = new Composite(parent, SWT.NULL);
	    GridLayout glCmp = new GridLayout();
	    cmp.setLayout(glCmp);
	    GridData gdBtnSQL = new GridData();
	    gdBtnSQL.horizontalAlignment = GridData.END;
	    btnShowSQL = new Button(cmp, SWT.PUSH);
	    btnShowSQL.setText(RoutinesMessages.SUMMARYPAGE_SHOWSQL);
	    btnShowSQL.setToolTipText(RoutinesMessages.TT_SP_SUMMARYPAGE_SHOWSQL);
	    btnShowSQL.setLayoutData(gdBtnSQL);
	    btnShowSQL.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e) {
			    	ISpCreateWizard wizard = (ISpCreateWizard) SpCreatePageSummary.this.getWizard();
				    SpCreateWizardAssist guide = wizard.getAssist();
				    // Parameters are written into the new routine and the code manager is reset
				    // before any text is produced, so the preview reflects the current pages.
				    wizard.getParameters().createParameters(guide.getNewSP());
				    guide.initCodeMgr();
				    String ddlString = null;
					if (!guide.isJava())
					{
						StringBuffer sb = new StringBuffer();
						try
						{
							// For SQL routines the text is the body of the routine source once
							// done() has run; a null source gives an empty string.
							guide.done();
							DB2Source rlS = (DB2Source)guide.getNewSP().getSource();
							if ( rlS != null )
							{
								sb.append( rlS.getBody() );
							}
							ddlString = sb.toString();
						}
						catch (Exception e2)
						{
							// On failure the error text is appended to the buffer and shown in
							// the dialog.
							sb.append(RoutinesMessages.FRAGMENTSPAGE_CREATE_ERROR);
							ddlString = sb.toString();
						}
					}else
					{
						// Java routines take their DDL directly from the assist object.
						ddlString = guide.getDDL();
					}
					DialogShowSQLStatement ddlDialog = new DialogShowSQLStatement(
							getShell(), ddlString);
					ddlDialog.open();
			}
		});
	    return cmp;
	}
	
	public void createControl(Composite parent)
	{
	    ISpCreateWizard wizard = (ISpCreateWizard)this.getWizard();
		wizard.getAssist();
		super.createControl(parent);
	    // Context help is attached after super.createControl, which creates the control that
	    // getControl returns.
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.routines.infopop.spcreatewiz_summary");
	}

	public void setVisible(boolean x)
	{
	    ISpCreateWizard wizard = (ISpCreateWizard)this.getWizard();
		wizard.getAssist();
		super.setVisible(x);
		// Refreshes the parameter table on every visibility change, so parameter changes made on
		// earlier pages appear here.
		paramGUI.getTable().refresh();
	}

	public boolean validatePage() {
		return true ;
	}
	/**
	 * Parameters of the routine being created, as held by the assist object.
	 */
	protected EList getRoutineParameters()
	{
		ISpCreateWizard wizard = (ISpCreateWizard)this.getWizard();
		return wizard.getAssist().getNewSP().getParameters() ;
	}
}

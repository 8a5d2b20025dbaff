/*
 * Backs the last page of the user-defined function wizard, which lists the chosen settings, shows
 * a parameter table and offers a button that opens the generated SQL. The row labels come from one
 * of two fixed arrays, picked by whether the wizard assist reports a Java function, and
 * getUpdatedValue maps each label's position in that list to a value read from the assist's stored
 * details. The static assist returned by UdfCreateWizard.getAssist() is the shared state behind
 * the rows, the parameter table and the DDL text.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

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

public class UdfCreatePageSummary extends CreatePageSummary {
	
	/**
	 * Row labels for a Java function, in display order; getUpdatedValue chooses each value by
	 * position, so reordering these changes which value each row shows.
	 */
	private String[] initialJavaKeys = { 
			RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
			RoutinesMessages.SP_CREATE_SUMMARY_LANGUAGE,
			RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATE,
			RoutinesMessages.SUMMARY_TABLE_BUILD,
			RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + " " + RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT
	};
	
	/**
	 * The SQL list inserts a statement-count row at position 4, which moves the output row to
	 * position 5.
	 */
	private String[] initialSQLKeys = { 
			RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
			RoutinesMessages.SP_CREATE_SUMMARY_LANGUAGE,
			RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATE,
			RoutinesMessages.SUMMARY_TABLE_BUILD,
			RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + RoutinesMessages.SQLSTATEMENTPAGE_STMT_NUM,
			RoutinesMessages.SP_CREATE_SUMMARY_TEMPLATEOPTION + RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT
	};
	
	/**
	 * Function model passed to the parameter GUI factory when the table is built.
	 */
	protected DB2UserDefinedFunction theUDF;
	
	boolean firstTime = true;
	
	protected Composite control;
	
	protected AParameterGUI paramGUI;

	protected Button btnShowSQL;

	/**
	 * Runs initSummaryOptions before clearing firstTime, so firstTime is true only while the
	 * constructor runs.
	 */
	public UdfCreatePageSummary(String name, DB2UserDefinedFunction udf) {
		super(name);
		setTitle(RoutinesMessages.SP_CREATE_SUMMARY_TITLE);
		setDescription(RoutinesMessages.UDF_SUMMARYPAGE_DESCRIPTION);
		initSummaryOptions(udf);	
		firstTime = false;
	}
	
	/**
	 * Stores the function and sets page completion; validatePage returns true, so the page is
	 * marked complete.
	 */
	public void initSummaryOptions(DB2UserDefinedFunction udf) {
		theUDF = udf;
		setPageComplete(validatePage());
	}

	public UdfCreateWizard getUdfCreateWizard() {
		return ((UdfCreateWizard) getWizard());
	}	
	
	/**
	 * The choice is made from the assist at call time; the Vector copies the array's elements, so
	 * changing it leaves the arrays untouched.
	 */
	public Vector createKeys() {
		Vector keys;
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		if (guide.isJava())
			keys = 	new Vector(Arrays.asList(initialJavaKeys));
		else
			keys = 	new Vector(Arrays.asList(initialSQLKeys));
		return keys;
	}
	
	public void createControl(Composite parent) {

		super.createControl(parent);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.routines.infopop.udfcreatewiz_summary"); //$NON-NLS-1$	

	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.ui.wizard.pages.CreatePageSummary#getUpdatedValue(java.lang.Object)
	 */
	protected Object getUpdatedValue(Object testKey) {
		Object value = null;
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		// Each check compares the key's position in the inherited keys list; for example, on a
		// Java function the label at position 1 yields "Java".
		if (keys.indexOf(testKey) == 0)
			value = guide.getDetail("sUdf_Name"); //$NON-NLS-1$
		if (keys.indexOf(testKey) == 1) {
			if (guide.isJava())
				value = "Java"; //$NON-NLS-1$
			else
				value = "SQL";
		}
		if (keys.indexOf(testKey) == 2)
			value = RoutinesMessages.SP_CREATE_PATTERN_DEFAULT;
		if (keys.indexOf(testKey) == 3) {
			if (((Boolean) guide.getDetail("bBuild")).booleanValue()) //$NON-NLS-1$
				value = RoutinesMessages.SUMMARY_TABLE_OPTION_TRUE_VALUE;
			else
				value = RoutinesMessages.SUMMARY_TABLE_OPTION_FALSE_VALUE;
		}
		// The output row (index 4 for Java, index 5 for SQL) shows the return type.
		if ((keys.indexOf(testKey) == 4 && guide.isJava()) || (keys.indexOf(testKey) == 5 && !guide.isJava())) {
			// A scalar return shows the label, " - " and the type from the page named
			// ReturnDataType; otherwise table is tried, then row, which shows an empty string, and
			// if none holds the value stays null.
			if (((Boolean) guide.getDetail("bReturnScalar")).booleanValue()) { //$NON-NLS-1$
				String aString =RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_SCALAR 
				+ " - " //$NON-NLS-1$
				+ ((UdfCreatePageReturnType) getWizard().getPage("ReturnDataType")).getScalarReturnType().toString(); //$NON-NLS-1$
				value = aString;
			}
			else
				if (((Boolean) guide.getDetail("bReturnTable",Boolean.TRUE)).booleanValue() ) //$NON-NLS-1$
					value = RoutinesMessages.UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_TABLE;
				else 
					if (((Boolean) guide.getDetail("bReturnRow",Boolean.TRUE)).booleanValue()) 
						value = ""; //$NON-NLS-1$
		}
		// For SQL, index 4 is the statement-count row, which shows the query kind; the Java list
		// has no such row.
		if (keys.indexOf(testKey) == 4 && !guide.isJava()) {
			// 1: single query, 0: no query
			if (((Integer) guide.getDetail("sQUERY")).intValue() == 1) { //$NON-NLS-1$
				value = RoutinesMessages.UDF_CREATE_SQL_SINGLEQUERY;
			} else if (((Integer) guide.getDetail("sQUERY")).intValue() == 0) //$NON-NLS-1$
				value = RoutinesMessages.SP_CREATE_SQL_NOQUERY;
			else if (((Boolean) guide.getDetail("bExpression")).booleanValue()) { //$NON-NLS-1$
				value = RoutinesMessages.SP_CREATE_SQL_NOQUERY;
			}
		}

		// A key not found in the list has position -1, matches no branch and returns null.
		return value;
	}

	public Table getParamTable(Composite cmp) {
		

		// This new object is replaced at once by the wizard's own parameter holder.
		RoutineParameterUtil params = new RoutineParameterUtil();
		params = this.getUdfCreateWizard().getParameter();
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		
		String lang = (String) guide.getDetail("sLanguage");
        // The language comes from the sLanguage detail and the OS from the assist; the GUI is kept
        // in paramGUI so setVisible can refresh it later.
        paramGUI = ParameterGUIFactory.getInstance().createParameterGUI(cmp, 
				  				0, theUDF, guide.getOS(), lang, 0, params);
       	paramGUI.createTable(cmp);
       	Table table = paramGUI.getTable().getTable();
       	// keep the column widths in step with the table size
       	table.addListener(SWT.Resize,new Listener() {
         	public void handleEvent(Event e) {
         		paramGUI.resetColumnWidths();
        	 }
         });
       
		paramGUI.getTable().refresh();

		return table;
	}

	/**
	 * Four-column grid holding only the Show SQL button, aligned to the end of its cell.
	 */
	protected Composite createButtom(Composite parent) {
		Composite cmp = new Composite(parent, SWT.NULL);
		GridLayout glCmp = new GridLayout();
		glCmp.numColumns = 4;
		cmp.setLayout(glCmp);
		GridData gdBtnSQL = new GridData();
		gdBtnSQL.horizontalAlignment = GridData.END;
		btnShowSQL = new Button(cmp, SWT.PUSH);
		btnShowSQL.setText(RoutinesMessages.SUMMARYPAGE_SHOWSQL);
		btnShowSQL.setToolTipText(RoutinesMessages.TT_UDF_SUMMARYPAGE_BTNSHOWSQL);
		btnShowSQL.setLayoutData(gdBtnSQL);

		btnShowSQL.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// Parameters are written into the wizard's function and the code manager is
				// initialized before the DDL is read, so the dialog text comes after both steps.
				UdfCreateWizard wizard = getUdfCreateWizard();
				wizard.getParameter().createParameters(wizard.getUDF());
				UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
				guide.initCodeMgr();
				String ddlString = guide.getDDL();
				
				DialogShowSQLStatement ddlDialog = new DialogShowSQLStatement(
						getShell(), 
				ddlString);
				ddlDialog.open();

			}

		});

		PlatformUI.getWorkbench().getHelpSystem().setHelp(btnShowSQL,
				"com.ibm.datatools.routines.infopop.udfcreatewiz_showsql");
		return cmp;
	}		
	
	/**
	 * Visibility is passed to the superclass; the parameter table is refreshed when shown.
	 */
	public void setVisible(boolean x) {
	    // paramGUI is assigned in getParamTable, so showing the page depends on that method having
	    // run; the refresh picks up parameter changes made on earlier pages.
	    super.setVisible(x);
	    if (x) {
		    paramGUI.getTable().refresh();
	    }

	}
	
	public boolean validatePage() {
		return true;
	}

	/**
	 * Reads parameters from the assist's new function rather than from theUDF.
	 */
	protected EList getRoutineParameters() {
		return UdfCreateWizard.getAssist().getNewUDF().getParameters();
	}
	
}

/*
 * Builds the parameter page of the UDF creation wizard: a label above a parameter editor from
 * ParameterGUIFactory. The editor is seeded with the wizard's current parameters, the language and
 * OS reported by the wizard assist, and the UDF held by this page. createControl must run before
 * the page is shown, because setVisible(true) uses paramGUI directly. Each time the page is shown,
 * the editor is refreshed from the assist's current new UDF. The page always reports itself
 * complete.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UdfCreateWizardAssist;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;

/**
 * The page for creating a UDF routine.
 * 
 */
public class UdfCreatePageParameter extends UdfCreatePage
{
	protected Composite control;

	protected UdfCreateWizard wizard;

	protected AParameterGUI paramGUI;

	protected Composite cmpParamGUI;

	protected org.eclipse.swt.widgets.Label lblParameters;

	protected String lang;

	protected DB2UserDefinedFunction theUDF;

	/**
	 * Constructs a new UdfCreatePageParameter.
	 * 
	 * @param pageName the name of the page.
	 */
	public UdfCreatePageParameter(String pageName, DB2UserDefinedFunction udf)
	{
		super(pageName);
		// validatePage reads no fields, so calling it before theUDF is assigned gives the same
		// result.
		setPageComplete(validatePage());
		this.theUDF = udf;
	}

	public void createControl(Composite parent)
	{
		setTitle(RoutinesMessages.UDF_CREATE_PARAMETER_TITLE);
		setDescription(RoutinesMessages.UDF_PROP_PARAMETERS_DESC);

		// cache off the wizard
		// API returns the wizard set when addPage(Page) is called
		wizard = (UdfCreateWizard) getWizard();

		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();

		lang = (String) guide.getDetail("sLanguage");
		int os = guide.getOS();

		// Establish the page
		control = new Composite(parent, SWT.NONE);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(control,
				"com.ibm.datatools.routines.infopop.udfcreatewiz_param");

		// Create a 2-columned layout for the main composite
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		control.setLayout(gridLayout);

		// spanning accross 2 columns
		GridData gd = new GridData();
		gd.horizontalSpan = 2;

		lblParameters = new org.eclipse.swt.widgets.Label(control, SWT.LEFT);
		lblParameters.setText(RoutinesMessages.UDF_CREATE_PARAMETER_PARM_LIST_LABEL);
		lblParameters.setLayoutData(gd);

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.widthHint = 100;
		gridData.heightHint = 100;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;

		// This local variable shadows the wizard field with the same object returned by getWizard.
		UdfCreateWizard wizard = (UdfCreateWizard) getWizard();
		RoutineParameterUtil params = wizard.getParameters();
		// getComposite returns the control composite created above, so the editor is parented to
		// this page's two-column layout.
		paramGUI = ParameterGUIFactory.getInstance().createParameterGUI(getComposite(),
				SWT.NONE, theUDF, os, lang, 0, params, guide.getConnectionProfile());
		paramGUI.createGUI();
		// Stores the editor's parameter set back on the wizard, so later getParameters calls,
		// including the one in updateParameterPage, read what the editor holds.
		wizard.setParameters(paramGUI.getParameters());
		cmpParamGUI = paramGUI.getParamGUI();
		cmpParamGUI.setLayoutData(gridData);
		

		Table tbl = paramGUI.getTable().getTable();
		// Column widths are recomputed on every table resize, so the columns follow the page size.
		tbl.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
				paramGUI.resetColumnWidths();
			}
		});

		paramGUI.getTable().refresh();

		setControl(control);
	}

	/**
	 * Update this page for the given UDF.
	 *  
	 * @param udf the new UDF with all the user settings to date.
	 */
	public void updateParameterPage(DB2UserDefinedFunction udf)
	{
		theUDF = udf;
		UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
		int os = guide.getOS();
		lang = (String) guide.getDetail("sLanguage");

		RoutineParameterUtil params = ((UdfCreateWizard) getWizard()).getParameters();
		// paramGUI is null until createControl runs, so an earlier call only records theUDF and
		// lang.
		if (paramGUI != null)
			paramGUI.updateParms(theUDF, os, lang, params);
	}

	public Control getControl()
	{
		return control;
	}

	public Composite getComposite()
	{
		return control;
	}

	public boolean validatePage()
	{
		// always returns true since the parameter page is always valid
		return true;
	}

	public void setVisible(boolean param)
	{
		if (param == true)
		{
			// make sure the routines "new.." object is available within the UDF
			UdfCreateWizardAssist guide = UdfCreateWizard.getAssist();
			updateParameterPage(guide.getNewUDF());
			paramGUI.getTable().refresh();

			// A selection index below zero means no row is selected, so the comment field is
			// emptied rather than left showing text.
			if (paramGUI.getTable().getTable().getSelectionIndex() < 0)
				paramGUI.getCommentControl().setText("");
		}
				
		// Runs for both showing and hiding, before the superclass handles the visibility change.
		setPageComplete(validatePage());
		super.setVisible(param);
	}

	public boolean isCurrent()
	{
		return this.isCurrentPage();
	}
}

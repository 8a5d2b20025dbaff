/*
 * Builds the first page of a launcher wizard: a three-column grid with a name section, which is
 * empty here and left to subclasses, and a read-only language combo filled from the wizard's
 * contributions. Each field's validity is kept as a bit in diagnoserFlags, which diagnosisChanged
 * updates. The page is complete only when all bits are clear; otherwise the reported diagnosis
 * becomes the error message. findConfigurationElement maps the chosen language back to its
 * contribution when bit value 4 is set in mode.
 */
package com.ibm.datatools.routines.oledb.ui.wizard.pages;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.newlauncher.wizards.NewLauncherPage;
import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.ui.wizard.pages.CreatePageStart;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class OLEDBCreatePageStart
extends NewLauncherPage implements CreatePageStart,Listener,DiagnosisListener,ModifyListener
{

	protected SmartText txtName;

	protected ConnectionInfo connection = null;
	protected int diagnoserFlags = 0;
	protected String infoPops[] = null;
	protected String tooltips[] = null;
	protected int mode = 0;
	protected Composite control;
	protected Combo cbLanguage;
	protected String udfName;
	protected String schemaName;
	public static String STR_PAGE_TITLE = "";
	public static String STR_PAGE_DESCRIPTION = "";
	public static String STR_NAME_DESCR = "";
	public static String STR_NAME_LBL_NAME = "";
	/**
	 * validatePage runs here before any widget exists, so txtName is null and the call just
	 * reports the current completion state without showing an error.
	 */
	public OLEDBCreatePageStart(String pageName, int modes) {
		super(pageName);
		infoPops = new String[5];
		this.tooltips = new String[1];
		mode = modes;
		setPageComplete(validatePage());

		// These statics are shared by every instance and are reassigned on each construction, and
		// createTitleDescSection reads them later, so construction must come before createControl.
		STR_PAGE_TITLE = RoutinesMessages.STARTPAGE_TITLE_NAME_LANG;
        STR_PAGE_DESCRIPTION = RoutinesMessages.UDF_WIZ_STARTPAGE_DESCR_NAMEONLY;
        STR_NAME_DESCR = null;
        STR_NAME_LBL_NAME = RoutinesMessages.STARTPAGE_NAME_LBL_NAME;

		// Slot 0 is the only index setToolTip accepts, because tooltips has length 1.
		setToolTip(0, RoutinesMessages.TT_UDF_NAMEPAGE_BTNSCHEMA);

	}

	/**
	 * The title and description are set first, and then the name and language sections are added
	 * in order so that they fill the grid's rows top to bottom.
	 */
	public void createControl(Composite parent)
	{
		createTitleDescSection();

		control = createParentComposite(parent);

		createNameSection(control);
		createLanguageSection(control);
	}

	protected void createTitleDescSection() {

		this.setTitle(STR_PAGE_TITLE);
		this.setDescription(STR_PAGE_DESCRIPTION);

	}

	protected Composite createParentComposite(Composite parent) {

		Composite control = new Composite(parent, SWT.NONE);

		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		control.setLayout(gl);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		control.setLayoutData(gd);

		return control;
	}

	/**
	 * Left empty here, so txtName is only set when an overriding method creates it.
	 */
	protected void createNameSection(Composite parent) {
	}

    public String getDefaultDescription(){
    	String desc = RoutinesMessages.UDF_WIZ_STARTPAGE_DESCR;
    	return desc;
    }

	public String getDefaultNameText(){
		return null;
	}
	/**
	 * A blank field makes udfName fall back to getDefaultNameText, which is null here. Non-blank
	 * text leaves udfName as it was, so the result is whatever was last stored in it.
	 */
	public String getNameText(){

		String s = txtName.getText().trim();
		if (s==null || s.length() <=0)
			udfName = getDefaultNameText();

		return udfName;
	}

    public void setToolTip(int i, String tip)
    {
        // Indices outside 0..0 are ignored silently rather than throwing.
        if (i >= 0 && i < 1)
        {
            tooltips[i] = tip;
        }
    }


    public String getLanguage(){

		// Falls back to "SQL" until createLanguageSection has built the combo.
		return cbLanguage != null ? cbLanguage.getText() : "SQL";
    }


    /**
     * Completion short-circuits to true. Otherwise, an invalid txtName has its diagnosis shown as
     * the error message, and the result is false.
     */
    public boolean validatePage(){
    	if (isPageComplete()){
    		return true;
    	}else if(txtName!=null && !txtName.isValueValid()){

    		showDiagnosis(txtName.getDiagnosis());
    	}

    	return false;
    }

    protected void showDiagnosis(Diagnosis diag){

    	if (diag!=null){
    		this.setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
    	}
    }


    public void modifyText(ModifyEvent e)
    {
    	// Every text change is forwarded to the inherited event handler with a null event.
    	super.handleEvent(null);
    }


	public void diagnosisChanged(DiagnosisEvent event) {

		// record the validity of the reporting field in its flag bit
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		// The context must be an Integer naming this field's bit, or the cast throws a
		// ClassCastException.
		int index = ((Integer)context).intValue();
		this.diagnoserFlags = SmartUtil.setFlag(this.diagnoserFlags, index, !valid);

        // Zero means no field currently has its bit set. For example, if two fields are tracked
        // and only one has turned valid, the flags stay nonzero and the page stays incomplete.
        if(this.diagnoserFlags == 0)
		{
            setPageComplete(true);
			// and, clear error message since everything is complete.
			this.setErrorMessage(null);
		}
		else {

			setPageComplete(false);

			// if a diagnosis is given, show it.
			Diagnosis diag = event.getDiagnosis();
			if  (diag!=null){
				showDiagnosis(diag);
			}else{
				// otherwise validate the page to find the error to show
				validatePage();
			}

		}
	}

	public org.eclipse.core.runtime.IConfigurationElement findConfigurationElement(){

		// For example, mode 5 gives 5 & 4 = 4, so the wizard is selected, while mode 3 gives 0, so
		// the result is null.
		boolean wizardSelected = (mode & 4) > 0;
		if (wizardSelected)
		{
			String lang = this.getLanguage();
			NewLauncherWizard wiz = (NewLauncherWizard) getWizard();
			org.eclipse.core.runtime.IConfigurationElement[] configs = wiz.getContributions();
			for(int c=0; c< configs.length; c++){

				String language = configs[c].getAttribute("language");
				// The comparison is exact and case-sensitive, and the first contribution whose
				// language matches wins.
				if (language.equals(lang)){
					return configs[c];
				}
			}
			return null;
		}
		else{
			return null;
		}
	}


	protected void createLanguageSection(Composite parent){

		Label lbl3 = new Label(parent, SWT.LEFT);
		lbl3.setText(RoutinesMessages.STARTPAGE_LANGUAGE_LBL_NAME);
		GridData gd = new GridData();
		lbl3.setLayoutData(gd);


		// The label plus this combo spanning two columns fill exactly one row of the three-column
		// grid.
		this.cbLanguage = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		cbLanguage.setLayoutData(gd);

		NewLauncherWizard wiz = (NewLauncherWizard)this.getWizard();
		org.eclipse.core.runtime.IConfigurationElement[] configs = wiz.getContributions();


		for(int c=0; c< configs.length; c++){

			cbLanguage.add(configs[c].getAttribute("language"));

		}

		// With no contributions, nothing is selected and selection events are never routed to this
		// page's handleEvent.
		if(configs.length > 0){

			cbLanguage.select(0);
			cbLanguage.addListener(SWT.Selection, this);

		}
	}

}

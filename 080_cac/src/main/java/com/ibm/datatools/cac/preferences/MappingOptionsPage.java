/*
 * Mapping options page with five single-column radio groups, each storing a short code under a
 * PreferencesConstants key. A blank label and a heading label separate the three unsigned-number
 * groups from the two SQL long-type groups. The page binds to the plugin preference store,
 * attaches help after its control is built, and on OK only runs the inherited store step.
 */
package com.ibm.datatools.cac.preferences;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.Messages;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class MappingOptionsPage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	protected IPreferenceStore prefStore = CDAPlugin.getDefault().getPreferenceStore();
	
	public MappingOptionsPage() {
		super(FLAT);
		setPreferenceStore(prefStore);
		setDescription(Messages.MappingOptionsPage_0);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		this.initHelp();
	}
	
	/**
	 * Creates the field editors for the mapping page.
	 */
	protected void createFieldEditors() {
        // Each row pairs a shown label with the stored code, so the first button here stores "C"
        // and the second stores "D". One column stacks the buttons vertically, and the final true
        // draws them inside a titled group box.
        RadioGroupFieldEditor groupPref = new RadioGroupFieldEditor(PreferencesConstants.MAPPING_UNSIGNEDNUMERIC,
        		Messages.MappingOptionsPage_8, 1, new String[][] {
                                                        { Messages.MappingOptionsPage_2, "C" },
                                                        { Messages.MappingOptionsPage_4, "D" } }, getFieldEditorParent(), true);
        addField(groupPref);

        // Default selections come from PreferenceInitializer: C, UH and UF for the three unsigned
        // groups and V and VG for the SQL groups, so each default matches one of its group's
        // codes.
        RadioGroupFieldEditor groupPref2 = new RadioGroupFieldEditor(PreferencesConstants.MAPPING_UNSIGNEDHALFWORD,
        		Messages.MappingOptionsPage_9, 1, new String[][] {
        												{ Messages.MappingOptionsPage_3, "UH" },
        												{ Messages.MappingOptionsPage_5, "HD" } }, getFieldEditorParent(), true);
        addField(groupPref2);

        RadioGroupFieldEditor groupPref3 = new RadioGroupFieldEditor(PreferencesConstants.MAPPING_UNSIGNEDWORD,
         	Messages.MappingOptionsPage_10, 1, new String[][] { { Messages.MappingOptionsPage_6, "UF" }, { Messages.MappingOptionsPage_7, "FD" } }, getFieldEditorParent(), true);
        addField(groupPref3);

        //space between groups
		Label label = new Label(getFieldEditorParent(), SWT.NONE);
        // The labels are added straight to the field editor parent; this empty one takes a grid
        // cell to leave space before the SQL heading.
        label.setText("");
        label.setLayoutData(new org.eclipse.swt.layout.GridData());

		label = new Label(getFieldEditorParent(), SWT.NONE);
        label.setText(Messages.MappingOptionsPage_SQLSection);
        label.setLayoutData(new org.eclipse.swt.layout.GridData());

        // The group title and its second choice use the same message. "C" here is a separate
        // setting from the "C" of the unsigned numeric group, because the key differs.
        RadioGroupFieldEditor groupPref4 = new RadioGroupFieldEditor(PreferencesConstants.MAPPING_LONGVARCHAR,
        		Messages.MappingOptionsPage_LongVarChar, 1, new String[][] { 
                                                        { Messages.MappingOptionsPage_VarChar, "C" },//VARCHAR 
                                                        { Messages.MappingOptionsPage_LongVarChar, "V" } }, getFieldEditorParent(), true);//LONG VARCHAR
        addField(groupPref4);
        
        RadioGroupFieldEditor groupPref5 = new RadioGroupFieldEditor(PreferencesConstants.MAPPING_LONGVARGRAPHIC,
        		Messages.MappingOptionsPage_LongVarGraphic, 1, new String[][] { 
                                                        { Messages.MappingOptionsPage_VarGraphic, "G" }, //VARGRAPHIC
                                                        { Messages.MappingOptionsPage_LongVarGraphic, "VG" } }, getFieldEditorParent(), true);//LONG VARGRAPHIC
        addField(groupPref5);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

    public boolean performOk() {
    	boolean ok = super.performOk();
    	return ok;
    }

    /**
     * Initializes Help for this page
     * 
     */
    private void initHelp() {
    	String id = HelpContexts.getHelpContextId("pref_mapping"); //$NON-NLS-1$
        CDAPlugin.getHelpSystem().setHelp(getControl(), id);
    }
    
}

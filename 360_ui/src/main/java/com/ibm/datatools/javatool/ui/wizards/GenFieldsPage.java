package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class GenFieldsPage extends WizardPage implements ITableColumnViewerStatusHandler {
    protected TableColumnViewer viewer;
    protected Button publicFieldsButton;
    protected Button protectedFieldsButton;
    protected IDialogSettings fSettings;
    /**
     * This section name is shared by the static initializer and the page instance, so both read
     * and write the same stored scope setting.
     */
    protected static String DIALOG_SETTINGS = "genFieldsPage"; 
    protected static final String GENERATE_PUBLIC_FIELDS = "genPublicFields";  
    
    protected FieldInfo [] fieldInfo;  // array of FieldInfo
    protected BeanInfo beanInfo;  // a BeanInfo object 
    protected GenTableCodeFieldComposite genTableCodeFieldComposite; // composite class defining GUI mapping of columns to Java fields
    protected Composite tableComposite;


    public GenFieldsPage(String pageName) {
        super(pageName);
        setTitle(ResourceLoader.GenFieldsPage_title);
        setDescription(ResourceLoader.GenFieldsPage_desc);
        
    }
    
    /**
     * Creates the field scope controls of this page.
     */
    public void createControl(Composite parent) {
      // Settings are fetched first so that fSettings is non-null when saveDialogSettings runs.
      obtainDialogSettings();
      tableComposite = new Composite(parent, SWT.NONE);
      tableComposite.setLayout(new GridLayout());
      // The help context is set only when the page already belongs to a wizard.
      if (this.getWizard() != null)
        PlatformUI.getWorkbench().getHelpSystem().setHelp(tableComposite, "com.ibm.datatools.javatool.ui.genFieldsPage");
      GridData gd = new GridData();
      gd.horizontalAlignment = GridData.FILL;
      gd.grabExcessHorizontalSpace = true;
      gd.grabExcessVerticalSpace = true;
      tableComposite.setLayoutData(gd);
      
      // label for field scope
      Label l = new Label(tableComposite, SWT.NONE);
      l.setText(ResourceLoader.GenFieldsPage_scope);      
      
      publicFieldsButton = new Button(tableComposite, SWT.RADIO);
      publicFieldsButton.setText(ResourceLoader.DataPreferencePage_publicFields);
      gd = new GridData();
      gd.horizontalIndent = 25;
      publicFieldsButton.setLayoutData(gd);
      
      // Only the public button has a listener. SWT also sends a selection event to the radio
      // button that loses selection, so switching to protected still reaches
      // updateGenPublicFields, with false.
      publicFieldsButton.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			updateGenPublicFields();
		}
      });
      
      protectedFieldsButton = new Button(tableComposite, SWT.RADIO);
      protectedFieldsButton.setText(ResourceLoader.DataPreferencePage_protectedFields);
      gd = new GridData();
      gd.horizontalIndent = 25;
      protectedFieldsButton.setLayoutData(gd);
      
      // set control settings according to current BeanInfo object stored
      boolean value = beanInfo.isGenPublicFields();
      // Programmatic setSelection sends no selection event, so the changed flag is not set while
      // the stored value is shown.
      publicFieldsButton.setSelection(value);
      protectedFieldsButton.setSelection(!value);

      setControl(tableComposite);
    }
    /**
     * Creates the TableColumnViewer to allow the user to enter mappings
     * from the result set column labels to field names.
     */
    protected void createTableColumnViewer() {
        // The empty label is a spacer that puts a gap above the mapping heading in the one-column
        // layout.
        new Label(tableComposite, SWT.NONE); // spacer
        Label l2 = new Label(tableComposite, SWT.NONE);
        l2.setText(ResourceLoader.GenFieldsPage_mapHeading);
        viewer = new TableColumnViewer(tableComposite, this,"column");        
    }
    
    /**
     * Initializes UI elements to display current values. Must be called
     * after construction.
     */
    protected void initializeControls() {
        boolean publicSetting = beanInfo.isGenPublicFields();
        this.publicFieldsButton.setSelection(publicSetting);
        protectedFieldsButton.setSelection(!publicSetting);
        // The viewer exists only after createTableColumnViewer has run; without it, only the scope
        // buttons are updated.
        if (viewer != null) {
            viewer.setInput(fieldInfo);
        viewer.updateStatus();
        }
    }

    /**
     * Loads the saved field scope into beanInfo without a page instance. If the value was never
     * saved, it defaults to false, meaning protected fields. The section is created if missing so
     * later saves have a place to go.
     */
    public static void initalizeFromDialogSettings(BeanInfo beanInfo) {
        IDialogSettings settings = DataUIPlugin.getDefault()
                .getDialogSettings();
        IDialogSettings fSettings = settings.getSection(DIALOG_SETTINGS);
        if (fSettings == null) {
            fSettings = new DialogSettings(DIALOG_SETTINGS);
            settings.addSection(fSettings);
        }

        // get returns null when the key has never been stored, and that case falls through to the
        // protected default.
        if (fSettings.get(GENERATE_PUBLIC_FIELDS) != null)
            beanInfo.setGenPublicFields(fSettings
                    .getBoolean(GENERATE_PUBLIC_FIELDS));
        else
            beanInfo.setGenPublicFields(false);
    }
    
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            getControl().setFocus();
        }
    }

    protected void updateGenPublicFields() {
        beanInfo.setGenPublicFields(publicFieldsButton.getSelection());
        // The changed flag marks that the user chose a scope, as opposed to the value loaded from
        // settings.
        beanInfo.setGenPublicFieldsChanged(true);
    }

    protected void obtainDialogSettings() {
        IDialogSettings settings = DataUIPlugin.getDefault()
                .getDialogSettings();
        fSettings = settings.getSection(DIALOG_SETTINGS);
        if (fSettings == null) {
            fSettings = new DialogSettings(DIALOG_SETTINGS);
            settings.addSection(fSettings);
        }  
    }

    public void saveDialogSettings() {
        // Stores the current radio state, so createControl must have run. Both the buttons and
        // fSettings come from it.
        fSettings.put(GENERATE_PUBLIC_FIELDS, publicFieldsButton.getSelection());
    }

    public FieldInfo[] getFieldInfo() {
        return fieldInfo;
    }
    
    /**
     * Getter method that returns the current field scope setting.
     * 
     * @return boolean true if generated Java fields will be public;
     *         false otherwise.
     */
    public boolean isGenPublicFields() {
        return publicFieldsButton.getSelection();
    }

    /**
     * Getter method that returns the BeanInfo object that contains 
     * the field label-name mappings.
     * 
     * @return BeanInfo with updated field label-name mappings.
     */    
    public BeanInfo getBeanInfo() {
        return beanInfo;
    }

    /**
     * Sets the BeanInfo on this page before the wizard page is made visible.
     * 
     * @param beanInfo
     */    
    public void setBeanInfo(BeanInfo beanInfo) {
        this.beanInfo = beanInfo;
        // fieldInfo is the array held by beanInfo, so edits made through the viewer change
        // beanInfo directly.
        this.fieldInfo = beanInfo.getFieldInfo();
    }
    
    public void refresh(BeanInfo beanInfo) {
        setBeanInfo(beanInfo);
        // Save the change flag for the field scope so that initializing
        // the controls does not alter it.
        boolean oldGenPublicFieldsChanged = beanInfo.isGenPublicFieldsChanged();
        initializeControls();
        // restore change flag for field scope
        beanInfo.setGenPublicFieldsChanged(oldGenPublicFieldsChanged);
    }

    /**
     * This method is called by the viewers to display error messages.
     * 
     * @param errMessage
     *            Error message to display
     */
    public void handleError(String errMessage) {
        // A null message clears the error and marks the page complete; any other message marks it
        // incomplete.
        setErrorMessage(errMessage);

        if (getErrorMessage() == null) {
            setPageComplete(true);
        }

        else
            setPageComplete(false);
    }
    
    public void contentsChanged() {
        beanInfo.setFieldInfoValueChanged(true);
  
    }

}

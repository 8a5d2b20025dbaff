package com.ibm.datatools.javatool.ui;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * This class represents a preference page that is contributed to the
 * Preferences dialog.
 * 
 * This page has a grid layout.
 * 
 * @see org.eclipse.jface.preference.PreferencePage
 * 
 */
public class PureQueryPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	// Group containing fields for Java Code Generator.
	protected Group generateGroup;

	// Used to obtain the surfix property value.
	protected DataSuffixFieldEditor generateInterfaceSuffix;

	// If this button is selected and toggled, then the "protected
	// fields" button will not be highlighted.
	protected Button publicFieldsButton;

	// If this button is selected and toggled, then the "pubic
	// fields" button will not be highlighted.
	protected Button protectedFieldsButton;

	// If this button is selected and toggled, then the "simple
	// name" button will not be highlighted.
	protected Button tableQualifiedNameButton;

	// If this button is selected and toggled, then the "table-qualified
	// name" button will not be highlighted.
	protected Button simpleNameButton;

    // Group containing fields for pdq jar file location.
    protected Group pdqRuntimeLocation;

    // Used to obtain the pdq jar file location property value.
    protected RuntimeLocation runtimeLocationField;

	/**
	 * Creates a preference page for the Java Code Generator preference page.
	 */
	public PureQueryPreferencePage() {
		// GRID style lays the field editors out in a grid on the field editor parent.
		super(FieldEditorPreferencePage.GRID);
		setDescription(ResourceLoader.DataPreferencePage_Desc);
		// Values are read from and written to the Java tool core preference store, not to this UI
		// plug-in's own store.
		setPreferenceStore(DataUIPlugin.getDefault()
				.getJavaToolCorePreferenceStore());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors
	 * ()
	 */
	protected void createFieldEditors() {
		// Ties the page to its context help entry, so F1 on this page shows that topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(),
				"com.ibm.datatools.javatool.ui.dataPreferencePage"); //$NON-NLS-1$

		// The generate group is created before the runtime location group, so it appears above it
		// on the page.
		createGenerateGroup();
        createPdqRuntimeLocationGroup();
	}

	/**
	 * Creates the "generate" preference group.
	 */
	protected void createGenerateGroup() {
		generateGroup = new Group(getFieldEditorParent(), SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		generateGroup.setLayout(layout);
		generateGroup
				.setText(ResourceLoader.DataPreferencePage_CodeGenGroup);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		// Spans three columns of the page grid, which matches the three-column
		// DirectoryFieldEditor added later to the same parent.
		gd.horizontalSpan = 3;
		generateGroup.setLayoutData(gd);

		createScopeOfFields(generateGroup);
		createDefaultFieldName(generateGroup);
		generateInterfaceSuffix = new DataSuffixFieldEditor(
				"generateMethodInterfaceSuffix", //$NON-NLS-1$
				ResourceLoader.DataPreferencePage_InterfaceSuffix,
				generateGroup);
		this.addField(generateInterfaceSuffix);
		((GridLayout) generateGroup.getLayout()).numColumns = 3;
	}

	/**
	 * Creates an empty space for the preference page.
	 */
	protected void createSpace() {
		Label label = new Label(getFieldEditorParent(), SWT.NONE);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// Spans the full three-column row, leaving a blank line between sections.
		gd.horizontalSpan = 3;
		label.setLayoutData(gd);
	}


	/**
	 * Creates group used to set the default fields of the generated method.
	 * This preference has two options: public or protected.
	 * 
	 * @param parent -
	 *            preference page
	 */
	protected void createScopeOfFields(Composite parent) {
		Composite scopeComposite = new Composite(parent, SWT.NONE);
		scopeComposite.setLayout(new GridLayout());
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 3;
		scopeComposite.setLayoutData(gd);

		Label label = new Label(scopeComposite, SWT.NONE);
		label
				.setText(ResourceLoader.DataPreferencePage_beanFieldScope);

		// Both radio buttons share scopeComposite, so SWT keeps at most one of them selected.
		publicFieldsButton = new Button(scopeComposite, SWT.RADIO);
		publicFieldsButton
				.setText(ResourceLoader.DataPreferencePage_publicFields);
		gd = new GridData();
		gd.horizontalIndent = 25;
		publicFieldsButton.setLayoutData(gd);
		publicFieldsButton.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						// The screen reader name joins the section label and the option text, so
						// the option is announced with its context.
						e.result =
										ResourceLoader.DataPreferencePage_beanFieldScope
								+ " " //$NON-NLS-1$
								+ ResourceLoader.DataPreferencePage_publicFields;
					}

				});

		protectedFieldsButton = new Button(scopeComposite, SWT.RADIO);
		protectedFieldsButton
				.setText(ResourceLoader.DataPreferencePage_protectedFields);
		gd = new GridData();
		gd.horizontalIndent = 25;
		protectedFieldsButton.setLayoutData(gd);

		// These radios are not field editors, so their state is loaded here and saved in performOk
		// by hand. A true value selects public, false selects protected.
		boolean value = getPreferenceStore().getBoolean(
				"genPublicFields"); //$NON-NLS-1$

		// Set the checked state of the radio buttons based on the value
		// in the preference store
		publicFieldsButton.setSelection(value);
		protectedFieldsButton.setSelection(!value);

	}

	/**
	 * Creates the "default field name" section of this preferences page.
	 * 
	 * @param parent -
	 *            the parent composite to contain the group
	 */
	protected void createDefaultFieldName(Composite parent) {
		Composite defaultFieldNameComposite = new Composite(parent, SWT.NONE);
		defaultFieldNameComposite.setLayout(new GridLayout());
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 3;
		defaultFieldNameComposite.setLayoutData(gd);

		Label label = new Label(defaultFieldNameComposite, SWT.NONE);
		label
				.setText(ResourceLoader.DataPreferencePage_defaultFieldNames);

		simpleNameButton = new Button(defaultFieldNameComposite, SWT.RADIO);
		simpleNameButton
				.setText(ResourceLoader.DataPreferencePage_SimpleName);
		gd = new GridData();
		gd.horizontalIndent = 25;
		simpleNameButton.setLayoutData(gd);
		simpleNameButton.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent e) {
						e.result =
										ResourceLoader.DataPreferencePage_defaultFieldNames
								+ " " //$NON-NLS-1$
								+ ResourceLoader.DataPreferencePage_SimpleName;
					}

				});

		tableQualifiedNameButton = new Button(defaultFieldNameComposite,
				SWT.RADIO);
		tableQualifiedNameButton
				.setText(ResourceLoader.DataPreferencePage_TableQualified);
		gd = new GridData();
		gd.horizontalIndent = 25;
		tableQualifiedNameButton.setLayoutData(gd);

		// true selects the table-qualified option, false selects the simple-name option.
		boolean value = getPreferenceStore().getBoolean(
				"alwaysQualifyColumnName"); //$NON-NLS-1$

		// Set the checked state of the radio buttons based on the value
		// in the preference store
		tableQualifiedNameButton.setSelection(value);
		simpleNameButton.setSelection(!value);
		
		// Field editors added here are loaded, stored and reset by the page, unlike the radio
		// buttons above.
		BooleanFieldEditor useCamelCase = new BooleanFieldEditor (
                "useCamelCase", //$NON-NLS-1$
                ResourceLoader.DataPreferencePage_UseCamelCase, defaultFieldNameComposite);
		this.addField(useCamelCase);
		
		BooleanFieldEditor disableXMLGeneration = new BooleanFieldEditor (
                "DataCorePluginConstants.DISABLE_XML_GENERATION", //$NON-NLS-1$
                ResourceLoader.DataPreferencePage_DisableProduceXML, defaultFieldNameComposite);
		this.addField(disableXMLGeneration);

	}

    /**
     * Creates group used to set the pdq jar file location used to run time bind.
     */
    protected void createPdqRuntimeLocationGroup() {
        pdqRuntimeLocation = new Group(getFieldEditorParent(), SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        pdqRuntimeLocation.setLayout(layout);
        pdqRuntimeLocation
                .setText(ResourceLoader.DataPreferencePage_RuntimeLocation);

        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        gd.horizontalSpan = 3;
        pdqRuntimeLocation.setLayoutData(gd);

        runtimeLocationField = new RuntimeLocation("runtimePathLocation", //$NON-NLS-1$
                ResourceLoader.DataPreferencePage_SelectLocation, pdqRuntimeLocation);
        // Enables both the text box and the browse button inside the group.
        runtimeLocationField.setEnabled(true, pdqRuntimeLocation);
        Text txtBoxRuntimeLocation = runtimeLocationField.getTextControl(pdqRuntimeLocation);
        txtBoxRuntimeLocation.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                // Revalidates on every keystroke, so the page error and the OK button update while
                // the path is typed.
                runtimeLocationField.doCheckState();

            }
        });
        this.addField(runtimeLocationField);
    }
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * Variation on boolean field editor that exports the button which subclasses
	 * might need to use to hook accessible listeners
	 */
	protected class AssessibleBooleanFieldEditor extends BooleanFieldEditor {
		/**
		 * Exists so that the enclosing page can reach the check box button and hook accessible
		 * listeners to it.
		 */
		public AssessibleBooleanFieldEditor(String name, String labelText,
				Composite parent) {
			super(name, labelText, parent);
		}

		protected Button getChangeControl(Composite parent) {
			return super.getChangeControl(parent);
		}
	}

	/**
	 * It is used to validate the Data suffix. Applied a different algorithm
	 * that uses the java convention class for validation. <P>
	 * 
	 */
	protected class DataSuffixFieldEditor extends StringFieldEditor {

		// ////////////////////////////////////
		// Constructor
		// ////////////////////////////////////

		/**
		 * Constructor
		 * 
		 * @param name -
		 *            the name of the preference this field editor works on
		 * @param labelText -
		 *            the label text of the field editor
		 * @param parent -
		 *            the parent of the field editor's control
		 */
		public DataSuffixFieldEditor(String name, String labelText,
				Composite parent) {
			super(name, labelText, parent);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.preference.FieldEditor#doCheckState
		 */
		protected boolean doCheckState() {
			// Validation goes through the page-level check, which also sets the error message
			// shown on this editor.
			return validateSuffix();
		}
	}

    /**
     * Extension to the DirectoryFieldEditor to implement doCheckState
     * This is to validate the pdq jar file directory
     * 
     */
    protected class RuntimeLocation extends DirectoryFieldEditor {
        /**
         * Constructor
         * 
         * @param name -
         *            the name of the preference this field editor works on
         * @param labelText -
         *            the label text of the field editor
         * @param parent -
         *            the parent of the field editor's control
         */
        public RuntimeLocation(String name, String labelText, Composite parent) {
            super(name, labelText, parent);

        }

        /**
         * doCheckState is used to validate if the pdq jar file directory is a valid path
         */
        @Override
        public boolean doCheckState() {
            return validateRuntimePath();
        }

        /**
         * doLoadDefault is used to set the pdq jar file directory to default.
         */
        @Override
        protected void doLoadDefault() {
            // Restoring defaults clears the location rather than loading a stored default. An
            // empty path passes validateRuntimePath.
            runtimeLocationField.setStringValue(null);
            runtimeLocationField.setEnabled(true, pdqRuntimeLocation);
        }

    }

    /**
     * Validates the pdq jar file location path. the directory chosen contains the
     * pdq jar files, pdq.jar, pdqmgmt.jar, pdqsqlparser.jar, pdqhibtune.jar and pdqhibtuneag.jar
     * 
     * @return true if the Runtime Location exists. ie. pdq jar file location
     */
    protected boolean validateRuntimePath() {
        boolean isValid = true;
        String path = runtimeLocationField.getStringValue();
        // A null or blank path, e.g. "   ", counts as valid and skips the file checks.
        if (!(path != null && !path.trim().equals(""))) { //$NON-NLS-1$
            isValid = true;
        }
        else {
            Path directory = new Path(path);
            File pdqJarFile = new File(directory.append("pdq.jar").toOSString()); //$NON-NLS-1$
            File pdqJarMgmt = new File(directory.append("pdqmgmt.jar").toOSString()); //$NON-NLS-1$
            File pdqSqlParserJar = new File(directory.append("pdqsqlparser.jar").toOSString()); //$NON-NLS-1$
            File pdqHibtuneJar = new File(directory.append("pdqhibtune.jar").toOSString()); //$NON-NLS-1$
            File pdqHibtuneAgJar = new File(directory.append("pdqhibtuneag.jar").toOSString()); //$NON-NLS-1$

            // All five jars must exist in the chosen directory. A single missing file makes the
            // location invalid.
            if (!pdqJarFile.exists() || !pdqJarMgmt.exists() || !pdqSqlParserJar.exists() || !pdqHibtuneJar.exists() 
                    || !pdqHibtuneAgJar.exists()) {
                isValid = false;
                runtimeLocationField.setErrorMessage(ResourceLoader.DataPreferencePage_InvalidRuntimeLocation); 
                // The message is set on both the field and the page so that it appears in the page
                // header.
                setErrorMessage(ResourceLoader.DataPreferencePage_InvalidRuntimeLocation);
            }
        }
        
        // Page validity also depends on the suffix, but only the path result is returned to the
        // caller.
        setValid(validateSuffix() && isValid);
        return isValid;

    }

	/**
	 * Validates this Java suffix name. Checks for whitespaces and invalid
	 * characters.
	 * 
	 * @return true if this suffix name is valid, otherwise false.
	 */
	protected boolean validateSuffix() {
		String suffix = generateInterfaceSuffix.getStringValue();
		// A dot is rejected up front with this page's own message, before the general identifier
		// check runs.
		if (suffix.indexOf('.') != -1) {
			generateInterfaceSuffix
					.setErrorMessage(ResourceLoader.DataPreferencePage_InvalidSuffix);

			return false;
		}
		// The identifier is checked at Java 1.3 source and compliance levels, so words that became
		// keywords only in later levels are not rejected here.
		IStatus status = JavaConventions.validateIdentifier(suffix, "1.3", //$NON-NLS-1$
				"1.3"); //$NON-NLS-1$
		// Only ERROR severity fails. Warnings from the check still count as a valid suffix.
		if (status.getSeverity() == IStatus.ERROR) {
			generateInterfaceSuffix.setErrorMessage(status.getMessage());
			return false;
		}
		return true;
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		// Both checks always run, so each one sets its own error message even when the other
		// fails.
		boolean isSuffixValid = validateSuffix();
		boolean isRuntimePathValid = validateRuntimePath();
		// This replaces the validity that the superclass derived from the field editors' own
		// checks.
		setValid(isSuffixValid && isRuntimePathValid);
	}
	
	@Override
	public boolean performOk() {
		// The superclass stores the field editors. The radio selections are written separately
		// below because they are not field editors.
		super.performOk();
		getPreferenceStore().setValue("genPublicFields", publicFieldsButton.getSelection()); //$NON-NLS-1$
		getPreferenceStore().setValue("alwaysQualifyColumnName", tableQualifiedNameButton.getSelection()); //$NON-NLS-1$
		// Always returns true, so the dialog closes whether or not the store calls succeeded.
		return true;
	}

	@Override
	protected void performDefaults() {
		super.performDefaults();
		// Resets the radios from the store's default values. It does not change the stored values
		// until performOk runs.
		boolean value = getPreferenceStore().getDefaultBoolean("genPublicFields"); //$NON-NLS-1$

		// Set the checked state of the radio buttons based on the value
		// in the preference store
		publicFieldsButton.setSelection(value);
		protectedFieldsButton.setSelection(!value);

		value = getPreferenceStore().getDefaultBoolean(
				"alwaysQualifyColumnName"); //$NON-NLS-1$

		// Set the checked state of the radio buttons based on the value
		// in the preference store
		tableQualifiedNameButton.setSelection(value);
		simpleNameButton.setSelection(!value);
	}

}

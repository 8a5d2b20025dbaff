/*
 * A wizard page, built on the JDT new-class page, where the user chooses which test classes to
 * generate beside the generated code, what they are named, where they go, their test style and
 * their connection handling. Its controls mirror a shared GenCodeData bean: initializeControls and
 * refresh copy the bean into the widgets, and listeners copy user edits back while raising the
 * bean's matching "changed" flags. Many steps save a changed flag before setting a widget and
 * restore it afterwards, so that only real user edits are marked as changes. doPageStatusUpdate
 * combines the inherited container and package status with the two name checks to decide page
 * completion. The static initalizeFromDialogSettings primes the bean from stored settings, and
 * saveDialogSettings writes the choices back.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;
import org.eclipse.jdt.internal.ui.dialogs.StatusUtil;
import org.eclipse.jdt.ui.wizards.NewClassWizardPage;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * The GenTestCodeWizardPage is a wizard page that lets the user choose which
 * test code to generate, its location, its style and its connection handling.
 * 
 */
public class GenTestCodeWizardPage extends NewClassWizardPage
{
    /**
     * Check boxes pick which test classes to generate. The two pairs of radio buttons (JUnit
     * versus simple style, include versus pass connection) are each grouped by a shared parent
     * composite.
     */
    protected Button genInterfaceTestButton, genInlineSampleButton, genJUnitButton, genSimpleTestButton, genIncludeConnButton, genPassConnButton;
    protected Label interfaceTestNameLbl, inlineSampleNameLbl, testStyleLbl, conInfoLbl;
    protected Text interfaceTestName, inlineSampleName;
    protected Preferences preferences;
    protected String interfaceSuffix;
    /**
     * Copied from the constructor; only getPkgFromTopControls is read back, through
     * isGetPkgFromTopControls.
     */
    protected boolean getContainerFromTopControls = false, getPkgFromTopControls = false;
    /**
     * Result of the last name check run by each text field's modify listener. doPageStatusUpdate
     * uses them only while the matching field is enabled.
     */
    protected IStatus interfaceTestNameStatus, inlineSampleNameStatus;
    /**
     * An always-OK status that stands in for a disabled name field, so an invalid name in an
     * unused field never blocks the page.
     */
    protected StatusInfo goodStatusInfo = new StatusInfo();
    /**
     * Looked up lazily from an IGenWizard the first time the page is shown.
     */
    protected IGenInterfacePage classPage;
    /**
     * True until the first time the page is shown. That first showing sets an empty status instead
     * of a full status check.
     */
    protected boolean firstTime = true;
    /**
     * Most severe status from the last doPageStatusUpdate. setVisible reads it to decide whether
     * the page is complete.
     */
    protected IStatus myStatus;
    /**
     * Shared model that these controls read from and write to. It must be set through setBeanData
     * or refresh before createControl, because initializeControls reads it.
     */
    protected GenCodeData beanData;
    /**
     * Section of the plug-in's dialog settings that is set by obtainDialogSettings and written by
     * saveDialogSettings.
     */
    protected IDialogSettings fSettings;
    /**
     * Section name and keys in the dialog settings. initalizeFromDialogSettings and
     * saveDialogSettings must use the same keys for stored choices to carry over between runs.
     */
    public static final String DIALOG_SETTINGS = "genTestCodeWizardPage"; //$NON-NLS-1$
    protected static final String GENERATE_INTERFACETEST = "genInterfaceTest"; //$NON-NLS-1$
    protected static final String GENERATE_INLINESAMPLE = "genInlineSample"; //$NON-NLS-1$
    public static final String GENERATE_INCLUDECONN = "generateIncludeConn"; //$NON-NLS-1$
    public static final String GENERATE_JUNIT = "generateJUnit"; //$NON-NLS-1$

    /**
     * Constructs a new GenTestCodeWizardPage with flags indicating whether to get
     * the container and package settings from the top controls of this wizard page.
     */
    public GenTestCodeWizardPage( boolean getContainerFromTopControls, boolean getPkgFromTopControls )
    {
        super();
        setTitle(ResourceLoader.GenTestCodeWizardPage_Title);
        setDescription(ResourceLoader.GenTestCodeWizardPage_Desc);
        // Both name statuses start as OK, so the page status is valid before either field has been
        // edited.
        interfaceTestNameStatus = new StatusInfo();
        inlineSampleNameStatus = new StatusInfo();
        this.getContainerFromTopControls = getContainerFromTopControls;
        this.getPkgFromTopControls = getPkgFromTopControls;
    }
    
    public void createControl(Composite parent)
    {
        // The settings section is fetched first so that saveDialogSettings always has a non-null
        // fSettings once the controls exist.
        obtainDialogSettings();
        initializeDialogUnits(parent);
        Composite composite = new Composite(parent, SWT.NONE);

        // The inherited container and package rows and the separators are laid out across this
        // many grid columns. The two nested composites span all of them.
        int nColumns = 4;

        GridLayout layout = new GridLayout();
        layout.marginWidth = 4;
        layout.marginHeight = 4;
        layout.numColumns = nColumns;
        composite.setLayout(layout);

        // The help context is attached only when the page belongs to a wizard.
        if( getWizard() != null )
          PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.javatool.ui.genTestCodeWizardPage"); //$NON-NLS-1$

        createContainerControls(composite, nColumns);
        createPackageControls(composite, nColumns);
        createSeparator(composite, nColumns);
        createTestControls(composite, nColumns);
        createSeparator(composite, nColumns);
        createTestConfigControls(composite, nColumns);

        // initializeControls calls setText on both name fields, and their modify listeners then
        // mark the names as changed. The four resets below clear the flags set by that filling-in,
        // so a freshly built page reports no user edits.
        initializeControls();
        beanData.setTestContainerChanged(false);
        beanData.setTestPackageChanged(false);
        beanData.setInterfaceTestNameChanged(false);
        beanData.setInlineSampleNameChanged(false);

        setControl(composite);
    }
    
    protected void createTestControls(Composite parent, int nColumns)
    {
        Composite genComposite = new Composite(parent, SWT.NONE);
        
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        genComposite.setLayout(layout);
        
        // Spans the full width of the outer four-column grid. Inside, a two-column grid puts each
        // check box on its own row, with a label and text field beneath it.
        GridData gd = new GridData();
        gd.horizontalSpan = nColumns;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        genComposite.setLayoutData(gd);

        createInterfaceTest(genComposite, nColumns);
        createInlineSample(genComposite, nColumns);
    }
    
    protected void createInterfaceTest(Composite parent, int nColumns)
    {
        String interfaceTestButtonText;
        // The check box text depends on the kind of owning wizard. The table text is used for
        // table wizards and also when no wizard is attached yet.
        if( getWizard() instanceof GenTableCodeWizard )
          interfaceTestButtonText = ResourceLoader.GenTestCodeWizardPage_GenTestForInterfaceTable;
        else if( getWizard() instanceof GenSPCodeWizard )
          interfaceTestButtonText = ResourceLoader.GenTestCodeWizardPage_GenTestForInterfaceSP;
        else if( getWizard() != null )
          interfaceTestButtonText = ResourceLoader.GenTestCodeWizardPage_GenTestForInterfaceSQL;
        else
          interfaceTestButtonText = ResourceLoader.GenTestCodeWizardPage_GenTestForInterfaceTable;
        
        // Starts unchecked and enabled. initializeControls then applies the bean's value, and
        // setVisible disables the box when the bean has no method interface.
        genInterfaceTestButton = new Button(parent, SWT.CHECK);
        genInterfaceTestButton.setText(interfaceTestButtonText);
        genInterfaceTestButton.setEnabled(true);
        genInterfaceTestButton.setSelection(false);
        GridData gd = new GridData();
        gd.horizontalSpan = 2;
        genInterfaceTestButton.setLayoutData(gd);
        
        // Toggling the box enables or disables the name field and the style and connection
        // controls, then rechecks the page status.
        genInterfaceTestButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                updateGenInterfaceTest();
            }
        });
        
        interfaceTestNameLbl = new Label(parent, SWT.NONE);
        interfaceTestNameLbl.setText(ResourceLoader.GenTestCodeWizardPage_InterfaceTestName);
        gd = new GridData();
        gd.horizontalIndent = 25;
        interfaceTestNameLbl.setLayoutData(gd);

        interfaceTestName = new Text(parent, SWT.BORDER);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        interfaceTestName.setLayoutData(gd);
        // Each edit is stored in the bean and marked as a change, then validated as a Java type
        // name. This also runs when the code calls setText, which is why callers save and restore
        // the changed flag around it.
        interfaceTestName.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                beanData.setInterfaceTestNameChanged(true);
                beanData.setInterfaceTestName(interfaceTestName.getText());
                // Validates against source and compliance level "1.3". A non-OK result keeps its
                // severity, plug-in and code, but its message is prefixed with a label naming this
                // field.
                interfaceTestNameStatus = JavaConventions.validateJavaTypeName(interfaceTestName.getText(), "1.3", "1.3"); //$NON-NLS-1$ //$NON-NLS-2$
                if (!interfaceTestNameStatus.isOK())
                {
                    interfaceTestNameStatus =
                        new Status(
                            interfaceTestNameStatus.getSeverity(),
                            interfaceTestNameStatus.getPlugin(),
                            interfaceTestNameStatus.getCode(),
                            ResourceLoader.GenTestCodeWizardPage_InterfaceTestErrLabel + " " + interfaceTestNameStatus.getMessage(),
                            null);
                }
                // Recomputes the combined status so that an invalid name disables the wizard's
                // navigation at once.
                doPageStatusUpdate();
            }
        });
    }
    
    protected void createInlineSample(Composite parent, int nColumns)
    {
        genInlineSampleButton = new Button(parent, SWT.CHECK);
        genInlineSampleButton.setText(ResourceLoader.GenTestCodeWizardPage_GenInlineSample);
        genInlineSampleButton.setSelection(false);
        GridData gd = new GridData();
        gd.horizontalSpan = 2;
        genInlineSampleButton.setLayoutData(gd);
        
        genInlineSampleButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                updateGenInlineSample();
            }
        });

        inlineSampleNameLbl = new Label(parent, SWT.NONE);
        inlineSampleNameLbl.setText(ResourceLoader.GenTestCodeWizardPage_InlineSampleName);
        gd = new GridData();
        gd.horizontalIndent = 25;
        inlineSampleNameLbl.setLayoutData(gd);
        
        inlineSampleName = new Text(parent, SWT.BORDER);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        inlineSampleName.setLayoutData(gd);
        // Same handling as the interface test name: store the text, raise the changed flag,
        // validate it as a type name with a field-specific message prefix, then recompute the page
        // status.
        inlineSampleName.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                beanData.setInlineSampleNameChanged(true);
                beanData.setInlineSampleName(inlineSampleName.getText());
                inlineSampleNameStatus = JavaConventions.validateJavaTypeName(inlineSampleName.getText(), "1.3", "1.3"); //$NON-NLS-1$ //$NON-NLS-2$
                if (!inlineSampleNameStatus.isOK())
                {
                    inlineSampleNameStatus =
                        new Status(
                            inlineSampleNameStatus.getSeverity(),
                            inlineSampleNameStatus.getPlugin(),
                            inlineSampleNameStatus.getCode(),
                            ResourceLoader.GenTestCodeWizardPage_InlineSampleErrLabel + " " + inlineSampleNameStatus.getMessage(),
                            null);
                }
                
                doPageStatusUpdate();
            }
        });
    }
    
    protected void createTestConfigControls(Composite parent, int nColumns)
    {
        // A single-column composite stacking two groups: the test style radios and then the
        // connection radios. Both groups are enabled only while at least one test class is
        // selected.
        Composite genComposite = new Composite(parent, SWT.NONE);
        
        GridLayout layout = new GridLayout();
        genComposite.setLayout(layout);
        GridData gd = new GridData();
        gd.horizontalSpan = nColumns;
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        genComposite.setLayoutData(gd);

        // Create components to show type of test
        Composite styleComposite = new Composite(genComposite, SWT.NONE);
        layout = new GridLayout();
        styleComposite.setLayout(layout);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        styleComposite.setLayoutData(gd);

        testStyleLbl = new Label(styleComposite, SWT.NONE);
        testStyleLbl.setText(ResourceLoader.GenTestCodeWizardPage_TestStyle);
        
        // JUnit and simple style share styleComposite, so SWT treats them as one radio group.
        // Simple style is selected by default.
        genJUnitButton = new Button(styleComposite, SWT.RADIO);
        genJUnitButton.setText(ResourceLoader.GenTestCodeWizardPage_JUnitStyle);
        genJUnitButton.setSelection(false);
        gd = new GridData();
        genJUnitButton.setLayoutData(gd);
        // Only the JUnit radio has a listener. In a radio group SWT also sends a selection event
        // to the button that loses selection, so switching to simple style still reaches
        // updateGenAlwaysJUnit, which then records false.
        genJUnitButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                updateGenAlwaysJUnit();
            }
        });

        genSimpleTestButton = new Button(styleComposite, SWT.RADIO);
        genSimpleTestButton.setText(ResourceLoader.GenTestCodeWizardPage_SimpleStyle);
        genSimpleTestButton.setSelection(true);
        gd = new GridData();
        genSimpleTestButton.setLayoutData(gd);

        // Create components to show connection handling
        Composite connComposite = new Composite(genComposite, SWT.NONE);
        conInfoLbl = new Label(connComposite, SWT.NONE);
        conInfoLbl.setText(ResourceLoader.GenTestCodeWizardPage_ConInfo_header);
       
        layout = new GridLayout();
        connComposite.setLayout(layout);
        gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalAlignment = GridData.FILL;
        connComposite.setLayoutData(gd);
        
        // Include connection and pass connection form the second radio group in connComposite. As
        // with the style group, only the first button has a listener, and it records the include
        // setting when either button changes.
        genIncludeConnButton = new Button(connComposite, SWT.RADIO);
        genIncludeConnButton.setText(ResourceLoader.GenTestCodeWizardPage_GenJUnitIncludeConn);
        genIncludeConnButton.setEnabled(true);
        genIncludeConnButton.setSelection(false);
        gd = new GridData();
        genIncludeConnButton.setLayoutData(gd);
        genIncludeConnButton.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                updateGenIncludeConn();
            }
        });
        genPassConnButton = new Button(connComposite, SWT.RADIO);
        genPassConnButton.setText(ResourceLoader.GenTestCodeWizardPage_Pass_ConInfo);
        genPassConnButton.setEnabled(true);
        genPassConnButton.setSelection(true);
        gd = new GridData();
        genPassConnButton.setLayoutData(gd);
    }
    
    protected void obtainDialogSettings()
    {
        IDialogSettings settings = DataUIPlugin.getDefault().getDialogSettings();
        
        // Reuses the stored section if there is one. Otherwise it creates the section and adds it,
        // so later put calls persist with the plug-in's settings.
        fSettings = settings.getSection(DIALOG_SETTINGS);
        if (fSettings == null)
        {
            fSettings = new DialogSettings(DIALOG_SETTINGS);
            settings.addSection(fSettings);
        }
    }
    
    /**
     * Initialize control states
     */
    protected void initializeControls()
    {
        // Copies the bean into the controls. The container and package are applied only when the
        // container name is non-empty, the package name is non-null, the path resolves to a
        // workspace resource and the bean's project is a Java project.
        String pkgName = beanData.getTestPackageName();
        String containerName = beanData.getTestContainerName();
        if ((containerName != null) && (containerName.length() > 0) && (pkgName != null))
        {
            IPath path = new Path(containerName);
            IResource res = DataUIPlugin.getWorkspace().getRoot().findMember(path);
            IJavaProject javaProject = ProjectHelper.getJavaProject(beanData.getProject());
            if ((res != null) && (javaProject != null))
            {
                IPackageFragmentRoot container = javaProject.getPackageFragmentRoot(res);
                if (container != null)
                {
                    // Passing true keeps the container and package fields editable. Setting them
                    // goes through the overridden containerChanged and packageChanged methods,
                    // which write the values back to the bean and mark them changed.
                    setPackageFragmentRoot(container, true);
                    setPackageFragment(container.getPackageFragment(pkgName), true);
                }
            }
        }

        // setText fires the modify listener, which marks the name as changed and revalidates it.
        // Callers such as createControl and refresh reset or restore the flags afterwards.
        interfaceTestName.setText(beanData.getInterfaceTestName());
        boolean genInterfaceTest = beanData.isGenInterfaceTest();
        genInterfaceTestButton.setSelection(genInterfaceTest);
        interfaceTestNameLbl.setEnabled(genInterfaceTest);
        interfaceTestName.setEnabled(genInterfaceTest);
        
        inlineSampleName.setText(beanData.getInlineSampleName());
        boolean genInlineSample = beanData.isGenInlineSample();
        genInlineSampleButton.setSelection(genInlineSample);
        inlineSampleNameLbl.setEnabled(genInlineSample);
        inlineSampleName.setEnabled(genInlineSample);

        // The style and connection groups are enabled when either test is selected. For example,
        // interface test on and inline sample off gives true, so both groups are enabled.
        boolean testSelected = genInterfaceTest || genInlineSample;
        modifyTestStyleSettings(testSelected);
        // Only one radio of each pair can hold the bean's value. Its partner gets the opposite
        // value, so exactly one of each pair is selected.
        boolean junitSetting = beanData.isGenAlwaysJUnit();
		genJUnitButton.setSelection(junitSetting);
		genSimpleTestButton.setSelection(!junitSetting);
		
        modifyConInfoSettings(testSelected);
        boolean conSetting = beanData.isGenIncludeConn();
        genIncludeConnButton.setSelection(conSetting);
        genPassConnButton.setSelection(!conSetting);
    }
    
    /**
     * Primes the bean with the values stored in the dialog settings of this page.
     */
    public static void initalizeFromDialogSettings( GenCodeData beanData )
    {
        // Works before any page instance exists and sets every flag to false when its key has
        // never been stored. Checking get for null tells a missing key apart from a stored false.
        IDialogSettings settings = DataUIPlugin.getDefault().getDialogSettings();
        IDialogSettings fSettings = settings.getSection(DIALOG_SETTINGS);
        if (fSettings == null)
        {
            fSettings = new DialogSettings(DIALOG_SETTINGS);
            settings.addSection(fSettings);
        }
        
        /*
         * Use the stored settings if they exist, otherwise set the default values.
         */
        if( fSettings.get(GENERATE_INTERFACETEST) != null )
          beanData.setGenInterfaceTest(fSettings.getBoolean(GENERATE_INTERFACETEST));
        else
          beanData.setGenInterfaceTest(false);
        
        // Each of the four keys is handled the same way: use the stored boolean if present,
        // otherwise default to false.
        if( fSettings.get(GENERATE_INLINESAMPLE) != null )
            beanData.setGenInlineSample(fSettings.getBoolean(GENERATE_INLINESAMPLE));
        else
          beanData.setGenInlineSample(false);

        //Check if JUnit settings exist, if not set default value
        if( fSettings.get(GENERATE_JUNIT) != null )
          beanData.setGenAlwaysJUnit(fSettings.getBoolean(GENERATE_JUNIT));
        else
          beanData.setGenAlwaysJUnit(false);
        
        //Check if connection settings exist, if not set default value
        if( fSettings.get(GENERATE_INCLUDECONN) != null )
          beanData.setGenIncludeConn(fSettings.getBoolean(GENERATE_INCLUDECONN));
        else
          beanData.setGenIncludeConn(false);

    }
    
    /**
     * Update fields when user toggles the interface test button
     */
    protected void updateGenInterfaceTest()
    {
        // Copies the check box into the bean, marks it as a user change, and enables the name
        // field only while the box is checked.
        boolean genInterfaceTest = genInterfaceTestButton.getSelection();
        beanData.setGenInterfaceTest(genInterfaceTest);
        beanData.setGenInterfaceTestChanged(true);
        interfaceTestName.setEnabled(genInterfaceTest);
        interfaceTestNameLbl.setEnabled(genInterfaceTest);
        // The other check box is read from its widget, not from the bean, so the enablement
        // reflects what is currently on screen.
        boolean testSelected = genInterfaceTest || genInlineSampleButton.getSelection();
        modifyTestStyleSettings(testSelected);
        modifyConInfoSettings(testSelected);
        
        doPageStatusUpdate();
    }

    /**
     * Update fields when user toggles the inline sample button
     */
    protected void updateGenInlineSample()
    {
        // Mirror of updateGenInterfaceTest for the inline sample check box, including the shared
        // enablement of the style and connection groups.
        boolean genInlineSample = genInlineSampleButton.getSelection();
        beanData.setGenInlineSample(genInlineSample);
        beanData.setGenerateInlineSampleChanged(true);
        inlineSampleNameLbl.setEnabled(genInlineSample);
        inlineSampleName.setEnabled(genInlineSample);
        boolean testSelected = genInterfaceTestButton.getSelection() || genInlineSample;
        modifyTestStyleSettings(testSelected);
        modifyConInfoSettings(testSelected);
        
        doPageStatusUpdate();
    }

    /**
     * Update fields when user selects the JUnit style button
     */
    protected void updateGenAlwaysJUnit()
    {
        // Runs for both selection and deselection of the JUnit radio, so the bean always matches
        // the visible choice.
        beanData.setGenAlwaysJUnit(genJUnitButton.getSelection());
        beanData.setGenAlwaysJUnitChanged(true);

        doPageStatusUpdate();
    }

    /**
     * Update fields when user selects the include connection button
     */
    protected void updateGenIncludeConn()
    {
        // Same pattern for the connection group: it records whether including connection
        // information is chosen and marks it as changed.
        beanData.setGenIncludeConn(genIncludeConnButton.getSelection());
        beanData.setGenIncludeConnChanged(true);
        
        // Update enablement at the page class level
        doPageStatusUpdate();
    }
    
    public void saveDialogSettings()
    {
        // Both check box states are always stored.
        fSettings.put(GENERATE_INTERFACETEST, genInterfaceTestButton.getSelection());
        fSettings.put(GENERATE_INLINESAMPLE, genInlineSampleButton.getSelection());
        // The style and connection choices are stored only while their groups are enabled, meaning
        // at least one test is selected. Otherwise the earlier stored value is left in place.
        if (genJUnitButton.isEnabled())
        {
          fSettings.put(GENERATE_JUNIT, genJUnitButton.getSelection());
        }
        if (genIncludeConnButton.isEnabled())
        {
          fSettings.put(GENERATE_INCLUDECONN, genIncludeConnButton.getSelection());
        }
    }
    
    protected void modifyTestStyleSettings(boolean testSelected)
    {
        // Enables or disables the whole test style group as a unit, label included.
        testStyleLbl.setEnabled(testSelected);
        genJUnitButton.setEnabled(testSelected);
        genSimpleTestButton.setEnabled(testSelected);
    }
    
    protected void modifyConInfoSettings(boolean testSelected)
    {
        // Same for the connection group, which follows the same "any test selected" condition.
        conInfoLbl.setEnabled(testSelected);
        genIncludeConnButton.setEnabled(testSelected);
        genPassConnButton.setEnabled(testSelected);
    }
    
    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
     */
    public void setVisible(boolean visible)
    {
        // Each time the page becomes visible, it reloads the container, package and names from the
        // bean, which another page may have changed, then recomputes completeness.
        super.setVisible(visible);
        if (visible)
        {
            getControl().setFocus();
            
            // The interface page is looked up only once and only when the wizard implements
            // IGenWizard.
            if (classPage == null && (getWizard() instanceof IGenWizard))
            {
                classPage = ((IGenWizard) getWizard()).getInterfacePage();
            }
            
            /*
             * Must update the Container and Package from the beanData if they changed.
             */
            updateTestContainerAndPackage();
            
            // Without a method interface, the interface test box is disabled and unchecked, and
            // its name controls are disabled. The bean's flag is not changed here.
            if (beanData.isGenMethodInterface())
            {
              genInterfaceTestButton.setEnabled(true);
            }
            else
            {
              genInterfaceTestButton.setEnabled(false);
              genInterfaceTestButton.setSelection(false);
              interfaceTestNameLbl.setEnabled(false);
              interfaceTestName.setEnabled(false);
            }            
            
            // Refreshes both names from the bean without counting the update as a user edit.
            updateTestNames();

            
            // On the first showing, the status line gets an empty status instead of the error
            // checks. Later showings run the full check.
            if (firstTime)
            {
                StatusInfo s = new StatusInfo();
                updateStatus(s);
                firstTime = false;
            }
            else
            {
                doPageStatusUpdate();
            }
            // The page is complete unless the most severe of the combined statuses is an error.
            // Warnings and infos still allow finishing.
            setPageComplete(!myStatus.matches(IStatus.ERROR));            
        }
    }
    
    protected void updateTestContainerAndPackage()
    {
        // Does nothing when the bean's container name is empty or does not resolve to a workspace
        // resource in a Java project.
        if (beanData.getTestContainerName().length() > 0)
        {
            IPath path = new Path(beanData.getTestContainerName());
            IResource res = DataUIPlugin.getWorkspace().getRoot().findMember(path);
            if (res != null)
            {
                IJavaProject javaProject = ProjectHelper.getJavaProject(beanData.getProject());
                if (javaProject != null)
                {
                    IPackageFragmentRoot container = javaProject.getPackageFragmentRoot(res);
                    // setPackageFragmentRoot goes through containerChanged, which raises the
                    // changed flag. Restoring the previous flag stops this code-driven update from
                    // counting as a user change. The package step below does the same.
                    boolean oldChangedSetting = beanData.isTestContainerChanged();
                    setPackageFragmentRoot(container, true);
                    beanData.setTestContainerChanged(oldChangedSetting);
                    //Update package if necessary
                    String packName = beanData.getTestPackageName();
                    // The package is looked up under the root that was just set, read back through
                    // getPackageFragmentRoot.
                    IPackageFragment interfacePkg = getPackageFragmentRoot().getPackageFragment(packName);
                    oldChangedSetting = beanData.isTestPackageChanged();
                    setPackageFragment(interfacePkg, true);
                    beanData.setTestPackageChanged(oldChangedSetting);
                }
            }
        }
    }
    
    protected void updateTestNames()
    {
        // Update interface test class name
        boolean oldChangedSetting = beanData.isInterfaceTestNameChanged();
        // setText fires the modify listener, which raises the changed flag. The saved flag is put
        // back afterwards.
        interfaceTestName.setText(beanData.getInterfaceTestName());
        beanData.setInterfaceTestNameChanged(oldChangedSetting);

        // Update inline sample class name
        oldChangedSetting = beanData.isInlineSampleNameChanged();
        inlineSampleName.setText(beanData.getInlineSampleName());
        beanData.setInlineSampleNameChanged(oldChangedSetting);
    }

    protected void handleFieldChanged(String fieldName)
    {
        // Called by the superclass when a field such as the container or package changes, so those
        // edits go through the same combined status as the name fields.
        doPageStatusUpdate();
    }
    
    protected void doPageStatusUpdate()
    {
        // status of all used components
        IStatus[] status = new IStatus[] { fContainerStatus, fPackageStatus,
            (interfaceTestName != null && interfaceTestName.isEnabled()) ? interfaceTestNameStatus : goodStatusInfo,
            (inlineSampleName != null && inlineSampleName.isEnabled()) ? inlineSampleNameStatus : goodStatusInfo };
        
        // the most severe status will be displayed and the OK button enabled/disabled.
        updateStatus(status);
        // Keeps the most severe status for setVisible. Example: container status OK plus an error
        // from an enabled, invalid interface test name gives an error, so the page is incomplete.
        myStatus = StatusUtil.getMostSevere(status);
    } 
    
    /* (non-Javadoc)
     * @see org.eclipse.jdt.ui.wizards.NewClassWizardPage#containerChanged()
     */
    protected IStatus containerChanged()
    {
        // The root text is copied into the bean before the superclass validation runs, so the bean
        // follows the field even when the value turns out to be invalid.
        beanData.setTestContainerName(this.getPackageFragmentRootText());
        beanData.setTestContainerChanged(true);
        return super.containerChanged();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jdt.ui.wizards.NewClassWizardPage#packageChanged()
     */
    protected IStatus packageChanged()
    {
        // Same as containerChanged, but for the package text and the package changed flag.
        beanData.setTestPackageName(this.getPackageText());
        beanData.setTestPackageChanged(true);
        return super.packageChanged();
    }

    public boolean isGenInterfaceTest()
    {
        // These getters read the widgets, not the bean, so they reflect what is on screen,
        // including a box unchecked by setVisible. The controls must exist first.
        return genInterfaceTestButton.getSelection();
    }

    public boolean isGenInlineSample()
    {
        return genInlineSampleButton.getSelection();
    }

    public String getInlineSampleName()
    {
        return inlineSampleName.getText();
    }

    public String getInterfaceTestName()
    {
        return interfaceTestName.getText();
    }
    
    public boolean isGenJUnit()
    {
        return genJUnitButton.getSelection();
    }
    
    public boolean isGenIncludeConn()
    {
        return genIncludeConnButton.getSelection();
    }
    
    /**
     * @return Returns the beanData.
     */
    public GenCodeData getBeanData()
    {
        return beanData;
    }
    /**
     * @param beanData The beanData to set.
     */
    public void setBeanData(GenCodeData beanData)
    {
        // Only replaces the reference. It does not refresh the controls; refresh does both.
        this.beanData = beanData;
    }
    
    public boolean isGetPkgFromTopControls()
    {
      return getPkgFromTopControls;
    }
    
    public void refresh( GenCodeData beanData )
    {
        // Save initial states, then turn off; initial population is ALWAYS a change
        setBeanData(beanData);
        // All eight changed flags are saved before initializeControls, whose setText, root and
        // package calls raise some of them, and all eight are restored afterwards, so
        // re-populating from another page leaves the user-change history as it was.
        boolean oldTestContainerChanged = beanData.isTestContainerChanged();
        boolean oldTestPackageChanged = beanData.isTestPackageChanged();
        boolean oldGenInterfaceTestChanged = beanData.isGenInterfaceTestChanged();
        boolean oldInterfaceTestNameChanged = beanData.isInterfaceTestNameChanged();
        boolean oldGenerateInlineSampleChanged = beanData.isGenerateInlineSampleChanged();
        boolean oldInlineSampleNameChanged = beanData.isInlineSampleNameChanged();
        boolean oldGenAlwaysJUnitChanged = beanData.isGenAlwaysJUnitChanged();
        boolean oldGenIncludeConnChanged = beanData.isGenIncludeConnChanged();
        
      // Update this page with the new information from the other page
        initializeControls();
        
        // Restore initial states based upon stored beanData values
        beanData.setTestContainerChanged(oldTestContainerChanged);
        beanData.setTestPackageChanged(oldTestPackageChanged);
        beanData.setGenInterfaceTestChanged(oldGenInterfaceTestChanged);
        beanData.setInterfaceTestNameChanged(oldInterfaceTestNameChanged);
        beanData.setGenerateInlineSampleChanged(oldGenerateInlineSampleChanged);
        beanData.setInlineSampleNameChanged(oldInlineSampleNameChanged);
        beanData.setGenAlwaysJUnitChanged(oldGenAlwaysJUnitChanged);
        beanData.setGenIncludeConnChanged(oldGenIncludeConnChanged);        
    }
}

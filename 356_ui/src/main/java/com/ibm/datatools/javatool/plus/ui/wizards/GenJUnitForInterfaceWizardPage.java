/*
 * Wizard page that lets the user pick the source folder, package and class name for the generated
 * interface test, using the standard JDT new-class controls. It adds two radio buttons: one puts
 * connection information into the test, the other passes it in. The page writes that choice into
 * the GenCodeData it shares with the wizard and saves it in the "genTestCodeWizardPage" dialog
 * settings section when the wizard finishes. Controls are filled from the Package Explorer
 * selection and from the saved settings after they are created.
 */
package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.wizards.GenTestCodeWizardPage;
import com.ibm.datatools.javatool.ui.wizards.StatusInfo;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.ui.wizards.NewClassWizardPage;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class GenJUnitForInterfaceWizardPage extends NewClassWizardPage 
{
    protected TypeDeclaration typeDecl;
    protected GenCodeData beanData;
    protected IDialogSettings fSettings;
    
    protected Button genIncludeConnButton;
    protected Button genPassConnButton;
    
    public GenJUnitForInterfaceWizardPage(@SuppressWarnings("hiding") TypeDeclaration typeDecl,
            @SuppressWarnings("hiding") GenCodeData beanData) {
        super();
        this.typeDecl = typeDecl;
        this.beanData = beanData;

        setTitle(PlusResourceLoader.GenJUnitForInterfaceWizardPage_GenJUnitTitle); 
        setDescription(PlusResourceLoader.GenJUnitForInterfaceWizardPage_GenJUnitDesc); 

    }
    
    /**
     * Creates the controls for this page.
     * 
     * @param parent
     *            the parent composite
     */
    public void createControl(Composite parent) {

        // Must come before any save, because saveDialogSettings writes into fSettings.
        obtainDialogSettings();
        
        initializeDialogUnits(parent);

        Composite composite = new Composite(parent, SWT.NONE);
        composite.setFont(parent.getFont());
        // The inherited container, package and type-name rows are laid out for a grid of this many
        // columns.
        int nColumns = 4;
        
        GridLayout layout = new GridLayout();
        layout.numColumns = nColumns;
        composite.setLayout(layout);
        
        
        createContainerControls(composite, nColumns);
        createPackageControls(composite, nColumns);
        createTypeNameControls(composite, nColumns);

        createSeparator(composite, nColumns);
        
        // The connection group spans all four columns so it sits below the name rows.
        createConnectionControls(composite,nColumns);
        
        setControl(composite);
        
        initializeControls();
        
        PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
                "com.ibm.datatools.javatool.plus.ui.genJUnitForInterfaceWizardPage");
    }
    
    protected void createConnectionControls(Composite composite, int nColumns) {
        Composite connComposite = new Composite(composite, SWT.NONE);

        Label conInfoLbl = new Label(connComposite, SWT.NONE);
        conInfoLbl.setText(ResourceLoader.GenTestCodeWizardPage_ConInfo_header);
        
        GridLayout layout = new GridLayout();
        connComposite.setLayout(layout);

        GridData gd = new GridData();
        gd.grabExcessHorizontalSpace = true;
        gd.horizontalSpan = nColumns;
        gd.horizontalAlignment = SWT.FILL;
        connComposite.setLayoutData(gd);  

        genIncludeConnButton = new Button(connComposite, SWT.RADIO);
        genIncludeConnButton.setText(ResourceLoader.GenTestCodeWizardPage_GenJUnitIncludeConn);
        genIncludeConnButton.setEnabled(true);
        // These default selections are replaced by the saved setting in initializeControls.
        genIncludeConnButton.setSelection(false);
        gd = new GridData();             
        genIncludeConnButton.setLayoutData(gd);

        // SWT radio buttons also fire a selection event when they become deselected, so this
        // listener runs when either button is chosen and reads this button's state.
        genIncludeConnButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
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
	
	/**
	 * Seeds folder and package from the Package Explorer selection when that view is open, and
	 * otherwise seeds only the container with null. It then loads the saved settings into
	 * beanData, mirrors the connection choice into both radios, and forces the generation flags
	 * this wizard needs.
	 */
	protected void initializeControls() 
	{
		IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		IViewPart pkgExplorer = page.findView("org.eclipse.jdt.ui.PackageExplorer"); //$NON-NLS-1$
		if (pkgExplorer != null)
		{
		    ISelection selection= pkgExplorer.getSite().getSelectionProvider().getSelection();
		    
			if (selection instanceof IStructuredSelection) 
			{
				IJavaElement jelem= getInitialJavaElement((IStructuredSelection) selection);
				initContainerPage(jelem);
				initTypePage(jelem);
			}
		}
		else
		{
			initContainerPage(null); 
		}
		
		// Fills beanData from the stored settings before isGenIncludeConn is read on the next
		// line.
		GenTestCodeWizardPage.initalizeFromDialogSettings(beanData);
		boolean conSetting = beanData.isGenIncludeConn();
		genIncludeConnButton.setSelection(conSetting);
		genPassConnButton.setSelection(!conSetting);
		
	   // Proposes the name set by the wizard (interface name plus "Test"); true leaves the field
	   // editable.
	   setTypeName(beanData.getInterfaceTestName(), true);
       beanData.setGenInterfaceTest(true);
       beanData.setGenInlineSample(false);
       beanData.setGenAlwaysJUnit(true);
	}
	
    
    /**
     * Replaces the inherited name check. A null name yields an empty, non-error status; a name
     * containing a dot, e.g. "pkg.FooTest", is rejected before JavaConventions validates it at
     * source and compliance level 1.3.
     */
    @Override
    protected IStatus typeNameChanged()
    {
        String typeName = getTypeName();
        StatusInfo status = new StatusInfo();
        if (typeName != null)
        {
            // test for a qualified name
            if (typeName != null)
            {
                if (typeName.indexOf('.') != -1)
                {
                    status.setError(ResourceLoader.GenFromDBWizardPage_NotQualifiedName);
                    return status;
                }
            }            

            IStatus val = JavaConventions.validateJavaTypeName(typeName, "1.3", "1.3"); //$NON-NLS-1$ //$NON-NLS-2$
            if (val.getSeverity() == IStatus.ERROR) {
                status.setError(val.getMessage());
            } else if (val.getSeverity() == IStatus.WARNING) {
                status.setWarning(val.getMessage());
            }            
        }
        return status;
    }
    
    /**
     * Records the current include-connection state and marks it as changed by the user.
     */
    protected void updateGenIncludeConn()
    {
       beanData.setGenIncludeConn(genIncludeConnButton.getSelection()); 
       beanData.setGenIncludeConnChanged(true);
    }
    
    /**
     * Looks up the shared "genTestCodeWizardPage" section, creating and registering it when it is
     * missing, so a later save has somewhere to write.
     */
    protected void obtainDialogSettings() 
    {
        IDialogSettings settings= DataUIPlugin.getDefault().getDialogSettings();
        fSettings= settings.getSection("genTestCodeWizardPage");//$NON-NLS-1$
        
        if (fSettings == null) 
        {
            fSettings= new DialogSettings("genTestCodeWizardPage");//$NON-NLS-1$
            settings.addSection(fSettings);
        }
    }
    
    /**
     * Stores the include-connection choice under "generateIncludeConn" only while that button is
     * enabled.
     */
    protected void saveDialogSettings() {
        if(genIncludeConnButton.isEnabled()) {
            fSettings.put("generateIncludeConn", genIncludeConnButton.getSelection());//$NON-NLS-1$
        }
    }
}

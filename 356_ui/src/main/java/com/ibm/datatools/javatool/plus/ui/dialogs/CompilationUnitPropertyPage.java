/*
 * Property page where a Java compilation unit can get its own current schema and, if the database
 * supports it, its own current path. createContents reads the unit's stored settings and
 * connection profile, builds a check box plus schema and optional path composites, and then calls
 * initializeControls to fill and enable them. performOk either stores or removes the unit-specific
 * settings. It then marks the file in the outline, touches the resource, and offers an incremental
 * build when auto-build is off. Validity comes from the two composites, which report diagnosis
 * events through diagHandler.
 */
package com.ibm.datatools.javatool.plus.ui.dialogs;

import com.ibm.datatools.common.ui.diagnoser.handler.DiagnosisPropertyPage;
import com.ibm.datatools.common.ui.diagnoser.handler.PropertyPageDiagnosisHandler;
import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

public class CompilationUnitPropertyPage extends DiagnosisPropertyPage {

    /**
     * Check box that decides whether the unit-specific schema and path are used. performOk stores
     * the settings when it is checked and removes them when it is not.
     */
    protected Button enableCUProps;
    protected CurrentSchemaComposite csc;
    /**
     * Null unless the profile's database supports a default path. Every use checks for null.
     */
    protected CurrentPathComposite cpc;
    /**
     * Receives diagnosis events from both composites and reports them back to this page.
     */
    protected PropertyPageDiagnosisHandler diagHandler = new PropertyPageDiagnosisHandler(this);
    protected IProject project;
    protected IConnectionProfile conProfile;
    protected ConnectionInfo conInfo;
    protected ConnectionSettings conSettings;
    /**
     * Null when the page element is not a compilation unit. In that case performOk and
     * performDefaults change nothing.
     */
    protected ICompilationUnit cu;

    @Override
    protected Control createContents(Composite parent)
    {
        Composite topComposite = new Composite(parent,SWT.NONE);
        GridLayout layout = new GridLayout();
        topComposite.setLayout(layout);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(topComposite, "com.ibm.datatools.javatool.plus.ui.compilationUnitPropertyPage"); //$NON-NLS-1$

        IAdaptable element = getElement();
        // Any other element gets an empty composite with no controls.
        if (element instanceof ICompilationUnit)
        {
            enableCUProps = new Button(topComposite,SWT.CHECK);
            enableCUProps.setText(PlusResourceLoader.CompilationUnitPropertyPage_EnableCUProperties);
            GridData gd = new GridData();
            gd.horizontalSpan = 2;
            enableCUProps.setLayoutData(gd);
            // The listener fires only on user clicks, which happen after createContents has
            // created csc. cpc may still be null.
            enableCUProps.addSelectionListener(new SelectionAdapter()
            {
                @Override
                public void widgetSelected(SelectionEvent e)
                {
                    // update whether the schema and path fields are enabled or not
                    boolean setting = enableCUProps.getSelection();
                    csc.setEnabled(setting);

                    if (cpc != null)
                        cpc.setEnabled(setting);
                }
            });
            // add a horizontal line
            Label horizontalLine = new Label(topComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
            gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
            gd.horizontalSpan = 2;
            gd.grabExcessHorizontalSpace = true;
            horizontalLine.setLayoutData(gd);

            cu = (ICompilationUnit)element;
            project = cu.getJavaProject().getProject();
            //Get existing properties from the project
            conSettings  = CoreUtils.obtainConnectionSettingsFromCU(cu,project);
            conProfile = ProjectHelper.getConnectionProfile(project);
            conInfo = CoreUtils.getConnectionInfo(conProfile);
            addCurrentSchemaComposite(topComposite);
            // Without default-path support, cpc is never created and stays null.
            if(Utility.isDatabaseSupportsDefaultPath(conProfile)) {
                addCurrentPathComposite(topComposite);
            }
            // Must run last, because it reads csc, cpc, conSettings, conInfo and project, which
            // are all set above.
            initializeControls();
        }

        return topComposite;
    }

    private void addCurrentSchemaComposite(Composite composite) {
        csc = new CurrentSchemaComposite(composite, SWT.NONE, false, true);
        GridData gdCSC = new GridData();
        gdCSC.horizontalSpan = 2;
        gdCSC.horizontalAlignment = SWT.FILL;
        gdCSC.grabExcessHorizontalSpace = true;
        csc.setLayoutData(gdCSC);
        //current schema composite will send DiagnosisEvent if a schema already exists
        csc.addDiagnosisListener(diagHandler);
    }

    private void addCurrentPathComposite(Composite composite) {
        cpc = new CurrentPathComposite(composite, SWT.NONE);
        GridData gdCSC = new GridData();
        gdCSC.horizontalSpan = 2;
        gdCSC.horizontalAlignment = SWT.FILL;
        gdCSC.grabExcessHorizontalSpace = true;
        cpc.setLayoutData(gdCSC);
        //current path composite will send DiagnosisEvent if a path already exists
        cpc.addDiagnosisListener(diagHandler);
    }

    protected void initializeControls()
    {
        // The schema choices are filled from the connection before the stored schema is selected.
        csc.populateFromConnection(conProfile);
        // The stored schema is converted to SQL format using conInfo before it is shown. performOk
        // converts it back to catalog format.
        csc.setSelectionValues(SQLIdentifier.toSQLFormat(conSettings.getSchema(),conInfo), false);

        if (cpc != null) {
            // The path composite is reset from the profile first, then given the path stored in
            // conSettings.
            cpc.performDefaults(conProfile);
            cpc.setCurrentPath(conSettings.getPath());
        }

        boolean isInterface = false;

        // isInterface stays false when the unit has no primary type, or when the lookup throws;
        // the exception is logged.
        try {
            IType type = cu.findPrimaryType();
            if(type != null) {
                isInterface = type.isInterface();
            } else {
                isInterface = false;
            }
        } catch (JavaModelException e) {

            PlusUIPlugin.writeLog(IStatus.ERROR, 0,
                    "###ERROR... com.ibm.datatools.javatool.plus.ui.dialogs.CompilationUnitPropertyPage.initializeControls"+ //$NON-NLS-1$
                    " - Couldn't determine if CU has interface", e); //$NON-NLS-1$
        }

        // Only interfaces can hold unit-specific options. The check box shows whether options are
        // stored, and the fields are enabled to match.
        if (isInterface)
        {
            boolean hasSpecificOptions = ProjectPropertiesHelper.hasCUSpecificOptions(project, cu);
            enableCUProps.setSelection(hasSpecificOptions);

            csc.setEnabled(hasSpecificOptions);
            if (cpc != null)
                cpc.setEnabled(hasSpecificOptions);
        }
        else
        {
            // For a class, the check box is cleared and disabled, so the fields can never be
            // enabled.
            enableCUProps.setSelection(false);
            enableCUProps.setEnabled(false);

            csc.setEnabled(false);
            if (cpc != null)
                cpc.setEnabled(false);
        }
    }

    @Override
    public boolean performOk()
    {
        // Without a compilation unit, OK does nothing and the page closes.
        if (cu != null)
        {
            ProfileView sqlOutline = PlusUIPlugin.findPureQueryOutline();

            //Property name - cache it by Resource Name
            String cuName = ProjectPropertiesHelper.getCUPropertyName(cu);

            if (enableCUProps.getSelection())
            {
                // The reverse of the toSQLFormat conversion in initializeControls.
                String catalogSchema = SQLIdentifier.toCatalogFormat(csc.getCurrentSchema(), conInfo);
                //Update current Schema value
                ConnectionSettings conSettings = new ConnectionSettings();
                conSettings.setSchema(catalogSchema);
                if (cpc != null)
                    conSettings.setPath(cpc.getCurrentPath());

                ProjectPropertiesHelper.setConnectionSettingsForCU(project, cuName, conSettings);
            }
            else
            {
                // Remove properties for the CU
                try {
                    // If removal fails, the error is logged and false is returned. The page stays
                    // open and the touch and rebuild steps are skipped.
                    ProjectPropertiesHelper.removeCUProps(project, cuName);
                } catch (CoreException e) {
                    PlusUIPlugin.writeLog(IStatus.ERROR, 0,
                            "###ERROR... com.ibm.datatools.javatool.plus.ui.dialogs.CompilationUnitPropertyPage.performOk"+ //$NON-NLS-1$
                            " - Couldn't remove project properties", e); //$NON-NLS-1$
                    return false;
                }
            }

            // Mark the interface as modified in the outline and touch the CU
            try {
                // The outline may be missing, in which case marking is skipped. The touch is still
                // tried, and a failure is only logged.
                if (sqlOutline != null)
                    sqlOutline.setModifiedInterfaceNames(cu.getResource().getFullPath());
                cu.getResource().touch(null);
            } catch (CoreException e) {
                PlusUIPlugin.writeLog(IStatus.ERROR, 0,
                        "###ERROR... com.ibm.datatools.javatool.plus.ui.dialogs.CompilationUnitPropertyPage.performOk"+ //$NON-NLS-1$
                        " - Couldn't touch compilationUnit", e); //$NON-NLS-1$
            }

            IWorkspace ws = ResourcesPlugin.getWorkspace();
            IWorkspaceDescription desc = ws.getDescription();
            // If the workspace is not configured to auto-build then ask the user if they
            // would like to do a rebuild on the project
            if (!desc.isAutoBuilding())
            {
                MessageBox messageBox = new MessageBox(PlusUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING | SWT.PRIMARY_MODAL);
                messageBox.setText(PlusResourceLoader.CompilationUnitPropertyPage_MsgBoxTitle);
                messageBox.setMessage(PlusResourceLoader.CompilationUnitPropertyPage_AskToRebuildProject);
                // Only a YES answer builds. Build errors are logged and the page still returns
                // true.
                int okToRebuild = messageBox.open();
                if( okToRebuild == SWT.YES)
                {
                    try {
                        project.build(IncrementalProjectBuilder.INCREMENTAL_BUILD, null);
                    } catch (CoreException e) {
                        PlusUIPlugin.writeLog(IStatus.ERROR, 0,
                                "###ERROR... com.ibm.datatools.javatool.plus.ui.dialogs.CompilationUnitPropertyPage.performOk"+ //$NON-NLS-1$
                                " - Couldn't perform incremental build", e); //$NON-NLS-1$
                    }
                }
            }
        }

        return true;
    }

    @Override
    protected void performDefaults()
    {
        // If the CU properties were enabled and the user hits Defaults, reset the selections on the page
        // and disable the controls
        if (cu != null)
        {
            // Acts only when the unit-specific options were on. It clears the check box, disables
            // the fields, and shows the project-level schema and path.
            if (enableCUProps.getSelection())
            {
                enableCUProps.setSelection(false);
                csc.setEnabled(false);
                csc.setSelectionValues(ProjectHelper.getCurrentSchema(project), false);
                if (cpc != null)
                {
                    cpc.setEnabled(false);
                    cpc.setCurrentPath(ProjectHelper.getCurrentPath(project));
                }
            }
        }

        super.performDefaults();
    }

    // Checks whether or not the schema/path selections are currently valid
    @Override
    public boolean isValid()
    {
        // The path is checked first. An invalid path returns false without checking the schema. If
        // both composites are null, the result is true.
        boolean valid = true;

        if (cpc != null)
            valid = cpc.isSelectionValid();

        if (!valid)
            return valid;

        if(csc != null)
        {
            valid = csc.isSelectionValid();
        }

        return valid;

    }

    /**
     * Refreshes the Apply button, whose enabled state follows isValid.
     */
    public void updatePageButtons() {
        updateApplyButton();
    }
}

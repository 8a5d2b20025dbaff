/*
 * Specializes the new-routine wizard for stored procedures and, on z/OS connections where a
 * particular branding plug-in is installed, offers to hand off to a separate launcher wizard.
 * addPages asks the user first; on the first button it opens NewSPLauncherWizardWithProject
 * modally with a project name and profile, then closes this wizard's shell without adding pages.
 * Otherwise the base NewRoutinePage is added, and the "sp" type string steers performFinish toward
 * the Java or non-Java procedure creation calls.
 */
package com.ibm.datatools.routine.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routine.RoutineMessages;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.wizard.NewSPLauncherWizardWithProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class NewStoredProcedureWizard extends AbstractNewRoutineWizard {

	public NewStoredProcedureWizard()
	{
		super();
	}
	
	public NewStoredProcedureWizard(String projectName, ConnectionInfo connectionInfo)
	{
		super(projectName, connectionInfo);
	}
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#addPages()
	 */
	public void addPages() {
		DB2Version version = DB2Version.getSharedInstance(getConnectionProfile());
		// The profile set during init may be null when no supported project was selected; a null
		// version is treated as not z/OS.
		boolean isZOS = version != null  &&  version.isDB390();
		// Non-null only when the plug-in with that id is installed, so isRDzFound reports its
		// presence.
		boolean isRDzFound = (Platform.getPlugin("com.ibm.cdz.branding") != null);
		if (isZOS  &&  isRDzFound) {
			Shell shell = RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			MessageDialog msgDialog = new MessageDialog(
					shell, 
					RoutineMessages.ODS_RDZ_MSGDIALOG_TITLE,
					null,
					RoutineMessages.ODS_RDZ_MSGDIALOG_TEXT,
					MessageDialog.QUESTION,
					new String[] { RoutineMessages.ODS_RDZ_MSGDIALOG_YES, RoutineMessages.ODS_RDZ_MSGDIALOG_NO },
					0);
			
			int returnCode = msgDialog.open();
			// Index 0 is the first button, also the dialog's default; any other return code falls
			// through to the base pages.
			if (returnCode == 0) {
				// open RDz wizard
				String projectName = getProjectName();
				IConnectionProfile profile = getConnectionProfile();
				
				// connection may not be attached to a project.
				// where launch was from a connection alone.
				IProject selectedProject = Utility.getSelectedDataDevelopmentProject();
				// A selected data development project replaces the wizard's own project name and
				// profile, which may be null when launched from a connection alone.
				if (selectedProject != null) {
					projectName = selectedProject.getName();
					profile = ProjectHelper.getConnectionProfile(selectedProject);
				}
				NewLauncherWizard wizard = new NewSPLauncherWizardWithProject("new-stored-procedure", projectName, profile);
				wizard.setWindowTitle(RoutinesMessages.NewSPFromProjectCreationWizard_title);
				WizardDialog dialog = new WizardDialog(shell, wizard); 
				dialog.create(); 
				// Dialogs block on open, so this returns only after the launcher wizard has
				// closed.
				dialog.open();
				
				// close this wizard.
				getContainer().getShell().close();
				
				// On this path no NewRoutinePage is created or added to this wizard.
				return;   // don't continue with base newRoutineWizard
			}
		}
   	
		// proceed with base newRoutineWizard
		super.addPages();
	}

  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutineTypeContext()
   */
  public String getRoutineTypeContext()
  {
    // Makes isSP() true: performFinish then calls createJAVASP, with a package name parsed from
    // template 1, when the language is "Java", else createSP; project support is checked against
    // Procedure.
    return "sp";
  }

  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutinePageIconFile()
   */
  public String getRoutinePageIconFile()
  {
    return "sp_wizard.gif";
  }

  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutineWindowTitle()
   */
  public String getRoutineWindowTitle()
  {
    return RoutineMessages.ROUTINE_WIZARD_SP_TITLE;
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutinePageDescription()
   */
  public String getRoutinePageDescription()
  {
    return RoutineMessages.ROUTINE_WIZARD_PAGE_SP_DESC;
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutinePageTitle()
   */
  public String getRoutinePageTitle()
  {
    return RoutineMessages.ROUTINE_WIZARD_PAGE_TITLE;
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutinePageHelpContextId()
   */
  public String getRoutinePageHelpContextId()
  {
    return "com.ibm.datatools.routine.sp_wiz";
  }

}

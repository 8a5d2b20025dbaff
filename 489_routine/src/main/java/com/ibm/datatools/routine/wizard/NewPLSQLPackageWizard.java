/*
 * Specializes the generic new-routine wizard for PL/SQL packages by returning fixed type, title,
 * description, icon and help strings. The base class reads these hooks: its no-argument
 * constructor uses the title and icon, and its performFinish and isWizardSupportedForProject
 * branch on the type string.
 */
package com.ibm.datatools.routine.wizard;

import com.ibm.datatools.routine.RoutineMessages;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class NewPLSQLPackageWizard extends AbstractNewRoutineWizard
{

  public NewPLSQLPackageWizard()
  {
    super();
  }
  
  /**
   * Keeps the given project name and, when connectionInfo is non-null, that connection's profile;
   * this path does not set the window title or default page image the way the no-argument path
   * does.
   */
  public NewPLSQLPackageWizard(String projectName, ConnectionInfo connectionInfo)
  {
    super(projectName, connectionInfo);
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutineTypeContext()
   */
  public String getRoutineTypeContext()
  {
    // Makes isPackage() true, so performFinish calls createPLSQLPackage with both template texts,
    // and project support is checked against PLSQLPackage.
    return "package";
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutineWindowTitle()
   */
  public String getRoutineWindowTitle()
  {
    return RoutineMessages.ROUTINE_WIZARD_PLSQLPKG_TITLE;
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
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutinePageDescription()
   */
  public String getRoutinePageDescription()
  {
    return RoutineMessages.ROUTINE_WIZARD_PAGE_PLSQLPKG_DESC;
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutinePageIconFile()
   */
  public String getRoutinePageIconFile()
  {
    return "plsqlpkg_wizard.gif";
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutinePageHelpContextId()
   */
  public String getRoutinePageHelpContextId()
  {
    return "com.ibm.datatools.routine.plsqlpackage_wiz";
  }
  
}

/*
 * Specializes the new-routine wizard for user-defined functions by returning fixed type, title,
 * description, icon and help strings. The base no-argument constructor reads the title and icon
 * during construction, and the base performFinish and isWizardSupportedForProject branch on the
 * type string.
 */
package com.ibm.datatools.routine.wizard;

import com.ibm.datatools.routine.RoutineMessages;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class NewUserDefinedFunctionWizard extends AbstractNewRoutineWizard
{

  public NewUserDefinedFunctionWizard()
  {
    super();
  }
  
  /**
   * Keeps the given project name and, when connectionInfo is non-null, that connection's profile;
   * the window title and default page image are not set on this path.
   */
  public NewUserDefinedFunctionWizard(String projectName, ConnectionInfo connectionInfo)
  {
    super(projectName, connectionInfo);
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutineTypeContext()
   */
  public String getRoutineTypeContext()
  {
    // Makes isUDF() true, so performFinish calls createUDF with only the first template text, and
    // project support is checked against Function.
    return "udf";
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutineWindowTitle()
   */
  public String getRoutineWindowTitle()
  {
    return RoutineMessages.ROUTINE_WIZARD_UDF_TITLE;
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
    return RoutineMessages.ROUTINE_WIZARD_PAGE_UDF_DESC;
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutinePageIconFile()
   */
  public String getRoutinePageIconFile()
  {
    return "udf_wizard.gif";
  }
  
  /**
   * (non-Javadoc)
   * @see com.ibm.datatools.routine.wizard.AbstractNewRoutineWizard#getRoutinePageHelpContextId()
   */
  public String getRoutinePageHelpContextId()
  {
    return "com.ibm.datatools.routine.udf_wiz";
  }  
  
}

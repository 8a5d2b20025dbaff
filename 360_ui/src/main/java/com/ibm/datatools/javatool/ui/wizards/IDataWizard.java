package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Gives pages access to the project and connection profile of the owning wizard.
 */
public interface IDataWizard
{
  /**
   * Returns the source project of the wizard
   */
  public IProject getProject();
  
  /**
   * Returns the selected connection profile
   */
  public IConnectionProfile getConnectionProfile();
}

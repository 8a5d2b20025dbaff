/*
 * Implements the deployment logger by printing to the console. Ordinary and status messages go to
 * standard output and error texts to standard error, while the group and profile arguments only
 * feed the start and end banners.
 */
package com.ibm.datatools.deployment.manager.core.deploy.runtime;

import com.ibm.datatools.deployment.manager.core.DeploymentResourceLoader;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

public class SilentDeployLogger
  implements DeploymentLogger
{
  /**
   * OK prints the message and a separator. ERROR prints the message, the status's own message and
   * any exception message to standard error, then a separator on standard output. Every other
   * severity, such as a warning, prints only the message, with no separator.
   */
  @Override
  public void displayStatusMessage(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String message, IStatus status)
  {
    int severity = status.getSeverity();

    if (severity == IStatus.OK) {
      displayMessage(group, profile, message);
      showSeparator(group, profile);
    }
    else if (severity == IStatus.ERROR)
    {
      displayErrorMessage(group, message);
      displayErrorMessage(group, status.getMessage());
      if (status.getException() != null) {
        displayErrorMessage(group, status.getException().getMessage());
      }
      showSeparator(group, profile);
    } else {
      displayMessage(group, profile, message);
    }
  }

  private void showSeparator(IDeploymentGroup group, IServerProfile profile)
  {
    displayMessage(group, profile, 
      "\n=====================================\n");
  }

  /**
   * Protected so a subclass can send error text elsewhere; the group is ignored here.
   */
  protected void displayErrorMessage(IDeploymentGroup group, String message)
  {
    System.err.println(message);
  }

  /**
   * The artifact is dropped, so output is the same as for a profile-level message.
   */
  @Override
  public void displayMessage(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String message)
  {
    displayMessage(group, profile, message);
  }

  @Override
  public void displayMessage(IDeploymentGroup group, IServerProfile profile, String message)
  {
    System.out.println(message);
  }

  @Override
  public void displayMessage(IDeploymentGroup group, String message)
  {
    System.out.println(message);
  }

  /**
   * Banner text comes from a resource pattern bound with the group name as {0} and the profile
   * name as {1}.
   */
  @Override
  public void endProfileDeployment(IDeploymentGroup group, IServerProfile profile)
  {
    displayMessage(group, profile, 
      NLS.bind(
      DeploymentResourceLoader.SilentDeployLogger_PROFILE_DEPLOYMENT_COMPLETE, 
      group.getName(), profile.getName()));
  }

  @Override
  public void startProfileDeployment(IDeploymentGroup group, IServerProfile profile)
  {
    displayMessage(group, profile, 
      NLS.bind(
      DeploymentResourceLoader.SilentDeployLogger_PROFILE_DEPLOYMENT_START, 
      group.getName(), profile.getName()));
  }

  @Override
  public void endGroupDeployment(IDeploymentGroup group)
  {
    displayMessage(group, 
      NLS.bind(
      DeploymentResourceLoader.SilentDeployLogger_GROUP_DEPLOYMENT_COMPLETE, 
      group.getName()));
  }

  @Override
  public void startGroupDeployment(IDeploymentGroup group)
  {
    displayMessage(group, 
      NLS.bind(
      DeploymentResourceLoader.SilentDeployLogger_GROUP_DEPLOYMENT_START, 
      group.getName()));
  }
}

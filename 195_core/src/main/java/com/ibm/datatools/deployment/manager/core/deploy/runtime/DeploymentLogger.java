/*
 * Callback interface through which deployment progress is reported: plain messages at group,
 * profile or artifact level, status messages that carry an IStatus, and paired start and end
 * notifications for each group and each profile deployment.
 */
package com.ibm.datatools.deployment.manager.core.deploy.runtime;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.core.runtime.IStatus;

public abstract interface DeploymentLogger
{
  public abstract void displayMessage(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String message);

  /**
   * The status's severity tells the implementation how to present the message, such as OK or
   * error.
   */
  public abstract void displayStatusMessage(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String message, IStatus status);

  public abstract void displayMessage(IDeploymentGroup group, IServerProfile profile, String message);

  public abstract void displayMessage(IDeploymentGroup group, String message);

  public abstract void endProfileDeployment(IDeploymentGroup group, IServerProfile profile);

  public abstract void startProfileDeployment(IDeploymentGroup group, IServerProfile profile);

  public abstract void endGroupDeployment(IDeploymentGroup group);

  public abstract void startGroupDeployment(IDeploymentGroup group);
}

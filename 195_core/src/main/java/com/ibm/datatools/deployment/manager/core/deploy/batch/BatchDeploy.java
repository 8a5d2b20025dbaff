package com.ibm.datatools.deployment.manager.core.deploy.batch;

import com.ibm.datatools.deployment.manager.core.DeploymentManagerActivator;
import com.ibm.datatools.deployment.manager.core.DeploymentResourceLoader;
import com.ibm.datatools.deployment.manager.core.deploy.DeployProvider;
import com.ibm.datatools.deployment.manager.core.deploy.DeployProviderUtil;
import com.ibm.datatools.deployment.manager.core.deploy.runtime.DeploymentResultsAPI;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.util.DeploymentManagerUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.osgi.util.NLS;

/**
 * Runs one deployment group against each of its server profiles, one transaction per profile, and
 * reports progress through DeploymentResultsAPI.
 */
public class BatchDeploy implements Runnable {

  protected IDeploymentGroup group;
  protected String baseFolderLocation;

  /**
   * Constructor assigns the deployment group and the base location value
   * 
   * @param group an IDeploymentGroup to deploy
   * @param baseFolderLocation a String specifying the path of the base folder to assist with reference resolution.
   * 
   */
  public BatchDeploy(IDeploymentGroup group, String baseFolderLocation) {
    this.group = group;
    this.baseFolderLocation = baseFolderLocation;
  }

  /**
   * This is the entry point for starting the group deployment.
   */
  public void run() {
    DeploymentResultsAPI.getInstance().startGroupDeployment(group);
    
    for (IServerProfile profile : group.getIServerProfiles()) {
      // Profiles that are not valid are skipped entirely, with no start or end profile events.
      if (profile.isValid()) {
  
        DeploymentResultsAPI.getInstance().startProfileDeployment(group, profile);
        DeploymentResultsAPI.getInstance().displayMessage(group, profile, DeploymentResourceLoader.BatchDeploy_0);
        int status = IStatus.OK;
        try {
          DeployProviderUtil.createConnectionProfileApp(profile);
          // The shared connection is available only after createConnectionProfileApp has run for
          // this profile.
          Connection con = profile.getConnectionProfileApp().getConnectionInfo().getSharedConnection();
          DeploymentResultsAPI.getInstance().displayMessage(group, profile, DeploymentResourceLoader.BatchDeploy_1);
          
          int deployCount = 0;
          for (IDeployArtifact a : group.getArtifacts()) {
            // An artifact with an invalid reference gets an error status, is not deployed and does
            // not count toward deployCount.
            if (!DeploymentManagerUtil.isArtifactReferenceValid(a)) {
              DeploymentResultsAPI.getInstance().setStatusError(group, profile, a,
              NLS.bind(DeploymentResourceLoader.BatchDeploy_INVALID_REFERENCE_ARTIFACT_NOT_DEPLOYED, a.getFilePath()));
              continue;
            }
            IStatus providerStatus = deployArtifact(a, profile, con);
            // The failing artifact is counted too; a rollback below resets the count to zero.
            deployCount++;
            // With continue-on-error off, the first ERROR result rolls back this profile's work
            // and ends the artifact loop. With it on, every valid artifact is attempted.
            if (!group.isIsContinueOnError() && providerStatus.getSeverity() == IStatus.ERROR) {
              con.rollback();
              deployCount = 0;
              break;
            }
          }
          // Reached both after a full pass and after the rollback-and-break.
          con.commit();
          
          assert (deployCount >= 0);
          // Post-process only the artifacts that were actually deployed
          int i = 0;
          // This loop relies on getArtifacts returning the same order, and
          // isArtifactReferenceValid giving the same answers, as in the deploy loop. Example:
          // artifacts A valid, B invalid, C valid: deployCount is 2, so A and C are post-processed.
          // After a rollback deployCount is 0, so none are.
          for (IDeployArtifact a : group.getArtifacts()) {
            if (i == deployCount) {
              break;
            }
            if (DeploymentManagerUtil.isArtifactReferenceValid(a)) {
              i++;
              processPostCommit(a, profile, con);
            }
          }
        } catch (SQLException e) {
          // SQLException may consist of cascaded exceptions
          // Display the exception messages.
          SQLException currentException = e;
          // getNextException walks the chained exceptions, and each message is shown.
          while (currentException != null) {
            DeploymentResultsAPI.getInstance().displayMessage(group, profile,currentException.getMessage());
            currentException = currentException.getNextException();
          }
          // status becomes ERROR only through these catch blocks; an artifact returning ERROR
          // leaves it OK.
          status = IStatus.ERROR;
        } catch (ConnectionProfileException exp) {
          DeploymentResultsAPI.getInstance().displayMessage(group, profile,exp.getLocalizedMessage());
          status = IStatus.ERROR;
        }
  
        // Also reached after a caught SQLException or ConnectionProfileException, so each started
        // profile gets an end event.
        DeploymentResultsAPI.getInstance().endProfileDeployment(group, profile, status);
      }
    }
    
    DeploymentResultsAPI.getInstance().endGroupDeployment(group);
    
  }
  
  /**
   * Will attempt to process post commit for artifact. Post commit should
   * ONLY be called if commit was successful.
   * @param a - Deploy artifact for which we want to process post commit
   * @param profile - Server profile for which we want to process post commit
   * @param con - Connection to be used for this process
   */
  private void processPostCommit(final IDeployArtifact a, final IServerProfile profile, final Connection con) {
    DeployProvider<IDeployArtifact> provider = DeploymentManagerActivator.getDefault().getDeployProvider(a);
    // A missing provider fails the Eclipse assertion here instead of causing a null dereference
    // below.
    Assert.isNotNull(provider);
    provider.processPostCommit(a, profile, con);
  }

  /**
   * Deploy the IDeployArtifact parameter to the parameter profile.
   * This method will determine
   * the correct provider to use and then deploy the artifact.
   * 
   * @param a IDeployArtifact to deploy
   * @param profile IServerProfile to deploy this artifact to
   * @param conn Connection to be used for the deployment
   * 
   * @return IStatus object with the results of this deployment
   */
  protected IStatus deployArtifact(IDeployArtifact a, IServerProfile profile, Connection conn) {
    // Protected so subclasses can change how a single artifact is deployed. baseFolderLocation is
    // passed on for reference resolution.
    DeployProvider<IDeployArtifact> provider = DeploymentManagerActivator.getDefault().getDeployProvider(a);
    Assert.isNotNull(provider, NLS.bind(DeploymentResourceLoader.DeploymentManagerActivator_ERROR_LOADING_PROVIDER_FOR_ARTIFACT_CLASS, a.getClass().getName()));
    return provider.deploy(group, a, profile, conn, baseFolderLocation);
  }
  
}

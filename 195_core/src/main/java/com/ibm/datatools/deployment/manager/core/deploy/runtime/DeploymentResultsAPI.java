/*
 * Accumulates deployment results for groups, server profiles and artifacts while a deployment
 * runs, and forwards each message and status change to a pluggable DeploymentLogger. A shared
 * instance keeps one in-progress IDeploymentResult per group, and profile and artifact results are
 * created inside it on first use, keyed by profile name and by a per-group copy of each artifact.
 * Calls must run in order: startGroupDeployment, then profile and artifact messages or statuses,
 * then endGroupDeployment. The last step rolls artifact statuses up to profiles and the group,
 * hands the result to DeploymentResultsRegistry and drops the group's state. A logger must be set
 * before a group is started, or an IllegalStateException is thrown.
 */
package com.ibm.datatools.deployment.manager.core.deploy.runtime;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.deployment.manager.core.DeploymentResourceLoader;
import com.ibm.datatools.deployment.manager.core.DeploymentResultsRegistry;
import com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.ModelFactory;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

public class DeploymentResultsAPI
{
  private static final String NEWLINE = System.getProperty("line.separator");
  /**
   * Created on the first getInstance call and reused afterwards.
   */
  private static DeploymentResultsAPI INSTANCE;
  protected DeploymentLogger logger;
  /**
   * Holds the in-progress result for each group, filled by startGroupDeployment and removed by
   * endGroupDeployment; the map itself is created on first access.
   */
  protected Map<IDeploymentGroup, IDeploymentResult> results;
  /**
   * For each group, maps each live artifact to the EMF copy recorded in its results, so repeated
   * reports for the same artifact reuse one copy and one result entry.
   */
  protected Map<IDeploymentGroup, Map<IDeployArtifact, IDeployArtifact>> snapshotMap;

  protected Map<IDeploymentGroup, IDeploymentResult> getResults()
  {
    if (this.results == null)
      this.results = new HashMap();
    return this.results;
  }

  protected Map<IDeploymentGroup, Map<IDeployArtifact, IDeployArtifact>> getSnapshots()
  {
    if (this.snapshotMap == null)
      this.snapshotMap = new HashMap();
    return this.snapshotMap;
  }

  /**
   * Creates and registers an empty map the first time a group is asked for, so callers never get
   * null.
   */
  protected Map<IDeployArtifact, IDeployArtifact> getGroupSnapshots(IDeploymentGroup group)
  {
    if (!getSnapshots().containsKey(group)) {
      Map groupSnapshots = new HashMap();
      getSnapshots().put(group, groupSnapshots);
    }
    return (Map)getSnapshots().get(group);
  }

  /**
   * The copy is made once per artifact key per group, and later calls return that same copy until
   * the group's snapshots are cleared.
   */
  private IDeployArtifact getArtifactSnapshot(IDeploymentGroup group, IDeployArtifact artifact) {
    Map groupSnapshots = getGroupSnapshots(group);
    if (!groupSnapshots.containsKey(artifact)) {
      IDeployArtifact snapshot = (IDeployArtifact)EcoreUtil.copy(artifact);
      groupSnapshots.put(artifact, snapshot);
    }
    return (IDeployArtifact)groupSnapshots.get(artifact);
  }

  public static DeploymentResultsAPI getInstance() {
    if (INSTANCE == null)
      INSTANCE = new DeploymentResultsAPI();
    return INSTANCE;
  }

  public void setLogger(DeploymentLogger logger) {
    this.logger = logger;
  }

  /**
   * Fails fast when no logger was set, naming this class in the exception message.
   */
  private DeploymentLogger getLogger() {
    if (this.logger == null) {
      throw new IllegalStateException(String.valueOf(getClass().getName()) + ": " + DeploymentResourceLoader.DeploymentResultsAPI_LOGGER_NOT_INITIALIZED);
    }
    return this.logger;
  }

  /**
   * Records the group name, a start timestamp, a start line in the output and copies of all the
   * group's artifacts before notifying the logger. Because the result is stored before the logger
   * check, a missing logger still leaves an entry for the group.
   */
  public void startGroupDeployment(IDeploymentGroup group)
  {
    IDeploymentResult res = ModelFactory.eINSTANCE.createIDeploymentResult();
    res.setGroupName(group.getName());
    res.setTimestamp(new Date());
    res.setOutput(res.getOutput().concat(
      NLS.bind(
      DeploymentResourceLoader.DeploymentResultsAPI_STARTING_GROUP_DEPLOYMENT, 
      new Date(System.currentTimeMillis()), group.getName())));
    res.getArtifactSnapshots().addAll(EcoreUtil.copyAll(group.getArtifacts()));
    getInstance().getResults().put(group, res);

    getLogger().startGroupDeployment(group);
  }

  /**
   * Order matters: status roll-up and persisting both need the stored result. Once it is removed,
   * getDeploymentResult can no longer find it and would throw IllegalStateException.
   */
  public void endGroupDeployment(IDeploymentGroup group)
  {
    determineExecutionStatus(group);
    persistDeploymentResults(group);
    getResults().remove(group);
    cleanupSnapshots(group);
    getLogger().endGroupDeployment(group);
  }

  private void cleanupSnapshots(IDeploymentGroup group) {
    if (getSnapshots().containsKey(group))
      getSnapshots().remove(group);
  }

  private void persistDeploymentResults(IDeploymentGroup group)
  {
    DeploymentResultsRegistry.getInstance().addResultToRegistry(group, 
      getDeploymentResult(group));
  }

  /**
   * Each profile is rolled up from its artifacts first. Example: profile statuses 2 then 0 give 2;
   * statuses 2, 4, 0 give 4; with no profile results the group stays 0.
   */
  private void determineExecutionStatus(IDeploymentGroup group) {
    IDeploymentResult dres = getDeploymentResult(group);
    int status = 0;

    // an error (4) on any profile wins over any other non-OK status
    for (IProfileDeploymentResult pres : dres.getProfileResults()) {
      determineProfileExecutionStatus(pres);

      if (pres.getStatus() == 4) {
        status = 4;
      }
      else if ((status != 4) && (pres.getStatus() != 0))
      {
        status = pres.getStatus();
      }
    }
    dres.setStatus(status);
  }

  /**
   * Starts from the profile's own status, so a profile already set to 4 by setStatusError stays 4.
   * Otherwise the last non-zero artifact status wins unless an artifact has 4. Example: own status
   * 0 with artifacts 0 and 2 gives 2.
   */
  private void determineProfileExecutionStatus(IProfileDeploymentResult pres) {
    int status = pres.getStatus();

    for (IArtifactDeploymentResult ares : pres.getArtifactResults()) {
      if (ares.getStatus() == 4) {
        status = 4;
      }
      else if ((status != 4) && (ares.getStatus() != 0))
      {
        status = ares.getStatus();
      }
    }
    pres.setStatus(status);
  }

  /**
   * Group output entries are joined with a plain newline character, whereas profile and artifact
   * outputs use the platform line separator.
   */
  private void addMessageToGroupoutput(IDeploymentResult res, String msg) {
    res.setOutput(res.getOutput().concat("\n"));
    res.setOutput(res.getOutput().concat(msg));
  }

  /**
   * Throws IllegalStateException when the group was never started or has already ended.
   */
  private IDeploymentResult getDeploymentResult(IDeploymentGroup group) {
    if (getResults().containsKey(group)) {
      return (IDeploymentResult)getResults().get(group);
    }
    throw new IllegalStateException(
      NLS.bind(
      DeploymentResourceLoader.DeploymentResultsAPI_NO_DEPLOYMENT_RESULT_FOUND, 
      group.getName()));
  }

  public void displayMessage(IDeploymentGroup group, String msg)
  {
    addMessageToGroupoutput(getDeploymentResult(group), msg);
    getLogger().displayMessage(group, msg);
  }

  /**
   * Appends to the profile's output, creating the profile result on the first message, then
   * forwards to the logger.
   */
  public void displayMessage(IDeploymentGroup group, IServerProfile profile, String msg)
  {
    IProfileDeploymentResult profRes = getProfileDeploymentResult(group, profile);
    StringBuffer sb = new StringBuffer(profRes.getOutput());
    sb.append(NEWLINE);
    sb.append(msg);
    profRes.setOutput(sb.toString());
    getLogger().displayMessage(group, profile, msg);
  }

  /**
   * Profiles are matched by name, not identity, so two profile objects with the same name share
   * one result. A new result holds an EMF copy of the profile taken at first use.
   */
  private IProfileDeploymentResult getProfileDeploymentResult(IDeploymentGroup group, IServerProfile profile)
  {
    IDeploymentResult dres = getDeploymentResult(group);
    for (IProfileDeploymentResult res : dres.getProfileResults()) {
      if (res.getProfileSnapshot().getName().equals(profile.getName()))
        return res;
    }
    IProfileDeploymentResult newRes = ModelFactory.eINSTANCE.createIProfileDeploymentResult();
    IServerProfile snapshot = (IServerProfile)EcoreUtil.copy(profile);
    newRes.setProfileSnapshot(snapshot);
    dres.getProfileResults().add(newRes);
    return newRes;
  }

  public void displayMessage(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String msg)
  {
    recordMessageOnly(group, profile, artifact, msg);
    getLogger().displayMessage(group, profile, artifact, msg);
  }

  /**
   * Appends to the artifact's output without telling the logger; displayMessage calls this and
   * then logs.
   */
  public void recordMessageOnly(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String msg)
  {
    IArtifactDeploymentResult aRes = getArtifactDeploymentResult(group, 
      profile, artifact);
    StringBuffer sb = new StringBuffer(aRes.getDeployOutput());
    sb.append(NEWLINE).append(msg);
    aRes.setDeployOutput(sb.toString());
  }

  /**
   * The match is by identity with the group's snapshot copy. After cleanupSnapshots, the next
   * report creates a new copy that no existing result holds, so a fresh artifact result is added.
   */
  private IArtifactDeploymentResult getArtifactDeploymentResult(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact)
  {
    IProfileDeploymentResult pRes = getProfileDeploymentResult(group, profile);
    IDeployArtifact snapshot = getArtifactSnapshot(group, artifact);
    for (IArtifactDeploymentResult ares : pRes.getArtifactResults()) {
      if (ares.getArtifact() == snapshot)
        return ares;
    }
    IArtifactDeploymentResult newRes = ModelFactory.eINSTANCE.createIArtifactDeploymentResult();
    newRes.setArtifact(snapshot);
    pRes.getArtifactResults().add(newRes);
    return newRes;
  }

  /**
   * Overwrites any earlier status with 0 and sends the message to the logger with the OK status;
   * the message is not added to the artifact's output.
   */
  public void setStatusOK(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String message)
  {
    IArtifactDeploymentResult res = getArtifactDeploymentResult(group, 
      profile, artifact);
    res.setStatus(0);

    getLogger().displayStatusMessage(group, profile, artifact, message, 
      Status.OK_STATUS);
  }

  /**
   * The result is set to 4, and the logger is given an error status.
   */
  public void setStatusError(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, SQLException se)
  {
    IArtifactDeploymentResult res = getArtifactDeploymentResult(group, 
      profile, artifact);
    res.setStatus(4);

    // Only the logger receives the SQL message; the artifact's output is not appended.
    getLogger().displayStatusMessage(group, profile, artifact, 
      se.getMessage(), new Status(4, 
      "com.ibm.datatools.deployment.manager.core", se.getMessage()));
  }

  /**
   * The message is an NLS pattern whose {0} is the profile name. It is recorded in the profile
   * output and logged before the profile status becomes 4.
   */
  public void setStatusError(IDeploymentGroup group, IServerProfile profile, String message)
  {
    displayMessage(group, profile, 
      NLS.bind(message, profile.getName()));
    IProfileDeploymentResult pRes = getProfileDeploymentResult(group, 
      profile);
    pRes.setStatus(4);
  }

  /**
   * Here {0} in the message is filled with the artifact's file path for the recorded output, while
   * the logger's status call receives the unbound message.
   */
  public void setStatusError(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String message)
  {
    displayMessage(group, profile, artifact, 
      NLS.bind(message, artifact.getFilePath()));
    IArtifactDeploymentResult res = getArtifactDeploymentResult(group, 
      profile, artifact);
    res.setStatus(4);
    IStatus status = new Status(
      4, 
      "com.ibm.datatools.deployment.manager.core", 
      message);

    getLogger().displayStatusMessage(group, profile, artifact, message, 
      status);
  }

  /**
   * Status 2 matches IStatus.WARNING. Unlike the error overloads, the message goes only to the
   * logger, not to the artifact's output.
   */
  public void setStatusWarning(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact, String message)
  {
    IArtifactDeploymentResult res = getArtifactDeploymentResult(group, 
      profile, artifact);
    res.setStatus(2);

    IStatus status = new Status(
      2, 
      "com.ibm.datatools.deployment.manager.core", 
      message);

    getLogger().displayStatusMessage(group, profile, artifact, message, 
      status);
  }

  /**
   * Builds a header with the connection profile's URL and user ID, looked up by the server
   * profile's connection profile name; displaying it also creates the profile result.
   */
  public void startProfileDeployment(IDeploymentGroup group, IServerProfile profile)
  {
    StringBuffer msg = new StringBuffer();
    IConnectionProfile cp = ProfileManager.getInstance().getProfileByName(
      profile.getConnectionProfileName());

    msg.append(DeploymentResourceLoader.DeploymentResultsAPI_SERVER_PROFILE_CONN_INFO).append(NEWLINE);
    msg.append(DeploymentResourceLoader.DeploymentResultsAPI_SERVER_PROFILE_CONN_URL).append(
      ConnectionProfileUtility.getURL(cp)).append(NEWLINE);
    msg.append(DeploymentResourceLoader.DeploymentResultsAPI_SERVER_PROFILE_CONN_USERID).append(
      ConnectionProfileUtility.getUID(cp)).append(NEWLINE);

    displayMessage(group, profile, msg.toString());

    getLogger().startProfileDeployment(group, profile);
  }

  /**
   * Only notifies the logger; the profile's status and the group's snapshots are left as they are.
   */
  public void endProfileDeployment(IDeploymentGroup group, IServerProfile profile)
  {
    getLogger().endProfileDeployment(group, profile);
  }

  /**
   * Sets the profile status directly, which the end-of-group roll-up then uses as its starting
   * value. It also clears the group's artifact snapshots, so later reports for the same artifacts
   * start new copies.
   */
  public void endProfileDeployment(IDeploymentGroup group, IServerProfile profile, int status)
  {
    IProfileDeploymentResult res = getProfileDeploymentResult(group, profile);
    res.setStatus(status);
    cleanupSnapshots(group);
    getLogger().endProfileDeployment(group, profile);
  }
}

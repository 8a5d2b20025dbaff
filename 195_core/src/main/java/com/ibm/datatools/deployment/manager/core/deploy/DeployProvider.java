/*
 * Contract for a deployer of one artifact type: it renders an artifact as SQL for a target schema
 * and server profile, deploys it for a group over a caller-supplied connection and reports an
 * IStatus, then handles work after commit.
 */
package com.ibm.datatools.deployment.manager.core.deploy;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.sql.Connection;

import org.eclipse.core.runtime.IStatus;

public interface DeployProvider<ArtifactType extends IDeployArtifact> {
	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.deployment.manager.core.deploy.DeployProvider";

	public String exportArtifactSQL(ArtifactType artifact, String targetSchema, IServerProfile targetServerProfile);
	public IStatus deploy(IDeploymentGroup group, ArtifactType artifact, IServerProfile targetServerProfile, Connection targetConnection, String targetSchema);
	public void processPostCommit(ArtifactType artifact, IServerProfile targetRoutine, Connection targetConnection);
}

/*
 * Exposes an artifact object together with the identifier of its provider.
 */
package com.ibm.datatools.server.profile.framework.core.provider;

public interface IDeployable {
	public String getProviderID();

	public Object getArtifact();
}

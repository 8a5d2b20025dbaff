package com.ibm.datatools.deployment.provider.purequery.model;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;

/**
 * An artifact of a deployment group that is bound statically: a capture XML file, or a
 * Java file of an annotated interface (its interface name).
 */
public interface IPureQueryStaticBindArtifact extends IDeployArtifact {
	String getInterfaceName();

	void setInterfaceName(String value);
}

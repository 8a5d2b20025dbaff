package com.ibm.datatools.deployment.provider.purequery.model;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;

/**
 * A pureQuery artifact of a deployment group that is bound statically: a pureQueryXml file, or a
 * Java file of an annotated interface (its interface name).
 */
public interface IPureQueryStaticBindArtifact extends IDeployArtifact {
	String getInterfaceName();

	void setInterfaceName(String value);
}

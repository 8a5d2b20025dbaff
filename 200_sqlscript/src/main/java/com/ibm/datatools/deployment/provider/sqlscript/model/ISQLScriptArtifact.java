/*
 * Marks deploy artifacts that the SQL script provider handles, and adds no members of its own.
 */
package com.ibm.datatools.deployment.provider.sqlscript.model;

import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;

public interface ISQLScriptArtifact extends IDeployArtifact {

}

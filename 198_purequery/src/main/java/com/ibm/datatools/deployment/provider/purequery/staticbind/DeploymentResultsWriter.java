/*
 * Turns the characters written to it into messages of one artifact's deployment to one profile in
 * one group. Characters collect in a buffer until a newline, and then the buffered text is
 * recorded through DeploymentResultsAPI and the buffer is emptied.
 */
package com.ibm.datatools.deployment.provider.purequery.staticbind;

import com.ibm.datatools.deployment.manager.core.deploy.runtime.DeploymentResultsAPI;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.io.Writer;

/**
 * Takes the binder's output and records each of its lines as a message of the artifact's
 * deployment to the profile in the group.
 */
public class DeploymentResultsWriter extends Writer {
	private final IDeploymentGroup group;
	private final IServerProfile profile;
	private final IDeployArtifact artifact;
	/**
	 * Holds the text since the last newline; carriage returns never enter it, so "a\r\nb" records
	 * "a" and keeps "b".
	 */
	private final StringBuilder line = new StringBuilder();

	public DeploymentResultsWriter(IDeploymentGroup group, IServerProfile profile, IDeployArtifact artifact) {
		this.group = group;
		this.profile = profile;
		this.artifact = artifact;
	}

	public void write(char[] cbuf, int off, int len) {
		for (int i = off; i < off + len; i++) {
			char c = cbuf[i];
			if (c == '\n') {
				emit();
			} else if (c != '\r') {
				line.append(c);
			}
		}
	}

	private void emit() {
		DeploymentResultsAPI.getInstance().recordMessageOnly(group, profile, artifact, line.toString());
		line.setLength(0);
	}

	public void flush() {
	}

	/**
	 * flush records nothing, so a last line without a newline is recorded only here; a second
	 * close finds the buffer empty and records nothing.
	 */
	public void close() {
		if (line.length() > 0) {
			emit();
		}
	}
}

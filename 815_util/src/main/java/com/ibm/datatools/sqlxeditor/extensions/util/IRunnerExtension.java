package com.ibm.datatools.sqlxeditor.extensions.util;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Runs the statements of an SQL script in place of the SQL editor's script job, where a plug-in
 * registers one at the runnerExtension extension point.
 */
public interface IRunnerExtension {

	/** Runs the statements on the database of the profile; the name is the script's, for display. */
	void execute(IConnectionProfile profile, List<String> statements, String displayName);
}

/*
 * Makes an Eclipse expressions test fail only when the receiver is a database development project
 * with the zSeries nature; any other receiver passes, whatever the property, arguments or expected
 * value.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import org.eclipse.core.expressions.PropertyTester;

public class ProjectPropertyTester extends PropertyTester {

	public ProjectPropertyTester() {
		super();
	}

	/**
	 * The zSeries projects do not support MQSeries routines
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof IDatabaseDevelopmentProject) {
			IDatabaseDevelopmentProject project = (IDatabaseDevelopmentProject) receiver; 
			if (ProjectHelper.isZSeriesNature(project.getProject())) {
				return false;
			}
		}
		// Non-project receivers, including null, also pass.
		return true;
	}
}

/*
 * Answers false only for a UDF folder whose project has the z-series nature, and true for every
 * other receiver.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IProject;

public class FolderPropertyTester extends PropertyTester {

	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// property, args and expectedValue are ignored, so every property name gets the same
		// answer.
		if (receiver instanceof UDFFolder) {
			UDFFolder uf = (UDFFolder)receiver;
			IProject proj = ProjectHelper.getProject(uf);
			if (ProjectHelper.isZSeriesNature(proj))
				return false;
		}
		return true;
	}

}

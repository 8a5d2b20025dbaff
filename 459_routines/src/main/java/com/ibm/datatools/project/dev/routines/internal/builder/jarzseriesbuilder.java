/*
 * An Eclipse incremental project builder that ignores the build kind, arguments and monitor and
 * does nothing.
 */
package com.ibm.datatools.project.dev.routines.internal.builder;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public class jarzseriesbuilder extends IncrementalProjectBuilder {

	/*
	 * Builds nothing.
	 */
	protected IProject[] build(int kind, Map args, IProgressMonitor monitor) throws CoreException {
		
		// Returning null requests no deltas of other projects for the next build.
		return null;
	}

	
}

package com.ibm.datatools.aqt.utilities.extensionpoints;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.Diagnostic;

/**
 * A validator of marts, contributed at the extension point com.ibm.datatools.aqt.validationHelper
 * (element validationHelper, attribute class): it checks a mart's diagram and model files before the
 * mart is deployed.
 */
public interface ValidationHelper {

	/** The problems found in the mart of the files (an OK diagnostic if none). */
	Diagnostic validateMart(IFile diagramFile, IFile modelFile, IProgressMonitor monitor);
}

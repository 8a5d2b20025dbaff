/*
 * Validates a mart file by finding its diagram file in the same folder, clearing the diagram's old
 * markers and running DeployMartUtility.validateMart on the pair. Each child diagnostic becomes a
 * message on the diagram file in the returned ValidationResult.
 */
package com.ibm.datatools.aqt.project.validation;

import com.ibm.datatools.aqt.martmodel.utilities.sp.DeployMartUtility;

import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.wst.validation.AbstractValidator;
import org.eclipse.wst.validation.ValidationEvent;
import org.eclipse.wst.validation.ValidationResult;
import org.eclipse.wst.validation.ValidationState;
import org.eclipse.wst.validation.ValidatorMessage;
import org.eclipse.wst.validation.internal.MarkerManager;
import org.eclipse.wst.validation.internal.core.Message;
import org.eclipse.wst.validation.internal.core.ValidationException;

public class MartValidatorV2 extends AbstractValidator {

	/**
	 * Returns an empty result when there is no resource, the resource is not a file, or no diagram
	 * file is found.
	 */
	public ValidationResult validate(ValidationEvent event, ValidationState state, IProgressMonitor monitor) {
		ValidationResult vr = new ValidationResult();
		
		IResource resource = event.getResource();
		if (resource != null){
			if(resource instanceof IFile){
				IFile martFile = (IFile)resource;
				String martFileName = martFile.getName();
				IContainer folder = martFile.getParent();
				// the diagram file sits next to the mart file
				IResource mdiResource = folder.findMember(martFileName.replaceFirst("mart$", "mart_diagram")); //$NON-NLS-1$ //$NON-NLS-2$
				// The lookup turns sales.mart into sales.mart_diagram; the $ anchor limits the
				// replacement to a trailing mart.
				if (mdiResource != null){
					if(mdiResource instanceof IFile){
						IFile mdiFile = (IFile)mdiResource;
						try {
							
							// Clearing first keeps messages from earlier runs from piling up
							// beside the new ones.
							MarkerManager.getDefault().deleteMarkers(mdiResource, System.currentTimeMillis(), 0);
							
							Diagnostic martDiagnostic = DeployMartUtility.validateMart(mdiFile, martFile);
							
							List<Diagnostic> mdiDiag = martDiagnostic.getChildren();
							for (Diagnostic diagnostic : mdiDiag) {
								ValidatorMessage message = ValidatorMessage.create(diagnostic.getMessage(), mdiFile);
								// Each message takes the overall diagnostic's severity, not the
								// child's: error if it is an error, otherwise warning.
								message.setAttribute(IMarker.SEVERITY, martDiagnostic.getSeverity()==Diagnostic.ERROR?IMarker.SEVERITY_ERROR:IMarker.SEVERITY_WARNING);
								vr.add(message);
							}
						} catch (CoreException e) {
							// The failure is stored on the result rather than thrown; messages
							// already added stay.
							vr.setValidationException(new ValidationException(new Message(), e));
						}
					}
				}
			}
		}
		return vr;
	}

}

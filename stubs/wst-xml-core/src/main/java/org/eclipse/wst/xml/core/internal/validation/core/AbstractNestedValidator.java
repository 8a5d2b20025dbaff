// Stands in for the web tools XML core's AbstractNestedValidator (org.eclipse.wst.xml.core): a validator of a
// file's contents; the framework's validation of a file reads it, validates it by the subclass and reports the
// report's messages (errors of high severity, warnings of normal severity, with their line).
package org.eclipse.wst.xml.core.internal.validation.core;

import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.wst.validation.AbstractValidator;
import org.eclipse.wst.validation.ValidationResult;
import org.eclipse.wst.validation.ValidationState;
import org.eclipse.wst.validation.internal.core.Message;
import org.eclipse.wst.validation.internal.provisional.core.IMessage;
import org.eclipse.wst.validation.internal.provisional.core.IReporter;
import org.eclipse.wst.validation.internal.provisional.core.IValidator;

public abstract class AbstractNestedValidator extends AbstractValidator implements IValidator {

	/** Validates the contents of the file at the URI. */
	public abstract ValidationReport validate(String uri, InputStream inputstream, NestedValidatorContext context);

	public ValidationResult validate(IResource resource, int kind, ValidationState state, IProgressMonitor monitor) {
		ValidationResult result = new ValidationResult();
		if (!(resource instanceof IFile)) {
			return result;
		}
		IFile file = (IFile) resource;
		String uri = file.getLocationURI() != null ? file.getLocationURI().toString() : file.getFullPath().toString();
		try (InputStream in = file.getContents(true)) {
			ValidationReport report = validate(uri, in, new NestedValidatorContext());
			if (report != null) {
				createMarkers(file, report.getValidationMessages(), result.getReporter(monitor));
			}
		} catch (Exception e) {
			Platform.getLog(AbstractNestedValidator.class).error(e.getMessage(), e);
		}
		return result;
	}

	/** Reports each message of the file: its text, severity and line. */
	public void createMarkers(IFile iFile, ValidationMessage[] valmessages, IReporter reporter) {
		for (ValidationMessage valmessage : valmessages) {
			int severity = valmessage.getSeverity() == ValidationMessage.SEV_HIGH ? IMessage.HIGH_SEVERITY : IMessage.NORMAL_SEVERITY;
			Message message = new Message(valmessage.getMessage(), severity, valmessage.getLineNumber());
			reporter.addMessage(this, message);
		}
	}
}

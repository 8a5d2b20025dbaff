// Stands in for the web tools validation framework's Validate command (org.eclipse.wst.validation.ui): the
// validators declared at the validatorV2 extension point that include a selected file (by its extension) run
// on it, and their messages replace the file's validation problem markers.
package org.eclipse.wst.validation.internal.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.wst.validation.AbstractValidator;
import org.eclipse.wst.validation.ValidationResult;
import org.eclipse.wst.validation.ValidationEvent;
import org.eclipse.wst.validation.ValidationState;
import org.eclipse.wst.validation.ValidatorMessage;
import org.eclipse.wst.validation.internal.core.Message;
import org.eclipse.wst.validation.internal.provisional.core.IMessage;

public class ValidateHandler extends AbstractHandler {
	public static final String VALIDATORS = "org.eclipse.wst.validation.validatorV2"; //$NON-NLS-1$
	public static final String PROBLEM_MARKER = "org.eclipse.wst.validation.problemmarker"; //$NON-NLS-1$
	/** The kind of a validation asked for by the user (a full validation of the resource). */
	public static final int KIND_MANUAL = 0;

	public Object execute(ExecutionEvent event) {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (selection instanceof IStructuredSelection) {
			for (Iterator it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
				IFile file = Adapters.adapt(it.next(), IFile.class);
				if (file != null) {
					validate(file, new NullProgressMonitor());
				}
			}
		}
		return null;
	}

	/** Runs the validators that include the file; its validation markers are made anew from their messages. */
	public static List<IMessage> validate(IFile file, IProgressMonitor monitor) {
		List<IMessage> messages = new ArrayList<IMessage>();
		ValidationState state = new ValidationState();
		for (IConfigurationElement validator : Platform.getExtensionRegistry().getConfigurationElementsFor(VALIDATORS)) {
			if (!"validator".equals(validator.getName()) || !includes(validator, file)) { //$NON-NLS-1$
				continue;
			}
			try {
				AbstractValidator v = (AbstractValidator) validator.createExecutableExtension("class"); //$NON-NLS-1$
				ValidationResult result = v.validate(new ValidationEvent(file, KIND_MANUAL), state, monitor);
				if (result != null) {
					messages.addAll(result.getMessages());
				}
			} catch (CoreException e) {
				Platform.getLog(ValidateHandler.class).log(e.getStatus());
			}
		}
		try {
			file.deleteMarkers(PROBLEM_MARKER, true, IResource.DEPTH_ZERO);
			for (IMessage message : messages) {
				IResource on = message instanceof ValidatorMessage && ((ValidatorMessage) message).getResource() != null
						? ((ValidatorMessage) message).getResource() : file;
				IMarker marker = on.createMarker(PROBLEM_MARKER);
				marker.setAttribute(IMarker.MESSAGE, message.getText());
				marker.setAttribute(IMarker.SEVERITY, message.getSeverity() == IMessage.HIGH_SEVERITY ? IMarker.SEVERITY_ERROR
						: message.getSeverity() == IMessage.NORMAL_SEVERITY ? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_INFO);
				if (message.getLineNumber() > 0) {
					marker.setAttribute(IMarker.LINE_NUMBER, message.getLineNumber());
				}
				if (message instanceof Message) {
					for (Map.Entry<String, Object> attribute : ((Message) message).getAttributes().entrySet()) {
						marker.setAttribute(attribute.getKey(), attribute.getValue());
					}
				}
			}
		} catch (CoreException e) {
			Platform.getLog(ValidateHandler.class).log(e.getStatus());
		}
		return messages;
	}

	/** Whether one of the validator's include rules takes the file's extension (no rules: every file). */
	static boolean includes(IConfigurationElement validator, IFile file) {
		String extension = file.getFileExtension();
		boolean ruled = false;
		for (IConfigurationElement include : validator.getChildren("include")) { //$NON-NLS-1$
			for (IConfigurationElement rules : include.getChildren("rules")) { //$NON-NLS-1$
				for (IConfigurationElement rule : rules.getChildren("fileext")) { //$NON-NLS-1$
					ruled = true;
					boolean caseSensitive = Boolean.parseBoolean(rule.getAttribute("caseSensitive")); //$NON-NLS-1$
					String ext = rule.getAttribute("ext"); //$NON-NLS-1$
					if (extension != null && (caseSensitive ? extension.equals(ext) : extension.equalsIgnoreCase(ext))) {
						return true;
					}
				}
			}
		}
		return !ruled;
	}
}

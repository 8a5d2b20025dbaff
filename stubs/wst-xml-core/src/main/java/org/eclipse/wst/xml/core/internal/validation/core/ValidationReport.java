// Stands in for the web tools XML core's ValidationReport (org.eclipse.wst.xml.core): the outcome of validating
// one file.
package org.eclipse.wst.xml.core.internal.validation.core;

public interface ValidationReport {
	/** True when no error was reported. */
	boolean isValid();

	ValidationMessage[] getValidationMessages();
}

// Stands in for the web tools validation framework's IValidator (org.eclipse.wst.validation): the origin of the
// messages a reporter collects.
package org.eclipse.wst.validation.internal.provisional.core;

public interface IValidator {
}

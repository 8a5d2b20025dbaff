// Stands in for the web tools validation framework's ValidationState (org.eclipse.wst.validation): what the
// validators of one validation run share (nothing is kept here).
package org.eclipse.wst.validation;

public final class ValidationState {
}

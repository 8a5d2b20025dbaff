// Stands in for the web tools XML core's NestedValidatorContext (org.eclipse.wst.xml.core): the context of one
// nested validation (nothing is kept here).
package org.eclipse.wst.xml.core.internal.validation.core;

public class NestedValidatorContext {
}

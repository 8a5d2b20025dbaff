// Stands in for JET's JET2TemplateLoaderExtension (org.eclipse.jet): the type of a loader that could ask another
// for paths it doesn't know; no loader here is given another (its delegate members are called by no code here).
package org.eclipse.jet;

public interface JET2TemplateLoaderExtension {
}

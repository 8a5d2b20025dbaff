// Stands in for JET's JET2TemplateLoaderExtension (org.eclipse.jet): a loader asking another for paths it doesn't know.
package org.eclipse.jet;

public interface JET2TemplateLoaderExtension {

	void setDelegateLoader(JET2TemplateLoader delegateLoader);

	JET2TemplateLoader getDelegateLoader();
}

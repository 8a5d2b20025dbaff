// Stands in for JET's JET2TemplateLoader (org.eclipse.jet): the compiled templates of a transform, by path.
package org.eclipse.jet;

public interface JET2TemplateLoader {

	/** The template compiled from the path, or null when there is none. */
	JET2Template getTemplate(String templatePath);
}

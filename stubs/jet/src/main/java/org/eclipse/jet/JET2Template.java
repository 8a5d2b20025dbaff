// Stands in for JET's JET2Template (org.eclipse.jet): a compiled template, writing its text for a context.
package org.eclipse.jet;

public interface JET2Template {

	void generate(JET2Context context, JET2Writer out);
}

/*
 * Template context for the XQuery side of the SQLX editor that accepts templates from both the
 * xquery and the sql context types. The two constructors only pass the completion position, or the
 * offset and length, on to DocumentTemplateContext.
 */
package com.ibm.datatools.sqlxeditor.templates;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.templates.DocumentTemplateContext;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContextType;

/**
 * Context type for the XQuery editor. A context is used to resolve
 * the variables in a template.
 */
public class XQueryContext
	extends DocumentTemplateContext {

	public XQueryContext(TemplateContextType type,
						IDocument document,
						Position completionPosition) {
		super(type, document, completionPosition);
	}

	public XQueryContext(TemplateContextType type,
						IDocument document,
						int completionOffset,
						int completionLength) {
		super(type, document, completionOffset, completionLength);
	}

	/*
	 * @see TemplateContext#canEvaluate(Template)
	 */
	@Override
	public boolean canEvaluate(Template template) {
		// A null template is never evaluable. Otherwise the context type id must equal "xquery" or
		// "sql" exactly, which is case-sensitive, so this context accepts the same templates as
		// SQLContext.
		boolean canEval = false;
		if (template != null) {
			String templateContext = template.getContextTypeId();
			if (templateContext.equals("xquery") || templateContext.equals("sql")) //$NON-NLS-1$ //$NON-NLS-2$
				canEval = true;
		}
		return canEval;
	}
}

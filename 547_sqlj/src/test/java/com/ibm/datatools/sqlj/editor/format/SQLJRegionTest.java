package com.ibm.datatools.sqlj.editor.format;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jdt.core.formatter.DefaultCodeFormatterConstants;
import org.eclipse.jdt.internal.formatter.DefaultCodeFormatterOptions;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.junit.jupiter.api.Test;

/**
 * An SQLJ clause over several lines formatted as the SQLJ editor's formatter does it: the clause is
 * joined onto one line and the code after it stays as it was.
 */
class SQLJRegionTest {

	@Test
	void clauseIsJoinedAndTheCodeAfterItKept() throws Exception {
		String clause = "#sql { SELECT X\n            FROM T };"; //$NON-NLS-1$
		IDocument document = new Document("class A {\n  void m() {\n    " + clause + "\n  }\n}\n"); //$NON-NLS-1$ //$NON-NLS-2$
		DefaultCodeFormatterOptions options = new DefaultCodeFormatterOptions(DefaultCodeFormatterConstants.getJavaConventionsSettings());
		options.line_separator = "\n"; //$NON-NLS-1$
		new SQLJRegion(document, new Position(document.get().indexOf(clause), clause.length()), options).format("    ").apply(document); //$NON-NLS-1$

		assertEquals("class A {\n  void m() {\n    #sql { SELECT X FROM T };\n  }\n}\n", document.get()); //$NON-NLS-1$
	}
}

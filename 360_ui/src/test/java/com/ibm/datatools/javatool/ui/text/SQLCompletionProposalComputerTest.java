package com.ibm.datatools.javatool.ui.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.ui.text.java.ContentAssistInvocationContext;
import org.eclipse.jface.text.Document;
import org.junit.jupiter.api.Test;

/** SQL content assist in a Java string literal: the word before the caret that the proposals complete. */
class SQLCompletionProposalComputerTest {

	@Test
	void prefixIsTheWordBeforeTheCaretWhenASpaceFollowsIt() {
		StringLiteral literal = AST.newAST(AST.JLS8).newStringLiteral();
		literal.setLiteralValue("SELECT A FROM T"); //$NON-NLS-1$
		literal.setSourceRange(100, literal.getEscapedValue().length());
		// the caret right after SELECT, before the space: 100, the opening quote, then 6 characters
		ContentAssistInvocationContext context = new ContentAssistInvocationContext(new Document(), 107);
		assertEquals("SELECT", new SQLCompletionProposalComputer().determineProposalPrefix(literal, context)); //$NON-NLS-1$
	}
}

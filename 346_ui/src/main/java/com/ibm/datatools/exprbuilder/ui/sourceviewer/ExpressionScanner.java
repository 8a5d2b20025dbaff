/*
 * Colouring rules are built from the configuration into an ordered list, each paired with a token
 * whose text attribute takes its colour from the plug-in's colour manager. The rules are made in
 * the constructor and rebuilt only by updateConfig, so a changed keyword list, operator set or
 * field provider needs that call before it shows. The token factories are protected and can be
 * overridden to change a colour or style. Each call returns a new token, so tokens are told apart
 * by their attribute data.
 */
package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import com.ibm.datatools.exprbuilder.ui.ExpressionBuilderUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.NumberRule;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;

/**
 * Colours an expression: operators, quoted strings, numbers, function names (a word followed by
 * an opening bracket), field names (the field proposal provider's words) and keywords.
 */
public class ExpressionScanner extends RuleBasedScanner {

	public ExpressionScanner(ExpressionSourceViewerConfiguration config) {
		setRules(createRules(config));
	}

	/**
	 * Takes the configuration's keywords, special characters and field provider anew.
	 */
	public void updateConfig(ExpressionSourceViewerConfiguration config) {
		setRules(createRules(config));
	}

	private IRule[] createRules(ExpressionSourceViewerConfiguration config) {
		IWordDetector detector = new IWordDetector() {
			public boolean isWordPart(char character) {
				// Dots count as word parts, so "customer.name" is one word for the field rule.
				return Character.isJavaIdentifierPart(character) || character == '.';
			}

			public boolean isWordStart(char character) {
				// A word must start with an identifier start, so digits at a word start are left
				// to the number rule.
				return Character.isJavaIdentifierStart(character);
			}
		};
		// The first rule that matches wins: strings before words, functions before fields and
		// keywords.
		List rules = new ArrayList();
		rules.add(new SpecialCharacterRule(config.getSpecialCharacters(), createSpecialCharacterToken()));
		rules.add(new SingleLineRule("\"", "\"", createDoubleStringToken())); //$NON-NLS-1$ //$NON-NLS-2$
		rules.add(new SingleLineRule("'", "'", createSingleStringToken())); //$NON-NLS-1$ //$NON-NLS-2$
		rules.add(new NumberRule(createNumberToken()));
		// A word followed by a bracket is coloured as a function even when it is also a field or
		// keyword, as "sum (" in the test.
		rules.add(new CombinedWordRule(detector, new FunctionNameRule(createFunctionToken())));
		// With no field provider there is no field rule, and field names fall through to the
		// keyword rule.
		if (config.getFieldProposalProvider() != null)
			rules.add(new CombinedWordRule(detector, new FieldNameRule(config.getFieldProposalProvider(), createFieldToken())));
		rules.add(new CombinedWordRule(detector, new KeywordRule(config.getKeywords(), createKeywordToken())));
		return (IRule[]) rules.toArray(new IRule[rules.size()]);
	}

	private static IToken token(RGB rgb, int style) {
		// Needs the plug-in's default instance; equal RGB values share one cached Color. The
		// background stays null.
		return new Token(new TextAttribute(ExpressionBuilderUIPlugin.getDefault().getColorManager().getColor(rgb), null, style));
	}

	protected IToken createSpecialCharacterToken() {
		return token(new RGB(128, 0, 0), SWT.NORMAL);
	}

	protected IToken createSingleStringToken() {
		return token(new RGB(0, 0, 255), SWT.NORMAL);
	}

	protected IToken createDoubleStringToken() {
		return token(new RGB(0, 0, 255), SWT.NORMAL);
	}

	protected IToken createNumberToken() {
		return token(new RGB(0, 128, 0), SWT.NORMAL);
	}

	protected IToken createFunctionToken() {
		return token(new RGB(128, 0, 128), SWT.BOLD);
	}

	protected IToken createFieldToken() {
		return token(new RGB(0, 128, 128), SWT.NORMAL);
	}

	protected IToken createKeywordToken() {
		return token(new RGB(127, 0, 85), SWT.BOLD);
	}
}

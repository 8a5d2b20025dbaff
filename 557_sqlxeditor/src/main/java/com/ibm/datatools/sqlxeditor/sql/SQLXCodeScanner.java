package com.ibm.datatools.sqlxeditor.sql;

import com.ibm.datatools.sqlxeditor.util.SQLXColorProvider;
import com.ibm.datatools.sqlxeditor.util.SQLXWordDetector;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WhitespaceRule;
import org.eclipse.jface.text.rules.IWhitespaceDetector;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.swt.SWT;

/**
 * Scanner of the default partition of the SQL editor: keywords (the database definition's SQL keywords, or the
 * common SQL words without one) in the keyword color, other words as identifiers.
 */
public class SQLXCodeScanner extends RuleBasedScanner {

	private final SQLXColorProvider fColorProvider;

	public SQLXCodeScanner(SQLXColorProvider colorProvider) {
		fColorProvider = colorProvider;
		updateRules(null);
	}

	/**
	 * Rebuilds the rules with the keywords of the given database definition (may be null).
	 */
	public void updateRules(DatabaseDefinition dbDef) {
		IToken keyword = new Token(new TextAttribute(fColorProvider.getColor(SQLXColorProvider.SQL_KEYWORD_COLOR), null, SWT.BOLD));
		IToken identifier = new Token(new TextAttribute(fColorProvider.getColor(SQLXColorProvider.SQL_IDENTIFIER_COLOR)));
		IToken other = new Token(new TextAttribute(fColorProvider.getColor(SQLXColorProvider.SQL_DEFAULT_COLOR)));

		List<IRule> rules = new ArrayList<IRule>();
		rules.add(new WhitespaceRule(new IWhitespaceDetector() {
			public boolean isWhitespace(char c) {
				return Character.isWhitespace(c);
			}
		}));
		WordRule wordRule = new WordRule(new SQLXWordDetector(), identifier, true);
		List<?> dbKeywords = dbDef == null ? null : dbDef.getSQLKeywords();
		if (dbKeywords != null && !dbKeywords.isEmpty()) {
			for (Object word : dbKeywords) {
				wordRule.addWord(word.toString(), keyword);
			}
		} else {
			for (String word : ISQLXSyntax.RESERVED_WORDS) {
				wordRule.addWord(word, keyword);
			}
		}
		rules.add(wordRule);
		setRules(rules.toArray(new IRule[rules.size()]));
		setDefaultReturnToken(other);
	}
}

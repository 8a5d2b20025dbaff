package com.ibm.datatools.sqlj.editor;

import com.ibm.datatools.sqlj.core.SQLJCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.ui.text.IColorManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;

/**
 * Scanner of the SQLJ clause partitions (#sql ...;) of the SQLJ editor: the SQL and SQLJ key words in
 * the SQLJ color of the preferences (SQLJCorePlugin.SQLJ_STRING_COLOR), string literals and comments
 * as the Java editor shows them, the rest in the editor's default color.
 */
public class SQLJScanner extends RuleBasedScanner {

	/** Key words of the SQLJ clauses (SQLJ's own and SQL's), matched without regard to case. */
	private static final String[] KEYWORDS = { "#sql", "iterator", "context", "implements", "with", "select", "into", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"from", "where", "and", "or", "not", "in", "is", "null", "like", "between", "exists", "group", "by", "having", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
			"order", "asc", "desc", "union", "all", "distinct", "as", "join", "inner", "outer", "left", "right", "on", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
			"insert", "values", "update", "set", "delete", "merge", "call", "commit", "rollback", "savepoint", "release", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
			"fetch", "first", "next", "prior", "last", "absolute", "relative", "rows", "only", "for", "of", "current", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
			"create", "drop", "alter", "table", "view", "index", "lock", "mode", "share", "exclusive", "declare", "cursor", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
			"begin", "end", "if", "then", "else", "elseif", "case", "when", "while", "do", "loop", "repeat", "until", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
			"isolation", "level", "read", "uncommitted", "committed", "repeatable", "serializable", "transaction", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			"count", "sum", "avg", "min", "max", "hold", "returnability", "sensitivity", "updatecolumns", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
			"datasource", "dynamiccursor", "typemap" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private final IColorManager fColorManager;
	private final Token fKeywordToken;

	/** A scanner of the SQLJ color of the given store (the SQLJ core preferences). */
	public SQLJScanner(IColorManager colorManager, IPreferenceStore store) {
		fColorManager = colorManager;
		fKeywordToken = new Token(keywordAttribute(PreferenceConverter.getColor(store, SQLJCorePlugin.SQLJ_STRING_COLOR)));
		IToken string = new Token(new TextAttribute(colorManager.getColor(new RGB(42, 0, 255))));
		IToken comment = new Token(new TextAttribute(colorManager.getColor(new RGB(63, 127, 95))));

		List<IRule> rules = new ArrayList<IRule>();
		rules.add(new SingleLineRule("'", "'", string, '\\')); //$NON-NLS-1$ //$NON-NLS-2$
		rules.add(new SingleLineRule("\"", "\"", string, '\\')); //$NON-NLS-1$ //$NON-NLS-2$
		rules.add(new MultiLineRule("/*", "*/", comment)); //$NON-NLS-1$ //$NON-NLS-2$
		rules.add(new EndOfLineRule("--", comment)); //$NON-NLS-1$
		rules.add(new EndOfLineRule("//", comment)); //$NON-NLS-1$
		WordRule words = new WordRule(new SQLJWordDetector(), Token.UNDEFINED, true);
		for (String keyword : KEYWORDS)
			words.addWord(keyword, fKeywordToken);
		rules.add(words);
		setRules(rules.toArray(new IRule[rules.size()]));
	}

	private TextAttribute keywordAttribute(RGB rgb) {
		return new TextAttribute(fColorManager.getColor(rgb), null, SWT.BOLD);
	}

	/**
	 * Takes the new SQLJ color of a change of the preference SQLJCorePlugin.SQLJ_STRING_COLOR (its value an
	 * RGB or its "r,g,b" string form) for the key words.
	 */
	public void adaptToColorChange(PropertyChangeEvent event) {
		Object value = event.getNewValue();
		RGB rgb = null;
		if (value instanceof RGB)
			rgb = (RGB) value;
		else if (value instanceof String)
			rgb = StringConverter.asRGB((String) value, null);
		if (rgb != null)
			fKeywordToken.setData(keywordAttribute(rgb));
	}

	/** Words of SQL and of SQLJ (#sql). */
	private static class SQLJWordDetector implements IWordDetector {
		public boolean isWordStart(char c) {
			return c == '#' || Character.isLetter(c);
		}

		public boolean isWordPart(char c) {
			return Character.isLetterOrDigit(c) || c == '_';
		}
	}
}

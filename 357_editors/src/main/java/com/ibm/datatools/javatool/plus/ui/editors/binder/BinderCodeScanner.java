/*
 * Colors the text of a binder options file for the editor. It is a rule-based scanner whose rules
 * are tried in order at each position and mark '#' comments to end of line, quoted strings,
 * whitespace, and words. Words that match option names from the option validator's binder,
 * generator, bind-option and profiler-control lists are shown as keywords, and a fixed set of
 * values is shown like strings. Any other word gets the default color.
 */
package com.ibm.datatools.javatool.plus.ui.editors.binder;

import com.ibm.datatools.javatool.ui.util.OptionValidator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WhitespaceRule;
import org.eclipse.jface.text.rules.WordRule;

public class BinderCodeScanner extends RuleBasedScanner {

	/**
	 * These value words get the string color; upper- and lower-case true/false are both listed
	 * because the word rule matches each entry exactly as written.
	 */
	private static String fgConstants[] = new String[] { "ON",
			"OFF","STATIC","DYNAMIC","TRUE","FALSE","true","false"};

	public BinderCodeScanner(BinderColorProvider provider) {
		List<String> OptionNameList = new ArrayList<String>();
		// Only names that begin with '-' are kept, and the dash is removed, so a listed '-foo'
		// makes the bare word foo a keyword; names without a dash are dropped.
		for (String bindOption : OptionValidator.getInstance().getAllBinderOptionNames()){//prepare binder options name
			if (bindOption.startsWith("-")){
				OptionNameList.add(bindOption.substring(1));
			}
		}
		for (String bindOption : OptionValidator.getInstance().getAllGeneratorOptionNames()){//prepare generator options name
			if (bindOption.startsWith("-")){
				OptionNameList.add(bindOption.substring(1));
			}
		}		
		String[] fgOptionKeywords=OptionNameList.toArray(new String[0]);//all options

		String[] bindNameList=OptionValidator.getInstance().getValidBindOptionNames();
		String[] jccList=OptionValidator.getInstance().getValidProfilerControls();
		IToken keyword = new Token(new TextAttribute(provider
				.getColor(BinderColorProvider.KEYWORD)));
		IToken type = new Token(new TextAttribute(provider
				.getColor(BinderColorProvider.TYPE)));
		IToken string = new Token(new TextAttribute(provider
				.getColor(BinderColorProvider.STRING)));
		IToken comment = new Token(new TextAttribute(provider
				.getColor(BinderColorProvider.SINGLE_LINE_COMMENT)));
		IToken other = new Token(new TextAttribute(provider
				.getColor(BinderColorProvider.DEFAULT)));
		IToken javadoc = new Token(new TextAttribute(provider
				.getColor(BinderColorProvider.JAVADOC_KEYWORD)));

		// Order matters because the scanner takes the first rule that matches, so a '#' inside a
		// quoted string is consumed by the string rule and does not start a comment.
		List rules = new ArrayList();

		// Add rule for single line comments.
		rules.add(new EndOfLineRule("#", comment));

		// Add rule for strings and character constants.
		rules.add(new SingleLineRule("\"", "\"", string, '\\'));
		rules.add(new SingleLineRule("'", "'", string, '\\'));

		// Add generic whitespace rule.
		rules.add(new WhitespaceRule(new BinderWhitespaceDetector()));

		// Add word rule for keywords and constants.
		WordRule wordRule = new WordRule(new BinderWordDetector(), other);
		for (int i = 0; i < fgOptionKeywords.length; i++)
			wordRule.addWord(fgOptionKeywords[i], keyword);
		for (int i = 0; i < bindNameList.length; i++)
			wordRule.addWord(bindNameList[i], keyword);
		for (int i = 0; i < jccList.length; i++)
			wordRule.addWord(jccList[i], keyword);
		// Constants are added last, and the word rule keeps one token per word, so a constant that
		// is also an option name ends up with the string color.
		for (int i = 0; i < fgConstants.length; i++)
			wordRule.addWord(fgConstants[i], string);

		rules.add(wordRule);

		IRule[] result = new IRule[rules.size()];
		rules.toArray(result);
		setRules(result);
	}
}

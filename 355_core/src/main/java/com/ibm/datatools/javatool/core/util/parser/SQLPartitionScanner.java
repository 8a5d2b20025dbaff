package com.ibm.datatools.javatool.core.util.parser;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.RuleBasedPartitionScanner;
import org.eclipse.jface.text.rules.Token;

public class SQLPartitionScanner extends RuleBasedPartitionScanner {
	public final static String SQL_PARTITIONING = "__sql_partitioning"; //$NON-NLS-1$
	
	public final static String SQL_DEFAULT = "__default_sql_block__"; //$NON-NLS-1$

	public final static String SQL_COMMENT = "__sql_comment__"; //$NON-NLS-1$

	public final static String SQL_MULTILINE_COMMENT = "__sql_multiline_comment__"; //$NON-NLS-1$

	public final static String SQL_QUOTED_LITERAL = "__sql_quoted_literal__"; //$NON-NLS-1$

	public final static String SQL_DELIMITED_IDENTIFIER = "__sql_delimited_identifier__"; //$NON-NLS-1$

	public final static String XQ_COMMENT = "__xq_comment__"; //$NON-NLS-1$

	public final static String XQ_CODE = "__xq_code__"; //$NON-NLS-1$

	public final static String XQ_DB2FN_XMLCOLUMN = "__xq_db2_fn_xmlcolumn__"; //$NON-NLS-1$
	
	/**
	 * Returns an array of document regions
	 * 
	 * @param doc
	 *            an IDocument
	 * @return ITypedRegion[] of document regions
	 */
	public static ITypedRegion[] getDocumentRegions(IDocument doc)
	{
		ITypedRegion[] regions = (ITypedRegion[])null;
		try {
			// Covers the whole document and leaves out zero-length partitions; regions stays null
			// if the range is rejected.
			regions = TextUtilities.computePartitioning(doc,SQL_PARTITIONING,0, doc.getLength(), false);
		} catch (BadLocationException e) {
		    // ignore
		}		
		return regions;
	}
	
	public static String[] getPartitionTypes(){
		// The default content type is included so that text matched by no rule still forms a typed
		// region; a new array is built on each call.
		String[] partitionTypes = new String[] {
				SQL_COMMENT, SQL_MULTILINE_COMMENT,
				SQL_QUOTED_LITERAL, SQL_DELIMITED_IDENTIFIER, 
				XQ_COMMENT, IDocument.DEFAULT_CONTENT_TYPE};	
		return partitionTypes;
	}
	
	public SQLPartitionScanner() {
		List<IPredicateRule> ruleList = new ArrayList<IPredicateRule>();
				
		// At each position the predicate rules are tried in list order, and the first match wins;
		// a -- comment runs to the end of its line.
		ruleList.add(new EndOfLineRule("--", new Token(SQL_COMMENT))); //$NON-NLS-1$
		ruleList.add(new MultiLineRule("/*", "*/",new Token(SQL_MULTILINE_COMMENT))); //$NON-NLS-1$ //$NON-NLS-2$

		
		// XQuery rules
		ruleList.add(new MultiLineRule("(:", ":)", new Token(XQ_COMMENT))); //$NON-NLS-1$ //$NON-NLS-2$
		// No escape character is set, so a doubled quote as in 'It''s' yields two literal
		// partitions, 'It' and 's', and none of the quoted text falls into default content.
		ruleList.add(new MultiLineRule("'", "'", new Token(SQL_QUOTED_LITERAL))); //$NON-NLS-1$ //$NON-NLS-1$
		ruleList.add(new MultiLineRule("\"", "\"", new Token(SQL_DELIMITED_IDENTIFIER))); //$NON-NLS-1$ //$NON-NLS-1$
		IPredicateRule[] rules = new IPredicateRule[ruleList.size()];
		rules = ruleList.toArray(rules);
		setPredicateRules(rules);
	}
	
}

package com.ibm.datatools.sqlxeditor.sql;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.RuleBasedPartitionScanner;
import org.eclipse.jface.text.rules.Token;

/**
 * Partition scanner of the SQL editor: line and block comments, quoted literals, delimited identifiers and
 * XQuery comments; everything else is the default content type, colored by the code scanner.
 */
public class SQLXPartitionScanner extends RuleBasedPartitionScanner {

	public static final String SQL_COMMENT = "__sql_comment__"; //$NON-NLS-1$
	public static final String SQL_MULTILINE_COMMENT = "__sql_multiline_comment__"; //$NON-NLS-1$
	public static final String SQL_QUOTED_LITERAL = "__sql_quoted_literal__"; //$NON-NLS-1$
	public static final String SQL_DELIMITED_IDENTIFIER = "__sql_delimited_identifier__"; //$NON-NLS-1$
	public static final String XQ_COMMENT = "__xq_comment__"; //$NON-NLS-1$

	public SQLXPartitionScanner() {
		List<IPredicateRule> rules = new ArrayList<IPredicateRule>();
		rules.add(new EndOfLineRule("--", new Token(SQL_COMMENT))); //$NON-NLS-1$
		rules.add(new MultiLineRule("/*", "*/", new Token(SQL_MULTILINE_COMMENT), (char) 0, true)); //$NON-NLS-1$ //$NON-NLS-2$
		rules.add(new MultiLineRule("(:", ":)", new Token(XQ_COMMENT), (char) 0, true)); //$NON-NLS-1$ //$NON-NLS-2$
		rules.add(new MultiLineRule("'", "'", new Token(SQL_QUOTED_LITERAL), (char) 0, true)); //$NON-NLS-1$ //$NON-NLS-2$
		rules.add(new MultiLineRule("\"", "\"", new Token(SQL_DELIMITED_IDENTIFIER), (char) 0, true)); //$NON-NLS-1$ //$NON-NLS-2$
		setPredicateRules(rules.toArray(new IPredicateRule[rules.size()]));
	}

	public static String[] getPartitionTypes() {
		return new String[] { SQL_COMMENT, SQL_MULTILINE_COMMENT, SQL_QUOTED_LITERAL, SQL_DELIMITED_IDENTIFIER, XQ_COMMENT };
	}

	/**
	 * Partitions the given document with this scanner, without changing the document's own partitioners.
	 */
	public static ITypedRegion[] getDocumentRegions(IDocument doc) {
		FastPartitioner partitioner = new FastPartitioner(new SQLXPartitionScanner(), getPartitionTypes());
		partitioner.connect(doc);
		try {
			return partitioner.computePartitioning(0, doc.getLength());
		} finally {
			partitioner.disconnect();
		}
	}
}

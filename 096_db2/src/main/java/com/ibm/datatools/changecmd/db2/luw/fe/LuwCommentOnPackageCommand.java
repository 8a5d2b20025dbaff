package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import java.util.StringTokenizer;

/**
 * Models the generation of the COMMENT ON PACKAGE command. The statement text is built here
 * directly rather than through the shared builder.
 */
public class LuwCommentOnPackageCommand
		extends LuwCommentCommand {
	/**
	 * Constructor for LuwCommentOnPackageCommand
	 * 
	 * @param matchMap
	 * @param match
	 */
	public LuwCommentOnPackageCommand(PKeyMap matchMap,
			CompareItemWrapper match) {
		super(matchMap, match);
	}

	public void accept(LuwChangeCommandVisitor visitor,
			Object data) {
		visitor.visit(this, data);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// The right side of the compare match is the object whose description is written out. It
		// must be a DB2Package with a schema, or the cast or the getSchema() call fails.
		DB2Package pkg = (DB2Package)m_wrapper.getRight();
		// Schema and package names are each delimited separately and joined with a dot, giving
		// SCHEMA.PACKAGE.
		final String comments = new StringBuilder("COMMENT ON PACKAGE ") //$NON-NLS-1$
			.append(ModelPrimitives.delimitedIdentifier(pkg.getSchema().getName())).append(".") //$NON-NLS-1$
			.append(ModelPrimitives.delimitedIdentifier(pkg.getName())).append(" IS ") //$NON-NLS-1$
			.append(getSingleQuotedString(pkg.getDescription())).toString();
		return comments;
	}

	/**
	 * Returns the input string with single quotes added to the beginning and
	 * end of the string and embedded single quotes doubled.
	 * 
	 * @param original the input string
	 * 
	 * @return a the input string with single quotes added to the beginning and
	 * end of the string and embedded single quotes doubled.
	 */
	protected String getSingleQuotedString(String original) {
		final String SINGLE_QUOTE = "'"; //$NON-NLS-1$
		// A null, empty or all-blank description yields two quotes, so the statement reads IS ''.
		String result = SINGLE_QUOTE + SINGLE_QUOTE;
		if (original != null && !(original == null || original.trim().equals(""))) { //$NON-NLS-1$
			// Quotes are returned as tokens of their own, so each quote is doubled and the
			// input a''b becomes 'a''''b'; leading and trailing quotes are kept.
			StringTokenizer tokenizer = new StringTokenizer(original,
					SINGLE_QUOTE, true);
			if (tokenizer.hasMoreTokens()) {
				result = ""; //$NON-NLS-1$
				while (tokenizer.hasMoreTokens()) {
					String token = tokenizer.nextToken();
					result = result + (SINGLE_QUOTE.equals(token) ? SINGLE_QUOTE + SINGLE_QUOTE : token);
				}
				result = SINGLE_QUOTE + result + SINGLE_QUOTE;
			}
			else { // original yields no tokens and is quoted with embedded quotes doubled
				// Any quotes in the text are doubled and the text is enclosed in quotes.
				result = SINGLE_QUOTE + original.replace(SINGLE_QUOTE, SINGLE_QUOTE + SINGLE_QUOTE) + SINGLE_QUOTE;
			}
		}
		return result;
	}

	/**
	 * @return String Defines the Copyright
	 */
	public static String copyright() { return "Licensed Materials - Property of Example Vendor Ltd. 5724-X85 \u00a9 Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; } //$NON-NLS-1$
}

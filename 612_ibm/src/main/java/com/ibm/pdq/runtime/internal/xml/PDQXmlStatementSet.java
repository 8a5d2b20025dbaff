/*
 * Groups the statements bound in one package and writes the set's XML in two halves, getXmlStart
 * and getXmlEnd; the caller appends each statement's XML between the two calls.
 */
package com.ibm.pdq.runtime.internal.xml;

import java.util.ArrayList;

/**
 * A set of statements bound in one package.
 */
public class PDQXmlStatementSet {
	private PDQXmlPackage package_;
	private final ArrayList<PDQXmlStatement> statements_ = new ArrayList<PDQXmlStatement>();

	public PDQXmlPackage getPackage() {
		return package_;
	}

	/**
	 * Also registers this set as the package's parent; a null package clears the field without
	 * touching any earlier package.
	 */
	public void setPackage(PDQXmlPackage pkg) {
		package_ = pkg;
		if (pkg != null) {
			pkg.setParentStatementSet(this);
		}
	}

	public ArrayList<PDQXmlStatement> getStatements() {
		return statements_;
	}

	public void addStatement(PDQXmlStatement statement) {
		statements_.add(statement);
	}

	/** the set's start, its package and the start of its statements */
	public String getXmlStart(int indent) {
		String pad = PDQXmlOriginEnvironment.pad(indent);
		StringBuilder b = new StringBuilder();
		b.append(pad).append("<statementSet>");
		if (package_ != null) {
			b.append(XmlTags.CRLF).append(package_.getXml(indent + 2));
		}
		// The statements element sits two spaces in, and the start ends with a line end so the
		// first statement begins on a fresh line.
		b.append(XmlTags.CRLF).append(PDQXmlOriginEnvironment.pad(indent + 2)).append("<statements>");
		b.append(XmlTags.CRLF);
		return b.toString();
	}

	/**
	 * Closes statements and statementSet at the same offsets getXmlStart used, so both calls need
	 * the same indent.
	 */
	public String getXmlEnd(int indent) {
		return PDQXmlOriginEnvironment.pad(indent + 2) + "</statements>" + XmlTags.CRLF
				+ PDQXmlOriginEnvironment.pad(indent) + "</statementSet>";
	}
}

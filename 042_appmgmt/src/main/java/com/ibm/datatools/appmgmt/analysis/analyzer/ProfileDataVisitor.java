/*
 * Callbacks a ProfileReader drives: parseLine once per line, then visitEnd once after the input
 * ends.
 */
package com.ibm.datatools.appmgmt.analysis.analyzer;

public interface ProfileDataVisitor {
	void parseLine(StringBuffer buffer);
	void entry();
	void exit();
	void sqlEntry(long threadId, String className, String sourceFile, int lineNumber, long entryTime, String sql);
	void sqlExit(long threadId, long exitTime);
	void visitEnd();
}

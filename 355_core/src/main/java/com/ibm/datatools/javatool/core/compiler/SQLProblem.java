/*
 * Carries one SQL problem to the JDT compiler. Message, severity, file name, id and arguments are
 * fixed at construction. Source start, end and line can be moved later through the setters.
 */
package com.ibm.datatools.javatool.core.compiler;

import org.eclipse.jdt.core.compiler.CategorizedProblem;

/**
 * A problem of the SQL in a Java string literal, reported to the Java compiler: severity 0 is a
 * warning, 1 an error, 2 an information.
 */
public class SQLProblem extends CategorizedProblem {

	/** SQL problems are Java problems of the file. */
	public static final String MARKER_TYPE = org.eclipse.jdt.core.IJavaModelMarker.JAVA_MODEL_PROBLEM_MARKER;

	private final String message;
	private final int severity;
	private final char[] fileName;
	/**
	 * Not final, because setSourceStart, setSourceEnd and setSourceLineNumber change them.
	 */
	private int start;
	private int end;
	private int line;
	private final int id;
	private final String[] arguments;

	public SQLProblem(String message, int severity, char[] fileName, int start, int end, int line, int id, String[] arguments) {
		this.message = message;
		this.severity = severity;
		this.fileName = fileName;
		this.start = start;
		this.end = end;
		this.line = line;
		this.id = id;
		this.arguments = arguments;
	}

	public int getCategoryID() {
		return CAT_UNSPECIFIED;
	}

	public String getMarkerType() {
		return MARKER_TYPE;
	}

	public String[] getArguments() {
		return arguments;
	}

	public int getID() {
		return id;
	}

	public String getMessage() {
		return message;
	}

	public char[] getOriginatingFileName() {
		return fileName;
	}

	public int getSourceStart() {
		return start;
	}

	public int getSourceEnd() {
		return end;
	}

	public int getSourceLineNumber() {
		return line;
	}

	/**
	 * Only 0, 1 and 2 pass one of these three tests; any other severity makes all three false.
	 */
	public boolean isError() {
		return severity == 1;
	}

	public boolean isWarning() {
		return severity == 0;
	}

	public boolean isInfo() {
		return severity == 2;
	}

	public void setSourceStart(int sourceStart) {
		start = sourceStart;
	}

	public void setSourceEnd(int sourceEnd) {
		end = sourceEnd;
	}

	public void setSourceLineNumber(int lineNumber) {
		line = lineNumber;
	}
}

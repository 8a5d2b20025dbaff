/*
 * Profile-line visitor that splits each line on single spaces and dispatches on the first column,
 * ignoring case. An "se" line goes to sqlEntry with thread id, class, source file, line number,
 * entry time and SQL text. An "sx" line goes to sqlExit with thread id and exit time. Other lines
 * are ignored. The callback methods here have empty bodies, so parsing alone records nothing.
 */
package com.ibm.datatools.appmgmt.analysis.analyzer;

import java.util.Vector;

public class DefaultProfileAnalyzer implements ProfileDataVisitor {
	
	private static final String ENTRY = "e";
	private static final String EXIT = "x";
	private static final String SQL_ENTRY = "se";
	private static final String SQL_EXIT = "sx";
	
	boolean nextSQL = false;
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.analysis.analyzer.ProfileDataVisitor#parseLine(java.lang.StringBuffer)
	 */
	public void parseLine(StringBuffer buffer) {
		String[] columns = toColumns(buffer);
		// An "se" or "sx" line with too few columns makes the index lookups throw, and a
		// non-numeric id or time makes the parse calls throw.
		if (columns[0].equalsIgnoreCase(SQL_ENTRY)) {
			sqlEntry(Long.parseLong(columns[1]), columns[2], columns[3], Integer.parseInt(columns[4]), Long.parseLong(columns[5]), columns[6]);
		}
		else if (columns[0].equalsIgnoreCase(SQL_EXIT)) {
			sqlExit(Long.parseLong(columns[1]), Long.parseLong(columns[2]));
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.analysis.analyzer.ProfileDataVisitor#entry()
	 */
	public void entry() {

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.analysis.analyzer.ProfileDataVisitor#exit()
	 */
	public void exit() {

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.analysis.analyzer.ProfileDataVisitor#sqlEntry(long, java.lang.String, java.lang.String, int, long, java.lang.String)
	 */
	public void sqlEntry(long threadId, String className, String sourceFile,
			int lineNumber, long entryTime, String sql) {

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.analysis.analyzer.ProfileDataVisitor#sqlExit(long, long)
	 */
	public void sqlExit(long threadId, long exitTime) {

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.appmgmt.analysis.analyzer.ProfileDataVisitor#visitEnd()
	 */
	public void visitEnd() {

	}

	
	/**
	 * Splits on each single space, so consecutive spaces give empty columns. Once the first column
	 * is "se", the seventh column takes the rest of the line, so SQL keeps its spaces: "se 1 C
	 * C.java 10 99 select a from t" gives [se, 1, C, C.java, 10, 99, "select a from t"].
	 */
	private String[] toColumns(StringBuffer buffer)
	{
		int startPos = 0;
		int endPos = 0;
		Vector<String> columns = new Vector<String>();
		String string = buffer.toString();
		int numberOfColumns = -1;
		do {
			if (numberOfColumns != -1 && columns.size() + 1 == numberOfColumns) {
				// the last column of an SQL entry holds the rest of the line
				endPos = -1;
				columns.add(buffer.substring(startPos));
			} else {
				endPos = buffer.indexOf(" ", startPos);
				if (endPos != -1) {
					columns.add(buffer.substring(startPos, endPos));
					startPos = endPos + 1;
				} else {
					columns.add(buffer.substring(startPos));
				}
				// Checked after every split, but only the first column can set the limit.
				if (columns.size() > 0 && columns.elementAt(0).equalsIgnoreCase(SQL_ENTRY)) {
					numberOfColumns = 7;
				}
			}
		} while (endPos != -1);

		return columns.toArray(new String[] {});
	}
	
}

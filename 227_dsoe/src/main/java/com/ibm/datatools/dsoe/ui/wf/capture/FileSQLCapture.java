/*
 * Reads a text file of SQL in a given charset on a worker thread and turns it into SQL objects
 * collected in a synchronized list. Lines are buffered into blocks of at least 101 lines, and each
 * block is cut at the next line that contains the separator. Each block is split on the separator,
 * stripped of comments and turned into statements with consecutive STMT_ID values. Callers poll
 * isDone and read getResult, and cancel stops the work between lines or between statements.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileSQLCapture implements Runnable {
	public static final String CLASS_NAME = FileSQLCapture.class.getName();

	private String fileName;

	private String charSet;

	private String sepChar;

	private CaptureFromFileView view;

	/**
	 * Synchronized because run fills it on the worker thread while callers may read it through
	 * getResult.
	 */
	private List<SQL> result = Collections.synchronizedList(new ArrayList<SQL>());
	private volatile boolean cancel = false;

	private volatile boolean done = false;

	/**
	 * The counter starts at 0 and the buffering test uses <=, so 101 lines are buffered before the
	 * reader looks for a separator to end a block.
	 */
	private static final int MAX_LINE_ROUND = 100;

	private int stmtNo = 0;

	public FileSQLCapture(String fileName, String charSet, String sepChar,
			CaptureFromFileView view) {
		this.fileName = fileName;
		this.charSet = charSet;
		this.sepChar = sepChar;
	}

	public void run() {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					new FileInputStream(fileName), charSet), 1024);
			StringBuilder buffer = new StringBuilder();
			int counter = 0;
			String line;
			while ((line = in.readLine()) != null) {
				if (cancel) {
					in.close();
					done = true;
					return;
				}
				if (counter <= MAX_LINE_ROUND) {
					buffer.append(line).append("\n");
					counter++;
					line = null;
					continue;
				}
				// Cuts the line just after its first separator so the block ends on a whole
				// statement, and the rest starts the next block. With ';' and "SELECT 1; SELECT
				// 2", "SELECT 1;" closes the block and " SELECT 2" opens a new one.
				if (line.indexOf(sepChar) != -1) {
					buffer.append(line.substring(0, line.indexOf(sepChar) + 1));
					processTempResult(buffer.toString());
					buffer = new StringBuilder();
					buffer.append(line.substring(line.indexOf(sepChar) + 1))
							.append("\n");
					line = null;
					counter = 0;
					continue;
				} else {
					buffer.append(line).append("\n");
					line = null;
					counter++;
					continue;
				}
			}
			in.close();
			// Flushes whatever follows the last cut, which includes a whole file shorter than one
			// block.
			processTempResult(buffer.toString());

			buffer = null;
		} catch (UnsupportedEncodingException e) {
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e,
						CLASS_NAME,
						"run()",
						"Failed to support encoding when capturing SQL from file.");
			}
		} catch (FileNotFoundException e) {
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run()", "Failed to capture SQL from file.");
			}
		} catch (IOException e) {
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run()", "Failed to capture SQL from file.");
			}
		} catch (Exception e) {
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run()", "Failed to capture SQL from file.");
			}
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// nothing more to do
				}
			}
		}
		// Also reached after a caught error, so a caller polling isDone stops waiting once the
		// dialog has reported the failure.
		done = true;
	}

	private void processTempResult(String content) {
		String[] sqlTexts = null;
		// A blank separator leaves the whole block as a single statement.
		if (!sepChar.trim().equals("")) {
			sqlTexts = splitText(content, sepChar);
		}
		if (sqlTexts == null) {
			sqlTexts = new String[] { content };
		}
		SQL sql = null;
		HashMap attrMap = null;
		for (String sqlText : sqlTexts) {
			if (cancel) {
				done = true;
				return;
			}
			String tempQuery = SQLUtil.cleanupComments(sqlText);
			// SET statements are skipped
			if (tempQuery != null
					&& cutLeftByPattern("^SET\\s+", Pattern.CASE_INSENSITIVE,
							tempQuery.trim())) {
				continue;
			}
			attrMap = new HashMap();
			// STMT_ID is 1-based, and stmtNo grows only when a statement is added, so skipped or
			// empty pieces leave no gaps. If the second of three pieces is a SET, the other two
			// get 1 and 2.
			attrMap.put("STMT_ID", stmtNo + 1);
			if (tempQuery != null && tempQuery.length() > 0) {
				sql = SQLManager.create(tempQuery, attrMap);
			} else {
				sql = null;
			}
			if (sql != null) {
				result.add(sql);
				stmtNo++;
			}
		}
	}

	private boolean cutLeftByPattern(String patternStr, int parms,
			String query) {
		boolean isMatch = false;
		Pattern pattern = Pattern.compile(patternStr, parms);
		Matcher matcher = pattern.matcher(query);
		if (matcher.find()) {
			isMatch = true;
		}

		return isMatch;
	}

	private String[] splitText(String content, String sepChar) {

		List<String> sqlTexts = new ArrayList<String>();
		String leftToSplit = content;
		int index = -1;
		String toAdd = null;
		// Each separator ends a piece and is not included in it. The remainder is always added at
		// the end, so "A;B;" yields "A", "B" and an empty piece.
		while ((index = leftToSplit.indexOf(sepChar)) != -1) {
			toAdd = leftToSplit.substring(0, index);
			sqlTexts.add(toAdd);
			leftToSplit = leftToSplit.substring(index + 1);
		}
		sqlTexts.add(leftToSplit);
		String[] result = new String[sqlTexts.size()];
		sqlTexts.toArray(result);

		return result;
	}

	public void cancel() {
		cancel = true;
	}

	public boolean isDone() {
		return done;
	}

	public List<SQL> getResult() {
		return result;
	}
}

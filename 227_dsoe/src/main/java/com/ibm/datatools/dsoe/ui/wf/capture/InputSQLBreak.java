package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Breaks the text typed in the text capture view into its statements on a worker thread, as
 * FileSQLCapture does for a file: split at the STATEMENT_DELIMITER preference, SET statements
 * skipped, comments dropped, each statement numbered in STMT_ID from 1. Callers poll isDone()
 * and read getResult(); cancel() is checked between statements.
 */
public class InputSQLBreak implements Runnable {

	private final String text;

	private final List<SQL> result = Collections.synchronizedList(new ArrayList<SQL>());

	private volatile boolean cancel = false;

	private volatile boolean done = false;

	private static final Pattern SET_STATEMENT = Pattern.compile("^SET\\s+", Pattern.CASE_INSENSITIVE);

	public InputSQLBreak(String text, CaptureFromTextView view) {
		this.text = text;
	}

	public void run() {
		try {
			String sepChar = OEPreferenceInitializer.getPreferenceStore().getString("STATEMENT_DELIMITER");
			String[] sqlTexts = sepChar == null || sepChar.trim().equals("") ? new String[] { text }
					: GUIUtil.splitText(text, sepChar);
			int stmtNo = 0;
			for (String sqlText : sqlTexts) {
				if (cancel)
					break;
				if (sqlText == null)
					continue;
				String query = SQLUtil.cleanupComments(sqlText);
				if (query == null || query.trim().length() == 0 || SET_STATEMENT.matcher(query.trim()).find())
					continue;
				HashMap attrMap = new HashMap();
				attrMap.put("STMT_ID", stmtNo + 1);
				result.add(SQLManager.create(query.trim(), attrMap));
				stmtNo++;
			}
		} finally {
			// Also set after a failure, so pollers stop waiting.
			done = true;
		}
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

package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.wapc.ui.Messages;

import org.eclipse.swt.widgets.Shell;

/**
 * The formatted text of a compared statement that only one side has (OLD: the source, NEW: the
 * target) or that both sides have alike (SAME), headed by the side(s) it comes from.
 */
public class SingleSQLDialog extends ShowSQLDialog {

	public static enum Type {
		OLD, NEW, SAME
	}

	public SingleSQLDialog(Shell shell, String sqlText, Type type) {
		super(shell, sqlText, getComment(type));
	}

	static String getComment(Type type) {
		switch (type) {
		case OLD:
			return Messages.VIEW_DETAIL_BYSQL_COMPAREINFO_SRC;
		case NEW:
			return Messages.VIEW_DETAIL_BYSQL_COMPAREINFO_TARGET;
		default:
			return Messages.VIEW_DETAIL_BYSQL_COMPAREINFO_SRC + " / " + Messages.VIEW_DETAIL_BYSQL_COMPAREINFO_TARGET;
		}
	}
}

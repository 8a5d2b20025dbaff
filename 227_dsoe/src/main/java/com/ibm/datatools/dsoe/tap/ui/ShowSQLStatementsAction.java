/*
 * Collects the statements held by the current TAPModel and shows them in an SQLViewerDialog. The
 * original and optimized texts are always added, in that order, and the explained text is added
 * only when it is non-empty. Nothing is shown when the service has no model.
 */
package com.ibm.datatools.dsoe.tap.ui;

import com.ibm.datatools.dsoe.tap.core.model.TAPModel;
import com.ibm.datatools.dsoe.tap.ui.SQLViewerDialog.StatementInfo;
import com.ibm.datatools.dsoe.tap.ui.model.AbstractTAPAction;
import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public class ShowSQLStatementsAction extends AbstractTAPAction {

	@Override
	public void dispose() {
		
	}

	@Override
	public Image getImage() {
		return GraphicUtils.getImage("view_sql.gif");
	}

	@Override
	public void run() {
		TAPModel model = getService().getModel();
		if (model == null){
			return; 
		}
		List<StatementInfo> sqls = new ArrayList<StatementInfo>();
		StatementInfo si = new StatementInfo();
		si.name = Messages.ORIGINAL_SQL_STATEMENT_TAB_TITLE;
		si.statement = model.getOriginalText();
		sqls.add(si);
		StatementInfo si1 = new StatementInfo();
		si1.name = Messages.OPTIMIZED_SQL_STATEMENT_TAB_TITLE;
		
		String[] optimized = model.getOptimizedFormattedText();
		// The formatted lines are preferred, each followed by a newline. For example, {"SELECT *",
		// "FROM T"} becomes "SELECT *\nFROM T\n". With no formatted lines, the unformatted
		// optimized text is used instead.
		if (optimized != null && optimized.length > 0) {
			StringBuffer buf = new StringBuffer();
			for (String st : optimized) {
				buf.append(st + "\n");
			}
			si1.statement = buf.toString();
		} else {
			si1.statement = model.getOptimizedText();
		}
		sqls.add(si1);
		if (!Utility.isEmptyString(model.getExplainedSQLText())) {
			StatementInfo si2 = new StatementInfo();
			si2.name = Messages.EXPLAINED_SQL_STATEMENT_TAB_TITLE;
			si2.statement = model.getExplainedSQLText();
			sqls.add(si2);
		}
		SQLViewerDialog dlg = new SQLViewerDialog(getService().getShell(), sqls);
		// open() returns only after the dialog window has been closed.
		dlg.open();
		
	}

}

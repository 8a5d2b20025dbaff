/*
 * Builds a workload access path result of three statements and feeds it to a summary view placed
 * in a fresh tab folder. Each statement's analysis info is a proxy that reports one warning only
 * when asked for the severity it was made with. Choosing the first severity row and sending the
 * showStatement event must open exactly one detail tab, whose table lists only statement 1. The
 * shell is disposed in a finally block, so a failed assertion leaves no widgets behind.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wapa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSWarningsImpl;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.model.WAPAModel;
import com.ibm.datatools.dsoe.wapa.impl.WAPAStatementImpl;
import com.ibm.datatools.dsoe.wapa.impl.WorkloadAccessPathAnalysisInfoImpl;

import java.lang.reflect.Proxy;

import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/**
 * The workload access path review (under Xvfb): the statements with warnings of the severity
 * chosen in the summary open in a detail tab of the review's folder.
 */
class WAPASummaryViewTest {

	/** A statement analyzed with one warning of the given severity, or none. */
	private static WAPAStatementImpl statement(int id, final AccessPathZOSWarningSeverity severity) {
		// Every method of this warning proxy returns null, because only the warning's presence in
		// the list counts, not its content.
		final AccessPathZOSWarning warning = (AccessPathZOSWarning) Proxy.newProxyInstance(
				AccessPathZOSWarning.class.getClassLoader(), new Class<?>[] { AccessPathZOSWarning.class },
				(p, m, a) -> null);
		WAPAStatementImpl statement = new WAPAStatementImpl();
		statement.setStatementId(id);
		statement.setAnalysisInfo((AccessPathZOSAnalysisInfo) Proxy.newProxyInstance(
				AccessPathZOSAnalysisInfo.class.getClassLoader(), new Class<?>[] { AccessPathZOSAnalysisInfo.class },
				(p, m, a) -> {
					// A new, empty list is made on each call, so warnings never build up from one
					// call to the next.
					AccessPathZOSWarningsImpl warnings = new AccessPathZOSWarningsImpl();
					// The a != null check keeps a call without arguments from failing on a[0]. The
					// identity check adds the warning only when the severity asked for is the very
					// constant this statement was made with.
					if (m.getName().equals("getAccessPathWarnings") && a != null && a[0] == severity)
						warnings.add(warning);
					// Any method other than getAccessPathWarnings gets null.
					return m.getName().equals("getAccessPathWarnings") ? warnings : null;
				}));
		return statement;
	}

	@Test
	void theStatementsWithWarningsOfTheChosenSeverityOpenInADetailTab() {
		WorkloadAccessPathAnalysisInfoImpl info = new WorkloadAccessPathAnalysisInfoImpl();
		info.addStatement(statement(1, AccessPathZOSWarningSeverity.HIGH));
		info.addStatement(statement(2, AccessPathZOSWarningSeverity.LOW));
		info.addStatement(statement(3, null));
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			CTabFolder review = new CTabFolder(shell, 0);
			WAPASummaryView view = new WAPASummaryView(review, null);
			view.setInput(info, null, null);
			WAPAModel model = view.getWAPAModel();
			assertEquals(3, model.getWarningSeverityDatas().length);

			// The selection is handed over as a one-element array, and the showStatement event
			// then reads it from the model.
			model.setSelectedData(new Object[] { model.getWarningSeverityDatas()[0] });
			view.sendEvent("showStatement");

			assertEquals(1, review.getItemCount());
			// The table is looked for under the control of the tab that showStatement selected.
			Table statements = TestControls.first((Composite) review.getSelection().getControl(), Table.class);
			assertEquals(1, statements.getItemCount());
			assertEquals("1", statements.getItem(0).getText(0));
		} finally {
			shell.dispose();
		}
	}
}

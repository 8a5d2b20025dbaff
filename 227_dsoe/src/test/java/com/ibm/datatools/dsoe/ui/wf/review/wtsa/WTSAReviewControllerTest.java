/*
 * Runs the organization review's filter through a real sub view. A proxy WorkloadWTSAAnalysisInfo
 * answers getTables with two prepared tables and null for everything else. Each filterSelection
 * value put into the view's context before filterTablesData must leave one table in the model. A
 * second test sets an empty selection on a fresh model and expects an empty array back.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The table filter of the table organization review (under Xvfb): the tables to convert are the
 * row-organized ones recommended column-organized; the unchanged ones keep their organization.
 */
class WTSAReviewControllerTest {

	/**
	 * The current and recommended values are stored as given. T1 gets 1 and 2, T2 gets 1 for both,
	 * and the tables differ only in those values.
	 */
	private static WTSATableImpl table(String name, int current, int recommended) {
		WTSATableImpl table = new WTSATableImpl();
		table.setTabName(name);
		table.setCurrentOrganization(current);
		table.setRecommendOrganization(recommended);
		return table;
	}

	@Test
	void theReviewsFilterKeepsTheTablesToConvertThenTheUnchangedOnes() {
		WTSATableImpl toConvert = table("T1", 1, 2);
		WTSATableImpl unchanged = table("T2", 1, 1);
		final List<WTSATable> tables = new ArrayList<WTSATable>();
		tables.add(toConvert);
		tables.add(unchanged);
		WorkloadWTSAAnalysisInfo info = (WorkloadWTSAAnalysisInfo) Proxy.newProxyInstance(
				WorkloadWTSAAnalysisInfo.class.getClassLoader(), new Class<?>[] { WorkloadWTSAAnalysisInfo.class },
				(proxy, method, args) -> method.getName().equals("getTables") ? tables : null);
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			WTSAReviewSubView view = new WTSAReviewSubView(shell, null) {
				public void buildContent(Composite panel) {
					new Label(panel, SWT.NONE).setText("tables");
				}
			};
			WTSABusinessModel model = view.getWTSABusinessModel();
			model.setDomainObj(info);

			// With "1", only T1, whose two values differ, is kept. With "2" below, only T2, whose
			// values match, is kept.
			view.getContext().put("filterSelection", "1");
			view.sendEvent("filterTablesData");
			assertEquals(Collections.singleton(toConvert), model.getTablesData());

			view.getContext().put("filterSelection", "2");
			view.sendEvent("filterTablesData");
			assertEquals(Collections.singleton(unchanged), model.getTablesData());
		} finally {
			shell.dispose();
		}
	}

	@Test
	void anEmptySelectionOfTheReviewIsKeptAsNoRows() {
		Shell shell = new Shell(Display.getDefault());
		try {
			WTSAReviewSubView view = new WTSAReviewSubView(shell, null) {
				public void buildContent(Composite panel) {
					new Label(panel, SWT.NONE).setText("tables");
				}
			};
			WTSABusinessModel model = view.getWTSABusinessModel();

			// No domain object is set on this model. The result must be a zero-length array, since
			// getSelectedData().length would throw if null came back.
			model.setSelectedData(StructuredSelection.EMPTY);
			assertEquals(0, model.getSelectedData().length);
		} finally {
			shell.dispose();
		}
	}
}

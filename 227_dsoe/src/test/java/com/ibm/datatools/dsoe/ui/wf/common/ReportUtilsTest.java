package com.ibm.datatools.dsoe.ui.wf.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.IProjectHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The single query summary report shown by the review: the newest HTML report of the version, marked in the review
 * tab's project menu under the item the workflow editor gives it, without running that item.
 */
class ReportUtilsTest {

	@SuppressWarnings("unchecked")
	private static <T> T node(Class<T> type, Map<String, Object> values, List<String> calls) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (self, method, args) -> {
			if (calls != null)
				calls.add(method.getName() + (args == null ? "" : List.of(args)));
			return values.get(method.getName());
		});
	}

	@Test
	void theNewestSummaryReportIsMarkedInTheReviewMenu() {
		String[][] reports = { { "Summary_1.html", "100" }, { "Summary_2.txt", "300" }, { "Summary_3.html", "200" } };
		String latest = ReportUtils.findLatestSummaryReport(reports, "Summary_");
		assertEquals("Summary_3.html", latest);

		IStatementGroup group = node(IStatementGroup.class, Map.of("getName", "G"), null);
		IStatement statement = node(IStatement.class, Map.of("getName", "Q1", "getParent", group), null);
		IVersion version = node(IVersion.class, Map.of("getName", "V1", "getParent", statement), null);
		List<String> calls = new ArrayList<String>();
		IWorklfowEditorService service = node(IWorklfowEditorService.class, new HashMap<String, Object>(), calls);
		IContext context = node(IContext.class, Map.of("getVersion", version, "getService", service), null);

		// the view passes the report's path from its last separator on
		ReportUtils.highlightMenuInMiniProjectTree(context, File.separator + latest);
		assertEquals(List.of("selectMenuItem[GQ1V1Summary_3.html_review, true]"), calls);
	}

	/** The access plan reports of a version of an internal project are looked for under the project's own folder. */
	@Test
	void theReportsOfAnInternalProjectsVersionLieUnderItsFolder() {
		IProjectHandler handler = node(IProjectHandler.class, Map.of("getCurrentPath", "/tmp/P1"), null);
		IProjectModel project = node(IProjectModel.class, Map.of("isInternal", true, "getProjectHandler", handler), null);
		IStatementGroup group = node(IStatementGroup.class, Map.of("getName", "G"), null);
		IStatement statement = node(IStatement.class, Map.of("getName", "Q1", "getParent", group), null);
		IContext context = node(IContext.class,
				Map.of("getProjectModel", project, "getStatement", statement, "getVersionName", "V1"), null);
		assertEquals("/tmp/P1" + File.separator + "G" + File.separator + "Q1" + File.separator + "V1",
				ReportUtils.buildReportPath(context));
	}
}

/*
 * Runs the review tab's select-report action twice against map-backed proxies. The report's file
 * node, its version, statement, group and project are chained through their Parent entries. In the
 * first test the file exists and contains the predicate report marker. The action must make the
 * version current, record the report name, page and report types in the session, name the editor
 * after the path, and select the access plan item. In the second test the file is missing and the
 * version's report folder is empty. No version is set and no menu item is selected.
 */
package com.ibm.datatools.dsoe.ui.wf.action;

import static com.ibm.datatools.dsoe.ui.wf.action.ProjectMenuProxies.proxy;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.impl.Report;
import com.ibm.datatools.dsoe.ui.project.model.impl.ReportFolder;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewSingleQueryAccessPathReportView.REPORT_TAB_ID;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.api.EditorConstants.QT_REPORT_TYPE;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem4Project;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A report chosen in the review tab's project menu: its kind is told by the mark its file holds, and the review
 * moves to that kind's view on the chosen page (an HTML predicate report of a version: the access plan reports), the
 * editor named by the version's statement.
 */
class SelectReportInReviewActionTest {

	@Test
	void aPredicateReportOfAVersionOpensInTheAccessPlanReports(@TempDir Path folder) throws Exception {
		Path file = folder.resolve("report1.html");
		// The report's kind comes from what the file holds: here the predicate report eyecatcher
		// inside an h1 heading of an otherwise empty HTML page.
		Files.writeString(file, "<html>\n<h1>" + DSOEConstants.APG_PREDICATE_REPORT_EYECATCHER + "</h1>\n</html>\n");
		Map<String, Object> fileValues = new HashMap<String, Object>();
		fileValues.put("Name", "report1.html");
		// getRawLocation on the file proxy returns this Eclipse path, built from the temp file,
		// which is where the action can read the contents.
		fileValues.put("RawLocation", org.eclipse.core.runtime.Path.fromOSString(file.toString()));
		// Project P1, group G1 and statement S1 are linked through Parent entries so that the
		// editor's name can be built from them as P1/G1/S1.
		Map<String, Object> projectValues = new HashMap<String, Object>();
		projectValues.put("Name", "P1");
		Map<String, Object> groupValues = new HashMap<String, Object>();
		groupValues.put("Name", "G1");
		groupValues.put("Parent", proxy(IProjectModel.class, projectValues, null));
		Map<String, Object> statementValues = new HashMap<String, Object>();
		statementValues.put("Name", "S1");
		statementValues.put("Parent", proxy(IStatementGroup.class, groupValues, null));
		Map<String, Object> versionValues = new HashMap<String, Object>();
		versionValues.put("Parent", proxy(IStatement.class, statementValues, null));
		IVersion version = proxy(IVersion.class, versionValues, null);
		// The report is built over the file proxy and the version; its third argument is null.
		Report report = new Report(proxy(IFile.class, fileValues, null), version, null);

		List<String> calls = new ArrayList<String>();
		Map<String, Object> serviceValues = new HashMap<String, Object>();
		// The selected menu item's node is the report, so the action starts from that report.
		serviceValues.put("SelectedMenuItem", new MenuItem4Project("R1", "report1.html", "", null, (INode) report));
		// The review is on MENUITEM04 of TAB05.CATEGORY01 when the report is chosen; the
		// switching-from type asserted below is singleQuerySummary.
		serviceValues.put("CurrentSelectedNormaMenuItem", new MenuItem4Project("TAB05.CATEGORY01.MENUITEM04", "", "", null, null));
		Map<String, Object> sessionValues = new HashMap<String, Object>();
		Map<String, Object> contextValues = new HashMap<String, Object>();
		contextValues.put("Service", proxy(IWorklfowEditorService.class, serviceValues, calls));
		contextValues.put("Session", proxy(ISession.class, sessionValues, null));
		// A real editor, unlike the proxies, so the part name the action sets can be read back
		// afterwards.
		DSOEWorkflowEditor editor = new DSOEWorkflowEditor();
		contextValues.put("WorkflowEditor", editor);
		IContextExt context = proxy(IContextExt.class, contextValues, null);

		new SelectReportInReviewAction().execute(context);

		assertSame(version, context.getVersion());
		// The session map is read directly, because setAttribute on the session proxy stored each
		// value under its attribute name.
		assertEquals("report1.html", sessionValues.get("APG_REPORT_SELECTED_TO_DISPLAY"));
		// Selects the predicate HTML page among the access plan reports.
		assertEquals(REPORT_TAB_ID.predicateHtmlReport, sessionValues.get("APG_REPORT_PAGE_ID"));
		assertEquals(QT_REPORT_TYPE.singleQuerySummary, sessionValues.get("SWITCHING_FROM_REPORT_TYPE"));
		assertEquals(QT_REPORT_TYPE.singleQueryAPG, sessionValues.get("SWITCHING_TO_REPORT_TYPE"));
		assertEquals("P1/G1/S1", editor.getPartName());
		// Selecting MENUITEM05 moves the review from MENUITEM04 to the access plan reports view.
		assertTrue(calls.contains("selectMenuItem[TAB05.CATEGORY01.MENUITEM05, false]"), calls.toString());
	}

	@Test
	void aReportWhoseFileIsGoneAndHasNoNamesakeLeavesTheReviewWhereItIs(@TempDir Path folder) throws Exception {
		// Unlike the first test, this one also installs the workbench on the display before the
		// action runs.
		UnstartedWorkbench.installOnDisplay();
		Map<String, Object> fileValues = new HashMap<String, Object>();
		fileValues.put("Name", "gone.html");
		// This path in the temp folder is never written, so the report's file does not exist.
		fileValues.put("RawLocation", org.eclipse.core.runtime.Path.fromOSString(folder.resolve("gone.html").toString()));
		// the version's report folder holds no report of that name
		Map<String, Object> reportsValues = new HashMap<String, Object>();
		// The proxy answers a method without a get prefix from a key of the same name, so
		// members() on this folder returns an empty array.
		reportsValues.put("members", new IResource[0]);
		Map<String, Object> parentValues = new HashMap<String, Object>();
		parentValues.put("Resource", proxy(IFolder.class, reportsValues, null));
		Map<String, Object> projectValues = new HashMap<String, Object>();
		projectValues.put("Name", "P1");
		Map<String, Object> groupValues = new HashMap<String, Object>();
		groupValues.put("Name", "G1");
		groupValues.put("Parent", proxy(IProjectModel.class, projectValues, null));
		Map<String, Object> statementValues = new HashMap<String, Object>();
		statementValues.put("Name", "S1");
		statementValues.put("Parent", proxy(IStatementGroup.class, groupValues, null));
		Map<String, Object> versionValues = new HashMap<String, Object>();
		versionValues.put("Parent", proxy(IStatement.class, statementValues, null));
		// The version's only child is a report folder whose node's Resource is that empty folder,
		// so there is no file with the same name to fall back to.
		versionValues.put("Children", new Object[] { new ReportFolder(proxy(INode.class, parentValues, null)) });
		IVersion version = proxy(IVersion.class, versionValues, null);
		Report report = new Report(proxy(IFile.class, fileValues, null), version, null);

		List<String> calls = new ArrayList<String>();
		Map<String, Object> serviceValues = new HashMap<String, Object>();
		serviceValues.put("SelectedMenuItem", new MenuItem4Project("R1", "gone.html", "", null, (INode) report));
		Map<String, Object> contextValues = new HashMap<String, Object>();
		contextValues.put("Service", proxy(IWorklfowEditorService.class, serviceValues, calls));
		contextValues.put("Session", proxy(ISession.class, new HashMap<String, Object>(), null));
		contextValues.put("WorkflowEditor", new DSOEWorkflowEditor());
		IContextExt context = proxy(IContextExt.class, contextValues, null);

		new SelectReportInReviewAction().execute(context);

		// Nothing called setVersion on the context, so the key Version stays absent and getVersion
		// answers null.
		assertNull(context.getVersion());
		// No selectMenuItem call of any kind may appear in the service's log.
		assertFalse(calls.stream().anyMatch(call -> call.startsWith("selectMenuItem")), calls.toString());
	}
}

/*
 * Tests the review screens' access plan graph tab with an explain XML plan of two operators, a
 * TBSCAN nested under a RETURN. Statements are proxies whose getInfo returns proxied graph info.
 * One info answers getXMLFile with the plan; the other reports a FAILED status and an NA health
 * status. The first test passes an SQL straight to update and expects a drawn graph. The second
 * draws one graph, then updates through a context whose getVSQL returns the failed statement, and
 * expects the canvas to be gone.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.project.IContext;

import java.lang.reflect.Proxy;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The access plan graph tab of the review screens (under Xvfb): the statement's graph is pushed to
 * the access plan explorer and drawn there.
 */
class APGTabTest {

	/**
	 * Each node refers to a label descriptor through labelviewid and a details descriptor through
	 * descriptorlink. The TBSCAN node is nested inside the RETURN node, which makes it the
	 * RETURN's child.
	 */
	private static final String PLAN = "<explain appversion=\"1.0\" dbplatform=\"luw\" dbversion=\"V10.5\" timestamp=\"2026-12-15\">"
			+ "<plans type=\"service\" mode=\"standard\" usage=\"ive\">"
			+ "<dataview id=\"v1\" type=\"label\"><dataseq dataid=\"name\"/></dataview>"
			+ "<diagram id=\"g1\" name=\"QB1\" structure=\"tree\">"
			+ "<node id=\"n1\" type=\"RETURN\" labelviewid=\"l1\"><descriptorlink descriptorid=\"d1\"/>"
			+ "<node id=\"n2\" type=\"TBSCAN\" labelviewid=\"l2\" alignment=\"vbelow\"><descriptorlink descriptorid=\"d2\"/>"
			+ "</node></node></diagram>"
			+ "<descriptor id=\"l1\" name=\"label\" type=\"label\"><data id=\"name\" name=\"name\" group=\"\">RETURN</data><dataviewid id=\"v1\"/></descriptor>"
			+ "<descriptor id=\"d1\" name=\"RETURN\" type=\"details\"><data id=\"NAME\" name=\"NAME\" group=\"\"><datavalue>RETURN</datavalue></data></descriptor>"
			+ "<descriptor id=\"l2\" name=\"label\" type=\"label\"><data id=\"name\" name=\"name\" group=\"\">TBSCAN</data><dataviewid id=\"v1\"/></descriptor>"
			+ "<descriptor id=\"d2\" name=\"TBSCAN\" type=\"details\"><data id=\"NAME\" name=\"NAME\" group=\"\"><datavalue>TBSCAN</datavalue></data></descriptor>"
			+ "</plans></explain>";

	@Test
	void theStatementsGraphIsDrawnInTheExplorer() {
		// A fresh empty store backs a new preference plug-in instance created for this test.
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// Only getXMLFile answers; every other info method returns null.
		final AccessPlanGraphInfo info = (AccessPlanGraphInfo) Proxy.newProxyInstance(AccessPlanGraphInfo.class.getClassLoader(),
				new Class<?>[] { AccessPlanGraphInfo.class }, (p, m, args) -> "getXMLFile".equals(m.getName()) ? PLAN : null);
		SQL sql = (SQL) Proxy.newProxyInstance(SQL.class.getClassLoader(), new Class<?>[] { SQL.class },
				(p, m, args) -> "getInfo".equals(m.getName()) ? info : null);

		Shell shell = new Shell(Display.getDefault());
		try {
			APGTab tab = new APGTab();
			tab.createPartControl(shell, null);
			assertTrue(tab.isEmpty());

			// Here update takes the SQL itself, while the second test passes a context instead.
			tab.update(sql);

			assertFalse(tab.isEmpty());
			FigureCanvas canvas = TestControls.first(shell, FigureCanvas.class);
			assertNotNull(canvas);
			// the graph layer holds the two operators' figures (and their edge)
			IFigure graphLayer = (IFigure) canvas.getContents().getChildren().get(0);
			// Checking at least two children, not an exact count, leaves room for the edge figure
			// beside the two operator figures.
			assertTrue(graphLayer.getChildren().size() >= 2);
		} finally {
			shell.dispose();
		}
	}

	@Test
	void aFailedStatementDoesNotKeepThePreviousGraph() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		final AccessPlanGraphInfo drawn = (AccessPlanGraphInfo) Proxy.newProxyInstance(AccessPlanGraphInfo.class.getClassLoader(),
				new Class<?>[] { AccessPlanGraphInfo.class }, (p, m, args) -> "getXMLFile".equals(m.getName()) ? PLAN : null);
		// The failed info has no XML file and answers only getStatus and getHealthStatus.
		final AccessPlanGraphInfo failed = (AccessPlanGraphInfo) Proxy.newProxyInstance(AccessPlanGraphInfo.class.getClassLoader(),
				new Class<?>[] { AccessPlanGraphInfo.class }, (p, m, args) -> "getStatus".equals(m.getName()) ? SQLInfoStatus.FAILED
						: "getHealthStatus".equals(m.getName()) ? HealthStatus.NA : null);
		SQL first = (SQL) Proxy.newProxyInstance(SQL.class.getClassLoader(), new Class<?>[] { SQL.class },
				(p, m, args) -> "getInfo".equals(m.getName()) ? drawn : null);
		final SQL second = (SQL) Proxy.newProxyInstance(SQL.class.getClassLoader(), new Class<?>[] { SQL.class },
				(p, m, args) -> "getInfo".equals(m.getName()) ? failed : null);
		// The context answers only getVSQL, which returns the failed statement.
		IContext context = (IContext) Proxy.newProxyInstance(IContext.class.getClassLoader(), new Class<?>[] { IContext.class },
				(p, m, args) -> "getVSQL".equals(m.getName()) ? second : null);

		Shell shell = new Shell(Display.getDefault());
		try {
			APGTab tab = new APGTab();
			tab.createPartControl(shell, null);
			tab.update(first);
			// A canvas present after the first update shows there is a graph to be cleared.
			assertNotNull(TestControls.first(shell, FigureCanvas.class));

			// Updating with the context takes its current statement from getVSQL.
			tab.update(context);

			// No FigureCanvas may remain, so the failed statement leaves the earlier graph nowhere
			// on screen.
			assertNull(TestControls.first(shell, FigureCanvas.class));
		} finally {
			shell.dispose();
		}
	}
}

/*
 * Builds two small access plan XML documents that differ in their join operator and in one extra
 * index scan. Each is wrapped in a proxied version, statement, group and project chain, and both
 * are placed in a proxied session under the left and right compare keys. The graph view is then
 * created on a shell and initialized from a context holding that session. The items of the first
 * tree found carry one DiagramLevel per query block, and the single block's rows are checked. The
 * first row pairs the two joins with a difference, and the last row has the index scan on the
 * second side only, highlighted only there.
 */
package com.ibm.datatools.dsoe.ui.wf.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.apg.compare.DiagramLevel;
import com.ibm.datatools.dsoe.ui.apg.compare.NodesLevel;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.ISession;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

/**
 * The graph tab of the compare result page (under Xvfb): the plans of the two versions the compare
 * event put in the session, and their differences by query block.
 */
public class CompareAPGResultAPGViewTest {

	/**
	 * Nodes nest as RETURN n1, containing the join n2, containing TBSCAN n3. TBSCAN is closed
	 * right away, then extra is placed inside the join before the join and RETURN close.
	 * Descriptors are always written for ids 1 to 4, so an n4 passed in extra has its label and
	 * details. For example, plan("NLJOIN", node("n4", ...) + "</node>") makes IXSCAN a second
	 * child of the join.
	 */
	public static String plan(String join, String extra) {
		return "<explain appversion=\"1.0\" dbplatform=\"luw\" dbversion=\"V10.5\" timestamp=\"2026-12-15\">"
				+ "<plans type=\"service\" mode=\"standard\" usage=\"ive\">"
				+ "<dataview id=\"v1\" type=\"label\"><dataseq dataid=\"name\"/></dataview>"
				+ "<diagram id=\"g1\" name=\"QB1\" structure=\"tree\">"
				+ node("n1", "RETURN", "") + node("n2", join, " alignment=\"vbelow\"") + node("n3", "TBSCAN", " alignment=\"hleft\"")
				+ "</node>" + extra + "</node></node></diagram>"
				+ desc("1", "RETURN") + desc("2", join) + desc("3", "TBSCAN") + desc("4", "IXSCAN")
				+ "</plans></explain>";
	}

	/**
	 * Opens a node element without closing it, so the caller adds "</node>". The digits after the
	 * first character link the node to its label and details: node("n2", ...) gives labelviewid
	 * "l2" and descriptorid "d2".
	 */
	public static String node(String id, String type, String alignment) {
		return "<node id=\"" + id + "\" type=\"" + type + "\" labelviewid=\"l" + id.substring(1) + "\"" + alignment
				+ "><descriptorlink descriptorid=\"d" + id.substring(1) + "\"/>";
	}

	/** A node's label (its operator) and its details (the operator's NAME). */
	private static String desc(String n, String name) {
		// Writes the label descriptor l<n> and the details descriptor d<n> that node() points to,
		// both carrying the operator name.
		return "<descriptor id=\"l" + n + "\" name=\"label\" type=\"label\"><data id=\"name\" name=\"name\" group=\"\">"
				+ name + "</data><dataviewid id=\"v1\"/></descriptor>"
				+ "<descriptor id=\"d" + n + "\" name=\"" + name + "\" type=\"details\">"
				+ "<data id=\"NAME\" name=\"NAME\" group=\"\"><datavalue>" + name + "</datavalue></data></descriptor>";
	}

	/**
	 * Answers each call from the map by method name. An unmapped method returning boolean gets
	 * TRUE, and any other unmapped method gets null.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Map<String, Object> answers) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			if (answers.containsKey(m.getName()))
				return answers.get(m.getName());
			return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
		});
	}

	/**
	 * getParent links the version to statement S, group G and project P. The version's SQL returns
	 * an AccessPlanGraphInfo whose getXMLFile is the given plan XML.
	 */
	private static IVersion version(String name, String xml) {
		Map<String, Object> info = new HashMap<String, Object>();
		info.put("getXMLFile", xml);
		Map<String, Object> sql = new HashMap<String, Object>();
		sql.put("getInfo", proxy(AccessPlanGraphInfo.class, info));
		Map<String, Object> project = new HashMap<String, Object>();
		project.put("getName", "P");
		Map<String, Object> group = new HashMap<String, Object>();
		group.put("getName", "G");
		group.put("getParent", proxy(IProjectModel.class, project));
		Map<String, Object> statement = new HashMap<String, Object>();
		statement.put("getName", "S");
		statement.put("getParent", proxy(IStatementGroup.class, group));
		Map<String, Object> version = new HashMap<String, Object>();
		version.put("getName", name);
		version.put("getParent", proxy(IStatement.class, statement));
		version.put("getSQL", proxy(SQL.class, sql));
		return proxy(IVersion.class, version);
	}

	@Test
	void theTwoPlansAreShownWithWhatDiffers() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		final Map<String, Object> attributes = new HashMap<String, Object>();
		// The left version gets the plain HSJOIN plan; the right gets an NLJOIN plan with an extra
		// IXSCAN child placed to the right of the table scan.
		attributes.put("COMPARE_APG_LEFT_VERSION", version("V1", plan("HSJOIN", "")));
		attributes.put("COMPARE_APG_RIGHT_VERSION", version("V2", plan("NLJOIN",
				node("n4", "IXSCAN", " alignment=\"hright\"") + "</node>")));
		// The session answers only getAttribute, looking the key up in the attributes map.
		ISession s = (ISession) Proxy.newProxyInstance(ISession.class.getClassLoader(), new Class<?>[] { ISession.class },
				(p, m, args) -> "getAttribute".equals(m.getName()) ? attributes.get(args[0]) : null);
		Map<String, Object> context = new HashMap<String, Object>();
		context.put("getSession", s);

		Shell shell = new Shell(Display.getDefault());
		CompareAPGResultAPGView view = new CompareAPGResultAPGView();
		try {
			// Controls are created before initialize, which reads both versions from the session
			// and fills the tree.
			view.createControl(shell, SWT.NONE);
			view.initialize(proxy(IContext.class, context));

			List<DiagramLevel> levels = new ArrayList<DiagramLevel>();
			// The first Tree under the shell; each of its top items carries a DiagramLevel as its
			// data.
			for (TreeItem item : TestControls.first(shell, Tree.class).getItems())
				levels.add((DiagramLevel) item.getData());
			assertEquals(1, levels.size());
			List<NodesLevel> rows = levels.get(0).getNodes();
			// the join changed: one row for the pair, with its name difference
			assertEquals("HSJOIN (2) : NLJOIN (2)", rows.get(0).getDisplayString());
			assertTrue(rows.get(0).getDifferents().size() > 0);
			// the index scan is in the second plan only: it is marked on that side, not on the first
			NodesLevel extra = rows.get(rows.size() - 1);
			assertNull(extra.getNode1());
			assertEquals("IXSCAN", extra.getNode2().getDisplayedLabel_A());
			// The extra scan is highlighted on the second plan only, once.
			assertEquals(0, extra.getHighlightNodes1().size());
			assertEquals(1, extra.getHighlightNodes2().size());
		} finally {
			// The view is destroyed before its shell, and both run even when an assertion fails.
			view.destroy();
			shell.dispose();
		}
	}
}

/*
 * Checks the two ways the review shows a formatted statement. For LUW, a real statement is parsed
 * and annotated, then the view fills a tree with one item per formatted line. For z/OS,
 * FormattedQueryDialog is opened directly on a Context wrapped around a proxied workflow; its tab
 * folder must hold one tree for the query before transformation and one for the query after it.
 * Before each test, the preferences plug-in is reset so that annotation defaults resolve without a
 * bundle.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotator;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.annotation.AnnotateLineValueCommon;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.parse.luw.impl.Parser;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The review tab's formatted query (under Xvfb): the LUW statement's formatted lines in the view, and the
 * z/OS statement's original and transformed query in the window the view opens.
 */
class ReviewSingleQueryFormattedQueryViewTest {

	/**
	 * Returns the answer stored under the method's name. An unlisted boolean method returns true
	 * here, not false, and any other unlisted method returns null; isDemo is listed explicitly to
	 * get false.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Map<String, Object> answers) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			if (answers.containsKey(m.getName()))
				return answers.get(m.getName());
			return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
		});
	}

	/** A demo tuning of the statement on the given platform. */
	private static IContext workflow(DatabaseType type, SQL sql) {
		// Builds a context for the given platform with an empty version and sql as its statement.
		Map<String, Object> project = new HashMap<String, Object>();
		project.put("getDBType", type);
		project.put("isDemo", false);
		Map<String, Object> version = new HashMap<String, Object>();
		// The version's properties are empty, so every property lookup on them finds nothing.
		version.put("getProperties", new Properties());
		Map<String, Object> context = new HashMap<String, Object>();
		context.put("getProjectModel", proxy(IProjectModel.class, project));
		// An LUW project reports TUTORIAL_LUW as the context's database type, while the project
		// model still says DB2LUW; any other type passes through unchanged.
		context.put("getDatabaseType", type == DatabaseType.DB2LUW ? DatabaseType.TUTORIAL_LUW : type);
		context.put("getVersion", proxy(IVersion.class, version));
		context.put("getVSQL", sql);
		return proxy(IContext.class, context);
	}

	/**
	 * Walks the items depth-first, taking each parent's first-column text before its children's,
	 * so nested lines come out in reading order. It appends to into and returns that list.
	 */
	private static List<String> texts(TreeItem[] items, List<String> into) {
		for (TreeItem item : items) {
			into.add(item.getText(0));
			texts(item.getItems(), into);
		}
		return into;
	}

	/**
	 * Returns a proxied line from no to end with no clause end and no annotations. A line ending
	 * at 2 followed by one numbered 2 gives one top item with one child.
	 */
	private static AnnotateLineValueCommon line(int no, int end, String text) {
		Map<String, Object> line = new HashMap<String, Object>();
		line.put("getLineNo", no);
		line.put("getEndLine", end);
		line.put("getClauseEndLine", -1);
		line.put("getText", text);
		line.put("getAnnotations", "");
		return proxy(AnnotateLineValueCommon.class, line);
	}

	@BeforeEach
	void preferences() throws Exception {
		UnstartedWorkbench.install();
		// the annotation defaults are read with no plug-in instance: one made here has no bundle to find icons in
		java.lang.reflect.Field plugin = PrefUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, null);
		com.ibm.datatools.dsoe.preferences.ui.PrefResource.getText("STRING_VALIDATOR");
		final PreferenceStore store = new PreferenceStore();
		// The instance created after the lookup serves the view an empty in-memory store.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
	}

	@Test
	void theLUWStatementIsShownFormattedLineByLine() throws Exception {
		SQL sql = SQLManager.create("SELECT C1 FROM T1 WHERE C1 = 5 AND C2 > 3", new HashMap());
		Properties options = new Properties();
		options.setProperty("SCHEMA", "SESSION");
		options.setProperty("POSTPARSE", "NO");
		// Parsing runs before annotation on the same SQL object, and both are given a null
		// connection.
		new Parser().process(null, sql, options);
		new LUWAnnotator().process(null, sql, new Properties());
		IContext context = workflow(DatabaseType.DB2LUW, sql);

		Shell shell = new Shell(Display.getDefault());
		ReviewSingleQueryFormattedQueryView view = new ReviewSingleQueryFormattedQueryView();
		view.setRuntimeContext(context);
		try {
			view.createControl(shell, SWT.NONE);
			view.initialize(context);
			view.update(context);

			Tree tree = TestControls.first(shell, Tree.class);
			// Columns come out qualified by their table, and the AND line is indented beneath
			// WHERE: four lines in all.
			assertEquals(Arrays.asList("SELECT T1.C1", "FROM T1", "WHERE T1.C1 = 5", "      AND T1.C2 > 3"),
					texts(tree.getItems(), new ArrayList<String>()));
		} finally {
			view.destroy();
			shell.dispose();
		}
	}

	@Test
	void theZOSStatementOpensInAWindowWithBothQueryStages() throws Exception {
		final List<AnnotateLineValueCommon> original = Arrays.asList(line(1, 2, "SELECT C1"), line(2, 2, "  FROM T1"));
		final List<AnnotateLineValueCommon> transformed = Arrays.asList(line(1, 1, "SELECT \"T1\".\"C1\" FROM \"T1\""));
		Map<String, Object> sqlAnswers = new HashMap<String, Object>();
		// getSQLWithAnnotation answers by the stage asked for: PRETRANS gets the original lines
		// and any other stage gets the transformed ones.
		sqlAnswers.put("getInfo", Proxy.newProxyInstance(AnnotateInfo.class.getClassLoader(),
				new Class<?>[] { AnnotateInfo.class }, (p, m, args) -> "getSQLWithAnnotation".equals(m.getName())
						? (args[0] == QueryStage.PRETRANS ? original : transformed) : null));
		Context context = new Context(workflow(DatabaseType.DB2ZOS, proxy(SQL.class, sqlAnswers)));

		Shell shell = new Shell(Display.getDefault());
		FormattedQueryDialog dialog = new FormattedQueryDialog("Q", false, context) {
			// Overridden so the dialog opens over the test's shell.
			protected org.eclipse.swt.widgets.Shell getParentShell() {
				return shell;
			}
		};
		// A non-blocking open returns at once, so the tabs can be inspected and the dialog closed
		// in finally.
		dialog.setBlockOnOpen(false);
		try {
			dialog.open();
			CTabFolder folder = TestControls.first(dialog.getShell(), CTabFolder.class);
			// One tab per query stage, with the original first.
			assertEquals(2, folder.getItemCount());
			// the original query's first line holds the lines up to its block's end
			Tree first = TestControls.first((org.eclipse.swt.widgets.Composite) folder.getItem(0).getControl(), Tree.class);
			assertEquals(1, first.getItemCount());
			assertEquals(Arrays.asList("SELECT C1", "  FROM T1"), texts(first.getItems(), new ArrayList<String>()));
			Tree second = TestControls.first((org.eclipse.swt.widgets.Composite) folder.getItem(1).getControl(), Tree.class);
			// The single transformed line ends where it starts, so it stays one item with no
			// children.
			assertEquals(Arrays.asList("SELECT \"T1\".\"C1\" FROM \"T1\""), texts(second.getItems(), new ArrayList<String>()));
		} finally {
			dialog.close();
			shell.dispose();
		}
	}
}

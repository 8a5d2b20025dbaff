/*
 * Shows a parsed two-operator LUW plan through TapWorkflowView and checks the resulting tree. The
 * preference plug-in is first given an in-memory store and a fake bundle. The platform's
 * preference areas are pointed at a temporary folder, so preferences work without a running
 * framework. The view then reaches the plan only through proxies: the context gives the statement
 * and the version, and the statement gives the plan info holding the model. A proxy returns null
 * from any method it does not handle. The assertions expect the operator in column 0 and the cost
 * in column 1, with TBSCAN nested under RETURN.
 */
package com.ibm.datatools.dsoe.tap.ui.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.tap.core.model.TAPModel;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.tap.core.model.ITAPInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.tap.ui.TapWorkflowView;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.internal.preferences.PreferencesOSGiUtils;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The access plan table of an LUW statement in the tuning workflow (under Xvfb): the view shows the
 * LUW platform's tree view, its operators nested as the plan nests them.
 */
class LUWTAPTreeViewTest {

	/**
	 * Declares the ID, OPERATOR, COST and END columns, and holds one RETURN row with one TBSCAN
	 * child; the costs are kept as text.
	 */
	private static final String PLAN = "<TAPModel dbplatform=\"DB2LUW\"><Metadata><Table>"
			+ "<ColumnInfo key=\"ID\" name=\"ID\"><Segment key=\"ID\"/></ColumnInfo>"
			+ "<ColumnInfo key=\"OPERATOR\" name=\"Operator\"><Segment key=\"OPERATOR\"/></ColumnInfo>"
			+ "<ColumnInfo key=\"COST\" name=\"Cost\"><Segment key=\"COST\"/></ColumnInfo>"
			+ "<ColumnInfo key=\"END\" name=\"End\"/></Table><Operators/></Metadata>"
			+ "<TAPRowData type=\"RETURN\" stepNum=\"1\" id=\"1\">"
			+ "<Property name=\"OPERATOR\" value=\"RETURN\"/><Property name=\"COST\" value=\"25.5\"/>"
			+ "<Children><TAPRowData type=\"TBSCAN\" stepNum=\"2\" id=\"2\">"
			+ "<Property name=\"OPERATOR\" value=\"TBSCAN\"/><Property name=\"COST\" value=\"20.1\"/>"
			+ "</TAPRowData></Children></TAPRowData></TAPModel>";

	@Test
	void theLUWPlanIsShownAsATreeOfItsOperators() throws Exception {
		final PreferenceStore store = new PreferenceStore();
		// The instance is not kept in a variable; the code below reaches it through
		// PrefUIPlugin.getDefault(), which serves preferences from the in-memory store.
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		// the preference plug-in's bundle, whose name its preferences are kept under
		Field bundle = Plugin.class.getDeclaredField("bundle");
		// The field is not public, so reflection must open it before it can be set.
		bundle.setAccessible(true);
		bundle.set(PrefUIPlugin.getDefault(), Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? "com.ibm.datatools.dsoe.preferences.ui" : null));
		// Must run before the view is created, so that any preference lookups during creation find
		// the redirected areas.
		preferencesOutsideWorkbench();
		TAPModel model = new TAPModel();
		model.load(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(PLAN.getBytes("UTF-8"))).getDocumentElement());

		Shell shell = new Shell(Display.getDefault());
		try {
			// the textual access plan view of the workflow, on a version whose statement holds the plan
			TAPInfo info = new TAPInfo();
			info.setTapModel(model);
			SQL sql = (SQL) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { SQL.class },
					(p, m, a) -> "getInfo".equals(m.getName()) && ITAPInfo.class.getName().equals(a[0]) ? info : null);
			IVersion version = (IVersion) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IVersion.class },
					(p, m, a) -> null);
			IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IContext.class },
					(p, m, a) -> "getVSQL".equals(m.getName()) ? sql : "getVersion".equals(m.getName()) ? version : null);
			TapWorkflowView view = new TapWorkflowView();
			view.createControl(shell, SWT.NONE);
			// update is what fills the tree; after createControl alone the tree would have no rows
			// to check.
			view.update(context);

			Tree tree = TestControls.first(shell, Tree.class);
			assertNotNull(tree);
			// One root item, so TBSCAN must appear nested under RETURN rather than beside it.
			assertEquals(1, tree.getItemCount());
			assertEquals("RETURN", tree.getItem(0).getText(0));
			assertEquals("25.5", tree.getItem(0).getText(1));
			assertEquals(1, tree.getItem(0).getItemCount());
			assertEquals("TBSCAN", tree.getItem(0).getItem(0).getText(0));
		} finally {
			shell.dispose();
		}
	}

	/** The platform's preferences, outside the workbench: its configuration and instance areas in a new folder. */
	private static void preferencesOutsideWorkbench() throws Exception {
		// A new temporary folder is created on every run and is not deleted afterwards.
		URL area = Files.createTempDirectory("prefs").toUri().toURL();
		Location location = (Location) java.lang.reflect.Proxy
				.newProxyInstance(LUWTAPTreeViewTest.class.getClassLoader(),
						new Class<?>[] { Location.class },
						(proxy, method, args) -> "getURL".equals(method.getName()) ? area
								: method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		BundleContext context = (BundleContext) Proxy.newProxyInstance(
				LUWTAPTreeViewTest.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> null);
		// Both tracker fields of the default PreferencesOSGiUtils are replaced. Each replacement
		// overrides only getService, returning the fake location, so the filter just has to parse.
		for (String name : new String[] { "configurationLocationTracker", "instanceLocationTracker" }) {
			Field field = PreferencesOSGiUtils.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(PreferencesOSGiUtils.getDefault(),
					new ServiceTracker<Object, Object>(context,
							FrameworkUtil.createFilter("(type=area)"), null) {
						public Object getService() {
							return location;
						}
					});
		}
	}
}

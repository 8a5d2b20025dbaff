/*
 * Sends the acceleration review's filter event through a real sub view on an SWT shell. A proxy
 * WTAAInfo serves two prepared tables, and the view's own business model takes it as its domain
 * object. Each filterSelection value put into the view's context before a filterTablesData event
 * must leave one table in the model. Both choices run on the same view and model, so the second
 * check also shows that the first result is replaced rather than added to.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.wtaa.WTAAInfo;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAStatementImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The table filter of the table acceleration review (under Xvfb): a review sub view sends its
 * model under "filterTablesData" and its controller, bound through the view's context, leaves the
 * tables of the filter chosen in the view's context.
 */
class WTAAReviewControllerTest {

	/**
	 * Takes positive flags and stores referenced inverted, so passing false marks the table not
	 * referenced.
	 */
	private static WTAATableImpl table(String name, boolean accelerated, boolean recommended, boolean referenced) {
		WTAATableImpl table = new WTAATableImpl();
		table.setTabName(name);
		table.setIsAcceleratedCurrent(accelerated);
		table.setAcceleratedRecommeded(recommended);
		table.setIsNotReferenced(!referenced);
		return table;
	}

	@Test
	void theSubViewsFilterReachesItsControllerAndKeepsTheChosenTables() {
		final HashMap<String, WTAATableImpl> tables = new HashMap<String, WTAATableImpl>();
		final WTAATableImpl decelerated = table("T1", true, false, true);
		final WTAATableImpl extraneous = table("T2", false, false, false);
		tables.put("T1", decelerated);
		tables.put("T2", extraneous);
		// Only the two map getters are answered. Any other method gets null, which a proxy turns
		// into a NullPointerException when that method's return type is primitive.
		WTAAInfo info = (WTAAInfo) Proxy.newProxyInstance(WTAAInfo.class.getClassLoader(),
				new Class<?>[] { WTAAInfo.class }, (proxy, method, args) -> {
					if (method.getName().equals("getWTAATables"))
						return tables;
					if (method.getName().equals("getWTAAStatements"))
						return new HashMap<Integer, WTAAStatementImpl>();
					return null;
				});
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			WTAAReviewSubView view = new WTAAReviewSubView(shell, null) {
				public void buildContent(Composite panel) {
					new Label(panel, SWT.NONE).setText("tables");
				}
			};
			WTAABusinessModel model = view.getWTAABusinessModel();
			model.setDomainObj(info);

			// With "3", only T1 is expected: accelerated now but not recommended. With "4" below,
			// only T2 is expected, which is none of the three.
			view.getContext().put("filterSelection", "3");
			view.sendEvent("filterTablesData");
			assertEquals(Collections.singleton(decelerated), model.getTablesData());

			view.getContext().put("filterSelection", "4");
			view.sendEvent("filterTablesData");
			assertEquals(Collections.singleton(extraneous), model.getTablesData());
		} finally {
			shell.dispose();
		}
	}
}

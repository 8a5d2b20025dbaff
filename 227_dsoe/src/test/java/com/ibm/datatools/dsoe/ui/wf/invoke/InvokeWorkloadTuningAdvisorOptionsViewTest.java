package com.ibm.datatools.dsoe.ui.wf.invoke;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.TestControls;
import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wda.luw.impl.WorkloadDesignAdvisorInfoLUWImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * The review form of the workload advisor options (under Xvfb): the options an LUW design advisor
 * ran with are the ones shown, read from its analysis info.
 */
class InvokeWorkloadTuningAdvisorOptionsViewTest {

	private static IContext luwContext() {
		return (IContext) Proxy.newProxyInstance(IContext.class.getClassLoader(), new Class<?>[] { IContext.class },
				(p, m, a) -> {
					if (m.getName().equals("getDatabaseType"))
						return DatabaseType.DB2LUW;
					Class<?> r = m.getReturnType();
					if (r == boolean.class)
						return false;
					if (r == int.class)
						return 0;
					return null;
				});
	}

	@Test
	void theReviewFormShowsTheSettingsTheAdvisorRanWith() throws Exception {
		UnstartedWorkbench.install();
		// the preference panels' help icons are left out with no plug-in instance (one made by another test has no
		// bundle to read them from)
		Field plugin = PrefUIPlugin.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		plugin.set(null, null);
		Shell shell = new Shell(Display.getDefault());
		try {
			WorkloadDesignAdvisorInfoLUWImpl info = new WorkloadDesignAdvisorInfoLUWImpl();
			Properties parameters = new Properties();
			parameters.setProperty("TIME_LIMIT", "37");
			info.setParameters(parameters);

			InvokeWorkloadTuningAdvisorOptionsView view = new InvokeWorkloadTuningAdvisorOptionsView();
			view.setContextForAQT(luwContext());
			view.createControls4Dialog(shell, true, 0, info);
			view.init4Dialog();

			List<Text> texts = new ArrayList<Text>();
			TestControls.find(shell, Text.class, texts);
			boolean shown = false;
			for (Text t : texts)
				shown |= "37".equals(t.getText());
			assertTrue(shown, "the advisor's time limit is shown");
		} finally {
			shell.dispose();
		}
	}
}

package com.ibm.datatools.dsoe.ui.wf.invoke;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.ibm.datatools.dsoe.ui.UnstartedWorkbench;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.lang.reflect.Proxy;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The invoke tab's Select What to Run view (under Xvfb): the editor's menu may update it while its initialize still
 * reads the authority, before its check boxes exist.
 */
class InvokeSingleQueryChooseTuneActViewTest {

	@Test
	void anUpdateBeforeTheCheckBoxesExistWaitsForInitialize() throws Exception {
		UnstartedWorkbench.installOnDisplay();
		IContextExt context = (IContextExt) Proxy.newProxyInstance(IContextExt.class.getClassLoader(),
				new Class<?>[] { IContextExt.class }, (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : null);
		Shell shell = new Shell(Display.getDefault());
		try {
			InvokeSingleQueryChooseTuneActView view = new InvokeSingleQueryChooseTuneActView();
			view.setRuntimeContext(context);
			view.createControl(shell, SWT.NONE);
			assertDoesNotThrow(() -> view.update(context));
		} finally {
			shell.dispose();
		}
	}
}

/*
 * Selects a report together with a plain string and checks that the delete action enables the
 * JFace action it is given.
 */
package com.ibm.datatools.dsoe.ui.action;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.project.model.impl.Report;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/** The delete action takes the reports of a selection that also holds other nodes. */
class DeleteReportActionTest {

	@Test
	void aReportSelectedWithAnotherNodeEnablesTheDelete() {
		// The proxy answers getLocation with a path and every other IFile call with null.
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(self, method, args) -> method.getName().equals("getLocation") ? Path.fromOSString("/reports/report1.html") : null);
		DeleteReportAction delete = new DeleteReportAction();
		Action action = new Action() {
		};
		// Starting disabled makes the assertion show that selectionChanged enabled it.
		action.setEnabled(false);
		delete.selectionChanged(action,
				new StructuredSelection(Arrays.asList(new Report(file, null, null), "statement group")));
		assertTrue(action.isEnabled());
	}
}

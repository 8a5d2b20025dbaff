/*
 * Checks that the New SQL Script page validates the script name against the project returned for
 * the name its combo reports. The combo and the project lookup are both overridden, so no
 * workspace is needed: "Chosen" maps to a proxy project that holds no scripts, and "Script1"
 * therefore passes.
 */
package com.ibm.datatools.querytools.integration;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The project and script page of the New SQL Script wizard: the name is checked in the project chosen in its combo. */
class ProjectAndScriptInfoPageTest {

	@Test
	void theScriptNameIsCheckedInTheProjectChosen() {
		// A proxy project that answers every call with null; only its identity matters.
		IProject chosen = (IProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IProject.class },
				(proxy, method, args) -> null);
		Shell shell = new Shell(Display.getDefault());
		try {
			// The override fixes the combo's choice as "Chosen".
			ProjectAndScriptInfoPage page = new ProjectAndScriptInfoPage("page", "title", null) {
				public String getSelectedProjectName() {
					return "Chosen";
				}
			};
			// Any other project name resolves to null, so the check succeeds only when it uses the
			// chosen project.
			page.setScriptUtils(new SQLScriptUtils() {
				public IProject getProjectByName(String projName) {
					return "Chosen".equals(projName) ? chosen : null;
				}

				public List<IFile> getSQLScripts(IProject project) {
					return new ArrayList<IFile>();
				}
			});
			// The field is set directly, supplying the script name "Script1".
			page.fScriptInfoComposite = new ScriptInfoComposite("Script1", shell, SWT.NONE);
			assertTrue(page.checkPageComplete());
		} finally {
			// Disposing the shell in finally frees the widgets even when the assertion fails.
			shell.dispose();
		}
	}
}

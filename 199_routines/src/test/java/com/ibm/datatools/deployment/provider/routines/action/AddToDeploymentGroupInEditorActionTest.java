package com.ibm.datatools.deployment.provider.routines.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The routine editor's Add to Deployment Group (Xvfb): a routine of a temporary project (its name starting with
 * a dot, as the editor's scratch projects are) joins no group; the user is told so, and no wizard opens.
 */
class AddToDeploymentGroupInEditorActionTest {

	@Test
	void aRoutineOfATemporaryProjectJoinsNoGroup() {
		Display display = Display.getDefault();
		IProject project = (IProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProject.class },
				(p, m, a) -> "getName".equals(m.getName()) ? ".tmpRoutines" : null); //$NON-NLS-1$ //$NON-NLS-2$
		IFile file = (IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IFile.class },
				(p, m, a) -> "getProject".equals(m.getName()) ? project : null); //$NON-NLS-1$
		AddToDeploymentGroupInEditorAction action = new AddToDeploymentGroupInEditorAction();
		action.setRoutineFile(file);

		List<String> shown = new ArrayList<String>();
		Runnable readAndClose = () -> {
			for (Shell open : display.getShells()) {
				for (org.eclipse.swt.widgets.Control c : open.getChildren()) {
					if (c instanceof Label && !((Label) c).getText().isEmpty()) {
						shown.add(((Label) c).getText());
					}
				}
				open.close();
			}
		};
		display.timerExec(500, readAndClose);
		action.run();
		display.timerExec(-1, readAndClose);

		assertEquals(List.of(ProviderMessages.AddToDeploymentGroup_ADD_OUT_ROUTINE_FAILED), shown);
	}
}

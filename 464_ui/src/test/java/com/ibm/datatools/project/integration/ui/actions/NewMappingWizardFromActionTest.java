package com.ibm.datatools.project.integration.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.mapping.ui.wizards.MSLNewEditorWizard;

/**
 * New Mapping From This Source on models of the Data Project Explorer: the mapping wizard gets the selected files,
 * and the resources of selected nodes that adapt to one, as its sources; anything else is left out.
 */
class NewMappingWizardFromActionTest {

	private static <T> T proxy(Class<T> type, Object adapted) {
		return type.cast(Proxy.newProxyInstance(NewMappingWizardFromActionTest.class.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> "getAdapter".equals(m.getName()) ? adapted : "equals".equals(m.getName()) ? (Object) (p == a[0]) //$NON-NLS-1$ //$NON-NLS-2$
						: "hashCode".equals(m.getName()) ? (Object) System.identityHashCode(p) : null)); //$NON-NLS-1$
	}

	@Test
	void theSelectedModelsAreTheSources() {
		Display.getDefault(); // a wizard takes its images from the display (Xvfb)
		IFile model = proxy(IFile.class, null);
		IResource schema = proxy(IResource.class, null);
		IAdaptable node = proxy(IAdaptable.class, schema);
		List<Object> sources = new ArrayList<Object>();
		MSLNewEditorWizard wizard = new MSLNewEditorWizard() {
			public String getScenarioID() {
				return "RDB"; //$NON-NLS-1$
			}

			public void setSourceFiles(List sourceFiles) {
				sources.addAll(sourceFiles);
			}
		};

		NewMappingWizardFromAction action = new NewMappingWizardFromAction();
		action.selectionChanged(null, new StructuredSelection(new Object[] { model, node, "not a model" })); //$NON-NLS-1$
		action.prefillValues(wizard);

		assertEquals(Arrays.asList(model, schema), sources);
	}
}

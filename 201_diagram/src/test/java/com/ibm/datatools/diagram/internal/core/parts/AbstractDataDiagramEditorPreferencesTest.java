/*
 * Checks that a data diagram editor, once its controls are created, gives its diagram edit part
 * the preference store registered under the "ER_DIAGRAM_PREFERENCES" hint. The test builds the
 * context by hand. An empty extension registry is made the default, a fresh store is registered
 * under the hint, and proxies serve as the editor site and input. The test needs a display, since
 * it creates a real Shell.
 */
package com.ibm.datatools.diagram.internal.core.parts;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.junit.jupiter.api.Test;

/** The diagram shown in a data diagram editor reads the diagram preferences (Xvfb). */
class AbstractDataDiagramEditorPreferencesTest {

	@Test
	void theDiagramsPartsReadTheDiagramPreferences() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Provides a default extension registry, empty but present, for code that looks one up
		// outside a running platform.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// the store the diagram plug-in registers as it starts
		PreferenceStore store = new PreferenceStore();
		// Uses the same hint id that NewDataDiagram passes to ViewService.createDiagram.
		PreferencesHint.registerPreferenceStore(new PreferencesHint("ER_DIAGRAM_PREFERENCES"), store); //$NON-NLS-1$
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		IEditorSite site = (IEditorSite) Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class<?>[] { IEditorSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "DataDiagramEditor" : null); //$NON-NLS-1$ //$NON-NLS-2$
		IEditorInput input = (IEditorInput) Proxy.newProxyInstance(IEditorInput.class.getClassLoader(), new Class<?>[] { IEditorInput.class },
				(proxy, method, args) -> "getAdapter".equals(method.getName()) && args[0] == Diagram.class ? diagram : null); //$NON-NLS-1$
		// An empty anonymous subclass is enough to get an editor instance.
		AbstractDataDiagramEditor editor = new AbstractDataDiagramEditor() {
		};
		editor.init(site, input);
		Shell shell = new Shell(Display.getDefault());
		try {
			editor.createPartControl(shell);
			// assertSame requires the edit part to use this exact store, not merely an equal one.
			assertSame(store, editor.getDiagramEditPart().getDiagramPreferencesHint().getPreferenceStore());
		} finally {
			// Disposing in finally releases the shell even when the assertion fails.
			shell.dispose();
		}
	}
}

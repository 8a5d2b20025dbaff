/*
 * Registers a counting Java editor service in the extension registry once for the class, then
 * focuses a form editor subclass several times and checks how often the service was asked to set
 * up the project. The editor reaches its file, project and input only through reflective proxies
 * that answer by return type.
 */
package com.ibm.datatools.routines.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.editors.forms.RoutineFormEditor;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.ui.IFileEditorInput;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A Java routine's editor has the Java language's editor service set up its project when it takes the focus:
 * once, and again only after another editor asks it to.
 */
class JavaProjectSetupTest {

	/**
	 * Counts setupProject calls; it is static because the registry creates the service from its
	 * class name, so the test never holds the instance.
	 */
	static int setups;

	/** The Java language's routine editor service, as the routineEditorService extension point hands it in. */
	public static class CountingService implements IRoutineEditorService {
		public void setupProject(AbstractMultiPageRoutineEditor editor) {
			setups++;
		}

		public void dispose(RoutineEditor editor) {
		}
	}

	@BeforeAll
	static void registry() throws Exception {
		DefinitionRegistryStandIn.install();
		String plugin = "<plugin><extension-point id=\"routineEditorService\" name=\"routineEditorService\"/>"
				+ "<extension point=\"com.ibm.datatools.routines.routineEditorService\">"
				+ "<service id=\"java\" language=\"Java\" class=\"" + CountingService.class.getName() + "\"/>"
				+ "</extension></plugin>";
		// The contribution is added with DefinitionRegistryStandIn.TOKEN as the registry key and
		// is not persisted.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("com.ibm.datatools.routines"), false, null, null,
				DefinitionRegistryStandIn.TOKEN);
	}

	private static <T> T proxy(Class<T> type, Object... answers) {
		// Each call returns the first answer whose class fits the method's return type, so
		// getProject gets the IProject proxy and any String method gets "txt"; boolean methods
		// answer true and all others null.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, args) -> {
			for (Object answer : answers) {
				if (m.getReturnType().isInstance(answer)) {
					return answer;
				}
			}
			return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
		}));
	}

	@Test
	void theProjectIsSetUpOnceUntilAnotherEditorAsksAgain() {
		IFile file = proxy(IFile.class, proxy(IProject.class), "txt");
		IFileEditorInput input = proxy(IFileEditorInput.class, file);
		AbstractMultiPageRoutineEditor editor = new RoutineFormEditor() {
			{
				// These fields are set in the instance initializer, before setInput runs, so the
				// editor is a Java routine with its file.
				bJavaRoutine = true;
				iFile = file;
				setInput(input);
			}
		};

		editor.setFocus();
		editor.setFocus();
		assertEquals(1, setups);

		// Asks for the class path again, so the next focus must set the project up a second time.
		editor.setConfigureClassPath(true);
		editor.setFocus();
		assertEquals(2, setups);
	}
}

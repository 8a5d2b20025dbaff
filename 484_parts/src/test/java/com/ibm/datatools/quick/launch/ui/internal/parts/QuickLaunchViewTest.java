/*
 * Tests the quick launch view against an extension registry built in memory instead of from
 * installed plug-ins. A @BeforeAll method parses a plug-in XML contribution into a new registry
 * and installs it as the default, and every test relies on the view and the solution manager
 * reading their solutions from it. One test builds the view in a shell and inspects the form's
 * controls. One asks the solution manager directly for the view's solution. One checks where focus
 * lands after setFocus. The UI tests create their own shell on the default display and dispose it
 * in finally, so a failed assertion leaves no window open.
 */
package com.ibm.datatools.quick.launch.ui.internal.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.quick.launch.ui.internal.core.QuickLaunchSolutionManager;
import com.ibm.datatools.quick.launch.ui.internal.core.QuickLaunchSolutionManager.Solution;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class QuickLaunchViewTest {

	/** a solution for a perspective and a general one with two groups, the second without use cases */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		// With no storage location the registry keeps nothing on disk. The one token serves as
		// both master and user key, and that same object is passed to addContribution below so the
		// contribution is accepted.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The extension point is declared locally as "solutions", so under the contributor id
		// given below its full id is that id plus ".solutions", which is the id the extension
		// element names. The "design" solution has no perspective, an image, a group with a
		// colour, and a group that no use case refers to.
		String plugin = "<plugin><extension-point id=\"solutions\" name=\"solutions\"/>"
				+ "<extension point=\"com.ibm.datatools.quick.launch.ui.solutions\">"
				+ "<solution id=\"tuning\" label=\"Tuning\" perspective=\"some.tuning.perspective\">"
				+ "<group id=\"t\" label=\"Tune\"/><usecase group=\"t\" label=\"Tune a query\"/></solution>"
				+ "<solution id=\"design\" label=\"Design\" image=\"icons/banner.gif\">"
				+ "<group id=\"model\" label=\"Model\" color=\"216,233,248\"/>"
				+ "<group id=\"empty\" label=\"Nothing here\"/>"
				+ "<usecase group=\"model\" label=\"New model\" description=\"Start a physical model\" commandId=\"org.eclipse.ui.newWizard\"/>"
				+ "<usecase group=\"model\" label=\"Reverse engineer\"/>"
				+ "</solution></extension></plugin>";
		// Passing false keeps the contribution out of any cache. The contributor's name is the
		// bundle id that the image path in the second test is resolved against.
		registry.addContribution(new ByteArrayInputStream(plugin.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("com.ibm.datatools.quick.launch.ui"), false, null, null, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/** Opening the view: the banner, then a box for each group with use cases, its header and one link a use case. */
	@Test
	void theViewShowsTheGroupsAndUseCasesOfTheSolution() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			shell.setSize(600, 400);
			// The view is built straight into the shell, with no workbench part site around it.
			new QuickLaunchView().createPartControl(shell);
			ScrolledForm form = (ScrolledForm) shell.getChildren()[0];
			Control[] body = form.getBody().getChildren();
			// The count is 2, not 3, because the "empty" group has no use cases and gets no box.
			// The "tuning" solution is not shown, because the test runs outside its perspective.
			assertEquals(2, body.length, "banner and the one group with use cases");
			Composite group = (Composite) body[1];
			// The group's color attribute "216,233,248" becomes its background RGB.
			assertEquals(new RGB(216, 233, 248), group.getBackground().getRGB());
			assertEquals("Model", ((Label) group.getChildren()[0]).getText());
			List<FormText> links = new ArrayList<FormText>();
			// Both use cases of "model" count as links, including "Reverse engineer", which has no
			// commandId.
			for (Control c : group.getChildren())
				if (c instanceof FormText)
					links.add((FormText) c);
			assertEquals(2, links.size());
		} finally {
			shell.dispose();
		}
	}

	/** Outside the perspective a solution names, the view takes the solution for no perspective; use cases by group. */
	@Test
	void theViewSolutionIsTheOneForNoPerspective() {
		Solution solution = QuickLaunchSolutionManager.getViewSolution();
		assertEquals("design", solution.getId());
		// The relative image "icons/banner.gif" is resolved against the contributor's bundle as a
		// platform:/plugin URL.
		assertEquals("platform:/plugin/com.ibm.datatools.quick.launch.ui/icons/banner.gif", solution.getImagePath());
		assertEquals(2, solution.getUseCases("model").size());
		assertEquals("Reverse engineer", solution.getUseCases("model").get(1).getLabel());
		// A group with no use cases yields null, not an empty list.
		assertNull(solution.getUseCases("empty"));
		// Only the use case with a commandId gets an action.
		assertNotNull(solution.getUseCases("model").get(0).getAction());
		assertNull(solution.getUseCases("model").get(1).getAction());
	}

	/** Activating the view rebuilds it and leaves the focus in the form it then shows. */
	@Test
	void theFocusIsInTheFormShownAfterActivation() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			shell.setSize(600, 400);
			// The shell is opened so that its controls can actually take focus.
			shell.open();
			QuickLaunchView view = new QuickLaunchView();
			view.createPartControl(shell);
			view.setFocus();
			Control focus = display.getFocusControl();
			// Walks up from the focused control to the shell's direct child; the walk ends at null
			// if nothing has focus.
			while (focus != null && focus.getParent() != shell)
				focus = focus.getParent();
			assertSame(shell.getChildren()[0], focus);
		} finally {
			shell.dispose();
		}
	}
}

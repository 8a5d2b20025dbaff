/*
 * Checks that the edit policy provider takes only diagrams marked as UML data diagrams and
 * installs the popup bar and drag-drop policies on their edit parts. Before the tests, the core UI
 * plug-in is made available when none is running, using a proxy bundle, since that bundle holds
 * the popup bar icons. diagram builds notation diagrams whose kind is an annotation's source. The
 * test then checks the provider with Mockito edit parts.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.policies.AddSQLModelActionBarEditPolicy;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.policies.DiagramVizDragDropEditPolicy;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.CreateEditPoliciesOperation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/** Edit parts of UML data diagrams get the data popup bar (tables on the diagram, columns on a table) and the diagram its drop policy. */
class DiagramEditPolicyProviderTest {

	@BeforeAll
	static void plugin() throws Exception {
		// Starts the test platform before the core UI plug-in is set up below.
		com.ibm.datatools.viz.sqlmodel.internal.TestPlatform.start();
		// the core UI plug-in, whose bundle holds the popup bar icons
		if (RDBCoreUIPlugin.getDefault() == null) {
			// An instance is built only when none is running, so a plug-in that has already
			// started is never replaced; this one is made without the framework starting it.
			RDBCoreUIPlugin ui = new RDBCoreUIPlugin();
			// The proxy answers getSymbolicName with the plug-in's id. Primitive boolean, int and
			// long returns get false or zero, since a null there could not be unboxed, and every
			// other call gets null.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? RDBCoreUIPlugin.PLUGIN_ID //$NON-NLS-1$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// The bundle is set into Plugin's private field by reflection, because the framework
			// did not start this instance.
			Field field = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
			// Setting the static plugin field makes RDBCoreUIPlugin.getDefault return this
			// instance for the rest of the run.
			field = RDBCoreUIPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(null, ui);
		}
	}

	private static Diagram diagram(String kind) {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		// A null kind leaves the diagram with no annotation, which is a diagram of no known kind.
		if (kind != null) {
			EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource(kind);
			diagram.getEAnnotations().add(annotation);
		}
		return diagram;
	}

	@Test
	void umlDataDiagramsGetTheDataPopupBar() {
		DiagramEditPolicyProvider provider = new DiagramEditPolicyProvider();

		DiagramEditPart uml = mock(DiagramEditPart.class);
		when(uml.getNotationView()).thenReturn(diagram(DiagramAnnotationUtil.PROJECT_EXPLORER_DIAGRAM_URI));
		// A diagram whose annotation source is the project explorer diagram URI counts as a UML
		// data diagram.
		assertTrue(provider.provides(new CreateEditPoliciesOperation(uml)));

		IGraphicalEditPart other = mock(IGraphicalEditPart.class);
		when(other.getNotationView()).thenReturn(diagram(null));
		// The edit part of an unmarked diagram is refused.
		assertFalse(provider.provides(new CreateEditPoliciesOperation(other)));

		// Mockito records each installEditPolicy call, and the two verifications check both the
		// role key and the policy type.
		provider.createEditPolicies(uml);
		verify(uml).installEditPolicy(eq("PopupBarEditPolicy"), any(AddSQLModelActionBarEditPolicy.class)); //$NON-NLS-1$
		verify(uml).installEditPolicy(eq("DragDropPolicy"), any(DiagramVizDragDropEditPolicy.class)); //$NON-NLS-1$
	}
}

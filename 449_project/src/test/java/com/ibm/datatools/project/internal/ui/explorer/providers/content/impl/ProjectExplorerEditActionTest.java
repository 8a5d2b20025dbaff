/*
 * Checks that a Delete key press whose event already has doit set to false makes the edit action
 * look up no container for the selected table. Such a press is one that another listener of the
 * tree took. The action is a Mockito mock that calls real methods. Its viewer and the static
 * containment service are set into its fields by reflection.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.jupiter.api.Test;

class ProjectExplorerEditActionTest {

	@Test
	void aDeleteKeyPressAnotherListenerOfTheTreeTookIsLeftAlone() throws Exception {
		ContainmentService containment = mock(ContainmentService.class);
		Field service = ProjectExplorerEditAction.class.getDeclaredField("containmentService");
		service.setAccessible(true);
		// The field is static, so null is passed as the target, and the mock stays in that field
		// after this test.
		service.set(null, containment);
		CommonViewer viewer = mock(CommonViewer.class);
		// A selection of one table, so that a press the action did handle would have a container
		// to look up.
		when(viewer.getStructuredSelection()).thenReturn(new TreeSelection(new TreePath(new Object[] {mock(Table.class)})));
		// made without its constructor, which registers inline editing with the workbench
		ProjectExplorerEditAction action = mock(ProjectExplorerEditAction.class, CALLS_REAL_METHODS);
		Field viewerField = ProjectExplorerEditAction.class.getDeclaredField("viewer");
		viewerField.setAccessible(true);
		viewerField.set(action, viewer);
		Event press = new Event();
		press.widget = mock(Tree.class);
		press.keyCode = SWT.DEL;
		// A KeyEvent made from this Event copies its doit flag, which is how the action sees that
		// the press was already taken.
		press.doit = false;
		action.keyPressed(new KeyEvent(press));
		// Any call to getContainer would mean the action went on to handle the delete.
		verify(containment, never()).getContainer(any());
	}
}

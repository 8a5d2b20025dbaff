package com.ibm.datatools.diagram.er.internal.ui.parts.editors;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.EditorActionBarContributor;
import org.junit.jupiter.api.Test;

/** The physical diagram editor's action bars: Edit > Undo and Redo run the undo and redo of the editor's command stack. */
class ERDiagramActionBarContributorTest {

	private static IAction action(String id) {
		IAction action = new Action(id) {
		};
		action.setId(id);
		return action;
	}

	@Test
	void theWorkbenchsUndoAndRedoAreTheEditors() throws Exception {
		// the editor's action registry (its undo, redo and select all, which need the running workbench, stood in for;
		// GEF 3.2 registers actions through older JFace's assertions, which a plain test class path cannot have)
		IAction undo = action(ActionFactory.UNDO.getId());
		IAction redo = action(ActionFactory.REDO.getId());
		final Map<Object, IAction> actions = new HashMap<>();
		actions.put(undo.getId(), undo);
		actions.put(redo.getId(), redo);
		actions.put(ActionFactory.DELETE.getId(), action(ActionFactory.DELETE.getId()));
		ActionRegistry registry = new ActionRegistry() {
			public IAction getAction(Object key) {
				return actions.get(key);
			}
		};
		IEditorPart editor = (IEditorPart) Proxy.newProxyInstance(IEditorPart.class.getClassLoader(), new Class<?>[] { IEditorPart.class },
				(proxy, method, args) -> "getAdapter".equals(method.getName()) && args[0] == ActionRegistry.class ? registry : null); //$NON-NLS-1$
		final Map<String, IAction> handlers = new HashMap<>();
		IActionBars bars = (IActionBars) Proxy.newProxyInstance(IActionBars.class.getClassLoader(), new Class<?>[] { IActionBars.class },
				(proxy, method, args) -> "setGlobalActionHandler".equals(method.getName()) ? handlers.put((String) args[0], (IAction) args[1]) : null); //$NON-NLS-1$

		ERDiagramActionBarContributor contributor = new ERDiagramActionBarContributor();
		// the workbench's action bars of the editor, as its init gives them (its retarget actions need the running workbench)
		Field field = EditorActionBarContributor.class.getDeclaredField("bars"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(contributor, bars);
		contributor.declareGlobalActionKeys();
		contributor.setActiveEditor(editor);

		assertSame(undo, handlers.get(ActionFactory.UNDO.getId()));
		assertSame(redo, handlers.get(ActionFactory.REDO.getId()));
	}
}

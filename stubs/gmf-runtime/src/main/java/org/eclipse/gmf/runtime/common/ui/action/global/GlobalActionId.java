// Stand-in for org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId of the graphical modelling
// runtime (not served): the ids of the workbench's global actions that diagram parts handle.
package org.eclipse.gmf.runtime.common.ui.action.global;

import org.eclipse.ui.actions.ActionFactory;

public interface GlobalActionId {

	String UNDO = ActionFactory.UNDO.getId();

	String REDO = ActionFactory.REDO.getId();
}

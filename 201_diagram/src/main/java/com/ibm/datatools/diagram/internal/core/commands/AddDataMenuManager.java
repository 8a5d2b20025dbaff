package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import org.eclipse.gmf.runtime.common.ui.action.ActionMenuManager;
import org.eclipse.jface.action.Action;

/**
 * This class provides the empty top-level menu for the Add Data option
 * on the Add Diagram cascading menu. The top-level menu is only needed for naming.
 */
public class AddDataMenuManager extends ActionMenuManager {
	/**
	 * The menu contains nothing itself and only supplies the label of the Add Data cascade.
	 */
	private static final String ADD_DATA_OBJECT = 
		ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_ADD_DATA;
		
	private static class AddDataMenuAction extends Action {
		public AddDataMenuAction() { 
			super();
			setText(ADD_DATA_OBJECT);
		}
	}
	
	public AddDataMenuManager() {
		super("AddDataMenu", new AddDataMenuAction(), true); //$NON-NLS-1$
	}


}

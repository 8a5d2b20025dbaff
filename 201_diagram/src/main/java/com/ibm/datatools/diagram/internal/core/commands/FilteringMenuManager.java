package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.diagram.core.icons.ImageDescription;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import org.eclipse.gmf.runtime.common.ui.action.ActionMenuManager;
import org.eclipse.jface.action.Action;

public class FilteringMenuManager extends ActionMenuManager {

	private static final String FILTERING_OBJECT = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_FILTERING;
	
	//The only purpose is to have the FilteringMenuManager has the same image with its menu item, 
	//  so I create this detail class.
	private static class FilteringMenuAction extends Action {
		public FilteringMenuAction(){
			setText(FILTERING_OBJECT);
			setImageDescriptor(ImageDescription.getERDiagramFilteringDescriptor());
		}
	}
    
	public FilteringMenuManager() {
		// The third argument is passed as true to ActionMenuManager; the id string is not
		// translated.
		super("Filtering", new FilteringMenuAction(), true); //$NON-NLS-1$
	}
	
}

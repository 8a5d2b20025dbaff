/*
 * Builds a menu entry whose label is a loaded resource string and whose icon is the ER diagram
 * sorting image, both set by a private action that is made once per menu.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.diagram.core.icons.ImageDescription;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import org.eclipse.gmf.runtime.common.ui.action.ActionMenuManager;
import org.eclipse.jface.action.Action;

/**
 * This class creates a menu item called Sorting.
 *
 */
public class SortingMenuManager extends ActionMenuManager {

	private final static String SORTING_OBJECT = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_SORTING;

	private static class SortingMenuAction extends Action {

		public SortingMenuAction() {
			super();
			setText(SORTING_OBJECT);
			setImageDescriptor(ImageDescription.getERDiagramSortingDescriptor());
		}

	}

	public SortingMenuManager() {
		// The menu id stays the literal "Sorting"; the label the user sees comes from the resource
		// string.
		super("Sorting", new SortingMenuAction(), true); //$NON-NLS-1$
	}
}

/*
 * Chooses the edit part class for a palette model object by its runtime type, returning null for
 * unknown types. Every part it creates is an AbstractMenuEntryPart built around the model object.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal.parts;

import com.ibm.datatools.dsoe.workflow.ui.model.FolderTab;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuCategory;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.Separator;
import com.ibm.datatools.dsoe.workflow.ui.model.Space;
import com.ibm.datatools.dsoe.workflow.ui.model.Submenu;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class MenuEntryEditPartFactory implements EditPartFactory {
	public EditPart createEditPart(EditPart context, Object model) {
		// Checks run in order and the first instanceof match wins, so a model that is an instance
		// of several listed types gets the part for the earliest one.
		if (model instanceof FolderTab) {
			FolderTab m = ((FolderTab) model);
			AbstractMenuEntryPart part = new MenuRootEditPart(m);
			return part;
		} else if (model instanceof MenuCategory) {
			MenuCategory m = ((MenuCategory) model);
			AbstractMenuEntryPart part = new MenuCategoryEditPart(m);
			return part;
		} else if (model instanceof Submenu) {
			Submenu m = ((Submenu) model);
			AbstractMenuEntryPart part = new SubMenuEditPart(m);
			return part;
		} else if (model instanceof Separator) {
			Separator m = ((Separator) model);
			AbstractMenuEntryPart part = new SeparatorEditPart(m);
			return part;
		} else if (model instanceof Space) {
			Space m = ((Space) model);
			AbstractMenuEntryPart part = new SpaceEditPart(m);
			return part;
		} else if (model instanceof MenuItem) {
			MenuItem m = ((MenuItem) model);
			AbstractMenuEntryPart part = new MenuItemEditPart(m);
			return part;
		}
		// Unmatched models, including a null model since instanceof is false for null, get no edit
		// part.
		return null;
	}
}

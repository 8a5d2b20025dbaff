package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids.AuthAddRolesDialogRoleAuthWrapper;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the Grant column in the Roles table.
 */
public class RoleWrapperGrantCellLabelProvider extends PrivilegeCellLabelProvider {
	
	
	private ICellModifier cellModifier = null;
	/**
	 * Constructs a new {@code RoleWrapperGrantCellLabelProvider} using the given modifier. 
	 * @param cellModifier The {@link ICellModifier modifier} used to dictate whether this 
	 * label is an editable checkbox or an un-editable checkmark.
	 */
	public RoleWrapperGrantCellLabelProvider(ICellModifier cellModifier){
		setCellModifier(cellModifier);
	}
	
	/**
	 * Returns null for anything other than a role wrapper, or a wrapper whose grant state is null,
	 * so no tooltip is shown for such rows.
	 */
	public String getToolTipText(Object element) {
		if (getGrantState(element) != null){
			return ResourceLoader.ROLE_GRANT_TEXT + COLON_SPACE
				+ (getGrantState(element).booleanValue() ? ResourceLoader.TRUE : ResourceLoader.FALSE);
		} else {
			return null;
		}
	}
	
	/**
	 * The Grant column is drawn only as an image, so its text is always empty.
	 */
	public String getTextFromCell(ViewerCell cell) {
		return BLANK;
	}
	public String getText(Object element) { return BLANK;}
	public Image getImageFromCell(ViewerCell cell) {return getImage(cell.getElement());}
	/**
	 * Editable rows get a checkbox and read-only rows a checkmark or a blank, decided per row by
	 * the cell modifier under the Grant column text.
	 */
	public Image getImage(Object element) {
		
		Boolean state = getGrantState(element);
		if (element != null && state != null){
			// The modifier must be set before the first paint, because a null modifier throws here
			// once a row has a grant state.
			if (cellModifier.canModify(element, ResourceLoader.ROLE_GRANT_TEXT)){
				return (state) ? CHECKED_ICON : UNCHECKED_ICON;
			} else {
				return (state) ? CHECKMARK_ICON : TRANSPARENT_ICON;
			}
		}
		
		return null;
	}
	
	/**
	 * Null means the element is not a role wrapper or its wrapper holds no state, and callers then
	 * show no image and no tooltip.
	 */
	private Boolean getGrantState(Object element) {
		
		if (element != null && element instanceof AuthAddRolesDialogRoleAuthWrapper)
			return ((AuthAddRolesDialogRoleAuthWrapper) element).isGranted();
		return null;
	}
	
	
	/**
	 * @param cellModifier The cellModifier to set.
	 */
	public void setCellModifier(ICellModifier cellModifier) {
		this.cellModifier = cellModifier;
	}
}

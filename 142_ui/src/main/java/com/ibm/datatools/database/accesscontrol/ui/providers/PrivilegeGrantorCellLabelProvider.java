/*
 * Fills the Grantor column of a privilege table with the name of each Privilege's grantor, plus a
 * tooltip, and shows no image. The cell text reaches getText through getTextFromCell, and both
 * getText and the tooltip read the name through getGrantorName.
 */
package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * @see PrivilegeCellLabelProvider
 * <p>This labelprovider is responsible for displaying Auth Id for the 
 * Grantor column of Privilege tables</p>
 */
public class PrivilegeGrantorCellLabelProvider extends PrivilegeCellLabelProvider {
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
	 */
	public String getToolTipText(Object element) {
		// The tooltip requires only a non-null grantor. It is the grantor label text, then ": ",
		// then the name.
		if ( (element instanceof Privilege) && (((Privilege) element).getGrantor() != null) ) {
			return ResourceLoader.PRIV_GRANTOR_TEXT + COLON_SPACE + getGrantorName(element);
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getTextFromCell(org.eclipse.jface.viewers.ViewerCell)
	 */
	public String getTextFromCell(ViewerCell cell) {
		return getText(cell.getElement());
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		// With no grantor, or on a row that is not a Privilege, the text falls back to BLANK.
		return (getGrantorName(element) != null) ? getGrantorName(element) : BLANK;
	}

	private String getGrantorName(Object element) {
		// The grantor is checked before getName is called, so a Privilege with no grantor gives
		// null.
		if ( (element != null) && (element instanceof Privilege) && (((Privilege) element).getGrantor() != null) ) {			
			return ((Privilege) element).getGrantor().getName();
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImageFromCell(org.eclipse.jface.viewers.ViewerCell)
	 */
	public Image getImageFromCell(ViewerCell cell) {
		// With no image here, the base update puts the transparent icon in the first column and no
		// image elsewhere.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		return null;
	}
}

/*
 * Shows what kind of authorization identifier each Privilege's grantee is: PUBLIC, user, group or
 * role. getGranteeType works out that label. getText and the tooltip both call it, and the base
 * update reaches getText through getTextFromCell. The access control utilities given to the
 * constructor are needed to recognise the PUBLIC grantee.
 */
package com.ibm.datatools.database.accesscontrol.ui.providers;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.AccessControlUtilities;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

/**
 * @see PrivilegeCellLabelProvider
 * <p>This labelprovider is responsible for displaying the Auth Id type of the 
 * Grantee of a Privilege.</p>
 */
public class PrivilegeGranteeTypeCellLabelProvider extends PrivilegeCellLabelProvider {
	
	/**
	 * @param utils the utils to set
	 */
	public PrivilegeGranteeTypeCellLabelProvider(AccessControlUtilities utils) {
		// The utilities must be non-null before any label is requested, because getGranteeType
		// calls them for every Privilege that has a grantee.
		this.setUtilities(utils);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
	 */
	public String getToolTipText(Object element) {
		String type = getGranteeType(element);
		// A null type gives no tooltip. This covers rows that are not Privileges, Privileges with
		// no grantee, and grantees of any other kind.
		if ( type != null ) {
			return ResourceLoader.PRIV_GRANTEE_TYPE_TEXT + COLON_SPACE + type;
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
		// An unknown type shows as BLANK, so the cell text is never null.
		return (getGranteeType(element)!= null) ? getGranteeType(element) : BLANK;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImageFromCell(org.eclipse.jface.viewers.ViewerCell)
	 */
	public Image getImageFromCell(ViewerCell cell) {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeCellLabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
		return null;
	}
	/**
	 * The checks are ordered: the PUBLIC name test comes first. A grantee named PUBLIC therefore
	 * shows "(PUBLIC)" even if it is a User, Group or Role object.
	 */
	private String getGranteeType(Object element) {
		AuthorizationIdentifier authId = null;
		if ( (element != null) && (element instanceof Privilege) ) {				
			authId = ((Privilege) element).getGrantee();
			if (authId == null) {
				return null;
			} else if (utils.isPublicAuthId(authId.getName())) {
				return "(PUBLIC)";
			} else if (authId instanceof User) {			
				return ResourceLoader.AUTH_ID_TYPE_USER_TEXT;
			} else if (authId instanceof Group) {
				return ResourceLoader.AUTH_ID_TYPE_GROUP_TEXT;
			} else if (authId instanceof Role) {
				return ResourceLoader.AUTH_ID_TYPE_ROLE_TEXT;
			}
		}
		return null;
	}
}

/*
 * Supplies the text, tooltips and check-style images for the cells of a system privileges table,
 * with one instance per column named by privilegeName. Each row element is a privilege name
 * string. getState looks that string up in the privileges hash of the cell modifier's table and,
 * as a side effect, stores the grantor in the inherited grantor field. getToolTipText and getImage
 * both call getState, so the grantor in a tooltip comes from the lookup made just before it. Only
 * the SYSTEM_PRIVILEGE_COLUMN column shows text; the other columns show state icons.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.authorizationids.system;

import com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database.PrivilegeOffOnGrantable;
import com.ibm.datatools.database.accesscontrol.privileges.ui.providers.database.AuthorityPrivilegeCellLabelProvider;
import com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources.ResourceLoader;
import com.ibm.datatools.database.accesscontrol.ui.providers.PrivilegeObjectCellLabelProvider;

import java.util.HashMap;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;

public class AuthSystemPrivilegesCellLabelProvider extends AuthorityPrivilegeCellLabelProvider
{
    // colon
    public static final String COLON  = ":";
    // period
    public static final String PERIOD = ".";
    // newline
    public static final String NEWLINE = "\n";        
    // The class label
    protected Object m_classLabel = "";
    
	public AuthSystemPrivilegesCellLabelProvider(String privilegeName, AuthSystemPrivilegesCellModifier cellModifier)
    {
    	super(privilegeName, cellModifier);
    	setCellModifier(cellModifier);
    	
    	// Use the utilities of the cell modifier
	    if(cellModifier instanceof AuthSystemPrivilegesCellModifier)
	    {
	    	// getImage asks these utilities whether a privilege supports the grantable state.
	    	setUtilities(cellModifier.getUtilites());
	    }
    }
	
	/**
	 * For the object column the tooltip is the class label, COLON_SPACE and the SQL object name.
	 * For any other column it is "privilege: state", plus a grantor line when one is known, e.g.
	 * "X" + COLON_SPACE + PRIV_GRANTABLE_TEXT + "\n" + PRIV_GRANTOR_TEXT + COLON_SPACE + "G".
	 */
	public String getToolTipText(Object element) 
	{
		String toolTipText = null;
        
	    if(privilegeName.equals(ResourceLoader.PRIV_OBJECT_TEXT))
        {
	        toolTipText = m_classLabel + COLON_SPACE + PrivilegeObjectCellLabelProvider.getSQLObjectName(element);
        }
	    else
	    {
	    	// Starts at OFF, so the tooltip shows FALSE unless getState finds the privilege in the
	    	// table.
	    	PrivilegeOffOnGrantable state = PrivilegeOffOnGrantable.OFF;

        	// The first line is used as the privilege label plus state
        	toolTipText = privilegeName + COLON_SPACE;

        	// Get the Off On Grantable for an authority or system privilege cell
	        if(cellModifier instanceof AuthSystemPrivilegesCellModifier)
	        {
		        state = getState(element);
	        }
        
	        if(state == PrivilegeOffOnGrantable.OFF)
	        {
	        	toolTipText = toolTipText + ResourceLoader.FALSE;
	        }
	        else if(state == PrivilegeOffOnGrantable.ON)
	        {
	        	toolTipText = toolTipText + ResourceLoader.TRUE;
	        }
	        else if(state == PrivilegeOffOnGrantable.GRANTABLE)
	        {
	        	toolTipText = toolTipText + ResourceLoader.PRIV_GRANTABLE_TEXT;
	        }
	        
	        // Append the grantor, if known
	    	if(grantor != null && grantor.getName() != null)
	    	{
	    		// grantor was set by the getState call above; getState clears it when the
	    		// privilege is absent.
	    		toolTipText = toolTipText + NEWLINE + ResourceLoader.PRIV_GRANTOR_TEXT + COLON_SPACE + grantor.getName();
	    	}
	    }
        
        return toolTipText;
	}
	
	public String getTextFromCell(ViewerCell cell)
	{
		return getText(cell.getElement());
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element)
	{
		String text = BLANK;
		
		// Only the privilege-name column shows text, and it shows the row's string as it is; every
		// other column or a non-string element gives BLANK.
		if (privilegeName.equals(ResourceLoader.SYSTEM_PRIVILEGE_COLUMN))
		{
		    if(element instanceof String)
		        text = (String) element;
        }
		
		return text;
	}
	
	public Image getImageFromCell(ViewerCell cell)
	{
		return getImage(cell.getElement());
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element)
	{
		// The name column carries text only, never an icon.
		if (privilegeName.equals(ResourceLoader.SYSTEM_PRIVILEGE_COLUMN))
			return null;
		PrivilegeOffOnGrantable state = PrivilegeOffOnGrantable.OFF;
		if (cellModifier instanceof AuthSystemPrivilegesCellModifier)
			state = getState(element);
		if (element == null)
			return null;
		boolean isGrantable = false;
		// When a privilege field is set, grantability is decided from it; otherwise it is decided
		// from the class of the table's object and this column's privilege name.
		if (privilege != null)
		    isGrantable = utils.supportsGrantable(privilege);
		else
		{
		    EClass eClazz = ((AuthSystemPrivilegesCellModifier) cellModifier).m_table.getObject().eClass();
		    isGrantable = utils.supportsGrantable(eClazz, privilegeName);
		}
        if (!isGrantable)
        {
            // Non-grantable privileges use single check icons, so a GRANTABLE state here falls
            // through to TRANSPARENT_ICON.
            if (state == PrivilegeOffOnGrantable.OFF)
            {
                return UNCHECKED_ICON;
            }
            else if (state == PrivilegeOffOnGrantable.ON)
            {
                return CHECKED_ICON;
            }
        }
        else
        {
            if (state == PrivilegeOffOnGrantable.OFF)
            {
                return DOUBLE_UNCHECKED_ICON;
            }
            else if (state == PrivilegeOffOnGrantable.ON)
            {
                return DOUBLE_SINGLECHECKED_ICON;
            }
            else if (state == PrivilegeOffOnGrantable.GRANTABLE)
            {
                return DOUBLE_CHECKED_ICON;
            }
        }
	
		// Reached for any state that no branch above matched.
		return TRANSPARENT_ICON;
	}
	
	protected PrivilegeOffOnGrantable getState(Object element)
	{
		PrivilegeOffOnGrantable state = PrivilegeOffOnGrantable.OFF;
		// Cleared first so that a privilege missing from the hash reports no grantor.
		grantor = null;
        if (element != null && element instanceof String)
        {
        	// This local shadows the column field: the lookup key is the row's privilege name, not
        	// the column name.
        	String privilegeName = (String) element;
    	// Get the privileges hash from the table object
    	Object hashObj = ((AuthSystemPrivilegesCellModifier)cellModifier).getTable().getPrivilegesHash();
    	HashMap privilegesHash = (HashMap)hashObj;
        
        // If the table has a privilege, get its state and grantor information
        if(privilegesHash.containsKey(privilegeName))
        {
        	// A key present in the hash means the privilege is held: it is GRANTABLE if the
        	// privilege is grantable, otherwise ON; a missing key leaves OFF.
        	Privilege privilege = (Privilege) privilegesHash.get(privilegeName);
            if (privilege.isGrantable())
            {
            	state = PrivilegeOffOnGrantable.GRANTABLE;
            }
            else
            {
            	state = PrivilegeOffOnGrantable.ON;
            }
        	grantor = privilege.getGrantor();
        }
        }
		return state;
	}
}

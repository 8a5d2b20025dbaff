package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterTreeColumnIndex;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Draws a check box image for either the AUTOMATIC column or, for any other column, the immediate
 * setting.
 */
public class ConfigureCheckBoxLabelProvider extends ColumnLabelProvider {

	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 © Copyright" + 
			   " Acme Corp. 2005, 2009. All Rights Reserved. " + 
			   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP" +
			   " Schedule Contract with Acme Corp."; //$NON-NLS-1$
	}
	
	public static final Image CHECKED_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/checkboxselected.gif"); //$NON-NLS-1$

    public static final Image UNCHECKED_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/checkboxcleared.gif"); //$NON-NLS-1$
    
    private final LUWConfigurationParameterTreeColumnIndex column; 
	
	LUWConfigureCommand configureCommand;
	
	LUWConfigureCommandModelHelper helper;
	
	public ConfigureCheckBoxLabelProvider(LUWConfigurationParameterTreeColumnIndex column, LUWConfigureCommand configureCommand) {
		super();
		this.column = column;
		this.configureCommand = configureCommand;
		helper = (LUWConfigureCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(configureCommand);
	}
	
	/**
	 * returns the image associated with the element, or null if none.
	 * 
	 * @param element the element for which the image is to be returned
	 * @return the image, or null if none
	 */
	public Image getImage(Object element) {
		// Category rows arrive as plain strings and get no check box; anything else is cast to a
		// parameter further down.
		if (element instanceof String){
			return null;
		}
		// Checked state is computed before support is known, so an unsupported parameter still
		// needs an entry in the attributes list or a non-null flag.
		boolean isChecked = isChecked(element);
				
		if (isSupported(element)) {
			if (isChecked) {
				return CHECKED_ICON;
			}
			else{
				return UNCHECKED_ICON;
			}
		}
		else{
			return null;
		}
	}

	/**
	 * Returns an empty label; this column shows only the check box image. 
	 * 
	 * @param element the object representing the item in the tree. 
	 * @return an empty string. 
	 */
	public String getText(Object element){	
        return ""; //$NON-NLS-1$
	}
	
	/**
	 * Assumes element is a parameter whose name has an entry in the attributes list; otherwise the
	 * cast or lookup fails.
	 */
	protected boolean isSupported(Object element) {
		LUWConfigurationParameter parameter = (LUWConfigurationParameter)element;
		// See if this column supports automatic or immediate. 
		if (column == LUWConfigurationParameterTreeColumnIndex.AUTOMATIC){
			// Whether the parameter supports automatic
			return helper.parameterAttributesList.get(parameter.getName()).isSupportsAutomatic();
		}
		else{
			// Whether the parameter supports immediate
			return helper.parameterAttributesList.get(parameter.getName()).isSupportsImmediate();
		}
	}
	
	protected boolean isChecked(Object element) {
		LUWConfigurationParameter parameter = (LUWConfigurationParameter)element;
		// Automatic column is checked from the value flags
		if (column == LUWConfigurationParameterTreeColumnIndex.AUTOMATIC){
			// Get deferred value flags for automatic value. 
			String valueFlag = null; 
			//First check if dirty bit is set on the parameter
			if (parameter.isDirty()){
				// If dirty bit is set then look for update in the parameter itself
				valueFlag = parameter.getDeferred_value_flags();
			}
			else{
				// An unchanged parameter takes its flags from the attributes list, not from the
				// parameter itself.
				valueFlag = helper.parameterAttributesList.get(parameter.getName()).getDefaultValueFlags();
			}
			// Any flag other than NONE, in any case, counts as automatic; a null flag here throws.
			if (valueFlag.equalsIgnoreCase("NONE")){ //$NON-NLS-1$
				return false;
			}
			else
			{
				return true;
			}
		}
		else{
			// Check if parameter is immediate
			return parameter.isImmediate();
		}
	}
}

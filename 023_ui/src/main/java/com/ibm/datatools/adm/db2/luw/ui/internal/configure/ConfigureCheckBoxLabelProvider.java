package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.DatabaseParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 *  This class is the label provider for the checkbox columns. When editing
 *  a Parameter, Automatic Changes is displayed as a checkbox. This determines
 *  if we want to display the unchecked or checked icon.
 */
public class ConfigureCheckBoxLabelProvider extends ColumnLabelProvider {

	/**
	 * Provides copyright notice if embedded.
	 * @return The copyright notice.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	
	}
	
	//The icons used if the checkbox is selected or not
	public static final Image CHECKED_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/checkboxselected.gif"); 
	public static final Image UNCHECKED_ICON = IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/checkboxcleared.gif"); 
	
	private ConfigureConstants.ColumnIndex column;	//The column that we are supposed to be displaying
	
	public ConfigureCheckBoxLabelProvider(ConfigureConstants.ColumnIndex column) {
		// The column decides which pair of flags isChecked and isSupported read: AUTOMATIC uses
		// the automatic flags, and every other value falls back to the immediate ones.
		this.column = column;
	}
	
	public Image getImage(Object element) {
		/*
		 * If we are row heading, return nothing. If it is a parameter, determine
		 * if the corresponding column is supposed to be checked or not.
		 */
		if(element instanceof String) {
			return null;
		} else {
			// Both checks cast the element to DatabaseParameter, so any non-String element must be
			// one or this throws a ClassCastException.
			boolean isChecked = isChecked(element);
			// Unsupported columns show no image at all rather than an unchecked box, so the user
			// cannot read them as switched off.
			if(isSupported(element)) {
				return isChecked ? CHECKED_ICON : UNCHECKED_ICON;
			} else {
				return null;
			}
		}
	}
	
	/**
	 * This method determines if the column is supported. If it is, it will show
	 * a check/uncheck box. If it is not supported, it will not show any
	 * checkbox for that column.
	 * @param element the parameter that we are currently looking at
	 * @return whether or not the column is supported
	 */
	protected boolean isSupported(Object element) {
		DatabaseParameter parameter = (DatabaseParameter)element;
		if(column == ConfigureConstants.ColumnIndex.AUTOMATIC) {
			return parameter.getSupportsAutomatic();
		} else {
			return parameter.getSupportsImmediate();
		}
	}
	
	/**
	 * Helper function to help determine if the checkbox should be checked or
	 * unchecked
	 * @param element is the parameter that we are looking at
	 * @return whether the checkbox is checked
	 */
	protected boolean isChecked(Object element) {
		DatabaseParameter parameter = (DatabaseParameter)element;
		
		//Automatic changes is a special case: the checkbox is unchecked when
		//the value flag is NONE, checked otherwise.
		if(column == ConfigureConstants.ColumnIndex.AUTOMATIC) {
			String valueFlag = null;
			// A dirty parameter shows the flag the user has set, and a clean one shows the flag it
			// was loaded with.
			if(parameter.isDirty())
				valueFlag = parameter.getDeferredValueFlag();
			else {
				// If the parameter is not dirty, use its default value flag
				valueFlag = parameter.getDefaultValueFlag();
			}
			
			// The flag must not be null here; any value other than NONE, in any case, counts as
			// checked.
			if(valueFlag.equalsIgnoreCase("NONE")){
				return false;
			}
			return true;
		} else {
			return parameter.isImmediate();
		}
	}
	
	/**
	 * Basically collapse all the checkboxes into one column. This inherits
	 * ColumnLabelProvider, so all other columns will attempt to display text.
	 * Overwrite this so that we only display one checkbox.
	 * @param element are the parameters that we are looking at.
	 */
	public String getText(Object element) {
		// Returning an empty string keeps the column from printing the element's toString next to
		// the checkbox image.
		return "";
	}
}

package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants;

import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.RGB;

/**
 * This class is the label provider for all the columns.
 * 
 * Noticable funtionality contained here:
 * -An invalid parameter (i.e., a parameter whose changes cannot be made to 
 * stick) will have red text color
 * -A parameter that is dirty or invalid will have italic font
 * -A row heading will have bold font
 */
public class ConfigureColumnLabelProvider extends ColumnLabelProvider {
	
	/**
	 * Provides copyright notice if embedded.
	 * @return The copyright notice.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	
	}
	
	//The column that we are currently showing
	private ConfigureConstants.ColumnIndex column;
	private ColorRegistry reg;

	/**
	 * Instantiates the Label Provider.
	 * 
	 * @param column
	 */
	public ConfigureColumnLabelProvider(ConfigureConstants.ColumnIndex column) {
		this.column = column;
		// Each provider owns its own registry, so the red is registered once per column and not
		// shared.
		this.reg = new ColorRegistry();
		//The light red for invalid parameters
		this.reg.put("red", new RGB(238, 113, 113));
	}
	
	public Font getFont(Object element) {
		if (element instanceof String){ 
			//Row headings should always have bold font
			return JFaceResources.getFontRegistry().
				getBold(JFaceResources.DEFAULT_FONT);
		}
		else { 
			// The && binds tighter than ||, so this reads as: a dirty ConfigureParameter, or an
			// invalid ConfigureParameter; other objects get the default font.
			if (element instanceof ConfigureParameter && 
					((ConfigureParameter)element).isDirty() ||
					(element instanceof ConfigureParameter && 
							!((ConfigureParameter)element).isValid()))
				
			//Dirty or invalid parameters have italic font
			return JFaceResources.getFontRegistry().
				getItalic(JFaceResources.DEFAULT_FONT);
			else 
				return null;
			}
	}
	
	/* 
	 * Override this method to display parameters that cannot have their changes
	 * make sticky in red
	 */
	public Color getForeground(Object element) {
		//If the parameter cannot have its change made stick, then it is invalid	    
		if(element instanceof ConfigureParameter && 
			!((ConfigureParameter)element).isValid() )
				return reg.get("red");
		else 
			return null;
	}
	
	/**
	 * Use this method to display the text for the appropriate column
	 */
	public String getText(Object element) {
		String result = null;
		
		if(element instanceof String) {
			
			if(this.column == ConfigureConstants.ColumnIndex.NAME ){
				//Row Headings have only one column that is being used to display 
				//them, so this will make sure that is the only column that gets them
				String cat = (String)element;
				// Only the first letter is capitalised; for example "performance" becomes
				// "Performance". An empty string is returned unchanged.
				if(cat != null && cat.length() > 0) {
					String first = String.valueOf(cat.charAt(0)).toUpperCase();
					cat = first + cat.substring(1);
				}
				return cat;
			}
			else
				return "";
		}

		// Every non-String element is assumed to be a ConfigureParameter.
		ConfigureParameter parameter = (ConfigureParameter)element;

		//Create the proper content based on which column we are showing.
		switch(this.column) {
			case NAME:
				if(parameter.isDirty())	{
					// The leading "* " marks unsaved changes in the name column.
					result = "* " + parameter.getName(); //$NON-NLS-1$
				}
				else {
					result = parameter.getName();
				}
				break;
			case VALUE:
				//Return the current value
				result = parameter.getValue();
				break;
			case DEFERREDVALUE:
				//Return the deferred value
				result = parameter.getDeferredValue();
				break;
			// Checkbox columns get no text here; they are drawn by ConfigureCheckBoxLabelProvider.
			default:
				result = "";
				break;
		}
		
		return result;
	}
	
}

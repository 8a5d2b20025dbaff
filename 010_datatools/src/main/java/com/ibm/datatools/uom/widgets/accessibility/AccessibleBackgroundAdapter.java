package com.ibm.datatools.uom.widgets.accessibility;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * This utility class checks whether the display is in high contrast mode before setting a background,
 * so that custom backgrounds do not override the high contrast accessibility setting.
 */
public class AccessibleBackgroundAdapter {
	
	/**
	 * Set the background image or color of one control according to background object. 
	 * @param control 
	 * @param background object: image or color, if it is other type object, nothing happen. 
	 */
	static public void setAccessibleBackground(Control control, Object background){
		// In high contrast mode nothing is set, so the control keeps the system colours; null or
		// any type other than Image or Color is also ignored.
		if (!Display.getDefault().getHighContrast()) {
			if(background instanceof Image)
				control.setBackgroundImage((Image)background);
			else if(background instanceof Color)
				control.setBackground((Color)background);	
		}

	}
}

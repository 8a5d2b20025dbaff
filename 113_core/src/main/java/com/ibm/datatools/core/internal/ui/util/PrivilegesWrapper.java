/*
 * Wraps an object as a property label. For an SQLObject with display type T and name EMP, the text
 * becomes "<T> EMP" and the icon comes from the label service; any other object gets no text or
 * image here. The wrapped object is kept either way and returned by getSourceObj.
 */
package com.ibm.datatools.core.internal.ui.util;

import com.ibm.datatools.core.ui.properties.PropertyLabelAdaptor;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class PrivilegesWrapper extends PropertyLabelAdaptor{
	private Object sourceObj;
    private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
    private static final String LEFT_ARROW = "<";
    private static final String RIGHT_ARROW = ">";
    private static final String SPACE = " ";
	
	public  PrivilegesWrapper(Object obj){
		if (obj instanceof SQLObject){
		   SQLObject SQLObj = (SQLObject)obj;
		   String text = LEFT_ARROW + imageService.getLabelService().getElementDisplayType(SQLObj)+RIGHT_ARROW
		                    + SPACE + SQLObj.getName();
		   setImage(imageService.getLabelService().getElementIcon(SQLObj));
		   setText(text);
		}
		sourceObj = obj;
	}
	
	public Object getSourceObj(){
		return sourceObj;
	}
}

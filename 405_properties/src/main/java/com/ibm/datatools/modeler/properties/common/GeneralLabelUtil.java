/*
 * Singleton that picks the caption text for the name, label and comment fields. GetLabel resolves
 * the element to an SQLObject, through its adapter or by a direct cast, and returns a
 * ResourceLoader string chosen by labelType. Tables get a table-specific name caption and
 * everything else gets the generic one.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class GeneralLabelUtil 
{	
	/**
	 * Created eagerly, and getGeneralLabelUtil returns this instance on every call; the label type
	 * constants are instance fields, so they are read through it.
	 */
	private static final GeneralLabelUtil instance = new GeneralLabelUtil();
	
	public static GeneralLabelUtil getGeneralLabelUtil()
	{
		return instance;
	}
	
	
    public String GetLabel(Object element, int labelType )
    {
        // A null element gets the generic captions with no adaptation. An unknown labelType falls
        // through and ends in an empty string.
        if(element==null)
        {
            switch (labelType)
            {
            case NAME:  return ResourceLoader.NAME_LABEL_TEXT;
            case LABEL:  return ResourceLoader.LABEL_NAME_TEXT;
            case COMMENT: return ResourceLoader.COMMENT_LABEL_TEXT;
            } 
        }
        SQLObject obj=null;

        if (element instanceof IAdaptable) {
	        obj = (SQLObject) ((IAdaptable)element).getAdapter(SQLObject.class);
	        if(obj == null){
	            return "";//$NON-NLS-1$
	        }
        } else {
        	obj = (SQLObject) element;
        	if (obj == null) {
        		return "";//$NON-NLS-1$
        	}
        }
        
        if(obj instanceof Table)
        {
            switch (labelType)
            {
            case NAME:  return ResourceLoader.TABLE_NAME_LABEL_TEXT;
            case LABEL:  return ResourceLoader.LABEL_NAME_TEXT;
            case COMMENT: return ResourceLoader.COMMENT_LABEL_TEXT;
            } 
        }
        else
        {
            switch (labelType)
            {
            case NAME:  return ResourceLoader.NAME_LABEL_TEXT;
            case LABEL:  return ResourceLoader.LABEL_NAME_TEXT;
            case COMMENT: return ResourceLoader.COMMENT_LABEL_TEXT;
            } 
        }
        
        return "";//$NON-NLS-1$
    }
    

    public final int NAME = 0;
    public final int LABEL = 1;
    public final int COMMENT = 2;
    
}

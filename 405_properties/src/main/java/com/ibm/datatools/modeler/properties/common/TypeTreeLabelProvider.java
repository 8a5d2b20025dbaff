/*
 * Supplies the labels and icons for the type tree, falling back to ObjectTreeLabelProvider for
 * model objects. Plain strings are shown as their own text. For icons the superclass is asked
 * first. If it returns nothing, the predefined-types label and database definitions get a folder
 * icon, and any other string, such as a type name, gets the data type icon.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class TypeTreeLabelProvider extends ObjectTreeLabelProvider
{
	
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;
	private static final String PDT = ResourceLoader.PREDEFINED_DATA_TYPES;
	/**
	 * Both images are loaded once at class initialisation and shared by all instances.
	 */
	private static final Image FOLDER_IMAGE = 
		ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/modeler/properties/util/icons/modelsFolder.gif");
	private static final Image PDT_IMAGE = 
		ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/modeler/properties/util/icons/PredefinedDataType.gif");;

	public TypeTreeLabelProvider(){
		super();
	}
	
	public String getText( Object element ) {
		if( element instanceof String) {
			return (String) element;
		}
		
		// When the superclass returns null, this method also returns null.
		String text = super.getText(element);
		if (text != null) {
			return text;
		}
		
		return null;
	}
	
	public Image getImage( Object element ) {
		
		Image img = super.getImage(element);
		if (img != null) {
			return img;
		}
		
		// This branch is reached only when the superclass supplied no image.
		if( element instanceof String ) {
			String elementStr = (String) element;
			if ( elementStr.equals(PDT) ) {
				return FOLDER_IMAGE;
			} else {
				return PDT_IMAGE;
			}
		} else if ( element instanceof DatabaseDefinition ) {
			return FOLDER_IMAGE;
		}
		
		return null;
	}
}

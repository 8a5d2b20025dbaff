/*
 * Produces labels and icons for the domain type tree. An atomic domain is shown as its name
 * followed by its base type in brackets, any other domain by its name alone, and every other
 * element gets the inherited label. getImage swaps in the logical model icon for the predefined
 * data types node.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.TypeTreeLabelProvider;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Domain;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * <code>LabelProvider</code> for the a type tree. This class just
 * implements localized labels for each type.
 */
public class DomainTypeTreeLabelProvider extends TypeTreeLabelProvider {
	
	/**
	 * Loaded once when the class is initialized and shared by every instance of the provider.
	 */
	private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader(); 
	private static final Image LOGICAL_MODEL = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/logical_model.gif"); //$NON-NLS-1$

	public String getText(Object element) {
		String elementAsString = null;
		if (element instanceof AtomicDomain){
			AtomicDomain atomicDomain = (AtomicDomain) element;
			String baseType = atomicDomain.getBaseType();
			
//			 If the length = -1 (MAX), display in a slightly different format
            String length = ""; //$NON-NLS-1$
            // If extraction fails, length stays an empty string, which the checks below treat as a
            // type with no length.
            try {
            	length = DataTypeInstanceHelper.getDefault().extractLength(baseType);
            } catch (DataTypeInstanceHelper.DataTypeInstanceException e) {}
            
            // A length of -1 is rendered as MAX: a base type whose extracted type name is VARCHAR
            // and whose length is -1 becomes Name [VARCHAR(MAX)], and the method returns at once.
            if (length.length() > 0 && Integer.valueOf(length).intValue() == -1) {
                String baseTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(baseType);
                return atomicDomain.getName() + " [" + baseTypeName + "(" + "MAX" + ")" + "]"; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            }
            
            // When the type carries no length but supports one, a length of 10 is filled in for
            // display only. The local string is changed but the domain's base type is not, and if
            // setLength fails the original string is shown.
            if ( "".equals(length) && DataTypeInstanceHelper.getDefault().supportsLength(baseType)){ //$NON-NLS-1$
            	try{
            		baseType = DataTypeInstanceHelper.getDefault().setLength(baseType, 10);
            	}
            	catch(DataTypeInstanceHelper.DataTypeInstanceException e) {}
            }
            
			elementAsString = atomicDomain.getName() + " [" + baseType + "]"; //$NON-NLS-1$ //$NON-NLS-2$ 
		}else if (element instanceof Domain){
			final Domain domain = (Domain) element;
			elementAsString = domain.getName();
		}else{
			elementAsString = super.getText(element);
		}
		return elementAsString;
	}

	public Image getImage(Object element) {

		// Only the string node that equals the predefined data types constant gets LOGICAL_MODEL;
		// every other element uses the inherited image.
		if (element instanceof String) {
			final String elementStr = (String) element;

			com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.getResourceLoader();
			if (elementStr.equals(com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.PREDEFINED_DATA_TYPES)) {
				return LOGICAL_MODEL;
			}
			return super.getImage(element);
		}

		return super.getImage(element);
	}

}

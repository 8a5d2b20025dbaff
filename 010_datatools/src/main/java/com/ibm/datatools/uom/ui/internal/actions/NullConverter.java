/*
 * Converts command parameter values in both directions to null, so a parameter using this
 * converter never carries a value in either form.
 */
package com.ibm.datatools.uom.ui.internal.actions;

import org.eclipse.core.commands.AbstractParameterValueConverter;
import org.eclipse.core.commands.ParameterValueConversionException;

/**
 * Parameter converter that converts every value to null.
 */
public class NullConverter extends AbstractParameterValueConverter {

    public NullConverter() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.commands.AbstractParameterValueConverter#convertToObject(java.lang.String)
     */
    @Override
    public Object convertToObject(String parameterValue) throws ParameterValueConversionException {
        // Every input, including null, gives null, and no ParameterValueConversionException is
        // thrown.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.commands.AbstractParameterValueConverter#convertToString(java.lang.Object)
     */
    @Override
    public String convertToString(Object parameterValue) throws ParameterValueConversionException {
        // Likewise, any object converts to a null string.
        return null;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}

/*
 * Checked exception that carries only a detail message, passed straight to the Exception
 * constructor.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

public class ConfigureException extends Exception
{
    /**
     * Fixed serialization version id, so serialized instances stay compatible while this value is
     * unchanged.
     */
    private static final long serialVersionUID = -8485499999002105815L;

    /**
     * @return the copyright statement
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2009. All Rights Reserved. US Government Users Restricted " + 
                "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }

    /**
     * @param message the detail message
     */
    public ConfigureException(String message)
    {
        super(message);
    }
}

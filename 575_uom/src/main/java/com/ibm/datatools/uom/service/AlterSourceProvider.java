package com.ibm.datatools.uom.service;

/**
 * The source provider for the state which indicates if 
 * the alter selection is selected
 *
 */
public class AlterSourceProvider extends UomAbstractSourceProvider {

    /**
     * State key this provider publishes. It must be distinct from the other providers' keys, or
     * their states would collide.
     */
    public static final String SELECTION_STATE = "com.ibm.datatools.uom.ui.service.alterSP"; //$NON-NLS-1$
    
    /**
     * The base class uses this key to register the alter selection state.
     */
    @Override
    public String getSelectionState() {
        return SELECTION_STATE;
    }
    
    /**
     * Returns the licence text. It plays no part in the state logic.
     */
    public static String copyright()
    {
         return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd " + //$NON-NLS-1$
         "Copyright Examplesoft 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
         "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
         "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
    }
}

package com.ibm.datatools.uom.service;

/**
 * The source provider for the state which indicates if 
 * the compare selection is selected
 *
 */
public class CompareSourceProvider extends UomAbstractSourceProvider {

    /**
     * State key for the compare selection. It must not match the keys of the other providers.
     */
    public static final String SELECTION_STATE = "com.ibm.datatools.uom.ui.service.compareSP"; //$NON-NLS-1$
    
    /**
     * The base class uses this key to register the compare selection state.
     */
    @Override
    public String getSelectionState() {
        return SELECTION_STATE;
    }
    
    /**
     * Returns the licence text only.
     */
    public static String copyright()
    {
         return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd " + //$NON-NLS-1$
         "Copyright Examplesoft 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
         "US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
         "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
    }
}

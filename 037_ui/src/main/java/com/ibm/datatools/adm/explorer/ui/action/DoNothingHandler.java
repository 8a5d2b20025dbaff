/*
 * Command handler whose execute does no work and returns null. It can be bound to a command that
 * needs a handler but has nothing to perform.
 */
package com.ibm.datatools.adm.explorer.ui.action;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * when an extender registers an action that does nothing
 * 
 *
 */
public class DoNothingHandler extends AbstractHandler{

    /**
     * Returns the same notice text as IAdminExplorerUIConstants.IBM_COPYRIGHT, as a literal.
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        return null;
    }

}

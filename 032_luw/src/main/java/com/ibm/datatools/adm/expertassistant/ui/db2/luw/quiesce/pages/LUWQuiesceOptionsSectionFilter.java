package com.ibm.datatools.adm.expertassistant.ui.db2.luw.quiesce.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;

import org.eclipse.jface.viewers.IFilter;

/**
 * A filter for the quiesce Options section of the plain quiesce command (V9.1, V9.7 before FP2):
 * the V9.5 FP6 and V9.7 FP2 commands extend it and have sections of their own.
 */
public class LUWQuiesceOptionsSectionFilter implements IFilter {
    public boolean select(Object objectToTest) {
        return objectToTest instanceof LUWQuiesceCommand
                && ((LUWQuiesceCommand) objectToTest).eClass() == LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand();
    }
}

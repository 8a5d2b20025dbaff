/*
 * A JFace action that hands its run to the composite widget it was built with and passes the
 * action type fixed at construction, so one widget can serve several navigation actions that
 * differ only in that number.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.actions;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.LUWGenericPureScaleCompositeWidget;

import org.eclipse.jface.action.Action;

public class LUWPureScaleNodeNavigationAction extends Action {
    
    private LUWGenericPureScaleCompositeWidget pureScaleCompositeWidget = null;
    private int actionType = -1;
    
    public LUWPureScaleNodeNavigationAction(LUWGenericPureScaleCompositeWidget pureScaleCompositeWidget, int actionType) {
        this.pureScaleCompositeWidget = pureScaleCompositeWidget;
        this.actionType = actionType;
    }
    
    public void run() {
        // A null widget given to the constructor leads to a NullPointerException here.
        pureScaleCompositeWidget.handlePureScaleNodeNavigationAction(actionType);
    }
}

package com.ibm.datatools.uom.ui.views.markers;

import com.ibm.datatools.changeplan.model.ChangePlan;

/**
 * 
 * IChangePlanListener provide the interface to deal with changePlan's operations
 * 
 */
public interface IChangePlanListener {
	
	/**
	 * listener indicate changePlan is created.
	 * @param changePlan
	 * @param messages
	 */
    public void changePlanCreated(ChangePlan changePlan, String[] messages);
    
    /**
     * listent indicate changePlan object is changed
     * @param changePlan
     * @param messages
     */
    public void changePlanChanged(ChangePlan changePlan, String[] messages);
    
    /**
     * listener indicate changePlan is discarded
     * @param changePlan
     */
    public void changePlanDiscarded(ChangePlan changePlan);
    
    /**
     * listener indicate changePlan is removed from database
     * @param changePlan
     */
    public void changePlanRemoved(ChangePlan changePlan);
    
    /**
     * listener indicate changePlan is saved.
     * @param changePlan
     */
    public void changePlanSaved(ChangePlan changePlan);
    
    final public String IBM_COPYRIGHT = "Licensed Materials - Property of Example Software 5724-X85 " +
    "\ufffd Copyright Example Software 2011, 2012. All Rights Reserved. US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example " +
    "Software.";

}

package com.ibm.datatools.uom.ui.modeler.properties.changeplan;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.changeplan.model.ChangePlanOptions;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;

/**
 * Holds the last model given to update; a null model makes every plan lookup below return null.
 */
public class CPAbstractGUIElement extends AbstractGUIElement {

	/**
	 * the changeplan input model for the section
	 */
	private IChangePlanModel changePlanModel;

	/**
	 * Update GUI elements with the model and the read-only state
	 */
	public void update(IChangePlanModel obj, boolean readOnly) {
		// internally keep these values
		m_readOnly = readOnly;
		// Enabling is applied before the model is stored, so updateUIByContent may still narrow
		// it, for example disabling the status combo for a closed plan.
		EnableControls(!readOnly);
		// save the change plan model
		changePlanModel = obj;
		// update the UI from the model
		updateUIByContent(obj);
	}

	protected ChangePlan getChangePlan() {
		return (changePlanModel != null) ? changePlanModel.getChangePlan() : null;
	}

	/**
	 * 
	 * @return true if the current input change plan exists and is open, otherwise false
	 */
	protected boolean isChangePlanActive() {
		ChangePlan cp = getChangePlan();
		if (cp != null && cp.isOpen()) {
			return true;
		}
		return false;
	}

	protected ChangePlanOptions changePlanOptions() {
		ChangePlan cp = getChangePlan();
		return (cp != null) ? cp.getOptions() : null;
	}

	/**
	 * Hook for subclasses to update the UI from the model
	 * 
	 * @param obj
	 */
	protected void updateUIByContent(IChangePlanModel obj) {
	}
}

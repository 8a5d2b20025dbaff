/*
 * Abstract task assistant input that holds a CheckBoxListModel and a validity flag. Changing the
 * flag fires updated(). The two DB2SD methods combine the model's isDB2SD answer with whether the
 * extension point manager has a handler.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.partition;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListModel;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.changecmd.core.extensionprovider.ExtensionPointManager;
import com.ibm.datatools.changecmd.core.upsell.CoralAdministratorUpsell;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class LUWTaskAssistantInput extends TaskAssistantInput {
	/**
	 * May be null; both DB2SD methods then treat the target as not DB2SD.
	 */
	protected CheckBoxListModel checkBoxListModel;
	protected boolean				isValid = false;
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
			   "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
			   "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
			   "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	public LUWTaskAssistantInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
	}
	public CheckBoxListModel getCheckBoxListModel(){
		return checkBoxListModel;
	}
	public void setCheckBoxListModel(CheckBoxListModel Model){
		checkBoxListModel = Model;
	}
	
	/**
	 * Calls updated() on every change, even when the value is the same.
	 */
	public void setIsValid(boolean valid){
		isValid = valid;
		updated();
	}
	public boolean isValid(){
		return isValid;
	}
	
	/**
	 * True only when a handler is registered and the model reports DB2SD.
	 */
	public boolean isDB2SD(){
		if (ExtensionPointManager.getInst().getCoralExtensionHandler() == null) return false;
		// Is DB2 SD ?
		if (checkBoxListModel != null)
		    return checkBoxListModel.isDB2SD();
		
		return false;
	}
	
	public void showDB2SDUpsell(FormToolkit m_toolkit, Composite composite){
		boolean isDB2SD = checkBoxListModel != null ? checkBoxListModel.isDB2SD() : false;
		// Shows the upsell widget only in the opposite case from isDB2SD: no handler is registered
		// but the model reports DB2SD.
		if(ExtensionPointManager.getInst().getCoralExtensionHandler() == null && isDB2SD){
			CoralAdministratorUpsell caupsell = new CoralAdministratorUpsell();
			caupsell.createCoralUpsellWidget(m_toolkit, composite, IAManager.TA_OPT_DB2SD_WIDGET_TITLE);
		}
	}
}

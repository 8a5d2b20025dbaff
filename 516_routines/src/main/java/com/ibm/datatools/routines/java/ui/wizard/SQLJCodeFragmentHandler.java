/*
 * Copies the import, method and member data code fragments stored in the wizard assist under the
 * keys sImportFgmt, sMethodFgmt and sMbrDataFgmt into an SQLJ code manager.
 */
package com.ibm.datatools.routines.java.ui.wizard;

import com.ibm.datatools.routines.core.cg.SPCodeMgr;
import com.ibm.datatools.routines.core.java.cg.SPCodeMgrSQLJ;
import com.ibm.datatools.routines.ui.wizard.ICodeFragmentHandler;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;

/**
 * The code manager passed in must be an SPCodeMgrSQLJ, because each setter call casts it, and each
 * detail read from the assist is cast to String.
 */
public class SQLJCodeFragmentHandler implements ICodeFragmentHandler {

	/**
	 * (non Javadoc)
	 * 
	 * @see com.ibm.datatools.routines.ui.wizard.ICodeFragmentHandler#setCodeFragments(com.ibm.datatools.routines.core.cg.SPCodeMgr,
	 *      com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist)
	 *  
	 */
	public void setCodeFragments(SPCodeMgr cm, SpCreateWizardAssist assistant) {
		((SPCodeMgrSQLJ) cm).setImportFragment((String) assistant.getDetail("sImportFgmt"));
		((SPCodeMgrSQLJ) cm).setMethodFragment((String) assistant.getDetail("sMethodFgmt"));
		((SPCodeMgrSQLJ) cm).setMbrDataFragment((String) assistant.getDetail("sMbrDataFgmt"));
	}
}

/*
 * Contract for supplying language-specific code fragments to the code manager.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.routines.core.cg.SPCodeMgr;

public interface ICodeFragmentHandler {
	public void setCodeFragments(SPCodeMgr spCodeMgr, SpCreateWizardAssist assist);
}

package com.ibm.datatools.core.status.ui.dialogs.debugger;

import java.util.HashMap;
import java.util.List;

/**
 * Implemented by whatever runs a diagnosis; the returned map is keyed by group name, and each list
 * holds keys from DiagnoseConstants.
 */
public interface DiagnoseListener {
	/**
	 * to do Diagnose
	 * 
	 * @return the information used to diagnose
	 */
	public HashMap<String, List<String>> doDiagnose();
}

/*
 * Contract for asking whether a view with given type and name exists.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;

public interface IViewChecker {
	public boolean checkExist(ViewType type, String name);

}

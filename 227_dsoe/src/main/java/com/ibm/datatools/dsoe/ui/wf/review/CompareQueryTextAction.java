/*
 * Selects one menu item with the extra true flag, then the query text comparison menu item;
 * nothing happens for a null context.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

public class CompareQueryTextAction implements IAction{

	public void execute(IContextExt context) {
		if(context != null){
			context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01", true);
			context.getService().selectMenuItem("TAB06.compareQueryTextCategory.menuItem");
		}
	}

}

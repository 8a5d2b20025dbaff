// Stands in for the requirement link integration's DragDropUtil (com.ibm.ccl.tdi.reqpro.ui.internal.dnd): what
// dropping a requirement does in a project ("DndCreatesChild" creates model elements, else a link is made).
package com.ibm.ccl.tdi.reqpro.ui.internal.dnd;

import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpProject;

public class DragDropUtil {

	public static String getDragAndDropPolicy(RpProject project) {
		return project.getDragAndDropPolicy();
	}
}

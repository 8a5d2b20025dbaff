// Stands in for the linkability framework's DropData (com.ibm.ccl.linkability.core.internal.service.store): the
// drop event of linkables dragged onto another and the object dropped on.
package com.ibm.ccl.linkability.core.internal.service.store;

import org.eclipse.swt.dnd.DropTargetEvent;

public class DropData {
	private final DropTargetEvent dropTargetEvent;
	private final Object rawDropTarget;

	public DropData(DropTargetEvent dropTargetEvent, Object rawDropTarget) {
		this.dropTargetEvent = dropTargetEvent;
		this.rawDropTarget = rawDropTarget;
	}

	public DropTargetEvent getDropTargetEvent() {
		return dropTargetEvent;
	}

	public Object getRawDropTarget() {
		return rawDropTarget;
	}
}

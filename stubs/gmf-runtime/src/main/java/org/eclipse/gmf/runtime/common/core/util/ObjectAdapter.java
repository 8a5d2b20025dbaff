// Stand-in for org.eclipse.gmf.runtime.common.core.util.ObjectAdapter of the graphical modelling runtime
// (not served): an IAdaptable over an object (or a list of hints), adapting to its classes.
package org.eclipse.gmf.runtime.common.core.util;

import org.eclipse.core.runtime.IAdaptable;

public class ObjectAdapter implements IAdaptable {

	private Object object;

	public ObjectAdapter() {
	}

	public ObjectAdapter(Object object) {
		this.object = object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	/** The object when it is of the class; for a list of hints, its first element of the class. */
	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(object)) {
			return object;
		}
		if (object instanceof java.util.List) {
			for (java.util.Iterator i = ((java.util.List) object).iterator(); i.hasNext();) {
				Object hint = i.next();
				if (adapter.isInstance(hint)) {
					return hint;
				}
			}
		}
		return null;
	}
}

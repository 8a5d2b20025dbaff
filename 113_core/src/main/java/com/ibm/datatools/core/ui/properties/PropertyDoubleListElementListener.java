/*
 * Callback for PropertyDoubleList: the two change methods may replace the elements being moved,
 * and the other two report finished moves.
 */
package com.ibm.datatools.core.ui.properties;

import java.util.List;

public interface PropertyDoubleListElementListener {

	public List changeElementListBeforeAdd(List elements);
	public List changeElementListAfterRemove(List elements);
	public void elementsListAfterAdd(List elements);
	public void elementsRemoved(List elements);
}

/*
 * ORDER BY clause node; its sort entries come back as an OrderItems list.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.OrderItems;

public interface OrderBy extends SQLObject, Annotation {

	public OrderItems getOrderItems();

}

/*
 * Order entry whose content is a CASE expression, returned by getCase.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface OrderItemCase extends OrderItem {

	public Case getCase();

}

/*
 * Callback that PhysicalElement.enumerate calls once for each collected element.
 */
package com.ibm.datatools.oslc.physical.visitor;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IConsumer {
	public void consume(IPhysicalElement object) throws Exception;
	public void setElement(SQLObject object);
}

/*
 * Callback fed one object per call, allowed to throw any Exception.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

public interface IObjectConsumer {

	public void consume(final Object object) throws Exception;

}

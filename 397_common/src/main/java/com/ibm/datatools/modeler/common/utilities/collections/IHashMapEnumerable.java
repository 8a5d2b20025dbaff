/*
 * Lets a collection push each of its elements, one at a time, to an IObjectConsumer callback.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

public interface IHashMapEnumerable {

	public void enumerate(IObjectConsumer objectConsumer);

}

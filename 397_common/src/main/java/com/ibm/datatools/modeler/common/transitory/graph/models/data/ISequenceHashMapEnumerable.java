/*
 * Pushes each contained sequence into a supplied ISequenceConsumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface ISequenceHashMapEnumerable {
	public void enumerate(ISequenceConsumer consumer);
}

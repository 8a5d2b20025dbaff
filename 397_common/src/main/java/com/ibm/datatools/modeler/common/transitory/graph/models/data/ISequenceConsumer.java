/*
 * Callback that receives one ISequence at a time during enumeration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface ISequenceConsumer {
	public void consumeSequence(ISequence sequence);
}

package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * An interface encapsulating the ability to receive triggers.
 * 
 */
public interface ITriggerConsumer {
	/**
	 * Consumes the given trigger.
	 * 
	 * @param source The trigger.
	 */
	void consumeTrigger(ITrigger source);
}

/*
 * Callback fed one String per call; unlike IObjectConsumer it declares no checked exception.
 */
package com.ibm.datatools.modeler.common.utilities.collections;

public interface IStringConsumer {

	public void consume(final String string);

}

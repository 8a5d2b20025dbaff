/*
 * Implemented by intermediate objects that expose their triggers as a list.
 */
package com.ibm.datatools.om.transformation.intermodel;

import java.util.List;

public interface ITriggerContainer {

	public abstract List<TriggerProperties> getTriggers();

}

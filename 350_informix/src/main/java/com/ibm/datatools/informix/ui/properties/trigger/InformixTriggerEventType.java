/*
 * Names the three trigger action stages, one for each action-clause tab.
 */
package com.ibm.datatools.informix.ui.properties.trigger;

public enum InformixTriggerEventType {
	BEFORE, FOREACH, AFTER;
}

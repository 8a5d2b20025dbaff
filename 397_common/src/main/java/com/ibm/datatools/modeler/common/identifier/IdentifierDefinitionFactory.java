/*
 * Returns a new IdentifierService on each call, so each caller gets counters starting at one.
 */
package com.ibm.datatools.modeler.common.identifier;

public class IdentifierDefinitionFactory {

	public static IIdentifierService createIdentifierDefinition() {
		
		return new IdentifierService();
	}
}

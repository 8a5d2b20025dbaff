/*
 * Adds to ICommandElementFactories a call that returns its factories as a list.
 */
package com.ibm.datatools.core.ui.services;

import java.util.List;

public interface ICommandElementFactories2 extends ICommandElementFactories {
	public List returnFactories();
}

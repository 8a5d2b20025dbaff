/*
 * Abstract base for this package's index property elements; it adds nothing to AbstractGUIElement.
 */
package com.ibm.datatools.db2.cac.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

public abstract class AbstractClassicGUIElement extends AbstractGUIElement
{
}

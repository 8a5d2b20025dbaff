// Stand-in for com.ibm.xtools.umlnotation.UMLListStyle of the UML modeler's notation model (another product, not
// served): the style of a shape telling how the items of its lists show their visibility.
package com.ibm.xtools.umlnotation;

import org.eclipse.gmf.runtime.notation.Style;

public interface UMLListStyle extends Style {

	UMLListVisibilityDisplay getShowListVisibility();

	void setShowListVisibility(UMLListVisibilityDisplay value);
}

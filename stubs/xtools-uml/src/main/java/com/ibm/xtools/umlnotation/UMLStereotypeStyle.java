// Stand-in for com.ibm.xtools.umlnotation.UMLStereotypeStyle of the UML modeler's notation model (another
// product, not served): the style of a shape telling how it shows its element's stereotypes.
package com.ibm.xtools.umlnotation;

import org.eclipse.gmf.runtime.notation.Style;

public interface UMLStereotypeStyle extends Style {

	UMLStereotypeDisplay getShowStereotype();

	void setShowStereotype(UMLStereotypeDisplay value);
}

// Stand-in for org.eclipse.gmf.runtime.diagram.core.internal.edithelpers.SemanticServiceEditHelper of the
// graphical modelling runtime (not served): the edit helper of element types whose elements are made through the
// diagram's semantic service; here its edit context answer is the default one (the container of a creation).
package org.eclipse.gmf.runtime.diagram.core.internal.edithelpers;

import org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper;

public class SemanticServiceEditHelper extends AbstractEditHelper {
}

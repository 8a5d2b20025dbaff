// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer of the graphical
// modelling runtime (not served): a GEF graphical viewer (served GEF 3.2) of a diagram, which finds the
// edit parts that show a semantic element.
package org.eclipse.gmf.runtime.diagram.ui.parts;

import java.util.List;

import org.eclipse.gef.GraphicalViewer;

public interface IDiagramGraphicalViewer extends GraphicalViewer {

	/** The edit parts of the kind given whose semantic element has the identity (EMFCoreUtil.getProxyID). */
	List findEditPartsForElement(String elementIdStr, Class editPartClass);
}

// Stands in for org.eclipse.gmf.runtime.diagram.ui.image.PartPositionInfo of the graphical modelling runtime
// (not served): where a part of a diagram lies in the image the diagram was copied to, and its semantic element.
package org.eclipse.gmf.runtime.diagram.ui.image;

import org.eclipse.emf.ecore.EObject;

public class PartPositionInfo {

	private int partX, partY, partWidth, partHeight;
	private EObject semanticElement;

	public int getPartX() { return partX; }
	public void setPartX(int x) { partX = x; }
	public int getPartY() { return partY; }
	public void setPartY(int y) { partY = y; }
	public int getPartWidth() { return partWidth; }
	public void setPartWidth(int w) { partWidth = w; }
	public int getPartHeight() { return partHeight; }
	public void setPartHeight(int h) { partHeight = h; }
	public EObject getSemanticElement() { return semanticElement; }
	public void setSemanticElement(EObject e) { semanticElement = e; }
}

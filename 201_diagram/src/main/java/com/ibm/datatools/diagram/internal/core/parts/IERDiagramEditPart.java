package com.ibm.datatools.diagram.internal.core.parts;

/**
 * The diagram edit part of an ER data diagram, as the diagram editors see it: whether it is open
 * in an editor and whether it is being deactivated (the editor closing).
 */
public interface IERDiagramEditPart {

	boolean isDiagramOpenInEditor();

	boolean isDeactivatingDiagram();
}

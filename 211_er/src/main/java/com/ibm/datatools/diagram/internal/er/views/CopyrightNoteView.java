package com.ibm.datatools.diagram.internal.er.views;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractShapeViewFactory;

/**
 * Makes the copyright note of a diagram: a shape whose description holds the text.
 */
public class CopyrightNoteView extends AbstractShapeViewFactory {
}

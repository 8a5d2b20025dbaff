/*
 * Contract for a diagram figure bound to a join-sequence node. It exposes the node model, manages
 * node selection listeners and switches the selected and highlighted display states.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.figures.INodeSelectionListener;

public interface IJoinSequenceNodeFigure {

	public abstract IJoinSequenceNode getModel();

	public abstract void addSelectionListener(INodeSelectionListener listener);

	public abstract void removeSelectionListener(INodeSelectionListener listener);

	public abstract void select(boolean select);

	public abstract void setHighlighted(boolean highlight);

}

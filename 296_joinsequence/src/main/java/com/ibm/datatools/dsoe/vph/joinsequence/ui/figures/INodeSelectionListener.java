package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import com.ibm.datatools.dsoe.vph.joinsequence.ui.IJoinSequenceNodeFigure;

/** Told when a node figure of a join sequence is selected by a mouse click. */
public interface INodeSelectionListener {
	void onSelected(IJoinSequenceNodeFigure node);
}

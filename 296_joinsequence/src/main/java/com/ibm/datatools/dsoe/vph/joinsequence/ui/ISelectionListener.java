/*
 * Callback that receives the join-sequence node that was selected.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;

public interface ISelectionListener {

	void onNodeSelected(IJoinSequenceNode node);
}

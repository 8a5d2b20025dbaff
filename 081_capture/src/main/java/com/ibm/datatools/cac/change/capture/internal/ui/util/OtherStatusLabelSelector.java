/*
 * Selects change-capture and send-queue elements whose state is non-null and neither "A" nor "I",
 * the states taken by ActiveLabelSelector and InActiveLabelSelector.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.util;

import com.ibm.db.models.db2.cac.CACChangeCapture;
import com.ibm.db.models.db2.cac.CACSendQueue;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class OtherStatusLabelSelector implements LabelSelector {

  public boolean select(Object element) {
    String state = null;
    if (element instanceof CACChangeCapture ) {
      CACChangeCapture cc = (CACChangeCapture ) element;
      state = cc.getState();
    } else if (element instanceof CACSendQueue) {
      CACSendQueue sq = (CACSendQueue) element;
      state = sq.getState();
    }
    // Each element with a non-null state therefore matches exactly one of the three selectors. A
    // null state matches none.
    if (state!=null && !state.equals("A") && !state.equals("I")) { //$NON-NLS-1$ //$NON-NLS-2$
      return true;
    } else {
      return false;
    }
  }
}

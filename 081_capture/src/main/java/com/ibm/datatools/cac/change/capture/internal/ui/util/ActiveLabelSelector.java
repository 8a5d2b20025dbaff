/*
 * Selects change-capture and send-queue elements whose state is exactly "A". Any other element
 * type gets a null state and is not selected.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.util;

import com.ibm.db.models.db2.cac.CACChangeCapture;
import com.ibm.db.models.db2.cac.CACSendQueue;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class ActiveLabelSelector implements LabelSelector {
  public boolean select(Object element) {
    String state = null;
    if (element instanceof CACChangeCapture) {
      CACChangeCapture cc = (CACChangeCapture) element;
      state = cc.getState();
    } else if (element instanceof CACSendQueue) {
      CACSendQueue sq = (CACSendQueue) element;
      state = sq.getState();
    }
    // A null state comes from an unmatched type or an unset state. It is checked before equals so
    // it yields false instead of throwing.
    if (state!=null && state.equals("A")) { //$NON-NLS-1$
      return true;
    } else {
      return false;
    }
  }
}

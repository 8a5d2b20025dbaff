/*
 * Selects change-capture and send-queue elements whose state is exactly "I". Every other element
 * type gives false.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.util;

import com.ibm.db.models.db2.cac.CACChangeCapture;
import com.ibm.db.models.db2.cac.CACSendQueue;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class InActiveLabelSelector implements LabelSelector {
  public boolean select(Object element) {
    if (element instanceof CACChangeCapture ) {
      CACChangeCapture cc = (CACChangeCapture ) element;
      // Calling equals on the literal makes a null state yield false rather than throwing.
      return "I".equals(cc.getState()); //$NON-NLS-1$
    } else if (element instanceof CACSendQueue) {
      CACSendQueue sq = (CACSendQueue) element;
      return ("I".equals(sq.getState())); //$NON-NLS-1$
    }  else {
      return false;
    }
  }
}

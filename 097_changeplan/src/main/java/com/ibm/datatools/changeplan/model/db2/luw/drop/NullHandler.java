package com.ibm.datatools.changeplan.model.db2.luw.drop;

import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A null handler when there is no need to do any dependency deletion.
 */
public class NullHandler extends AbstractHandler {
   /**
    * Does nothing, so callers may invoke drop unconditionally when no dependency deletion applies.
    */
   public void drop(IProgressMonitor monitor) {
   }

   /**
    * Returns null, meaning there is no drop command; callers must accept null.
    */
   protected IUndoableOperation createDropCommand() {
      return null;
   }
   
   public static String copyright() {
  	    return "Licensed Materials - Property of Acme " //$NON-NLS-1$
  	            + "5724-X85 \ufffd Copyright Acme Ltd. 2014. All Rights Reserved. " //$NON-NLS-1$
  	            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
  	            + "by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$
  	}
}

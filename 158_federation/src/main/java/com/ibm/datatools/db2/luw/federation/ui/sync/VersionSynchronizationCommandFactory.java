/*
 * Builds an undoable command that copies the serverVersion attribute from one server in a compare
 * item onto the other, in the direction the caller chooses. The feature is looked up by name on
 * the target server's class and its value is read from the source side. The command is wrapped
 * with the item so the compare view can track it.
 */
package com.ibm.datatools.db2.luw.federation.ui.sync;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.compare.SetCommandExt;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;
import com.ibm.db.models.db2.luw.LUWServer;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class VersionSynchronizationCommandFactory implements
    ISynchronizationCommandFactory
{
  static final String name = "Synchronize";

  public VersionSynchronizationCommandFactory() {}

  public ICommand createSynchronizationCommand(CompareItem item,
      boolean leftToRight)
  {
    // When leftToRight the right server is the target and gets the left value; otherwise the roles
    // swap, and a non-LUWServer target throws ClassCastException.
    if (leftToRight)
    {
      EStructuralFeature feature = ((LUWServer) item.getRight()).eClass()
          .getEStructuralFeature("serverVersion");
      Object value = item.getLeft().eGet(feature);

      return new SetCommandExt(item, name, item.getRight(), feature, value);
    }
    else
    {
      EStructuralFeature feature = ((LUWServer) item.getLeft()).eClass()
          .getEStructuralFeature("serverVersion");
      Object value = item.getRight().eGet(feature);

      return new SetCommandExt(item, name, item.getLeft(), feature, value);
    }
  }
}

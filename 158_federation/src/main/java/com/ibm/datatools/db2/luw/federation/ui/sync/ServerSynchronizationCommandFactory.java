/*
 * Picks which server attribute a compare item refers to from the item's class and returns a plain
 * SetCommand that copies that attribute from the source server to the target. Type items map to
 * serverType and version items to serverVersion. Unlike the sibling factories, it does not
 * implement ISynchronizationCommandFactory and builds SetCommand without passing the item.
 */
package com.ibm.datatools.db2.luw.federation.ui.sync;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.db2.luw.federation.ui.compare.OptionDetailsCompareItem;
import com.ibm.datatools.db2.luw.federation.ui.compare.OptionsCompareItem;
import com.ibm.datatools.db2.luw.federation.ui.compare.TypeCompareItem;
import com.ibm.datatools.db2.luw.federation.ui.compare.VersionCompareItem;
import com.ibm.db.models.db2.luw.LUWServer;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class ServerSynchronizationCommandFactory 
{
  static final String name = "Synchronize";

  public ServerSynchronizationCommandFactory() {}

  public ICommand createSynchronizationCommand(CompareItem item,
      boolean leftToRight)
  {
    System.out.println("***** calls createSynchronizationCommand");
    // Checks run in order and the first matching class wins; any other item yields null.
    if (item instanceof TypeCompareItem)
    {
      ICommand cmd = createSynchronizationCommand2(item, leftToRight, "serverType");
      return cmd;
    }
    else if (item instanceof VersionCompareItem){
      ICommand cmd = createSynchronizationCommand2(item, leftToRight, "serverVersion");
      return cmd;
    }
    else if (item instanceof OptionsCompareItem){
      ICommand cmd = createSynchronizationCommand2(item, leftToRight, "?");
      return cmd;
    }
    else if (item instanceof OptionDetailsCompareItem){
      ICommand cmd = createSynchronizationCommand2(item, leftToRight, "?");
      return cmd;
    }
    
    return null;
  }
  
  /**
   * The target is the right server when leftToRight and the left otherwise; the feature is looked
   * up by name on the target's class, its value read from the source, and the target must be an
   * LUWServer or the cast throws.
   */
  private static ICommand  createSynchronizationCommand2(CompareItem item,
      boolean leftToRight, String featureStr)
  {
    if (leftToRight)
    {
      EStructuralFeature feature = ((LUWServer) item.getRight()).eClass()
          .getEStructuralFeature(featureStr);
      Object value = item.getLeft().eGet(feature);

      return new SetCommand(name, item.getRight(), feature, value);
    }
    else
    {
      EStructuralFeature feature = ((LUWServer) item.getLeft()).eClass()
          .getEStructuralFeature(featureStr);
      Object value = item.getRight().eGet(feature);

      return new SetCommand(name, item.getLeft(), feature, value);
    }
  }
}

package com.ibm.datatools.naming.ui.commands;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
  * This class creates a command to remove an element from a many-valued feature of a EObject.
  */
public class SpecialRemoveCommand extends DataToolsCommand
{
  private EObject owner;
  private EStructuralFeature feature;
  private List values;
  private int[] undoIndices;
  private int index;
  private boolean resourceFlags[] = null;

  /**
   * Creates a command to remove a value from a many-valued feature of an EObject.
   * 
   * @param label the user-readable name of the command.
   * @param owner the EObject who has the feature that contains the value to remove.
   * @param feature the many-valued structural feature that contains the value to remove.
   * @param value the value to remove from the list
   */
  public SpecialRemoveCommand(String label, EObject owner, EStructuralFeature feature, Object value)
  {
    this(label, owner, feature, Collections.singletonList(value));
  }

  /**
   * Creates a command to remove values from a many-valued feature of an EObject.
   * 
   * @param label the user-readable name of the command.
   * @param owner the EObject who has the feature that contains the list of values to remove.
   * @param feature the many-valued structural feature that contains the values to remove.
   * @param values the list of values to remove.
   */
  public SpecialRemoveCommand(String label, EObject owner, EStructuralFeature feature, List values)
  {
    super(label);
    this.owner = owner;
    this.feature = feature;
    this.values = values;
    this.index = -1;
    // One flag per value, so the values list must not change size after construction; a null list
    // fails here.
    this.resourceFlags = new boolean[values.size()];
  }

  
  /**
   * Executes the command.
   * 
   * @param monitor the progress monitor
   * @param info the adaptable info
   * @return <code>CommandResult.newOKCommandResult()</code>, or a cancelled result if the resource cannot be edited.
   */
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
  { 
    if (!validateEdit(owner.eResource()))
    {
        monitor.setCanceled(true);
        return CommandResult.newCancelledCommandResult();
    }

	if (feature.isMany()) {
      EList featureList = (EList) owner.eGet(feature);

      // If removing values from the many-valued feature, record at what index each value was located, in case we're
      // undone later.
      undoIndices = new int[featureList.size()];
      Arrays.fill(undoIndices, -1);

      int i = 0;
      // E.g. list [a,b,c] removing [c,a] gives undoIndices [1,-1,0]: slot 2 holds 0 (c is the
      // first value), slot 0 holds 1.
      for (Iterator toRemove = values.iterator(); toRemove.hasNext(); i++)
        undoIndices[featureList.indexOf(toRemove.next())] = i;

      manager.removeAll(featureList, values);
    }
    else
      manager.eSet(owner, feature, null);
    
    addAffectedObjects(values);
    addAffectedObject(owner);
    return CommandResult.newOKCommandResult();
  }

  /**
   * Undoes the command.
   * 
   * @param monitor the progress monitor
   * @param info the adaptable info
   * @return <code>CommandResult.newOKCommandResult()</code>, or a cancelled result if the resource cannot be edited.
   */
  protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
  { 
    if (!validateEdit(owner.eResource()))
    {
        monitor.setCanceled(true);
        return CommandResult.newCancelledCommandResult();
    }
    if (!feature.isMany()) {
      manager.eSet(owner, feature, values.get(0));
      return CommandResult.newOKCommandResult();
    }
    List list = (List) owner.eGet(feature);
    // index is never set elsewhere; the values are put back at their recorded positions.
    if (index < 0) {
      index = list.size();
    }
    {
      // After re-adding, a value left with no container and no resource is put back at the top
      // level of the owner's resource, and its flag records that.
      for (int p = 0; p < undoIndices.length; p++)
        if (undoIndices[p] >= 0)
          manager.addAll(list, p, Collections.singletonList(values.get(undoIndices[p])));
      
      for (int i = 0; i < resourceFlags.length; i++)
        resourceFlags[i] = false;
      int i = 0;
      for (Iterator it = values.iterator(); it.hasNext();) {
        Object v = it.next();
        if (v instanceof EObject) {          
          EObject o = (EObject) v;
          if (o.eContainer() == null && o.eResource() == null && owner.eResource() != null) {
            manager.addContents(owner.eResource(), o);
            resourceFlags[i] = true;
          }
        }
        i++;
      }
      return CommandResult.newOKCommandResult();
    }
  }

  /*
   * Re-do the command
   */
  protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
  { 
    if (!validateEdit(owner.eResource()))
        return CommandResult.newCancelledCommandResult();
    if (feature.isMany()) {
        manager.removeAll((EList) owner.eGet(feature), values);
    }
    else
        manager.eSet(owner, feature, null);
    return CommandResult.newOKCommandResult();
  }
}

/*
 * Removes unresolved content from a mapping model while it is visited. At the root, input and
 * output resource specifications with no resource object are deleted from their lists at once. For
 * each discovered mapping line whose input or output path has no resource object, remove commands
 * are queued in one compound command: one for the line itself and one for each ancestor mapping
 * that it would leave empty. Nothing queued changes the model until execute() is called after the
 * traversal.
 */
package com.ibm.datatools.metadata.mapping.editor;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.impl.MSLVisitorImpl;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ModelCleanupVisitor extends MSLVisitorImpl
{
  /**
   * Created on the first queued removal; it stays null when nothing needs removing.
   */
  private CompoundCommand fRemoveCommand;
  /**
   * Domain used to build each RemoveCommand.
   */
  private EditingDomain fEditingDomain;

  public ModelCleanupVisitor(EditingDomain editingDomain)
  {
    fEditingDomain = editingDomain;
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.metadata.mapping.model.util.MSLVisitor#visit(com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification, java.lang.Object)
   */
  public boolean visit(MSLMappingSpecification aMappingSpecification, Object aContext)
  {
    // Lines that are not discovered keep resolved true and are never removed here.
    boolean resolved = true;
    boolean descend = true;

    if (DiscoveryHelper.isDiscoveredLine(aMappingSpecification))
    {
      // A single input or output path without a resource object is enough to mark the line
      // unresolved.
      for (int i = 0; i < aMappingSpecification.getInputs().size(); i++)
      {
        if (((MSLPath) aMappingSpecification.getInputs().get(i)).getResourceObject() == null)
        {
          resolved = false;
        }
      }
      for (int i = 0; i < aMappingSpecification.getOutputs().size(); i++)
      {
        if (((MSLPath) aMappingSpecification.getOutputs().get(i)).getResourceObject() == null)
        {
          resolved = false;
        }
      }
    }

    if (!resolved)
    {      
      MSLStructure parent = aMappingSpecification.getParent();
      MSLStructure child = aMappingSpecification;
      while (parent != null)
      {
        // Each removal is queued, not run, so the children lists that visit(MSLStructure) walks by
        // index do not shrink during the traversal.
        addRemoveCommand(RemoveCommand.create(fEditingDomain, 
          parent, 
          MSLPackage.eINSTANCE.getMSLStructure_Children(), 
          child));
        // Example: discovered line L is the only child of set mapping S, which sits under root R;
        // commands remove L from S, then S from R, and the climb stops at R because R is not a
        // mapping specification.
        if (parent instanceof MSLMappingSpecification)
        {
          // The remove command has not run yet, so this check still counts the child being
          // removed; the climb only continues when that child is the only one in the list.
          if (parent.getChildren().size() == 1)
          {
            child = parent;
            parent = parent.getParent();
          }
          else
          {
            parent = null;
          }
        }
        else
        {
          parent = null;
        }
      }
    }

    // An unresolved line is not descended into, since it is already queued for removal.
    if (!super.visit(aMappingSpecification, aContext) || !resolved)
    {
      descend = false;
    }
    
    return descend;
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.metadata.mapping.model.util.MSLVisitor#visit(com.ibm.datatools.metadata.mapping.model.MSLStructure, java.lang.Object)
   */
  public boolean visit(MSLStructure aStructure, Object aContext)
  {
    boolean descend = false;

    for (int i = 0; i < aStructure.getChildren().size(); i ++)
    {
      descend = ((MSLStructure) aStructure.getChildren().get(i)).accept(this, aContext) && descend;
    }

    return descend;
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.metadata.mapping.model.util.MSLVisitor#visit(com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification, java.lang.Object)
   */
  public boolean visit(MSLMappingRootSpecification aMapRoot, Object aContext)
  {
    // Delete input resource specifications that couldn't be resolved
    Iterator i = aMapRoot.getInputs().iterator();
    // Unlike mapping lines, root resource specifications are removed at once through the iterator,
    // which keeps the loop valid while deleting.
    while (i.hasNext())
    {
      if (((MSLResourceSpecification) i.next()).getResourceObject() == null)
      {
        i.remove();
      }
    }
    
    // Delete output resource specifications that couldn't be resolved
    i = aMapRoot.getOutputs().iterator();
    while (i.hasNext())
    {
      if (((MSLResourceSpecification) i.next()).getResourceObject() == null)
      {
        i.remove();
      }
    }
    
    return super.visit(aMapRoot, aContext);
  }

  /**
   * Adds a Command to a compound that will remove the undetermined mapping lines
   * that are not within a discovered set mapping
   * 
   * @param command
   */
  private void addRemoveCommand(Command command)
  {
    if (fRemoveCommand == null)
    {
      fRemoveCommand = new CompoundCommand();
    }
    fRemoveCommand.append(command);
  }
  
  /**
   * Call this after the whole model has been visited; with nothing queued it does nothing.
   */
  public void execute()
  {
    if (fRemoveCommand != null)
    {
      fRemoveCommand.execute();
    }
  }
}

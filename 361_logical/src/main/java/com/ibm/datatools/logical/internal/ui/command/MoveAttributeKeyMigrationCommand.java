/*
 * Moves one attribute within a foreign key so it matches the same move in the key it references,
 * then carries the move on to keys that depend on it. Execution checks that the resource can be
 * edited and then calls migrate. migrate records every sub-command it runs in the commands list,
 * which undo walks backward and redo walks forward. When the relationship is identifying, the
 * child's primary key is reordered. The new positions then go to
 * MoveGeneralizationAttributeKeyMigrationCommand for subtype foreign keys and, by recursion, to
 * foreign keys that reference that primary key. One processedForeignKeys list is shared along the
 * whole chain, so a foreign key already in it is skipped.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.ICompositeCommand;

/**
 * 
 * A command to handle automatic attrirbute migration for alternate keys when an
 * attribute in the alternate key is moved. 
 *
 */
public class MoveAttributeKeyMigrationCommand extends DataToolsCommand
{
  /**
   * Keeps the caller's processedForeignKeys list rather than copying it, so a chain of nested
   * migrations shares one record of visited foreign keys;
   * MoveGeneralizationAttributeKeyMigrationCommand builds this command with this form. oldIndex
   * and newIndex are positions within the foreign key's attribute list.
   */
  public MoveAttributeKeyMigrationCommand(String label,
                                          AlternateKey alternateKey,
                                          ForeignKey foreignKey,
                                          boolean isIdentifying,
                                          int oldIndex,
                                          int newIndex,
                                          List processedForeignKeys)
  {
    super(label);
    this.alternateKey = alternateKey;
    this.foreignKey = foreignKey;
    this.isIdentifying = isIdentifying;
    this.oldIndex = oldIndex;
    this.newIndex = newIndex;
    this.processedForeignKeys = processedForeignKeys;
  }
  /**
   * Constructor for Attribute-Attribute Key Migration
   * @param label
   * @param alternateKey
   * @param foreignKey
   * @param isIdentifying
   * @param oldIndex
   * @param newIndex
   */
  public MoveAttributeKeyMigrationCommand(String label,
                                          AlternateKey alternateKey,
                                          ForeignKey foreignKey,
                                          boolean isIdentifying,                                          
                                          int oldIndex,
                                          int newIndex)
  {
    super(label);
    this.alternateKey = alternateKey;
    this.foreignKey = foreignKey;
    this.isIdentifying = isIdentifying;
    this.oldIndex = oldIndex;
    this.newIndex = newIndex;
    // A fresh list means no foreign key counts as already processed when this migration starts.
    this.processedForeignKeys = new ArrayList();
  }
  /**
   * 
   * @param label
   * @param parentEntity
   * @param childEntity
   * @param isIdentifying
   * @param newAttribute
   * @param oldPos
   * @param newIndex
   */
  public MoveAttributeKeyMigrationCommand(String label,
                                          Entity parentEntity,
                                          Entity childEntity,
                                          boolean isIdentifying,                                         
                                          Attribute newAttribute,
                                          int oldPos,
                                          int newIndex)
  {
    super(label);    
  }
  
  
  protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
  {
    this.monitor = monitor;
    // The resource is captured here and reused by undo and redo, so execution has to happen before
    // either of them.
    resource = alternateKey.eResource();
    // If the resource can't be edited, the monitor is cancelled and migrate never runs, so the
    // model is left unchanged.
    if (!validateEdit(resource))
    {
      monitor.setCanceled(true);
      return CommandResult.newCancelledCommandResult();
    }

    // The commands field is passed as the list to fill, so every nested step is stored where undo
    // and redo read it.
    migrate(alternateKey, foreignKey, isIdentifying, commands, oldIndex, newIndex, processedForeignKeys);
    
    addAffectedObject(alternateKey);
    
    return CommandResult.newOKCommandResult();
  }

  	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource))
		    return CommandResult.newCancelledCommandResult();
		// Recorded commands are undone last-first, so each sees the model state its own execution
		// left; the primary key rebuild is undone before the foreign key move it followed.
		for (ListIterator iterator = commands.listIterator(commands.size()); iterator.hasPrevious();) {
			ICommand command = (ICommand) iterator.previous();
			command.undo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.command.AbstractCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		if (!validateEdit(resource))
		    return CommandResult.newCancelledCommandResult();
		// Redo replays the recorded commands in their original execution order.
		for (ListIterator iterator = commands.listIterator(); iterator.hasNext();) {
			ICommand command = (ICommand) iterator.next();
			command.redo(monitor, info);
		}
		return CommandResult.newOKCommandResult();
	}
	
 
  private void migrate(AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, List commands, int oldIndex, int newIndex, List processedForeignKeys)
  {
	  // The foreign key is marked processed before any step, so recursive calls through
	  // referencing keys or subtype migrations never come back to it.
	  processedForeignKeys.add(foreignKey);
	  // A referenced key with more attributes than the foreign key means the foreign key still
	  // lacks some. A change-key-migration command then runs for each relationship end that has a
	  // relationship, using that relationship's identifying flag rather than the isIdentifying
	  // parameter.
	  if (alternateKey.getAttributes().size() > foreignKey.getAttributes().size())
	  {  
		  for (Iterator relationshipEndIterator = ((ForeignKey)foreignKey).getRelationshipEnds().iterator();
		  	   relationshipEndIterator.hasNext();)
		  {
			  RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
			  Relationship relationship = relationshipEnd.getRelationship();
			  if (relationship != null)
			  {
				  try
				  {
					  ICommand cmd = LogicalCommandFactory.INSTANCE.createChangeKeyMigrationCommand("",
					                                                                              alternateKey,
					                                                                              foreignKey,
					                                                                              relationship.isIdentifying(),
					                                                                              processedForeignKeys);
	          // The command executes at once and is recorded only if execute doesn't throw.
	          cmd.execute(monitor,null);
				    commands.add(cmd);     
					  
				  }
				  catch (ExecutionException e)
				  {
				  }		  	
			  }
		  }
	  }
	
	  // Check if the selfreference case occurs.
	  boolean isSelfReference=false;
	  Entity parentEntity=alternateKey.getEntity();
	  Entity childEntity=foreignKey.getEntity();
	  // A foreign key on the same entity as the key it references is a self-reference; in that
	  // case the primary key is not reordered and nothing is propagated.
	  if (parentEntity!=null && childEntity!=null && parentEntity==childEntity)
		  isSelfReference=true;
	   
	  // Get the child Primary key for moving its individual attributes.
	  PrimaryKey childPrimaryKey=null;	  
	  if (childEntity!=null)
	  {
		  childPrimaryKey=childEntity.getPrimaryKey();		  
	  }	  
	
	    IDataToolsCommand cmd=null;
	    // The attribute at oldIndex moves to newIndex whatever happened above; any exception is
	    // caught, so the primary key steps below still run.
	    try
	    {
		  // Always move the foreign key attributes.
	      cmd = new com.ibm.datatools.core.internal.ui.command.MoveCommand(
	        "",
	        foreignKey,
	        LogicalDataModelPackage.eINSTANCE.getKey_Attributes(),
	        oldIndex,
	        newIndex);
	       cmd.execute(monitor,null);
	       commands.add(cmd);
	    }
	    catch (ExecutionException e)
		{
	    }
        catch (Exception e)
        {
	          
        }
 
	  // Without all three conditions (not self-referencing, identifying, child has a primary key),
	  // the method ends after the foreign key move.
	  if (!isSelfReference && isIdentifying && childPrimaryKey!=null) 
	  {	         
	  	  int childOldIndex;
	  	  int childNewIndex;
		  	  	  
	  	  // If identifying relationship replace the same individual attributes in the primary key  
	  		  try
	  		  {
	          // Record the moved attribute's position in the primary key
	  		    // before and after reordering it.
	  			  Attribute childAttribute = (Attribute) foreignKey.getAttributes().get(
                                                                          newIndex);
	  			  // After the move the attribute sits at newIndex in the foreign key, and its
	  			  // primary key position is read before and after the rebuild. Example: the
	  			  // entity's only foreign key is now [y, z, x], the primary key is [x, y, z, a]
	  			  // and all four are flagged part of the primary key; x goes from 0 to 2.
	  			  childOldIndex=childPrimaryKey.getAttributes().indexOf(childAttribute);            
	  			  adjustPrimaryKey(childPrimaryKey,commands);
	  		    childNewIndex=childPrimaryKey.getAttributes().indexOf(childAttribute);  			  		  		     
	  		    }
	  		 catch (Exception e)
	        {	          
	        	// Any failure here, such as newIndex outside the foreign key's attribute list,
	        	// ends the migration; the commands already recorded stay in the list for undo.
	        	return;
	        }        
  	  
	  	  // Migrate to all the Specialization's foreign keys
	  	  for (Iterator subTypeIterator = childEntity.getSpecializations().iterator();
		  	     subTypeIterator.hasNext();)
		  {
	  		Generalization generalization = (Generalization) subTypeIterator.next();
	  		ForeignKey subsubtypeForeignKey = generalization.getForeignKey();
	  		if (subsubtypeForeignKey != null) 
	  		  { 		  			  			  	
	  			// Each specialization foreign key not yet processed gets the same move, expressed
	  			// as childOldIndex to childNewIndex within the child's primary key, through the
	  			// generalization variant of this command.
	  			if (!processedForeignKeys.contains(subsubtypeForeignKey))
	  			{				
	  			  try
	  			  {	
	  				  // The child indices were computed above.
	  				  cmd = new MoveGeneralizationAttributeKeyMigrationCommand(this.getLabel(),
	  				                                                           childPrimaryKey,
	  				                                                           subsubtypeForeignKey,
	  				                                                           childOldIndex,
	          											                                         childNewIndex,
	          											                                         processedForeignKeys);
	  				  cmd.execute(monitor,null);
		  		    commands.add(cmd); 
				  }
				  catch (ExecutionException e)
				  {	
				  
				  }
	  		   }	
	  		}
	  		
		  }
		  
	  	  // Now migrate to all the relatives of primary key.
	  	  for (Iterator fkIterator = childPrimaryKey.getReferencingForeignKeys().iterator(); fkIterator.hasNext();)
	  	  {
	  		  ForeignKey fk = (ForeignKey) fkIterator.next();
	  		  // Each foreign key that references the child's primary key repeats this whole
	  		  // migration, with the primary key as the referenced key. Its identifying flag comes
	  		  // from the relationship of the key's first relationship end.
	  		  if (!processedForeignKeys.contains(fk))
	  		  {
	  		    // individual attribute specific algorithm
	  			  migrate(childPrimaryKey,fk,((RelationshipEnd)fk.getRelationshipEnds().get(0)).getRelationship().isIdentifying(),commands,childOldIndex,childNewIndex,processedForeignKeys);	  	   	  	 
	  		  }
	  	  }
	  }	  
	 
  }   
  
private ForeignKey constructForeignKey(Entity entity,
                                         List commands,                                          
                                         boolean isIdentifying)
  {
    ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();
    // The name is made unique among the entity's existing keys, starting from the localized
    // FOREIGN_KEY string.
    String name = CommandFactory.INSTANCE.createUniqueConstraintName(entity.getKeys(),
                                                                 ResourceLoader.getResourceLoader()
                                                                  .queryString("FOREIGN_KEY"));
    foreignKey.setName(name);

    try
    {
      ICommand cmd = new AddCommand(
      "",
      entity,
      LogicalDataModelPackage.eINSTANCE.getEntity_Keys(),
      foreignKey);
    // The add is executed before it is recorded, so a failed add leaves the commands list
    // unchanged.
    cmd.execute(monitor,null);
    
    commands.add(cmd);      

    }
    catch (ExecutionException e) {
    }
    return foreignKey;
  }
 
 /**
  * Rebuilds the primary key's attribute order. Attributes from the entity's foreign keys that are
  * flagged part of the primary key come first, in foreign key order. The key's remaining
  * attributes follow in their current order.
  */
 private void adjustPrimaryKey(PrimaryKey pk,
                               List commands)
 {
  List keyAttributes = new ArrayList();

  int index=0;
  // Collect all the attributes migrated to PF  
  for(Iterator iter=pk.getEntity().getForeignKeys().iterator();iter.hasNext();)
  {
      ForeignKey fk = (ForeignKey)iter.next();      
      for (Iterator fkAttributeIterator = fk.getAttributes().iterator(); fkAttributeIterator
          .hasNext();)
      {
        Attribute attribute = (Attribute) fkAttributeIterator.next();
        if (attribute.isPartOfPrimaryKey())
        {
          // index counts the gathered foreign key attributes, one per occurrence, and gates the
          // second pass below.
          keyAttributes.add(attribute);
          index++;
        }
      }
  }
  
  // Add Missed out PK Attributes
  if (pk.getAttributes().size() > index)
  {
    // Appends primary key attributes not gathered above. Example: foreign key [y, z, x] gives
    // index 3, the primary key [x, y, z, a] has 4 attributes, so a is appended, giving [y, z, x,
    // a].
    for( Iterator pkAttributeIterator = pk.getAttributes().iterator(); pkAttributeIterator.hasNext(); ){
       Attribute att = (Attribute)pkAttributeIterator.next();
       if( keyAttributes.contains(att) == false ){
           keyAttributes.add(att);
       }
    }
  }

  
  // Remove all the part of primary key ones.
  List partOfPrimaryKeyList = new ArrayList();
  // Only attributes flagged part of the primary key are collected for removal before the ordered
  // list is added back.
  for (Iterator pkPartIterator = pk.getAttributes().iterator(); pkPartIterator.hasNext();)
  {
    Attribute attr = (Attribute) pkPartIterator.next();
    if (attr.isPartOfPrimaryKey())
    {
      partOfPrimaryKeyList.add(attr);
    }
  }

  
 
  ICommand cmd;
  try
  {
	// Collect all the commands and perform as composite one  
	ICompositeCommand ic = new CompositeCommand("");  
    // Removal and re-add go into one composite that is recorded before it executes, so a single
    // undo reverts the whole reorder.
    cmd = new RemoveCommand(
        "",
        pk,
        LogicalDataModelPackage.eINSTANCE.getKey_Attributes(),
        partOfPrimaryKeyList);
    ic.add(cmd);  
    ICommand addCommand = new AddCommand(
       "",
       pk,
       LogicalDataModelPackage.eINSTANCE.getKey_Attributes(),
       keyAttributes);
    ic.add(addCommand); 
    commands.add(ic);
    ic.execute(monitor,null);
  }
  catch (ExecutionException e)
  {
  }

 }

  private ForeignKey                      foreignKey;

  private AlternateKey                    alternateKey;

  private boolean                         isIdentifying;

  /**
   * Set during execution and checked again by undo and redo.
   */
  private Resource                        resource;

  /**
   * Kept from execution for the nested commands that migrate and adjustPrimaryKey run.
   */
  private IProgressMonitor                monitor;

  /**
   * Every sub-command in execution order; undo and redo use only this list.
   */
  private List                            commands = new LinkedList();

  /**
   * Foreign keys already migrated in this chain, possibly shared with the command that created
   * this one.
   */
  private List processedForeignKeys;
  private int oldIndex;
  private int newIndex;
}

package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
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
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Implements a command to propagate the parent entity's AlternateKey to childEntities's PrimaryKey
 */

public class GeneralizationChangeKeyMigrationCommand extends DataToolsCommand
{
	/**
	 * The key whose attributes are copied into the child entity reached through foreignKey.
	 */
	private AlternateKey alternateKey;
	private ForeignKey foreignKey;

	private Resource resource;
	protected IProgressMonitor monitor;

	/**
     * Constructor for GeneralizationChangeKeyMigrationCommand
     * @param label a description of the changes made by this command as it would
     *        be presented to a user.
     * @param alternateKey the key to be migrated
     * @param foreignKey the foreign key that references the Entity
     *        for which the subtypeChange occurred
     */
	public GeneralizationChangeKeyMigrationCommand(String label,
		AlternateKey alternateKey,
		ForeignKey foreignKey) {

		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		// A fresh visited list, so this command walks the whole chain of foreign keys below
		// foreignKey.
		processedForeignKeys = new ArrayList<ForeignKey>();
	}

    /**
     * Constructor for GeneralizationChangeKeyMigrationCommand
     * @param label a description of the changes made by this command as it would
     *        be presented to a user.
     * @param alternateKey the key to be migrated
     * @param foreignKey the foreign key that references the Entity
     *        for which the subtypeChange occurred
     * @param processedForeignKeys the list of foreign keys processed so far.
	 */
	public GeneralizationChangeKeyMigrationCommand(String label,
		AlternateKey alternateKey,
		ForeignKey foreignKey,
		List processedForeignKeys
		) {

		super(label);
		this.alternateKey = alternateKey;
		this.foreignKey = foreignKey;
		// The list is stored as given and filled by migrate. A caller can share one list across
		// commands so that foreign keys already handled elsewhere are not migrated again.
		this.processedForeignKeys = processedForeignKeys;
	}


	/**
	 * Migrate the alternate key into the child entities' keys and attributes.
	 *
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
	{
		// Stored because the helper methods execute their sub-commands with this monitor.
		this.monitor = monitor;

		// Kept so that undo and redo check the same resource that execution checked.
		resource = alternateKey.eResource();
		if (!validateEdit(resource))
		{
			// Cancelled before any change is made, so commands stays empty and undo has nothing to
			// reverse.
			monitor.setCanceled(true);
			return CommandResult.newCancelledCommandResult();
		}

		// Every sub-command that executes successfully is appended to commands in execution order.
		migrate(alternateKey, foreignKey, commands, processedForeignKeys);

		addAffectedObject(alternateKey);

		return CommandResult.newOKCommandResult();
	}

	/**
	 * Undo the Command
	 *
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doUndoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
	{

		if (!validateEdit(resource))
		{
			return CommandResult.newCancelledCommandResult();
		}
		// Undone in reverse order, because later commands work on objects added by earlier ones.
		// For example, an attribute is added to a key only after it has been added to the entity.
		ListIterator it = commands.listIterator(commands.size());
		while (it.hasPrevious())
		{
			ICommand	command = (ICommand)it.previous();
			command.undo(monitor, info);
		}

		return CommandResult.newOKCommandResult();
	}


	/**
	 * Redo the command.
	 *
	 * @see com.ibm.datatools.core.internal.ui.command.DataToolsCommand#doRedoWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
	{
		if (!validateEdit(resource))
		{
			return	CommandResult.newCancelledCommandResult();
		}
		// Redone in the original order, for the same dependency reason as undo.
		Iterator it = commands.listIterator();
		while (it.hasNext())
		{
			ICommand	command = (ICommand)it.next();
			command.redo(monitor, info);
		}

		return CommandResult.newOKCommandResult();
	}
	
	  /**
	   * Removes every attribute from foreignKey. An attribute is also removed from the child
	   * entity's alternate keys unless another foreign key of the same entity still uses it. A
	   * null foreignKey does nothing.
	   */
	  protected void cleanGeneralization(ForeignKey foreignKey, List commands)
	  {
		// Removals are collected first and run afterwards, because executing them inside the loop
		// would change foreignKey's attribute list while it is being iterated.
		Vector cmds = new Vector();
		 
		 
		if (foreignKey != null)
		{ 
		  Iterator it = foreignKey.getAttributes().iterator();
		  while (it.hasNext())
		  {
			 Attribute attribute = (Attribute) it.next();
			 
		   	 EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getKey_Attributes();
		    
        	 ICommand cmd = new RemoveCommand("", foreignKey, feature, attribute);
			 
			 cmds.add(cmd);
			 
			 // remove the FKM attribute from the Alternate Keys, if not shared
			 // by another FK
			 if (!isSharedForeignKeyAttribute(foreignKey, attribute))
			 {
				 Entity childEntity = foreignKey.getEntity();
         
				 Iterator alternateKeyIterator = childEntity.getAlternateKeys().iterator();
                 
				 while (alternateKeyIterator.hasNext())
				 {
					 AlternateKey currentKey = (AlternateKey) alternateKeyIterator.next();
					 if (currentKey != null && currentKey.getAttributes().contains(attribute))
					 {
					  
       				    cmd = new RemoveCommand("", currentKey, feature, attribute);
					
					    cmds.add(cmd);
					  
					 }
                
				}
				 
			 }
		  }
        
		}
		 
		// A failed removal is skipped and the rest still run. Only commands that succeed are
		// recorded, so undo reverses only what actually happened.
		for (int i=0; i < cmds.size(); i++)
		{ 
		  try
		  {
			 ICommand cmd = (ICommand) cmds.get(i);
       
			 cmd.execute(monitor,null); 
		
			 commands.add(cmd);
			 
		   }
		  
		   catch (ExecutionException e)
		   {
			   // Nothing to do. The failed command is not recorded.
		   }
         
		}

	  }

	 /**
	  * Recursive. The foreign key is marked as processed before anything else, so a cycle of key
	  * relationships ends when it returns to a key it has already visited.
	  */
	 protected void migrate(AlternateKey alternateKey,
							ForeignKey foreignKey,
							List commands,
							List processedForeignKeys)
	 {
		processedForeignKeys.add(foreignKey);
		
		alternateKey.getEntity();
		Entity subtypeEntity = foreignKey.getEntity();
		
		PrimaryKey childPrimaryKey = null;
		 
		// clean the previous generalization association if it exists
		cleanGeneralization(foreignKey,commands);
		 
		if (subtypeEntity != null)
		{
			childPrimaryKey = subtypeEntity.getPrimaryKey();
		}
		
		Vector childKeyAttributes = new Vector();
		Iterator it = alternateKey.getAttributes().iterator();
		while (it.hasNext())
		{
			Attribute attribute = (Attribute)it.next();

			// If the child entity has a matching attribute then migrate attribute
			// properties from parent to child attribute.
			Attribute childAttribute = subtypeEntity.findAttribute(attribute.getName());
			if (childAttribute != null)
			{
				migrateProperties(attribute, childAttribute, commands);
			}
			// Otherwise, Create a new attribute on the child entity
			else
			{
				childAttribute = constructAttribute(subtypeEntity, attribute, commands);
			}

			// Add the child attribute to the ForeignKey
			addAttributeToForeignKey(foreignKey, childAttribute, commands);

			// If the subtypeEntity does not have a primary key then create
			// one and set the orphaned parent end of the parent relationships to the
			// new primary key
			if (childPrimaryKey == null)
			{
				// The primary key is created at most once, and only when the key has at least one
				// attribute. An empty key creates nothing.
				childPrimaryKey = constructPrimaryKey(subtypeEntity, commands);
				Iterator referencingRelationshipIter = subtypeEntity.getReferencingRelationshipsWithoutPrimaryKey().iterator();

				while (referencingRelationshipIter.hasNext())
				{
					Relationship relationship = (Relationship)referencingRelationshipIter.next();
					RelationshipEnd parentEnd = relationship.getParentEnd();
					if (parentEnd != null)
					{
						try
						{
							ICommand cmd = new SetCommand("", parentEnd, LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(), childPrimaryKey);
							cmd.execute(monitor, null);
							commands.add(cmd);
						}
						catch (ExecutionException ignore1)
						{
						}
					}
				}
			}
			
			childKeyAttributes.add(childAttribute);
		}

		// Add any child key attributes to the primary key.
		int index=0;
		Iterator childKeyAttributesIterator=childKeyAttributes.iterator();
		while (childKeyAttributesIterator.hasNext())
		{
			Attribute childKeyAttribute = (Attribute) childKeyAttributesIterator.next();

			if (childPrimaryKey != null)
			{
				// Do not add the key attributes if they are already part of the primary key.
				if (!childKeyAttribute.isPartOfPrimaryKey())
				{
					addAttributeToPrimaryKey(childPrimaryKey,childKeyAttribute, commands, index);
				}
				index++;
			}
		}

		// Continue migration with keyRelationships based on this entities primary key.
		if (childPrimaryKey != null)
		{
			// Foreign keys that reference the child's primary key receive that whole primary key
			// in turn, so the change spreads down the hierarchy.
			Iterator fkIterator = childPrimaryKey.getReferencingForeignKeys().iterator();

			while (fkIterator.hasNext())
			{
				ForeignKey fk = (ForeignKey) fkIterator.next();

				if (!processedForeignKeys.contains(fk))
				{
				  migrate(childPrimaryKey, fk, commands, processedForeignKeys);
				}
			}
		}
	}

	/**
	 * Copies the name, data type and required flag. The attribute is returned even when the add
	 * fails, in which case it does not belong to the entity.
	 */
	protected Attribute constructAttribute(Entity entity, Attribute parentAttribute, List commands)
	{
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName(parentAttribute.getName());
		attribute.setDataType(parentAttribute.getDataType());
		attribute.setRequired(parentAttribute.isRequired());

		try
		{
			ICommand cmd = new AddCommand("", entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), attribute);
			cmd.execute(monitor, null);
			commands.add(cmd);
		}
		catch(ExecutionException ignore1)
		{
		}

		return attribute;
	}

	protected PrimaryKey constructPrimaryKey(Entity entity, List commands)
	{
		PrimaryKey primaryKey;

		primaryKey = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
		// The name is made unique within the entity so that it does not clash with its other keys.
		String name = LogicalCommandFactory.INSTANCE.createUniqueEntityPKName(entity);

		primaryKey.setName(name);
    
      try
      {
        ICommand cmd = new AddCommand("", 
                                      entity, 
                                      LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), 
                                      primaryKey);
		
        cmd.execute(monitor, null);
        commands.add(cmd);
        
      }
      catch (ExecutionException ignore1)
      {
      } 		

		return primaryKey;
	}

	protected ForeignKey constructForeignKey(Entity entity, List commands, boolean isIdentifying)
	{
		ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();
		// The name is unique among the entity's keys and is built from the localized FOREIGN_KEY
		// string.
		String name = CommandFactory.INSTANCE.createUniqueConstraintName(
			entity.getKeys(), ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY"));
			
		foreignKey.setName(name);
	    
		try
		{
			ICommand cmd = new AddCommand("", entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), foreignKey);
			cmd.execute(monitor, null);
			commands.add(cmd);
		}
		catch (ExecutionException ignore1)
		{
		}

		return foreignKey;
	}
	protected void addAttributeToForeignKey(ForeignKey foreignKey, Attribute attribute, List commands)
	{
		try
		{
			ICommand addCommand = new AddCommand("", foreignKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute);
			addCommand.execute(monitor, null);
			commands.add(addCommand);
		}
		catch (ExecutionException ignore1)
		{
		}
	}

	protected void addAttributeToPrimaryKey(PrimaryKey prim, Attribute attrib, List commands,  int index)
	{
		try
		{
			// index is the position in the key's attribute list where the attribute is inserted.
			ICommand addCommand = new AddCommand("", prim, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attrib, index);
			addCommand.execute(monitor, null);
			commands.add(addCommand);
		}
		catch (ExecutionException ignore1)
		{
		}
	}
 	
	/**
	 * True when another foreign key of the same entity, compared by identity, contains the
	 * attribute.
	 */
	protected boolean isSharedForeignKeyAttribute(ForeignKey foreignKey, Attribute attribute)
  	{
   		boolean isShared = false; 
   		
	
   		Iterator it = foreignKey.getEntity().getForeignKeys().iterator();
   	    while (it.hasNext())
   		{
   	    	ForeignKey fk = (ForeignKey) it.next();
   	    	if (fk != foreignKey)
   	    	{
   	    		if (fk.getAttributes().contains(attribute))
   	    		{
   	    			isShared = true; 
   	    			break;
   	    		}
   	    	}
       	}	
   	    return isShared;
   	}

 	protected void migrateProperties(Attribute parentAttribute, Attribute childAttribute, List commands)
 	{
		try
		{
			// Both settings are composed into one command, so they are recorded and undone as a
			// single step.
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(getLabel());
		    
			cmd.compose(new SetCommand(getLabel(), 
								 childAttribute, 
								 LogicalDataModelPackage.eINSTANCE.getAttribute_DataType(), 
								 parentAttribute.getDataType()));
			
			cmd.compose(new SetCommand(getLabel(), 
								 childAttribute, 
								 LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent(), 
								 new Boolean(parentAttribute.isPersistent()).booleanValue()));		               
			
			cmd.execute(monitor, null);
			commands.add(cmd);
		}
		catch (ExecutionException ignore1)
		{
		}
  	}     	 	

	/**
	* The executed commands, kept in execution order so that undo and redo
	* can replay them one by one.
	*/
	private List commands = new LinkedList();
	/**
	 * Foreign keys already migrated, shared by every level of the recursion.
	 */
	private List processedForeignKeys;   

}

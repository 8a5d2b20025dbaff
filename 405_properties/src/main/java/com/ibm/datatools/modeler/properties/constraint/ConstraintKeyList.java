/*
 * Shows the member columns of a table constraint in a property-sheet table and turns list edits
 * into model commands. update or setObject binds the constraint, which getOwner and
 * getObjectFeature then expose, and loadColumns refills the table from that constraint's members.
 * Each add, move or remove request builds one composite command and hands it to the plugin's
 * command manager. The composite holds the membership change plus follow-up commands: key
 * migration for annotated foreign keys, relationship updates for foreign-key columns and, for
 * primary keys, clearing nullability. Drag and drop inside the table offers move operations over
 * local transfer.
 */
package com.ibm.datatools.modeler.properties.constraint;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.KeyMigrationCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.KeyList;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.constraint.util.ERKeyListDropAdapter;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.ui.dnd.LocalTransfer;
import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ConstraintKeyList extends KeyList {

  /**
   * The constraint being edited, or null once setObject receives anything other than a
   * TableConstraint; getObjectFeature and loadColumns dereference it without a null check, so they
   * need a bound constraint.
   */
  private TableConstraint m_keyConstraint;
    
  public ConstraintKeyList(Composite composite, TabbedPropertySheetWidgetFactory factory,Control attachedControl) 
  {    super(composite,factory,attachedControl);
       m_tableViewer.setLabelProvider(new ColLabelProvider());
           m_tableViewer.setCellModifier(new ColCellModifier());
           m_tableViewer.setContentProvider(new KeyColumnContentProvider()); 
       addDnDSupport();
    }
  
    private void addDnDSupport()
    {
        // Move is the only operation registered for both drag and drop, so copy or link drags are
        // not accepted.
        int DnDOperations= DND.DROP_MOVE;
     
        Transfer[] transfers = new Transfer[] { 
                LocalTransfer.getInstance()
        };
        // editing domain for the drop adapter
        InternalTransactionalEditingDomain domain = ((InternalTransactionalEditingDomain) DataToolsPlugin.getDefault().getEditingDomain());         
        m_tableViewer.addDragSupport(DnDOperations, transfers, new ViewerDragAdapter(m_tableViewer));
        // The drop adapter gets the plugin's shared editing domain, cast to its internal
        // transactional type.
        m_tableViewer.addDropSupport(DnDOperations, transfers, new ERKeyListDropAdapter(domain, m_tableViewer));
    }
    
    public SQLObject getObject() {
        return m_keyConstraint;
    }
    
    public void setObject(SQLObject c)
    {
        // Any other argument, null included, clears the binding; the trailing return has no
        // further effect.
        if (c instanceof TableConstraint)
        {
            m_keyConstraint =(TableConstraint)c;
        }
        else {
            m_keyConstraint = null;
            return;
        }
    }
    
    public EObject getOwner()
    {
        return m_keyConstraint;
    }
    
    public void dispose(){
    }

    public void update( SQLObject obj, boolean changeable)
    {
        // Unlike setObject, this casts directly, so a non-null argument that is not a
        // TableConstraint throws ClassCastException; the changeable argument is not consulted,
        // editability comes from queryIsKeyListChangeable.
        m_keyConstraint = (TableConstraint)obj;
        // The field is assigned before this check, so a disposed table still records the new
        // constraint.
        if (m_table.isDisposed())
            return;
        if (null != m_keyConstraint){
            EnableControls(queryIsKeyListChangeable(m_keyConstraint));
            m_tableViewer.setInput(m_keyConstraint);
            // Runs the KeyList selection handling with no selection after new input is set.
            onKeyListSelectionChanged(null);
        }
    }

    public void update(Object element, String[] properties){
        m_tableViewer.update(element, properties);
    }

    public void loadColumns()
    {
        EnableControls(queryIsKeyListChangeable(m_keyConstraint));
        // The cast requires the bound constraint to be a ReferenceConstraint; another
        // TableConstraint subtype throws ClassCastException here.
        Iterator theKeyColumnIterator= ((ReferenceConstraint)m_keyConstraint).getMembers().iterator();
        // Rows are cleared and reinserted at index i in member order, so row i shows member i.
        m_table.removeAll();
        for (int i= 0; theKeyColumnIterator.hasNext(); i++) 
        {
            Column keyColumn = (Column)theKeyColumnIterator.next();
            m_tableViewer.insert(keyColumn,i);
        }
        // Restores the row index m_selectedCol kept by KeyList after the refill.
        m_table.select(m_selectedCol);
        onKeyListSelectionChanged(null);
    }
    
    /**
     * Return the ContentProvider for the ColumnList
     */
    public IStructuredContentProvider getColumnContentProvider()
    {
        // A new provider is built on every call.
        return new ConstraintColumnContentProvider();
    }

    public EStructuralFeature getObjectFeature()
    {
        // Found by name on the constraint's EClass, so it is null when that class has no "members"
        // feature, and the add, move and remove methods then return without doing anything.
        return (EStructuralFeature) m_keyConstraint.eClass().getEStructuralFeature("members");
    }    
    
    private void enableControls( boolean flag )
    {
    }

    public void clearControls() 
    {
    }

    
    public boolean queryIsKeyListChangeable(TableConstraint theKeyConstraint)
    {
        // Always true, so update and loadColumns always enable the controls.
        return true;
    }
    
    /**
     *  KeyList adds 
     */
    protected void addToKeyList(Object[] sourceObjects) {
        // sourceObjects is treated as the complete new membership: old members missing from it are
        // removed and members not yet present are appended.
        EObject ownerObj = getOwner();
        EStructuralFeature feature = getObjectFeature();
        if (feature == null)
            return;
      
        
       String label = ResourceLoader.ADDCOLUMN_CHANGE;
       DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
       
       EList oldList = null;
       UniqueConstraint owner = null;
       
       // Only a UniqueConstraint owner is edited; for any other owner no command is built or
       // executed.
       if (ownerObj instanceof UniqueConstraint)
       {
           owner = (UniqueConstraint)ownerObj;
           oldList = owner.getMembers();
           ArrayList newList = new ArrayList();
           // With no existing list, one replace command sets the members to sourceObjects in their
           // given order.
           if (oldList == null)
           {
               // Create a new list
               newList = new ArrayList();
               for (int i = 0; i < sourceObjects.length; i++)
               {
                   newList.add(sourceObjects[i]);
               }
               // Create a replace command
               cmd.compose(CommandFactory.INSTANCE.createReplaceKeyConstraintColumnsCommand(label, owner, newList));
               // Create a command to migrate the keys
               if (instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true) && owner instanceof UniqueConstraint)
               {
                   // Added only when the key-migration preference, true by default, is on and the
                   // command reports it can execute.
                   ICommand keyMigrationCmd = CommandFactory.INSTANCE.createKeyMigrationCommand(label, owner);                   
                   if (keyMigrationCmd.canExecute())
                   {
                       cmd.compose(keyMigrationCmd);
                   }
               }
           }
           else
           {
               // addedCount is the number of members kept so far, which is the index a kept or
               // removed column holds once earlier removals apply. Example: old [A,B,C], source
               // [A,C,D]: A is kept (count 1), B is removed from index 1, C is kept (count 2).
               int addedCount = 0;
               for (int i = 0; i < oldList.size(); i++)
               {
                   Object oldObj = oldList.get(i);
                   boolean addToNewList = false;
  
                   for (int j = 0; j < sourceObjects.length; j++)
                   {
                       // Members are matched by identity, not equals.
                       if (oldObj == sourceObjects[j])
                       {
                           newList.add(oldObj);
                           addToNewList = true;
                           addedCount++;
                           break;
                       }
                   }
                   if (!addToNewList)
                   {
                       
                       // Create a remove command
                       cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, owner, feature, (Column)oldObj));
                       
                       // When removing FK columns, update relationship
                       if (((Column)oldObj).isPartOfForeignKey())
                       {
                           // A column leaving the key that belongs to a foreign key gets a
                           // relationship update with false; the added-column path passes true.
                           ICommand relUpdateCmd = PropertyUtil.UpdateRelationshipType(label, (Column)oldObj, false);
                           if (relUpdateCmd.canExecute())
                           {
                               cmd.compose(relUpdateCmd);
                           }
                       }
   
                       
                       // Each foreign key from getForeignKey that carries the
                       // modeling-relationship annotation gets a migration command with source
                       // index addedCount and target -1; foreign keys without the annotation are
                       // skipped.
                       Iterator fkItor = owner.getForeignKey().iterator();
                       while (fkItor.hasNext())
                       {
                           ForeignKey fk = (ForeignKey)fkItor.next();
                           EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
                           if (annotation != null)
                           {
                               // Boolean.valueOf gives false for a missing detail or any text
                               // other than "true", ignoring case.
                               String isIdentifyingString = (String) annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
                               ICommand keyMigrationCmd = new KeyMigrationCommand(label, owner, fk, Boolean.valueOf(isIdentifyingString), (Column)oldObj, addedCount, -1);                           
                               if (keyMigrationCmd.canExecute())
                               {
                                   cmd.compose(keyMigrationCmd);
                               }
                           }
                       }
                       
                   }
               }
  
               // The second pass appends sources not yet kept, in source order, so the result is
               // kept members in their old order followed by new ones; reordering within
               // sourceObjects does not reorder existing members. Continuing the example, D
               // becomes member 2 (addedCount 3, passed as 3 - 1).
               for (int i = 0; i < sourceObjects.length; i++)
               {
                   Object obj = sourceObjects[i];
                   if (!newList.contains(obj))
                   {
                       newList.add(obj);
                       addedCount++;
                       // Create a add command 
                       cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, owner, feature, obj));
  
                       // Added to primary key should be NOT Nullable
                       if (owner instanceof PrimaryKey)
                       {
                           // A column joining a primary key that is nullable gets a set command
                           // clearing "nullable"; a non-nullable column gets none.
                           Column col = (Column)obj;
                           if (col.isNullable())
                           {
                               EStructuralFeature nullableFeature = col.eClass().getEStructuralFeature("nullable"); 
                               cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, col, nullableFeature, new Boolean(false)));
                           }
                       }
                       
                       // When dragging from the existing FK columns, update relationship
                       if (((Column)obj).isPartOfForeignKey())
                       {
                           ICommand relUpdateCmd = PropertyUtil.UpdateRelationshipType(label, (Column)obj, true);
                           if (relUpdateCmd.canExecute())
                           {
                               cmd.compose(relUpdateCmd);
                           }
                       }
  
                       Iterator fkItor = owner.getForeignKey().iterator();
                       while (fkItor.hasNext())
                       {
                           ForeignKey fk = (ForeignKey)fkItor.next();
                           EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
                           if (annotation != null)
                           {
                               String isIdentifyingString = (String) annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
                               // Source index -1 marks an added column, mirroring the -1 target
                               // used for removals.
                               ICommand keyMigrationCmd = new KeyMigrationCommand(label, owner, fk, Boolean.valueOf(isIdentifyingString), (Column)obj, -1, addedCount - 1);                           
                               if (keyMigrationCmd.canExecute())
                               {
                                   cmd.compose(keyMigrationCmd);
                               }
                           }
                       }                
                   }
               }
           }
           // Execute the command
           DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
       }
    }

    /**
     *  KeyList moves
     */
    protected void moveInKeyList(EObject owner, Column column, int selIndex, int newIndex){
        // If same index do nothing
        if (selIndex == newIndex)
            return;
        EStructuralFeature feature = getObjectFeature();
        if (feature == null)
            return;
        // The same label is used for moves in both directions.
        String label = ResourceLoader.MOVEDOWN_CHANGE;
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
        // Direction alone picks the command: one MoveDown or MoveUp at selIndex; newIndex reaches
        // only the migration commands.
        if (newIndex > selIndex)
        {
            // Create a MoveDown command 
            cmd.compose(CommandFactory.INSTANCE.createMoveDownCommand(label, owner, feature, selIndex));
        }
        else
        {
            // Create a MoveUp command 
            cmd.compose(CommandFactory.INSTANCE.createMoveUpCommand(label, owner, feature, selIndex));
        }
  
        // Create a command to migrate the keys
        if (instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true) && owner instanceof UniqueConstraint)
        {
            // Migration needs the preference and a UniqueConstraint owner; for any other owner the
            // move command still runs alone.
            UniqueConstraint    uc = (UniqueConstraint) owner;
            
            Iterator fkItor = uc.getForeignKey().iterator();
            while (fkItor.hasNext())
            {
                ForeignKey fk = (ForeignKey)fkItor.next();
                EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
                if (annotation != null)
                {
                    String isIdentifyingString = (String) annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
                    // Source and target are the row indexes, so moving row 0 to row 2 passes 0 and
                    // 2.
                    ICommand keyMigrationCmd = new KeyMigrationCommand(label, uc, fk, Boolean.valueOf(isIdentifyingString), column, selIndex, newIndex);                           
                    if (keyMigrationCmd.canExecute())
                    {
                        cmd.compose(keyMigrationCmd);
                    }
                }
            }
        }
        // The composite runs even when no migration command was added.
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }

    /**
     *  KeyList removes
     */
    protected void removeFromKeyList(EObject owner, Column col, int selIndex){
        EStructuralFeature feature = getObjectFeature();
        if (feature == null)
            return;
        String label = ResourceLoader.REMOVECOLUMN_CHANGE;
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
        
        // The remove is composed for any owner; migration commands follow only with the preference
        // on and a UniqueConstraint owner.
        cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, owner, feature, col));
        if (instanceNode.getBoolean("COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION", true) && owner instanceof UniqueConstraint)
        {
            UniqueConstraint    uc = (UniqueConstraint) owner;
            
            Iterator fkItor = uc.getForeignKey().iterator();
            while (fkItor.hasNext())
            {
                ForeignKey fk = (ForeignKey)fkItor.next();
                EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
                if (annotation != null)
                {
                    String isIdentifyingString = (String) annotation.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
                    // Target -1 marks the column at selIndex as removed from the key.
                    ICommand keyMigrationCmd = new KeyMigrationCommand(label, uc, fk, Boolean.valueOf(isIdentifyingString), col, selIndex, -1);                           
                    if (keyMigrationCmd.canExecute())
                    {
                        cmd.compose(keyMigrationCmd);
                    }
                }
            }
        }
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }


  

}

/*
 * Shows a pair of radio buttons in a tabbed property sheet that display and change whether a
 * foreign key's relationship is identifying, a flag kept as a "true"/"false" string in an
 * annotation on the key. update loads a key into the buttons with their listeners detached, and
 * the listeners then pass the key stored by update to setIdentifying. setIdentifying builds one
 * composite command that rewrites the flag and, when the key-migration preference is on, adds the
 * key's columns to or removes them from the child table's primary key, then runs it through the
 * plugin's command manager. For self-referencing keys the identifying button is disabled.
 */
package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Iterator;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

/**
 * A GUI element providing controls to change between identifying and
 * non-identifying relationship type.
 *
 */
public class RelationshipType extends AbstractGUIElement
{
	/**
	 * Shared by all instances and read on each flag change to decide whether primary-key columns
	 * follow the relationship type.
	 */
	protected final static Preferences instanceNode =
		new InstanceScope().getNode("com.ibm.datatools.core.ui");
	private final static String
	IDENTIFYING_LABEL = ResourceLoader.IDENTIFYING_RELATIONSHIP;
	private final static String NON_IDENTIFYING_LABEL =
		ResourceLoader.NON_IDENTIFYING_RELATIONSHIP;

	private Button   m_identifyingButton;
	private Button   m_nonIdentifyingButton;
	private SelectionListener m_identifyingListener; 
	private SelectionListener m_nonIdentifyingListener; 
	/**
	 * Key last passed to update and read by both listeners; null until update has run with a key.
	 */
	private ForeignKey m_fk; 

	/**
	 * The Constructor.
	 *
	 * @param parent the parent of this GUI element.
	 * @param factory a widget factory provided by the enclosing view.
	 * @param attachedControl control being attached to
	 */
	public RelationshipType(Composite parent,
			TabbedPropertySheetWidgetFactory factory,
			Control attachedControl)
    {
		// The controls are built once here, and update must supply a key before a selection can
		// change anything.
		createControls(parent, factory, attachedControl);
	}

  private void createControls (Composite parent,
                               TabbedPropertySheetWidgetFactory factory,
                               Control attachedControl) 
    {
      // Identifying Button

      m_identifyingButton =
        factory.createButton(parent, IDENTIFYING_LABEL, SWT.RADIO | SWT.FLAT);
     
      // Places the identifying button 110 pixels from the parent's left edge, just below the
      // attached control, which leaves room for the label at offset 3 to its left.
      FormData data = new FormData();
      data.left = new FormAttachment(0, 110);
      data.top  = new FormAttachment(attachedControl, 0);
      m_identifyingButton.setLayoutData(data);
      m_identifyingButton.addSelectionListener(m_identifyingListener  = new SelectionListener() 
      {
        public void widgetSelected(SelectionEvent event) 
        {
          // SWT radio buttons also send a selection event to the button being deselected, so only
          // the button that is now selected writes the flag.
          if(m_identifyingButton.getSelection())
          {
            setIdentifying(m_fk, true);
          }
        }
  
        public void widgetDefaultSelected(SelectionEvent event) 
        {}
      });

      // create a ClabeL and put it next to the above button
      CLabel nameLabel = factory.createCLabel(parent, ResourceLoader.IDENTITY_TEXT);

      data = new FormData();
      data.left = new FormAttachment(0, 3);            
      // Centres the label vertically on the identifying button so both sit on one row.
      data.top  = new FormAttachment(m_identifyingButton, 0, SWT.CENTER);
      nameLabel.setLayoutData(data);

      // Non-Identifying Button

      m_nonIdentifyingButton =
        factory.createButton(parent, NON_IDENTIFYING_LABEL,SWT.RADIO|SWT.FLAT);

      data = new FormData();
      // Places the non-identifying button 20 pixels right of the identifying button, on the same
      // row.
      data.left = new FormAttachment(m_identifyingButton, 20, SWT.RIGHT);
      data.top  = new FormAttachment(m_identifyingButton, 0,  SWT.CENTER);
      m_nonIdentifyingButton.setLayoutData(data);
      m_nonIdentifyingButton.addSelectionListener(m_nonIdentifyingListener = new SelectionListener() 
      {
        public void widgetSelected(SelectionEvent event) 
        {
          if(m_nonIdentifyingButton.getSelection())
          {
            setIdentifying(m_fk, false);
          }
        }
  
        public void widgetDefaultSelected(SelectionEvent event)
        {}
      });
	}

  public void update(SQLObject obj, boolean readOnly)
   {
     // The listeners are detached first so that the setSelection calls below only show the model's
     // state and do not write it back.
     m_identifyingButton.removeSelectionListener(m_identifyingListener);
	   m_nonIdentifyingButton.removeSelectionListener(m_nonIdentifyingListener);

	   // obj must be a ForeignKey or null. On null the method returns here, so the buttons keep
	   // their previous state and stay without listeners until a later update with a key.
	   m_fk = (ForeignKey)obj; 
	   m_readOnly = readOnly;
     if(m_fk == null) return;

     // For a key whose child and parent tables are the same, the identifying button is disabled in
     // both branches. Example: if such a key is identifying, that button stays selected but
     // disabled while non-identifying stays enabled, so the only change open is to
     // non-identifying.
     if (isSelfReferencing(m_fk))
     {
	      	// don't allow users to change to identifying relationship
	       if ( getIdentifying( m_fk ) )
	       {
	         m_identifyingButton.setSelection(true);
	         m_identifyingButton.setEnabled(false);
	         m_nonIdentifyingButton.setSelection(false);
	         m_nonIdentifyingButton.setEnabled(true);
	       }
	       else
	       {
	           m_identifyingButton.setSelection(false);
	           m_identifyingButton.setEnabled(false);
	           m_nonIdentifyingButton.setSelection(true);
	           m_nonIdentifyingButton.setEnabled(true);
	       }
	     }
	     else
	     {
	    	     // For other keys both buttons are enabled and the selection mirrors the stored
	    	     // flag.
	    	     if ( getIdentifying( m_fk ) )
	    	    {
	    		 m_identifyingButton.setSelection(true);
	    		 m_identifyingButton.setEnabled(true);
	        	 m_nonIdentifyingButton.setSelection(false);
	        	 m_nonIdentifyingButton.setEnabled(true);
	    	    }
	    	    else
	    	    {
	    		  m_identifyingButton.setSelection(false);
	    		  m_identifyingButton.setEnabled(true);
	            m_nonIdentifyingButton.setSelection(true);
	            m_nonIdentifyingButton.setEnabled(true);
	    	    }
	     }

	   m_identifyingButton.addSelectionListener(m_identifyingListener);
	   m_nonIdentifyingButton.addSelectionListener(m_nonIdentifyingListener);

     // Read-only mode disables both buttons after the states above are set, overriding their
     // enablement.
     if (m_readOnly) EnableControls(false);
    }
  
  /**
   * A key without the modeling annotation counts as non-identifying. The stored string gives true
   * only when it equals "true" ignoring case, so a missing entry (null) gives false.
   */
  public boolean getIdentifying( ForeignKey fk )
  {
	  Boolean isIdentifying = null;
	       
	  EAnnotation annotation;
	  annotation = fk.getEAnnotation( RDBCorePlugin.FK_MODELING_RELATIONSHIP );
	  if ( null == annotation )
	  {
		  return false;
	  }
	  
	  isIdentifying =
		  new Boolean((String) annotation.getDetails().
				  get( RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP ));

	  return isIdentifying.booleanValue();	 
  }
  
  public void setIdentifying( ForeignKey fk, boolean flag )
  {
	  // Produces "true" or "false", the same form getIdentifying parses.
	  String newValue = new String( new Boolean( flag ).toString() );
	  
	  EAnnotation annotation;
	  annotation = fk.getEAnnotation( RDBCorePlugin.FK_MODELING_RELATIONSHIP );
	  if ( null == annotation )
	  {
		  return   ;  //TODO maybe need to create a anntotation
	  }
	  
	  String oldValue = "";
	  // Defaults to true when the preference has never been set.
	  boolean autoKeyMigration = instanceNode.getBoolean(
      		"COM.IBM.DATATOOLS.CORE.UI.PREFERENCES.KEY.MIGRATION_OPTION",
      		true);
	  oldValue = (String) annotation.getDetails().get( RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP );
	  
	  // Commands are built only when the stored value actually changes, and a missing entry counts
	  // as a change. Example: stored "false" with flag true gives "true", which differs, so a
	  // command is built; storing the value already held does nothing.
	  if ( false == newValue.equals( oldValue ) )
	  {
		  String label = ResourceLoader.IDENTIFYING_REL_CHANGE;
		  // Every step below is composed into this one command, so the flag and the key changes
		  // are executed together.
		  DataToolsCompositeCommand cmd = new DataToolsCompositeCommand( label );  
		  
	      ICommand c = CommandFactory.INSTANCE.createAddAnnotationEntryCommand( label, 
	    		  																fk, 
	    		  																RDBCorePlugin.FK_MODELING_RELATIONSHIP, 
	    		  																RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP, 
	    		  																newValue);
	      
	      cmd.compose(c);
	       
	      // Only a change to identifying sets the parent multiplicity to one, and that step is
	      // composed only if it can execute.
	      if (flag)
	      {
	    	  // set the parent multiplicity to one
	    	 ICommand multiCmd = CommandFactory.INSTANCE.createAddAnnotationEntryCommand( label,
	    			 																	  fk,
	    			 																	  RDBCorePlugin.FK_MODELING_RELATIONSHIP,
	    			 																	  RDBCorePlugin.FK_PARENT_MULTIPLICITY,
	    			 																	  RDBCorePlugin.ONE);
	    	 
	    	 if(multiCmd.canExecute())
	    	 {
	    		 cmd.compose(multiCmd);
	    	 }
	      }
	      
	      // migrate the FK columns into the child's primary key when making the relationship identifying,
	      // or remove them from it when making it non-identifying
	      if (autoKeyMigration)
	      {
	    		Table childTable;
				
	    		// The child table is taken from the derived-table feature when the model has it
	    		// and it is set, otherwise from the key's base table.
	    		if (feature(fk, "oracleDerivedTable") != null) //$NON-NLS-1$
	    		{
	    			childTable = (Table) feature(fk, "oracleDerivedTable");	 //$NON-NLS-1$
	    		} else {
	    			childTable = fk.getBaseTable();
	    		}

				if(childTable != null)
	    		{	
	    			
	    			PrimaryKey childPK = null;
	    			
	    			// For a child that is not a BaseTable, the primary key is read by feature name
	    			// and may be null.
	    			if (!(childTable instanceof BaseTable))
	    			{
	    				childPK = (PrimaryKey) feature(childTable, "primaryKey"); //$NON-NLS-1$
	    			} else 
	    			{
	    				childPK = ((BaseTable)childTable).getPrimaryKey();
	    			}
	    			
					Iterator colItor = fk.getMembers().iterator();
	    			
					// Making the key identifying adds each key column that is not yet part of a
					// primary key to the child's key. Columns already in a key are skipped.
					if (flag) {
						if (childPK != null)
						{
							while (colItor.hasNext())
							{
								Column col = (Column) colItor.next();
								if (!col.isPartOfPrimaryKey()) 
								{
									cmd.compose(CommandFactory.INSTANCE.createAddPrimaryKeyColumnCommand(
												label, 
												childPK,
												col));	
								}
							}
						} else 
						{
							// no pk information, create one with the same content of FK.
							cmd.compose( CommandFactory.INSTANCE.createAddPrimaryKeyConstraintCommand(
												label,
												(BaseTable) childTable,
												fk.getMembers()));
							
						}	
					}	 else 
			    	{
						// Making the key non-identifying removes each key column that is part of a
						// primary key from the child key's members. Example: with key columns (A,
						// B) and primary key (A, B, C), A and B are removed and C stays. With no
						// child key nothing is removed.
						if (childPK != null) 
						{
							while (colItor.hasNext())
							{
								Column col = (Column) colItor.next();
								if (col.isPartOfPrimaryKey()) 
								{
									cmd.compose(CommandFactory.INSTANCE.createRemoveKeyColumnCommand(
												label, 
												childPK, 
												childPK.eClass().getEStructuralFeature("members"), //$NON-NLS-1$
												col));	
									
								}
							}
						}
		    		}
	    		}
	      }
	      // The composite is executed only when all its parts allow it; otherwise nothing runs.
	      if(cmd.canExecute()) {
	        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	      }
	  }
  }
  
  public Control getAttachedControl()
  {
    // Both buttons share one row, so returning the non-identifying button lets the next element
    // attach below that row.
    return m_nonIdentifyingButton;
  }

  /**
   * Disable/Enable the GUI element.
   *
   * @param flag true to enable the element, false to disable it.
   */
  public void EnableControls(boolean flag)
  {
    m_identifyingButton.setEnabled(flag);
    m_nonIdentifyingButton.setEnabled(flag);
  }

  private boolean isSelfReferencing(ForeignKey foreignKey) 
  {
    boolean isSelfReferencing = false;

    Table childTable = null;
	
	// The child end is resolved the same way as in setIdentifying: the derived-table feature
	// first, then the base table.
	if (feature(foreignKey, "oracleDerivedTable") != null) //$NON-NLS-1$
	{
		childTable = (Table) feature(foreignKey, "oracleDerivedTable");	 //$NON-NLS-1$
	} else {
		childTable = foreignKey.getBaseTable();
	}

	Table parentTable = null;
	
	// The parent end uses the referenced derived-table feature first, then the referenced table.
	if (feature(foreignKey, "referencedOracleDerivedTable") != null) //$NON-NLS-1$
	{
		parentTable = (Table) feature(foreignKey, "referencedOracleDerivedTable");	 //$NON-NLS-1$
	} else {
		parentTable = foreignKey.getReferencedTable();
	}
    // If either end is null, the key is not treated as self-referencing.
    if ( (childTable != null) && (parentTable != null) && (childTable.equals(parentTable)) ) {
      isSelfReferencing = true;
    }
    return isSelfReferencing;
  }

  /**
   * A feature of the object by name, or null where its model has none: the Oracle derived tables
   * of foreign keys (and their primary keys) are features of a model version the served SQL model
   * is not.
   */
  private static Object feature(org.eclipse.emf.ecore.EObject object, String name)
  {
    org.eclipse.emf.ecore.EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
    // Returns null both when the model lacks the feature and when its value is unset, so callers
    // fall back in either case.
    return feature == null ? null : object.eGet(feature);
  }
}

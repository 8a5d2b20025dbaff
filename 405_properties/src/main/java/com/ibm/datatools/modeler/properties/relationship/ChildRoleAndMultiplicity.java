package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class represents the ChildRoleAndMultiplicity GUI component
 *
 */
public class ChildRoleAndMultiplicity extends RoleAndMultiplicity {

	/**
	 * Sets up the child end: it relabels the role field and wires the role and multiplicity
	 * listeners that write to the foreign key's annotation.
	 */
	public ChildRoleAndMultiplicity( Composite composite, TabbedPropertySheetWidgetFactory factory, Control control ) {

		super( composite, factory, control );
		
		// Addition functionality we need to perform since this is for the "child" end of the Relationship
		// Set a new label
		m_roleNameLabel.setText(ResourceLoader.CHILD_ROLE_LABEL_TEXT);                    
               m_roleNameListener = (new Listener () {
                       public void handleEvent(Event e) {
                                       onRoleNameChanged( e );  
                       }
               });
               // The role name is saved on focus loss or Enter, not on each keystroke.
               m_roleNameText.addListener (SWT.FocusOut, m_roleNameListener);

               m_roleNameText.addListener (SWT.DefaultSelection, m_roleNameListener);

               m_multiplicityListener = (new Listener () {
                       public void handleEvent(Event e) {
                               onMultiplicityChanged( e );
                       }
               });
		   m_multiplicityCombo.addListener(SWT.Selection, m_multiplicityListener);

	}
	/**
	     * Set the Foreign Key associated with this widget.
	     */
	public void update (SQLObject obj, boolean isReadOnly) {

		m_fk = (ForeignKey)obj;
		m_readOnly = isReadOnly;

		// When the object is null, the controls keep whatever they showed before; they are neither
		// cleared nor refreshed.
		if(m_fk != null) {
			
			clearControls();		

			// Retrieve the EAnnotation
			EAnnotation ea = m_fk.getEAnnotation( RDBCorePlugin.FK_MODELING_RELATIONSHIP );
			if( ea != null ) {
			
				// Is the FK identifying or non-identifying?
				Boolean	identifying = new Boolean((String)ea.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP));
				
				// Populate the Multiplicity combo
				String childMultiplicity = (String)ea.getDetails().get(RDBCorePlugin.FK_CHILD_MULTIPLICITY);
				m_multiplicityCombo.add(RDBCorePlugin.ZERO_TO_ONE);
				m_multiplicityCombo.add(RDBCorePlugin.ONE);
				m_multiplicityCombo.add(RDBCorePlugin.MANY);
				m_multiplicityCombo.add(RDBCorePlugin.ONE_TO_MANY);

				// Set the combo based on existing EAnnotation
				if( childMultiplicity != null ) {
					if(childMultiplicity.trim().length() != 0)
						m_multiplicityCombo.select(m_multiplicityCombo.indexOf(childMultiplicity));
				}

				// Populate the Role Name
				String roleName = (String)ea.getDetails().get(RDBCorePlugin.FK_CHILD_ROLE_NAME);
				if(roleName != null ) m_roleNameText.setText(roleName);
				else m_roleNameText.setText("");                                                

			}	

			// Retrive the table 
			Table childTable = null;
			// A derived table takes priority over the base table as the child end.
			// the Oracle derived table is a feature of a model version the served SQL model is not
			org.eclipse.emf.ecore.EStructuralFeature derived = m_fk.eClass().getEStructuralFeature("oracleDerivedTable"); //$NON-NLS-1$
			if( derived != null && m_fk.eGet(derived) != null ) {
				childTable = (Table) m_fk.eGet(derived);
			}
			else {
				childTable = m_fk.getBaseTable();
			}
			
			if( childTable != null ) {
				
				// Set the table name...
				String tableName = childTable.getName();
				if( tableName != null )
					m_tableNameText.setText( tableName );
				
				// Get the Schema for the new base table
				Schema schema = childTable.getSchema();	
								
				if( schema != null ) {
					String schemaName = schema.getName();
					if( schemaName != null )					
						m_schemaNameText.setText( schemaName );
				}
			}
		}
		EnableControls(!m_readOnly);
	}

	/**
	 * Clear the Contorls (i.e. combos, lists, etc.)
	 */
	public void clearControls() {
		m_multiplicityCombo.removeAll();        
	}                

	/**
	 * The multiplicity handler assumes the annotation exists. On a foreign key without it, getDetails throws.
	 */
	private void onMultiplicityChanged( Event e ) {
		String newMultiplicity = m_multiplicityCombo.getText();
					
		// Is there an existing multiplicity?
		EAnnotation ea = m_fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		String oldMultiplicity = (String)ea.getDetails().get(RDBCorePlugin.FK_CHILD_MULTIPLICITY);
		// A command is issued only for a real change, which avoids no-op undo entries.
		if( newMultiplicity != null && !newMultiplicity.equals(oldMultiplicity) ) { 				
			ICommand cmd = CommandFactory.INSTANCE.createAddAnnotationEntryCommand( ResourceLoader.CHILD_MULTIPLICITY_CHANGE, m_fk, RDBCorePlugin.FK_MODELING_RELATIONSHIP, RDBCorePlugin.FK_CHILD_MULTIPLICITY, newMultiplicity );
			if( cmd.canExecute() ) {
				DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
			}
		}
	}

	private void onRoleNameChanged( Event e ) {
		String newRoleName = m_roleNameText.getText();
		
		if( newRoleName != null ) {
			// Is there an existing Rule Name?
			EAnnotation ea = m_fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
			String oldRoleName = ea != null ? (String)ea.getDetails().get(RDBCorePlugin.FK_CHILD_ROLE_NAME) : null;
						
			// A missing old role name never equals the new text, so even an empty name is written
			// the first time.
			if( !newRoleName.equals(oldRoleName) ) {
				ICommand cmd = CommandFactory.INSTANCE.createAddAnnotationEntryCommand( ResourceLoader.CHILD_RULE_NAME_CHANGE, m_fk, RDBCorePlugin.FK_MODELING_RELATIONSHIP, RDBCorePlugin.FK_CHILD_ROLE_NAME, newRoleName );
				if( cmd.canExecute() ) {
					DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
				}
			}
		}                
	}
}

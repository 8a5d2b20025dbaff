/*
 * Shows and edits the jar identifier of a DB2 Java procedure as one text field in the form
 * schema.name. update reads the jar from the procedure's Java options and fills the field.
 * onLeaveText compares the typed text with the jar's current identifier. When they differ, it
 * splits the text into schema and name parts, converts each to catalog format for the routine's
 * connection, and writes both to the jar in one composite command. Both methods share m_routine,
 * which update assigns and onLeaveText reads.
 */
package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.server.routines.properties.PropertyTabTextElement;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Routine Options Properties tab "Jar ID" text box.
 * 
 * The "Jar ID" text box provides the Jar ID field for a DB2 Java routine.
 * 
 */
public class JarID extends PropertyTabTextElement
{
	public JarID(Composite parentComposite, TabbedPropertySheetWidgetFactory widgetFactory, Control after) {
		
		super(parentComposite,widgetFactory,after);

	}

	protected void onLeaveText(Event e) {

		// Nothing is written unless the routine is a DB2Procedure with Java options and an
		// attached jar, so editing the field for a procedure without a jar leaves the model
		// unchanged.
		if (!(m_routine instanceof DB2Procedure)) {
			return;
		}
		
		DB2JavaOptions javasp = ((DB2Procedure)m_routine).getJavaOptions();
		if ( javasp == null ) {
			return;
		}
			
		DB2Jar jar = javasp.getJar();
		if ( jar == null ) {
		    return;
		}
		
		String jarschema = null;		
		String jarname = null;		
		String jarid = null;		
		
		 // Rebuilds the current identifier to compare with the text: schema ADMIN and name MYJAR
		 // give ADMIN.MYJAR, and a jar with no schema gives just the name.
		 jarname = jar.getName();
		 if ( jar.getSchema() != null ) { 
		     jarschema = jar.getSchema().getName();
		     jarid = jarschema + "." + jarname; 
	     } else {
	         jarid = jarname;
	     }
		 
	     // jarid is null only when the jar has no schema and a null name; then an empty field
	     // counts as unchanged. Otherwise an exact, case-sensitive match with the field returns
	     // early, so an unchanged value issues no command.
	     if ( jarid == null ) {
		     if ( m_propertyNameText.getText().length() == 0 ||
		    		  m_propertyNameText.getText().equals("") ) {		
		         return;
		     }
	     } else if ( jarid.compareTo(m_propertyNameText.getText()) == 0 ) {		
		     return;
	      }
		 
		// Disable change handlers so we don't get a zillion transactions
		m_propertyNameText.removeListener(SWT.FocusOut, m_propertyNameTextListener);
		m_propertyNameText.removeListener(SWT.DefaultSelection, m_propertyNameTextListener);

		// The schema and name features are looked up by name on the jar's EClass so the generic
		// set commands below can write them.
		EStructuralFeature feature_s  = jar.eClass().getEStructuralFeature("schema");
		EStructuralFeature feature_n = jar.eClass().getEStructuralFeature("name");
		String label = ServerRoutinesMessages.JAR_ID_CHANGE;

		String jarIdEntered = m_propertyNameText.getText();
		// We must break out the schema and name before trying to convert case
		// since imbedded '.' characters may be part of the name and should
		// not break up the string in this case.
		ConnectionInfo coninfo =  DatabaseResolver.determineConnectionInfo(m_routine);
	    // Part 0 of the entered identifier is taken as the schema and part 1 as the name; each is
	    // then converted to catalog format with the routine's connection info.
	    String jarSchemaEntered = SQLIdentifier.getIdentifierPart(
	    		jarIdEntered, 0, coninfo);
	    String jarNameEntered = SQLIdentifier.getIdentifierPart(
	    		jarIdEntered, 1, coninfo);
	    String jarSchemaCat = SQLIdentifier.toCatalogFormat(
	    		jarSchemaEntered, coninfo);
	    String jarNameCat = SQLIdentifier.toCatalogFormat(
	    		jarNameEntered, coninfo);
	    
		Schema schema = null;
		// With no schema part, schema stays null and the schema set command below writes null to
		// the jar's schema.
		if ( jarSchemaEntered != null ) {
		    
		    Database database = DatabaseResolver.determineDatabase(m_routine);

		    //Find out if this schema exists in the model and use it if it does exist
		    EList schemas = database.getSchemas();
		    // The lookup compares the catalog-format schema name, not the text as typed, against
		    // each existing schema name.
		    for ( int i = 0 ; i < schemas.size(); i++ ) {
		        if ( jarSchemaCat.equals(((Schema)schemas.get(i)).getName()) ) {
		            schema = ((Schema)schemas.get(i));
		            break;
		        }	        
		    }
		    
		    // Schema does not exist in the model so create it.
		    if ( schema == null ) {
		        // A new schema is built through the database definition's element factory and
		        // given the catalog-format name; it is not added to database.getSchemas() here,
		        // only assigned to the jar by the command.
		        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		        DataModelElementFactory factory = def.getDataModelElementFactory();
		        schema = (Schema) factory.create(SQLSchemaPackage.eINSTANCE.getSchema());
		        schema.setName(jarSchemaCat);
		    }	
		}
		
        // Schema and name are set by two commands with the same label, run together as one
        // composite command through the plugin's command manager.
        ICommand cmd_s = CommandFactory.INSTANCE.createSetCommand(label, jar, feature_s, schema);
        ICommand cmd_n = CommandFactory.INSTANCE.createSetCommand(label, jar, feature_n, jarNameCat);
		
		  CompositeCommand ccmd = new CompositeCommand(label);
		  ccmd.compose(cmd_s);
		  ccmd.compose(cmd_n);
		  DataToolsPlugin.getDefault().getCommandManager().execute(ccmd);
		  
		// Reconnect focus-out/default selection listeners.
		m_propertyNameText.addListener(SWT.FocusOut, m_propertyNameTextListener);
		m_propertyNameText.addListener(SWT.DefaultSelection, m_propertyNameTextListener);
	}
	
	public void update(SQLObject obj, boolean isReadOnly) {
		
		m_routine = (Routine)obj;
		m_propertyNameLabel.setText(ServerRoutinesMessages.JAR_ID_LABEL_TEXT);
		
		// A null or non-procedure object, or a DB2Procedure without Java options, leaves the field
		// empty and disabled.
		if ( m_routine != null && m_routine instanceof DB2Procedure ) {

			DB2JavaOptions javasp = ((DB2Procedure)m_routine).getJavaOptions();
			if ( javasp != null ) {

				DB2Jar jar = javasp.getJar();
				
				String jarschema = null;
				String jarname = null;		
				if ( jar != null ) {
					if ( jar.getSchema() != null ) {
					    jarschema = jar.getSchema().getName();
				    }
					jarname = jar.getName();
				}
                // The name is appended first, then the dot and schema are inserted in front.
                // Schema ADMIN and name MYJAR give ADMIN.MYJAR, a name alone gives MYJAR, and Java
                // options with no jar give an empty but enabled field.
                StringBuffer jaridbuf = new StringBuffer(50);
                if (jarname != null && jarname.length() > 0) {
                    jaridbuf.append(jarname);
                }
				if (jarschema != null && jarschema.length() > 0) {
					jaridbuf.insert(0, '.');
					jaridbuf.insert(0, jarschema);
				}
				String jarid = jaridbuf.toString();
			 
				m_propertyNameLabel.setEnabled(true);
				m_propertyNameText.setEnabled(true);
				m_propertyNameText.setText(jarid);		     
			}
			else
			{
				m_propertyNameText.setText("");
				m_propertyNameLabel.setEnabled(false);
				m_propertyNameText.setEnabled(false);
			}
		}
		else
		{
			m_propertyNameText.setText("");
			m_propertyNameLabel.setEnabled(false);
			m_propertyNameText.setEnabled(false);
		}
		
		// Editability follows isReadOnly in every branch, separately from the enabled state set
		// above.
		m_propertyNameText.setEditable(!isReadOnly);
	}
}

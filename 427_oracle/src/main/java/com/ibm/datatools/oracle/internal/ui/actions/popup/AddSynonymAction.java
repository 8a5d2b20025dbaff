/*
 * Creates a synonym in the selected schema, and enables the menu entry only when the database
 * vendor is exactly "Oracle". run creates the synonym with the factory from the database's
 * definition and names it uniquely. It adds the synonym to the schema's tables feature through a
 * composite command, hands the new synonym to the post-action step and prints any exception.
 * selectionChanged repeats the vendor check for every selection change.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.Synonym;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddSynonymAction extends AbstractAction {
	 private static final String COMMAND = ResourceLoader.DATATOOLS_ORACLE_UI_COMMAND_ADD_SYNONYM;
	  private static final String TEXT = ResourceLoader.DATATOOLS_ORACLE_UI_ACTIONS_SYNONYM;
	  

	  /* (non-Javadoc)
	   * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	   */
	  @Override
	  public void initialize() {
	    ImageDescriptor descriptor = ImageDescription.getAliasDescriptor();
	    initializeAction(descriptor, descriptor, TEXT, TEXT);
	  }

	  public void run() {
		    try {
		      Schema schema = (Schema)getUniqueSelection(Schema.class);
		      Database db = ModelHelper.getDatabase(schema);			  
			  DatabaseDefinition defn = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
		      DataModelElementFactory factory = defn.getDataModelElementFactory();		      
			  Synonym s = (Synonym)factory.create(OracleModelPackage.eINSTANCE.getSynonym());
			  // Synonyms share the schema's tables list, both for this uniqueness check and for
			  // the AddCommand below, so the generated name is compared with the tables and other
			  // entries stored there.
			  String name = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_SYNONYM); 
			  s.setName(name);

			  DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(COMMAND);
	          cmd.compose(new AddCommand(COMMAND, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), s));
	          execute(cmd);
	          // The first affected object is taken as the newly added synonym.
	          Synonym synonym = (Synonym)cmd.getAffectedObjects().iterator().next();
	          super.executePostAction(synonym);
		    } catch (Exception e) {
		      e.printStackTrace();
		    }
		  }


		public void selectionChanged(SelectionChangedEvent event){
			
			try{
				super.selectionChanged(event);
				Schema schema = (Schema)getUniqueSelection(Schema.class);				

				// With no single schema selected, the enabled state is left untouched.
				if(schema != null) {
				  Database db = ModelHelper.getDatabase(schema);
				  String dbVender = db.getVendor();
				  // This is an exact match, unlike the prefix test in AddPackageAction: "Oracle"
				  // enables the action, while "Oracle Database" disables it. A null vendor throws,
				  // and the empty catch silently ignores it.
				  if(dbVender.equals("Oracle"))
					  setEnabled(true);
				  else 
				      setEnabled(false);
				}
			}
			catch(Exception e){}
		}
}

/*
 * Creates an Oracle package in the selected schema, and enables the menu entry only for databases
 * whose vendor starts with Oracle. run uses the database definition's factory to create the
 * package and an empty source body, and names the package uniquely among the schema's routines. It
 * adds the package to the routines feature through a composite command and passes the new package
 * to the post-action step; errors are printed as stack traces. selectionChanged repeats the vendor
 * test on each selection change.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.oracle.internal.ui.util.ImageDescription;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddPackageAction extends AbstractAction {
	  private static final String COMMAND       = ResourceLoader.DATATOOLS_ORACLE_UI_COMMAND_ADD_PACKAGE;
	  private static final String TEXT          = ResourceLoader.DATATOOLS_ORACLE_UI_ACTIONS_PACKAGE;
	  
	  public void initialize() {
		  ImageDescriptor descriptor = ImageDescription.getPackageDescriptor();
		  initializeAction(descriptor, descriptor, TEXT, TEXT);
	  }

	  public void run() {
		try {
	      Schema schema = (Schema)getUniqueSelection(Schema.class);
		  DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		  DataModelElementFactory factory = def.getDataModelElementFactory();		      
		  OraclePackage packge = (OraclePackage) factory.create(OracleModelPackage.eINSTANCE.getOraclePackage());
		  // The name is made unique against schema.getRoutines(), the same list the package joins
		  // below, so every routine already in the schema counts in the clash check.
		  String name = CommandFactory.INSTANCE.createUniqueName(schema.getRoutines(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_PACKAGE); 
		  packge.setName(name);
		  // A Source object with an empty body gives the package editable source text from the
		  // start.
		  Source src = (Source)factory.create(SQLRoutinesPackage.eINSTANCE.getSource());
		  src.setBody("");
		  packge.setSource(src);
		  
          DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(COMMAND);
		  cmd.compose(new AddCommand(COMMAND, schema, SQLSchemaPackage.eINSTANCE.getSchema_Routines(), packge));
		  execute(cmd);
		  // The first affected object is taken as the newly added package.
		  OraclePackage newPackge  = (OraclePackage)cmd.getAffectedObjects().iterator().next();
		  super.executePostAction(newPackge);

		}
		catch(Exception e) {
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
			   String dbVendor = db.getVendor();
			   // This is a prefix test: "Oracle" passes, as does any vendor text beginning with
			   // "Oracle". A null vendor throws, and the empty catch ignores it.
			   if(dbVendor.startsWith("Oracle"))
				setEnabled(true);
			   else
			        setEnabled(false);
		   }   
		}
		catch(Exception e) {}
	  }
}

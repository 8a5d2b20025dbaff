/*
 * Creates a new materialized view in the selected schema, and enables the menu entry only for
 * certain database versions. run builds the view with the database definition's element factory
 * and fills in default build, refresh and storage values plus an empty query. It adds the view to
 * the schema's tables feature through a composite command and hands the result to the post-action
 * step. selectionChanged re-checks the database version each time the selection changes.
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
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.RefreshType;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddMaterializedViewAction extends AbstractAction {
	  private static final String COMMAND       = ResourceLoader.DATATOOLS_ORACLE_UI_COMMAND_ADD_MATERIALIZED_VIEW;
	  private static final String TEXT          = ResourceLoader.DATATOOLS_ORACLE_UI_ACTIONS_MQT;
	  /**
	   * Default refresh mode written to each new view; it is set as a string, unlike the build
	   * setting, which uses a RefreshType literal.
	   */
	  private static final String REFRESH_MODE_DEFAULT_VALUE = "DEMAND";
	  
	  @Override
	  public void initialize() {
	    ImageDescriptor descriptor  = ImageDescription.getMQTDescriptor();
	    initializeAction(descriptor, descriptor, TEXT, TEXT);
	  }

	  public void run() {
		    try {
		      Schema schema = (Schema)getUniqueSelection(Schema.class);
			  // The definition registered for the schema's database supplies the factory, so the
			  // created objects belong to that database's model.
			  DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
			  DataModelElementFactory factory = def.getDataModelElementFactory();
              MaterializedView mv = (MaterializedView)factory.create(OracleModelPackage.eINSTANCE.getMaterializedView());
              // The name is made unique against the schema's tables list, the same feature the
              // view is added to below.
              String name = CommandFactory.INSTANCE.createUniqueName(schema.getTables(), ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_MATERIALIZED_VIEW); 
              mv.setName(name);
              mv.setBuild(RefreshType.IMMEDIATE_LITERAL);
              mv.setRefreshMode(REFRESH_MODE_DEFAULT_VALUE);
              // Initial storage defaults for every view created here: INITRANS 1 and PCTFREE 10.
              mv.setInitTrans(1);
              mv.setPCTFree(10);
              // Attaches a query expression object whose SQL text is empty, so the new view starts
              // with a query to edit.
              QueryExpressionDefault exp = (QueryExpressionDefault) factory.create(SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault());              
              exp.setSQL("");
              mv.setQueryExpression(exp);

		      DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(COMMAND);
		      cmd.compose(new AddCommand(COMMAND, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), mv));
		      execute(cmd);
		      // The first affected object is taken as the newly added view.
		      MaterializedView newMV  = (MaterializedView)cmd.getAffectedObjects().iterator().next();
		      super.executePostAction(newMV);
		     
		      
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
		  String dbVersion = db.getVersion();
		   
		  // Example: version "11.2" enables the action, while "9.2" or "12.1" disables it; a null
		  // version throws inside the try, and the empty catch ignores it.
		  if(dbVersion.startsWith("10") || dbVersion.startsWith("11"))
		      setEnabled(true);
		  else
		      setEnabled(false);
	   }   
	   }
	   catch(Exception e) {}
   }
}

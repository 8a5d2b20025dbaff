/*
 * Builds the undoable command that adds a new Informix synonym to a schema. The synonym is created
 * through the element factory of the schema's database definition, named uniquely among the
 * schema's tables, and wrapped in an AddCommand that adds it to the schema's tables feature. The
 * command is returned without being executed.
 */
package com.ibm.datatools.informix.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.informix.internal.ui.util.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.informix.InformixModelPackage;
import com.ibm.db.models.informix.InformixSynonym;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class InformixCommandFactory {
    
    public static final InformixCommandFactory INSTANCE = new InformixCommandFactory();
    
    /**
     * <code>createAddSynonymCommand</code> creates command to add an <code>Informix</code>
     * synonym.
     * @param label <code>String</code> label
     * @param schema <code>Schema</code> the synonym is added to
     * @return <code>IDataToolsCommand</code> object
     */
    public IDataToolsCommand createAddSynonymCommand(String label,
            Schema schema) {
        // The schema must belong to a database, because its definition supplies the element
        // factory.
        Database db = ModelHelper.getDatabase(schema);
        DatabaseDefinition def =
            DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
                    .getDefinition(db);
        DataModelElementFactory factory = def.getDataModelElementFactory();
        // The cast holds only if the definition's factory returns an InformixSynonym for this
        // EClass.
        final InformixSynonym synonym = (InformixSynonym)factory.create(InformixModelPackage.eINSTANCE.getInformixSynonym());
        // Names are checked against the schema's tables list, where synonyms are stored, so the
        // new name does not clash with an existing table or synonym.
        String name = CommandFactory.INSTANCE.createUniqueName(schema.getTables(),
            ResourceLoader.UNIQUE_OBJECT_NAME_BASE_TEXT_SYNONYM);
        synonym.setName(name);
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
        Schema targetSchema = schema;
        // The synonym goes into the schema's tables feature, the same list the explorer filters to
        // fill the synonym folder.
        cmd.compose(new AddCommand(label,
                targetSchema,
                SQLSchemaPackage.eINSTANCE.getSchema_Tables(),
                synonym));
        return cmd;
    }
}

package com.ibm.datatools.bigsql.internal.ui.explorer.actions.popup;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.bigsql.internal.ui.util.icons.ImageDescription;
import com.ibm.datatools.bigsql.ui.command.BigSQLCommandFactory;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Context-menu action that creates an HBase table under the selected schema and then runs the post
 * action on the new table: the Hadoop table action with its own text and command.
 */
public class AddHBaseTableAction extends AddHadoopTableAction {
    private static final String ADD_HBASE_TABLE = ResourceLoader.DATATOOLS_BIGSQL_ADD_HBASE_TABLE;
    private static final String TEXT = ResourceLoader.DATATOOLS_BIGSQL_HBASE_TABLE;

    public void initialize()
    {
        ImageDescriptor descriptor = ImageDescription.getTableDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }

    protected IDataToolsCommand createCommand(Schema schema)
    {
        return BigSQLCommandFactory.INSTANCE.createAddHBaseTableCommand(ADD_HBASE_TABLE, schema);
    }

}

/*
 * A context-menu action that creates a Hadoop table in a selected Big SQL schema. initialize sets
 * the table icon and label. selectionChanged enables the action only when the first selected
 * element is an SQLObject that DB2UIUtility.isBigSQL accepts. run takes the unique selected
 * Schema, builds a command through the overridable createCommand, executes it, and hands the first
 * object the command affected to the inherited post action. Exceptions in run and selectionChanged
 * are printed and swallowed, so a failure leaves the tree unchanged without any dialog.
 */
package com.ibm.datatools.bigsql.internal.ui.explorer.actions.popup;

import com.ibm.datatools.bigsql.internal.ui.util.ResourceLoader;
import com.ibm.datatools.bigsql.internal.ui.util.icons.ImageDescription;
import com.ibm.datatools.bigsql.ui.command.BigSQLCommandFactory;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class AddHadoopTableAction extends AbstractAction {
    /**
     * ADD_HADOOP_TABLE is the label given to the command, while TEXT is the menu text; both are
     * read from ResourceLoader once, when this class is initialized.
     */
    private static final String ADD_HADOOP_TABLE = ResourceLoader.DATATOOLS_BIGSQL_ADD_HADOOP_TABLE;
    private static final String TEXT = ResourceLoader.DATATOOLS_BIGSQL_HADOOP_TABLE;
    
    public AddHadoopTableAction()
    {
    }

    public void initialize()
    {
        ImageDescriptor descriptor = ImageDescription.getTableDescriptor();
        // The same descriptor and the same text are passed for both pairs of arguments, so the
        // enabled and disabled forms share one icon and one label.
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }

    public void run()
    {
        try
        {
            Schema schema = (Schema)getUniqueSelection(Schema.class);
            IDataToolsCommand hadoopTableCommand = createCommand(schema);
            execute(hadoopTableCommand);
            // An empty affected set means the command created nothing, so the post action is
            // skipped.
            if (hadoopTableCommand.getAffectedObjects().size() > 0)
            {
                // The first affected object is taken to be the new table; if it is not a BaseTable
                // the cast throws and the catch below only prints it.
                BaseTable table = (BaseTable)hadoopTableCommand.getAffectedObjects().iterator().next();
                super.executePostAction(table);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void selectionChanged(SelectionChangedEvent event)
    {
        try
        {
            Object obj = ((IStructuredSelection)event.getSelection()).getFirstElement();
            // The superclass handles the event first, and then enablement is reset to false, so
            // whatever super decided is overridden and the action ends up enabled only for Big SQL
            // objects.
            super.selectionChanged(event);
            setEnabled(false);
            if (obj instanceof SQLObject && DB2UIUtility.isBigSQL((SQLObject)obj))
                setEnabled(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /** The command adding the new table to the schema; AddHBaseTableAction adds an HBase table. */
    protected IDataToolsCommand createCommand(Schema schema)
    {
        return BigSQLCommandFactory.INSTANCE.createAddHadoopTableCommand(ADD_HADOOP_TABLE, schema);
    }

}

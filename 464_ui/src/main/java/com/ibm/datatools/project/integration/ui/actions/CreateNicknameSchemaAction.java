/*
 * Offers a popup action on a schema that creates nicknames in that schema for tables picked from
 * remote databases. selectionChanged enables the action only when the first selected element is a
 * Schema of an LUWDatabase with at least one remote database, found by getRemoteDatabases. run
 * asks createNicknameCommand for a composite command; that method shows a TargetRemoteTableDialog
 * fed by the two inner providers and composes one command per picked leaf element. run then
 * executes the composite and hands its first affected object to the post action.
 */
package com.ibm.datatools.project.integration.ui.actions;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.project.integration.ui.dialog.TargetRemoteTableDialog;
import com.ibm.datatools.project.integration.ui.icons.ImageDescription;
import com.ibm.datatools.project.integration.ui.l10n.IntegrationUIResources;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class CreateNicknameSchemaAction extends AbstractAction {
    /**
     * Label for the composite command that groups every nickname created in one run.
     */
    private static final String COMMAND = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_COMMAND_ADD_NICKNAME;
    private static final String WARNING = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_WARNING;
    private static final String NO_REMOTE_SERVER = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_NO_REMOTE_SERVER;
    /**
     * Used for both text arguments of initializeAction in initialize.
     */
    private static final String TEXT = IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_ACTIONS_NICKNAME;

    public CreateNicknameSchemaAction() {
    }

    /********************************************************
     *                                                      *
     *    Initialization                                    *
     *                                                      *
     ********************************************************/
    public void initialize() {
        // The same descriptor is passed for both image arguments, so both use the one nickname
        // icon.
        ImageDescriptor descriptor = ImageDescription.getNicknameDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }

    /**
     * Enablement check
     * 
     * @param event
     */
    public void selectionChanged(SelectionChangedEvent event) {
        // The first element is read before the superclass handles the event. An empty selection
        // yields null, which fails the Schema test and disables the action.
        Object obj = ((IStructuredSelection) event.getSelection()).getFirstElement();
        super.selectionChanged(event);
        if (obj instanceof Schema) {
            Schema schema = (Schema) obj;
            Database database = schema.getDatabase();
            if (database instanceof LUWDatabase) {
                // The remote databases are gathered again in createNicknameCommand when the action
                // runs, so enablement is only a snapshot at selection time.
                ArrayList dbs = getRemoteDatabases((LUWDatabase) database);
                // A list size is never negative, so this test means the list is empty: no server
                // of the database has a remote server.
                if (dbs.size() <= 0) {
                    this.setEnabled(false);
                } else {
                    this.setEnabled(true);
                }

            } else {
                this.setEnabled(false);
            }
        } else
            this.setEnabled(false);
    }

    /**
     * Kept by setSelection and getSelection; run does not read it and takes its schema from
     * getUniqueSelection instead.
     */
    private ISelection selection;

    protected void setSelection(ISelection selection) {
        this.selection = selection;
    }

    protected ISelection getSelection() {
        return this.selection;
    }

    /********************************************************
     *                                                      *
     *    Run                                               *
     *                                                      *
     ********************************************************/

    public void run() {
        try {
            // Any failure here or later, including a selection that is not a single Schema, ends
            // in the catch below.
            Schema schema = (Schema) getUniqueSelection(Schema.class);
            // The composite comes back empty when the dialog is cancelled, when nothing usable is
            // picked, or when there are no remote databases.
            IDataToolsCommand cmd = createNicknameCommand(COMMAND, schema);
            execute(cmd);
            // Assumes the first affected object is an LUWNickname; an empty result (dialog
            // cancelled or nothing picked) ends the action quietly.
            if (cmd.getAffectedObjects().isEmpty())
                return;
            // When several nicknames were created, only the first goes to executePostAction.
            LUWNickname luwNickname = (LUWNickname) cmd.getAffectedObjects().iterator().next();
            super.executePostAction(luwNickname);
        } catch (Exception e) {
            // The error is only logged; the user sees no message from this handler.
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }

    /**
     * Walks each server of the database and keeps the database of its remote server. Servers
     * without a remote server add nothing. For example, three servers of which one has a remote
     * server give a list of size 1. Entries are not deduplicated.
     */
    public ArrayList getRemoteDatabases(LUWDatabase database) {
        ArrayList valid_db = new ArrayList();
        Iterator it = database.getServers().iterator();
        while (it.hasNext()) {
            LUWServer server = (LUWServer) it.next();
            // The cast assumes every remote server is a RelationalRemoteServer.
            RelationalRemoteServer remoteServer = (RelationalRemoteServer) server.getRemoteServer();
            if (remoteServer != null) {
                valid_db.add(remoteServer.getDatabase());
            }
        }
        return valid_db;

    }

    /**
     * Always returns a non-null composite, possibly with no children. A failure for one picked
     * element is logged and shown as a warning, and the loop goes on, so the remaining nicknames
     * are still composed.
     */
    private IDataToolsCommand createNicknameCommand(String label, Schema schema) {
        LUWDatabase database = (LUWDatabase) schema.getDatabase();
        // Display.getCurrent() is null off the UI thread, so this must run on the UI thread.
        TargetRemoteTableDialog dialog = new TargetRemoteTableDialog(Display.getCurrent().getActiveShell(), new TargetRemoteTableContentProvider(), new TargetRemoteTableLabelProvider());
        ArrayList dbs = getRemoteDatabases(database);
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
        if (dbs.size() > 0) {
            // The array becomes the dialog input; the content provider returns it unchanged as the
            // top level of the tree.
            dialog.setInput(dbs.toArray());
            dialog.create();
            // On cancel the empty composite is returned from the end of the method.
            if (dialog.open() == Window.OK) {
                Object[] result = dialog.getFinalResult();
                for (int i = 0; i < result.length; i++) {
                    // The result holds checked nodes of every level, so only elements below
                    // schemas, the tables, go on to nickname creation.
                    if (result[i] instanceof Database || result[i] instanceof Schema)
                        continue;
                    else {
                        try {
                            // Each element is passed with the name of the selected local schema,
                            // so all new nicknames land in that schema.
                            ICommand cmd2 = (ICommand) CreateNicknameAction.createNickname(result[i], schema.getName());
                            if (cmd != null)
                                cmd.compose(cmd2);
                        } catch (Exception e) {
                            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
                            MessageDialog.openWarning(Display.getCurrent().getActiveShell(), WARNING, e.toString());
                        }
                    }
                }
                return cmd;
            }
        } else {
            // Reached only if the remote databases vanished after enablement; the user is told,
            // and the empty composite is returned.
            MessageDialog.openInformation(Display.getCurrent().getActiveShell(), WARNING, NO_REMOTE_SERVER);
        }
        return cmd;
    }

    private class TargetRemoteTableLabelProvider extends LabelProvider implements ILabelProvider {
        /**
         * Created lazily, one per node kind, and shared by every element of that kind.
         */
        private Image databaseImage, schemaImage, tableImage;

        /**
         * constructor
         */
        TargetRemoteTableLabelProvider() {
            super();
        }

        public String getText(Object element) {
            if (element instanceof ENamedElement) {
                return ((ENamedElement) element).getName();
            }
            // Elements without an EMF name fall back to the LabelProvider default text.
            return super.getText(element);
        }

        public Image getImage(Object element) {
            // Each Image is created once and disposed together with this provider.
            if (element instanceof Database) {
                if (databaseImage == null)
                    databaseImage = ImageDescription.getDatabaseDescriptor().createImage();
                return databaseImage;
            } else if (element instanceof Schema) {
                if (schemaImage == null)
                    schemaImage = ImageDescription.getSchemaDescriptor().createImage();
                return schemaImage;
            } else if (element instanceof Table) {
                if (tableImage == null)
                    tableImage = ImageDescription.getTableDescriptor().createImage();
                return tableImage;
            }
            // Any other element is shown without an icon.
            return null;
        }

        public void dispose() {
            Image[] images = { databaseImage, schemaImage, tableImage };
            for (int i = 0; i < images.length; i++) {
                if (images[i] != null)
                    images[i].dispose();
            }
            // Nulling the fields means a later getImage creates fresh images instead of returning
            // disposed ones. It also means a second dispose disposes nothing twice.
            databaseImage = schemaImage = tableImage = null;
            super.dispose();
        }
    };

    /**
     * Presents the dialog tree as remote database, then schema, then table. getParent walks the
     * same links upward.
     */
    private class TargetRemoteTableContentProvider implements ITreeContentProvider {
        /**
         * constructor
         */
        TargetRemoteTableContentProvider() {
            super();
        }

        public Object[] getElements(Object inputElement) {
            return getChildren(inputElement);
        }

        public Object[] getChildren(Object inputElement) {
            // The Object[] is the dialog input itself, the top level of the tree.
            if (inputElement instanceof Object[]) {
                return (Object[]) inputElement;
            }
            if (inputElement instanceof Database) {
                return ((Database) inputElement).getSchemas().toArray();
            }
            if (inputElement instanceof Schema) {
                // Tables are leaves: they fall through to the empty array below.
                return ((Schema) inputElement).getTables().toArray(new Object[((Schema) inputElement).getTables().size()]);
            }
            return new Object[0];
        }

        /* (non-Javadoc)
         * @see ITreeContentProvider#hasChildren(java.lang.Object)
         */
        public boolean hasChildren(Object inputElement) {
            // Every database and schema reports children, even an empty one; expanding it then
            // shows nothing.
            if (inputElement instanceof Database || inputElement instanceof Schema) {
                return true;
            }
            return false;
        }

        /* (non-Javadoc)
         * @see ITreeContentProvider#getParent(java.lang.Object)
         */
        public Object getParent(Object inputElement) {
            if (inputElement instanceof Schema) {
                return ((Schema) inputElement).getDatabase();
            }
            if (inputElement instanceof Table) {
                return ((Table) inputElement).getSchema();
            }
            return null;
        }

        /* (non-Javadoc)
         * @see IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
         */
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            // this viewer wont refresh
        }

        /* (non-Javadoc)
         * @see IContentProvider#dispose()
         */
        public void dispose() {
            // Do nothing
        }
    };
}

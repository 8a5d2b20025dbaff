/*
 * Provides a popup action that starts user-defined function creation from a function folder node
 * in the server explorer. run finds a ConnectionInfo by climbing from the selected node's parent.
 * When a connection is found, run also generates a default SQL scalar function source string. It
 * then opens UserDefinedFunctionCreateWizard with the connection and the selection. The source
 * comes from an in-memory DB2UserDefinedFunction returning INTEGER, whose return clause is chosen
 * by server version and passed to a function code generator. A further helper opens the SQL editor
 * on a given SQL string and logs any failure to open it.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.core.cg.UDFCodeMgr;
import com.ibm.datatools.routines.core.cg.UDFCodeMgrFactory;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.ui.wizard.AbstractRoutineCreateWizard;
import com.ibm.datatools.routines.ui.wizard.UserDefinedFunctionCreateWizard;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ImageDescription;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UDFNode;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;

public class NewUDFWithSQLEditorAction extends AbstractAction {

    /**
     * Used as both the menu label and the tooltip.
     */
    private static final String TEXT = ServerRoutinesMessages.datatools_server_routines_OpenUsingSQLEditorServerAction;

    public NewUDFWithSQLEditorAction() {
        super();
    }

    @Override
    public void initialize() {
        ImageDescriptor des = ImageDescription.getRoutineEditorDescriptor();
        initializeAction( des, des, TEXT, TEXT );
    }

    @Override
    public void run() {
        if ( !event.getSelection().isEmpty() ) {

            // A null result here skips source generation, which needs the connection for its
            // profile and version.
            ConnectionInfo conInfo = findConnectionInfo();
            
            String sql = conInfo != null ? generateDefaultSQLSPSource(conInfo) : null;
            String name = ServerRoutinesMessages.NEW_FUNCTION + ".sql"; //$NON-NLS-1$
            
            // The wizard opens even when no connection was found; it then receives null.
            openRoutineWizard(conInfo,
                    (IStructuredSelection) event.getSelection());
        }
    }
    
    /**
     * @param info
     * @param selection
     */
    private void openRoutineWizard(ConnectionInfo info,
            IStructuredSelection selection) {
        // The first constructor argument is passed as null. Opening the dialog blocks until the
        // wizard closes.
        AbstractRoutineCreateWizard wiz = new UserDefinedFunctionCreateWizard(
                null, info);
        wiz.init(ServerRoutinesPlugin.getDefault().getWorkbench(), selection);

        WizardDialog dlg = new WizardDialog(ServerRoutinesPlugin.getDefault()
                .getWorkbench().getActiveWorkbenchWindow().getShell(),
                wiz);
        wiz.setLaunchedFromDSE(true);
        dlg.open();
    }

    /**
     * This method finds the ConnectionInfo object within the currently
     * selected object. The selected object must either object information or
     * be of the type ICatalogObject.
     * 
     * ConnectionInfo object Null if not found
     */
    protected ConnectionInfo findConnectionInfo() {

        ConnectionInfo conInfo = null;

        // Only the first selected element is examined, and it is cast to UDFNode.
        Iterator iterSel = ((IStructuredSelection)event.getSelection()).iterator();
        Object obj = null;
        if (iterSel.hasNext())
            obj = iterSel.next();

        if (obj != null) {
            Database database = null;

            Object parent = ((UDFNode) obj).getParent();
            ICatalogObject catalogObject = null;

            // Climbs past virtual folder nodes. A Schema ancestor yields its database's connection
            // directly. A catalog object ends the loop and is resolved below. Any other ancestor
            // ends the search with null.
            while (parent != null && catalogObject == null) {

                if (parent instanceof IVirtualNode)
                    parent = ((IVirtualNode) parent).getParent();
                else if (parent instanceof ICatalogObject)
                    catalogObject = (ICatalogObject) parent;
                else if (parent instanceof Schema) {
                    database = ((Schema) parent).getDatabase();
                    conInfo = (ConnectionInfo) DatabaseConnectionRegistry
                    .getConnectionForDatabase(database);
                    break;
                } else
                    break;
            }

            // Taken only when the loop stopped on a catalog object. If that object has no
            // database, the result stays null.
            if (database == null && catalogObject != null) {

                database = catalogObject.getCatalogDatabase();

                if (database != null) {
                    conInfo = (ConnectionInfo) DatabaseConnectionRegistry
                    .getConnectionForDatabase(database);
                    return conInfo;
                } else
                    return conInfo;
            } else
                return conInfo;
        } else
            return conInfo;
    }
    
    /**
     * @param conInfo
     * @return The default source script
     */
    protected String generateDefaultSQLSPSource(ConnectionInfo conInfo) {
        
        // Builds an in-memory SQL function with fixed attributes, used here only as input to the
        // generator.
        DB2UserDefinedFunction udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
        udf.setLanguage("SQL"); //$NON-NLS-1$
        udf.setName(ServerRoutinesMessages.NEW_FUNCTION);
        udf.setImplicitSchema(true);
        udf.setDbInfo(false);
        udf.setSpecialRegister("INHERIT SPECIAL REGISTERS"); //$NON-NLS-1$
        udf.setSqlDataAccess(DataAccess.READS_SQL_DATA_LITERAL);
        udf.setNullCall(true);
        udf.setStatic(true);
        udf.setExternalAction(true);

        // The INTEGER return type is looked up in the database definition for the connection's
        // profile. The function is therefore scalar, matching function type "S".
        DatabaseDefinition dbDefinition = ConnectionProfileUtility.getDatabaseDefinition(conInfo.getConnectionProfile());
        ModelFactory.getInstance().createReturnScalar( udf, dbDefinition.getPredefinedDataType("INTEGER"));

        udf.setFunctionType("S"); //$NON-NLS-1$
        // Text appended after the trimmed generated code. DB390 keeps the bare semicolon and uses
        // an arithmetic return expression. Every other server gets a semicolon, a newline and "@",
        // and a count query from getInitSQL.
        String aposMark = ";"; //$NON-NLS-1$
        DB2Version version = DB2Version.getSharedInstance( conInfo );
        if (version.isDB390()) {
            udf.setReturnClause("INTEGER(1000*rand())");//$NON-NLS-1$
        } else {
            udf.setReturnClause(getInitSQL(version));
            aposMark = ";\n@";//$NON-NLS-1$
        }
        
        // The generator must be initialized with the model and connection before generateSource,
        // and getUDFCode is read only after that.
        UDFCodeMgr cGenB = UDFCodeMgrFactory.getUDFCodeMgr(
                3);

        cGenB.init( udf, conInfo );
        cGenB.generateSource();
        
        String srcStmt = cGenB.getUDFCode();
        String selectStmt = srcStmt.trim() + aposMark;
        
        return selectStmt;
    }
    
    /**
     * The version must be non-null, since it is dereferenced directly. The checks run in order
     * DB390, DB400; any other server gets the SYSCAT.FUNCTIONS count.
     */
    public String getInitSQL(DB2Version version)
    {
        String initStmt ;
        if (version.isDB390())
        {
            initStmt = "INTEGER(1000*rand())";       //$NON-NLS-1$
        }
        else if(version.isDB400())
        {
            initStmt = "SELECT count(*) FROM QSYS.SYSPROCS";   //$NON-NLS-1$
        }
        else
        {
            initStmt = "SELECT count(*) FROM SYSCAT.FUNCTIONS";   //$NON-NLS-1$
        }
        
        return initStmt;
    }
    
    /**
     * Open the SQL Editor and populate it with the generated SQL.
     * 
     * @param sql The generated SQL for the Tasks
     * @param title The title for the new SQL file
     * @param info The connectionInfo for the selected database
     */
    private void openSQLEditor(String sql, String title, ConnectionInfo info){
        // Builds the editor input from the SQL text, the title and the connection. The editor
        // descriptor is then looked up from the input's name.
        IEditorInput input = SQLXUtility.getEditorInput( sql, title, info );
        
        IEditorDescriptor desc = SQLXUtility.getEditorDescriptor( input.getName() );
        
        // A CoreException from opening the editor is written to the plugin log at error level and
        // is not passed on, so the caller sees no failure.
        try {
            ServerRoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .openEditor( input, desc.getId() );
        } catch ( CoreException e ) {
            ServerRoutinesPlugin.getDefault().writeLog( IStatus.ERROR, 0, e.getMessage(), e );
        }
    }
}

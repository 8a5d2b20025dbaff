/*
 * Holds one "create database object" menu entry. It remembers the type, label and position it was
 * configured with, resolves the selected navigator node to its model parent, schema and database,
 * builds a new unsaved model object, and opens it in the multi-page object editor. The provider
 * calls initializeMenu and then selectionChanged for each entry. When run is invoked, isActionOK
 * first refuses while objects related to the parent are open, showing a warning that lists them.
 * Otherwise cleanUp clears state, init refills it and builds the parameter list, the database's
 * command factories create the object with the element factory as fallback, and startEditor opens
 * it; because these steps share fields, their order matters.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.command.CommandFactoryService;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.core.ui.services.ICommandElementFactories;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyConfiguration;
import com.ibm.datatools.schema.manager.server.extensions.editor.configuration.DboPropertyEditorInput;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;
import com.ibm.datatools.adm.ui.internal.editor.util.CatalogHelper;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.constraints.Assertion;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class NewDbObjectAction extends Action {
    private static final String NO_LABEL = "";
    /**
     * Set true at the start of each init; only a cancelled foreign-key parent prompt sets it
     * false, which makes run stop before anything is created.
     */
    private boolean initOK;
    private Table table;
    protected IStructuredSelection selection = null;
    private String label;
    /**
     * Arguments for the command factory: first the resolved parent, then either the chosen parent
     * table for foreign keys or the boxed menu position for table spaces and DB2 tables. cleanUp
     * empties it so repeated runs do not pile up entries.
     */
    private List parameters = new ArrayList();
    /**
     * For the four table entries set up by the provider's temporal check, type and factory label
     * are identical, so this 0 to 3 index is the only argument that differs between them.
     */
    private int position = 0;
    
    private void initialize() {
        // Relies on init having set selectedParent first; the parent is always the first
        // parameter.
        parameters.add(selectedParent);
        label = NO_LABEL;
        if (newObjectType == SQLConstraintsPackage.eINSTANCE.getForeignKey()) {
            BaseTable parentTable = TableUtilities
                    .promptParentTable((BaseTable) selectedParent);
            if (parentTable == null)
                initOK = false;
            parameters.add(parentTable);
        } 
        else if ("LUWTableSpace".equals(newObjectType.getName())  || newObjectType.getName().equalsIgnoreCase(DB2ModelPackage.eINSTANCE.getDB2Table().getName()) ) {
            parameters.add(new Integer(position));
        }
    }

    private void cleanUp() {
        // Clears per-run state only; selectedObj, selectedParent and the configured newObjectType
        // are kept.
        table = null;
        schema = null;
        database = null;
        dbDef = null;
        parameters.clear();
    }

    private Object initVariables() {
       
        // For a missing or empty selection it returns null and leaves selectedObj and
        // selectedParent as they were.
        if (selection == null || selection.isEmpty() || selection.size()==0)
            return null;
        selectedObj = selection.getFirstElement();
        Object obj = selectedObj;
        // Walks up virtual folder nodes to the first real model object, e.g. a Tables folder under
        // a schema resolves to the schema.
        while (obj instanceof IVirtualNode) // loop for virtual nodes
            obj = ((IVirtualNode) obj).getParent();
        // selectedParent is overwritten only when the resolved object is an SQLObject.
        if (obj instanceof SQLObject)
            selectedParent = (SQLObject) obj;        
        return obj;
    }

    protected void init() {
        initOK = true;
        Object obj = initVariables();   
        // Each branch takes the schema from the resolved object and the database from that schema.
        // Table and the other specific types are tested before the generic ICatalogObject branch,
        // so they take the schema path.
        if (obj instanceof Table) {
            table = (Table) obj;
            schema = table.getSchema();
            database = ModelHelper.getDatabase(schema);
        } 
        else if (obj instanceof Schema) {
            schema = (Schema) obj;
            database = ModelHelper.getDatabase(schema);
            
        } 
        else if (obj instanceof Routine ) {
            schema = ((Routine)obj).getSchema();
            database = ModelHelper.getDatabase(schema);
        }
        else if (obj instanceof DistinctUserDefinedType ) {
            schema = ((DistinctUserDefinedType)obj).getSchema();
            database = ModelHelper.getDatabase(schema);
        }
        else if (obj instanceof Sequence) {
            schema = ((Sequence)obj).getSchema();
            database = ModelHelper.getDatabase(schema);
        }
        else if (obj instanceof Trigger ) {
            schema = ((Trigger)obj).getSchema();
            database = ModelHelper.getDatabase(schema);
        }
        else if (obj instanceof Index) {
            schema = ((Index)obj).getSchema();
            database = ModelHelper.getDatabase(schema);
        }
        else if (obj instanceof TableConstraint) {
            // The constraint's container is cast to Table to reach its schema.
            schema = ((Table)((TableConstraint)obj).eContainer()).getSchema();
            database = ModelHelper.getDatabase(schema);
        }
        else if (obj instanceof Assertion) {           
            schema = ((Assertion)obj).getSchema();
            database = ModelHelper.getDatabase(schema);
        }        
        else if (obj instanceof ICatalogObject) {
            ICatalogObject catalogObject = (ICatalogObject) obj;
            database = catalogObject.getCatalogDatabase();
            if (obj instanceof EObject && !(obj instanceof Database)) {
                new CatalogHelper();
                CatalogHelper.loadCatalogObjects((EObject)obj);
            }
        }
        else return;
        // dbDef also feeds run's fallback element factory.
        dbDef = CatalogHelper.getDBDef(database);
        initialize();
    }

    public void initializeMenu(ImageDescriptor imageDescriptor, String label,
            EClass objectType, int position) {
        setImageDescriptor(imageDescriptor);
        setText(label);
        newObjectType = objectType;
        this.position=position;
    }

    /**
     * The action argument is not read; the provider passes null.
     */
    public void selectionChanged(IAction action, ISelection selection) {
        if (selection instanceof IStructuredSelection){
            this.selection = (IStructuredSelection) selection;
            initVariables();
        }
    }

    public void run() {
        // Filled by isActionOK with the open objects that block creation, so the warning can list
        // them.
        ArrayList relatedOpenObjects = new ArrayList(4);
        
        if (!isActionOK(relatedOpenObjects))
        {
            Object obj = selection.getFirstElement();
            String message = ""; //$NON-NLS-1$
            // The related open objects are named only when the selection is a virtual node;
            // otherwise a generic cannot-perform text is shown.
            if (obj != null && obj instanceof IVirtualNode)
            {
                String objname = ((IVirtualNode)obj).getName();
                message = getMessage(objname,relatedOpenObjects);
            }
            else
            {
                message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM,
                        SchemaManagerMessages.Create_Action);
            }
            MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell(),
					SchemaManagerMessages.Create_Title,message);
            return;
        }
        else
        {
            // Clears the previous run's state before rebuilding it from the current selection.
            cleanUp();
            init();
            if (!initOK)
                return;
        }
        
        
        // An object is created only when the selection is a virtual folder node, the kind of node
        // the provider attaches these actions to.
        if (selectedObj != null && selectedObj instanceof IVirtualNode) {
	            ICommandElementFactories factories = CommandFactoryService.INSTANCE.getCommandFactories(database);
	            SQLObject eObject = (SQLObject) factories.create(newObjectType,
	                    label, parameters);
            // If the command factory returns null, a bare instance of the type comes from the
            // database definition's element factory, without the parameters.
            if (eObject == null)
                eObject = (SQLObject) dbDef.getDataModelElementFactory().create(
                        newObjectType);
        
                    
            startEditor(eObject);
            // Clears state again once the editor is opened, so the next run starts empty.
            cleanUp();
        }

    }

    /**
     * Wraps the new object in an editor input marked as new. If the property configuration cannot
     * be initialised no editor opens, and failures while opening are only written to the plugin
     * log.
     */
    protected void startEditor(SQLObject tempObject) {
        DboPropertyConfiguration dboPC = new DboPropertyConfiguration();
        DboPropertyEditorInput input = new DboPropertyEditorInput(dboPC,
                tempObject);
        input.setNew(true);
        if (!input.initializeDboPropertyConfiguration(tempObject))
            return;
        try {
            ServerExtensionsPlugin.getDefault().getWorkbench()
                    .getActiveWorkbenchWindow().getActivePage().openEditor(
                            input,
                            "com.ibm.datatools.schema.manager.server.extensions.editor.MultiPageDbObjectEditor"); //$NON-NLS-1$
        } catch (Exception ex) {
            ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0,
                    ex.getMessage(), ex);
        }
    }

    protected Database database;

    protected DatabaseDefinition dbDef;

    protected Object selectedObj;

    protected EClass newObjectType;

    private Schema schema;

    private SQLObject selectedParent;   
    
    /**
     * Re-resolves the selection so selectedParent matches it. Returns false when no SQLObject
     * parent was found, or when objects related to the parent are open, which are then added to
     * relatedOpenObjects; a null selection gives true.
     */
    private boolean isActionOK(ArrayList relatedOpenObjects)
    {
        boolean ok = true;
        if (selection != null && selection instanceof IStructuredSelection)
        {
            selection = (IStructuredSelection) selection;
            initVariables();
                    
            if (selectedParent != null && selectedParent instanceof EObject)
            {
                ArrayList related = EMFUtilities.getRelatedOpenObjects(selectedParent);
                if (related.size() > 0)
                {
                    relatedOpenObjects.addAll(related);
                    ok = false;
                }
            }
            else
            {
                ok = false;
            }
        }
        return ok;
    }
    
    private String getMessage(String objname, ArrayList relatedOpenObjects)
    {
        // Sets only the buffer's starting capacity; longer text still fits.
        final int SLING = 40;
        int index = 0;
        StringBuffer buf = new StringBuffer(SLING);
        for (index = 0; index < relatedOpenObjects.size(); index++)
        {
            // Each blocking object becomes one tab-indented line with its fully qualified name, so
            // two open tables give two lines.
            buf.append('\t');
            buf.append(SchemaUtilities.GetFullyQualifiedName((SQLObject)relatedOpenObjects.get(index))).append('\n');
        }   
        String reasons = buf.toString();
        // The create action name and the joined lines fill the template's two arguments.
        String message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1,
                SchemaManagerMessages.Create_Action,reasons);
        return message;       
    } 
}

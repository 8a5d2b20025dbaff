/*
 * Creates a new XML index object for a table and opens it in the multi-page database object
 * editor. The provider sets it up through initializeMenu and selectionChanged. run first calls
 * isActionOK, which uses initVariables to climb from the selected virtual node to its SQL parent
 * and checks whether related objects are open. Next it calls initVariables again and then
 * initialize, which builds the factory parameters, and it takes the schema and the database from
 * the table. The new object comes from the command factories, or from the definition's element
 * factory when they return null. After the editor opens, cleanUp clears the schema and the
 * database.
 */
package com.ibm.datatools.schema.manager.server.extensions.actions;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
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
import com.ibm.db.models.db2.DB2IndexType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class XMLIndexAction extends Action {
	private IStructuredSelection selection = null;
	private static final String NO_LABEL = "";
	/**
	 * Editor id passed to openEditor in startEditor.
	 */
	private static final String DBObject_Editor = "com.ibm.datatools.schema.manager.server.extensions.editor.MultiPageDbObjectEditor";
	
	/**
	 * Set by initializeMenu; the provider makes it true only when the table has a column of XML
	 * data type.
	 */
	private boolean isXML;
	
	private DatabaseDefinition dbDef;
	
	private Object selectedObj;
	private EClass objectType;
	/**
	 * Arguments for factories.create: the parent SQL object first, then the XML column logical
	 * index type when isXML is set.
	 */
	private List<Object> parameters = new ArrayList<Object>();
	private SQLObject selectedParent;
	private Schema schema;
	private String label;
	
	protected Database database;

	/**
	 * Must run after initVariables so that selectedParent is already set when it is added as the
	 * first parameter.
	 */
	private void initialize() {
		parameters.add(selectedParent);
		
		label = NO_LABEL;
		dbDef = CatalogHelper.getDBDef(database);
		
		if (isXML) 
			parameters.add(DB2IndexType.XMLCOLUMN_LOGICAL_LITERAL);
}

	/**
	 * objectType is the EClass that run asks the factories to create.
	 */
	public void initializeMenu(ImageDescriptor imageDescriptor, String label, EClass objectType, boolean isXML) {
		setImageDescriptor(imageDescriptor);
		setText(label);
		setToolTipText(label);
		this.objectType = objectType;;
		this.isXML = isXML;
	}

	/**
	 * A selection that is not structured is ignored, and the previous one is kept.
	 */
	public void selectionChanged(ISelection selection) {
		if (selection instanceof IStructuredSelection){
			this.selection = (IStructuredSelection) selection;
		}

	}
	
	/**
	 * Only schema and database are reset; selectedObj, selectedParent and parameters keep their
	 * values.
	 */
	private void cleanUp() {
		schema = null;
		database = null;
	}
	
	public void run() {
		ArrayList<Object> relatedOpenObjects = new ArrayList<Object>(4);
		if (!isActionOK(relatedOpenObjects)) {
			// show message explaining why

			Object obj = selection.getFirstElement();
			String message = "";
			// A virtual node's name is used with the list of related open objects; any other
			// element gets the generic create message.
			if (obj != null && obj instanceof IVirtualNode) {
				String objname = ((IVirtualNode) obj).getName();
				message = getMessage(objname, relatedOpenObjects);
			} else {
				message = MessageFormat.format(
						ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM,
						SchemaManagerMessages.Create_Action);
			}

			MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow().getShell(),
					SchemaManagerMessages.Create_Title, message);

			return;
		}
		
		// An XML index can only be created when the table has an XML column
		if (!isXML) {
			return;
		}

		// Returns the first ancestor of the selected element that is not a virtual node.
		Object obj = initVariables();
		
		initialize();

		// Schema and database are taken only when that ancestor is a Table.
		if (obj instanceof Table) {
			
			schema = ((Table) obj).getSchema();
			database = ModelHelper.getDatabase(schema);
			
		}

		// The object is created only when the selected element itself is a virtual node.
		if (selectedObj != null && selectedObj instanceof IVirtualNode) {

			ICommandElementFactories factories = CommandFactoryService.INSTANCE.getCommandFactories(database);
			SQLObject eObject = (SQLObject) factories.create(objectType, label, parameters);

			// When the command factories create nothing, a bare element of the same type comes
			// from the database definition's element factory.
			if (eObject == null) {
				eObject = (SQLObject) dbDef.getDataModelElementFactory().create(objectType);
			}
			startEditor(eObject);
			cleanUp();
		}
	}
	
	protected void startEditor(final SQLObject tempObject) {
			DboPropertyConfiguration dboPC = new DboPropertyConfiguration();
			DboPropertyEditorInput input = new DboPropertyEditorInput(dboPC, tempObject);
			// Marks the editor input as a new object rather than an existing one.
			input.setNew(true);
			
			// If the configuration cannot be initialized, no editor is opened.
			if (!input.initializeDboPropertyConfiguration(tempObject)) {
				return;
			}
			
			// Any failure to open the editor is written to the plugin log as an error, and no
			// dialog is shown.
			try {
				ServerExtensionsPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input ,DBObject_Editor);
				
			} catch (Exception ex) {
				ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				return;
			}
		}
	
		/**
		 * Builds one tab-indented, newline-ended, fully qualified name per related open object and
		 * formats them with the create action text.
		 */
		private String getMessage(String objname, ArrayList relatedOpenObjects) {
			StringBuffer buf = new StringBuffer(40);
	
			for (int index = 0; index < relatedOpenObjects.size(); index++) {
				buf.append('\t');
				buf.append(SchemaUtilities.GetFullyQualifiedName((SQLObject) relatedOpenObjects.get(index))).append('\n');
			}
	
			String reasons = buf.toString();
			String message = MessageFormat
					.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1,
							SchemaManagerMessages.Create_Action, reasons);
	
			return message;
		}
	
		/**
		 * Follows getParent from the first selected element until it reaches something that is not
		 * a virtual node; for example, a virtual node whose parent is a Table returns that Table.
		 * selectedParent changes only when the result is an SQLObject, so otherwise it keeps any
		 * earlier value. An empty or null selection returns null and leaves the fields as they
		 * were.
		 */
		private Object initVariables() {
			if (selection != null && (!selection.isEmpty()) && selection.size() != 0) {
				selectedObj = selection.getFirstElement();
				Object obj = selectedObj;
				while (obj instanceof IVirtualNode) {
					obj = ((IVirtualNode) obj).getParent();
				}
				if (obj instanceof SQLObject) {
					selectedParent = (SQLObject) obj;
				}
				return obj;
			} else {
				return null;
			}
		}
		
		/**
		 * With no selection it returns true. It fails when no SQL parent was found, or when the
		 * parent has related open objects, which it adds to relatedOpenObjects.
		 */
		private boolean isActionOK(ArrayList<Object> relatedOpenObjects) {
			boolean ok = true;
			if (selection != null && selection instanceof IStructuredSelection) {
				selection = (IStructuredSelection) selection;
				
				
					initVariables();
					if (selectedParent != null && selectedParent instanceof EObject) {
			
						ArrayList<?> related = EMFUtilities
								.getRelatedOpenObjects(selectedParent);
						if (related.size() > 0) {
	
							relatedOpenObjects.addAll(related);
							ok = false;
						}
					} else
						ok = false;
	
				
	
			}
			return ok;

		}
		
}

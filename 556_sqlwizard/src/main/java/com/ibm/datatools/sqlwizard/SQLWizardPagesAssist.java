package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import java.util.Properties;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.sqlwizard.plugin.SQLWizardPlugin;
import com.ibm.datatools.sqlwizard.utils.SWItemProvider;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.internal.ConnectionProfileProvider;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.BooleanDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.RowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.query.ColumnName;
import org.eclipse.datatools.modelbase.sql.query.OrderByValueExpression;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.JoinHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.core.DatabaseVendorDefinitionId;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.datatools.sqltools.sqlbuilder.model.DatabaseHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.OmitSchemaInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.datatools.sqltools.sqleditor.SQLEditorConnectionInfo;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.SameShellProvider;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.PropertyDialogAction;
import org.eclipse.ui.preferences.IWorkbenchPreferenceContainer;

/**
 * This class acts as the controller and data repository
 * for the UI classes and models associated with them.
 * 
 */
public class SQLWizardPagesAssist extends Observable {
	
	public static final String COLUMNS_TAB_PANE = "COLUMNS_TAB"; //$NON-NLS-1$
	public static final String ORDERS_BY_TAB_PANE = "ORDERS_BY_TAB"; //$NON-NLS-1$
	
	protected int statementType = 1;//default
	
	//The root of all model elements (represents the database)
	protected SWItemProvider itemProvider;
	
	//The root of the from tables tree
	protected SWItemProvider fromTableItemProvider;
	
	//The root of the orders by tree
	protected SWItemProvider ordersByTreeItemProvider;
	
	//The root of the orders by tree holding all columns
	protected SWItemProvider allOrdersByProvider;
		
	//The SQLDomainModel for this query statement
	protected SQLDomainModel myDomainModel;
	
	//The queryStatement being built
	protected QueryStatement myQueryStatement;
	
	//Database object, parent to schemas
	protected Database database;
	
	//A flag to determine if the SQL for this statement is being 
	//manually edited or created by the user
	protected boolean manualEdit;
	
	//A flag to determine if the connection page (New Connection) must be loaded
	protected boolean conPageRequired;
	
	//A flag to determine if the current connection has been changed
	protected boolean connectionChanged;
	
	//omit schema or generate schema user specified, used with overrideOmitSchema
	protected boolean omitSchema;
	
	//user specified current schema, used with overrideOmitSchema
	protected String currentSchema;
	
	protected boolean overrideOmitSchema = false;
	
	//A flag to determine if an existing connection should
	//be used to retrieve schema objects from
	protected boolean useExistingConnection;
	
	//The ConnectionInfo object for the connection currently
	//added to the wizard
	protected ConnectionInfo connectionInfo;
	
	//The ISQLEditorConnectionInfo object for the connection currently
	//added to the wizard
	protected ISQLEditorConnectionInfo editorInfo;
	
	//The project, if one exists, for the file being edited
	protected IProject project;
	
	//A hashtable to store the observers associated with the
	//specific UI tabs in the SQLWizardEmbeddedNotebookPage
	protected Hashtable myObservers = new Hashtable();
	
	protected Hashtable ordersByTables = new Hashtable();
	
	protected HashSet emptyChildrenSet = new HashSet();
	
	private static SQLWizardPagesAssist instance;

	/**
	 * Returns the one instance of this class, which the wizard's pages share (made on first use)
	 */
	public synchronized static SQLWizardPagesAssist getInstance(){
	        if (instance == null)
	            instance = new SQLWizardPagesAssist();
	        return instance;
	}
	
	/**
	 * Clears the run state of the one instance (statement and its type, connection, database, project,
	 * trees, page observers) so a new wizard run starts clean. The instance itself is kept, as the wizard
	 * holds it, and so are the schema settings its caller gave (setOmitSchema, setCurrentSchema).
	 */
	public synchronized static void resetInstance(boolean reset) {
	    if (!reset || instance == null)
	        return;
	    instance.statementType = 1;
	    instance.itemProvider = instance.fromTableItemProvider = instance.ordersByTreeItemProvider = instance.allOrdersByProvider = null;
	    instance.myQueryStatement = null;
	    instance.database = null;
	    instance.connectionInfo = null;
	    instance.editorInfo = null;
	    instance.project = null;
	    instance.manualEdit = instance.conPageRequired = instance.connectionChanged = instance.useExistingConnection = false;
	    instance.ordersByTables.clear();
	    instance.emptyChildrenSet.clear();
	    instance.myObservers.clear();
	    instance.deleteObservers();
	}

	public SQLWizardPagesAssist(){		
	    this.overrideOmitSchema = false;
		//Creates the model
		myDomainModel = new SQLDomainModel();
	}

	public SWItemProvider getRDBDatabaseItemProvider() {
		// Built lazily on first access, and only when a database is already known. Otherwise this
		// returns null.
		if (itemProvider == null){
			if (database != null){
				setItemProvider(database);
			}
		}
		return itemProvider;
	}
	
	public void setItemProvider(Database db){
		this.myDomainModel.setDatabase(db);
		// The OmitSchemaInfo is given to the domain model before its current schema is filled in;
		// setCurrentSchema() on the model then reads the value just stored.
		OmitSchemaInfo omitInfo = new OmitSchemaInfo();
		this.myDomainModel.setOmitSchemaInfo(omitInfo);
		omitInfo.setCurrentSchema(this.getCurrentSchema());
		omitInfo.setOmitCurrentSchema(this.isOmitSchema());
	    this.myDomainModel.setCurrentSchema();
		//Set the ISQLEditorConnectionInfo if it exists
		ISQLEditorConnectionInfo conInfo = this.getEditorConnectionInfo();
		if (conInfo != null){
			this.myDomainModel.setConnectionInfo(conInfo);
		}
		if (this.project != null){
			this.myDomainModel.setProject(this.project.getProject());
		}
		if (db != null){
			Iterator iterator = null;
			// A new root provider replaces the old one on every call, so trees built earlier from
			// the previous provider no longer follow it.
			this.itemProvider = new SWItemProvider();
			this.itemProvider.setMyObject(db);
			List schemas = DatabaseHelper.getSchemaList(db);
			if(schemas != null){
				iterator = schemas.iterator();
			}
			// A database with no schemas lists its tables directly under the root, unsorted and
			// without wrapping providers.
			if (iterator != null && iterator.hasNext()){
				Object[] sortedSchemas = this.sortSchemaList(iterator);
				for (int i = 0; i < sortedSchemas.length; i++) {
					SWItemProvider schemaFolder = new SWItemProvider();
					Object obj = sortedSchemas[i];
					schemaFolder.setMyObject(obj);
					this.itemProvider.getElements().add(schemaFolder);
					schemaFolder.setImage(SQLWizardPlugin.getPlugin().getImageDescriptor("schema"));
					schemaFolder.setText(((Schema)obj).getName());
				}
			} else{
				iterator = DatabaseHelper.getTableList(db).iterator();
				while (iterator.hasNext()){
					this.itemProvider.getElements().add(iterator.next());
				}
			}
		}
	}
	
	public void setItemProvider(ConnectionInfo connInfo){
		// Marks the connection as changed for clearConnectionChanged, which reads and resets the
		// flag in one step.
		this.connectionChanged = true;
		this.setConnectionInfo(connInfo);
	}
	
	/**
	 * This method will sort a list of schema elements and return
	 * it back to the calling class in the form of an array of 
	 * Objects.
	 * @param iter The iterator over the schema objects to sort.
	 * @return An object array of the sorted objects.
	 */
	private Object[] sortSchemaList(Iterator iter){
		List list = new ArrayList();
		while (iter.hasNext()){
			int listSize = list.size();
			boolean itemInserted = false;
			Schema obj = (Schema) iter.next(); 
			String schemaName = obj.getName();
			for (int i = 0; i < listSize; i++) {
				Schema sortedSchema = (Schema) list.get(i);
				String sortedSchemaName = sortedSchema.getName();
				// Insertion sort by name: each schema goes before the first entry whose name is
				// greater, so equal names keep their input order. For "B", "A", "B" the result is
				// "A", "B", "B" with the two B's in input order. Cost is quadratic in the schema
				// count.
				if (schemaName.compareTo(sortedSchemaName) < 0){
					list.add(i, obj);
					itemInserted = true;
					break;
				}
			}
			if (!itemInserted){
				list.add(obj);
			}
		}
		return list.toArray();
	}
	
	/**
	 * This method will sort a list of table elements and return
	 * it back to the calling class in the form of an array of 
	 * Objects.
	 * @param items The list of table objects to sort.
	 * @return An object array of the sorted objects.
	 */
	private Object[] sortTableList(List items){
		List list = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			int listSize = list.size();
			boolean itemInserted = false;
			Table obj = (Table) items.get(i); 
			String tableName = obj.getName();
			for (int j = 0; j < listSize; j++) {
				Table sortedTable = (Table) list.get(j);
				String sortedTableName = sortedTable.getName();
				// Same insertion sort as for schemas; compareTo is case-sensitive, so "Zeta" sorts
				// before "alpha".
				if (tableName.compareTo(sortedTableName) < 0){
					list.add(j, obj);
					itemInserted = true;
					break;
				}
			}
			if (!itemInserted){
				list.add(obj);
			}
		}
		return list.toArray();
	}
	
	
	/**
	 * This method will sort a list of value expression column 
	 * and return
	 * it back to the calling class in the form of an array of 
	 * Objects.
	 * @param items The list of column objects  to sort.
	 * @return An object array of the sorted objects.
	 */
	private Object[] sortValueExpressionColumnList(List items){
		List list = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			int listSize = list.size();
			boolean itemInserted = false;
			ValueExpressionColumn obj = (ValueExpressionColumn)(items.get(i)); 
			String columnName = obj.getName();
			for (int j = 0; j < listSize; j++) {
				ValueExpressionColumn sorteColumn = (ValueExpressionColumn) list.get(j);
				String sortedColumnName = sorteColumn.getName();
				// Same stable, case-sensitive insertion sort, keyed on the column expression name.
				if (columnName.compareTo(sortedColumnName) < 0){
					list.add(j, obj);
					itemInserted = true;
					break;
				}
			}
			if (!itemInserted){
				list.add(obj);
			}
		}
		return list.toArray();
	}
	
	
	/**
	 * This method will sort a list of column name and return
	 * it back to the calling class in the form of an array of 
	 * Objects.
	 * @param items The list of column name objects  to sort.
	 * @return An object array of the sorted objects.
	 */
	private Object[] sortColumnNameList(List items){
		List list = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			int listSize = list.size();
			boolean itemInserted = false;
			ColumnName obj = (ColumnName)(items.get(i)); 
			String columnName = obj.getName();
			for (int j = 0; j < listSize; j++) {
				ColumnName sorteColumn = (ColumnName) list.get(j);
				String sortedColumnName = sorteColumn.getName();
				// Same stable, case-sensitive insertion sort, keyed on the column name.
				if (columnName.compareTo(sortedColumnName) < 0){
					list.add(j, obj);
					itemInserted = true;
					break;
				}
			}
			if (!itemInserted){
				list.add(obj);
			}
		}
		return list.toArray();
	}

	/**
	 * This method will sort a list of column and return
	 * it back to the calling class in the form of an array of 
	 * Objects.
	 * @param items The list of column objects  to sort.
	 * @return An object array of the sorted objects.
	 */
	private Object[] sortColumnList(List items){
		List list = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			int listSize = list.size();
			boolean itemInserted = false;
			Column obj = (Column) items.get(i); 
			String columnName = obj.getName();
			for (int j = 0; j < listSize; j++) {
				Column sorteColumn = (Column) list.get(j);
				String sortedColumnName = sorteColumn.getName();
				// Same stable, case-sensitive insertion sort, keyed on the column name.
				if (columnName.compareTo(sortedColumnName) < 0){
					list.add(j, obj);
					itemInserted = true;
					break;
				}
			}
			if (!itemInserted){
				list.add(obj);
			}
		}
		return list.toArray();
	}
	
	
	
	public ISQLEditorConnectionInfo getEditorConnectionInfo(){
		ConnectionInfo conInfo;
		// Computed once and cached; later changes to the connection or the current schema do not
		// update the cached object.
		if (this.editorInfo == null){
			conInfo = getConnectionInfo();
			if (conInfo != null){
				IConnectionProfile profile = conInfo.getConnectionProfile();
				DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
				// This fails with a NullPointerException if the profile has no database
				// definition.
				DatabaseVendorDefinitionId dbVendorId = new DatabaseVendorDefinitionId(dbDef.getProduct(), dbDef.getVersion());
				String dbName = ConnectionProfileUtility.getDatabaseName(profile);
				String schemaName = getCurrentSchema();
				this.editorInfo = new SQLEditorConnectionInfo(dbVendorId, profile.getName(), dbName);
				this.editorInfo.setDefaultSchemaName(schemaName);
			}
		}
		return this.editorInfo;
	}
	
	public ConnectionInfo getConnectionInfo(){
		return connectionInfo;
	}
	
	public void setConnectionInfo(ConnectionInfo info){
		this.connectionInfo = info;
		if (info != null){
			// A non-null info replaces the database with the connection's shared catalog and
			// rebuilds the item provider. A null info clears the connection but keeps the old
			// database and tree.
			database = info.getSharedDatabase();
			this.myDomainModel.setDatabase(database);
			setItemProvider(database);
		}
	}
	/**
	 * Used to display the Properties Page for a connection profile
	 * and allow it to be persisted
	 * @param connectionProfile The connection profile
	 * @param shell The Shell 
	 * @exception Exception 
	 */
	public void persistConnection(final IConnectionProfile connectionProfile, Shell shell) throws Exception {
		//Properties Page Dialog
		PropertyDialogAction propertyDialogAction = new PropertyDialogAction(
			new SameShellProvider(shell), new ConnectionSelectionProvider(connectionProfile));
		StructuredSelection selection = new StructuredSelection(connectionProfile);
		propertyDialogAction.selectionChanged(selection);
		if (propertyDialogAction.isApplicableForSelection() ) {
			PreferenceDialog dialog = propertyDialogAction.createDialog();
			String initialPage = ((ConnectionProfileProvider)connectionProfile.getProvider()).
								 getPropertiesPersistenceHook().getConnectionPropertiesPageID();
			
			if (initialPage != null) {
				((IWorkbenchPreferenceContainer)dialog).openPage(initialPage, null);
			}
			//With this dialog open, allow the user to press cancel to exit in the case
			//where they already have a valid connection established
			int cancel = dialog.open();
			// Zero is the code JFace returns when the dialog is closed with OK; any other result,
			// such as cancel, leaves the profile disconnected by this method.
			if (cancel == 0)
			{
				//Connects without a background job and acquires the raw connection
				connectionProfile.connectWithoutJob();
				// Connecting without a background job makes the managed connection available on
				// this thread right after the call.
				IManagedConnection connection = connectionProfile.getManagedConnection("java.sql.Connection");
				connection.getConnection().getRawConnection();
			}
	
		}
	}
	/**
	 * Connects to the database a new connection page names: a generic JDBC connection profile of the
	 * page's name, driver, class location, URL, user and password, connected now.
	 * @return the connection info of the connected profile, or null when it can't be made or connect
	 */
	public ConnectionInfo doConnect(SQLWizardEmbeddedConnectionPage page) {
		Properties props = new Properties();
		props.setProperty(IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID, page.getDriverClassName());
		props.setProperty(IJDBCDriverDefinitionConstants.URL_PROP_ID, page.getURL());
		props.setProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, page.getUserID());
		props.setProperty(IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID, page.getPassword());
		props.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, "Generic JDBC"); //$NON-NLS-1$
		props.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, "1.0"); //$NON-NLS-1$
		props.setProperty("jarList", page.getClassLocation()); //$NON-NLS-1$
		try {
			IConnectionProfile profile = ProfileManager.getInstance().createProfile(page.getConnectionName(), "", //$NON-NLS-1$
					"org.eclipse.datatools.connectivity.db.generic.connectionProfile", props); //$NON-NLS-1$
			profile.connectWithoutJob();
			return ConnectionProfileUtility.getConnectionInfo(profile, false);
		} catch (ConnectionProfileException e) {
			SQLBuilderPlugin.getPlugin().getLogger().writeLog("Exception encountered making the connection " + page.getConnectionName() + ": " + e); //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
	}

	/**
	 * A private inner class to support the required interfaces necessary
	 * to use the PropertyDialogAction 
	 */
	private class ConnectionSelectionProvider implements ISelectionProvider {
		private IStructuredSelection selection;

		public ConnectionSelectionProvider(IConnectionProfile connectionProfile) {
			selection = new StructuredSelection(connectionProfile);
		}
		public void addSelectionChangedListener(ISelectionChangedListener listener) {
		}
		public ISelection getSelection() {
			return selection;
		}
		public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		}
		public void setSelection(ISelection selection) {
		}
	}
	
	private Database getCatalogDatabase(Connection connection, ConnectionInfo info){
		ICatalogProvider catalogProvider = info.getDatabaseDefinition().getDatabaseCatalogProvider();
		Database aDatabase = catalogProvider.getCatalogDatabase(connection);
		this.setSharedInformation(info, aDatabase);	
		return aDatabase;	
	}
	
	private void setSharedInformation(ConnectionInfo info, Database database){
		//persist the Database information in the ConnectionInfo shared context
		if (info.getSharedDatabase() != null) {
			info.removeSharedDatabase();
		}
		info.setSharedDatabase(database);
	}
	
	private void setDatabase(Connection connection, ConnectionInfo info, String databaseName){
		Database aDatabase = this.getCatalogDatabase(connection, info);
		aDatabase.setName(databaseName);
	}
		
	/**
	 * Creates a child provider for the passed in parent provider
	 * with the passed in list as the list of elements. It will
	 * create the text and image for each list item as well.
	 * 
	 * @param aParent The parent for the child creation request
	 * @param children List of objects that will be the parent's children
	 * @return hasChild true if the list of children is not empty
	 */
	public boolean createChildProvider(SWItemProvider aParent, List children){
		// An empty list leaves the parent untouched and returns false. A null list is not accepted
		// and fails here.
		boolean hasChild = children.size() > 0;
		if (hasChild){
			// The first element alone decides which branch handles the whole list, so every
			// element must be of that element's kind or the casts in the chosen sort will fail.
			Object obj = children.get(0);
			// getChildren() is cleared, but the new providers are added to getElements(); elements
			// already in the parent are kept and the new ones are appended after them.
			aParent.getChildren().clear();
			if (obj instanceof Table){
				Object[] sortedTables = this.sortTableList(children);
				for (int i = 0; i < sortedTables.length; i++) {
					SWItemProvider childProvider = new SWItemProvider();
					Object tab = sortedTables[i];
					childProvider.setMyObject(tab);
					childProvider.setImage(SQLWizardPlugin.getPlugin().getImageDescriptor(this.getIconName(tab)));
					childProvider.setText(((Table)tab).getSchema().getName() + "." + ((Table)tab).getName());
					aParent.getElements().add(childProvider);
				}
			}else if (obj instanceof ValueExpressionColumn){
				Object[] sortedValueExpressionColumn = this.sortValueExpressionColumnList(children);
				for (int i = 0; i < sortedValueExpressionColumn.length; i++) {
					SWItemProvider childProvider = new SWItemProvider();
					Object exp = sortedValueExpressionColumn[i];
					childProvider.setMyObject(exp);
					childProvider.setImage(SQLWizardPlugin.getPlugin().getImageDescriptor("columns_tab"));
					String typeName="";
					if((((ValueExpressionColumn)exp).getDataType())!=null){
						typeName = ((ValueExpressionColumn)exp).getDataType().getName();
					}
					// The label is "name : type". isProviderInParent and
					// removeOneColumnFromOrderBy rebuild this exact format to find matches, so all
					// of them must change together.
					childProvider.setText(((ValueExpressionColumn)exp).getName() + " : " + typeName);
					aParent.getElements().add(childProvider);
				}
			} else if (obj instanceof Column){
				Object[] sortedColumns = this.sortColumnList(children);
				for (int i = 0; i < sortedColumns.length; i++) {
					SWItemProvider childProvider = new SWItemProvider();
					Object col = sortedColumns[i];
					childProvider.setMyObject(col);
					childProvider.setImage(SQLWizardPlugin.getPlugin().getImageDescriptor("columns_tab"));
					String typeName="";
					if((((Column)col).getDataType())!=null){
						typeName = ((Column)col).getDataType().getName();
					}
					childProvider.setText(((Column)col).getName() + " : " + typeName);
					aParent.getElements().add(childProvider);
				}
			}else if (obj instanceof ColumnName){
				Object[] sortedColumnNames = this.sortColumnNameList(children);
				for (int i = 0; i < sortedColumnNames.length; i++) {
					SWItemProvider childProvider = new SWItemProvider();
					Object colName = sortedColumnNames[i];
					childProvider.setMyObject(colName);
					childProvider.setImage(SQLWizardPlugin.getPlugin().getImageDescriptor("columns_tab"));
					childProvider.setText(((ColumnName)colName).getName());
					aParent.getElements().add(childProvider);
				}
			}				
		}
		return hasChild;
	}
	
	public void createOrdersByChildProvider(SWItemProvider parentProvider, List children){
		if (parentProvider != null && children != null && children.size() >= 1){
			SWItemProvider childProvider;
			Iterator iterator = children.iterator();
			Object parent = parentProvider.getMyObject();
			Object obj;
			boolean itemFound = false;
			while (iterator.hasNext()){
				childProvider = new SWItemProvider();
				obj = iterator.next();
				// Only ValueExpressionColumn children are shown in the orders by tree; other kinds
				// in the list are skipped without notice.
				if (obj instanceof ValueExpressionColumn) {
					childProvider.setImage(SQLWizardPlugin.getPlugin().getImageDescriptor("columns_tab"));
					String typeName="";
					if((((ValueExpressionColumn) obj).getDataType())!=null){
						typeName = ((ValueExpressionColumn) obj).getDataType().getName();
					}childProvider.setText(((ValueExpressionColumn) obj).getName() + " : " + typeName);
					childProvider.setMyObject(obj);
					// Duplicates are found by the "name : type" label, ignoring case, not by
					// identity. A second column with the same name and type is therefore never
					// added, even if it belongs to a different table.
					itemFound = this.isProviderInParent(parentProvider, childProvider);
					if (!itemFound){
						parentProvider.getElements().add(childProvider);
					}
				}
			}
		}
	}
	
	/**
	 * Returns the icon name based on the value of the passed in
	 * table. This method is called by createChildProvider(),
	 * addItemToColumnTreeProvider() and addTableToOrdersByTree()
	 * @param aTable A table-like object
	 * @return The icon's name
	 */
	protected String getIconName(Object aTable){
		if (aTable != null){
			if (aTable instanceof BaseTable){
				return "tables_tab";
			} else if (aTable instanceof DerivedTable){
				return "view";
			} else{
				return "alias";
			}
			
		}
		return "";//$NON-NLS-1$
	}
	
	/**
	 * Sets the instance of the SQLDomainModel which was created by another instance of the wizard
	 * to be the model associated with this object, thus defining the shared state.
	 * @param domainModel the previously defined SQLDomain
	 */
	public void setDomainModel(SQLDomainModel domainModel) {
		this.myDomainModel = domainModel;
	}
	/**
	 * get the instance of the SQLDomainModel this wizard uses
	 * @return the SQLDomainModel
	 */
	public SQLDomainModel getDomainModel(){
		return this.myDomainModel;
	}
	
	public boolean clearConnectionChanged(){
		boolean wasChanged = this.connectionChanged;
		this.connectionChanged = false;
		return wasChanged;
	}
	
	/**
	 * Sets whether an existing connection should be used
	 * @param useExisting If true, then an existing connection will be used
	 */
	public void setUseExistingConnection(boolean useExisting) {
		useExistingConnection = useExisting;
	}
	
	public void setFromTableItemProvider(SWItemProvider aProvider){
		this.fromTableItemProvider = aProvider;
	}
	
	public SWItemProvider getFromTableItemProvider(){
		return this.fromTableItemProvider;
	}
	
	public void setOrdersByTreeItemProvider(SWItemProvider aProvider){
		this.ordersByTreeItemProvider = aProvider;
	}
	
	public SWItemProvider getOrdersByTreeItemProvider(){
		return this.ordersByTreeItemProvider;
	}
	
	public void setAllOrdersByProvider(SWItemProvider aProvider){
		this.allOrdersByProvider = aProvider;
	}
	
	public SWItemProvider getAllOrdersByProvider(){
		return this.allOrdersByProvider;
	}
	
	/**
	 * Since this class is used to store the SQLModel for multiple
	 * views, only assign the model if it is different. This will
	 * prevent undesirable side effects.
	 * @param aStatement save the queryStatement as an attribute
	 * of this class
	 * */
	public void setSQLModel(QueryStatement aStatement){
		// The check is by identity, so passing the current statement again neither marks the
		// observable as changed nor resets the domain model's statement.
		if(myQueryStatement != aStatement){
			this.myQueryStatement = aStatement;
			this.setChanged();
			if(this.myDomainModel != null){
				this.myDomainModel.setSQLStatement(aStatement);
			}
		}
	}
	
	/**
	 * Sets the SQL model and notifies the observers unless
	 * the statement is being edited manually
	 * @param newStatement The new SQL statement
	 */
	public void refreshSQLModel(QueryStatement newStatement ){
		this.setSQLModel(newStatement);  
		
		try {
			// When the statement is the same object, setSQLModel leaves the changed flag unset,
			// and java.util.Observable then notifies no one. The same happens while manualEdit is
			// true, where notification is skipped entirely.
			if (!manualEdit){
				notifyObservers(newStatement);
			}
		} catch (SWTException ex) {
			SQLBuilderPlugin.getPlugin().getLogger().writeLog("Exception encountered refreshing statement: "+newStatement + "\n\n" + ex );
		}
	}
	
	
	public void refreshTreeView(Object node ){
		try {
			this.setChanged();
			notifyObservers(node);
		} catch (SWTException ex) {
			SQLBuilderPlugin.getPlugin().getLogger().writeLog("Exception encountered refreshing node: "+node + "\n\n" + ex );
		}
	}
	
	protected void refreshColumnFromTableTree(TableReference aRef){
		try {
			this.setChanged();
			notifyObservers(SQLWizardPagesAssist.COLUMNS_TAB_PANE);
		} catch (SWTException ex) {
			SQLBuilderPlugin.getPlugin().getLogger().writeLog("Exception encountered refreshing tableReference: "+aRef + "\n\n" + ex );
		}
	}
	protected void refreshOrdersByTree(TableReference aRef){
		try {
			this.setChanged();
			notifyObservers(SQLWizardPagesAssist.ORDERS_BY_TAB_PANE);
		} catch (SWTException ex) { 
			SQLBuilderPlugin.getPlugin().getLogger().writeLog("Exception encountered refreshing tableReference: "+aRef + "\n\n" + ex );
		}
	}
	
	/**
	 * Keeps at most one observer per observer class: a newly added
	 * observer replaces a previously added observer of the same class.
	 */
	@Override
	public void addObserver(Observer anObserver) {		
		String observerName = anObserver.getClass().getName();
		Observer previous = (Observer)myObservers.remove(observerName);
		myObservers.put(observerName, anObserver);
		if(previous != null){
			super.deleteObserver(previous);
		}
		super.addObserver(anObserver);
	}
	
	public QueryStatement getSQLModel(){
		return this.myQueryStatement;
	}
	
	public void setManualEdit(boolean manual){
		this.manualEdit = manual;
	}
	
	public boolean isManualEdit(){
		return this.manualEdit;
	}
	
	/**
	 * Return omitSchema or generateSchema user specified.
	 * @return true if the schema should be omitted
	 */
	public boolean isOmitSchema(){
	    // Once setOmitSchema has been called, the user's choice wins over the project setting.
	    // With no project and no override, the schema is omitted.
	    if(this.overrideOmitSchema){
	        return this.omitSchema;
	    }
	    
	    if (this.project == null){
	        return true;
	    }
	    return !ProjectHelper.isGenerateSchema(this.project);
	}
	
	/**
	 * Set omitSchema or generateSchema. User can set current schema and generateSchema scheme separately
	 * @param omit
	 */
	public void setOmitSchema(boolean omit){
	    this.omitSchema = omit;
	    this.overrideOmitSchema = true;
	}
	
	/**
	 * Return user specified current schema.
	 * @return the current schema
	 */
	public String getCurrentSchema(){
	    // The override flag is set only by setOmitSchema, so a value given to setCurrentSchema is
	    // ignored until setOmitSchema has also been called. With the override set and no schema
	    // given, this returns null.
	    if(this.overrideOmitSchema){
	        return this.currentSchema;
	    }
	    if (this.project == null){
	        // With no project and no override, the current schema is the empty string.
	        return "";
	    }
		return ProjectHelper.getCurrentSchemaInCatalogFormat(this.project);
	}
	
	/**
	 * Set user specified current schema.
	 * @param schemaName
	 */
	public void setCurrentSchema(String schemaName){
		this.currentSchema = schemaName;
	}
	
	public void setProject(IProject aProject){
		this.project = aProject;
	}
	
	public IProject getProject(){
		return this.project;
	}
		
	public void setConPageRequired(boolean required){
		this.conPageRequired = required;
	}
	
	public boolean isConPageRequired(){
		return conPageRequired;
	}
	
	public IWizardPage getPreviousWizardPage(IWizardPage currentPage){
		if (currentPage instanceof SQLWizardEmbeddedStatementPage){
			SQLWizardEmbeddedPages wizard = ((SQLWizardEmbeddedPages) currentPage.getWizard());
			// From the statement page, back leads to the notebook page unless SQL is being edited
			// by hand; then it leads to the connection page if one is required, otherwise to the
			// method page.
			if (manualEdit == false){
				return wizard.getNotebookPage();
			}
			if (conPageRequired){
				return wizard.getExistingConnectionPage();
			}			
			return wizard.getMethodPage();
		}		
		return null;
	}
	
	public IWizardPage getNextWizardPage(IWizardPage currentPage){
		if (currentPage instanceof SQLWizardEmbeddedMethodPage){
			SQLWizardEmbeddedPages wizard = ((SQLWizardEmbeddedPages) currentPage.getWizard());
			if (conPageRequired){
				return wizard.getExistingConnectionPage();
			}
			if (manualEdit){
				return wizard.getStatementPage();
			}
			return wizard.getNotebookPage();
		} else if (currentPage instanceof SQLWizardEmbeddedExistingConnectionPage){
			SQLWizardEmbeddedPages wizard = ((SQLWizardEmbeddedPages) currentPage.getWizard());
			// Without an existing connection this falls through and returns null, so the wizard
			// supplies its default next page.
			if (useExistingConnection){
				if (manualEdit){
					return wizard.getStatementPage();
				}
				return wizard.getNotebookPage();
			}
		} else if (currentPage instanceof SQLWizardEmbeddedConnectionPage){
			SQLWizardEmbeddedPages wizard = ((SQLWizardEmbeddedPages) currentPage.getWizard());
			if (manualEdit){
				return wizard.getStatementPage();
			}
			return wizard.getNotebookPage();
		}
		return null;
	}
	
	public void setStatementType(int aType){
		statementType = aType;
	}
	
	public int getStatementType(){
		return statementType;
	}
	
	public void setDatabase(Database aDatabase){
		this.database = aDatabase;
	}
	
	public Database getDatabase(){
		return this.database;
	}
	
	public TableReference addTableToStatement(QueryStatement aStatement, Table aTable){
		TableReference ref = TableHelper.createTableExpressionForTable(aTable);
		if (aStatement instanceof QuerySelectStatement){
			// Only SELECT statements update the orders by trees; for insert, update and delete the
			// reference becomes the target table and is cast to TableInDatabase.
			QueryExpressionRoot expRoot =  ((QuerySelectStatement)aStatement).getQueryExpr();
			if (expRoot != null){
				QuerySelect select = (QuerySelect)expRoot.getQuery();
				if (select != null){
					// The reference joins the FROM clause before the tree providers are built, so
					// observers refreshed by addTableToOrdersByTree already see it in the
					// statement.
					select.getFromClause().add(ref);
					this.addTableToOrdersByTree(ref, false, ordersByTreeItemProvider);
					this.addTableToOrdersByTree(ref, true, allOrdersByProvider);
				}
			}
		}else if (aStatement instanceof QueryInsertStatement){
			((QueryInsertStatement)aStatement).setTargetTable((TableInDatabase) ref);
		}else if (aStatement instanceof QueryUpdateStatement){
			((QueryUpdateStatement)aStatement).setTargetTable((TableInDatabase) ref);
		}else if (aStatement instanceof QueryDeleteStatement){
			((QueryDeleteStatement)aStatement).setTargetTable((TableInDatabase) ref);
		}
		return ref;
	}
	
	/**
	 * removes Table Reference from the query statement and related columns in orders by trees
	 */
	public boolean removeTableFromStatement(QuerySelectStatement aSelectStatement, TableReference aTableReference) { 
		if (aTableReference != null && aSelectStatement != null) {
			boolean success = false;
			QuerySelect select = null;
			QueryExpressionRoot expRoot = aSelectStatement
					.getQueryExpr();
			if (expRoot != null) {
				select = (QuerySelect) expRoot.getQuery();
				if (select != null) { 
					// Result columns and order by entries that use the table are cleared before
					// the table leaves the FROM clause, while their table links can still be
					// resolved.
					this.cleanResultsColumns(aSelectStatement, aTableReference);
					this.removeTableFromOrdersByTree(aSelectStatement, aTableReference,
							ordersByTreeItemProvider);
					this.removeTableFromOrdersByTree(aSelectStatement, aTableReference,
							allOrdersByProvider);
					if (aTableReference instanceof TableExpression) {
						TableExpression tableExpr = (TableExpression) aTableReference;
						List fromClauseList = select.getFromClause();
						JoinHelper.removeJoinsForTable(fromClauseList, tableExpr);
						StatementHelper.removeTableExpressionFromQueryStatement(tableExpr, aSelectStatement);
					}
					select.getFromClause().remove(aTableReference);
				}
			}
			// Always false, even when the table was removed.
			return success;
		}
		
		return false;
	}
	
	protected void cleanResultsColumns(QuerySelectStatement selectStmt, TableReference aRef){
		if (selectStmt != null && aRef != null){
			ValueExpressionColumn expr = null;
			// The cast requires the reference to be a TableExpression.
			Iterator iter = ((TableExpression)aRef).getColumnList().iterator();
			while (iter.hasNext()){
				expr = (ValueExpressionColumn)iter.next();
				SelectHelper.removeAllColumnFromResultColumns(selectStmt, expr);
			}
			SelectHelper.removeColFunctionsForTable(selectStmt, aRef);
		}
	}

	public void addItemToColumnTreeProvider(TableReference aRef){
		if (this.fromTableItemProvider != null && aRef != null){
			SWItemProvider aProvider = new SWItemProvider();
			List children = null;
			if (aRef instanceof TableInDatabase) {
				Table table = ((TableInDatabase)aRef).getDatabaseTable();
				children = ((TableExpression)aRef).getColumnList();
				aProvider.setText(table.getSchema().getName() + "." + table.getName());
				aProvider.setImage(SQLWizardPlugin.getPlugin().getImageDescriptor(this.getIconName(table)));
			}else if(aRef instanceof TableExpression) { 
				TableCorrelation tableCorr = ((TableExpression)aRef).getTableCorrelation();
				if (tableCorr != null){
					aProvider.setText(tableCorr.getName());	
					children = ((TableExpression)aRef).getColumnList();
					aProvider.setImage(SQLWizardPlugin.getPlugin().getImageDescriptor("tables_tab"));
				}
			}
			aProvider.setMyObject(aRef);
			fromTableItemProvider.getElements().add(aProvider);
			this.createChildProvider(aProvider,children);			
			this.refreshColumnFromTableTree(aRef);
			
		}
		
	}
	/**
	 * Called to rename the TableReference Label
	 * 
	 * */
	public boolean modifyProviderLabel(TableReference aRef, String value) { 
		boolean success  = false;
		success = this.modifyForProvider(fromTableItemProvider, aRef, value);
		this.refreshColumnFromTableTree(aRef);
		 
		this.modifyForProvider(ordersByTreeItemProvider, aRef, value);
		this.modifyForProvider(allOrdersByProvider, aRef, value);
		this.refreshOrdersByTree(aRef);
		return success;
	}
	
	private boolean modifyForProvider(SWItemProvider aProvider, TableReference aRef, String value) {
		boolean success = false;
		SWItemProvider subProvider = null;
		if (aProvider != null) {
			Iterator iter = aProvider.getElements().iterator();
			while (iter.hasNext()){
				subProvider = (SWItemProvider)iter.next();
				Object obj = subProvider.getMyObject();
				// This fails if any element holds a null object.
				if (obj.equals(aRef)) { 
					// An empty or blank value restores the default "schema.table" label, but only
					// for a TableInDatabase; for other references the label is left as it is.
					if (value == null || value.trim().equals("")){ //$NON-NLS-1$
						if (aRef instanceof TableInDatabase) {
							Table table = ((TableInDatabase)aRef).getDatabaseTable();
							subProvider.setText(table.getSchema().getName() + "." + table.getName());
						}
					} else {
						subProvider.setText(value);
					}
					break;
				}
			}
		}
		// The result stays false even when a label was changed, so modifyProviderLabel always
		// reports false.
		return success;
	}

	public boolean removeItemFromColumnTreeProvider(TableReference aRef){
		boolean success = false; 
		SWItemProvider provider = null;
		if (this.fromTableItemProvider != null && aRef != null){
			Iterator iter = fromTableItemProvider.getElements().iterator();
			while (iter.hasNext()){
				provider = (SWItemProvider)iter.next();
				Object obj = provider.getMyObject();
				// Removing through the element list while iterating is allowed only because the
				// loop breaks right after.
				if (obj.equals(aRef)){
					success = fromTableItemProvider.getElements().remove(provider);
					break;
				}
			}
			this.refreshColumnFromTableTree(aRef);
			return success;
		}
		return false;
	}
	
	/**
	 * Adds a reference to the table in the current statement
	 * to the orders by tree.*/
	 
	protected SWItemProvider addTableToOrdersByTree(TableReference aRef, boolean addChildColumns,SWItemProvider parentProvider){
		SWItemProvider aProvider = null;
		// Nothing is added to any parent, allOrdersByProvider included, until
		// ordersByTreeItemProvider has been set.
		if (this.ordersByTreeItemProvider != null && aRef != null && parentProvider != null){
			aProvider = new SWItemProvider();
			List children = null;
			if (aRef instanceof TableInDatabase) {
				Table table = ((TableInDatabase)aRef).getDatabaseTable();
				children = ((TableExpression)aRef).getColumnList();
				aProvider.setText(table.getSchema().getName() + "." + table.getName());
				aProvider.setImage(SQLWizardPlugin.getPlugin().getImageDescriptor(this.getIconName(table)));
			}else if (aRef instanceof TableExpression){
				TableCorrelation tableCorr = ((TableExpression)aRef).getTableCorrelation();
				if (tableCorr != null){
					aProvider.setText(tableCorr.getName());	
					children = ((TableExpression)aRef).getColumnList();
					aProvider.setImage(SQLWizardPlugin.getPlugin().getImageDescriptor("tables_tab"));
				}
			}
			// The provider holds the reference itself. Removal and relabelling find it again by
			// equals on this object, not by its label.
			aProvider.setMyObject(aRef);
			parentProvider.getElements().add(aProvider);
			if(addChildColumns){
				this.createOrdersByChildProvider(aProvider, children);
			}
			else{
				// Only the tree built without child columns is indexed by reference, so later
				// per-column adds and removes apply to ordersByTreeItemProvider alone.
				ordersByTables.put(aRef.toString(),aProvider);
			}
			this.refreshOrdersByTree(aRef);
			
		}  
		return aProvider;
	}
	
	/**
	 * Removes the Table Reference, and its order by columns,
	 * from the orders by tree */
	protected boolean removeTableFromOrdersByTree(QuerySelectStatement selectStmt, TableReference aRef, SWItemProvider parentProvider){
		boolean success = false;
		SWItemProvider provider = null;
		if (this.ordersByTreeItemProvider != null && aRef != null && parentProvider != null && selectStmt!=null){
			Iterator iter = parentProvider.getElements().iterator();
			while (iter.hasNext()){
				provider = (SWItemProvider)iter.next();
				Object obj = provider.getMyObject();
				if(obj instanceof TableReference) {
					if (obj.equals(aRef)){
						this.cleanOrderByColumns(selectStmt, (TableReference)obj);
						success = parentProvider.getElements().remove(provider);
						ordersByTables.remove(aRef.toString());
						break;
					}
				} 	
			}
			this.refreshOrdersByTree(aRef);
			return success;
		}
		return false;
	}
	
	protected void cleanOrderByColumns(QuerySelectStatement selectStmt, TableReference aRef){
		if (selectStmt != null && aRef != null){
			QueryValueExpression expr = null;
			Iterator iter = ((TableExpression)aRef).getColumnList().iterator();
			while (iter.hasNext()){
				expr = (ValueExpressionColumn)iter.next();
				removeAllColumnFromOrderBy(selectStmt, expr);
			}
		}
	}
	
	
	
	/**
	 * this method removes the order by column from orders by Clause Expression
	 * of a QuerySelectStatement
	 * */
	public void removeAllColumnFromOrderBy(QuerySelectStatement selectStmt, QueryValueExpression sqlExpr){
		List ordByColList = selectStmt.getOrderByClause();	
		if (ordByColList != null && !ordByColList.isEmpty()) {
			Iterator cols = ordByColList.iterator(); 
			boolean deleted=false;
			while (cols.hasNext() && !deleted) {
				Object col = cols.next();
				if(col instanceof OrderByValueExpression){
					OrderByValueExpression rstCol = (OrderByValueExpression)col;
					
					if (rstCol.getValueExpr() instanceof ValueExpressionColumn && sqlExpr
							instanceof ValueExpressionColumn) {
						ValueExpressionColumn colExpr = (ValueExpressionColumn)rstCol.getValueExpr();
						TableExpression colTableExpr = ExpressionHelper.getTableExprForValueExpressionColumn(colExpr);
						TableExpression sqlTableExpr = ExpressionHelper.getTableExprForValueExpressionColumn((ValueExpressionColumn)sqlExpr);
						// A match needs the same column name ignoring case and the same owning
						// table expression name compared case-sensitively. Only the first matching
						// order by entry is removed, because the loop stops at the first deletion.
						if(colExpr.getName().equalsIgnoreCase(sqlExpr.getName())&&colTableExpr!=null&&sqlTableExpr!=null&&colTableExpr.getName().equals(sqlTableExpr.getName())){
							// Removal goes through the list, not the iterator, which is safe here
							// only because the loop ends right after on the deleted flag.
							ordByColList.remove(col);
							deleted=true;
							this.refreshOrdersByTree(sqlTableExpr);
						}
					} 
								
				}
			} 
		}
	}
	
	
	/**
	 * This method removes the column from the orders by tree, matching it by
	 * name, data type and table.
	 * If the column is found, the column is returned.
	 * If no column is found, null is returned. */
	public ValueExpressionColumn removeOneColumnFromOrderBy(ValueExpressionColumn valueExpression){
		if (valueExpression != null && this.ordersByTreeItemProvider != null ){
			String typeName="";
			if((valueExpression.getDataType())!=null){
				typeName = valueExpression.getDataType().getName();
			}		
			String expresionString = valueExpression.getName() + " : " + typeName ; //$NON-NLS-1$
			TableExpression expressionTableExpr = ExpressionHelper.getTableExprForValueExpressionColumn(valueExpression);
			TableExpression columnObjTableExpr=null;
			String type=""; String columnExprString=""; Object columnObj=null;
			SWItemProvider tableProvider, columnProvider;
			Iterator tableIters = this.ordersByTreeItemProvider.getElements().iterator(); 			
			while (tableIters.hasNext()){
				tableProvider = (SWItemProvider)tableIters.next();
				Iterator columnIters = tableProvider.getElements().iterator();
				while(columnIters.hasNext()){
					columnProvider = (SWItemProvider)columnIters.next();
					columnObj = columnProvider.getMyObject();
					if(columnObj instanceof ValueExpressionColumn){
						type="";
						if(((ValueExpressionColumn)columnObj).getDataType()!=null){
							type= ((ValueExpressionColumn)columnObj).getDataType().getName();
						}
						columnExprString = ((ValueExpressionColumn)columnObj).getName() + " : " + type; //$NON-NLS-1$
						columnObjTableExpr = ExpressionHelper.getTableExprForValueExpressionColumn((ValueExpressionColumn)columnObj);
						// Matches on the "name : type" label ignoring case and on the owning table
						// expression name ignoring case. The first match found under any table
						// provider is removed and returned.
						if(expresionString.equalsIgnoreCase(columnExprString)&&expressionTableExpr!=null&&columnObjTableExpr!=null&&expressionTableExpr.getName().equalsIgnoreCase(columnObjTableExpr.getName())){
							// Removing through the element list while iterating is allowed only
							// because the method returns right away.
							tableProvider.getElements().remove(columnProvider);							
							this.refreshOrdersByTree(columnObjTableExpr);							
							return (ValueExpressionColumn)columnObj;
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Adds a reference to the column in the table
	 * reference parentTable. The TableReference needs to already be in the
	 * ordersByTreeItemProvider.
	 */
	public void addOrdersByTreeColumns(ValueExpressionColumn anExpr, TableReference parentTable){
		if (anExpr != null && parentTable != null){
			List list = new ArrayList();
			list.add(anExpr);
			// ordersByTables is keyed by aRef.toString() and filled only for the
			// ordersByTreeItemProvider tree. If the reference was never added there, the provider
			// is null and createOrdersByChildProvider does nothing.
			SWItemProvider provider = (SWItemProvider)ordersByTables.get(parentTable.toString());
			// A reference marked by setEmptyColumns has its placeholder children cleared once,
			// before its first real column is added; remove() also drops the mark so later columns
			// append normally.
			if(this.emptyChildrenSet.remove(parentTable)){
				emptyTableColumns(provider);
			}
			this.createOrdersByChildProvider((SWItemProvider)ordersByTables.get(parentTable.toString()), list);
			
			this.refreshOrdersByTree(parentTable);
		}
	}
	
	/**
	 * Determines whether a provider is in parent (compares column name and data type)
	 * */
	public boolean isProviderInParent(SWItemProvider parentProvider, SWItemProvider provider)	{
		if (parentProvider != null && provider != null)	{
			Object providerObj = provider.getMyObject();
			if(!(providerObj instanceof ValueExpressionColumn)){
				return false;
			}
			String providerString=""; String type="";
			if((((ValueExpressionColumn)providerObj).getDataType())!=null){
				type = ((ValueExpressionColumn)providerObj).getDataType().getName();
			}	 
			providerString = ((ValueExpressionColumn)providerObj).getName() + " : " + type ; //$NON-NLS-1$
			Iterator iter = parentProvider.getElements().iterator();
			Object obj;
			String parentString="";
			while (iter.hasNext()){
				obj = (SWItemProvider)iter.next();
				if(((SWItemProvider)obj).getMyObject() instanceof ValueExpressionColumn){
					type="";
					if(((ValueExpressionColumn)((SWItemProvider)obj).getMyObject()).getDataType()!=null){
					type = ((ValueExpressionColumn)((SWItemProvider)obj).getMyObject()).getDataType().getName();
					}
					parentString = ((ValueExpressionColumn)((SWItemProvider)obj).getMyObject()).getName()+" : "+type; //$NON-NLS-1$
				if(providerString.equalsIgnoreCase(parentString))
					{
					return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Removes a Column from the ordersByTables*/
	 
	public void removeOrdersByTreeColumn(Column aColumn, TableReference parentTable){
		if (aColumn != null && parentTable != null){
			// The lookup uses the same toString() key as addTableToOrdersByTree. A reference that
			// was never registered gives a null provider and fails on the next line.
			SWItemProvider tableProvider = (SWItemProvider)ordersByTables.get(parentTable.toString());
			Iterator iter = tableProvider.getElements().iterator();
			Object obj = null;
			SWItemProvider columnProvider;
			while (iter.hasNext()){
				columnProvider = (SWItemProvider)iter.next();
				obj = columnProvider.getMyObject();
				// Matches by equals against the stored object. Providers in this tree hold
				// ValueExpressionColumn objects, so a Column matches only where equals treats them
				// as equal.
				if (aColumn.equals(obj) ) {
					tableProvider.getElements().remove(columnProvider);
					break;
				}
			}
		}
	}
	
	public void emptyTableColumns(SWItemProvider parentProvider){
		if (parentProvider != null){
			parentProvider.getElements().clear();
		}
	}
	
	public void setEmptyColumns(TableReference aRef){
		this.emptyChildrenSet.add(aRef);
	}
	
	public void emptyAllTableColumns(SWItemProvider rootProvider){
		if (rootProvider == null){
			return;
		}
		Iterator iter = rootProvider.getElements().iterator();
		while(iter.hasNext()){
			Object obj = iter.next();
			if(obj instanceof SWItemProvider){
				Object item = ((SWItemProvider)obj).getMyObject();
				if (item instanceof TableReference){
					this.emptyTableColumns(((SWItemProvider)obj));
				}
			}
		}
	}
	
	/**
	 * Create a copy of the supplied parameter
	 * @param aTable
	 * @return a PersistentTable copy, or null if aTable is null
	 */
	public static Table clone(Table aTable){
	    if (aTable == null){
	        return null;
	    }
	    
	    SQLTablesFactory factory = SQLTablesFactory.eINSTANCE;
	    PersistentTable persistentTab = factory.createPersistentTable();
	    SQLSchemaFactory schemaFactory = SQLSchemaFactory.eINSTANCE;
	    Schema schema = schemaFactory.createSchema();
	    // A fresh Schema holding only the source schema's name is created for each clone, so two
	    // clones of tables in one schema do not share a Schema object.
	    schema.setName(aTable.getSchema().getName());
	    persistentTab.setSchema(schema);
	    persistentTab.setName(aTable.getName());
	    
	    Iterator iter = aTable.getColumns().iterator();
	    while (iter.hasNext()) {
	        Column origColumn = (Column)iter.next();
	        Column column = factory.createColumn();
	        column.setName(origColumn.getName());
	        // Column data types are cloned rather than shared, so the copy holds its own type
	        // objects and adding them to the new table does not move them from the original
	        // columns.
	        column.setDataType(clone(origColumn.getDataType()));
	        persistentTab.getColumns().add(column);
	    }
	    
	    return persistentTab;
	}
	
	public static DataType clone(DataType originalType){
	    // Returns null both for a missing type and for a type whose name is empty, so a cloned
	    // column can end up with no data type; callers then show an empty type name in tree
	    // labels.
	    if (originalType == null || originalType.getName().equals("")){
	        return null;
	    }
	    
	    DataType type = null;
	    SQLDataTypesFactory dataFactory = SQLDataTypesFactory.eINSTANCE;
	    if (originalType instanceof ApproximateNumericDataType){
	        type = dataFactory.createApproximateNumericDataType();
	        ((ApproximateNumericDataType)type).setPrecision(((ApproximateNumericDataType)originalType).getPrecision());
	    } else if (originalType instanceof BinaryStringDataType){
	        type = dataFactory.createBinaryStringDataType();
	        ((BinaryStringDataType)type).setLength(((BinaryStringDataType)originalType).getLength());
	    } else if (originalType instanceof BooleanDataType){
	        type = dataFactory.createBooleanDataType();
	    } else if (originalType instanceof CharacterStringDataType){
	        type = dataFactory.createCharacterStringDataType();
	        ((CharacterStringDataType)type).setLength(((CharacterStringDataType)originalType).getLength());
	    } else if (originalType instanceof DateDataType){
	        type = dataFactory.createDateDataType();
	    } else if (originalType instanceof FixedPrecisionDataType){
	        type = dataFactory.createFixedPrecisionDataType();
	        ((FixedPrecisionDataType)type).setPrecision(((FixedPrecisionDataType)originalType).getPrecision());
	        ((FixedPrecisionDataType)type).setScale(((FixedPrecisionDataType)originalType).getScale());
	    } else if (originalType instanceof IntegerDataType){
	        type = dataFactory.createIntegerDataType();
	        ((IntegerDataType)type).setPrecision(((IntegerDataType)originalType).getPrecision());
	        ((IntegerDataType)type).setScale(((IntegerDataType)originalType).getScale());
	    } else if (originalType instanceof IntervalDataType){
	        type = dataFactory.createIntervalDataType();
	    } else if (originalType instanceof RowDataType){
	        type = dataFactory.createRowDataType();
	    } else if (originalType instanceof TimeDataType){
	        type = dataFactory.createTimeDataType();
	    } else if (originalType instanceof XMLDataType){
	        type = dataFactory.createXMLDataType();
	    } else{
	        // Any type not matched above becomes a distinct user-defined type carrying only the
	        // original name; no length, precision or scale is copied for it.
	        type = dataFactory.createDistinctUserDefinedType();
	    }
	    type.setName(originalType.getName());
	    return type;
	}
	
	public TableInDatabase createTableExpressionForTable(Table table) {
		TableInDatabase tableInDB = null;
		if (table != null) {
			SQLQueryModelFactory factory = SQLQueryModelFactory.eINSTANCE;
			tableInDB = factory.createTableInDatabase();
			tableInDB.setDatabaseTable(table);
			String tableName = table.getName();
			tableInDB.setName(tableName);
			// Column expressions are built fresh from the table's columns, with data types cloned
			// rather than shared with the catalog.
			List rdbColumnList = tableInDB.getColumnList();
			List cList = table.getColumns();
			ValueExpressionColumn valueExprColumn = null;
			Iterator columnItr = cList.iterator();
			while (columnItr.hasNext()){				
				Column col = (Column)columnItr.next();
				valueExprColumn = factory.createValueExpressionColumn();
				valueExprColumn.setName(col.getName());
				valueExprColumn.setDataType(clone(col.getDataType()));
				rdbColumnList.add(valueExprColumn);
			}		
			return tableInDB;
		}				
		return tableInDB;
	}	
	
	public TableInDatabase createTableExpressionForTable(Table table,TableCorrelation corr) {
		// A null table leaves the expression null, so this line then fails.
		TableInDatabase tableInDB = this.createTableExpressionForTable(table);		
		tableInDB.setTableCorrelation(corr);
		return tableInDB;
				
	}
}

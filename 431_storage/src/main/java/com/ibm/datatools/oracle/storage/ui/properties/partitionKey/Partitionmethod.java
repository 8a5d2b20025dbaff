package com.ibm.datatools.oracle.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.LocalityType;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleStorageElement;
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.PartitionType;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Combo editing the partition method of either a partitionable table or an index. Which methods it
 * offers depends on the kind of element and, for indexes, on locality and database version.
 */
public class Partitionmethod extends AbstractGUIElement
{

	/**
	 * resource loader for the model
	 */
	private static final ResourceLoader oracleResourceLoader = ResourceLoader.INSTANCE;

	/**
	 * The combo listing the partitioning methods for the key
	 */
	private CCombo m_methodCombo;

	private Listener m_methodListener;
	
	/**
	 * Partitioned table OR index. Both are OracleStorageElement
	 */
	private OracleStorageElement m_storageElement;


	public Partitionmethod(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// set the composite's layout
		GridLayout compositeLayout = new GridLayout(2, false);
		composite.setLayout(compositeLayout);

		//  create the label and the combo
		factory.createCLabel(composite,
				com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MQT_MAINTENANCETYPE_LABEL_TEXT);

		m_methodCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);

		GridData gData = new GridData(GridData.FILL_HORIZONTAL);
		m_methodCombo.setLayoutData(gData);

		m_methodListener = new Listener()
		{
			public void handleEvent(final Event e)
			{
				onMethodChanged(m_methodCombo, e);
			}
		};
		m_methodCombo.addListener(SWT.Selection, m_methodListener);
		m_methodCombo.addListener(SWT.DefaultSelection, m_methodListener);

	}

	/**
	 * is the update method that is called by the tabbed property sheet
	 * framework to give UI components make the components reflect the current
	 * state of the model.
	 * 
	 * @param obj -
	 *            The sql object that the property page has currently been
	 *            selected on.
	 * @param isReadOnly -
	 *            is the database that this model is open for readonly. If true
	 *            the components should all be disabled so that their user can
	 *            not edit the property page.
	 */
	public void update(final SQLObject obj, final boolean isReadOnly)
	{
		// A null selection leaves the combo and the stored element as they were.
		if (obj != null) {
			// Initialize fields
			clearControls();
			EnableControls(true);
			
			/* if the object passed in to this panel is a table, all partition methods are listed.
			 *  If the object is an index, we look at its locality to see what method it permits. 
			 */
			if (obj instanceof OraclePartitionableTable) {
			    m_storageElement = obj instanceof OracleStorageElement ? (OracleStorageElement) obj : null;
				OraclePartitionableTable oracleTable = (OraclePartitionableTable)obj;

				if (oracleTable != null) {
					// Any table may use every PartitionType, so all of them are listed.
					if (!isReadOnly) {
						// populate combobox with valid values:
						Iterator itor = PartitionType.VALUES.iterator();
						while (itor.hasNext()) {
							PartitionType method = (PartitionType) itor.next();
							m_methodCombo.add(method.toString());
						}

						// initialize with value from the table
						OracleTablePartitionKey key = oracleTable.getPartitionKey();

						if (key != null) {
							String name = key.getType().getName(); // partitionType value
							if (name != null) {
								m_methodCombo.select(m_methodCombo.indexOf(name));
							}
						}
					}
					else {
						// initialize the readonly combo, put only the one value in it and gray it out
						OracleTablePartitionKey pk = oracleTable.getPartitionKey();
						if (pk != null) {
							PartitionType method = pk.getType();
							if (method != null) {
								m_methodCombo.add(method.getName());
							}
							// The read-only combo holds at most one item, so index 0 is the key's
							// method whenever it exists.
							m_methodCombo.select(0); // just one item, so select it
						}
						EnableControls(false);
					}
				}
				
				
			}
			// if index object (instance of Index):
			// get its locality:
			// if local, get table, list only its partition method
			// if global: list permitted global method according to db version
			else if (obj instanceof OracleIndex) {
				OracleIndex oracleIndex = (OracleIndex)obj;
			    m_storageElement = (OracleIndex) obj;

				if (oracleIndex != null) {
					if (!isReadOnly) {
						// get part key and list first
						OracleIndexPartitionKey pk = oracleIndex.getPartitionKey();
                        // An index without a partition key, or with a locality that is neither
                        // GLOBAL nor LOCAL, ends up with an empty combo.
                        if (pk != null) {
    						LocalityType localityType = pk.getLocality();
    						if (localityType != null && localityType.equals(LocalityType.GLOBAL_LITERAL)) {
    							String dbVersion = (oracleIndex.getSchema() != null ? oracleIndex.getSchema() : oracleIndex.getTable().getSchema()).getDatabase().getVersion();
    							// HASH is offered for GLOBAL indexes only when the version string
    							// starts with neither "9" nor "8". For example, "9.2" or "8.1.7"
    							// lists RANGE alone, while "10.2" lists HASH and then RANGE.
    							if (!dbVersion.startsWith("9") && !dbVersion.startsWith("8")) { //$NON-NLS-1$ //$NON-NLS-2$
    								m_methodCombo.add(PartitionType.HASH_LITERAL.getName());
    							}
    							m_methodCombo.add(PartitionType.RANGE_LITERAL.getName());
    						}
            				// if index's locality is local, then add only the method the table allows
    						else if (localityType != null && localityType.equals(LocalityType.LOCAL_LITERAL)) {
    							// A LOCAL index may only use its table's method, so the combo
    							// offers just that one entry. Nothing is listed when the table has
    							// no partition key.
    							OraclePartitionableTable tbl = (OraclePartitionableTable)oracleIndex.getTable();
    							if (tbl != null){
    								OracleTablePartitionKey tableParKey = tbl.getPartitionKey();
    								if (tableParKey != null) {
    									PartitionType pt = tableParKey.getType();
    									m_methodCombo.add(pt.getName());
    								}
    								
    							}
    						}

    						// select it
    						OracleIndexPartitionKey key = oracleIndex.getPartitionKey();

    						if (key != null) {
    							String name = key.getType().getName();
    							if (name != null) {
    								m_methodCombo.select(m_methodCombo.indexOf(name));
    							}
    						}
                        }
					}
					else {
						// list only the key's method and gray it out
						OracleIndexPartitionKey pk = oracleIndex.getPartitionKey();
			        	if (pk != null) {
							PartitionType method = pk.getType();
							if (method != null) {
								m_methodCombo.add(method.getName());
							}
							m_methodCombo.select(0); // just one item, so select it
						}
						EnableControls(false);
					}
				}
			}
		}
	}

	/**
	 * clears the controls of the user interface components on the property
	 * page. This method is used by the update method to reset the ui widget. It
	 * is also used (publically) as a cleanup method.
	 */
	public void clearControls()
	{
		m_methodCombo.removeAll();
	}

	/**
	 * Enables the user interface components that are common to the different
	 * database definitions and versions
	 * 
	 * @param enable
	 *            the flag that indicates if the components should be set
	 *            enabled (<code>true</code>) or disabled(<code>false</code>)
	 */
	public void EnableControls(final boolean enable)
	{
		m_methodCombo.setEnabled(enable);
	}

	private void onMethodChanged(final Object source, final Event e)
	{

		// Text that names no PartitionType produces no command.
		PartitionType method = PartitionType.get(m_methodCombo.getText());
		if (method == null) return;

		// run through the command process
		ICommand cmd = createSetPartitionKeyMethodCommand(oracleResourceLoader.queryString("oracle.storage.ui.properties.partitionKeyType_Changed"), m_storageElement, method);
		if (cmd.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

	}

	/**
	 * Builds one undoable command: create and attach a partition key if the element has none, then
	 * set that key's partition type.
	 */
	private IDataToolsCommand createSetPartitionKeyMethodCommand(String label, OracleStorageElement element, PartitionType pType)
	{
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		EStructuralFeature feature; 
		
		if (element instanceof OraclePartitionableTable) {
			OraclePartitionableTable oracleTable = (OraclePartitionableTable)element;
			
			OracleTablePartitionKey pKey = oracleTable.getPartitionKey();
			if (pKey == null) {
				Database db = ((Table)oracleTable).getSchema().getDatabase();
				DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
				DataModelElementFactory factory = def.getDataModelElementFactory();
				pKey = (OracleTablePartitionKey) factory.create(OracleModelPackage.eINSTANCE.getOracleTablePartitionKey());

				feature = OracleModelPackage.eINSTANCE.getOraclePartitionableTable_PartitionKey();
				// The new key is attached before its type is set, so the type command targets a
				// key already held by the table.
				cmd.add(CommandFactory.INSTANCE.createSetCommand(label, element, feature, pKey));
			}

			if (pKey != null) {
				feature = (EStructuralFeature) pKey.eClass().getEStructuralFeature("type");
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(oracleResourceLoader
						.queryString("oracle.storage.ui.properties.partitionKeyType_Changed"), pKey, feature, (Object) pType));
			}
		}
		else if (element instanceof OracleIndex) {
			OracleIndex oracleIndex = (OracleIndex)element;
			
			OracleIndexPartitionKey pKey = oracleIndex.getPartitionKey();
			if (pKey == null) {
				Database db = ((Index)oracleIndex).getSchema().getDatabase();
				DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
				DataModelElementFactory factory = def.getDataModelElementFactory();
				pKey = (OracleIndexPartitionKey) factory.create(OracleModelPackage.eINSTANCE.getOracleIndexPartitionKey());
				
				feature = OracleModelPackage.eINSTANCE.getOracleIndex_PartitionKey();
				cmd.add(CommandFactory.INSTANCE.createSetCommand(label, element, feature, pKey));
			}

			if (pKey != null) {
				feature = (EStructuralFeature) pKey.eClass().getEStructuralFeature("type");
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(oracleResourceLoader
		        .queryString("oracle.storage.ui.properties.partitionKeyType_Changed"),pKey, feature, (Object) pType));
			}
		}
		return cmd;	
	}

	/**
	 * The method is used to return the control that this GUIElement has
	 * created for itself. This returned component will be added as a dependent
	 * of this element or will be used by a group manager to layout the ui
	 * controls.
	 * 
	 * @return returns the partition method combo.
	 */
	public Control getAttachedControl()
	{
		return m_methodCombo;
	}

} // Partitionmethod

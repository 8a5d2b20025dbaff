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
import com.ibm.db.models.oracle.OracleTablePartitionKey;
import com.ibm.db.models.oracle.PartitionType;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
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
 * Combo on an index's partition key that edits its locality and, for LOCAL, copies the table's
 * partitioning onto the index key.
 */
public class PartitionLocality extends AbstractGUIElement
{

	/**
	 * resource loader for the model
	 */
	private static final ResourceLoader oracleResourceLoader = ResourceLoader.INSTANCE;

	private static final ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

	/**
	 * The combo listing the locality for the key
	 */
	private CCombo m_localityCombo;

	private Listener m_localityListener;

	/*
	 * the index whose partition key locality is edited
	 */
	private OracleIndex m_index;

	/**
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public PartitionLocality(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// set the composite's layout
		GridLayout compositeLayout = new GridLayout(2, false);
		composite.setLayout(compositeLayout);

		//  create the label and the combo
		factory.createCLabel(composite, resourceLoader
				.queryString("oracle.storage.ui.properties.index.locality"));

		m_localityCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);

		GridData gData = new GridData(GridData.FILL_HORIZONTAL);
		m_localityCombo.setLayoutData(gData);

		// Selection and DefaultSelection (Enter) both route here, so one choice can queue the same
		// set command twice.
		m_localityListener = new Listener()
		{
			public void handleEvent(final Event e)
			{
				onMethodChanged(m_localityCombo, e);
			}
		};
		m_localityCombo.addListener(SWT.Selection, m_localityListener);
		m_localityCombo.addListener(SWT.DefaultSelection, m_localityListener);

	}

	/**
	 * is the update method used by the tabbed property sheet framework to give
	 * user interface components the opportunity to update those elements based
	 * on the selection and current state of the model.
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
		// Updates can still arrive after the widget is gone, and touching a disposed combo throws.
		if (m_localityCombo.isDisposed()) return; // ignore updates once the combo is disposed
		super.update(obj, isReadOnly);

		m_index = (OracleIndex) obj;

		// Cleared on every update so items from a previously selected index do not remain.
		m_localityCombo.removeAll(); // erase any values from earlier use of this object...
		if (m_index != null) {
			if (!isReadOnly) {
				// populate combobox with valid values:
				Iterator itor = LocalityType.VALUES.iterator();
				while (itor.hasNext()) {
					LocalityType locType = (LocalityType) itor.next();
					m_localityCombo.add(locType.toString());
				} // while

				// initialize with value from key
				OracleIndexPartitionKey key = m_index.getPartitionKey();

				if (key != null) {
					String name = key.getLocality().getName(); // LocalityType value
					if (name != null) {
						// indexOf gives -1 when the stored name is not among the listed values.
						m_localityCombo.select(m_localityCombo.indexOf(name));
					}
				}
			}
			else {
				// initialize the readonly combo, put only the one value in it and gray it out
				OracleIndexPartitionKey pk = m_index.getPartitionKey();
				// Read-only mode shows just the current locality, and the combo is disabled only
				// when the index has a partition key.
				if (pk != null) {
					LocalityType locType = pk.getLocality();
					if (locType != null) {
						m_localityCombo.add(locType.getName());
						m_localityCombo.select(0);
					}
					EnableControls(false);
				}
			}
		} // if not null
	}

	/**
	 * clears the controls of the user interface components on the property
	 * page. This method is used by the update method to reset the ui widget. It
	 * is also used (publically) as a cleanup method.
	 */
	public void clearControls()
	{
		m_localityCombo.removeAll();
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
		m_localityCombo.setEnabled(enable);
	}

	private void onMethodChanged(final Object source, final Event e)
	{
		// Text that names no LocalityType produces no command.
		LocalityType locType = LocalityType.get(m_localityCombo.getText());
		if (locType == null) return;

		// run through the command process
		ICommand cmd = createSetPartitionKeyLocalityCommand(oracleResourceLoader
				.queryString("oracle.storage.ui.properties.partitionKeyType_Changed"), locType);
		if (cmd.canExecute()) {
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * Builds one undoable command: create and attach a partition key if the index has none, then
	 * set its locality.
	 */
	private IDataToolsCommand createSetPartitionKeyLocalityCommand(String label, LocalityType locType)
	{
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		OracleIndexPartitionKey pKey = m_index.getPartitionKey();
		if (pKey == null) {
			Database db = (m_index.getSchema() != null ? m_index.getSchema() : m_index.getTable().getSchema()).getDatabase();
			DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
			DataModelElementFactory factory = def.getDataModelElementFactory();
			pKey = (OracleIndexPartitionKey) factory.create(OracleModelPackage.eINSTANCE.getOracleIndexPartitionKey());
			EStructuralFeature feature = OracleModelPackage.eINSTANCE.getOracleIndex_PartitionKey();

			// The new key is attached before any of its fields are set, so the later set commands
			// apply to a key that is already part of the index.
			cmd.add(CommandFactory.INSTANCE.createSetCommand(label, m_index, feature, pKey));
		}

		if (pKey != null) {
			EStructuralFeature feature = (EStructuralFeature) pKey.eClass().getEStructuralFeature("locality");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(oracleResourceLoader
					.queryString("oracle.storage.ui.properties.partitionKeyLocality_Changed"), pKey, feature, locType));

			// if the locality is local, copy the table's partition type and columns to the index key
			if (locType.equals(LocalityType.LOCAL_LITERAL)) {
				OraclePartitionableTable parTable = (OraclePartitionableTable) m_index.getTable();
				if (parTable != null) {
					OracleTablePartitionKey parKey = parTable.getPartitionKey();
					if (parKey != null) {
						PartitionType parKeyType = parKey.getType(); // <-- set to table's value
						feature = pKey.eClass().getEStructuralFeature("type");
						cmd.add(CommandFactory.INSTANCE.createSetCommand(label, pKey, feature, parKeyType));

						EList parKeyCols = parTable.getPartitionKey().getPartitionColumn();
						feature = pKey.eClass().getEStructuralFeature("partitionColumn");
						cmd.add(CommandFactory.INSTANCE.createSetCommand(label, pKey, feature, parKeyCols));
					}
				}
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
	 * @return returns the locality combo.
	 */
	public Control getAttachedControl()
	{
		return m_localityCombo;
	}

} // PartitionLocality

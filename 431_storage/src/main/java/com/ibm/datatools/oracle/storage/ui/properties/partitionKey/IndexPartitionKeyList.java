/*
 * Shows and edits the partition key columns of an Oracle index in the Properties view. It reuses
 * TablePartitionKeyList's controls but replaces the viewer's content provider, so the viewer's
 * input is the index itself and its rows are the key's columns. update() records the index and
 * feeds it to the viewer. addToKeyList() compares the chosen columns with the key and runs the
 * differences as one composite command through the data tools' command manager.
 */
package com.ibm.datatools.oracle.storage.ui.properties.partitionKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexPartitionKey;
import com.ibm.db.models.oracle.OracleModelPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The key columns of an Oracle index's partition key, chosen from the columns of the index's
 * members: the table partition key list with the index's key (made when the first columns are
 * added) in place of the table's.
 */
public class IndexPartitionKeyList extends TablePartitionKeyList {

	/**
	 * Null until update() receives an OracleIndex; while it stays null, addToKeyList does nothing.
	 */
	private OracleIndex m_index;

	public IndexPartitionKeyList(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super(composite, factory, attachedControl);
		// Set after the superclass constructor has run, so this provider replaces the one the
		// table list installed.
		m_tableViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				OracleIndexPartitionKey key = ((OracleIndex) inputElement).getPartitionKey();
				// An index with no partition key shows no rows.
				return key != null ? key.getPartitionColumn().toArray() : new Object[0];
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
	}

	public SQLObject getObject() {
		return m_index;
	}

	public EObject getOwner() {
		// Null while the index has no partition key.
		return m_index.getPartitionKey();
	}

	public void update(SQLObject obj, boolean readOnly) {
		// Once the widget is disposed, neither the superclass nor the viewer is touched.
		if (m_table.isDisposed())
			return;
		super.update(obj, readOnly);
		// Any object other than an OracleIndex leaves the previous index and viewer input in
		// place.
		if (obj instanceof OracleIndex) {
			m_index = (OracleIndex) obj;
			m_tableViewer.setInput(obj);
		}
	}

	/**
	 * Brings the index's partition key in line with the columns chosen: the columns no longer
	 * chosen removed, the new ones added, the key made with them when the index has none; one
	 * command.
	 */
	public void addToKeyList(Object[] columns) {
		if (m_index == null)
			return;
		String label = ResourceLoader.ADDCOLUMN_CHANGE;
		CompositeCommand cmd = new CompositeCommand(label);
		// Copied into an ArrayList because Arrays.asList is fixed-size and the loop below removes
		// from it.
		List chosen = new ArrayList(Arrays.asList(columns));
		OracleIndexPartitionKey key = m_index.getPartitionKey();
		EStructuralFeature feature = getObjectFeature();
		if (key != null) {
			for (Iterator it = key.getPartitionColumn().iterator(); it.hasNext();) {
				Column column = (Column) it.next();
				// Each key column is struck from the chosen list, and any column not found there
				// gets a remove command. For example, a key of A, B with B, C chosen removes A and
				// leaves C to add.
				if (!chosen.remove(column))
					cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, key, feature, column));
			}
			// The columns still in the list are the new ones, added to the key in a single
			// command.
			if (!chosen.isEmpty())
				cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, key, feature, chosen));
		} else {
			// The element factory comes from the definition of the database that holds the index's
			// table, so the table, its schema and that database must all be set.
			DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
					.getDefinition(m_index.getTable().getSchema().getDatabase()).getDataModelElementFactory();
			key = (OracleIndexPartitionKey) factory.create(OracleModelPackage.eINSTANCE.getOracleIndexPartitionKey());
			// The new key is filled before it is attached; the set command then attaches it to the
			// index with its columns already in place.
			key.getPartitionColumn().addAll(chosen);
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, m_index, OracleModelPackage.eINSTANCE.getOracleIndex_PartitionKey(), key));
		}
		// Only the existing-key branch can leave the command empty, which happens when the chosen
		// columns equal the key's; nothing is executed then.
		if (!cmd.isEmpty())
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * The feature that the add and remove commands in addToKeyList work on.
	 */
	public EStructuralFeature getObjectFeature() {
		return OracleModelPackage.eINSTANCE.getOracleIndexPartitionKey_PartitionColumn();
	}
}

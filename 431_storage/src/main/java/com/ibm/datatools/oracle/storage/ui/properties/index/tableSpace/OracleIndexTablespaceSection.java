/*
 * Builds the properties-view section for an Oracle index's tablespace: a single combo bound to the
 * index tablespace feature. The selector finds the choices by going from the index to its schema,
 * falling back to the owning table's schema, then to the database and its tablespace list, and the
 * label provider shows each tablespace by name.
 */
package com.ibm.datatools.oracle.storage.ui.properties.index.tableSpace;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * This class represents the section in the properties view for the tablespace of an index.
 */
public class OracleIndexTablespaceSection extends PropertySection
{

	protected void createControls(PropertyComposite parent,
			PropertyWidgetToolkit toolkit) {

		toolkit.createPropertyListCombo(parent, OracleModelPackage.eINSTANCE.getOracleIndex_Tablespace(),
				ResourceLoader.INSTANCE.queryString("properties.table.tablespace.label"),
				new PropertyListSelector() {

					// The input is cast to OracleIndex, so this section must only be shown for
					// Oracle index selections.
					public List getPropertyListValues(Object inputValue) {
						List allTablespaces = new ArrayList();
						Schema schema = ((OracleIndex)inputValue).getSchema();
						// An index with no direct schema takes it from its table, e.g. when only
						// the table holds the schema link.
						if (schema == null) {
							Table tbl = ((OracleIndex)inputValue).getTable();
							if (tbl != null){
								schema = tbl.getSchema();
							}
						}
						// Missing schema, database or tablespace list each yield an empty list, so
						// the combo offers no choices instead of failing.
						if (schema == null) { return allTablespaces; }
						Database db = schema.getDatabase();
						if (db == null) { return allTablespaces; }
						// The cast assumes the database belongs to an Oracle model.
						EList tsList = ((OracleDatabase) db).getTablespaces();
						if (tsList == null) { return allTablespaces; }
						Iterator tsIterator = tsList.iterator();
						
						while (tsIterator.hasNext()) {
							// Tablespaces are copied into a new list, keeping the database's
							// order.
							allTablespaces.add((OracleTablespace) tsIterator.next());
						}

						return allTablespaces;
					}
				}, new LabelProvider() {
					public String getText(Object element) {
						// Entries are labelled by tablespace name.
						return ((OracleTablespace) element).getName();
					}
				});
	}
}

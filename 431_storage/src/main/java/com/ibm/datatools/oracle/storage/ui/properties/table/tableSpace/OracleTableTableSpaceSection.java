/*
 * Adds one combo box to a table's property section, bound to the tablespace feature of a
 * partitionable Oracle table. The choices are the tablespaces of the database that owns the
 * table's schema, and each is shown by its name.
 */
package com.ibm.datatools.oracle.storage.ui.properties.table.tableSpace;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.LabelProvider;

public class OracleTableTableSpaceSection extends PropertySection 
{
	protected void createControls(PropertyComposite parent, PropertyWidgetToolkit wtkit) {
		wtkit.createPropertyListCombo(
			parent, 
			OracleModelPackage.eINSTANCE.getOraclePartitionableTable_Tablespace(), 
			ResourceLoader.INSTANCE.queryString("properties.table.tablespace.label"),
			new PropertyListSelector () {

				// The input is cast to Table, and its schema's database to OracleDatabase. The
				// list keeps the order of the database's tablespaces and is empty when it has
				// none.
				public List getPropertyListValues (Object inputValue) {
					List listValues = new ArrayList ();
					Table table = (Table)inputValue;
					OracleDatabase db = (OracleDatabase)table.getSchema().getDatabase();
					Iterator iter = db.getTablespaces().iterator();
					while (iter.hasNext()) {
						listValues.add((OracleTablespace) iter.next());
					}
					
					return listValues;
				}
				
			},
			new LabelProvider () {
				// Every entry is a tablespace because the selector above builds the list only from
				// tablespaces.
				public String getText (Object obj) {
					OracleTablespace tablespace = (OracleTablespace)obj;
					return tablespace.getName();
				}
			}
		);
	}
}

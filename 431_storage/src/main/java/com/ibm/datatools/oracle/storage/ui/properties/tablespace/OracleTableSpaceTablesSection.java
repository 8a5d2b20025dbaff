/*
 * Shows which tables and indexes are stored in a tablespace as two side-by-side lists under two
 * header labels, in a two-column grid. Each list is bound to a tablespace feature and labels items
 * as "schema.name". For tablespaces read from a catalog, refresh first loads their tables and
 * indexes and then runs the base refresh.
 */
package com.ibm.datatools.oracle.storage.ui.properties.tablespace;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyList;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.oracle.storage.catalog.OracleCatalogTablespace;
import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;

public class OracleTableSpaceTablesSection extends PropertySection
{
	
	protected  void createControls(PropertyComposite parent, PropertyWidgetToolkit wtkit) 
	{
		// Both the parent and the inner composite fill the available space, so the lists grow with
		// the view.
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		PropertyComposite comp = wtkit.createPropertyComposite(parent, SWT.NULL);
		GridLayout grid = new GridLayout();
		// With two columns, the two labels form the header row and the two lists fill the row
		// below it in the same order: tables on the left, indexes on the right.
		grid.numColumns = 2;
		comp.setLayout(grid);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		CLabel label = wtkit.createCLabel(
				comp, ResourceLoader.INSTANCE.queryString("properties.tablespace.tables.label") //$NON-NLS-1$
		);
		label.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
		label = wtkit.createCLabel(
				comp, ResourceLoader.INSTANCE.queryString("properties.tablespace.indexes.label") //$NON-NLS-1$
		);
		label.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
		
		PropertyList list = wtkit.createPropertyList(
			comp, 
			OracleModelPackage.eINSTANCE.getOracleTablespace_Tables(), 
			new LabelProvider () 
			{
				public String getText (Object obj) 
				{
					// The item is qualified by its schema; for example, table ORDERS in schema
					// SALES is shown as "SALES.ORDERS".
					Table table = (Table)obj;
					return new StringBuilder().append(table.getSchema().getName()).append(
							".").append(table.getName()).toString();
				}
			}
		);
		list.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));

		list = wtkit.createPropertyList(
			comp, 
			OracleModelPackage.eINSTANCE.getOracleTablespace_Indexes(), 
			new LabelProvider () 
			{
				public String getText (Object obj) 
				{
					// Uses the same "schema.name" form as the table list, here taking the index's
					// schema.
					Index index = (Index)obj;
					return new StringBuilder().append(index.getSchema().getName()).append(
							".").append(index.getName()).toString();
				}
			}
		);
		list.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING));
		
		comp.redraw();
	}
		
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.properties.PropertySection#refresh()
	 */
	public void refresh ()
	{
		EObject obj = (EObject)getElement();
		// Tablespaces that are not catalog-backed skip the loading step and go straight to the
		// base refresh.
		if (obj instanceof OracleCatalogTablespace)
		{
			OracleCatalogTablespace tablespace = (OracleCatalogTablespace)obj;
			// called for their side effect of loading the catalog tables and indexes
			tablespace.getOracleTables();
			tablespace.getOracleIndexes();
		}
		// Runs after the loads so the lists are filled from the loaded tables and indexes.
		super.refresh();
	}
}

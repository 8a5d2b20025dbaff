/*
 * Builds the property section that lists the external tables attached to an Oracle directory.
 * createControls nests a one-column grid composite holding a heading label and a property list
 * bound to the directory's external tables feature. refresh defers entirely to the base section.
 */
package com.ibm.datatools.oracle.ui.properties.directory;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyList;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Label;

public class DirectoryTablesSection extends PropertySection {
	
	protected void createControls(PropertyComposite parent,
			PropertyWidgetToolkit toolkit) {
		GridData gd = new GridData(GridData.FILL_BOTH);
		// The parent is set to fill so the nested composite and the list can take all available
		// space.
		parent.setLayoutData(gd);
		PropertyComposite comp = toolkit.createPropertyComposite(parent, 0);
		GridLayout grid = new GridLayout();
		grid.numColumns = 1;
		comp.setLayout(grid);
		gd = new GridData(GridData.FILL_BOTH);
		comp.setLayoutData(gd);		
		
		Label label = toolkit.createLabel(comp, ResourceLoader.TABLES_TAB_TEXT);
		gd = new GridData(GridData.GRAB_HORIZONTAL);
		label.setLayoutData(gd);

        // Each entry is shown as schema name, a dot, then table name, for example SALES.ORDERS for
        // table ORDERS in schema SALES.
        PropertyList list = toolkit.createPropertyList(comp, OracleModelPackage.eINSTANCE.getOracleDirectory_ExternalTables(), new LabelProvider() {
        	public String getText(Object element) { 
        		Table table = (Table)element;
        		return table.getSchema().getName() + "." + table.getName();        		
        	}
        });
        // Filling both directions lets the list grow with the section while staying aligned to the
        // top-left.
        gd = new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_BEGINNING | GridData.VERTICAL_ALIGN_BEGINNING);
        list.setLayoutData(gd);
        comp.redraw();
	}
		
	public void refresh() {
		super.refresh();
	}
}

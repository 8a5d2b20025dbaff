/*
 * Builds the property-sheet section for a column as a vertical stack of editors: level, offset,
 * length, Classic data type, SQL data type, conversion exit and null value, each registered with
 * addGUIElement. The order of construction matters because every editor after the first is
 * anchored to the control of the one built before it, and the first one gets null. The section
 * passes itself to the length and Classic data type editors. The protected getters let code
 * holding the section reach three of the editors; the Classic data type editor, for example, reads
 * the SQL data type editor after a type change.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ClassicColumnInfo extends AbstractDMDetailsSection {
    /**
     * These three editors are kept in fields so the getters can return them, and each stays null
     * until createControls has run.
     */
    private ColumnLength columnLength = null;
    private ColumnSqlDataType sqlDataType = null;
    private ColumnClassicDataType classicDataType = null;

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite sectionComposite = getWidgetFactory().createFlatFormComposite(parent);
			ColumnLevel columnLevel = null;
			addGUIElement (
			columnLevel = new ColumnLevel (sectionComposite, page.getWidgetFactory(),null) );   
			
			ColumnOffset columnOffset = null;
			addGUIElement (
			columnOffset = new ColumnOffset (sectionComposite, page.getWidgetFactory(),columnLevel.getAttachedControl()) );
			
			
			addGUIElement (columnLength = 
			 new ColumnLength(sectionComposite,page.getWidgetFactory(), columnOffset.getAttachedControl(),this ) );
			
			// each element is laid out below the control of the element before it
			addGUIElement (classicDataType = new ColumnClassicDataType(sectionComposite,page.getWidgetFactory(),columnLength.getAttachedControl(), this));
			addGUIElement (sqlDataType = new ColumnSqlDataType(sectionComposite,page.getWidgetFactory(),classicDataType.getAttachedControl()));
			ColumnConversionExit colConvExit = null;
			addGUIElement (
			colConvExit = new ColumnConversionExit (sectionComposite, page.getWidgetFactory(),sqlDataType.getAttachedControl()) );
			
			addGUIElement (
			new ColumnNullValue (sectionComposite, page.getWidgetFactory(),colConvExit.getAttachedControl()) );
	}
	
	protected ColumnSqlDataType getColumnSqlDataType() {
		return sqlDataType;
	}
	
	protected ColumnClassicDataType getClassicDataType() {
		return classicDataType;
	}
	
	protected ColumnLength getColumnLength() {
		return columnLength;
	}
}

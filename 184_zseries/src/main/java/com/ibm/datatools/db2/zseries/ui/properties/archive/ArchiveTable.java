/*
 * For a catalog table, shows the fully qualified name of its archive-enabled table in a disabled
 * text box, next to a show-properties button that targets that table. The constructor builds and
 * lays out the label, text box and button once, and update fills them each time it is called. An
 * object that is not a catalog table, or a catalog table without an archive-enabled table, leaves
 * the controls showing whatever they held before.
 */
package com.ibm.datatools.db2.zseries.ui.properties.archive;

import com.ibm.datatools.core.ui.properties.ShowPropertiesButton;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ArchiveTable extends AbstractGUIElement {

	private Text tableText = null;
	private ShowPropertiesButton tableLink = null;
	private ZSeriesTable selectedTable = null;
	
    public ArchiveTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

    	String labelString = ResourceLoader.ArchiveEnabledTable_Text_Label;
    	
    	// Label -- Table
        Label tableLabel = factory.createLabel(composite, labelString,SWT.NONE);
        // The label's preferred width decides where the text box starts, so a long label is not
        // overlapped.
        int labelWidth = tableLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
            
        // Text Box
        tableText = factory.createText(composite, "", SWT.BORDER);
            
        // Adjust the layout
		FormData data = new FormData();
		
		// The text box starts 15 pixels past a wide label, or at a fixed 110 pixels otherwise; for
		// example, a 130-pixel label gives an offset of 145, while a 90-pixel label gives 110.
		if(labelWidth > 105){
			data.left = new FormAttachment(0, labelWidth + 15);
		}else{
			data.left = new FormAttachment(0, 110);
		}

		// Leaves 30 pixels at the composite's right edge, where the show-properties button is
		// attached.
		data.right = new FormAttachment(100, -30); 
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        tableText.setLayoutData(data);
            
        data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(tableText, 0);
		// Centres the label vertically on the text box and stretches it up to the text box's left
		// edge.
		data.top = new FormAttachment(tableText, 0, SWT.CENTER);
        tableLabel.setLayoutData(data);
        AccessibilityUtils.associateLabelAndText(tableLabel, tableText);
            
        // Add the Button for "Show Properties View"
        tableLink = new ShowPropertiesButton(composite, factory);
        data = new FormData();
        data.right = new FormAttachment(100, 0);
        data.top = new FormAttachment(tableText, 0, SWT.TOP);
	    tableLink.setLayoutData(data);
        
    }

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		
	    // The instanceof test already rejects null; the cast to ZSeriesTable then succeeds only
	    // for catalog tables that are also ZSeriesTable objects.
	    if (obj != null && obj instanceof ZSeriesCatalogTable) {
			
	    	// Save the object
			selectedTable = (ZSeriesTable)obj;
			
			// Get the ZSeriesTable's Archive Enabled Table
			ZSeriesCatalogTable archiveEnabledTable = ((ZSeriesCatalogTable)selectedTable).getArchiveEnabledTable();
			
			if (archiveEnabledTable != null) {
				
				String fullTableName = PropertyUtil.getFullyQualifiedTableName(archiveEnabledTable);
		        
				tableText.setText(fullTableName);
	            // The name is for reading only; the button is the way to reach the archive-enabled
	            // table's own properties.
	            tableText.setEnabled(false);

				// Associate Table NAME to a object and set the object in the Show Properties button.
	            tableLink.setTargetObject(archiveEnabledTable);
	            tableLink.setEnabled(true);
	            
			}	
        }
	}
}

/*
 * Shows a database's vendor and version in two read-only bordered text fields, each with a label
 * on its left that is tied to it for accessibility. The constructor stacks the version row under
 * the vendor row. It places the vendor row either under a given control or at the top of the
 * parent. update fills both fields from the database definition registry, keyed by the selected
 * Database's vendor and version strings.
 */
package com.ibm.datatools.modeler.properties.database;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Vendor and version controls
 */

public class VendorAndVersion extends AbstractGUIElement {

	/**
	 * Written only by update; the version field shares the vendor field's left and right edges.
	 */
	private Text m_vendorText, m_versionText;

	/**
	 * constructor
	 * @param parentComposite
	 * @param above
	 */
	public VendorAndVersion(Composite parentComposite,
						   TabbedPropertySheetWidgetFactory widgetFactory, Control above) {
		
		m_vendorText = new Text(parentComposite, SWT.READ_ONLY | SWT.BORDER);
		
		FormData data = new FormData();
		// With a control above, the vendor field takes that control's width and sits 4 pixels
		// under it; without one it runs from 110 pixels in to the right edge, 2 pixels from the
		// top.
		if( above != null){
			data.left = new FormAttachment(above, 0, SWT.LEFT);
            		data.right = new FormAttachment(above, 0, SWT.RIGHT);
            		data.top = new FormAttachment(above, 4, SWT.BOTTOM);
		}else{
			data.left = new FormAttachment(0,110);
            		data.right = new FormAttachment(100, 0);
            		data.top = new FormAttachment(0, 2);
		}
		m_vendorText.setLayoutData(data);

		Label vendorLabel =
                  widgetFactory.createLabel(parentComposite, ResourceLoader.PRODUCT_TYPE, SWT.WRAP);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_vendorText, -5);
		data.top = new FormAttachment(m_vendorText, 0, SWT.CENTER);
		vendorLabel.setLayoutData(data);
		AccessibilityUtils.associateLabelAndText(vendorLabel, m_vendorText);
		
		m_versionText = new Text(parentComposite, SWT.READ_ONLY | SWT.BORDER); 
		data = new FormData();
		data.left = new FormAttachment(m_vendorText, 0, SWT.LEFT);
		data.right = new FormAttachment(m_vendorText, 0, SWT.RIGHT);
		// Attaching to the label's bottom keeps the rows apart even when the wrapping label is
		// taller than the vendor field.
		data.top = new FormAttachment(vendorLabel, 4, SWT.BOTTOM);
		m_versionText.setLayoutData(data);

		Label versionLabel =
                  widgetFactory.createLabel(parentComposite, ResourceLoader.PRODUCT_VERSION, SWT.WRAP);
	
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(m_versionText, -5);
		data.top = new FormAttachment(m_versionText, 0, SWT.CENTER);
		versionLabel.setLayoutData(data);
		AccessibilityUtils.associateLabelAndText(versionLabel, m_versionText);

	}



	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update( SQLObject selectedObject, boolean isReadOnly){
		// Any other selection, null included, leaves both fields as they were.
		if (selectedObject != null && selectedObject instanceof Database) {
			// The base update always gets true for read-only, whatever the caller passes.
			super.update(selectedObject, true);
                        // Stops before any widget that has already been disposed is touched.
                        if(m_vendorText.isDisposed())
                           return;
			Database db = (Database)selectedObject;
			DatabaseDefinition lDefinition = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db.getVendor(), db.getVersion());
			// Each field is set only when the registry returns a definition with a non-null
			// display string. Otherwise the field keeps the previous selection's text, for example
			// when no definition matches the vendor and version pair.
			if (lDefinition != null && lDefinition.getProductDisplayString() != null)
				m_vendorText.setText(lDefinition.getProductDisplayString());
			if (lDefinition != null && lDefinition.getVersionDisplayString() != null)
				m_versionText.setText(lDefinition.getVersionDisplayString());		
		}	
	}



}

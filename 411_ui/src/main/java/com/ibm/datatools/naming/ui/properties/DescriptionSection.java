/*
 * Property section that shows a single description label for a naming model object. The
 * constructor adjusts the parent's FormLayout margins and stretches the label across the full
 * width, 4 pixels below the top. Its update only delegates to the base class.
 */
package com.ibm.datatools.naming.ui.properties;

import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class DescriptionSection extends AbstractNamingGUIElement{
	
	private static final String LABEL = NamingUIResources.COM_IBM_DATATOOLS_NAMING_DESCRIPTION;
	
	/**
	 * The parent composite must use a FormLayout, because the constructor casts its layout and
	 * fails with a ClassCastException otherwise.
	 */
	public DescriptionSection(Composite parentComposite, TabbedPropertySheetPage page){
		super(page);
		((FormLayout) parentComposite.getLayout()).marginHeight= 0;
		((FormLayout) parentComposite.getLayout()).marginWidth= 5;
		((FormLayout) parentComposite.getLayout()).marginTop= 1;
		// create a label for the description
		CLabel descriptionFieldLabel = getWidgetFactory().createCLabel(parentComposite,LABEL+":");
		
		FormData data = new FormData();
		// Offset 4 from the top edge; left at 0% and right at 100% make the label span the
		// parent's whole width.
		data.top = new FormAttachment(0,4);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100,0);
		descriptionFieldLabel.setLayoutData(data);	
	}
	
	/**
	 * Adds nothing to the base update, so only control enablement and the stored input change.
	 */
	public void update(SQLObject obj,boolean readOnly){
		super.update(obj,readOnly);		
	}	
}

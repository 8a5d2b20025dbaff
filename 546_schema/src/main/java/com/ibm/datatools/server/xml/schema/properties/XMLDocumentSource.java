/*
 * Shows the XML source of a DB2 XML schema document in a bordered, wrapping, vertically scrolling
 * text area with a caption to its left. update fetches the source through XMLSchemaUtility,
 * replaces the text and sets whether it can be edited. A listener for focus-out and
 * default-selection events is attached in the constructor and is detached around each text
 * replacement.
 */
package com.ibm.datatools.server.xml.schema.properties;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.server.xml.schema.nls.ServerXMLSchemaMessages;
import com.ibm.datatools.xml.schema.util.XMLSchemaUtility;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class XMLDocumentSource extends AbstractGUIElement {

	private StyledText sourceString = null;
	
	private DB2XMLSchemaDocument xmlSchemaDoc = null;
	private Listener sourceStringListener = null;
	

	public XMLDocumentSource(
			Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control constraint) {

		sourceString = new StyledText(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);

		// The area starts 105 pixels from the left, stops 5 pixels short of the right edge and 4
		// pixels above the bottom. Because it is attached on all four sides, it resizes with the
		// composite.
		FormData data = new FormData();
		data.left = new FormAttachment(0,105);
		data.right = new FormAttachment(100, -5);
		data.top = new FormAttachment(0, 0);		
		data.bottom = new FormAttachment(100, -4);
		data.height = 20;
		sourceString.setLayoutData(data);
		
		// The caption ends 5 pixels before the text area and is top-aligned with it, so it stays
		// level with the first line of text.
		CLabel bodyLabel = widgetFactory.createCLabel(parent,ServerXMLSchemaMessages.getString("SOURCE_BODY_LABEL_TEXT") );
		FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		labelData.right = new FormAttachment(sourceString, -5);
		labelData.top = new FormAttachment(sourceString, 0, SWT.TOP);
		bodyLabel.setLayoutData(labelData);

		sourceStringListener = 
				new Listener() {
			
					public void handleEvent(Event event) {
					}


		};
		
		sourceString.addListener(SWT.FocusOut, sourceStringListener);
		sourceString.addListener(SWT.DefaultSelection, sourceStringListener);


	}



	public void update(SQLObject sqlobject, boolean toDisable) {
		this.m_readOnly = toDisable;
		xmlSchemaDoc = (DB2XMLSchemaDocument) sqlobject;
		if ( xmlSchemaDoc != null )
		{
			// These remove and add calls must stay paired. They run only for a non-null document,
			// and adding without first removing would register the same listener twice.
			sourceString.removeListener(SWT.FocusOut, sourceStringListener);
			sourceString.removeListener(SWT.DefaultSelection, sourceStringListener);

			String xml = XMLSchemaUtility.getXMLSchemaDocumentSource(xmlSchemaDoc);		
			
			// A null source is shown as empty text.
			if ( xml == null )
			{
				sourceString.setText("");
			}
			else
			{
				sourceString.setText(xml);
			}
			
			sourceString.addListener(SWT.FocusOut, sourceStringListener);
			sourceString.addListener(SWT.DefaultSelection, sourceStringListener);	

		}


		// Editability is set even for a null object, in which case the previous text stays in
		// place.
		sourceString.setEditable((toDisable ? false : true));
	}

	public Control getAttachedControl() {

		return sourceString;
	}	

}

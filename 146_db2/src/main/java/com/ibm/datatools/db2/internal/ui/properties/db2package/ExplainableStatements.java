/*
 * Adds an "Explainable Statements" caption and a value label to a form layout. The value is placed
 * under a previous control or, with none, at the top of the composite.
 */
package com.ibm.datatools.db2.internal.ui.properties.db2package;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ExplainableStatements extends AbstractGUIElement 
{
	
	private CLabel m_explainableStatementsText;
	
	public ExplainableStatements(Composite composite, TabbedPropertySheetWidgetFactory factory, Control previousControl)
	{
		m_explainableStatementsText = factory.createCLabel(composite, "" );		  
		FormData data = new FormData();
		// With a predecessor, the value label matches its left and right edges and sits 4 pixels
		// below it. Without one, it begins 110 pixels in, spans to the right edge and sits at the
		// top.
		if( previousControl != null )
		{
			data.left = new FormAttachment(previousControl,0, SWT.LEFT );
			data.right = new FormAttachment(previousControl,0, SWT.RIGHT );
			data.top = new FormAttachment( previousControl, 4, SWT.BOTTOM );
		}
		else
		{
			data.left = new FormAttachment(0, 110);
			data.right = new FormAttachment( 100, 0 );
			data.top = new FormAttachment( 0, 0 );
		}		  
		m_explainableStatementsText.setLayoutData(data);		  
		
		CLabel explainableStatementsLabel= factory.createCLabel(composite,"Explainable Statements" );		
		data = new FormData();			
		// Only left and top are attached for the caption, so its width comes from its own text
		// rather than stopping short of the value label.
		data.left = new FormAttachment( 0, 0 );		
		data.top = new FormAttachment( m_explainableStatementsText, 0, SWT.CENTER );
		explainableStatementsLabel.setLayoutData( data );
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
		m_explainableStatementsText.setText("Listbox to be placed here");
	}
	
}

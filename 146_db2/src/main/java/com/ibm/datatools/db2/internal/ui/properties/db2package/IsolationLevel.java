package com.ibm.datatools.db2.internal.ui.properties.db2package;

import com.ibm.datatools.db2.internal.ui.properties.ISortableElement;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Read-only field showing the isolation level (CS, RS, RR, UR) of an LUW or z/OS package as localized text.
 */
public class IsolationLevel extends AbstractGUIElement implements ISortableElement {
	
	  private Text m_isolationText = null;
	
	public IsolationLevel()
	{
	}

	/**
	 * Lays the element out at once, below attachedControl (the package Options section builds its
	 * elements this way; the sorted LUW section calls initialize itself).
	 */
	public IsolationLevel(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		initialize(composite, factory, attachedControl);
	}

	public void initialize(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		//	Create the isolation level static text
		m_isolationText = AccessibilityUtils.createReadOnlyText( composite, "" );
		FormData data = new FormData();
		// Below a preceding control the field keeps its column and sits 4 pixels lower; as the
		// first field it starts 120 pixels in and runs to the right edge.
		if( attachedControl != null )
		{
			data.left = new FormAttachment(attachedControl,0, SWT.LEFT );
			data.right = new FormAttachment(attachedControl,0, SWT.RIGHT );
			data.top = new FormAttachment( attachedControl, 4, SWT.BOTTOM );
		}
		else
		{
			data.left = new FormAttachment(0, 120);
			data.right = new FormAttachment( 100, 0 );
			data.top = new FormAttachment( 0, 0 );
		}		  
		m_isolationText.setLayoutData(data);		    
		
		CLabel lblIsolation = factory.createCLabel(composite,ResourceLoader.ISOLATION_LEVEL_TYPE_LABEL );		
		data = new FormData();			
		data.left = new FormAttachment( 0, 0 );
		// The caption ends 5 pixels before the field and is centred on it vertically.
		data.right = new FormAttachment( m_isolationText, -5 );
		data.top = new FormAttachment( m_isolationText, 0, SWT.CENTER );
		lblIsolation.setLayoutData( data );
	    AccessibilityUtils.associateLabelAndText(lblIsolation, m_isolationText);		
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
	  if (obj != null)
	  {
		  String isolation = null;
		  if (obj instanceof LUWDatabasePackage)
		  {
			  isolation = ((LUWDatabasePackage) obj).getIsolation();
		  }
		  else if (obj instanceof ZSeriesDatabasePackage)
		  {
			  isolation = ((ZSeriesDatabasePackage) obj).getIsolation();
		  }
		  m_isolationText.setText(getText(isolation));
	  }
	}

	/** The text of a catalog isolation level; another value is shown as it is. */
	static String getText(String isolation)
	{
		String level = isolation == null ? "" : isolation.trim().toUpperCase(); //$NON-NLS-1$
		if (level.equals("CS")) return ResourceLoader.ISOLATION_LEVEL_TYPE_CS; //$NON-NLS-1$
		if (level.equals("RS")) return ResourceLoader.ISOLATION_LEVEL_TYPE_RS; //$NON-NLS-1$
		if (level.equals("RR")) return ResourceLoader.ISOLATION_LEVEL_TYPE_RR; //$NON-NLS-1$
		if (level.equals("UR")) return ResourceLoader.ISOLATION_LEVEL_TYPE_UR; //$NON-NLS-1$
		return isolation == null ? "" : isolation.trim(); //$NON-NLS-1$
	}
	
	public Control getAttachedControl() 
	{
		return m_isolationText;
	}   
	
	public String getLabelString()
	{
		return ResourceLoader.ISOLATION_LEVEL_TYPE_LABEL;
	}	

}

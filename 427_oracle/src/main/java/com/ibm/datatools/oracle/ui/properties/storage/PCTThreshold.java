/*
 * Edits the PCT threshold of an Oracle storage element through a label and a text field. update
 * copies the model value into the field, leaving it blank when the value is not positive, and sets
 * whether the field can be edited. The text listener parses the field and, when the number is
 * between 1 and 50 and differs from the stored one, runs a set command through the plugin's
 * command manager. It then calls update so the field shows the model's value again. m_sqlObj, set
 * by update, is the object both paths share, and edits are ignored until it is set.
 */
package com.ibm.datatools.oracle.ui.properties.storage;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleStorageElement;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTableOrganization;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class PCTThreshold  extends AbstractGUIElement
{
	private static final String PCTTHRESHOLD_LABEL = ResourceLoader.PCTTHRESHOLD_LABEL;
	private static final String PCTTHRESHOLD_CHANGE = ResourceLoader.PCTTHRESHOLD_CHANGE;
   		
	private Label m_PCTThresholdLabel;
	private Text m_PCTThresholdText;
    private Listener m_parallelConstantListener;
    
	private SQLObject m_sqlObj;

	public PCTThreshold(Composite parent,TabbedPropertySheetWidgetFactory  factory,Control lastControl) 
	{
		m_PCTThresholdLabel = factory.createLabel(parent, PCTTHRESHOLD_LABEL);
		// set the label size explicitly
		m_PCTThresholdLabel.setSize(new Point(140,21));
		//specify the attachment point
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// With no preceding control, the label is placed 40 px below the top of the form.
		if (lastControl != null)
			data.top = new FormAttachment(lastControl, 4, SWT.BOTTOM);
		else
			data.top = new FormAttachment(0, 40);
		m_PCTThresholdLabel.setLayoutData(data);
		
		Point pt = m_PCTThresholdLabel.computeSize(-1, -1);

		m_PCTThresholdText = factory.createText(parent, ""); //$NON-NLS-1$
		//specify the text field's position
		data = new FormData();
		// For example, a label 120 px wide puts the text field 3 px to its right, while a 90 px
		// label gives the fixed 113 px start.
		if(pt.x>105)
			data.left = new FormAttachment(m_PCTThresholdLabel, 3, SWT.RIGHT);
		else
			data.left = new FormAttachment(0, 113);
		data.top = new FormAttachment(m_PCTThresholdLabel,0,SWT.CENTER);
		data.right = new FormAttachment(100,0);
		m_PCTThresholdText.setLayoutData(data);
		m_PCTThresholdText.setText("");
		m_PCTThresholdText.setEnabled(true);

		//add listeners to send changes back to the model
		m_parallelConstantListener = new TextChangeListener(){
			public void changeProperty(Event e)
			{
				onAttributeChanged( e );
			}
		};		
		m_PCTThresholdText.addListener(16, m_parallelConstantListener);
		m_PCTThresholdText.addListener(14, m_parallelConstantListener);
	}

	public void update(SQLObject obj, boolean readOnly) 
	{
		// The object is cast to OracleStorageElement before the null check; a null object leaves
		// the field and its enabled state unchanged.
		super.update(obj, readOnly);
		m_sqlObj = (OracleStorageElement)obj; 
		int pctthreshold = -1;
		if ( m_sqlObj != null) 
		{ 
			// PCT threshold attribute
			pctthreshold = ((OracleStorageElement)m_sqlObj).getPCTThreshold();
			// Zero or negative values clear the text.
			if (pctthreshold > 0)
				m_PCTThresholdText.setText(Integer.toString(pctthreshold));
			else
				m_PCTThresholdText.setText(""); //$NON-NLS-1$
			EnableControls(!readOnly);
		}
	}
	
	/**
	 * Only events from the threshold field can issue a command, but the field is refreshed from
	 * the model after every event.
	 */
	private void onAttributeChanged( Event e )
	{
		if ( m_sqlObj==null )return;
		//Get the control associated with the event
		Control ctl = (Control)e.widget;
	    int newValue = -1;
		int oldValue = -1;
		EStructuralFeature feature=null;
		//Check the specific control the event is associated with and
		//Fire a command based on the event's associated control.
		if (ctl.equals(m_PCTThresholdText))
		{
			// Empty or non-numeric text leaves newValue at -1, which fails the range check. For
			// example, "abc" or "60" sends nothing, while "25" with 10 stored sets 25.
			try
			{
					newValue = Integer.parseInt(m_PCTThresholdText.getText());
			} catch( Exception e1 ) { }
			//get the old integer value from the model
			oldValue = ((OracleStorageElement)m_sqlObj).getPCTThreshold();
			feature = OracleModelPackage.eINSTANCE.getOracleStorageElement_PCTThreshold();
			if( newValue > 0 && newValue <= 50 && newValue != oldValue && feature!=null)
			{
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(PCTTHRESHOLD_CHANGE, 
					m_sqlObj, feature, new Integer(newValue));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}

		// Refreshes from the model so rejected input is replaced with the stored value, or
		// cleared if that value is not positive.
		update( m_sqlObj, m_readOnly);
	}
	
	/**
	 * The enabled state follows enable. For an OracleTable, editability follows its organization
	 * instead: index-organized tables stay editable even when enable is false, and other tables
	 * are read-only even when enable is true.
	 */
	public void EnableControls(boolean enable){
	
		m_PCTThresholdText.setEditable(enable);
		m_PCTThresholdText.setEnabled(enable);
		if (m_sqlObj!=null && m_sqlObj instanceof OracleTable)
		{
			if (((OracleTable)m_sqlObj).getOrganization().equals(OracleTableOrganization.INDEX_LITERAL))
				   m_PCTThresholdText.setEditable(true);
			else
				   m_PCTThresholdText.setEditable(false);
		}			

	}

}

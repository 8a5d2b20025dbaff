/*
 * Places a "generated" checkbox to the right of a given control and keeps it in step with a DB2
 * column. The box is ticked when the column has an identity, an expression, a row-change timestamp
 * or temporal flag, or is a ROWID. update also refreshes the generation-type and sequence-property
 * elements, which must be injected through the setters before update runs with a column, and
 * enables the box only when the column and table allow it. Toggling the box writes identity,
 * generated flag and generation type through utilities and commands, and relabels or refreshes the
 * shared DefaultValue combo to match.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.datatools.db2.internal.ui.properties.sequence.DB2SequenceProperties;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.GenerateType;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Generated extends AbstractGUIElement
{ 
	private Button m_generatedCheckBox = null;
	private DB2Column m_column = null;
	private DB2SequenceProperties m_identitySpecifier = null;
	private DB2GenerateType m_identityGenType = null;
	private DefaultValue m_dv;

	public Generated(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, DefaultValue dv)
	{	
		m_dv = dv;
	    m_generatedCheckBox = factory.createButton(composite, "", SWT.CHECK | SWT.FLAT); //$NON-NLS-1$
	    m_generatedCheckBox.setSize(new Point(140, 21));
	    
	    FormData data = new FormData();	    
	    // Sits 20 pixels right of the attached control, centred on it vertically.
	    data.left  = new FormAttachment(attachedControl, 20, SWT.RIGHT);
	    data.top   = new FormAttachment(attachedControl, 0, SWT.CENTER);
	    m_generatedCheckBox.setLayoutData(data);
	    	    	    
	    m_generatedCheckBox.setText(ResourceLoader.COL_GENERATED_TEXT); 	     
	             
	    m_generatedCheckBox.addListener(SWT.Selection, new Listener()
		{	
			public void handleEvent(Event event)
			{
			    onGeneratedToggled(m_generatedCheckBox, event);					    			
			}});
	}

	public void clearControls()
	{
		m_generatedCheckBox.setSelection(false);
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
		// Unlike DefaultValue, only column-organized catalog tables are forced read-only here, not
		// Big SQL tables.
		if (!readOnly && obj instanceof DB2Column && obj instanceof ICatalogObject)
		{
			Table table = ((DB2Column) obj).getTable();
			if (TableUtilities.isColumnStore(table))
				readOnly = true;
		}
		m_column = (DB2Column)obj;
		// Stored here because the base update is called only in the read-only case at the end.
		m_readOnly = readOnly;
		if (m_column!=null)
		{
			m_identityGenType.update(obj, readOnly);
			m_identitySpecifier.update(obj, readOnly);
			boolean hasIdentitySpecifier = (m_column.getIdentitySpecifier() != null);
			boolean hasGenExpression = (m_column.getGenerateExpression() != null);
			boolean isRowChangeTimestamp = m_column.isRowChangeTimestamp();
			boolean isRowBegin = m_column.isRowBegin();
			boolean isRowEnd = m_column.isRowEnd();
			boolean isTransStartID = m_column.isTransStartID();
			boolean isRowId = PropertyUtil.isRowIDType(m_column);
			boolean enableGeneratedCheck = (hasIdentitySpecifier || hasGenExpression || isRowChangeTimestamp || isRowBegin || isRowEnd || isTransStartID || isRowId);
		    m_generatedCheckBox.setSelection(enableGeneratedCheck);
		    // Temporal columns make the shared combo show the generate-expression label.
		    if (isRowBegin || isRowEnd || isTransStartID)
		    	m_dv.setLabel(ResourceLoader.GENERATE_EXPRESSION_LABEL_TEXT);
			if (m_identityGenType != null)
			{
			    // Generation-type controls are enabled only when the column has a generation
			    // expression.
			    m_identityGenType.EnableControls(hasGenExpression);
			}
			if (m_identitySpecifier != null)
			{
				IdentitySpecifier is = m_column.getIdentitySpecifier();
				if (is instanceof DB2IdentitySpecifier)
				{
					DB2IdentitySpecifier db2is = (DB2IdentitySpecifier) is;
					// Sequence property controls are shown only for an identity that is not system
					// generated.
					m_identitySpecifier.showControls(!db2is.isSystemGenerated());
				}
			}
		}
		// Editing needs all of these: not read-only, a changeable generated state, a non-XML type,
		// and a column that can be generated.
		boolean canModify = (!readOnly && TemporalUtility.queryIsGeneratedChangeable(m_column) && !PropertyUtil.isXMLType(m_column));
		if (canModify)
			canModify = canModify && DB2PropertyUtil.queryCanBeGeneratedColumn(m_column);
		
		// A row-change timestamp column locks both this box and the DefaultValue combo.
		if(m_column!=null && m_column.isRowChangeTimestamp()){
			canModify = false;
			m_dv.EnableControls(canModify);
			
		}
		m_generatedCheckBox.setEnabled(canModify);
		if (readOnly)
			super.update(obj, readOnly);
	}

	/**
	 * @param source
	 * @param event
	 */
	private void onGeneratedToggled(Object source, Event event)
	{
		try
		{
			// When Selection fires the box has already flipped, so this is the new state.
			boolean isGeneratedChecked = m_generatedCheckBox.getSelection();			
			DB2PropertyUtil.setGenerated(m_column, isGeneratedChecked);
			if(isGeneratedChecked)
			{		
			    // Columns allowed in an identity become identities and the combo is refreshed so
			    // it lists the identity entries; other columns only get the generated flag set.
			    if (PropertyUtil.queryCanBeInIdentityConstraint(m_column))
			    {
	                PropertyUtil.setIdentity(m_column, true);
	                m_dv.update(m_column, m_readOnly);
			    }
			    else
			    {
			    	ICommand cmd = CommandFactory.INSTANCE
					.createSetGeneratedColumnCommand(
							ResourceLoader.GENERATED_CHANGE,
							m_column, true);	
			    	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			    }
				m_dv.setLabel(ResourceLoader.GENERATE_EXPRESSION_LABEL_TEXT);
			}
			else
			{
				//called before the Default Value combo is updated so I need to figure
				// out what the state was and then do the command						
				if (m_column.getIdentitySpecifier() != null )
				{
					PropertyUtil.setIdentity(m_column, false);
				}				
				if (m_column.getGenerateExpression() != null)
				{
					ICommand cmd = CommandFactory.INSTANCE
					.createSetGeneratedColumnCommand(
							ResourceLoader.GENERATED_CHANGE,
							m_column, false);	
			    	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}

				// ALWAYS_LITERAL is the value this method restores after unticking; other types
				// are reset through a set command on the generationType feature.
				if (m_column!=null && m_column.getGenerationType() != GenerateType.ALWAYS_LITERAL)
				{
					//need to reset the generation type to always/literal so as the remain the default
				    String label = ResourceLoader.DATATYPE_CHANGE;
				    DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
					final EStructuralFeature feature = m_column.eClass().getEStructuralFeature("generationType");
					cmd.compose( CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SEQUENCEDATATYPE_CHANGE, m_column, feature, GenerateType.ALWAYS_LITERAL));
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
				m_dv.setLabel(ResourceLoader.DEFAULT_VALUE_LABEL_TEXT);
			}
		}
		catch (InvalidOperationException invalidOperation)
		{
			MessageBox.show(Display.getCurrent().getActiveShell(),
				invalidOperation.getLocalizedMessage(),
				ResourceLoader.MESSAGE_TITLE	);
			
			// Update the check box to match the model value
			IdentitySpecifier is = m_column.getIdentitySpecifier();
			boolean enable = (is != null);
			m_generatedCheckBox.setSelection(enable);
		}		
	}
	
	public void setSequenceProperties(DB2SequenceProperties sps)
	{
		m_identitySpecifier = sps;
	}
	public void setIdentityGenerationType(DB2GenerateType gType)
	{
		m_identityGenType = gType;
	}
	
    public Control getAttachedControl()
    {
        return m_generatedCheckBox;
    }
    
    public void EnableControls(boolean enable)
    {
        m_generatedCheckBox.setEnabled(enable);
    }
    
 }

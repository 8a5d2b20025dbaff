/*
 * Shows and edits what a DB2 column gets by default, through a labeled combo box on a tabbed
 * property sheet. The value can be a plain default, an identity choice, a generation expression,
 * or a temporal row-begin, row-end or transaction-start marker. update reads the column, picks one
 * of these modes, refills the choices, sets the text and label, and decides whether the combo is
 * enabled. When the user commits an entry, onDefaultValueChanged writes it back to the model for
 * the same mode, then calls update again so the combo mirrors the model. A Generated checkbox
 * holds this object to relabel or disable it.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.properties.DB2PropertyUtil;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesGlobalTemporaryTable;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.expressions.ValueExpression;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DefaultValue extends AbstractGUIElement
{
	/**
	 * The order of IDENTITY_OPTIONS must match the two index constants below, because update
	 * selects an identity entry by index: 0 is "As Identity" and 1 is "As Identity with
	 * Specifier".
	 */
	public static final String IDENTITY_WITH_SPECIFIER = "As Identity with Specifier"; //$NON-NLS-1$
	public static final String IDENTITY_WITHOUT_SPECIFIER = "As Identity"; //$NON-NLS-1$
	public static final int IDENTITY_WITHOUT_SPECIFIER_INDEX = 0;
	public static final int IDENTITY_WITH_SPECIFIER_INDEX = 1;
	
	public static final String[] IDENTITY_OPTIONS =
		{ IDENTITY_WITHOUT_SPECIFIER, IDENTITY_WITH_SPECIFIER };
	
	private CLabel m_DefaultValueLabel = null;
	private CCombo m_defaultValueComboBox;
	/**
	 * The column last passed to update; the change handler does nothing while it is still null.
	 */
	private DB2Column m_column = null;
	private Listener m_defaultValueChangedHandler = null;

	/**
	 * Places the combo from 110 pixels off the left edge to the right edge, just below
	 * attachedControl, with the label filling the space to its left and centred on it vertically.
	 */
	public DefaultValue(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
        m_DefaultValueLabel = factory.createCLabel(composite, "", SWT.NONE); //$NON-NLS-1$
        m_defaultValueComboBox = factory.createCCombo(composite, SWT.FLAT | SWT.DROP_DOWN);
     	    	
        FormData data = new FormData();
	    data.left = new FormAttachment(0, 110);
	    data.right = new FormAttachment(100, 0);
	    data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
	    m_defaultValueComboBox.setLayoutData(data);   
	    	             
	    m_DefaultValueLabel.setText(ResourceLoader.DEFAULT_VALUE_LABEL_TEXT); 
	        
	    data = new FormData();        
	    data.left   = new FormAttachment(0, 0);
	    data.right  = new FormAttachment(m_defaultValueComboBox, -5);
	    data.top    = new FormAttachment(m_defaultValueComboBox, 0, SWT.CENTER);
	    m_DefaultValueLabel.setLayoutData(data);    
	    
	    m_defaultValueChangedHandler = new TextChangeListener()
		{
			protected void changeProperty(Event event)
			{
				onDefaultValueChanged(m_defaultValueComboBox, event);
			}
		};
		    
		// One handler serves focus loss, list selection and Enter, so a single edit can commit
		// more than once; the plain-default and temporal branches of the handler compare with the
		// model before writing.
		m_defaultValueComboBox.addListener(SWT.FocusOut, m_defaultValueChangedHandler);
		m_defaultValueComboBox.addListener(SWT.Selection, m_defaultValueChangedHandler);
		m_defaultValueComboBox.addListener(SWT.DefaultSelection, m_defaultValueChangedHandler);
    }

	public void clearControls()
	{       
		m_defaultValueComboBox.removeAll();
	}
	
	public void update(SQLObject obj, boolean readOnly)
	{
		// Catalog columns of column-organized or Big SQL tables are forced read-only before the
		// flag reaches the base update.
		if (!readOnly && obj instanceof DB2Column && obj instanceof ICatalogObject)
		{
			Table table = ((DB2Column) obj).getTable();
			if (TableUtilities.isColumnStore(table) || DB2UIUtility.isBigSQL(table))
				readOnly = true;
		}
		
        super.update(obj, readOnly);
		
		if (obj != null)
		{
			boolean hasGenerationExp = false;
			boolean hasIdentitySpe = false;
			// Any non-null object is assumed to be a DB2Column.
			m_column = (DB2Column)obj;
			clearControls();
			
			hasGenerationExp = (m_column.getGenerateExpression()!=null);
			hasIdentitySpe = (m_column.getIdentitySpecifier()!= null);
			
			// The branches are tried in order: temporal timestamp(12) columns first, then columns
			// with neither an expression nor an identity (plain default list), and finally the
			// identity or expression case, which also switches the label.
			if (TemporalUtility.isGeneratedTimeStamp12Column(m_column))
			{
				//Generated Timestamp 12 Column
				resetTimestamp12GenerateValueCombo(m_column);
				// Precedence is row begin, then row end, then transaction start id, then the
				// generation expression.
				if (((DB2Column)obj).isRowBegin())
					m_defaultValueComboBox.setText("AS ROW BEGIN"); //$NON-NLS-1$
			    else if (((DB2Column)obj).isRowEnd())
			    	m_defaultValueComboBox.setText("AS ROW END"); //$NON-NLS-1$
			    else if (((DB2Column)obj).isTransStartID())
			    	m_defaultValueComboBox.setText("AS TRANSACTION START ID"); //$NON-NLS-1$
			    else if (hasGenerationExp)
			    {
			    	String expressionStr = ((DB2Column)obj).getGenerateExpression().getSQL();
			    	if (expressionStr != null)
			    		m_defaultValueComboBox.setText(expressionStr);
			    	else
			    		m_defaultValueComboBox.setText(""); //$NON-NLS-1$
			    }	
			}			
			else if ( !hasGenerationExp && !hasIdentitySpe  )
			{
				// see if we have to update the Default value combo
				Iterator theDefaultValueTypeIterator = PropertyUtil.queryDefaultValueTypes(m_column);
				// A null iterator adds no choices, but the stored default is still shown as text.
				if ( theDefaultValueTypeIterator != null )
				{					
					m_defaultValueComboBox.removeAll();
                    while (theDefaultValueTypeIterator.hasNext())
                    {
                        m_defaultValueComboBox.add((String) theDefaultValueTypeIterator.next());
                    }            					
				}
								
				String defaultValue = m_column.getDefaultValue();
				if (defaultValue != null)
				{
				    m_defaultValueComboBox.setText(defaultValue);
				}
				
				m_DefaultValueLabel.setText(ResourceLoader.DEFAULT_VALUE_LABEL_TEXT); 
			}
			else
			{		
				// Only columns allowed in an identity constraint get the two identity entries; for
				// other columns only the expression text is shown.
				if ( PropertyUtil.queryCanBeInIdentityConstraint(m_column) )
				{				
					m_defaultValueComboBox.removeAll();  			
					
					for (int i=0; i < IDENTITY_OPTIONS.length; i++)
					{
						m_defaultValueComboBox.add(IDENTITY_OPTIONS[i]);
					}
		
				}
				// When a column has both an expression and an identity specifier, the expression
				// is shown.
				if (hasGenerationExp)
				{
					ValueExpression vExp = m_column.getGenerateExpression();
					String exp = ""; //$NON-NLS-1$
					if (vExp != null)
					{
						String sqlExp = vExp.getSQL();
						exp = (sqlExp != null)?sqlExp:""; //$NON-NLS-1$
					}
					m_defaultValueComboBox.setText(exp);				
				}				
				else if (hasIdentitySpe)
				{
					IdentitySpecifier is = m_column.getIdentitySpecifier();
					if (is instanceof DB2IdentitySpecifier)
					{
						DB2IdentitySpecifier db2is = (DB2IdentitySpecifier) is;
						//Identity Specified
						if (db2is.isSystemGenerated())
						{
							m_defaultValueComboBox.select(IDENTITY_WITHOUT_SPECIFIER_INDEX);	
						}
						else
						{			
							m_defaultValueComboBox.select(IDENTITY_WITH_SPECIFIER_INDEX);											
						}
					}
				}
				m_DefaultValueLabel.setText(ResourceLoader.GENERATE_EXPRESSION_LABEL_TEXT);				
			}
			//Enable or disable the m_defaultValueComboBox
			if (!m_readOnly)	
			{
				if( m_column.getTable() instanceof ZSeriesGlobalTemporaryTable)
				{
					m_defaultValueComboBox.setEnabled(false);
				}
				else if (m_column.getTable() instanceof DB2Table && !TemporalUtility.isColumnDefaultValueChangeable(m_column))
				{
					m_defaultValueComboBox.setEnabled(false);
				}
				else if( m_column.isPartOfForeignKey() )
				{
					m_defaultValueComboBox.setEnabled(true);
				}
				else if( PropertyUtil.isRowIDType(m_column) || PropertyUtil.isXMLType(m_column))
				{
					m_defaultValueComboBox.setEnabled(false);				
				}
                else
                {
                    if (( PropertyUtil.queryIsDefaultValueChangeable(m_column) && PropertyUtil.queryCanBeDefaulted(m_column))|| PropertyUtil.isIdentity(m_column))
                    {
                        m_defaultValueComboBox.setEnabled(true); 
                    }
                    else
                    {
                         m_defaultValueComboBox.setEnabled(false);             
                    }  
                }
			}
		}		
	}
    /**
     * Called by Generated to switch between the default-value and generate-expression label texts.
     */
    public void setLabel(String label)
    {
        m_DefaultValueLabel.setText(label); 
    }
	/**
	 * @param source
	 * @param event
	 */
	private void onDefaultValueChanged(Object source, Event event)
	{		
		// The mode is chosen from the model state before the edit, as in update, so text typed for
		// a plain-default column is stored as a default and never as an expression.
		try
		{
			if ( m_column == null)
				return;
			boolean hasGenerationExp = (m_column.getGenerateExpression() != null);
			boolean hasIdentitySpc = (m_column.getIdentitySpecifier() != null);
			String displayVal = m_defaultValueComboBox.getText();
			
			// The null check on the shown text guards only this temporal branch.
			if (displayVal != null && TemporalUtility.isGeneratedTimeStamp12Column(m_column))
			{
				if (displayVal.trim().equals("AS ROW BEGIN")) //$NON-NLS-1$
					TemporalUtility.setRowBegin(m_column, true);
				else if (displayVal.trim().equals("AS ROW END")) //$NON-NLS-1$
					TemporalUtility.setRowEnd(m_column, true);
				else if (displayVal.trim().equals("AS TRANSACTION START ID")) //$NON-NLS-1$
					TemporalUtility.setTransStartID(m_column, true);
				else
				{
					String expStr = m_defaultValueComboBox.getText().trim();
					// Any temporal flag is cleared before an expression is written, so the column
					// does not carry both.
					if (m_column.isRowBegin() || m_column.isRowEnd() || m_column.isTransStartID())
						TemporalUtility.clearTemporalGenAttribute(m_column);
					if ( (((DB2Column)m_column).getGenerateExpression() == null || ((DB2Column)m_column).getGenerateExpression().getSQL() == null 
				 			|| !((DB2Column)m_column).getGenerateExpression().getSQL().equals(expStr)) )
					{
					    
						// The generated flag and the expression are composed into one command and
						// executed together, and only when the text differs from the current SQL.
						ICommand cmd = CommandFactory.INSTANCE
								.createSetGeneratedColumnCommand(
										ResourceLoader.EXPRESSION_CHANGE,
										m_column, true);							
						cmd.compose(CommandFactory.INSTANCE.createSetGenerateExpressionCommand(ResourceLoader.EXPRESSION_CHANGE, m_column, displayVal));
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
				}
			}	
			else if ( !hasGenerationExp && !hasIdentitySpc  )
			{				
				String defaultVal = m_column.getDefaultValue();
				// Writes only when no default is stored or the text differs; for example, stored
				// "0" and shown "0" does nothing, so a focus-out after a selection does not write
				// twice.
				if ((defaultVal == null) || ((defaultVal != null) && (defaultVal.compareTo(displayVal) != 0)))
				{
					TemporalUtility.setColumnDefaultValue(m_column, displayVal);
				}
			}
			else 
			{
				// Exact text matches only; the third argument of setIdentity pairs "As Identity"
				// with true and the specifier option with false, the same pairing update uses for
				// isSystemGenerated.
				if ( displayVal.equals(IDENTITY_WITH_SPECIFIER) )
				{
					DB2PropertyUtil.setIdentity(m_column, true, false);
				}
				else if ( displayVal.equals(IDENTITY_WITHOUT_SPECIFIER))
				{
					DB2PropertyUtil.setIdentity(m_column, true, true);
				}
				else // we have Generate Expression
				{
					// Any other text is taken as a generation expression and written without
					// comparing it with the model.
					ICommand cmd = CommandFactory.INSTANCE
							.createSetGeneratedColumnCommand(
									ResourceLoader.EXPRESSION_CHANGE,
									m_column, true);							
					cmd.compose(CommandFactory.INSTANCE.createSetGenerateExpressionCommand(ResourceLoader.EXPRESSION_CHANGE, m_column, displayVal));
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}		
			// Set asSecurityLabel property to false unless the column keeps its SYSTEM_DEFAULT value
			DataToolsCompositeTransactionalCommand cmd = 
				new DataToolsCompositeTransactionalCommand("Set asSecurityLabel"); //$NON-NLS-1$
			// A ZSeriesColumn keeps asSecurityLabel only while its default is exactly
			// SYSTEM_DEFAULT with no identity or expression; otherwise a set-to-false is composed.
			// The composite is executed even when nothing was composed.
			if( m_column instanceof ZSeriesColumn ){
				 
				if( ((ZSeriesColumn)m_column).isAsSecurityLabel()){
					if ( !"SYSTEM_DEFAULT".equals(m_column.getDefaultValue())
						|| m_column.getIdentitySpecifier() != null
						|| m_column.getGenerateExpression() != null ){
						// The feature is looked up by name on the column's EClass.
						final EStructuralFeature feature = m_column.eClass().getEStructuralFeature("asSecurityLabel");
					
						cmd.compose( CommandFactory.INSTANCE.createSetCommand("Set asSecurityLabel", m_column, feature, new Boolean(false))); //$NON-NLS-1$					
					}
				}
			}
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			// Re-reading the model lets the combo show the state the commands actually left.
			update(m_column, m_readOnly);			
		}
		catch (InvalidOperationException invalidOperation)
		{
			// A rejected change shows its message, then the combo selects the entry whose text
			// equals the column's data type name.
			MessageBox.show(Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(),
					ResourceLoader.MESSAGE_TITLE);
			m_defaultValueComboBox.select(m_defaultValueComboBox.indexOf(m_column.getDataType().getName()));
		}		
		
	}
		
    public Control getAttachedControl()
    {
        return m_defaultValueComboBox;
    }
    
    public void EnableControls(boolean enable) {
        m_defaultValueComboBox.setEnabled(enable);
    }
	
	/**
	 * Builds the temporal choices: an empty entry, the trimmed current expression if it is
	 * non-empty, then TemporalUtility's values. A value equal to the upper-cased expression is
	 * skipped, so expression "abc" and value "ABC" give only "abc".
	 */
	private void resetTimestamp12GenerateValueCombo(Column col)
	{
		m_defaultValueComboBox.removeAll();
		m_defaultValueComboBox.add(""); //$NON-NLS-1$
		String expStr = ""; //$NON-NLS-1$
		if (col.getGenerateExpression() != null && col.getGenerateExpression().getSQL() != null)
		{
			expStr = col.getGenerateExpression().getSQL().trim();
			if (!expStr.isEmpty())
				m_defaultValueComboBox.add(expStr);
		}

		Vector temporalGenValues = TemporalUtility.getTimestamp12GenerateValues((DB2Column)col);
		for (int i=0;i<temporalGenValues.size();i++)
		{
			String comboStr = (String)(temporalGenValues.get(i));
			if (!comboStr.equals(expStr.toUpperCase()))
				m_defaultValueComboBox.add(comboStr);
		}
	}

}

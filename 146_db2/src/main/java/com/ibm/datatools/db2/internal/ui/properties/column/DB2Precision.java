/*
 * Extends the general precision/length property editor with DB2 rules. Columns in column-store
 * tables at or below version 10.5.4 become read-only, DB2 columns change length through the
 * temporal utility, LOB lengths can be shown and entered in LOB units, and z/OS security-label
 * columns are handled specially. lengthSupported renders the model's length into the text field.
 * onPrecisionChanged parses user input, checks it, applies it, and then refreshes from the model
 * by calling update. LOB-unit handling works only after setLobUnit has supplied a LobUnit.
 */
package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.modeler.properties.column.Precision;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * DB2 impl. of Precision page.
 */
public class DB2Precision extends Precision {
	
	/**
	 * Supplies the LOB unit in use and stays null until setLobUnit is called. While it is null,
	 * lengths are shown and parsed as plain numbers.
	 */
	private LobUnit m_lobUnit = null;
	
	/**
     * Constructor.
     * 
     * @param parent The Composite instance.
     * @param factory The Factory instance.
     * @param topControl The top Composite instance.
     */
    public DB2Precision(Composite parent, TabbedPropertySheetWidgetFactory factory, Control topControl) {
        super(parent, factory, topControl);
    }

    /**
     * @see com.ibm.datatools.modeler.properties.column.Precision#lengthSupported(org.eclipse.datatools.modelbase.sql.schema.Database)
     */
    protected void lengthSupported(Database db) {
		// Does nothing until both an owner and a predefined data type are known.
		if (m_owner != null && m_pdt != null) {
			m_precision = PropertyUtil.getLength(m_pdt);
			m_precisionLabel.setText(ResourceLoader.LENGTH_LABEL_TEXT);
			PredefinedDataTypeDefinition pdt =
				AbstractGUIElement.getDBDefinition(db).getPredefinedDataTypeDefinition(m_pdt.getName());
				
			// When the length equals the data type definition's large-value-specifier length, the
			// field shows the specifier's name instead of the number. onPrecisionChanged maps that
			// name back to the length. A negative length leaves the field's text unchanged.
			if (pdt.isLargeValueSpecifierSupported() && m_precision == pdt.getLargeValueSpecifierLength())
				m_precisionEdit.setText(pdt.getLargeValueSpecifierName());
			else if (m_precision >= 0) {
				// For LOB columns with unit display, the label changes to the LOB length label and
				// the byte length is converted into the unit in use. That unit also depends on
				// whether the type is double-byte.
				if (m_lobUnit != null && LobUnit.hasLobUnitDisplay(m_owner)) {			
					m_precisionLabel.setText(ResourceLoader.LOB_LENGTH_LABEL_TEXT);
					String lobUnitInUse = m_lobUnit.getLobUnitInUse((Column)m_owner);
					boolean isDoubleByteLob = LobUnit.isDoubleByteLob(m_pdt);
					
					int lobUnitPrecision = LobUnit.getLobUnitPrecision(m_precision, lobUnitInUse, isDoubleByteLob);
					m_precisionEdit.setText(new Integer(lobUnitPrecision).toString());
				}				
				else
					m_precisionEdit.setText(new Integer(m_precision).toString());
			}
		}
	}

    public void update(SQLObject obj, boolean readOnly, boolean isDefaultValue) {
        
        // For catalog columns in column-store tables at or below version 10.5.4, editing is forced
        // off before the base class update runs.
        if (!readOnly && obj instanceof DB2Column) {
        	DB2Column aColumn = (DB2Column)obj;
        	if (obj instanceof ICatalogObject) {
                Table aTable = aColumn.getTable();                
                if (TableUtilities.isColumnStore(aTable)&&
                		!ModelHelper.isVersionAbove10_5_4(aTable)){
                	readOnly = true;
                }
            }
        }
    	
    	super.update(obj, readOnly, isDefaultValue);
    }
    
    public void update(SQLObject obj, boolean readOnly) {
    	// This overload applies the same column-store and version test, but it does not require
    	// the column to be a catalog object.
    	if (obj instanceof DB2Column) {
        	DB2Column aColumn = (DB2Column)obj;
            Table aTable = aColumn.getTable();
            if (TableUtilities.isColumnStore(aTable) && 
            		!ModelHelper.isVersionAbove10_5_4(aTable)){
            	readOnly = true;
            }
        }
    	super.update(obj, readOnly);
    }

    /**
     * @see com.ibm.datatools.modeler.properties.column.Precision#onPrecisionChanged(org.eclipse.swt.widgets.Event)
     */
    protected void onPrecisionChanged(Event e) 
    {
		if (m_owner != null && m_pdt != null) 
		{
			try
			{
				try
				{
					String newValueLength = m_precisionEdit.getText();					
					// If the typed text is the large-value-specifier name, it becomes the length
					// linked to that name instead of being parsed as a number.
					if (PropertyUtil.isLargeValueSpecifierSupported(m_owner, m_pdt) &&
						newValueLength.equals(PropertyUtil.getLargeValueSpecifierName(m_owner, m_pdt)))
					{						
						m_precision = PropertyUtil.getLargeValueSpecifierLength(m_owner, m_pdt);
						if(m_owner instanceof DB2Column){
							TemporalUtility.handleColumnDataTypePrecisionChange(
									(DB2Column) m_owner, m_pdt, m_precision);
						}else{
							PropertyUtil.setPrecisionAndLength(m_owner, m_pdt, m_precision);
						}
					}
					else
					{
						if (m_lobUnit != null && LobUnit.hasLobUnitDisplay(m_owner))
						{
							String lobUnitInUse = m_lobUnit.getLobUnitInUse((Column)m_owner); 
							boolean isDoubleByteLob = LobUnit.isDoubleByteLob(m_pdt);					
							// Converts the stored byte length into the current LOB unit so it can
							// be compared with the text, which is also in that unit.
							int oldPrecisionInLobUnit = LobUnit.getLobUnitPrecision(m_precision, lobUnitInUse, isDoubleByteLob);
							
							//An unchanged length skips the limit check and its warning
							if ( newValueLength.equals (new Integer(oldPrecisionInLobUnit).toString()))
							{
								// Returns before the refresh by update at the end of the method,
								// so unchanged text is left as typed.
								return;
							}
							else
							{
								// A non-numeric entry throws NumberFormatException here. The inner
								// catch then restores the field from the model.
								int newLobUnitPrecisionValue = getPrecision(Integer.parseInt(newValueLength));
								int unitPrecisionLimit = LobUnit.getMaxUnitPrecisionLimit(isDoubleByteLob, lobUnitInUse);					
								// A value over the unit limit is rejected with an error dialog and
								// the model is left unchanged. The update call after this branch
								// puts the old length back in the field.
								if (newLobUnitPrecisionValue > unitPrecisionLimit)
								{					
									String messageBoxMsg = (isDoubleByteLob) ? ResourceLoader.MESSAGE_LENGTH_DBCLOB_UNIT : ResourceLoader.MESSAGE_LENGTH_LOB_UNIT;
									IWorkbenchWindow win = DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
									MessageDialog.openError(win.getShell(), ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, messageBoxMsg);
								}
								else 
								{
									// The accepted value is converted from the LOB unit back to a
									// byte length before it is stored through the temporal
									// utility.
									int newLobSizeValue = LobUnit.convertToByteUnitPrecision(newLobUnitPrecisionValue, lobUnitInUse, isDoubleByteLob);							
									TemporalUtility.handleColumnDataTypePrecisionChange(
											(DB2Column) m_owner, m_pdt, newLobSizeValue);
								}
							}
						}
						else
						{	
							try{
								m_precision = getPrecision(Integer.parseInt(m_precisionEdit.getText()));
							}
							catch(NumberFormatException noe){
								// Rethrows to the inner catch, which restores the field from the
								// model.
								throw noe;
							}
							//DB2 columns are changed through the temporal logic
							if(m_owner instanceof DB2Column){
								TemporalUtility.handleColumnDataTypePrecisionChange(
										(DB2Column) m_owner, m_pdt, m_precision);
							}else{
								PropertyUtil.setPrecisionAndLength(m_owner, m_pdt, m_precision);	
							}							
						}
					}
					
					//special handling for ZSeriesColumn.  if the column is an 
					//asSecurityLabel column - clear the property if we are
					//changing the length so it is not 8 (only for CHAR)
					if ((m_owner instanceof ZSeriesColumn)
					 && (((ZSeriesColumn)m_owner).isAsSecurityLabel())
					 )
					{
						ZSeriesColumn asSecLabelCol = (ZSeriesColumn)m_owner;
                        if (asSecLabelCol.getDataType() instanceof CharacterStringDataType && "CHAR".equals(asSecLabelCol.getDataType().getName())) {
                            CharacterStringDataType strType = (CharacterStringDataType)asSecLabelCol.getDataType();
                            if (strType.getLength() != 8) {
                                DataToolsCompositeTransactionalCommand defectCommand 
                                = new DataToolsCompositeTransactionalCommand("Set asSecurityLabel");                                
                                EStructuralFeature feat = 
                                    m_owner.eClass().getEStructuralFeature("asSecurityLabel");
                                
                                defectCommand.compose(CommandFactory.INSTANCE.createSetCommand("Set asSecurityLabel", m_owner, feat, new Boolean(false)));
                                
                                DataToolsPlugin.getDefault().getCommandManager().execute(defectCommand);
                            }
                        }						
					}
					
										
					// Reloads the field and controls from the model, so they show what was
					// actually stored, including any normalisation.
					update(m_owner, m_readOnly);
				}
                catch (NumberFormatException ex) // restore original value
				{
					update(m_owner, m_readOnly);
				}
			}
			catch (Exception ex) {
				// Any other failure is printed, and the field is refreshed from the model when an
				// owner exists.
				ex.printStackTrace();
				if (m_owner!=null)
					update(m_owner, m_readOnly);
			}
		}
	}
    
	/**
	 * A DB2 column's length is changeable only if the base class allows it and the temporal
	 * utility also reports the length as changeable.
	 */
	protected boolean isColumnDataTypePrecisionChangeable(Column col) {
		
		boolean queryIsColumnDataTypePrecisionChangeable = super.isColumnDataTypePrecisionChangeable(col);
		
		if(col instanceof DB2Column){
			queryIsColumnDataTypePrecisionChangeable = queryIsColumnDataTypePrecisionChangeable &&
			TemporalUtility.isColumnLengthChangeable((DB2Column)col);
		}
		
		return queryIsColumnDataTypePrecisionChangeable;
	}
	
	/**
	 * Supplies the LobUnit that lengthSupported and onPrecisionChanged need for LOB-unit display
	 * and input. Passing null turns that handling off.
	 */
	public void setLobUnit(LobUnit unit)
	{
		m_lobUnit = unit;
	}
}

package com.ibm.datatools.db2.internal.ui.properties.column;

import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/** 
 * The following class presents the additional unit for DB2 LUW LOB data types.
 * 
 */
public class LobUnit extends AbstractGUIElement {
	// lob unit string literals
	public static final String LOB_UNIT_KBYTE = "K";
	/**
	 * The unit suffixes below are the texts shown in the combo and the keys compared by getUnit
	 * and the conversion methods.
	 */
	public static final String LOB_UNIT_MBYTE = "M";
	public static final String LOB_UNIT_GBYTE = "G";
	/**
	 * Bytes are shown as a single space, so an empty or unmatched text falls through to the byte
	 * branch everywhere.
	 */
	public static final String LOB_UNIT_BYTE = " ";	
	
	// lob unit values
	public static final int LOB_BYTE = 0;
	public static final int LOB_KBYTE = 1;
	public static final int LOB_MBYTE = 2;
	public static final int LOB_GBYTE = 3;
	
	private PredefinedDataType m_pdt = null;
	
	/**
	 * Order matches the LOB_* values, so index i of this array is unit value i.
	 */
	public static final String[] LOB_OPTIONS = {LOB_UNIT_BYTE, LOB_UNIT_KBYTE, LOB_UNIT_MBYTE, LOB_UNIT_GBYTE};
	
	public static final int KB_UNIT = 1024;
	public static final int MB_UNIT = 1024*KB_UNIT;
	/**
	 * 1024*1024*1024 = 1073741824, one more than MAX_SIZE_FOR_DBCLOB and fits in an int.
	 */
	public static final int GB_UNIT = 1024*MB_UNIT;

	// maximum size (in bytes) of a DBCLOB column
	public static final int MAX_SIZE_FOR_DBCLOB = 1073741823;

	// maximum size (in bytes) of a CLOB/BLOB column
	public static final int MAX_SIZE_FOR_CLOB = Integer.MAX_VALUE;

	/** the lob unit combo box */
	private CCombo m_lobUnitComboBox = null;

	/** the selected column */
	private DB2Column m_column = null;

	/** the listener for changes made to the Unit column of the length details */
	private Listener m_lobUnitChangedHandler = null;
	
	
	/** map key = column, value = lob unit */
	private Map<Column,String> m_lobUnitsInUse = new HashMap<Column,String>();

	/**
	 * Constructor requiring both the factory and the parent
	 * 
	 * @param composite composite
	 * @param factory factory
	 * @param attachedControl attachedControl
	 */
	public LobUnit(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// Items are filled once here; update only changes the shown text.
		m_lobUnitComboBox = factory.createCCombo(composite, SWT.FLAT | SWT.DROP_DOWN);
		
		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl, 5, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
		m_lobUnitComboBox.setLayoutData(data);

		for ( int i = 0; i < LOB_OPTIONS.length; i++ ) {
			m_lobUnitComboBox.add(LOB_OPTIONS[i]);
		}
			
		m_lobUnitChangedHandler =
			new Listener() {
				public void handleEvent(Event event) {
					onLobUnitChanged(event);
				}
			};
		m_lobUnitComboBox.addListener(SWT.Selection, m_lobUnitChangedHandler);		
		m_lobUnitComboBox.addListener(SWT.DefaultSelection, m_lobUnitChangedHandler);
	}
	
	public void showControls(boolean show) {
		m_lobUnitComboBox.setVisible(show);
	}
	
	/**
	 * Populates fields using the Column passed in
	 * 
	 * @param obj
	 *            The Column being presented
	 * @param readOnly
	 *            Whether the controls are read only
	 */
	public void update(SQLObject obj, boolean readOnly) {
		
		// check if the object is a column store
		if(!readOnly && obj instanceof DB2Column && obj instanceof ICatalogObject){
			Table table = ((DB2Column)obj).getTable();
			if(TableUtilities.isColumnStore(table)){
				readOnly = true;
			}
		}
		
		m_readOnly = readOnly;
		
		m_column = (DB2Column) obj;
		
		if (m_column == null)
			return;

		DataType dt = m_column.getDataType();
		if (dt != null && dt instanceof PredefinedDataType) {
			m_pdt = (PredefinedDataType) dt;
			if (hasLobUnitDisplay(m_column)) {
				
				// get the current lob unit value to display from the map
				String lobUnitToDisplay =  getLobUnitInUse(m_column);
				// A column never seen before displays bytes, since getLobUnitInUse stores and
				// returns the space entry.
				m_lobUnitComboBox.setText(lobUnitToDisplay);
				
				m_lobUnitComboBox.setEnabled(!m_readOnly);
				m_lobUnitComboBox.setVisible(true);
			}
			else{
				m_lobUnitComboBox.setEnabled(false);
				m_lobUnitComboBox.setVisible(false);
			}
		}
		else{
			m_lobUnitComboBox.setEnabled(false);
			m_lobUnitComboBox.setVisible(false);
		}
	}

	/**
	 * Set the label
	 * @param label
	 */
	public void setLabel(String label) {
		/* Uses a fixed label */
	}

	/**
	 * Any text other than K, M or G maps to LOB_BYTE; a null argument throws.
	 */
	public int getUnit(String displayVal) {
		int i = LOB_BYTE;
		if (displayVal.equals(LOB_UNIT_KBYTE)) {
			i = LOB_KBYTE;
		}
		else if (displayVal.equals(LOB_UNIT_MBYTE)) {
			i = LOB_MBYTE;
		}
		else if (displayVal.equals(LOB_UNIT_GBYTE)) {
			i = LOB_GBYTE;
		}
		return i;
	}

	// this callback is triggered when one of the units in the combo box is selected
	private void onLobUnitChanged(Event event) {
		// Selections that arrive before update has shown a predefined type are ignored.
		if (m_column == null || m_pdt == null)
			return;

		// get the selected lob unit item
		String newLobUnitValue = m_lobUnitComboBox.getText();
		
		// get the currently used lob unit value
		String lobUnitInUse =  getLobUnitInUse(m_column);

		// if nothing has changed then there is no need to proceed
		if ( newLobUnitValue == null || newLobUnitValue.equals(lobUnitInUse) )
		{		
			// Reselecting the unit in use leaves the length untouched.
			return;
		}
			
		// DBCLOB data types use the double-byte size limits
		boolean isDoubleByte = isDoubleByteLob(m_pdt);
		
		// get the maximum value for the length that is valid with this data type when the selected unit is used
		int unitPrecisionLimit = getMaxUnitPrecisionLimit(isDoubleByte, newLobUnitValue);		
		
		// get the current size (in units) for this LOB
		int lobUnitPrecision = getLobUnitPrecision(PropertyUtil.getLength(m_pdt), lobUnitInUse, isDoubleByte);
		// Example: 3000 MB on a CLOB is 3000 > 2047 for M, so switching to G is refused and the
		// unit in the map is kept.
		if ( lobUnitPrecision > unitPrecisionLimit ) {
			String message = isDoubleByteLob(m_pdt) ? ResourceLoader.MESSAGE_LENGTH_DBCLOB_UNIT : ResourceLoader.MESSAGE_LENGTH_LOB_UNIT;
			MessageDialog.openError(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), ResourceLoader.LIVE_VALIDATION_WINDOW_TITLE, message);
		}
		else
		{
			// The unit is stored before the length change so the update call below shows the new
			// unit.
			saveLobUnitInUse(m_column, newLobUnitValue);
			// The unit count is kept and only the unit changes, so 4 K (4096 bytes) switched to M
			// becomes 4 MB (4194304 bytes).
			int newLobSizeValue = convertToByteUnitPrecision(lobUnitPrecision, newLobUnitValue, isDoubleByte);
			// call utility method to change the data type length for the column
			TemporalUtility.handleColumnDataTypePrecisionChange(m_column, m_pdt, newLobSizeValue);
		}
		// refresh the controls in case the length was changed
		update(m_column, m_readOnly);
	}
	
	public Control getAttachedControl() {
		return m_lobUnitComboBox;
	}

	public void EnableControls(boolean enable) {
		m_lobUnitComboBox.setEnabled(enable);
	}
	
	/**
	 * Returns how many units of the given unit fit in the type's byte limit; for K on a CLOB that
	 * is 2147483647/1024 = 2097151.
	 */
	public static int getMaxUnitPrecisionLimit(boolean isDoubleByteLob, String unitValue)
	{
		int maxByteUnitPrecision = isDoubleByteLob ? MAX_SIZE_FOR_DBCLOB : MAX_SIZE_FOR_CLOB;
		if ( unitValue.equals(LOB_UNIT_KBYTE) )
		{
			return (maxByteUnitPrecision / KB_UNIT);
		}
		if ( unitValue.equals(LOB_UNIT_MBYTE) )
		{
			return (maxByteUnitPrecision / MB_UNIT);
		}
		if ( unitValue.equals(LOB_UNIT_GBYTE) )
		{
			// Whole gigabytes: DBCLOB reaches only 1 since its limit is 1073741823, CLOB and BLOB
			// reach 2 as the limit is 2147483647.
			return isDoubleByteLob ? 1 : 2;
		}
		else
		{
			return maxByteUnitPrecision;
		}
	}
	
	/**
	 * Integer division rounds down, so 1500 bytes read in K gives 1.
	 */
	public static int getLobUnitPrecision(int byeUnitPrecision, String unitValue, boolean isDoubleBye)
	{
		
		if (unitValue.equals(LOB_UNIT_KBYTE)) {
			return byeUnitPrecision/KB_UNIT;
		}
		if (unitValue.equals(LOB_UNIT_MBYTE)) {
			return byeUnitPrecision/MB_UNIT;
		}
		if (unitValue.equals(LOB_UNIT_GBYTE)) {
			// round up lengths to account for rounding down in the inverse operation
			// for a 1G CLOB, the byte value is 1073741824
			if ( byeUnitPrecision == 0)
			{
				return 0;
			}
			else if ( isDoubleBye )
			{
				// 1073741823 bytes = 1 GB for DBCLOB
				return 1;
			}
			else
			{
				// Any nonzero length other than exactly 1073741824 counts as 2 GB.
				return byeUnitPrecision == GB_UNIT ? 1 : 2;
			}
		}
		return byeUnitPrecision;
	}	
	
	/**
	 * K and M multiply in int, so a unit count above the limit from getMaxUnitPrecisionLimit would
	 * overflow.
	 */
	public static int convertToByteUnitPrecision(int unitPrecision, String unitValue, boolean isDoubleByte)
	{
		if (unitValue.equals(LOB_UNIT_KBYTE)) {
			return (unitPrecision*KB_UNIT);
		}
		if (unitValue.equals(LOB_UNIT_MBYTE)) {
			return (unitPrecision*MB_UNIT);
		}
		if (unitValue.equals(LOB_UNIT_GBYTE)) {
			if ( unitPrecision == 0 )
			{
				// For G the result is one of three fixed sizes, 2 GB being capped at
				// Integer.MAX_VALUE because 2*GB_UNIT overflows int.
				return 0;
			}
			else
				return isDoubleByte ? MAX_SIZE_FOR_DBCLOB : (unitPrecision == 1 ? GB_UNIT : MAX_SIZE_FOR_CLOB);
		}
		return unitPrecision;
	}		

	public static boolean isDoubleByteLob(PredefinedDataType pdt)
	{
		// A substring match, so any type name containing DBCLOB counts as double byte.
		if ( pdt != null && pdt.getName() != null && pdt.getName().indexOf("DBCLOB") != -1 )
		{
			return true;
		}
		else
			return false;
	}
	
	public static boolean hasLobUnitDisplay(SQLObject obj)
	{
		if ( obj == null)
		{
			return false;
		}
		
		// Only LUW LOB columns get the unit combo.
		if ( obj instanceof LUWColumn && PropertyUtil.isLOBType((Column)obj) )
		{
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Units are kept per column for the life of this element, not in the model.
	 */
	public void saveLobUnitInUse(Column column, String newLobUnit) {
		// save this lob unit in the map
		m_lobUnitsInUse.put(column, newLobUnit);
	}
	
	public String getLobUnitInUse(Column column) {
		String value = m_lobUnitsInUse.get(column);
		if (value == null) {
			value = LOB_UNIT_BYTE;
			// need to put the default bytes value in the hashmap
			m_lobUnitsInUse.put(column, value);
		}
		return value;
	}
}

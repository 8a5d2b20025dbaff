/*
 * Shows and edits one size value for the property sheet's selected SQL object: leading precision,
 * precision or length, whichever the database definition supports for the object's predefined
 * type. update finds a PredefinedDataType from a column, distinct user-defined type, function
 * return or sequence. It keeps that type and the owner in fields, then updateControls fills the
 * text box and sets the label to match. When the box loses focus or Enter is pressed,
 * onPrecisionChanged parses the text, clamps it between getMinLimit and getMaxLimit, writes it to
 * the model through PropertyUtil, and calls update again to redisplay the stored value.
 */
package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

/**
 * 
 * Used for accessing a modify precision
 * 
 */
public class Precision extends AbstractGUIElement
{
	protected static final Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");
	protected CLabel		 	m_precisionLabel = null;
	protected Text 				m_precisionEdit	= null;
	protected SQLObject  	m_owner = null;
	protected PredefinedDataType  m_pdt = null;
	private Listener		m_precisionListener = null;
	
	/**
	 * Set on every update call; when true, updateControls replaces an interval type's leading
	 * precision with the default before showing it.
	 */
	private boolean isDefaultValue = false;

	protected int m_precision ;
	
	/**
	 * Places the edit box below attachedControl, spanning 90 pixels from that control's left edge,
	 * and places the label to its left, ending 5 pixels before the box and centred on it
	 * vertically.
	 */
	public Precision(Composite parent, TabbedPropertySheetWidgetFactory factory,Control attachedControl){
			
		m_precisionEdit = factory.createText( parent,"" );
		// set the layout of the edit box
		FormData data = new FormData();
		data.left  = new FormAttachment( attachedControl, 0, SWT.LEFT );
		data.right = new FormAttachment( attachedControl, 90,SWT.LEFT );
		data.top   = new FormAttachment( attachedControl, 4, SWT.BOTTOM );
		m_precisionEdit.setLayoutData( data );

		m_precisionLabel = factory.createCLabel(parent, "", SWT.NONE );
		//set proper label
		m_precisionLabel.setText( ResourceLoader.PRECISION_LABEL_TEXT );
		//set the layout of the label
		data = new FormData();
		data.left  = new FormAttachment( 0, 0 );
		data.right = new FormAttachment( m_precisionEdit, -5 );
		data.top   = new FormAttachment( m_precisionEdit, 0, SWT.CENTER );
		m_precisionLabel.setLayoutData( data );

		//set the event handlers for the control
		m_precisionListener = new TextChangeListener(){
			protected void changeProperty( Event e ) {
				onPrecisionChanged(e);
				}};
		// FocusOut and DefaultSelection share one handler, so leaving the box and pressing Enter
		// both commit the value.
		m_precisionEdit.addListener( SWT.FocusOut, m_precisionListener );
		// also apply the value on Enter
		m_precisionEdit.addListener( SWT.DefaultSelection, m_precisionListener );
		
		// Screen readers don't read the Precision edit box label so
		// we need to add it
		m_precisionEdit.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				// The accessible name is the label text followed directly by the box text, with no
				// separator.
				e.result = new StringBuilder(String.valueOf(Precision.this.m_precisionLabel.getText()))
					.append(Precision.this.m_precisionEdit.getText()).toString();
			}
		});
	}
	
	public void clearControls() {
		m_precisionEdit.setText("");
	}
	
	/**
	 * readOnly may be raised to true below for columns whose type's precision cannot change, and
	 * that raised value is what reaches super.update.
	 */
	public void update(SQLObject obj, boolean readOnly, boolean isDefaultValue){
		this.isDefaultValue = isDefaultValue;
		m_owner = obj;
		
		//check if datatype has precision
		DataType dataType = null;
		if(m_owner instanceof Column){
			Column col = (Column)m_owner;
			dataType = col.getDataType();
			
			Database db = SQLObjectUtilities.getDatabase(col);
			
			if( dataType instanceof PredefinedDataType){
				m_pdt = (PredefinedDataType)dataType;
				
				updateControls(db);
				
				// The column's type can force read-only even when the caller passed false.
				if(!isColumnDataTypePrecisionChangeable(col))
					readOnly = true;
			}else if(dataType instanceof DistinctUserDefinedType){
				DistinctUserDefinedType dudt = (DistinctUserDefinedType)dataType;
				
				m_pdt = dudt.getPredefinedRepresentation();
				
				updateControls(SQLObjectUtilities.getDatabase(col));
				
				if(!isColumnDataTypePrecisionChangeable(col))
					readOnly = true;
			}
			
		}else if(m_owner instanceof DistinctUserDefinedType){
			DistinctUserDefinedType dudt = (DistinctUserDefinedType)m_owner;
			m_pdt = dudt.getPredefinedRepresentation();
			
			updateControls(SQLObjectUtilities.getDatabase(dudt));
		}else if(m_owner instanceof Function){
			//this is for function returns
			Function f = (Function)m_owner;
			dataType = f.getReturnScalar().getDataType();
			if(dataType instanceof PredefinedDataType ){
				m_pdt = (PredefinedDataType)dataType;
				
				updateControls(SQLObjectUtilities.getDatabase(f));
			}
		}else if(m_owner instanceof Sequence){
			Sequence seq = (Sequence)m_owner;
			dataType = seq.getDataType();
			if(dataType instanceof PredefinedDataType ){
				m_pdt = (PredefinedDataType)dataType;
				
				updateControls(SQLObjectUtilities.getDatabase(seq));
			}else if(dataType instanceof UserDefinedType ){
				//TBD - figure out the precision for UDT
				m_precisionLabel.setVisible(false);
				m_precisionEdit.setVisible(false);
			}
		}
		
		super.update(obj,readOnly);
		// Redraws the parent so visibility and label changes made above appear at once.
		m_precisionEdit.getParent().redraw();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean readOnly) {
		update(obj,readOnly,false);
	}
	
	/**
	 * Tries leading precision, then precision, then length, and uses the first the database
	 * supports for m_pdt; if none applies, both controls are hidden.
	 */
	private void updateControls(Database db){
		m_precisionLabel.setVisible(true);
		if (PropertyUtil.isLeadingPrecisionSupported(db, m_pdt)) {
			int leadingPrecision = 0;

			if (isDefaultValue) {
				// The cast expects m_pdt to be an IntervalDataType whenever leading precision is
				// supported.
				leadingPrecision = PropertyUtil.getDefaultLeadingPrecision(m_owner, m_pdt,
						((IntervalDataType) m_pdt).getLeadingQualifier());
				// Displaying a default value also writes that default into the model.
				PropertyUtil.setPrecisionAndLength(m_owner, m_pdt, leadingPrecision);
			} else {
				leadingPrecision = PropertyUtil.getLeadingPrecision(m_pdt);
			}
			// A negative value leaves the box's previous text in place.
			if (leadingPrecision >= 0) {
				m_precisionEdit.setText(new Integer(leadingPrecision).toString());
			}
			m_precisionEdit.setVisible(true);
			m_precisionLabel.setText(ResourceLoader.LEADING_PRECISION_LABEL_TEXT);
		} else if (PropertyUtil.isPrecisionSupported(db, m_pdt)){
			int precision = PropertyUtil.getPrecision(m_pdt);
			if (precision >= 0) {
				m_precisionEdit.setText( new Integer( precision ).toString() );
			}
			m_precisionEdit.setVisible(true);
			m_precisionLabel.setText( ResourceLoader.PRECISION_LABEL_TEXT );
		} else if (PropertyUtil.isLengthSupported(db, m_pdt)) {
			lengthSupported(db);
			m_precisionEdit.setVisible(true);
		}else{
			m_precisionLabel.setVisible(false);
			m_precisionEdit.setVisible(false);
			
		}
	}
	
	/**
	 * Fills the box with the stored length, but shows the large-value specifier name instead when
	 * the type supports one and the length equals that specifier's length; visibility is left to
	 * the caller.
	 */
	protected void lengthSupported(Database db) {
		int length = PropertyUtil.getLength(m_pdt);
		PredefinedDataTypeDefinition pdtDef = AbstractGUIElement.getDBDefinition(db)
				.getPredefinedDataTypeDefinition(m_pdt.getName());
		if ((pdtDef.isLargeValueSpecifierSupported()) && (length == pdtDef.getLargeValueSpecifierLength())) {
			m_precisionEdit.setText(pdtDef.getLargeValueSpecifierName());
		} else if (length >= 0) {
			m_precisionEdit.setText(new Integer(length).toString());
		}
		m_precisionLabel.setText(ResourceLoader.LENGTH_LABEL_TEXT);
	}
	
	/**
	 * Clamps into [min, max], with a max of 0 or less meaning no upper bound. With max 31 and min
	 * 1, 40 becomes 31 and 0 becomes 1; if the scale is 5, the min is 5 and 3 becomes 5.
	 */
	protected int getPrecision( int precision )
	{
		int limit = getMaxLimit();
		
		if ( precision > limit && limit > 0 )
			precision = limit ;

		limit = getMinLimit();
		
		if( precision < limit && limit >= 0)
			precision = limit ;
		
		return precision ;
	}
	
	protected void onPrecisionChanged(Event e)
	{
		// Without a resolved predefined type there is nothing to write, so edits are ignored.
		if( m_pdt == null )
			return ;
		
		try{
		
			try{
				String precisionText = m_precisionEdit.getText();
				int precision;
				//TODO Change this code to check if the input is valid instead of catching exception 
				if (PropertyUtil.isLargeValueSpecifierSupported(m_owner, m_pdt)
						&& precisionText.equals(PropertyUtil.getLargeValueSpecifierName(m_owner, m_pdt))) {
					precision = PropertyUtil.getLargeValueSpecifierLength(m_owner, m_pdt);
					PropertyUtil.setPrecisionAndLength(m_owner, m_pdt, precision);
				} else {
					precision = 1;
					try {
						precision = getPrecision(Integer.parseInt(m_precisionEdit.getText()));
					} catch (NumberFormatException nFE) {
						// Non-numeric text stores the type's maximum length rather than leaving
						// the old value.
						precision = PropertyUtil.getMaximumLength(m_owner, m_pdt);
					}
					PropertyUtil.setPrecisionAndLength(m_owner, m_pdt, precision);
				}
	
				// Refreshes from the model so the box shows what was stored, e.g. a typed 40
				// clamped to 31 shows 31.
				update( m_owner, m_readOnly );
				
			}catch(NumberFormatException nfe){
				update( m_owner, m_readOnly );	
			}
		
			}catch ( Exception e1 ){
				e1.printStackTrace();
				if(m_owner != null )
					update( m_owner, m_readOnly );	
		}
	}
	
	/**
	 * 
	 * Get the maximum limit
	 */
	private int getMaxLimit()
	{
		// Returns -1 when no leading precision, precision or length applies, which getPrecision
		// treats as no upper bound.
		int maximumPrecision = -1;
		if (PropertyUtil.isLeadingFieldQualifierSupported(m_owner, m_pdt)) {
			maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(m_owner, m_pdt, ((IntervalDataType) m_pdt)
					.getLeadingQualifier());
		} else if (PropertyUtil.isPrecisionSupported(m_owner, m_pdt)) {
			maximumPrecision = PropertyUtil.getMaximumPrecision(m_owner, m_pdt);
		} else if (PropertyUtil.isLengthSupported(m_owner, m_pdt)) {
			maximumPrecision = PropertyUtil.getMaximumLength(m_owner, m_pdt);
		}

		return maximumPrecision;
	}
	
	/**
	 * Starts at 1, drops to 0 for the vendor and type combinations below, then a positive scale
	 * overrides both. For example, a scale of 2 gives a minimum of 2.
	 */
	private int getMinLimit()
	{
		int minPrecision = 1;
		
		// LUW and zSeries allow a Timestamp precision of 0
		if ((m_owner instanceof LUWColumn || m_owner instanceof ZSeriesColumn)
				&& ((Column)m_owner).getDataType().getName().equalsIgnoreCase("TIMESTAMP"))
			minPrecision = 0;
		
		// The following code is to support reverse engineering of columns that have number and timestamp data types
		// with precision (or scale) values out of legal range
		else if (PropertyUtil.getDatabase(m_owner).getVendor().equalsIgnoreCase("Oracle")) {
			// This branch casts the owner to Column, so it expects a column owner.
			Column col = (Column)m_owner;
			DataType dataType = col.getDataType();
			if ((dataType.getName().equalsIgnoreCase("NUMBER")) || 
					(dataType.getName().equalsIgnoreCase("TIMESTAMP")))
				minPrecision = 0;
		}
		else if (PropertyUtil.getDatabase(m_owner).getVendor().equalsIgnoreCase("SQL Server")) {
			DataType dataType = null;
			if(m_owner instanceof Column) {
				Column col = (Column)m_owner;
				dataType = col.getDataType();
			}
			else if(m_owner instanceof DistinctUserDefinedType){
				DistinctUserDefinedType udt = (DistinctUserDefinedType)m_owner;
				dataType = udt.getPredefinedRepresentation();
			}
			if (dataType != null && (dataType.getName().equalsIgnoreCase("DATETIME2") || dataType.getName().equalsIgnoreCase("DATETIMEOFFSET") || dataType.getName().equalsIgnoreCase("TIME")))
				minPrecision = 0;
		}
			
		// precision may not be smaller than the scale
		int scale = 0;
		// The scale is read only when the type supports one; otherwise it stays 0 and the minimum
		// is left unchanged.
		if (PropertyUtil.isScaleSupported(m_owner, m_pdt))
			scale = PropertyUtil.getScale(m_pdt);
		if (scale > 0)
			minPrecision = scale;

		return minPrecision;
	}
	
	public Control getAttachedControl()
	{
		// Returns the edit box so the next property element can lay itself out beneath it, as the
		// constructor does with attachedControl.
		return m_precisionEdit ;
	}

	public void EnableControls(boolean enable)
	{
		// Sets both flags so a disabled box is greyed out and also rejects typing.
		m_precisionEdit.setEditable(enable);
		m_precisionEdit.setEnabled(enable);
	}
	
	protected boolean isColumnDataTypePrecisionChangeable(Column col) {
		// A protected hook that subclasses can override to decide read-only for a column; here it
		// defers to PropertyUtil.
		return PropertyUtil.queryIsPrecisionChangeable(col);
	}
}

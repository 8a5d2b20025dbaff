/*
 * Shows and edits one size value of an iSeries global variable's predefined data type in a tabbed
 * property sheet: the leading precision, the precision or the length, whichever the database
 * supports first in that order. The constructor places a text field under the attached control,
 * puts a label to its left, and sends focus-out and Enter events through a TextChangeListener to
 * onPrecisionChanged. update records the owner and the data type, and updateControls then chooses
 * the label and the shown value. onPrecisionChanged parses the entry, clamps it between
 * getMinLimit and getMaxLimit, stores it through PropertyUtil and calls update again, so update
 * must run before any edit is handled.
 */
package com.ibm.datatools.db2.iseries.ui.properties.variables;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.iSeries.ISeriesGlobalVariable;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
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

public class Precision extends AbstractGUIElement {

	protected static final Preferences instanceNode = (new InstanceScope()).getNode("com.ibm.datatools.core.ui");
	
	private CLabel m_precisionLabel = null;
	private Text   m_precisionEdit  = null;
	private SQLObject m_owner = null;
	/**
	 * Null when the variable's type is not predefined; onPrecisionChanged then ignores edits.
	 */
	private PredefinedDataType m_pdt = null;
	private Listener m_precisionListener = null;
	/**
	 * Set by every update call; when true, updateControls writes the default leading precision
	 * into the model instead of reading the stored one.
	 */
	private boolean isDefaultValue = false;
	
	/**
	 * Default constructor.
	 * 
	 * @param composite the parent are.
	 * @param factory the widget factory.
	 * @param attachedControl attached control.
	 */
	public Precision(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super();
		
		m_precisionEdit = factory.createText(composite, "");
		FormData data = new FormData();
		// The field matches the attached control's width and sits 4 pixels below it, so elements
		// built this way stack in one column.
		data.left = new FormAttachment(attachedControl,0, SWT.LEFT);
		data.right = new FormAttachment(attachedControl,0, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_precisionEdit.setLayoutData(data);
		
		m_precisionLabel = factory.createCLabel(composite,"",SWT.NONE);
		m_precisionLabel.setText(ResourceLoader.PRECISION_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0,0);
		// The label runs from the left edge to 5 pixels before the field and is centred on it
		// vertically.
		data.right = new FormAttachment(m_precisionEdit,-5);
		data.top = new FormAttachment(m_precisionEdit,0,SWT.CENTER);
		m_precisionLabel.setLayoutData(data);
		AccessibilityUtils.associateLabelAndText(m_precisionLabel, m_precisionEdit);				
		
		m_precisionListener = new TextChangeListener(){
			protected void changeProperty(Event e) {
				onPrecisionChanged(e);
			}};

		// A value is committed only on focus loss or Enter, so text that is half typed is never
		// parsed.
		m_precisionEdit.addListener(SWT.FocusOut, m_precisionListener);
		m_precisionEdit.addListener(SWT.DefaultSelection, m_precisionListener);
	}

	public void clearControls() {
		m_precisionEdit.setText("");
	}

	/**
	 * Update the precision field in the UI.
	 * @param obj SQL object
	 * @param readOnly Whether a DB is ready only
	 * @param isDefaultValue Whether update to default value
	 */
	public void update(SQLObject obj, boolean readOnly, boolean isDefaultValue) {
		this.isDefaultValue = isDefaultValue;
		m_owner = obj;
		// For any other kind of object the field keeps its current content and only the superclass
		// update runs.
		if(obj instanceof ISeriesGlobalVariable) {
			ISeriesGlobalVariable variable = (ISeriesGlobalVariable)obj;
			DataType dataType = variable.getDataType();
			
			Database db = SQLObjectUtilities.getDatabase(variable);
			if (dataType instanceof PredefinedDataType) {
				m_pdt = (PredefinedDataType)dataType;
				updateControls(db);
				m_precisionEdit.setEditable(true);
			} else {
				// Clearing m_pdt makes onPrecisionChanged return early, in addition to the field
				// being made read-only.
				m_pdt = null;
				updateControls(db);
				m_precisionEdit.setEditable(false);
			}
		}
		
		super.update(obj, readOnly);
		// The parent is redrawn so that a changed label text or field visibility shows at once.
		m_precisionEdit.getParent().redraw();
	}
	
	/**
	 * Update the precision field in the UI.
	 * @param obj SQL object
	 * @param readOnly Whether a DB is ready only
	 */
	public void update(SQLObject obj, boolean readOnly) {
		// default to false
		update(obj, readOnly, false);
	}	
	
	private void updateControls(Database db){
		// The first supported kind decides both the label and the value, and if none applies the
		// field is hidden.
		if (PropertyUtil.isLeadingPrecisionSupported(db, m_pdt))
		{
			int leadingPrecision = 0;
			if(isDefaultValue){
				// The cast relies on leading precision being supported only for interval types,
				// and the default comes from the interval's leading qualifier.
				leadingPrecision = PropertyUtil.getDefaultLeadingPrecision(m_owner, m_pdt,((IntervalDataType)m_pdt).getLeadingQualifier());
				PropertyUtil.setPrecisionAndLength(m_owner, m_pdt, leadingPrecision);			
			}else{				
				leadingPrecision = PropertyUtil.getLeadingPrecision(m_pdt);
			}
			// A negative value is not shown, and the field keeps its previous text.
			if(leadingPrecision >= 0)
				m_precisionEdit.setText(new Integer(leadingPrecision).toString());
			m_precisionEdit.setVisible(true);
			m_precisionLabel.setText(ResourceLoader.LEADING_PRECISION_LABEL_TEXT);	
		}
		else if (PropertyUtil.isPrecisionSupported(db,m_pdt))
		{
			int precision = PropertyUtil.getPrecision(m_pdt);
			if(precision >= 0)
				m_precisionEdit.setText(new Integer(precision).toString());
			m_precisionEdit.setVisible(true);
			m_precisionLabel.setText(ResourceLoader.PRECISION_LABEL_TEXT);	
		}
		else if (PropertyUtil.isLengthSupported(db,m_pdt))
		{
			int length = PropertyUtil.getLength(m_pdt);
			
			// Get the Large Value Specifier for this data type...
			PredefinedDataTypeDefinition pdtDef = getDBDefinition(db).getPredefinedDataTypeDefinition(m_pdt.getName());
			
			// A length equal to the definition's large value specifier length is shown by the
			// specifier's name, and onPrecisionChanged maps that name back to the length.
			if( pdtDef.isLargeValueSpecifierSupported() &&
			    length == pdtDef.getLargeValueSpecifierLength() ) {
				m_precisionEdit.setText(pdtDef.getLargeValueSpecifierName());
			} else if(length >= 0)
				m_precisionEdit.setText(new Integer(length).toString());
			m_precisionEdit.setVisible(true);
			m_precisionLabel.setText(ResourceLoader.LENGTH_LABEL_TEXT);
		}
		else {
			m_precisionLabel.setText(ResourceLoader.PRECISION_LABEL_TEXT);
			m_precisionEdit.setVisible(false);
		}
	}
	
	private void onPrecisionChanged(Event e) {
		if (m_pdt == null) return;

		try {
			try {
				
				String precisionText = m_precisionEdit.getText();
				
				// The specifier name is stored as its length and bypasses the range clamp.
				if( PropertyUtil.isLargeValueSpecifierSupported(m_owner, m_pdt) &&
					precisionText.equals( PropertyUtil.getLargeValueSpecifierName(m_owner, m_pdt) ) ) {
					
					int precision = PropertyUtil.getLargeValueSpecifierLength(m_owner, m_pdt);
					PropertyUtil.setPrecisionAndLength(m_owner, m_pdt, precision);					
				}
				else
				{
					int precision = Integer.parseInt(m_precisionEdit.getText());
					
					// A limit of zero or less counts as no limit. With a maximum of 31, an entry
					// of 40 is stored as 31; with a minimum of 2, an entry of 1 is stored as 2.
					int limit = getMaxLimit();
					if (precision > limit && limit > 0)
						precision = limit;
					limit = getMinLimit();
					if (precision < limit && limit > 0)
						precision = limit;				
					PropertyUtil.setPrecisionAndLength(m_owner, m_pdt, precision);
				}
				// Reading the model back replaces the typed text with what was actually stored.
				update(m_owner,m_readOnly);
			} catch(NumberFormatException nfe) {
				// Text that is not a number is dropped by showing the stored value again.
				update(m_owner,m_readOnly);
			}
		}
		catch(Exception invalidOperation){
			// Any other failure is printed, and the field is refreshed from the model when an
			// owner exists.
			invalidOperation.printStackTrace();
			if (m_owner != null) {
				update(m_owner,m_readOnly);
			}			
		}	
	}
	
	/**
	 * Get the max limit of the precision
	 * 
	 * @return max limit depending on whether the precision is supported
	 */
	private int getMaxLimit(){
		
		// -1 stands for no maximum, which onPrecisionChanged skips.
		int maximumPrecision = -1;
		
		// An interval type with a leading field qualifier is limited by the maximum leading
		// precision for that qualifier; otherwise the maximum precision or the maximum length
		// applies, whichever is supported first.
		if(PropertyUtil.isLeadingFieldQualifierSupported(m_owner,m_pdt))
			maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(m_owner, m_pdt, ((IntervalDataType)m_pdt).getLeadingQualifier());
		else if(PropertyUtil.isPrecisionSupported(m_owner,m_pdt))
			maximumPrecision = PropertyUtil.getMaximumPrecision(m_owner, m_pdt);
		else if (PropertyUtil.isLengthSupported(m_owner, m_pdt))
			maximumPrecision = PropertyUtil.getMaximumLength(m_owner, m_pdt);
		
		return maximumPrecision;
	}
	
	/**
	 * Get the min limit of the precision
	 * 
	 * @return min limit depending on whether the scale is supported
	 */	
	private int getMinLimit(){
		int minPrecision = 0;
		int scale = 0;
		
		minPrecision = 1;               // Set the minimal value of precision to 1
		// With a scale of 2 the minimum becomes 2, and with no scale support or a scale of 0 it
		// stays 1.
		if(PropertyUtil.isScaleSupported(m_owner,m_pdt))
			scale = PropertyUtil.getScale(m_pdt);
		if (scale > 0)
			minPrecision = scale;              // Make sure precision value is not less then the scale value
				
		return minPrecision;
	}	

	/**
	 * The next element in the sheet attaches below this text field.
	 */
	public Control getAttachedControl() {
		return m_precisionEdit;
	}
	
	/**
	 * Enable all the controls in this element
	 * 
	 * @param enable
	 */
	public void EnableControls(boolean enable) {
		// Only editability changes; the label and the field's visibility are left as they are.
		m_precisionEdit.setEditable(enable);
	}	
}

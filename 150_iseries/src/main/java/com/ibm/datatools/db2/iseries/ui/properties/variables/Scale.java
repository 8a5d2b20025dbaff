/*
 * Shows and edits the second size value of an iSeries global variable's predefined data type: the
 * scale, the length semantic (through a combo box) or the trailing precision. The constructor puts
 * a text field and a hidden combo at the same spot below the attached control, with one label to
 * their left. Both widgets send focus-out and Enter events to one listener. update decides which
 * widget is visible and fills it, and onScaleChanged checks the source widget and writes either a
 * clamped scale or trailing precision, or the chosen length semantic, through PropertyUtil.
 * m_owner and m_pdt are set by update and read by the handler and the limit methods.
 */
package com.ibm.datatools.db2.iseries.ui.properties.variables;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.iSeries.ISeriesGlobalVariable;

import java.util.Iterator;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

public class Scale extends AbstractGUIElement {

	protected static final Preferences instanceNode = (new InstanceScope()).getNode("com.ibm.datatools.core.ui");
	
	private Text m_scaleEdit = null;
	/**
	 * The combo holds length semantic names and occupies the same place as m_scaleEdit, and update
	 * never leaves both of them visible.
	 */
	private CCombo m_lengthType = null;
	private CLabel m_nameLabel = null;
	private SQLObject m_owner = null;
	private PredefinedDataType m_pdt = null;
	private Listener m_scaleListener = null;
	
	/**
	 * Default constructor.
	 * 
	 * @param composite the parent area.
	 * @param factory the widget factory.
	 * @param attachedControl the attached control.
	 */
	public Scale(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		super();
		
		m_scaleEdit = factory.createText(composite, "");
		FormData data = new FormData();
		data.left = new FormAttachment(attachedControl,0, SWT.LEFT);
		data.right = new FormAttachment(attachedControl,0, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		m_scaleEdit.setLayoutData(data);
		
		m_lengthType = factory.createCCombo(composite, SWT.SINGLE);
		data = new FormData();
		data.left = new FormAttachment(attachedControl,0, SWT.LEFT);
		data.right = new FormAttachment(attachedControl,0, SWT.RIGHT);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		// The combo has the same attachments as the text field, so one can replace the other
		// without any change to the layout.
		m_lengthType.setLayoutData(data);
		m_lengthType.setVisible(false);
		
		m_nameLabel = factory.createCLabel(composite,"",SWT.NONE);
		m_nameLabel.setText(ResourceLoader.SCALE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0,0);
		data.right = new FormAttachment(m_scaleEdit,-5);
		data.top = new FormAttachment(m_scaleEdit,0,SWT.CENTER);
		m_nameLabel.setLayoutData(data);

		m_scaleListener = new TextChangeListener(){
			protected void changeProperty(Event e) {
				onScaleChanged(e);
			}};

		m_scaleEdit.addListener(SWT.FocusOut, m_scaleListener);
		m_scaleEdit.addListener(SWT.DefaultSelection, m_scaleListener);
		// Both widgets share one listener, and onScaleChanged tells them apart by the event's
		// source widget.
		m_lengthType.addListener(SWT.FocusOut, m_scaleListener);
		m_lengthType.addListener(SWT.DefaultSelection, m_scaleListener);
	}
	
	
	public void clearControls() {
		m_scaleEdit.setText("");
		if( m_lengthType != null ) {
			m_lengthType.removeAll();
		}
	}

	/**
	 * Update the scale field in the UI.
	 * @param obj SQL object
	 * @param readOnly Whether a DB is ready only
	 */
	public void update(SQLObject obj, boolean readOnly) {
		 // default to false
		update(obj, readOnly, false);
	}

	public void update(SQLObject obj, boolean readOnly, boolean isDefaultValue) {
		m_owner = obj;
		
		// For any other kind of object the widgets keep their current state and only the
		// superclass update runs.
		if(obj instanceof ISeriesGlobalVariable) {
			ISeriesGlobalVariable variable = (ISeriesGlobalVariable)obj;
			
			DataType dataType = variable.getDataType();
			if (dataType instanceof PredefinedDataType) {
				m_pdt = (PredefinedDataType)dataType;
				
				// The checks run in the order scale, length semantic, trailing precision, and if
				// none of them applies both widgets are hidden.
				if (PropertyUtil.isScaleSupported(SQLObjectUtilities.getDatabase(variable), m_pdt)){
					// The cast relies on scale support being given only for fixed precision types.
					FixedPrecisionDataType sdt = (FixedPrecisionDataType)dataType;  
					m_scaleEdit.setText(new Integer(sdt.getScale()).toString()); 
					
					m_scaleEdit.setEditable(true);
					m_nameLabel.setText(ResourceLoader.SCALE_LABEL_TEXT);
					m_lengthType.setVisible(false);
					m_scaleEdit.setVisible(true);
				}
				else if (PropertyUtil.isLengthSemanticSupported(variable, m_pdt)) {
					
					Database db = PropertyUtil.getDatabase(variable);
					DatabaseDefinition dbDef = getDBDefinition(db);
					
					PredefinedDataTypeDefinition pdtDef = getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
						
					// The allowed semantic names come from the database definition of the type
					// with this name.
					EList semanticList = pdtDef.getLengthSemantic();
					if(semanticList != null ) {
						m_scaleEdit.setVisible(false);
						m_nameLabel.setText(ResourceLoader.LENGTH_QUALIFIER_LABEL_TEXT);
						m_lengthType.setVisible(true);
						
						Iterator itor = semanticList.iterator();
						m_lengthType.removeAll();
						while (itor.hasNext()) {
							m_lengthType.add((String)itor.next());
						}
						// A blank entry is inserted at index 0, ahead of the definition's names.
						m_lengthType.add("", 0);
					}
					
					if (m_pdt instanceof CharacterStringDataType) {
						// With no explicit semantic on the type, the combo falls back to its first
						// item, which is the blank entry added above.
						String charTypeStr = dbDef.getLenghtSemantic((CharacterStringDataType)m_pdt);
						if (charTypeStr == null) {
							charTypeStr = m_lengthType.getItem(0);
						}
						m_lengthType.setText(charTypeStr);
					}
				} else if(PropertyUtil.isTrailingPrecisionSupported(SQLObjectUtilities.getDatabase(variable), m_pdt)){
					int trailingPrecision = 0;
					if(isDefaultValue){
						// In default mode the default trailing precision for the interval's
						// trailing qualifier is stored in the model before it is shown.
						trailingPrecision = PropertyUtil.getDefaultTrailingPrecision(m_owner, m_pdt, ((IntervalDataType)m_pdt).getTrailingQualifier());
						PropertyUtil.setTrailingPrecisionAndScale(m_owner, m_pdt, trailingPrecision);			
					}else{				
						trailingPrecision = PropertyUtil.getTrailingPrecision(m_pdt);
					}
					// A negative trailing precision leaves the field empty.
					if(trailingPrecision >= 0)
						m_scaleEdit.setText(new Integer(trailingPrecision).toString());
					else
						m_scaleEdit.setText("");
					m_scaleEdit.setEditable(true);
					m_lengthType.setVisible(false);
					m_scaleEdit.setVisible(true);
					m_nameLabel.setText(ResourceLoader.TRAILING_PRECISION_LABEL_TEXT);	
				} else
				{
					m_nameLabel.setText(ResourceLoader.SCALE_LABEL_TEXT);
					m_scaleEdit.setVisible(false);
					m_lengthType.setVisible(false);
				}
			} else {
				m_nameLabel.setText(ResourceLoader.SCALE_LABEL_TEXT);
				m_scaleEdit.setVisible(false);
				m_lengthType.setVisible(false);
			}
		}
		
		super.update(obj, readOnly);
	}

	private void onScaleChanged(Event e) {
		if (m_pdt == null) return;
		
		Widget evtWidget = e.widget;		
		if( evtWidget.equals(m_scaleEdit) ) {
			// Only fixed precision and interval types take a numeric entry here; any other type
			// ignores the text.
			if (!(m_pdt instanceof FixedPrecisionDataType || m_pdt instanceof IntervalDataType)) {
				return;
			}
			try {
				try {
					int scaleInt = Integer.valueOf(m_scaleEdit.getText());
					int limit = getMaxLimit();
					
					// A maximum of zero or less counts as no maximum. With a maximum of 9, an
					// entry of 12 becomes 9, and an entry of -3 is raised to the minimum of 0.
					if(scaleInt > limit && limit > 0)
						scaleInt = limit;
					limit = getMinLimit();
					// Values below the minimum of 0 are raised to it.
					if(scaleInt < limit && limit >= 0)
						scaleInt = limit;				
					// The corrected value is written to the field before the model is changed.
					m_scaleEdit.setText(String.valueOf(scaleInt));
					PropertyUtil.setTrailingPrecisionAndScale(m_owner,m_pdt, scaleInt);
					update(m_owner,m_readOnly);
				}
				catch (NumberFormatException nfe) {
					// Text that is not a number is dropped by showing the stored value again.
					update(m_owner,m_readOnly);
				}
			}
			catch(Exception invalidOperation){
				invalidOperation.printStackTrace();
				if (m_owner != null) {
					update(m_owner,m_readOnly);
				}
			}	
		}
		else if( evtWidget.equals(m_lengthType) ) {
			String newTypeStr = m_lengthType.getText(); 

			// The combo text is stored exactly as entered, so the blank entry stores an empty
			// semantic, and no refresh follows.
			PropertyUtil.setLengthSemantic(m_owner, m_pdt, newTypeStr);
		}
	}
	
	/**
	 * Get the max limit of the scale. 
	 * 
	 * @return the max limit depending on whether the scale is supported 
	 */
	private int getMaxLimit(){

		// -1 stands for no maximum; interval types with a trailing field qualifier use the
		// trailing precision maximum, otherwise the maximum scale applies if scale is supported.
		int maximumPrecision = -1;
		
		if(PropertyUtil.isTrailingFieldQualifierSupported(m_owner,m_pdt))
			maximumPrecision = PropertyUtil.getMaximumTrailingPrecision(m_owner, m_pdt, ((IntervalDataType)m_pdt).getTrailingQualifier());
		else if(PropertyUtil.isScaleSupported(m_owner,m_pdt))
			maximumPrecision = PropertyUtil.getMaximumScale(m_owner, m_pdt);
		
		return maximumPrecision;
	}
	
	/**
	 * Get the min limit of the scale
	 * 
	 * @return min limit depending on whether the scale is supported
	 */	
	private int getMinLimit(){
		return 0;
	}	

	/**
	 * The text field is the anchor for the next element, and the combo sits in the same place.
	 */
	public Control getAttachedControl() {
		return m_scaleEdit;
	}

	/**
	 * Enable all the controls in this element
	 * 
	 * @param enable
	 */
	public void EnableControls(boolean enable) {
		m_scaleEdit.setEditable(enable);
		if(m_lengthType != null)
			m_lengthType.setEnabled(enable);
	}
}

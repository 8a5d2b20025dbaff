/*
 * Shows and edits the interval qualifier of a column's, distinct type's or function's predefined
 * data type through a label and a read-only combo on a tabbed property page. update records the
 * owner and data type. It shows the controls and fills the combo with sorted qualifier names when
 * the database supports a leading or trailing field qualifier. For an interval column it also
 * loads the current leading and trailing names into the combo text. A combo selection runs
 * onIntervalQualifierChanged, which parses that text, writes both qualifiers to the model when
 * they differ from the stored names, and then notifies the callback listener. Selections before
 * update has set a data type are ignored.
 */
package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.dbdefinition.FieldQualifierDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalQualifierType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class IntervalQualifier extends AbstractGUIElement {

	/**
	 * Bit flags OR'd into the mask carried by IntervalQualifierChangeEvent; a change always sets
	 * both, giving 1 | 2 = 3.
	 */
	public static final int LEADING_QUALIFIER = 1;
	public static final int TRAILING_QUALIFIER = 2;

	private CLabel m_InternalQualifierLabel = null;
	protected CCombo m_IntervalQualifierComboBox = null;

	/**
	 * Object last passed to update, used as the owner in every PropertyUtil read and write.
	 */
	private SQLObject m_owner = null;
	/**
	 * Qualifiers parsed from the combo text by the last handled selection; null until one is
	 * handled.
	 */
	private List selectedFieldQualifiers = null;
	private boolean selectedFieldQualifiersChanged = false;
	/**
	 * Type whose qualifiers are shown, set by update for interval columns, distinct types and
	 * functions with a predefined return type; while null the change handler returns at once.
	 */
	private PredefinedDataType m_pdt = null;
	private Listener m_IntervalQualifierListener = null;
	/**
	 * Receives an IntervalQualifierChangeEvent after the handler has written the model.
	 */
	private Listener m_callbackListener;
	
	/**
	 * These hold the last qualifier names written to or loaded from the model, and the change
	 * handler and update set them. They start empty, so a selection before any interval column is
	 * loaded that yields a non-empty name always writes to the model.
	 */
	private String currentLeadingQualifierText = "";
	private String currentTrailingQualifierText = "";
	
	/**
	 * Both controls start hidden, and update decides whether to show them, so the page has no
	 * empty qualifier row for types that have none.
	 */
	public IntervalQualifier(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, Listener callbackListener)
	{
		m_callbackListener = callbackListener;
		m_IntervalQualifierComboBox = factory.createCCombo (composite, SWT.READ_ONLY | SWT.DROP_DOWN);
		m_IntervalQualifierComboBox.setVisible(false);
		FormData data =  new FormData();		
		// Without an attached control the combo runs from 255 pixels in to the right edge at the
		// top; otherwise it copies that control's left and right edges and sits 4 pixels below it.
		if (attachedControl == null)
		{
			data.left = new FormAttachment(0, 255);
			data.right = new FormAttachment(100, 0 );
			data.top  = new FormAttachment(0,0);
			
		}
		else
		{
			data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
			data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
			data.top  = new FormAttachment(attachedControl,4, SWT.BOTTOM);
		}
		
		m_IntervalQualifierComboBox.setLayoutData(data);
		

		m_InternalQualifierLabel = factory.createCLabel(composite, "", SWT.NONE );
		m_InternalQualifierLabel.setText(ResourceLoader.INTERVAL_QUALIFIER_LABEL_TEXT);
		m_InternalQualifierLabel.setVisible(false);
		data =  new FormData();
		
		if (attachedControl == null)
		{
			data.left = new FormAttachment(0, 140);
		}
		else
		{
			data.left = new FormAttachment(0,0);			
		}
		// The label ends 5 pixels left of the combo and is centred vertically on it, so it follows
		// the combo wherever that was placed.
		data.right = new FormAttachment(m_IntervalQualifierComboBox, -5);
		data.top  = new FormAttachment(m_IntervalQualifierComboBox,0, SWT.CENTER);		

		m_InternalQualifierLabel.setLayoutData(data);		         
  
		m_IntervalQualifierListener = new Listener() {
			
			public void handleEvent(Event e) {
				onIntervalQualifierChanged(e);
			}
		};	
		
		// Both selection event kinds go to one handler; its change check keeps a repeated
		// selection from writing the model twice.
		m_IntervalQualifierComboBox.addListener(SWT.DefaultSelection, m_IntervalQualifierListener);
		m_IntervalQualifierComboBox.addListener(SWT.Selection, m_IntervalQualifierListener);
		 
	}
	

	/**
	 * Only empties and hides the widgets; the model, m_pdt and the stored qualifier names are left
	 * as they are.
	 */
	public void clearControls() {
		m_IntervalQualifierComboBox.removeAll();		
		m_IntervalQualifierComboBox.setVisible(false);
		m_InternalQualifierLabel.setVisible(false);
	}

	public void update(SQLObject obj, boolean readOnly) {
		m_owner = obj;
		if ( obj instanceof Column)
		{
			Column col = (Column)obj;
			DataType dataType = col.getDataType();
			Database db = SQLObjectUtilities.getDatabase(col);
			
			if (dataType instanceof IntervalDataType) {
				IntervalDataType intervalDT = (IntervalDataType) dataType;
				m_pdt = intervalDT;
				updateControls(db, readOnly);
				// The stored names are taken from the model here, so a later selection of the same
				// pair finds no difference and writes nothing.
				String leadingStr = intervalDT.getLeadingQualifier().getName();
				String trailingStr = intervalDT.getTrailingQualifier().getName();
				setCurrentLeadingQualifierText(leadingStr);
				setCurrentTrailingQualifierText(trailingStr);
				String separator = "";
				separator =  separator = PropertyUtil.getFieldQualifierSeparator(m_owner,m_pdt);
				// The text is built the way the handler parses it: for leading YEAR and trailing
				// MONTH it is YEAR, then the separator PropertyUtil gives for this owner and type,
				// then MONTH.
				m_IntervalQualifierComboBox.setText(leadingStr + separator + trailingStr);

			}
			else {
				clearControls();
			}
		}
		else
			if ( obj instanceof DistinctUserDefinedType)
			{
				DistinctUserDefinedType dudt = (DistinctUserDefinedType)obj;
				m_pdt = dudt.getPredefinedRepresentation();
				updateControls(SQLObjectUtilities.getDatabase(dudt), readOnly);
			}
			else
				if ( obj instanceof Function)
				{
					Function f = (Function)obj;
					DataType dataType = f.getReturnScalar().getDataType();
					if (dataType instanceof PredefinedDataType) {
						m_pdt = (PredefinedDataType) dataType;
						updateControls(SQLObjectUtilities.getDatabase(f), readOnly);
					}
					
				}
		// The base update and the parent redraw run for every object type, including ones none of
		// the branches above handled.
		super.update(obj, readOnly);
		m_IntervalQualifierComboBox.getParent().redraw();	
	}

	/**
	 * Update the GUI comp
	 */
	private void updateControls(Database db, boolean readOnly) {
		
		boolean isLeadingPrecisionSupported = PropertyUtil.isLeadingFieldQualifierSupported(db,m_pdt);
		boolean isTrailingPrecisionSupported = PropertyUtil.isTrailingFieldQualifierSupported(db,m_pdt);
		
		if (isLeadingPrecisionSupported || isTrailingPrecisionSupported )
		{
			m_InternalQualifierLabel.setVisible(true);
			m_IntervalQualifierComboBox.setVisible(true);
			populateIntervalQualifierComboBox(db);
		}
	}

	/**
	 * The names are copied from the Vector into an array and sorted by natural string order, so
	 * the combo lists them alphabetically, not in field order.
	 */
	private void populateIntervalQualifierComboBox(Database db) 
	{ 
		Vector list = PropertyUtil.getListIntervalQualifiers(db,m_pdt);
    	String []  intervalQualifierNamesArray = new String[list.size()];
    	list.copyInto(intervalQualifierNamesArray);
        Arrays.sort(intervalQualifierNamesArray);
    	m_IntervalQualifierComboBox.setItems(intervalQualifierNamesArray);		
	}
	
	/**
	 * This parses the combo text into field qualifiers. Both qualifiers are written when either
	 * name differs, ignoring case, from the last written or loaded one, and the callback then fires once.
	 * Any exception is printed and swallowed.
	 */
	private void onIntervalQualifierChanged( Event e)
	{
		
		if (m_pdt == null)
				return;
		try
		{
				// The combo text is parsed against the same owner and type used to build it in
				// update.
				selectedFieldQualifiers  = PropertyUtil.getFieldQualifiers ( m_owner ,  m_pdt ,  getIntervalQualifierText() );
				FieldQualifierDefinition leadingFieldQualifier =  PropertyUtil.getLeadingQualifier (   selectedFieldQualifiers );
				FieldQualifierDefinition trailingFieldQualifier = PropertyUtil.getTrailingQualifier ( selectedFieldQualifiers );
				IntervalQualifierType leadingQualifier = leadingFieldQualifier.getName();
				IntervalQualifierType trailingQualifier = trailingFieldQualifier.getName();
				
				// A missing qualifier name becomes an empty string, so the case-insensitive
				// comparison below never sees null.
				String strLeadingQualifier = "";
				String strTrailingQualifier = "";
				if (leadingQualifier != null)
				{
					strLeadingQualifier = leadingQualifier.getName();
				}
				if (trailingQualifier != null)
				{
					strTrailingQualifier = trailingQualifier.getName();
				}

				getIntervalQualifierText();
				
				
				// The mask stays 0 when nothing changed; if the public setter raised the flag from
				// outside, the callback still fires once with mask 0.
				int mask = 0;
				// Update the Model
				if (!getCurrentLeadingQualifierText().equalsIgnoreCase(strLeadingQualifier)
						|| !getCurrentTrailingQualifierText().equalsIgnoreCase(strTrailingQualifier)) { // if Leading or Trailing Qualifier is changed, update the Model
					setCurrentLeadingQualifierText(strLeadingQualifier);
					// Both qualifiers are written together, and each stored name is updated just
					// before its write, so the next selection compares against the new values.
					PropertyUtil.setLeadingQualifier(m_owner, m_pdt, leadingQualifier);
					setCurrentTrailingQualifierText(strTrailingQualifier);
					PropertyUtil.setTrailingQualifier(m_owner, m_pdt, trailingQualifier);
	                mask |= LEADING_QUALIFIER | TRAILING_QUALIFIER;
	                setSelectedFieldQualifiersChanged(true);
				}
				if (isSelectedFieldQualifiersChanged()) { // Till this point, if the Leading /Trailing Qualifier is changed, the model has been updated.
														  // Now update the datatype comp (Precision/Scale) etc.
					setSelectedFieldQualifiersChanged(false);
	    			m_callbackListener.handleEvent(new IntervalQualifierChangeEvent(m_owner, mask));
				}
		} catch (Exception invalidOperation)
		{
			invalidOperation.printStackTrace();
		}
		
	}

	/**
	 * Returns the combo so that another element can pass it in as its attachedControl and lay
	 * itself out below it.
	 */
	public Control getAttachedControl() {
		return m_IntervalQualifierComboBox;
	}

	public CLabel get_InternalQualifierLabel() {
		return m_InternalQualifierLabel;
	}

	public List getSelectedFieldQualifiers() {
		return selectedFieldQualifiers;
	}

	/**
	 * Returns the raw combo text, which the change handler parses into field qualifiers.
	 */
	public String getIntervalQualifierText()
	{
		return m_IntervalQualifierComboBox.getText();
	}

	public boolean isSelectedFieldQualifiersChanged() {
		return selectedFieldQualifiersChanged;
	}

	/**
	 * The change handler sets this flag after writing the model and clears it just before
	 * notifying, so each change fires the callback once.
	 */
	public void setSelectedFieldQualifiersChanged(
			boolean selectedFieldQualifiersChanged) {
		this.selectedFieldQualifiersChanged = selectedFieldQualifiersChanged;
	}

	public String getCurrentLeadingQualifierText() {
		return currentLeadingQualifierText;
	}

	public void setCurrentLeadingQualifierText(String currentLeadingQualifierText) {
		this.currentLeadingQualifierText = currentLeadingQualifierText;
	}

	public String getCurrentTrailingQualifierText() {
		return currentTrailingQualifierText;
	}

	public void setCurrentTrailingQualifierText(String currentTrailingQualifierText) {
		this.currentTrailingQualifierText = currentTrailingQualifierText;
	}

}

/*
 * Shows and edits one qualifier of an associative array's index element type on a tabbed property
 * page. The qualifier is the scale for types that support scale, the length semantic for types
 * that support it, or the trailing precision for types with a trailing field qualifier. update
 * reads the array's index element type and keeps its contained type in baseDataType.
 * updateControls then shows either the text field or the combo, which share one spot, with a
 * matching label, or hides all three. One listener on both controls calls onScaleChanged on
 * focus-out or default selection; it clamps text input, writes the value through PropertyUtil and
 * calls update again so the controls match the model.
 */
package com.ibm.datatools.db2.zseries.ui.properties.associativeArrayUDT;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.arraytype.properties.Activator;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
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

public class IndexTypeScale extends AbstractGUIElement {

	
	private CLabel myLabel;
	private Text myText;
	private SQLObject myOwner;
	private CCombo myLengthType; // control that displays the length qualifier
	/**
	 * Contained type of the array's index element, or null when no index type is set;
	 * onScaleChanged ignores every event while it is null.
	 */
	private DataType baseDataType;

	/**
	 * myText and myLengthType get identical layout data, 160 pixels from the left and 4 pixels
	 * below attachedControl, so they overlap. updateControls therefore makes at most one of them
	 * visible; the label sits to the left of myText and is centered on it vertically.
	 */
	public IndexTypeScale(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {		
		myText = factory.createText(composite, "");//$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 160);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		myText.setLayoutData(data);
		myLengthType = factory.createCCombo(composite, SWT.SINGLE);
		data = new FormData();
		data.left = new FormAttachment(0, 160);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		myLengthType.setLayoutData(data);
	    // Only the text field starts visible; the first update picks the right control.
	    myLengthType.setVisible(false);	
		
		myLabel = factory.createCLabel(composite, "", SWT.NONE);//$NON-NLS-1$
		myLabel.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_SCALE_LABEL_TEXT);
		data = new FormData();
		data.left = new FormAttachment(0, 50);
		data.right = new FormAttachment(myText, -5);
		data.top = new FormAttachment(myText, 0, SWT.CENTER);
		myLabel.setLayoutData(data);		
		
		// One listener serves both controls; onScaleChanged tells them apart by the event's
		// widget.
		Listener listener = new TextChangeListener() {
			protected void changeProperty(Event e) {
				onScaleChanged(e);
			}
		};
		myText.addListener(SWT.FocusOut, listener);
		myText.addListener(SWT.DefaultSelection, listener);
		myLengthType.addListener(SWT.FocusOut,listener);
		myLengthType.addListener(SWT.DefaultSelection,listener);
	}

	/**
	 * Empties the field and the combo's items but leaves each control's visibility as it is.
	 */
	public void clearControls() {
		myText.setText("");//$NON-NLS-1$
		if(myLengthType!=null){
			myLengthType.removeAll();
		}
	}

	public void update(SQLObject obj, boolean isReadOnly) {
		update(obj, isReadOnly, false);
	}
	/**
	 * Only a ZSeriesArrayDataType changes the controls; for any other object they keep their
	 * previous state and only the base update runs.
	 */
	public void update(SQLObject obj, boolean isReadOnly, boolean isDefaultValue) {
		myOwner = obj;
		if(myOwner instanceof ZSeriesArrayDataType){
			ElementType elementType = ((ZSeriesArrayDataType)myOwner).getZSeriesArrayIndexElementType();
			if(elementType != null){
				baseDataType = elementType.getContainedType();
				// The database comes from the contained type, so the PropertyUtil checks use that
				// database's definition.
				updateControls(SQLObjectUtilities.getDatabase(baseDataType),baseDataType);
			}else{
				// index type is not set yet.
				baseDataType = null;
				myText.setVisible(false);
				myLengthType.setVisible(false);
				myLabel.setVisible(false);
			}
		}
		super.update(obj, isReadOnly);
		// Redraws the parent so visibility changes made above appear at once.
		myText.getParent().redraw();

	}

	/**
	 * The checks run in a fixed order (scale, then length semantic, then trailing field
	 * qualifier), so a type that passes more than one gets the first matching editor.
	 * Non-predefined types, and types that pass none of the checks, hide the label and both
	 * controls.
	 */
	private void updateControls(Database db, DataType baseType) {
		if (baseType instanceof PredefinedDataType) {
			PredefinedDataType dataType = (PredefinedDataType) baseType;
			if (PropertyUtil.isScaleSupported(db, dataType)) {
				
				// The cast relies on scale support meaning the type is a FixedPrecisionDataType;
				// its scale is shown as decimal text.
				FixedPrecisionDataType sdt = (FixedPrecisionDataType) baseType;
				myText.setText(new Integer(sdt.getScale()).toString());
				myText.setEditable(true);
				myText.setVisible(true);
				myLengthType.setVisible(false);
				myLabel.setVisible(true);
				myLabel.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_SCALE_LABEL_TEXT);
			} else if(PropertyUtil.isLengthSemanticSupported(db,dataType)) {
				getDBDefinition(db);
				// The type's definition is looked up by its name in the database definition, and
				// it supplies the list of allowed length semantics.
				PredefinedDataTypeDefinition pdtDef = getDBDefinition(db).getPredefinedDataTypeDefinition(dataType.getName());
				EList semanticList = pdtDef.getLengthSemantic();
				myLengthType.removeAll();
				// An empty item at index 0 lets the user pick no qualifier.
				myLengthType.add("",0);
				if (null != semanticList) {
					Iterator itor = semanticList.iterator();
					while (itor.hasNext()) {
						myLengthType.add((String)itor.next());
					}
				}
				String lengthQualifier = PropertyUtil.getLengthQualifier(dataType);
				// If the current qualifier is not among the items, indexOf returns -1 and no
				// listed item is selected.
				myLengthType.select(myLengthType.indexOf(lengthQualifier));
				myLengthType.setVisible(true);
				myText.setVisible(false);
				myLabel.setVisible(true);	
				myLabel.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_LENGTH_QUALIFIER_LABEL_TEXT);
			}else if(PropertyUtil.isTrailingFieldQualifierSupported(db,dataType)) {
				int trailingPrecision = PropertyUtil.getTrailingPrecision(dataType);
				// A negative trailing precision clears the text, so no value from an earlier
				// object is shown.
				if(trailingPrecision>=0){
					myText.setText(new Integer(trailingPrecision).toString());
				}else{
					myText.setText("");//$NON-NLS-1$
				}
				myText.setEditable(true);
				myText.setVisible(true);
				myLabel.setVisible(true);
				myLabel.setText(ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_ASSOCIATIVEARRAY_INDEX_TRAILING_PRECISION_LABEL_TEXT);
				myLengthType.setVisible(false);
			} else {
				myLabel.setVisible(false);
				myText.setVisible(false);
				myLengthType.setVisible(false);
			}
		} else {
			myLabel.setVisible(false);
			myText.setVisible(false);
			myLengthType.setVisible(false);
		}

	}

	/**
	 * Text edits take effect only for fixed-precision or interval types, while combo edits are
	 * stored as the length semantic without any check. Example: with a maximum of 5, typing 9
	 * stores and shows 5, and typing -2 becomes the minimum 0.
	 */
	private void onScaleChanged(Event e) {
		if(baseDataType != null){
			Widget evtWidget = e.widget;
			if(evtWidget.equals(myText)){
				if (baseDataType instanceof FixedPrecisionDataType ||
						baseDataType instanceof IntervalDataType) {
					try {
						// Empty or non-numeric text throws NumberFormatException, and the catch
						// below restores the model value through update.
						int scaleInt = Integer.valueOf(myText.getText());
						int limit = getMaxLimit((PredefinedDataType)baseDataType);
						// A limit of 0 or less, including the -1 that getMaxLimit returns when no
						// maximum applies, means no upper clamp.
						if (scaleInt > limit && limit > 0)
							scaleInt = limit;
						limit = getMinLimit();
						// Values below the minimum of 0 are raised to it.
						if (scaleInt < limit && limit >= 0)
							scaleInt = limit;
						// Writes the clamped value back so the field shows what is stored.
						myText.setText(String.valueOf(scaleInt));
						PropertyUtil.setTrailingPrecisionAndScale(myOwner, (PredefinedDataType)baseDataType, scaleInt);
						// Rereads the model so the controls reflect the stored value.
						update(myOwner, m_readOnly);
					} catch (NumberFormatException nfe) {
						update(myOwner, m_readOnly);
					} catch (Exception ex) {
						// Other failures are logged at error level, and the controls are then
						// refreshed if an owner exists.
						Activator.getDefault().writeLog(IStatus.ERROR, IStatus.OK, ex.getMessage(), ex);
						if (myOwner != null)
							update(myOwner, m_readOnly);
					}
	
				}
			}else if(evtWidget.equals(myLengthType)){
				String newTypeStr = myLengthType.getText();
				PropertyUtil.setLengthSemantic(myOwner, (PredefinedDataType)baseDataType, newTypeStr);
			}
		}


	}

	private int getMinLimit() {
		return 0;
	}

	/**
	 * Returns the maximum trailing precision for types with a trailing field qualifier, otherwise
	 * the maximum scale, or -1 when neither applies.
	 */
	private int getMaxLimit(PredefinedDataType type) {
		int maximumPrecision = -1;
		if(PropertyUtil.isTrailingFieldQualifierSupported(myOwner, type)){
			// The cast relies on trailing-qualifier support meaning the type is an
			// IntervalDataType, whose trailing qualifier sets the limit.
			maximumPrecision = PropertyUtil.getMaximumTrailingPrecision(myOwner, type, ((IntervalDataType)type).getTrailingQualifier());
		}else if (PropertyUtil.isScaleSupported(myOwner, type)) {
			maximumPrecision = PropertyUtil.getMaximumScale(myOwner, type);
		}
		return maximumPrecision;
	}

	public Control getAttachedControl() {
		return myText;
	}

	/**
	 * The text field is made read-only rather than disabled, while the combo is disabled.
	 */
	public void EnableControls(boolean enable) {
		myText.setEditable(enable);
		myLengthType.setEnabled(enable);

	}
}

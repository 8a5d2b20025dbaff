/*
 * Shows and edits the one size qualifier that applies to an array's element type: a scale, a
 * length semantic or an interval trailing precision. update records the array as owner, takes the
 * contained type of its element as the base type and passes it to updateControls. updateControls
 * decides which of the shared label, text field and combo is visible and what they hold. Edits
 * from the text field or combo reach onScaleChanged when focus leaves or Enter is pressed. Text
 * edits are clamped between getMinLimit and getMaxLimit, written back through PropertyUtil and
 * followed by update, so the controls show the stored model value again.
 */
package com.ibm.datatools.modeler.arraytype.properties.column;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.arraytype.properties.Activator;
import com.ibm.datatools.modeler.arraytype.properties.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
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
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class BaseTypeScale extends AbstractGUIElement {

	private Label myLabel;

	private Text myText;

	/**
	 * Object last passed to update; scale and length-semantic edits are written to it.
	 */
	private SQLObject myOwner;

	private CCombo myLengthType;
	
	/**
	 * Set only when update receives an ArrayDataType; while it is null, onScaleChanged ignores
	 * every event.
	 */
	private DataType baseDataType;
	
	public BaseTypeScale(Composite parent, TabbedPropertySheetWidgetFactory factory, Control myPreviousControl )
	{

		// precision
		myLabel = factory.createLabel(parent , "", SWT.NONE ); //$NON-NLS-1$
		myLabel.setText(
				com.ibm.datatools.modeler.arraytype.properties.util.ResourceLoader.LENGTH_QUALIFIER_LABEL_TEXT );
		// The text field's left offset is a fixed 160 pixels for a label narrower than 105,
		// otherwise the label width plus 155; for example, a width of 120 gives 275.
		int labelWidth = myLabel.computeSize( -1, -1 ).x;
		if(labelWidth < 105)
			labelWidth = 160;
		else
			labelWidth = labelWidth + 155;
		
		// precision
		myText = factory.createText(parent , ""); //$NON-NLS-1$ //$NON-NLS-2$

		FormData formData = new FormData();
		formData.left = new FormAttachment( 0, labelWidth );		
		formData.right = new FormAttachment( 100, 0 );
		formData.top = new FormAttachment( myPreviousControl, 4, SWT.BOTTOM );
		myText.setLayoutData( formData );


		formData = new FormData( );
		formData.left = new FormAttachment( 0, 50 );
		formData.right = new FormAttachment( myText, -5 );
		formData.top = new FormAttachment( myText,0,SWT.CENTER );
		myLabel.setLayoutData( formData );
		
		// length type
		myLengthType = factory.createCCombo(parent, SWT.SINGLE);
		// The combo is attached at the same place as the text field, so the two overlap;
		// updateControls keeps at most one of them visible.
		formData = new FormData();
        formData.left = new FormAttachment( 0, labelWidth );
		formData.right = new FormAttachment( 100, 0 );
		formData.top = new FormAttachment( myPreviousControl, 4, SWT.BOTTOM );
		myLengthType.setLayoutData( formData );
		myLengthType.setVisible(false);
		
        // One listener serves both widgets, and onScaleChanged tells them apart by the event's
        // widget.
        Listener lengthTypeListener = new TextChangeListener() {
		    protected void changeProperty(Event event) 
		    {
		        onScaleChanged(event);
		    }
		};
		myText.addListener(SWT.FocusOut, lengthTypeListener);
		myText.addListener(SWT.DefaultSelection, lengthTypeListener);
		myLengthType.addListener(SWT.FocusOut, lengthTypeListener);
		myLengthType.addListener(SWT.DefaultSelection, lengthTypeListener);
	}

	public void clearControls(){
		myText.setText( "" );//$NON-NLS-1$
		if ( myLengthType != null ) {
		    myLengthType.removeAll();
		}
	}
	
	public void update( SQLObject sqlObject, boolean readOnly )
	{
	    update(sqlObject, readOnly, false);
	}

	/**
	 * byCache is not read here; the two-argument overload passes false.
	 */
	public void update( SQLObject sqlObject, boolean readOnly , boolean byCache) 
	{
		myOwner = sqlObject;
		DataType subType;
		if(myOwner instanceof ArrayDataType) {
			ElementType type = ((ArrayDataType) myOwner).getElementType();
			
			// The base type is kept for onScaleChanged, which edits the element's type rather than
			// the array itself.
			baseDataType = subType = type.getContainedType();
			
			updateControls( SQLObjectUtilities.getDatabase( subType ), (DataType) subType );
		} 
		
		super.update( sqlObject, readOnly);
		myText.getParent().redraw();

	}

	private void updateControls( Database db, DataType dataType )
	{
		PredefinedDataType predefinedDataType;

		if ( dataType instanceof PredefinedDataType )
		{
			predefinedDataType = (PredefinedDataType) dataType;

			// The branches are tried in order, so a type that supports scale never reaches the
			// length-semantic or trailing-precision checks.
			if ( PropertyUtil.isScaleSupported(db,
					predefinedDataType))
			{
				FixedPrecisionDataType sdt = (FixedPrecisionDataType) dataType;
				myText.setText( (new Integer(sdt.getScale())
						.toString()) );
				myText.setEditable( true );
				myText.setVisible( true );
				myLengthType.setVisible(false);
				
				myLabel.setVisible( true );
				myLabel.setText( ResourceLoader.SCALE_LABEL_TEXT );
			
			} else if ( PropertyUtil.isLengthSemanticSupported(db, predefinedDataType)) {
				getDBDefinition(db);
				PredefinedDataTypeDefinition pdtDef = getDBDefinition(db)
						.getPredefinedDataTypeDefinition(predefinedDataType.getName());
				EList semanticList = pdtDef.getLengthSemantic();
				myLengthType.removeAll();
				// Index 0 is an empty entry, so the list always holds at least one choice even
				// when the definition lists no semantics.
				myLengthType.add("",0);
				if(null != semanticList) {
					for(Iterator itor = semanticList.iterator(); itor.hasNext();){
						myLengthType.add((String)itor.next());
					}
				}
				String lengthQualifier = PropertyUtil.getLengthQualifier(predefinedDataType);
				// Selects the entry equal to the type's current length qualifier.
				myLengthType.select(myLengthType.indexOf(lengthQualifier));
				myLengthType.setVisible(true);
				myText.setVisible(false);
				myLabel.setVisible(true);
				myLabel.setText(ResourceLoader.LENGTH_QUALIFIER_LABEL_TEXT);
			} else if(PropertyUtil.isTrailingFieldQualifierSupported(db, predefinedDataType)){
				int trailingPrecision = PropertyUtil.getTrailingPrecision(predefinedDataType);
				// A negative trailing precision leaves whatever text the field already held.
				if(trailingPrecision>=0)
					myText.setText((new Integer(trailingPrecision).toString()) );
				myText.setEditable( true );
				myText.setVisible( true );
				myLabel.setVisible( true );
				myLabel.setText( ResourceLoader.TRAILING_PRECISION_LABEL_TEXT );
				myLengthType.setVisible(false);
			} else{
				// A type with none of the three qualifiers hides every control of this element.
				myLabel.setVisible( false );
				myText.setVisible( false );
				myLengthType.setVisible(false);
			}
		} else
		{
			myLabel.setVisible( false );
			myText.setVisible( false );
			myLengthType.setVisible(false);
		}
	}
	
	private void onScaleChanged(Event e) {
		if(baseDataType !=null){
			Widget evtWidget = e.widget;
			if(evtWidget.equals(myText)){
				// Only fixed-precision and interval types accept a numeric edit; text changes on
				// other types are ignored.
				if(baseDataType instanceof FixedPrecisionDataType
						|| baseDataType instanceof IntervalDataType) {
					try {
						int scaleInt = Integer.valueOf(myText.getText());
						// A limit of -1 or 0 means no maximum was found, so no upper clamp is
						// applied; with a limit of 10, an entry of 15 becomes 10.
						int limit = getMaxLimit((PredefinedDataType)baseDataType);
						if(scaleInt > limit && limit > 0)
							scaleInt = limit;
						// Values below the minimum of 0 are raised to it.
						limit = getMinLimit();
						if(scaleInt< limit && limit >= 0)
							scaleInt = limit;
						myText.setText(String.valueOf(scaleInt));
						PropertyUtil.setTrailingPrecisionAndScale(myOwner, (PredefinedDataType) baseDataType, scaleInt);
						// Reloading from the model puts the value that was actually stored back
						// into the controls.
						update(myOwner, m_readOnly);
					} catch (NumberFormatException nfe) {
						// Non-numeric text is discarded by reloading the stored value.
						update(myOwner, m_readOnly);
					} catch (Exception ex) {
						Activator.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
						if(myOwner!=null)
							update(myOwner, m_readOnly);
					}
				}
			} else if(evtWidget.equals(myLengthType)){
				String newTypeStr = myLengthType.getText();
				// The combo text is stored as shown, including the empty entry, with no reload
				// afterwards.
				PropertyUtil.setLengthSemantic(myOwner, (PredefinedDataType)baseDataType, newTypeStr);
			}
		}
	}
	
	private int getMinLimit(){
		return 0;
	}
	
	private int getMaxLimit(PredefinedDataType type){
		// Stays -1 when the type supports neither a trailing qualifier nor scale, which the caller
		// treats as no upper limit.
		int maximumPrecision = -1;
		if(PropertyUtil.isTrailingFieldQualifierSupported(myOwner, type))
			maximumPrecision = PropertyUtil.getMaximumTrailingPrecision(myOwner, type, ((IntervalDataType) type).getTrailingQualifier());
		else if(PropertyUtil.isScaleSupported(myOwner, type))
			maximumPrecision = PropertyUtil.getMaximumScale(myOwner, type);
		return maximumPrecision;
	}

	public Control getAttachedControl()
	{
		return myText;
	}
	
	public void EnableControls( boolean enable )
	{
		// In read-only mode the text field becomes uneditable and the combo is disabled.
		myText.setEditable( enable );
		myLengthType.setEnabled(enable);
	}
}

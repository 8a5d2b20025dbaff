/*
 * Shows and edits the offset of the array that a column belongs to, as a single text field with a
 * label on its left, placed under an anchor control. update must run first: it records the column,
 * fills the field from the array's offset and sets whether it can be edited. Each change to the
 * text is passed to a shared validator and then to an empty hook. On focus loss or Enter the text
 * is parsed and, if it differs from the model, written back through a command.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * 
 * Column array offset property page
 *
 */
public class ColumnArrayOffset extends AbstractClassicGUIElement{

	/** offset text */
	private Text offsetText = null;
	/** CAC column */
	private CACColumn cacColumn = null;
	/** offset listener  */
	private Listener offsetTextListener = null;
	/** offset label */
	private CLabel offsetLabel = null;
	
	/**
	 * Constructor
	 * 
	 * @param parent parent composite
	 * @param widgetFactory widget factory for create components
	 * @param anchor Anchor
	 */
	public ColumnArrayOffset(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control anchor) {
		super();
		offsetText = widgetFactory.createText(parent, ""); //$NON-NLS-1$
		FormData data = new FormData();
		// The field starts 130 pixels from the parent's left edge, stretches to its right edge,
		// and sits 4 pixels below the anchor's bottom.
		data.left = new FormAttachment(0, 130);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(anchor, 4, SWT.BOTTOM);
		offsetText.setLayoutData(data);
		// At most four characters can be typed.
		offsetText.setTextLimit(4);
		offsetText.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent event) {
				// SWT also fires modify events for setText, so this runs when update fills the
				// field as well as when the user types.
				ClassicConstants.validateDigitNumbers(offsetText);
	            dialogChanged();
			}
		});
		
		offsetLabel = widgetFactory.createCLabel(parent,Messages.ColumnArrayOffset_0);
		FormData labelData = new FormData();
		labelData.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the field and is vertically centred on it.
		labelData.right = new FormAttachment(offsetText, -5);
		labelData.top = new FormAttachment(offsetText, 0, SWT.CENTER);
		offsetLabel.setLayoutData(labelData);
		
		offsetTextListener = new Listener(){
			public void handleEvent(Event event) {
				onLeaveText(event);				
			}			
		};
		
		// Focus loss and DefaultSelection (Enter in a single-line field) both commit the text
		// through onLeaveText.
		offsetText.addListener(SWT.FocusOut, offsetTextListener);
		offsetText.addListener(SWT.DefaultSelection, offsetTextListener);
	}
	
	//when offset is modified , update model (throw command)
	private void onLeaveText(Event event) {
		// Nothing is written until update has stored a column that is inside an array, and blank
		// text is skipped, so clearing the field leaves the model's offset unchanged.
		if(cacColumn != null && cacColumn.getInArray() != null && offsetText.getText().trim().length() > 0){
			int newOffset = Integer.parseInt(offsetText.getText());
			// For example, text "12" over a stored offset of 8 sends one command; text "12" over a
			// stored 12 sends none.
			if (cacColumn.getInArray().getOffset()!=newOffset){
				CACArray array = cacColumn.getInArray();
				EAttribute attribute = CACModelPackage.eINSTANCE.getCACArray_Offset();
				IDataToolsCommand command = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnArrayOffset_1, array, attribute, new Integer(newOffset));
				DataToolsPlugin.getDefault().getCommandManager().execute(command);				
			}	
		}	
	}
	
	/**
	 * Update GUI
	 * 
	 * @param sqlObject object
	 * @param bReadOnly true for read only
	 */
	public void update(SQLObject sqlObject, boolean bReadOnly) {
		int offset;
		if(sqlObject instanceof CACColumn) {
			cacColumn = (CACColumn)sqlObject;
			if(cacColumn.getInArray() != null){
				offset = cacColumn.getInArray().getOffset();
				// The model's int offset is shown in decimal, so an offset of 0 appears as "0".
				offsetText.setText(Integer.toString(offset));
			}else{
				offsetText.setText(""); //$NON-NLS-1$
			}
		}
		// Editable only for writable, non-IDMS columns in an array
		if((!bReadOnly && cacColumn.getInArray() != null && !(sqlObject instanceof CACIDMSColumn))){
			if(!offsetText.getEditable())
				offsetText.setEditable(true);
			
		}
		else {
			if(offsetText.getEditable())
				offsetText.setEditable(false);
		}
	}

	/**
	 * Return the control that is being shown.
	 */
	public Control getAttachedControl() {
		return offsetText;
	}
	
	/**
	 * Hook for validating the contents of the controls; does nothing.
	 */
	private void dialogChanged() {

		
	}	

}

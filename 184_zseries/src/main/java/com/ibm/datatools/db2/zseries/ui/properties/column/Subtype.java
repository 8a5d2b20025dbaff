/*
 * Shows and edits the subtype of a zSeries column's character set through a read-only drop-down in
 * a tabbed property sheet. The constructor lays out the combo and its caption and wires one
 * listener to both selection events. update loads the column, fills the three options and selects
 * the one matching the model, or disables both controls for non-character types. Choosing an entry
 * builds one composite command. It creates a character set if the type has none, sets the subtype,
 * and clears the security label flag when the new subtype is not SBCS, then executes it.
 */
package com.ibm.datatools.db2.zseries.ui.properties.column;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.zseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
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

public class Subtype extends AbstractGUIElement {
 	
	/**
	 * Caption shown beside the combo; COMMAND_LABEL names the composite and every set command
	 * composed into it when the subtype changes.
	 */
	private static final String BUTTON_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_SUBTYPE;
	private static final String COMMAND_LABEL = ResourceLoader.DATATOOLS_DB2_ZSERIES_UI_PROPERTIES_CHARSET_CHANGE_SUBTYPE;

	/**
	 * The three option strings also serve as model keys: update finds them with indexOf, and
	 * onSubtypeChanged matches the chosen text case-insensitively, so the first entry stands for
	 * an undefined subtype.
	 */
	private static final String NONE_DATA_OPTION = "";
	private static final String SBCS_DATA_OPTION = "SBCS Data"; 
    private static final String MIXED_DATA_OPTION = "Mixed Data"; 

	private CLabel subtypeLabel;
    private CCombo subtypeComboxBox;
  
	private Listener subtypeListener;

	/**
	 * Set by update and read by the selection handler, so update must have run with a non-null
	 * object before any selection event is handled.
	 */
	private ZSeriesColumn column;

	public Subtype(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) 
	{
	  	subtypeComboxBox = factory.createCCombo(composite, SWT.FLAT | SWT.DROP_DOWN | SWT.READ_ONLY );
		FormData data = new FormData();
		// The combo starts 115 pixels from the left edge, ends at 30 percent of the parent width,
		// and sits 4 pixels below the attached control.
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(30, 0);
		data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		subtypeComboxBox.setLayoutData(data);
				
		subtypeLabel = factory.createCLabel(composite, BUTTON_LABEL, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The caption fills the space left of the combo, ending 5 pixels before it and centred on
		// it vertically.
		data.right = new FormAttachment(subtypeComboxBox, -5);
		data.top = new FormAttachment(subtypeComboxBox, 0, SWT.CENTER);
		subtypeLabel.setLayoutData(data);
		
		// One listener serves both plain and default selection, so either event writes the chosen
		// subtype to the model.
		subtypeListener = new Listener(){
			public void handleEvent(Event event){ 
				onSubtypeChanged(subtypeComboxBox, event);			
			}};
			subtypeComboxBox.addListener(SWT.Selection,subtypeListener);
			subtypeComboxBox.addListener(SWT.DefaultSelection,subtypeListener);

	}

	public void update(SQLObject obj, boolean readOnly) {
		
		if(obj == null) 
		{
			return;
		}
		
		column =  (ZSeriesColumn) obj;
		// Temporal period or transaction-id columns are forced read-only whatever the caller
		// passed.
		m_readOnly = readOnly;
		if(TemporalUtility.isTemporalPeriodOrTransIdColumn(column))
			m_readOnly = true;		
		if(column == null) 
		{
			return;			
		}
		// Items are rebuilt on every update, so the combo holds the three options in the order the
		// index lookups below rely on.
		clearControls();
		
		DataType datatype = column.getDataType();

		if( datatype != null && datatype instanceof CharacterStringDataType )
		{
			subtypeComboxBox.setEnabled(true);
			subtypeLabel.setEnabled(true);
			subtypeComboxBox.setItems(new String[] {NONE_DATA_OPTION, SBCS_DATA_OPTION, MIXED_DATA_OPTION });

		    CharacterSet charSet = ((CharacterStringDataType)datatype).getCharacterSet();
     		if(charSet != null && charSet instanceof ZSeriesCharacterSet ){
	           ZSeriesCharacterSetSubtype subtype = ((ZSeriesCharacterSet)charSet).getSubtype();
	           // Index 0 is the fallback; for example a mixed-data subtype resolves to index 2
	           // because the items were just set in the order none, SBCS, mixed.
	           int indx = 0;
	           if( subtype.equals(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL)){
	              indx = subtypeComboxBox.indexOf(MIXED_DATA_OPTION); 	           	  
	           }
	           else if (subtype.equals(ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL)){
	              indx = subtypeComboxBox.indexOf(SBCS_DATA_OPTION); 
	           }
	           else if (subtype.equals(ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL)){
	              indx = subtypeComboxBox.indexOf(NONE_DATA_OPTION); 
	           }	 	           
     			// indexOf returns -1 for an item it cannot find, and select is only called for a
     			// real index.
     			if(indx >= 0){
      			   subtypeComboxBox.select(indx);
                }
     		}
	        super.update(obj, readOnly);
		}
		else
		{
	        // A data type that is not a character string type, or no type at all, leaves the combo
	        // empty and disables both controls.
	        super.update(obj, readOnly);
			subtypeComboxBox.setEnabled(false);
			subtypeLabel.setEnabled(false);
		}
	}
	
	public void clearControls() {	  
		subtypeComboxBox.removeAll();
	}
	
	private void onSubtypeChanged(CCombo subtypeComboxBox, Event e){
		
		// Nothing is changed when the combo has no selection.
		int selIndex = subtypeComboxBox.getSelectionIndex();
		if (selIndex < 0) {
			return;
		}
		String val = (String)subtypeComboxBox.getItem(selIndex);
		DataType datatype = column.getDataType();
		if( datatype != null && datatype instanceof CharacterStringDataType )
		{
		    CharacterSet characterSet = ((CharacterStringDataType)datatype).getCharacterSet();

		    // Every change below is gathered in this composite and executed once at the end.
		    DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(COMMAND_LABEL);
           	if(characterSet == null){
 		       characterSet = ZSeriesFactory.eINSTANCE.createZSeriesCharacterSet();
		       // new character set gets the DEFAULT encoding scheme
	           EStructuralFeature feature = ((CharacterStringDataType)datatype).eClass().getEStructuralFeature(13);
	     	   cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (CharacterStringDataType)datatype, feature, characterSet));
	           ZSeriesCharacterSetEncodingScheme encoding = ZSeriesCharacterSetEncodingScheme.DEFAULT_LITERAL;
	           feature = ((ZSeriesCharacterSet)characterSet).eClass().getEStructuralFeature("encodingScheme"); //$NON-NLS-1$
			   cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (ZSeriesCharacterSet)characterSet, feature, encoding));
           	}
           	
			// Only a zSeries character set carries a subtype; an empty selection or any text other
			// than the two named options maps to UNDEFINED.
			if(characterSet != null && characterSet instanceof ZSeriesCharacterSet){
				ZSeriesCharacterSetSubtype subtype = ZSeriesCharacterSetSubtype.UNDEFINED_LITERAL;
				if( val.equalsIgnoreCase(MIXED_DATA_OPTION) ){
					subtype = ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL;
				}
				else if( val.equalsIgnoreCase(SBCS_DATA_OPTION)){
					subtype = ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL;
				}
				EStructuralFeature subtypeFeature = ((ZSeriesCharacterSet)characterSet).eClass().getEStructuralFeature("subtype"); //$NON-NLS-1$
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, (ZSeriesCharacterSet)characterSet,
						subtypeFeature, subtype));
				// a non-SBCS subtype clears the column's security label flag
				if(subtype != ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL && column.isAsSecurityLabel())
	      		{
	      			// The feature is looked up by name, and this command is only composed when the
	      			// flag is currently true.
	      			EStructuralFeature asSecrityTypeFeature = column.eClass().getEStructuralFeature("asSecurityLabel"); //$NON-NLS-1$
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(COMMAND_LABEL, column, asSecrityTypeFeature, 
							new Boolean(false)));
	      		}
			}
          // Runs the composed set commands together through the plugin's command manager.
          DataToolsPlugin.getDefault().getCommandManager().execute(cmd);                             
		}  
	}

	/**
	 * Returns the combo, which sets the vertical position of the next element on the page.
	 */
	public Control getAttachedControl() {
		return subtypeComboxBox;
	}

}

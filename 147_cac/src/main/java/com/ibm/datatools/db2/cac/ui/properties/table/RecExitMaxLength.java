/*
 * Edits the record exit maximum length of a CICS VSAM, native VSAM or sequential table through a
 * numeric text field of at most 5 characters. update remembers the selected table in the field for
 * its type and shows the stored length, with 0 shown as empty. It enables the field only when a
 * record exit name is set and the sheet is editable. Leaving the field or pressing Enter runs
 * onLeaveText, which parses the text and issues a set command on a remembered table when the value
 * changed.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSeqTable;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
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

public class RecExitMaxLength extends AbstractClassicGUIElement {

	/**
	 * The widget displaying the Record Exit Maximum Length
	 */

	private Text recExitMaxLthText = null;

	/**
	 * The table being edited, by table type
	 */
	private CACCICSVSAMTable cicsTable = null;
	/**
	 * onLeaveText writes to the first non-null of cicsTable, vsamTable and seqTable, in that
	 * order. update replaces the reference for the selected type and clears vsamTable as well when
	 * a sequential table is selected.
	 */
	private CACNativeVSAMTable vsamTable = null;
	private CACSeqTable seqTable = null;

	private Listener recExitMaxLthListener = null;
	private CLabel recExitMaxLthLabel = null;

	/**
	 * Creates a new RecExitMaxLength property for the provided parent
	 * composite.
	 * 
	 * @param parent
	 *            The composite on which this property will be drawn
	 * @param widgetFactory
	 *            The Eclipse widget factory
	 * @param widget
	 *            The control below which this property is placed
	 */
	public RecExitMaxLength(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, Control widget) {
		
		recExitMaxLthText = widgetFactory.createText(parent, ""); //$NON-NLS-1$
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(widget, 4, SWT.BOTTOM);
		recExitMaxLthText.setLayoutData(data);
		// Five characters cap the value at 99999, so the parseInt in onLeaveText cannot overflow
		// an int.
		recExitMaxLthText.setTextLimit(5);
		recExitMaxLthText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// Runs on every change, including text set by update, and before dialogChanged.
				ClassicConstants.validateDigitNumbers(recExitMaxLthText);
				dialogChanged();
			}
		});
		
		recExitMaxLthLabel = widgetFactory.createCLabel(parent, Messages.PROP_REC_EXIT_MAX_LEN);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(recExitMaxLthText, -5);
		data.top = new FormAttachment(recExitMaxLthText, 0, SWT.CENTER);
		recExitMaxLthLabel.setLayoutData(data);
		
		recExitMaxLthListener = new Listener() {
			@Override
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};

		recExitMaxLthText.addListener(SWT.FocusOut, recExitMaxLthListener);
		recExitMaxLthText.addListener(SWT.DefaultSelection, recExitMaxLthListener);
		
	}

	private void onLeaveText(Event event) {
		int iMaxLen = 0;
		
		// Blank text stands for 0, the same value update shows as an empty field.
		if (recExitMaxLthText.getText().trim().length()>0) {
			iMaxLen = Integer.parseInt(recExitMaxLthText.getText());
		}
		
		// Each branch compares the stored int with the parsed one and runs a command only when
		// they differ; for example, stored 0 and an empty field issue nothing, while typing 256
		// sets 256.
		if (cicsTable != null) {
			if (cicsTable.getRecordExitMaxLen()!=iMaxLen) {
				EStructuralFeature feature = 
					(EStructuralFeature)CACModelPackage.eINSTANCE.getCACCICSVSAMTable_RecordExitMaxLen();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					Messages.RecExitMaxLength_0, cicsTable, feature,
					new Integer(iMaxLen));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		else if (vsamTable != null) {
			if (vsamTable.getRecordExitMaxLen()!=iMaxLen) {
				EStructuralFeature feature = 
					(EStructuralFeature)CACModelPackage.eINSTANCE.getCACNativeVSAMTable_RecordExitMaxLen();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					Messages.RecExitMaxLength_0, vsamTable,feature, new Integer(iMaxLen));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}
		else if (seqTable != null) {
			if (seqTable.getRecordExitMaxLen()!=iMaxLen) {
				EStructuralFeature feature = 
					(EStructuralFeature)CACModelPackage.eINSTANCE.getCACSeqTable_RecordExitMaxLen();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					Messages.RecExitMaxLength_0, seqTable,feature, new Integer(iMaxLen));
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		}

	}
	
	@Override
	public void update(SQLObject aSelectedModelObject, boolean isReadOnly) {
		String maxlen=null;
		boolean recordExit=false;

		// A sequential table clears the VSAM reference, so onLeaveText writes to the table shown.
		if (aSelectedModelObject instanceof CACCICSVSAMTable) {
			cicsTable = (CACCICSVSAMTable) aSelectedModelObject;
			maxlen = Integer.toString(cicsTable.getRecordExitMaxLen());
			if (cicsTable.getRecordExitName() != null
					&& cicsTable.getRecordExitName().length() > 0)
				recordExit = true;
		} 
		else if (aSelectedModelObject instanceof CACNativeVSAMTable) {
			vsamTable = (CACNativeVSAMTable) aSelectedModelObject;
			maxlen = Integer.toString(vsamTable.getRecordExitMaxLen());
			if (vsamTable.getRecordExitName() != null
					&& vsamTable.getRecordExitName().length() > 0)
				recordExit = true;
		}
		else if (aSelectedModelObject instanceof CACSeqTable) {
			seqTable = (CACSeqTable) aSelectedModelObject;
			vsamTable = null;
			maxlen = Integer.toString(seqTable.getRecordExitMaxLen());
			if (seqTable.getRecordExitName() != null
					&& seqTable.getRecordExitName().length() > 0)
				recordExit = true;
		}
		
		// A selection of none of the three types leaves maxlen null, so the field is emptied and,
		// with recordExit false, disabled.
		if (maxlen==null || maxlen.equals("0")) //$NON-NLS-1$
			recExitMaxLthText.setText(""); //$NON-NLS-1$
		else recExitMaxLthText.setText(maxlen);

		if (recordExit == true) {
			recExitMaxLthText.setEnabled(true);
			recExitMaxLthLabel.setEnabled(true);
		}
		else  {
			// Without a record exit name the field and label are disabled and emptied; this
			// setText runs the modify listener but not onLeaveText, so the stored length is left
			// as it is.
			recExitMaxLthText.setEnabled(false);
			recExitMaxLthLabel.setEnabled(false);
			recExitMaxLthText.setText(""); //$NON-NLS-1$
		}
			
		// This block runs after the record exit check, so when not read-only the field is enabled
		// again only if a record exit name is set.
		if ( isReadOnly){
			// Read-only disables only the text field; the label keeps the state set above.
			if ( recExitMaxLthText.getEnabled() ){
				recExitMaxLthText.setEnabled(false);
			}
		} else {
			if ( recordExit && ! recExitMaxLthText.getEnabled() ){
				recExitMaxLthText.setEnabled(true);
			}        
		}
	}

	/**
	 * Returned so the next element can attach beneath this text field.
	 */
	public Control getAttachedControl() {
        return recExitMaxLthText;
    }

    /**
     * Returns the label whose enabled state update keeps in step with the text field.
     */
    protected CLabel getRecExitMaxLthLabel() {
    	return recExitMaxLthLabel;
    }
    
    private void dialogChanged()
    {
    	// digits are already enforced by the modify listener
    }

}

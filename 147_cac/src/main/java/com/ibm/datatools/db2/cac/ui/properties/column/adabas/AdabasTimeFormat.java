/*
 * Shows and edits an Adabas column's time format in an editable combo filled from
 * Constants.TIME_FORMATS, with a caption to its left. update binds the column and enables the
 * combo only for TIME columns. The focus-out and default-selection listener writes edits back as
 * an EMF set command run by the DataToolsPlugin command manager. Unlike the date element, update
 * here only reads the model and never seeds or clears the format or a time-field flag.
 */
package com.ibm.datatools.db2.cac.ui.properties.column.adabas;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.Constants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.preference.IPreferenceStore;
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

public class AdabasTimeFormat extends AbstractClassicGUIElement {
	
	private CCombo timeFormatCombo = null;
	private CACAdabasColumn adabasColumn = null;
	private Listener timeFormatComboListener = null;
	private CLabel timeFormatLabel = null;
	
	public AdabasTimeFormat(Composite parent, TabbedPropertySheetWidgetFactory factory, Control top) {
		this.timeFormatCombo = factory.createCCombo(parent);
		FormData data = new FormData();
		// The combo starts 115 pixels from the left, reaches the right edge, and sits 4 pixels
		// below the anchor.
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(top, 4, SWT.BOTTOM);
		timeFormatCombo.setLayoutData(data);
		timeFormatCombo.setItems(Constants.TIME_FORMATS);
		
		this.timeFormatLabel = factory.createCLabel(parent, Messages.AdabasTimeFormat_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(this.timeFormatCombo, -5);
		data.top = new FormAttachment(this.timeFormatCombo, 0, SWT.CENTER);
		timeFormatLabel.setLayoutData(data);
				
		this.timeFormatComboListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};
		// Tabbing away and pressing Enter both commit the text.
		this.timeFormatCombo.addListener(SWT.FocusOut, timeFormatComboListener);
		this.timeFormatCombo.addListener(SWT.DefaultSelection, timeFormatComboListener);
	}
	
	private void onLeaveText(Event event) {
		// A blank entry is not stored. The combo reverts to the model's format, or stays empty if
		// there is none.
		if (this.timeFormatCombo.getText().trim().length() > 0) {
			// Only a value that differs from the stored format issues a command, and the trimmed
			// text is what gets stored.
			if (this.adabasColumn.getTimeFormat() == null ||
					!this.adabasColumn.getTimeFormat().equals(this.timeFormatCombo.getText())) {
				EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACAdabasColumn_TimeFormat();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.AdabasTimeFormat_1, this.adabasColumn, feature,
					this.timeFormatCombo.getText().trim());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		} else {
			if (this.adabasColumn.getTimeFormat() != null)
				timeFormatCombo.setText(this.adabasColumn.getTimeFormat());
		}
	}
	
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		// The combo is cleared first so a non-Adabas object shows it empty.
		this.timeFormatCombo.setText(""); //$NON-NLS-1$
		if (!(sqlObject instanceof CACAdabasColumn))
			return;
		this.adabasColumn = (CACAdabasColumn)sqlObject;
		if (this.adabasColumn.getTimeFormat() != null)
			this.timeFormatCombo.setText(this.adabasColumn.getTimeFormat());
		// Read-only mode disables the combo outright. Otherwise it is enabled only when the
		// complete data type equals TIME, so a DATE column gets a disabled combo.
		if (readOnly)
			this.timeFormatCombo.setEnabled(false);
		else {
			String type = PropertyUtil.getCompleteDataType(this.adabasColumn);
			this.timeFormatCombo.setEnabled(type.equals("TIME")); //$NON-NLS-1$
		}
	}

	public Control getAttachedControl() {
		return this.timeFormatCombo;
	}
	
	protected IPreferenceStore getPreferenceStore () {
		return CDAPlugin.getDefault().getPreferenceStore();
	}
}

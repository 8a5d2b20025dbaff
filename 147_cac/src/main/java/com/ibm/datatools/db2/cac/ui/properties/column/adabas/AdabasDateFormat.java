/*
 * Shows and edits an Adabas column's date format in an editable combo filled from
 * Constants.DATE_FORMATS, with a caption to its left. update binds the element to a column and
 * makes the model match the column's data type. The focus-out and default-selection listener
 * writes user edits back. Every model change is an EMF set command run through the DataToolsPlugin
 * command manager, and both paths act on the column stored by update.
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

public class AdabasDateFormat extends AbstractClassicGUIElement {
	
	private CCombo dateFormatCombo = null;
	private CACAdabasColumn adabasColumn = null;
	private Listener dateFormatComboListener = null;
	private CLabel dateFormatLabel = null;
	
	public AdabasDateFormat(Composite parent, TabbedPropertySheetWidgetFactory factory, Control top) {
		this.dateFormatCombo = factory.createCCombo(parent);
		FormData data = new FormData();
		// The combo starts 115 pixels from the left, stretches to the right edge, and sits 4
		// pixels below the anchor control.
		data.left = new FormAttachment(0, 115);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(top, 4, SWT.BOTTOM);
		dateFormatCombo.setLayoutData(data);
		dateFormatCombo.setItems(Constants.DATE_FORMATS);
		
		this.dateFormatLabel = factory.createCLabel(parent, Messages.AdabasDateFormat_0);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The caption runs from the left edge to 5 pixels short of the combo and is centred
		// vertically on it.
		data.right = new FormAttachment(this.dateFormatCombo, -5);
		data.top = new FormAttachment(this.dateFormatCombo, 0, SWT.CENTER);
		dateFormatLabel.setLayoutData(data);
				
		this.dateFormatComboListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};
		// Losing focus and pressing Enter both commit the text, so a value is saved whether the
		// user tabs away or confirms.
		this.dateFormatCombo.addListener(SWT.FocusOut, dateFormatComboListener);
		this.dateFormatCombo.addListener(SWT.DefaultSelection, dateFormatComboListener);
	}
	
	private void onLeaveText(Event event) {
		// A blank or whitespace-only entry is never stored. Instead the combo is reset to the
		// model's current format, or left empty when the model has none.
		if (this.dateFormatCombo.getText().trim().length() > 0) {
			// A command is issued only when the text differs from the stored format, so leaving
			// the field unchanged adds no command. The value stored is the trimmed text.
			if (this.adabasColumn.getDateFormat() == null ||
					!this.adabasColumn.getDateFormat().equals(this.dateFormatCombo.getText())) {
				EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACAdabasColumn_DateFormat();
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.AdabasDateFormat_1, this.adabasColumn, feature,
					this.dateFormatCombo.getText().trim());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			}
		} else {
			if (this.adabasColumn.getDateFormat() != null)
				dateFormatCombo.setText(this.adabasColumn.getDateFormat());
		}
	}
	
	@Override
	public void update(SQLObject sqlObject, boolean readOnly) {
		// The combo is cleared first so that a non-Adabas object leaves it empty rather than
		// showing the previous column's value.
		this.dateFormatCombo.setText(""); //$NON-NLS-1$
		if (!(sqlObject instanceof CACAdabasColumn))
			return;
		this.adabasColumn = (CACAdabasColumn)sqlObject;
		if (this.adabasColumn.getDateFormat() != null)
			this.dateFormatCombo.setText(this.adabasColumn.getDateFormat());
		if (readOnly)
			this.dateFormatCombo.setEnabled(false);
		else {
			String type = PropertyUtil.getCompleteDataType(this.adabasColumn);
			// The combo is editable only when the complete data type is exactly DATE; for example,
			// a column typed TIME gets a disabled combo.
			this.dateFormatCombo.setEnabled(type.equals("DATE")); //$NON-NLS-1$
			
			if (this.dateFormatCombo.isEnabled()) {
				// For a DATE column with no format or a blank one, the format is seeded from the
				// plug-in preference Adabas.Date, and the column is then marked as a date field if
				// it is not one already.
				if (this.adabasColumn.getDateFormat() == null ||
						this.adabasColumn.getDateFormat().trim().length() == 0) {
					EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACAdabasColumn_DateFormat();
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.AdabasDateFormat_1, this.adabasColumn, feature,
						getPreferenceStore().getString("Adabas.Date")); //$NON-NLS-1$
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
				if (!this.adabasColumn.isDateField()) {
					EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACAdabasColumn_DateField();
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.AdabasDateFormat_1, this.adabasColumn, feature,
						new Boolean(true));
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			} else {
				// For any other type, the format is set to an empty string unless it is already
				// empty, and the date-field flag is cleared. A column changed away from DATE
				// therefore loses its date settings on the next update.
				if (this.adabasColumn.getDateFormat() == null ||
						this.adabasColumn.getDateFormat().trim().length() > 0) {
					EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACAdabasColumn_DateFormat();
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.AdabasDateFormat_1, this.adabasColumn, feature, ""); //$NON-NLS-1$
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
				if (this.adabasColumn.isDateField()) {
					EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACAdabasColumn_DateField();
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.AdabasDateFormat_1, this.adabasColumn, feature,
						new Boolean(false));
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
		}
	}

	public Control getAttachedControl() {
		return this.dateFormatCombo;
	}
	
	protected IPreferenceStore getPreferenceStore () {
		return CDAPlugin.getDefault().getPreferenceStore();
	}
}

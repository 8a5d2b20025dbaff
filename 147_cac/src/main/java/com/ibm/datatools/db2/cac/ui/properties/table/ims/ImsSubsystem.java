/*
 * Edits the IMS subsystem ID of an IMS table through a labelled text field limited to 4
 * characters. As the user types, dialogChanged drops dashes and spaces and upper-cases the rest.
 * Leaving the field or pressing Enter makes onLeaveText store the trimmed text through a set
 * command from CommandFactory, run by the plugin's command manager. update loads the ID, holds the
 * table that onLeaveText writes to, and switches the field between enabled and disabled.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACIMSTable;
import com.ibm.db.models.db2.cac.CACModelPackage;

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

/*
 * Property component for IMS subsystem
 */
public class ImsSubsystem extends AbstractClassicGUIElement {

	private Text subsystemText = null;

	private CACIMSTable imsTable = null;

	private Listener subsystemTextListener = null;

	private CLabel subsystemLabel = null;

	public ImsSubsystem(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory, Control attachTo) {

		// The text field is created before the label because the label's layout attaches to it.
		subsystemText = widgetFactory.createText(parent, ""); //$NON-NLS-1$
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 110);
		formData.right = new FormAttachment(100, 0);
		formData.top = new FormAttachment(attachTo, 4, SWT.BOTTOM);
		subsystemText.setLayoutData(formData);
		subsystemText.setTextLimit(4);
		subsystemText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				dialogChanged();
			}

		});

		subsystemLabel = widgetFactory.createCLabel(parent,
				Messages.ImsSubsystem_0);
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(subsystemText, -5);
		// The label ends 5 pixels left of the field and is centred on it vertically.
		formData.top = new FormAttachment(subsystemText, 0, SWT.CENTER);

		subsystemLabel.setLayoutData(formData);

		subsystemTextListener = new Listener() {
			public void handleEvent(Event event) {
				onLeaveText(event);
			}
		};

		subsystemText.addListener(SWT.FocusOut, subsystemTextListener);
		subsystemText.addListener(SWT.DefaultSelection, subsystemTextListener);

	}

	private void onLeaveText(Event event) {
		// A null stored ID counts as a change, so even an empty field then issues a set command
		// with the empty string. Otherwise the raw, untrimmed field text is compared with the
		// stored ID.
		if (imsTable.getImsSSID() == null
				|| !imsTable.getImsSSID().equals(subsystemText.getText())) {

			EStructuralFeature feature = CACModelPackage.eINSTANCE
					.getCACIMSTable_ImsSSID();
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
					Messages.ImsSubsystem_1, imsTable, feature, subsystemText
							.getText().trim());
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		}
	}

	@Override
	public void update(SQLObject value, boolean readOnly) {
		if (value instanceof CACIMSTable) {
			this.imsTable = (CACIMSTable) value;

			// A null ID shows as an empty field rather than leaving the previous table's text in
			// place.
			if (imsTable.getImsSSID() == null) {
				subsystemText.setText("");
			} else {
				subsystemText.setText(imsTable.getImsSSID());
			}
		}

		// The enabled state is flipped only when it differs from what readOnly asks for.
		if (readOnly) {
			if (subsystemText.getEnabled()) {
				subsystemText.setEnabled(false);
			}
		} else {
			if (!subsystemText.getEnabled()) {
				subsystemText.setEnabled(true);
			}
		}
	}

	public Control getAttachedControl() {
		return subsystemText;
	}

	private void dialogChanged() {
		String text = subsystemText.getText();

		StringBuffer buffer = new StringBuffer();

		if (text.length() <= 0)
			return;

		for (int i = 0; i < text.length(); ++i) {
			if (text.charAt(i) != '-' && text.charAt(i) != ' ')
				buffer.append(text.charAt(i));
		}

		// Rewriting the text fires the modify listener again. For "s-ys" the first pass sets
		// "SYS"; the second pass sees no difference and stops.
		if (!text.equals(buffer.toString().toUpperCase())) {
			int position = subsystemText.getCaretPosition();
			subsystemText.setText(buffer.toString().trim().toUpperCase());
			subsystemText.setSelection(position);
		}

	}

}

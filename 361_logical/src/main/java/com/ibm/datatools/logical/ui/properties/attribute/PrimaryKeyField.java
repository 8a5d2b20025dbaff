/*
 * Shows a check box under another control that tells whether an attribute belongs to its entity's
 * primary key, and adds or removes it on toggle. update caches the attribute, sets the box, and
 * forces read-only when the attribute begins or ends a business-time period and the entity's
 * primary key is marked business period without overlaps. On toggle, clearing an attribute that is
 * in a primary key referenced by foreign keys first needs confirmation in a key migration warning
 * dialog. An add or remove command then runs, or, when the entity has no primary key, a create-key
 * command runs before the add; command errors are shown in a message box.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.dialogs.KeyMigrationWarningDialog;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.TemporalPeriodType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement
 */
public class PrimaryKeyField extends AbstractGUIElement {

	/**
	 * Returned by getAttachedControl, so the disposal check in update is made on this box.
	 */
	private Button primaryKeyCheckBox = null;
	/**
	 * onPrimaryKeyToggled reads this without a null check, so update must have set it before the
	 * box can be toggled.
	 */
	private Attribute attribute = null;
	/**
	 * One loader shared by all instances for command labels and message text, obtained when the
	 * class is loaded.
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            The Composite parent
	 * @param widgetFactory
	 *            The TabbedPropertySheetWidgetFactory TabbedPropertySheetWidgetFactory
	 */
	public PrimaryKeyField(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
			Control attachedControl) {
		primaryKeyCheckBox = widgetFactory.createButton(parent, "", SWT.FLAT | SWT.CHECK); //$NON-NLS-1$
		// Only an initial size; the FormData set below decides placement inside the form layout.
		primaryKeyCheckBox.setSize(new Point(140, 21));
		primaryKeyCheckBox.setEnabled(true);
		FormData layoutData17 = new FormData();
		// Left edge aligned with attachedControl and top 4 pixels below its bottom.
		layoutData17.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
		layoutData17.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
		primaryKeyCheckBox.setLayoutData(layoutData17);

		primaryKeyCheckBox.setText(ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_PRIMARY_KEY_TEXT")); //$NON-NLS-1$

		primaryKeyCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onPrimaryKeyToggled(primaryKeyCheckBox, event);
			}
		});
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	public void clearControls() {
		primaryKeyCheckBox.setSelection(false);
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject,
	 *      boolean)
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		// Once the box is disposed the call does nothing, not even caching the attribute.
		if (getAttachedControl() != null && getAttachedControl().isDisposed() == false) {

			attribute = (Attribute) obj;
			if (attribute != null) {
				boolean isApplicationPeriodColumn = false; 

				// Either end of a period counts: an attribute that is only the end of a
				// business-time period still qualifies.
				if ((attribute.getBeginPeriod() != null && attribute.getBeginPeriod().getType().equals(TemporalPeriodType.BUSINESS_TIME_LITERAL)) || 
						(attribute.getEndPeriod() != null && attribute.getEndPeriod().getType().equals(TemporalPeriodType.BUSINESS_TIME_LITERAL))) {
					isApplicationPeriodColumn = true; 
				}
				
				if (isApplicationPeriodColumn) { 
					if (attribute.getEntity().getPrimaryKey() != null) {
						PrimaryKey key = attribute.getEntity().getPrimaryKey(); 
						if (key.isBusinessPeriodWithoutOverlaps()) {
							// Only the local flag changes; the box still shows membership below
							// but is then disabled.
							isReadOnly= true; 
						}
					}
				}
				primaryKeyCheckBox.setSelection(attribute.isPartOfPrimaryKey());
			}
			super.EnableControls(!isReadOnly);
		}
	}

	private void onPrimaryKeyToggled(Object source, Event event) {
		try {

			// The requested state, already applied to the box by SWT.
			Boolean isPrimaryKey = primaryKeyCheckBox.getSelection();

			Entity entity = attribute.getEntity();
			PrimaryKey primaryKey = entity.getPrimaryKey();
			boolean proceed = true;
			
			// The model still reports the attribute as a key member, so this branch means the user
			// is removing it; if the dialog is declined the box is reset to checked from the model
			// and nothing runs.
			if (attribute.isPartOfPrimaryKey() && primaryKey.getReferencingForeignKeys().size() > 0 ) {
				proceed = new KeyMigrationWarningDialog( 
						resourceLoader.queryString("KEY_MIGRATION_WARNING")).launch();
				if (!proceed) {
					primaryKeyCheckBox.setSelection(attribute.isPartOfPrimaryKey());
				}
			}

			if (proceed ) {
				// With an existing key the requested state picks add or remove.
				if (primaryKey != null) {
					ICommand command = null;
					if (isPrimaryKey) { 
						command = LogicalCommandFactory.INSTANCE.createAddEntityKeyAttributeCommand(resourceLoader.queryString("PRIMARY_KEY_CHANGE"), primaryKey, attribute); //$NON-NLS-1$
						DataToolsPlugin.getDefault().getCommandManager().execute(command);
					}
					else { 
						command = LogicalCommandFactory.INSTANCE.createRemoveEntityKeyAttributeCommand(resourceLoader.queryString("PRIMARY_KEY_CHANGE"), //$NON-NLS-1$
								primaryKey, attribute, true, true);
						DataToolsPlugin.getDefault().getCommandManager().execute(command);
					}
				}

				else { // no primary key yet: create one, then add the attribute to it
					ICommand command = null;
					// Two separate commands; the second call to entity.getPrimaryKey happens after
					// the first has executed, so it reads the key created here.
					command = LogicalCommandFactory.INSTANCE.createAddEntityPrimaryKeyCommand(resourceLoader.queryString("PRIMARY_KEY_CHANGE"), entity); //$NON-NLS-1$
					DataToolsPlugin.getDefault().getCommandManager().execute(command);

					command = LogicalCommandFactory.INSTANCE.createAddEntityKeyAttributeCommand(resourceLoader.queryString("PRIMARY_KEY_CHANGE"), entity.getPrimaryKey(), attribute); //$NON-NLS-1$ 
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				}
			}
		} catch (InvalidOperationException invalidOperation) {
			// The exception's localized message is shown under a title from this loader.
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(),
					resourceLoader.queryString("MESSAGE_TITLE")); //$NON-NLS-1$
		}

	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return primaryKeyCheckBox;
	}
}

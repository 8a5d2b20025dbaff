/*
 * Shows a column's field offset in a text field with a label to its left, and writes edits back to
 * the model. The constructor builds both widgets and hooks the listeners. update loads the offset
 * from the current column and sets whether the field is editable. Leaving the field or pressing
 * Enter runs onLeaveText, which sends a set command only when the number differs from the model.
 * onLeaveText reads the column stored by update, so update must have received a CACColumn first.
 */
package com.ibm.datatools.db2.cac.ui.properties.column;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACIDMSColumn;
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

/**
 * Section for column offset
 */
public class ColumnOffset extends AbstractClassicGUIElement {

	/**
	 * Text object of this class
	 */
	private Text offsetText = null;

	/**
	 * CACColumn object of this class
	 */
	private CACColumn cacColumn = null;

	/**
	 * Listener for textobject
	 */
	private Listener offsetTextListener = null;

	/**
	 * CLabel object of this class
	 */
	private CLabel offsetLabel = null;

	/**
	 * Constructor
	 * @param parentComposite parent Composite object
	 * @param widgetFactory TabbedPropertySheetWidgetFactory object
	 * @param attachedControl Control object of parent composite object
	 */
	public ColumnOffset(final Composite parentComposite,
			final TabbedPropertySheetWidgetFactory widgetFactory,
			final Control attachedControl)
	{
		FormData formData = null;
		//create offset text
		this.offsetText = widgetFactory.createText(parentComposite, ""); //$NON-NLS-1$

		// The text starts 130 pixels from the parent's left edge, stretches to the right edge, and
		// sits 4 pixels below the attached control.
		formData = new FormData();
        formData.left  = new FormAttachment(0 , 130);
        formData.right = new FormAttachment(100 , 0);
        formData.top   = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
        this.offsetText.setLayoutData(formData);
        this.offsetText.setTextLimit(5);
        this.offsetText.addModifyListener(new ModifyListener(){
			public void modifyText(final ModifyEvent e) {
				// This runs on every change, including the setText call in update, so loaded
				// values pass through the same check as typed ones.
				ClassicConstants.validateDigitNumbers(offsetText);
			}
		});

        this.offsetLabel = widgetFactory.createCLabel(parentComposite, Messages.ColumnOffset_0);

        formData = new FormData();
        formData.left  = new FormAttachment(0 , 0);
        // The label ends 5 pixels left of the text and is centred vertically on it, so the two
        // form one row.
        formData.right = new FormAttachment(this.offsetText , -5);
        formData.top   = new FormAttachment(this.offsetText, 0, SWT.CENTER);
        this.offsetLabel.setLayoutData(formData);

        // One listener serves both events, so tabbing away and pressing Enter commit the value the
        // same way.
        this.offsetTextListener = new Listener(){
			public void handleEvent(final Event event) {
				onLeaveText(event);
			}
        };

        // offsettext
        this.offsetText.addListener(SWT.FocusOut, this.offsetTextListener);
        this.offsetText.addListener(SWT.DefaultSelection, this.offsetTextListener);
	}

	/**
	 * function is called when focus in text is out
	 * @param event Event object
	 */
	private void onLeaveText(final Event event){
		// Blank text counts as offset 0. For example, clearing the field of a column whose offset
		// is 12 writes 0 to the model.
		int iOffset = 0;
		if(this.offsetText.getText().trim().length() > 0)
			iOffset = Integer.parseInt(this.offsetText.getText());

		// Comparing first means that leaving an unchanged field executes no command.
		if (this.cacColumn.getFieldOffset() != iOffset)
		{
            EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACColumn_FieldOffset();
            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnOffset_1,
            		this.cacColumn, feature,
		                                                new Integer(iOffset));
         	DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}
	}

	/**
	 * Updates CACColumn object
	 * @param sqlObject SQLObject object
	 * @param readOnly if true, readOnly is true
	 */
	@Override
	public void update(final SQLObject sqlObject, final boolean readOnly) {
		int offset = 0;
		// A non-column object leaves the shown text and the stored column as they were, and only
		// locks the field.
		if (sqlObject instanceof CACColumn)
		{
			this.cacColumn = (CACColumn)sqlObject;
			offset = this.cacColumn.getFieldOffset();
			this.offsetText.setText(Integer.toString(offset));
			// A read-only view or an IDMS column locks the field. If the field is disabled and
			// read-only is set, neither branch runs and editability stays as it was.
			if ((readOnly || sqlObject instanceof CACIDMSColumn) && this.offsetText.getEnabled()) // read only mode
			{
				this.offsetText.setEditable(false);
			}
			else if (!readOnly && !(sqlObject instanceof CACIDMSColumn))
				this.offsetText.setEditable(true);
		}
		else
			this.offsetText.setEditable(false);

	}
	/**
	 * Returns Text object of this class
	 */
	public Control getAttachedControl() {
		// Another element can pass this control as its attachedControl, so that it lays out 4
		// pixels below the offset row.
		return this.offsetText;
	}
}

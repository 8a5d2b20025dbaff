/*
 * Shows an index's encodedVector flag as a check box in the tabbed properties. update loads the
 * index and the read-only flag into the box. A user click builds a set command, runs it through
 * the command manager, and then calls update again so the box shows the model's value.
 */
package com.ibm.datatools.db2.iseries.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.iseries.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Encoded vector check box of an iSeries index (CREATE ENCODED VECTOR INDEX): sets the index's
 * encodedVector through the command manager, so the change can be undone.
 */
public class EncodedVectorIndex extends AbstractGUIElement
{
	/**
	 * The only control of this element; later elements attach below it.
	 */
	private final Button encodedVectorCheckBox;
	/**
	 * The index shown; null when no index is selected.
	 */
	private DB2Index index;

	public EncodedVectorIndex(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// Made through the tabbed property widget factory, so it takes on the property sheet's
		// look.
		this.encodedVectorCheckBox = factory.createButton(parent, ResourceLoader.ENCODED_VECTOR_CHECKBOX_TEXT, SWT.CHECK);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The box sits at the left edge, either 4 pixels below the attached control or, without
		// one, at the top of the parent.
		data.top = attachedControl == null ? new FormAttachment(0, 0) : new FormAttachment(attachedControl, 4);
		this.encodedVectorCheckBox.setLayoutData(data);
		this.encodedVectorCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event)
			{
				onEncodedVectorSelected();
			}
		});
	}

	public void update(SQLObject sqlObject, boolean readOnly)
	{
		// The cast means only DB2 indexes, or null, may be passed in.
		this.index = (DB2Index) sqlObject;
		// Kept so the update after a change can restore the same read-only state.
		this.m_readOnly = readOnly;
		this.encodedVectorCheckBox.setSelection(this.index != null && this.index.isEncodedVector());
		// The box is disabled when there is no index or the view is read-only.
		this.encodedVectorCheckBox.setEnabled(this.index != null && !readOnly);
	}

	public Control getAttachedControl()
	{
		return this.encodedVectorCheckBox;
	}

	private void onEncodedVectorSelected()
	{
		// No command is made when there is no index or the model already matches the box, so the
		// undo stack gets no empty change.
		if (this.index == null || this.index.isEncodedVector() == this.encodedVectorCheckBox.getSelection())
		{
			return;
		}
		// The new value is the box's selection, boxed as a Boolean for the encodedVector feature.
		ICommand command = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.ENCODEDVECTOR_CHANGE, this.index,
				DB2ModelPackage.eINSTANCE.getDB2Index_EncodedVector(), Boolean.valueOf(this.encodedVectorCheckBox.getSelection()));
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
		// Rereads the model, so the box reverts if the command did not change the flag.
		update(this.index, this.m_readOnly);
	}
}

/*
 * Shows a read-only drop-down that lets the user set an inversion entry's physical option to none
 * or index, and writes the choice back to the model. The update method stores the entry and moves
 * the combo to match its current option. A later selection builds a set command on the stored
 * entry's physicalOption feature and runs it through the plugin's command manager, so update must
 * run before any selection.
 */
package com.ibm.datatools.logical.ui.properties.inversionEntry;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.InversionEntryPhysicalOption;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class InversionEntryTransformOption extends AbstractGUIElement
{
	private CCombo                  inversionEntryOptionCombo = null;
	private InversionEntry        inversionEntry            = null;
	private Listener                inversionEntryOptionListener  = null;
	private Label                   inversionEntryOptionLabel     = null;
	private static ResourceLoader   resourceLoader            = ResourceLoader.getResourceLoader();
	
	private static String NONE_OPTION_TEXT;
	private static String INDEX_OPTION_TEXT;

	/**
	 * Both labels are loaded once per class and serve both as the combo items and as the text that
	 * onSelection and update match against.
	 */
	static 
	{
		NONE_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("NONE_OPTION_TEXT"); //$NON-NLS-1$
		INDEX_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("INDEX_OPTION_TEXT"); //$NON-NLS-1$
	}
	
	public InversionEntryTransformOption(Composite   parent,
										   TabbedPropertySheetWidgetFactory factory,
										   Control attachControl)
	{
		super();
		inversionEntryOptionCombo = factory.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		FormData data = new FormData();
		// The combo starts 110 pixels from the left edge and stretches to the right edge, leaving
		// room for the label attached to its left side.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		inversionEntryOptionCombo.setLayoutData(data);
		inversionEntryOptionLabel = factory.createLabel( parent, ResourceLoader.getResourceLoader().queryString("TRANSFORM_AS_TEXT"), SWT.NONE );
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(inversionEntryOptionCombo, -5);
		data.top = new FormAttachment(inversionEntryOptionCombo, 0, SWT.CENTER);
		inversionEntryOptionLabel.setLayoutData(data);
		inversionEntryOptionListener  = new Listener () {
			public void handleEvent (Event e) {
				onSelection(e);
			}
		};
		inversionEntryOptionCombo.addListener(SWT.Selection, inversionEntryOptionListener); 
		// One listener handles both plain and default selection, so either event issues the set
		// command.
		inversionEntryOptionCombo.addListener(SWT.DefaultSelection, inversionEntryOptionListener); 
		inversionEntryOptionCombo.add(NONE_OPTION_TEXT);
		inversionEntryOptionCombo.add(INDEX_OPTION_TEXT);
		// Index 0 is the none item, the choice shown until update runs.
		inversionEntryOptionCombo.select(0);
	}

		private void onSelection(Event e) {
			try
			{
				String selectedOption = null;
				int i = inversionEntryOptionCombo.getSelectionIndex();
				if (i >= 0)
					selectedOption = inversionEntryOptionCombo.getItem(i);

				InversionEntryPhysicalOption physicalOption = null;
				// Matching is by display text, ignoring case; text that matches neither item
				// leaves physicalOption null, and no command is sent.
				if (selectedOption.equalsIgnoreCase(NONE_OPTION_TEXT))
				{
					physicalOption = InversionEntryPhysicalOption.NONE_LITERAL;
				}
				else if (selectedOption.equalsIgnoreCase(INDEX_OPTION_TEXT))
				{
					physicalOption = InversionEntryPhysicalOption.INDEX_LITERAL;
				}
				if (physicalOption != null)
				{
					EStructuralFeature feature = this.inversionEntry.eClass().getEStructuralFeature("physicalOption"); //$NON-NLS-1$
					ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
			                  resourceLoader.queryString("PHYSICAL_OPTION_CHANGE"), //$NON-NLS-1$
			                  this.inversionEntry,feature, physicalOption);
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
			catch (InvalidOperationException invalidOperation)
			{
				MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), resourceLoader.queryString("MESSAGE_TITLE"));
				// Index 0 is the none item, so after the message box the combo shows none.
				this.inversionEntryOptionCombo.select(0);
			}
		}
		

		public void update(SQLObject obj, boolean readOnly) {
			inversionEntryOptionCombo.setEnabled(!readOnly);
			// The combo is enabled or disabled before the type check, so an object that is not an
			// inversion entry still changes that state but leaves the stored entry and the
			// selection unchanged.
			if ((obj != null) && (obj instanceof InversionEntry))
			{
				inversionEntry = (InversionEntry) obj;
				int physicalOption = inversionEntry.getPhysicalOption().getValue();
				// The option value 0 selects the none item and 1 the index item; any other value
				// leaves the current selection as it is.
				switch (physicalOption)
				{
					// none
					case 0:
						inversionEntryOptionCombo.select(inversionEntryOptionCombo.indexOf(NONE_OPTION_TEXT));
						break;
					// index
					case 1:
						inversionEntryOptionCombo.select(inversionEntryOptionCombo.indexOf(INDEX_OPTION_TEXT));
						break;
				}
			}
		}
		
		public Control getAttachedControl() {
			return inversionEntryOptionCombo;
		}
}

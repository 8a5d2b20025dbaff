/*
 * Edits the dependency type of a Dependency in a tabbed property sheet, as a labelled text box.
 * The constructor lays out the text box and its label and hooks one listener that commits the
 * text. update binds the element to a selected Dependency and shows its current type. onSelection
 * then writes the typed value back through a set command run by the plugin's command manager.
 * Edits therefore only reach a model object after update has been given a Dependency.
 */
package com.ibm.datatools.modeler.properties.dependency;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DependencyType extends AbstractGUIElement
{
	/**
	 * The editable field: update fills it from the model, and onSelection reads it back when
	 * committing.
	 */
	private Text						dependencyTypeText			= null;

	/**
	 * Target of the set command; it stays null until update receives a Dependency and is reset to
	 * null when update gets anything else.
	 */
	private Dependency					dependency					= null;

	private Listener					dependencyTypeListener		= null;

	private CLabel						dependencyTypeLabel			= null;

	public DependencyType(Composite rootComposite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	{
		// Create the text box
		dependencyTypeText = factory.createText(rootComposite, "");
		FormData data = new FormData();
		// The text box starts 110 pixels from the parent's left edge, leaving room for the label,
		// and stretches to the right edge.
		data.left = new FormAttachment(0,110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 0);
		dependencyTypeText.setLayoutData(data);
		

		dependencyTypeLabel = factory.createCLabel(rootComposite,
				ResourceLoader.DEPENDENCY_TYPE_TEXT, SWT.NONE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the text box and is centred vertically on it, so the two
		// read as one row.
		data.right = new FormAttachment(dependencyTypeText, -5);
		data.top = new FormAttachment(dependencyTypeText, 0, SWT.CENTER);
		dependencyTypeLabel.setLayoutData(data);

		dependencyTypeListener = new Listener()
		{
			public void handleEvent(Event e)
			{
				onSelection(e);
			}
		};
		// One listener serves selection, default selection (Enter) and focus loss, so each of
		// these commits the current text.
		dependencyTypeText.addListener(SWT.Selection, dependencyTypeListener);
		dependencyTypeText.addListener(SWT.DefaultSelection,
				dependencyTypeListener);
		dependencyTypeText.addListener(SWT.FocusOut, dependencyTypeListener);
		dependencyTypeText.setText("");

	}

	private void onSelection(Event e)
	{
		try
		{
			String dependencyType = dependencyTypeText.getText();

			// Empty text is never written, so clearing the field leaves the model's existing type
			// unchanged.
			if (dependencyType != null && dependencyType.length() > 0)
			{
				EStructuralFeature feature = SQLSchemaPackage.eINSTANCE
						.getDependency_DependencyType();
				// The set command is labelled with the dependency-type change string and targets
				// the Dependency_DependencyType feature of the bound dependency.
				ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
						ResourceLoader.DEPENDENCY_TYPE_CHANGE,
						dependency, feature, dependencyType);
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			}
		}
		catch (InvalidOperationException invalidOperation)
		{
			// When the operation is rejected, the message is shown in the active shell and the
			// field is emptied.
			MessageBox.show(Display.getCurrent().getActiveShell(),
					invalidOperation.getLocalizedMessage(),
					ResourceLoader.MESSAGE_TITLE);
			dependencyTypeText.setText("");
		}
	}

	public void update(SQLObject obj, boolean readOnly)
	{
		// Only a Dependency is displayed; any other object, including null, unbinds the element
		// and clears its controls.
		if (obj != null && obj instanceof Dependency)
		{
			// Read-only objects still show their value, but the controls are disabled.
			this.EnableControls(!readOnly);
			dependency = (Dependency) obj;
			if (dependency != null)
			{
				// A dependency with no type set is shown as an empty field.
				String type = dependency.getDependencyType();
				if (type != null)
				{
					dependencyTypeText.setText(dependency.getDependencyType());
				}
				else
				{
					dependencyTypeText.setText("");
				}
			}
			else
			{
				dependencyTypeText.setText("");
			}
		}
		else
		{
			dependency = null;
			clearControls();
		}

	}

	/**
	 * Returned so that the next element in the section can attach itself below this text box.
	 */
	public Control getAttachedControl()
	{
		return dependencyTypeText;
	}
}

package com.ibm.datatools.logical.ui.properties.generalizationSet;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Property row with a check box that mirrors and edits the complete flag of the selected
 * generalization set (every instance of the supertype is an instance of one of its subtypes).
 */
public class Complete extends AbstractGUIElement 
{
	private Button completeCheckBox = null;
	private GeneralizationSet generalizationSet = null;
	
	public Complete(final Composite composite, final TabbedPropertySheetWidgetFactory factory, final Control attachedControl)
	{
		completeCheckBox = factory.createButton(composite, "", SWT.CHECK);

		FormData data = new FormData();
		// Same 110 pixel label column as the sibling rows, so the controls stay aligned.
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(attachedControl, 0);
		completeCheckBox.setLayoutData(data);
		
		CLabel persistentLabel = factory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString("COMPLETE_LABEL_TEXT")); //$NON-NLS-1$
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(completeCheckBox, -5);
		data.top = new FormAttachment(completeCheckBox, 0, SWT.CENTER);
		persistentLabel.setLayoutData(data);

		completeCheckBox.addListener(SWT.Selection,new Listener()
		{
			public void handleEvent(Event event)
			{
				onCompleteToggled(completeCheckBox, event);
			}
		});
	}
	
	public void clearControls()
	{
		completeCheckBox.setSelection(false);
		
	}

	/**
	 * Updates the check box with the complete flag of the given
	 * generalization set.
	 * 
	 * @param obj
	 */
	public void update(final SQLObject obj, final boolean readOnly)
	{
		// Casting null is legal and yields null, so a null obj reaches clearControls. Any other
		// non-GeneralizationSet object throws ClassCastException here.
		generalizationSet = (GeneralizationSet)obj;
		if(generalizationSet != null)
		{
			completeCheckBox.setSelection(generalizationSet.isComplete());
		}
		else
		{
			clearControls();
		}
	}

	/**
	 * Writes the check box state straight to the model. generalizationSet must have been set by a
	 * non-null update.
	 */
	private void onCompleteToggled(Object source,Event event)
	{
		String label = ResourceLoader.getResourceLoader().queryString("COMPLETE_CHANGE");
		Boolean isComplete = completeCheckBox.getSelection();
		EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getGeneralizationSet_Complete();
		
		// The boxed Boolean is the new value of the complete feature, so unchecking stores false
		// rather than removing a value.
		ICommand cmd = LogicalCommandFactory.INSTANCE.createSetCommand(label, generalizationSet, feature, isComplete);
		
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	public Control getAttachedControl() 
	{
		return completeCheckBox;
	}
}

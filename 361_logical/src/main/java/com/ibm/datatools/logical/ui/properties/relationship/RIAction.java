/*
 * Builds a form of three read-only drop-down combos for the insert, update and delete actions of a
 * relationship, stacked one above the other, each with a text label in a column to its left.
 * Selecting an item in a combo calls that combo's protected hook, and the hooks do nothing here,
 * so subclasses supply the behavior and the combo items. The delete combo is the lowest control,
 * so it is returned for the next element to attach below. Clearing empties the items of all three
 * combos but keeps the widgets.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class RIAction extends AbstractGUIElement
{
	protected CCombo insertCombo;
	protected CCombo updateCombo;
	protected CCombo deleteCombo;
    protected Listener verbPhraseListener;
    protected Relationship relationship;
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * 
	 * @param parent
	 *            The parent Composite.
	 * @param wf
	 *            The WidgetFactory to use in creating controls.
	 * @param attachedControl
	 *            The control immediately above this.
	 */
	public RIAction(Composite parent, TabbedPropertySheetWidgetFactory wf, Control attachedControl)
	{
		// The combos are created in the constructor, so they already exist when a subclass
		// constructor runs after this one returns.
		createControls(parent, wf, attachedControl);
	}

    private void createControls(Composite parent, TabbedPropertySheetWidgetFactory wf, Control attachedControl)
        {
		insertCombo = wf.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		FormData fd = new FormData();
		// The 110-pixel left offset leaves a column for the label, and the right edge attached at
		// 100% stretches the combo to the parent's width.
		fd.left = new FormAttachment(0, 110);
        fd.right = new FormAttachment(100, 0);
		fd.top = new FormAttachment(0, 5);
		insertCombo.setLayoutData(fd);
		insertCombo.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onInsertChanged(event);
			}
		});

		Label entityNameLabel = wf.createLabel(parent, resourceLoader.queryString("RI_INSERT_ACTION_TEXT"),
				SWT.NONE);
		fd = new FormData();
		fd.left = new FormAttachment(0, 0);
		// Centering the label on the combo keeps the label text level with the combo's text.
		fd.top = new FormAttachment(insertCombo, 0, SWT.CENTER);
		entityNameLabel.setLayoutData(fd);

		updateCombo = wf.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		fd = new FormData();
		fd.left = new FormAttachment(0, 110);
        fd.right = new FormAttachment(100, 0);
        // Attaching the top to the insert combo places this combo 5 pixels below it, and the
        // delete combo is stacked the same way.
        fd.top = new FormAttachment(insertCombo, 5);
		updateCombo.setLayoutData(fd);
		updateCombo.addListener(SWT.Selection, new Listener()
		{
			public void handleEvent(Event event)
			{
				onUpdateChanged(event);
			}
		});

		Label descriptionLabel = wf.createLabel(parent, resourceLoader.queryString("RI_UPDATE_ACTION_TEXT"),
				SWT.NONE);
		fd = new FormData();
		fd.left = new FormAttachment(0, 0);
		fd.top = new FormAttachment(updateCombo, 0, SWT.CENTER);
		descriptionLabel.setLayoutData(fd);
		
		deleteCombo = wf.createCCombo(parent, SWT.FLAT | SWT.READ_ONLY | SWT.DROP_DOWN);
		fd = new FormData();
		fd.left = new FormAttachment(0, 110);
        fd.right = new FormAttachment(100, 0);
		fd.top = new FormAttachment(updateCombo, 5);
        deleteCombo.setLayoutData(fd);
        deleteCombo.addListener(SWT.Selection, new Listener()
        {
            public void handleEvent(Event event)
            {
                onDeleteChanged(event);
            }
        });

        Label keyNameLabel = wf.createLabel(parent, resourceLoader.queryString("RI_DELETE_ACTION_TEXT"), SWT.NONE);
		fd = new FormData();
		fd.left = new FormAttachment(0, 0);
		fd.top = new FormAttachment(deleteCombo, 0, SWT.CENTER);
		keyNameLabel.setLayoutData(fd);
    }
	
    /**
     * These hooks are empty on purpose so that a subclass overrides only the actions it handles.
     */
    protected void onInsertChanged(Event event)
    {
    }

    protected void onUpdateChanged(Event event)
    {
    }
    
    protected void onDeleteChanged(Event event)
    {
    }

	/**
	 * @return The delete action combo held by this class.
	 */
	public Control getAttachedControl()
	{
		// The delete combo is attached below the update combo, so it is the lowest control in the
		// stack.
		return deleteCombo;
	}

	/*
	 * (Non-Javadoc)
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	public void clearControls()
	{
        // This removes only the combo items, so the combos stay in place for the next refill.
        deleteCombo.removeAll();
		insertCombo.removeAll();
		updateCombo.removeAll();
	}
}

package com.ibm.datatools.core.ui.properties;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * ShowPropertiesButton is an implementation of a button with a typical Show
 * Properties semantic and suitable for placement on a Form.
 */
public class ShowPropertiesButton extends Composite implements
		SelectionListener {
	protected Button button;
	protected Object targetObject = null;
	protected String propText = ResourceLoader.DATATOOLS_CORE_UI_PROPERTIES_SHOW_PROPERTIES;
	protected Image propImage = ResourceLoader.getResourceLoader().queryImageFromRegistry("prop.gif");
	protected Runnable newAction = null;
	protected String newText = null;
	protected Image newImage = null;
	
	/**
	 * ShowPropertiesButton constructor
	 * 
	 * @param parent
	 *            The parent of this button widget.
	 * @param toolkit
	 *            An instance of FormToolkit so that the button will automatically
	 *            match the appearance of other widgets on the form
	 */
	public ShowPropertiesButton(Composite parent, FormToolkit toolkit) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		// create the button with the form toolkit so that it matches the form
		button = toolkit.createButton(this, null, SWT.PUSH);
		button.setToolTipText(propText);
		button.setImage(propImage);
		button.setEnabled(false);
		button.addSelectionListener(this);
		button.getAccessible().addAccessibleListener(
			new AccessibleAdapter() {
				public void getName(AccessibleEvent e) {
					e.result = propText;
				}
			});
	}

	/**
	 * Implementation of dispose() that removes the listener while the button is not yet disposed
	 */
	public void dispose() {
		button.removeSelectionListener(this);
		super.dispose();
	}

	/**
	 * Implementation of SelectionListener interface that passes the selection
	 * along to the appropriate handler
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == button) {
			handleButtonPressed();
		}
	}
	/**
	 * Unused implementation of SelectionListener interface
	 */
	public void widgetDefaultSelected(SelectionEvent e) {}

	/**
	 * Show the properties view for the current target object
	 */
	protected void handleButtonPressed() {
		// With no target, a press runs the action set by setNewAction instead of showing
		// properties; with neither, the press does nothing.
		if(targetObject == null && newAction != null){
			newAction.run();
		}else if(targetObject != null){
			// Extension objects are swapped for the SQL object they extend, and the swap is kept
			// in targetObject, so later presses start from the unwrapped object.
			if(targetObject instanceof ObjectExtension){
				targetObject = ((ObjectExtension)targetObject).getSQLObject();
			}
			
			IWorkbenchPage wp = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			PropertySheet pv = (PropertySheet)wp.findView(IPageLayout.ID_PROP_SHEET);
			// If the Properties view is not open yet, it is opened and focused; a failure here
			// leaves pv null, and the steps that need the view are skipped.
			if(pv == null){
				try {
					pv = (PropertySheet)wp.showView(IPageLayout.ID_PROP_SHEET);
					pv.setFocus();
				} catch (Exception e) {
					//Failed to open or show the view, remain silent
				}
			}
			Object newTarget = targetObject;
			
			if(pv != null){
				IPage testPage = pv.getCurrentPage();
				// Only a tabbed property sheet page is pushed the selection directly; other page
				// types are left as they are.
				if(testPage instanceof TabbedPropertySheetPage){
					((TabbedPropertySheetPage)testPage).selectionChanged(wp.getActivePart(), new StructuredSelection(targetObject));
				}
			}
	
			// The project explorer is asked to select and reveal the target too, when it is open
			// and accepts selections.
			IViewPart p = wp.findView("com.ibm.datatools.project.ui.projectExplorer"); //$NON-NLS-1$
			
			if (p != null && p instanceof ISetSelectionTarget) {
				((ISetSelectionTarget) p).selectReveal(new StructuredSelection(newTarget));
			}
		}
	}

	/**
	 * Update the button state for the specified object. If the object is
	 * null and no new action is set, the button will be disabled.
	 * 
	 * @param obj the target object, can be null
	 */
	public void setTargetObject(Object obj) {
		
		// With no target and a new action set, the button shows the new action's tooltip and
		// image; otherwise it shows the Show Properties ones.
		if(obj == null && newAction != null){
			button.setToolTipText(newText);
			button.setImage(newImage);
			button.redraw();
		
		}else {
			button.setToolTipText(propText);
			button.setImage(propImage);
			button.redraw();
		}
		this.targetObject = obj;
		// A set new action keeps the button enabled even with a null target; without one, the
		// button is enabled only while there is a target.
		if(newAction != null){
			button.setEnabled(true);
		}else{
			button.setEnabled(targetObject != null);
		}
	}
	
	/**
	 * Takes effect on the button's look and enabled state only at the next setTargetObject call.
	 */
	public void setNewAction(Runnable r, String text, Image img){
		newAction = r;
		newText = text;
		newImage = img;
	}
	
}

/*
 * Shows a labelled check box on a package's property sheet that turns namespace support on for a
 * top-level package. update reads the package's flag into the box and decides whether the box may
 * still be used. Ticking the box opens a confirmation dialog. On confirmation the flag is set
 * through a command, the view is refreshed, a default namespace is passed to the PackageDetails
 * section and objects that refer to the package are migrated. The check box is also the control
 * that the next element in the section attaches below.
 */
package com.ibm.datatools.logical.ui.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.internal.ui.util.NamespaceSupportHelper;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The NamespaceEnabled allows the user to set the namespace enabled flag
 * of a package object.
 */
public class NamespaceEnabled extends AbstractGUIElement  {
	private Button enabledCheckBox;
	private CLabel boxLabel;
	/**
	 * Package most recently shown by update, and the target of the set command in
	 * onCheckBoxToggled.
	 */
	private com.ibm.db.models.logical.Package myPackage;
	private Color enabledColor;
	/**
	 * Gray system colour given to the caption while the box is locked.
	 */
	private Color disabledColor;
	/**
	 * Section that receives the default namespace after enabling; only the four-argument
	 * constructor sets it.
	 */
	private PackageDetails details;

	/**
	 * Returns a NamespaceEnabled object
	 * 
	 * @param reference - A composite
	 * @param widgetFactory - A TabbedPropertySheetWidgetFactory
	 * @param attachWidget - The attached widget
	 */
	public NamespaceEnabled(Composite reference, TabbedPropertySheetWidgetFactory widgetFactory, Control attachWidget) {
		// The check box has no text of its own; its caption is the separate CLabel placed to its
		// left.
		enabledCheckBox = widgetFactory.createButton(reference,  "", SWT.CHECK);
		FormData formData = new FormData();
		// The box starts 110 pixels from the left edge, leaving room for the caption, and
		// stretches to the right edge.
		formData.left = new FormAttachment(0, 110);
		formData.right = new FormAttachment(100, 0);
		if (attachWidget != null) {
			// Sits 4 pixels under the preceding element, or at the top of the composite when there
			// is none.
			formData.top = new FormAttachment(attachWidget, 4, SWT.BOTTOM);
		} else {
			formData.top = new FormAttachment(0, 0);
		}

		enabledCheckBox.setLayoutData(formData);
		
		this.boxLabel = widgetFactory.createCLabel(reference, ResourceLoader.getResourceLoader().queryString("NAMESPACE_ENABLED_TEXT")); //$NON-NLS-1$
		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		// The caption ends 5 pixels before the box and is centred on it vertically.
		formData.right = new FormAttachment(this.enabledCheckBox, -5);
		formData.top = new FormAttachment(this.enabledCheckBox, 0, SWT.CENTER);
		this.boxLabel.setLayoutData(formData);
		Display display = PlatformUI.createDisplay();
		this.disabledColor = display.getSystemColor(SWT.COLOR_GRAY);

		// For a check button, SWT has already flipped the selection when this event fires; the
		// handler decides whether the new state is kept.
		this.enabledCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onCheckBoxToggled(enabledCheckBox, event);
			}
		});
		
	}
	
	/**
	 * Returns a NamespaceEnabled object
	 * 
	 * @param parent - A composite
	 * @param widgetFactory - A TabbedPropertySheetWidgetFactory
	 * @param attachWidget - The attached widget
	 * @param details - The PackageDetails
	 */
	public NamespaceEnabled(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachWidget, PackageDetails details) {
		// All widget creation is done by the three-argument constructor; this one only adds the
		// details section.
		this(parent, widgetFactory, attachWidget);
		this.details = details;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject diagramObject, boolean readOnly) {
		// A null object leaves the box and its enabled state untouched.
		this.myPackage = (com.ibm.db.models.logical.Package) diagramObject;
		if (this.myPackage != null) {
			this.enabledCheckBox.setSelection(myPackage.isNamespaceSupported());
			enableControl();
		}
		// Read-only mode disables the controls through the base class after enableControl has run,
		// so it overrides the per-package decision.
		if (readOnly) {
			super.EnableControls(!readOnly);
		}
	}
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return this.enabledCheckBox;
	}
	
	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	public void clearControls() {
		// Clears only the tick; the enabled state set by enableControl is left as it was.
		this.enabledCheckBox.setSelection(false);
	}
	
	/**
	 * The box stays usable only while namespace support is off and the package has no parent, so
	 * the flag cannot be turned off here. For example, a top-level package with support already on
	 * gets a disabled box and a gray caption, and a nested package is locked whatever its flag.
	 */
	private void enableControl() {
		if (!this.enabledCheckBox.getSelection() && this.myPackage.getParent() == null) {
			this.enabledCheckBox.setEnabled(true);
			this.boxLabel.setEnabled(true);
			this.boxLabel.setForeground(this.enabledColor);
			
		} else {
			this.enabledCheckBox.setEnabled(false);
			this.boxLabel.setEnabled(false);
			this.boxLabel.setForeground(this.disabledColor);
		}
	}
	
	
	/**
	 * @param source The object
	 * @param event The event
	 */
	private void onCheckBoxToggled(Object source, Event event) {

		String title = ResourceLoader.getResourceLoader().queryString("NAMESPACE_ENABLED_CONFIRMATION_DIALOG_TITLE"); //$NON-NLS-1$
		String message = ResourceLoader.getResourceLoader().queryString("NAMESPACE_ENABLED_CONFIRMATION_DIALOG_MESSAGE"); //$NON-NLS-1$
		// Blocks until the user answers; true means the user confirmed.
		boolean answer = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), title, message);
		if (answer) {
			EStructuralFeature sf = LogicalDataModelPackage.eINSTANCE.getPackage_NamespaceSupported();
			// The value is always true, because the box can only be used from the unticked state.
			// The change goes through the plugin's command manager rather than a direct attribute
			// write.
			ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("ENABLE_NAMESPACE"), myPackage, sf, true);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			// The refresh reads the new flag back, which ticks and locks the box before the
			// default namespace and the migration run.
			update(myPackage,m_readOnly);
			// default the namespace to the name of the file
			String name = myPackage.eResource().getURI().segment(2);
			details.setDefaultNamespace(name);
			// Runs last, once the flag and the default namespace are both in place on the package.
			NamespaceSupportHelper.migrateReferencingObjects(myPackage);
		} else {
			// users said no, so reset to false
			this.enabledCheckBox.setSelection(false);
		}
	}
}

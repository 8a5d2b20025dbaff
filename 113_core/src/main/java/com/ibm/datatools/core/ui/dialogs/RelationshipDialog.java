package com.ibm.datatools.core.ui.dialogs;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Base dialog for relationship editing. Subclasses fill in createControls and validateForeignKey
 * and can write to warningLabel.
 */
public abstract class RelationshipDialog extends Dialog implements
		IRelationshipDialog, IUpdateDialog {

	/**
	 * Two composites for creation of UI: composite is the primary one for
	 * subclasses and messageComposite is for error messages when FK validation
	 * fails.
	 */
	protected FormToolkit formToolKit = new FormToolkit(Display.getCurrent());

	/**
	 * Created with the dialog and disposed when the dialog closes.
	 */
	protected TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();

	protected List commands;

	protected IProgressMonitor monitor;

	protected RelationshipDialog(Shell parentShell) {
		super(parentShell);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.ui.dialogs.IRelationshipDialog#setCommands(java.util.List)
	 */
	public void setCommands(List commands) {
		this.commands = commands;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.ui.dialogs.IRelationshipDialog#setMonitor(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void setMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
	}

	public boolean close() {
		boolean closed = super.close();
		if (closed) {
			formToolKit.dispose();
			factory.dispose();
		}
		return closed;
	}

	/**
	 * Creates and returns a composite for the given style.
	 * 
	 */
	public Composite createComposite(Composite parent, int style) {
		Composite c = formToolKit.createComposite(parent, style);
		formToolKit.paintBordersFor(c);
		return c;
	}
	
	/**
	 * Creates and returns a composite.
	 * 
	 */
	public Composite createComposite(Composite parent) {
		Composite c = createComposite(parent, SWT.NONE);
		return c;
	}

	/**
	 * Create a flat form Composite.
	 */
	public Composite createFlatFormComposite(Composite parent) {
		Composite composite = createComposite(parent);
		FormLayout layout = new FormLayout();
		// Fixed margins of 7 by 4 pixels with a 7 pixel gap between children.
		layout.marginWidth = 7;
		layout.marginHeight = 4;
		layout.spacing = 7;
		composite.setLayout(layout);
		return composite;
	}
	

	public Composite composite;
	public Composite messageComposite;
	public Label warningLabel;
	
	/**
	 * Creates the main controls composite followed by a composite holding
	 * the warning label, then validates the foreign key.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout());
		
		composite = createFlatFormComposite(container);		
		// Controls are made before the layout data is set, but both happen before the area is laid
		// out.
		createControls(composite);
				
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace=true;
		composite.setLayoutData(gridData);

		messageComposite = createComposite(container);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		messageComposite.setLayoutData(gridData);
		messageComposite.setLayout(new GridLayout());
		
		String messageString = "Warning: ";		
		warningLabel = formToolKit.createLabel(messageComposite, messageString);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		warningLabel.setLayoutData(gridData);
		
		// Called last, so a subclass's validation can already use composite, messageComposite and
		// warningLabel.
		validateForeignKey();
		
		return container;
	}

	
	
	/**
	 * Hook for subclasses to validate the foreign key; does nothing by default.
	 */
	public void validateForeignKey() {		
	}
	
	/**
	 * Create the controls for the dialog area.
	 * @param parentComposite
	 */
	public void createControls(Composite parentComposite) {
	}

}

/*
 * Lets the user edit the WIA properties held by the project model through a
 * WorkloadIndexAdvisorPart. The part is built in createOptionArea and loaded from those
 * properties, Restore swaps in the configuration from PrefConfiguration, apply writes the widget
 * values back into the project model, and save stores them with PrefConfiguration.
 */
package com.ibm.datatools.dsoe.ui.wcc.pref;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.Properties;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * This dialog is used to manage WIA configuration: restore WIA configuration,
 * apply UI changes to WIA configuration and save WIA configuration.
 * 
 * 
 */
public class OptionDialog4WIA extends OptionDialog {

	private Properties wiaProperties; // WIA parameter instance

	private WorkloadIndexAdvisorPart part;

	public OptionDialog4WIA(Control parent, ProjectModelWCC projectModel) {
		super(parent, projectModel);
		wiaProperties = projectModel.getWiaParameter();
	}

	public void createOptionArea(Composite parent) {
		part = new WorkloadIndexAdvisorPart(true);
		part.createContents(parent, vm, true);
		// init must follow createContents because it loads values into the part's widgets.
		init();
		setTitle(OSCUIMessages.WIA_PAGE_TITLE);
		// The image is created here and disposed together with the option area.
		final Image image = ImageEntry.createImageDescriptor("wia_option_dialog.gif").createImage();
		setTitleImage(image);
		parent.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				image.dispose();
			}
		});
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getShell(), "com.ibm.datatools.dsoe.ui.wia_options");
	}

	public void init() {
		part.load(wiaProperties);
	}

	public void restore() {
		// Only replaces the field; the widgets change when init runs next and the project model
		// only when apply runs.
		wiaProperties = PrefConfiguration.getWIAConfiguration();
	}

	public void apply() {
		// Clearing first means only the keys the part writes remain.
		wiaProperties.clear();
		part.apply(wiaProperties);
		projectModel.setWiaParameter(wiaProperties);
	}

	public void save() {
		PrefConfiguration.setWIAConfiguration(wiaProperties);
	}
}

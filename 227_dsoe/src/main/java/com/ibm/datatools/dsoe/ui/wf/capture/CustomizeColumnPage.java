/*
 * Wizard page where the user chooses and orders the columns of a new view, using
 * CustomizeColumnPart. It reads the view and DB2 version from the enclosing NewViewWizard and
 * fills the part with that view type's columns and the view's current columns. It then picks a
 * help topic by view type.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class CustomizeColumnPage extends DynamicWizardPage
{

	CustomizeColumnPart ccp;
	private ViewType type;

	protected CustomizeColumnPage()
	{
		super(OSCUIMessages.VIEW_WIZARD_TITLE, OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_TITLE,
				ImageEntry.createImageDescriptor("customize_cols_page.gif"));
		this.setDescription(OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_DESC);

	}

	@Override
	public void createControl(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.numColumns = 2;
		top.setLayout(layout);

		// Must run before the help lookup below, because it assigns type, which the OPM check
		// reads.
		this.createCustomizeColumnPart(top);
		setButtonToolTip();

		this.setControl(top);
		
		
		OSCWizardDialog container = (OSCWizardDialog) this.getContainer();
		// OPM_LUW and OPM_ZOS views get the OPM column-filter help topic; any other type,
		// including null, gets the catalog plan/package topic.
		if(ViewType.OPM_LUW.equals(type) || ViewType.OPM_ZOS.equals(type)){		
			PlatformUI.getWorkbench().getHelpSystem()
			.setHelp(top, "com.ibm.datatools.dsoe.ui.opmintg_db2_fltrcolumns");
		}else{
			PlatformUI.getWorkbench().getHelpSystem()
			.setHelp(top, "com.ibm.datatools.dsoe.ui.cap_dat_zos_catplnpkg_cols");
		}
		
	}

	private void createCustomizeColumnPart(Composite parent)
	{
		Composite container = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL);
		data.widthHint = 500;
		container.setLayoutData(data);
		
		ccp = new CustomizeColumnPart(container,
				OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_AVAILABLE_LABEL,
				OSCUIMessages.CUSTOMIZE_COLUMN_PAGE_DISPLAY_LABEL);
		ccp.createCustomizeColumnPart();

		// getWizard must return a NewViewWizard here, otherwise the cast throws
		// ClassCastException.
		View view = ((NewViewWizard) getWizard()).view;
		type = view.type;
		String[] cols = type.getViewColumns(((NewViewWizard) getWizard()).db2Version);
		ccp.init(cols, view.viewColumns);
	}

	protected void setButtonToolTip()
	{

		// Likewise requires the container to be an OSCWizardDialog.
		OSCWizardDialog dialog = (OSCWizardDialog) this.getContainer();
		dialog.getButton(14);
	}

}

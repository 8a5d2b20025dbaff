/*
 * Provides the shared frame for each page of the subsystem configuration wizard: createControl
 * wraps the content a subclass builds in createContentPart inside a scrolled composite, then sets
 * the dialog's button tooltips and help context. Subclasses may add a status part, an authid list
 * and a progress label with bar through the create helpers. Each of these parts is optional, so
 * refreshStatus checks every one for null before filling it from the wizard's Subsystem. Whenever
 * the page becomes visible, refresh reloads these parts, asks the container to update its buttons
 * and then calls the setDefaultButton hook.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.ui.PlatformUI;

/**
 * Base page of the subsystem configuration wizard
 * 
 *
 */
public abstract class SubsystemWizardPage extends WizardPage {

	protected StatusPartInWizard status;

	protected Label indicatorLabel;

	protected ProgressBar bar;

	protected ScrolledComposite sc;

	protected Composite top;
	
	protected List authidList;
	
	protected boolean first = true;

	protected SubsystemWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void createControl(Composite parent) {

		// Both expand flags let the top composite stretch to fill the viewport, while the minimum
		// size set below makes scroll bars appear once the window is smaller than the content.
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		
        
		
		top = new Composite(sc, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.numColumns = 1;
		top.setLayout(layout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		top.setLayoutData(gd);
		
		// Subclass content must exist before the minimum size is computed, or the size would cover
		// only an empty composite.
		createContentPart(top);

		sc.setContent(top);
		sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		setButtonToolTip();
		
		Dialog.applyDialogFont(top);	
		
		setControl(sc);
		
		
		//get the configured custom dialog
		DBCWizardDialog dialog = (DBCWizardDialog)this.getContainer();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(dialog.getShell(),"com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem");

	}
	
	/**
	 * Casts the container to DBCWizardDialog, so the page must be hosted in that dialog or a
	 * ClassCastException follows; a missing Finish or Cancel button is skipped.
	 */
	protected void setButtonToolTip(){

		//get the configured custom dialog
		DBCWizardDialog dialog = (DBCWizardDialog)this.getContainer();
		
		//set the tooltip for the button
		Button button = dialog.getButton(IDialogConstants.FINISH_ID);
		if(button != null){
			button.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_Finish_tooltip);
		}
		button = dialog.getButton(IDialogConstants.CANCEL_ID);
		if(button != null){
			button.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_Cancel_tooltip);
		}
		
	}
	
	/**
	 * Returns the subsystem the user is editing data for.
	 * 
	 * @return
	 */
	public Subsystem getSubsystem() {
		// Reads the subsystem field of the owning wizard directly, so the page must belong to a
		// SubsystemWizard.
		return ((SubsystemWizard) this.getWizard()).subsystem;
	}

	protected abstract void createContentPart(Composite parent);
	
	protected void createAuthid(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		composite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_WIZARD_PAGE_AUTHIDS);
		
		authidList = new List(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY | SWT.MULTI);
		data = new GridData();
		data.widthHint = 150;
		data.horizontalAlignment = GridData.CENTER;
		data.verticalAlignment = GridData.BEGINNING;
		// Tall enough for two rows; the scroll flags handle longer lists.
		data.heightHint = authidList.getItemHeight() * 2;
		authidList.setLayoutData(data);
	}
	
	/**
	 * create the progress bar
	 * 
	 * @param parent
	 */
    protected void createProgress(Composite parent) 
    {
 
		indicatorLabel = new Label(parent, SWT.LEFT);
		GridData gd = new GridData();
	    gd.horizontalAlignment=GridData.FILL;
	    gd.verticalAlignment=GridData.END;
	    indicatorLabel.setLayoutData(gd);
		// Created hidden; refreshStatus hides it again and clears the label on every refresh, so a
		// finished action leaves no progress shown.
		bar = new ProgressBar(parent, SWT.HORIZONTAL | SWT.INDETERMINATE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		bar.setLayoutData(gd);
		bar.setVisible(false);
   }

	/**
	 * create the status bar
	 * 
	 * @param parent
	 */
	protected void createStatus(Composite parent) 
	{
		status = new StatusPartInWizard(parent);
	}

	protected void refreshStatus() {
		Subsystem subsystem = ((SubsystemWizard) this.getWizard()).subsystem;
		if (status != null) {
			this.status.setConnectedStatus(subsystem.isConnected());
			this.status.setExplainStatus(subsystem);
			this.status.setPkgStatus(subsystem.getPkgStatus());
			this.status.setTableStatus(subsystem.getTableStatus());
			this.status.setStatsProfileTablesStatus(subsystem.getStatsProfileTableStatus());
		}
		// Authid ids are copied and sorted in natural String order, for example USR2, ADM1 become
		// ADM1, USR2; the ids must be Strings or the array copy fails.
		if( this.authidList != null )
		{
			java.util.List authids = subsystem.getAuthIDs();
			java.util.List temp = new ArrayList();
			for (int i = 0; i < authids.size(); i++)
			{
				temp.add(((Authid) authids.get(i)).id);
			}
			Collections.sort(temp);
			this.authidList.setItems((String[]) temp.toArray(new String[temp.size()])); 
		}
		if( this.indicatorLabel != null )
		{
			indicatorLabel.setText("");
		}
		if( this.bar != null )
		{
			this.bar.setVisible(false);
		}
		
	}
	
	protected void refresh() {
		refreshStatus();
		this.getContainer().updateButtons();
		setDefaultButton();
	}
	
	/**
	 * Empty hook called at the end of refresh; subclasses override it to choose the default
	 * button.
	 */
	protected void setDefaultButton()
	{
		
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		// Refreshing on each show keeps the status current when the user moves to this page, since
		// other pages may have changed the subsystem.
		if (visible)
		{
			refresh();
		}
	}
	public StatusPartInWizard getStatus() {
		return status;
	}

}

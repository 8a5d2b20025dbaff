/*
 * Hosts a hint generation and deployment options page, supplied by the context's UI adaptor,
 * inside a dialog with OK and Cancel. create builds the widgets, then initializes the page with
 * the context's adaptor, VPH info, SQL and connection, passing this dialog as the page's parent.
 * OK is enabled only while the page reports no problems, checked once after initialization and
 * again in fireUserInputChange. Pressing OK stores the page's populated model as the result.
 */
package com.ibm.datatools.dsoe.vph.common.ui.dialogs;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintDeploymentPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This dialog is the dialog that used by user to select hint generation and deployment option.
 *
 */
public class HintDeploymentOptionsDialog extends BaseDialog implements IParentPage {

	private HintCustomizationPanel.UIContext context = null;

	private IHintDeploymentPage page = null;

	private Button okButton = null;
	
	/**
	 * Stays null if the dialog is canceled or there is no page.
	 */
	private IPropertyContainer result = null;
	
	private boolean isCanceled = true;

	/**
	 * With a null context no page is created, so the dialog shows an empty area and getResult
	 * stays null.
	 */
	public HintDeploymentOptionsDialog(HintCustomizationPanel.UIContext context){
		super(Messages.HintDeploymentOptionsDialog_Title);
		this.context = context;
		if(this.context != null){
			this.page = (IHintDeploymentPage)this.context.getUiAdaptor().getHintDeploymentPage();
		}
	}
	
	public boolean isCanceled(){
		return this.isCanceled;
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		if(page != null){
			// The page builds its own control; the 500 by 400 hint sets the dialog's starting
			// size.
			Control control = page.createControl(container, SWT.FLAT);
			GridData gd = new GridData(GridData.FILL_BOTH);
			gd.grabExcessVerticalSpace = true;
			gd.widthHint = 500;
			gd.heightHint = 400;
			control.setLayoutData(gd);		
		}
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.datatools.dsoe.vph.common.ui.vph_depopt");	
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,container);

		return container;
	}
	
	public IPropertyContainer getResult(){
		return this.result;
	}
	
	/**
	 * Reads the page's populated model only on OK, so the result matches what was shown when OK
	 * was pressed.
	 */
	private void collectUserInput(){	
		if(this.page != null){
			result = this.page.getPoputedModel();
		}
	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (shell != null) {
			shell.setImage(UIPluginImages.IMG_DEPLOYMENT);
		}
	}
	
	protected void createButtonsForButtonBar(Composite parent) {

		okButton = createButton(parent, 10001,
				Messages.OK_LABEL, true);

		okButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				isCanceled = false;
				collectUserInput();
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});

		Button cancealButton = createButton(parent, 10002,
				Messages.CANCEL_LABEL, false);

		cancealButton.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				isCanceled = true;
				close();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}

		});
	}
	
	/**
	 * Page setup must follow super.create, because the shell and OK button exist only after it.
	 * Passing this as the parent page lets the page report input changes back through
	 * fireUserInputChange.
	 */
	public void create(){
		super.create();
		if(page != null){
			page.initializePage(context.getAdaptor(), context.getVphInfo(), context.getSql(), context.getConnection(), this, getShell(), null);				
			IProblems problems = page.getProblems();
			if(problems.size() > 0){
				if(okButton != null){
					okButton.setEnabled(false);
				}
			}else{
				if(okButton != null){
					okButton.setEnabled(true);
				}
			}			
		}
	}

	/**
	 * Re-checks the page's problems on each reported change; any problem disables OK, and none
	 * enables it.
	 */
	public void fireUserInputChange() {
		IProblems problems = page.getProblems();
		if(problems.size() > 0){
			if(okButton != null){
				okButton.setEnabled(false);
			}
		}else{
			if(okButton != null){
				okButton.setEnabled(true);
			}
		}
	}

}

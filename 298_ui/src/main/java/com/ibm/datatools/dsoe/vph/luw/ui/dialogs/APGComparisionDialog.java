/*
 * Shows two access plan graphs side by side for comparison in a dialog that has only an OK button.
 * The constructor keeps two XML strings. createDialogArea builds the comparison view, and
 * initDialog then parses each string into its own skeleton model and hands both to that view. The
 * shell is sized to two thirds of the screen resolution.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ui.wf.compare.CompareAPGResultAPGView;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.BaseDialog;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.UIConstants;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class APGComparisionDialog extends BaseDialog {
	private static String CLASSNAME = APGComparisionDialog.class.getName();
	private String xml1 = null;
	private String xml2 = null;

	private CompareAPGResultAPGView viewer = null;

	public APGComparisionDialog(String xml1, String xml2) {
		super(Messages.ACCESS_PLAN_COMPARISION_DIALOG_TITLE);
		this.xml1 = xml1;
		this.xml2 = xml2;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (shell != null) {
			shell.setImage(UIConstants.IMG_COMPARE);
			// The multiply runs before the divide, so nothing is truncated early: a 1920 x 1080
			// screen gives a 1280 x 720 shell.
			int[] size = UIConstants.getSystemResolution();
			int w = size[0] * 2 / 3;
			int h = size[1] * 2 / 3;
			shell.setSize(w, h); //size of system resolution *2/3
		}

	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());

		viewer = new CompareAPGResultAPGView();
		viewer.createControl(container, 8388608);
		return container;
	}

	@Override
	protected boolean initDialog() {
		super.initDialog();

		try {
			AccessPlanGraphSkeletonInfo info1 = new AccessPlanGraphSkeletonInfo();
			info1.load(xml1);
			AccessPlanGraphSkeletonInfo info2 = new AccessPlanGraphSkeletonInfo();
			info2.load(xml2);
			
			viewer.show(info1, info2);

			return true;
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * A single OK button that closes the dialog on both a click and a default selection.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		Button okButton = createButton(parent, 10001, com.ibm.datatools.dsoe.vph.common.ui.Messages.OK_LABEL, true);
		okButton.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{				
				close();
			}
			public void widgetDefaultSelected(SelectionEvent e)
			{				
				close();
			}
		});

	}
}

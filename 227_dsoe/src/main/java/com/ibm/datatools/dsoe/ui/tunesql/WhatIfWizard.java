/*
 * A three-page wizard for what-if analysis: customize indexes, set run options, then view the
 * results. It holds the statement context and the existing-table list, which the pages read
 * through getContext and getExistTableList. Finishing shows a tutorial-restriction notice only for
 * demo contexts. Cancelling stops any analysis the result page has pending.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;

import java.util.List;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

public class WhatIfWizard extends Wizard {
	private CustomizeIndexPage customizeIndexPage;
	private WhatIfConfigPage whatIfConfigPage;
	private WhatIfResultPage whatIfResultPage;
	private IContext context;
	private List<UITable> existTableList;

	public WhatIfWizard(IContext input, List<UITable> existTableList) {
		// The page names double as lookup keys for getPage calls on the other pages, so a name
		// changed here must match those lookups.
		customizeIndexPage = new CustomizeIndexPage(
				OSCUIMessages.TUNESQL_CUSTOMIZE_INDEX_TITLE, existTableList, input);
		whatIfConfigPage = new WhatIfConfigPage(OSCUIMessages.TUNESQL_WHATIF_PARAM);
		whatIfResultPage = new WhatIfResultPage(OSCUIMessages.TUNESQL_WHATIF_CONFIG_RESULT);
		this.context = input;
		this.existTableList = existTableList;
	}

	@Override
	public void addPages() {
		this.setWindowTitle(OSCUIMessages.TABHANDLER4QUERY_WHAT_IF_ANALYSIS);
		// The order of addPage sets the order in which the pages are visited.
		this.addPage(customizeIndexPage);
		this.addPage(whatIfConfigPage);
		this.addPage(whatIfResultPage);
	}

	@Override
	public boolean performFinish() {
		if (context.isDemo()) {
			// The notice is attached to the first shell of the current display.
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			box.open();
			return true;
		}
		return true;
	}

	@Override
	public boolean performCancel() {
		// Stops a pending analysis before the wizard closes.
		whatIfResultPage.cancle();
		return true;
	}

	public boolean canFinish() {
		return super.canFinish();
	}

	public IContext getContext() {
		return context;
	}

	public List<UITable> getExistTableList() {
		return existTableList;
	}
}

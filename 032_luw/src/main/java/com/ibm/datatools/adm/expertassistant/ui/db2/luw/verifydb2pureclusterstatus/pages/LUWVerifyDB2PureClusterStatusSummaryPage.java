/*
 * Provides the summary page for the verify cluster status command. The constructor titles the
 * page, then lays out a description text and a two-column composite under it. It passes that
 * composite to a hook that is empty here, for subclasses to fill with the actual summary.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.verifydb2pureclusterstatus.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.pages.ExpertAssistantPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWVerifyDB2PureClusterStatusSummaryPage extends
		ExpertAssistantPage {
	protected Composite summaryTabComposite;

	public LUWVerifyDB2PureClusterStatusSummaryPage(
			Composite parent,
			TabbedPropertySheetWidgetFactory aWidgetFactory,
			LUWVerifyDB2PureClusterStatusCommand verifyDB2PureClusterStatusCommand) {
		super(parent, aWidgetFactory,
				IAManager.VERIFY_DB2_PURECLUSTER_STATUS_SUMMARY_PAGE_TITLE);

		// The body is built inside the constructor, so fillBody and any override of
		// createVerifySummaryComposite run before a subclass's own fields are initialised.
		fillBody(parent);
	}

	private void fillBody(Composite parent) {
		FormText optionsTabDescriptionLabel = createFormText(
				outerMostComposite,
				IAManager.VERIFY_DB2_PURECLUSTER_STATUS_SUMMARY_PAGE_DESCRIPTION);

		// Layout the form text
		attachControlBelowPreviousControl(optionsTabDescriptionLabel,
				null, ExpertAssistantPage.AttachmentType.CONTAINER,
				ExpertAssistantPage.AttachmentType.CONTAINER);

		// Two column composite below the description that holds the summary
		summaryTabComposite = createCompositeBelowPreviousControl(
				outerMostComposite, optionsTabDescriptionLabel, 2, 1);

		// A subclass override cannot read its own instance fields here, because Java runs this
		// call during the superclass constructor, before those fields are set.
		createVerifySummaryComposite(summaryTabComposite);

	}

	/**
	 * Used to create the verify summary
	 * 
	 * @param parent
	 */
	protected void createVerifySummaryComposite(Composite parent) {
	}

	/**
	 * Returns the copyright.
	 * 
	 * @return the copyright statement.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}

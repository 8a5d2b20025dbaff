/*
 * Builds the per-member configuration page on the inherited DetailPage form. It adds two
 * expandable sections: member information with instructions and a read-only member combo, and
 * parameters holding a member-aware tree with an undo button. The combo created in addMemberInfo
 * is passed to the tree widget in addConfigureTree. Since applyCombo stays null until
 * addMemberInfo runs, the widget receives null if addConfigureTree is called first. The member
 * section sits at index 1 and the parameter section at index 2.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.widget.ConfigureMemberTreeWidget;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class PerMemberParamDetailsPage extends DetailPage {

	protected ConfigureMemberTreeWidget treeWidget;
	/**
	 * Created in addMemberInfo and then passed to the tree widget through setCombos.
	 */
	protected Combo applyCombo;
	protected String mainTitlePage;

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	public PerMemberParamDetailsPage(final Composite c,
			final TabbedPropertySheetWidgetFactory factory,
			final Control attachedControl, final EObject sel,
			final TaskAssistantInput input) {
		super(c, factory, attachedControl, sel, input);
		form.setText(IAManager.PerMemberParamDetailsPage_MemberConfigurationHeader);
	}

	@Override
	public void addPartitioningInfo() {
		isDatabase = false;
		// Marks the page as per-member, not database, before the tree is built with these flags.
		isPerMember = true;
	}

	/**
	 * Provide member specific information on this page.
	 */
	@Override
	protected void addMemberInfo() {

		String whitespace = "";
		Composite memberInfo = toolkit.createComposite(container, SWT.NONE);
		// Two columns let the chooser label and the combo share a row, while the instructions span
		// both columns.
		GridLayout layout = new GridLayout(2, false);
		layout.marginBottom = 10;
		layout.marginRight = 10;
		layout.marginTop = 10;
		layout.marginLeft = 10;
		layout.verticalSpacing = 10;
		memberInfo.setLayout(layout);

		// lay out elements on screen
		GridData row = new GridData();
		row.horizontalSpan = 2;
		// The width hint gives the wrapping label a fixed width to wrap at; without it the label
		// would request its full one-line width.
		row.widthHint = 570;

		Label info = toolkit.createLabel(memberInfo,
				IAManager.PerMemberParamDetailsPage_MemberInstructions,
				SWT.WRAP);
		info.setLayoutData(row);
		info.pack();

		toolkit.createLabel(memberInfo,
				IAManager.PerMemberParamDetailsPage_ChooseMemberLabel + " ");
		// READ_ONLY limits the choice to the listed members, so no free text can be typed.
		applyCombo = new Combo(memberInfo, SWT.MULTI | SWT.DROP_DOWN | SWT.READ_ONLY);

		// pad the expand item title with spaces
		for (int i = 0; i < 125
				- IAManager.PerMemberParamDetailsPage_MemberManagement.length(); i++)
			whitespace += " ";

		ExpandItem partitionExpand = new ExpandItem(container, SWT.NONE, 1);
		partitionExpand
				.setText(IAManager.PerMemberParamDetailsPage_MemberManagement
						+ whitespace);
		// Height comes from the member composite's preferred size, so the expanded section fits
		// all of its rows.
		partitionExpand.setHeight(memberInfo.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).y);
		partitionExpand.setExpanded(true);
		partitionExpand.setControl(memberInfo);
	}

	@Override
	public void addConfigureTree() {
		Composite treeHolder = toolkit.createComposite(container, SWT.NONE);
		FormLayout treeLayout = new FormLayout();
		treeHolder.setLayout(treeLayout);

		treeWidget = new ConfigureMemberTreeWidget(form, configureInput,
				treeHolder, isDatabase);

		Button reset = toolkit.createButton(treeHolder,
				IAManager.ConfigureUndoParameters, SWT.PUSH);
		treeWidget.setResetButton(reset);
		// The combo must exist here; it is handed over before construct() alongside the reset
		// button.
		treeWidget.setCombos(applyCombo);

		treeWidget.construct();

		toolkit.adapt(treeWidget.getTree());
		// Index 2 places the parameters below the member section that addMemberInfo inserted at
		// index 1.
		ExpandItem parameterHolder = new ExpandItem(container, SWT.NONE, 2);
		parameterHolder.setText(IAManager.ConfigureParameters);
		parameterHolder.setHeight(treeHolder.computeSize(SWT.DEFAULT,
				SWT.DEFAULT).y);
		parameterHolder.setExpanded(true);
		parameterHolder.setControl(treeHolder);
	}
}

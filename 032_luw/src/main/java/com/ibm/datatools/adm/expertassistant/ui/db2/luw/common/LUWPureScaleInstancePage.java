/*
 * Builds a form page that shows the members of a pureScale instance for one command. The
 * constructor fetches the member list from the command's model helper, then builds
 * LUWGenericPureScaleCompositeWidget inside a group whose width comes from that widget and whose
 * height is fixed. The page is handed the command through super(adminCommand) as a model-change
 * observer, but it names no features and ignores every notification. refreshPureScaleNodesList
 * re-queries the helper and replaces the stored list returned by getAllPureScaleNodes.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.common;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.LUWGenericPureScaleCompositeWidget;
import com.ibm.datatools.adm.expertassistant.ui.util.AbstractModelChangeObserverGUIElement;
import com.ibm.db.models.db2.luw.LUWMember;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LUWPureScaleInstancePage extends AbstractModelChangeObserverGUIElement {

	private LUWGenericPureScaleCompositeWidget pureScaleWidget;
	private AdminCommand adminCommand;
	private Form form;
	/**
	 * Set in the constructor and replaced on each refresh, so callers may get a different list
	 * object after a refresh.
	 */
	private EList<LUWMember> allPureScaleNodes;
	
	public EList<LUWMember> getAllPureScaleNodes(){
		return allPureScaleNodes;  
	}
	
	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param tabbedPropertySheetWidgetFactory
	 * @param adminCommand The AdminCommand instance that this page is handling
	 * @param descriptionText
	 */
	public LUWPureScaleInstancePage(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, LUWGenericCommand adminCommand, String descriptionText)
	{
		super(adminCommand);
		// The same object must also be an LUWGenericPureScaleCommand, because it is cast to that
		// type when the widget is built; any other command throws ClassCastException.
		this.adminCommand = (AdminCommand)adminCommand;
		this.form = tabbedPropertySheetWidgetFactory.createForm(parent);
		
		// With a FormLayout, the group below is positioned by its FormData attachments.
		form.getBody().setLayout(new FormLayout());
		
		Group pureScaleWidgetGroup = new Group(form.getBody(), 20);
		FormData pureScaleWidgetGroupData = new FormData();
		// Anchors the group at the body's top edge and six pixels in from its left edge.
		pureScaleWidgetGroupData.top = new FormAttachment(0, 0);
		pureScaleWidgetGroupData.left = new FormAttachment(0, 6);
		FormLayout formLayout = new FormLayout();
		pureScaleWidgetGroup.setLayout(formLayout);
		// The helper returned for this command must be an LUWGenericCommandModelHelper, or the
		// cast fails; the list is fetched before the widget because the widget receives it.
		allPureScaleNodes = ((LUWGenericCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(this.adminCommand)).getPureScaleNodes(this.adminCommand);
		pureScaleWidgetGroup.setText(IAManager.START_INSTANCE_PURESCALE_GROUP_NAME);
		// The widget creates its controls inside the group and gets the member list fetched just
		// above.
		pureScaleWidget = new LUWGenericPureScaleCompositeWidget(
				(LUWGenericPureScaleCommand) adminCommand, pureScaleWidgetGroup,
				tabbedPropertySheetWidgetFactory, descriptionText, allPureScaleNodes);
		// The width can only be set after the widget exists, since the hint comes from it; the
		// height stays at 240 pixels whatever the member count.
		pureScaleWidgetGroupData.width = pureScaleWidget.getWidgetWidthHint();
		pureScaleWidgetGroupData.height = 240;
		pureScaleWidgetGroup.setLayoutData(pureScaleWidgetGroupData);

		// Adapting after layout data is set gives the group the factory's look.
		tabbedPropertySheetWidgetFactory.adapt(pureScaleWidgetGroup);

	}
	
	/**
	 * Refresh the list containing all PureScale nodes in the Instance.
	 */
	protected void refreshPureScaleNodesList() {
		// Repeats the constructor's lookup, so it has the same type requirement on the helper.
		allPureScaleNodes = ((LUWGenericCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(adminCommand)).getPureScaleNodes(this.adminCommand);
	}
	
	public LUWGenericPureScaleCompositeWidget getPureScaleWidget() {
		return pureScaleWidget;
	}
	
	/**
	 * No features are observed by this page.
	 */
	public List<EStructuralFeature> getFeaturesToBeObserved() {
		// A fresh empty list on each call, so a caller that adds to it does not affect later
		// calls.
		List<EStructuralFeature> featuresToBeObserved = new ArrayList<EStructuralFeature>();
		return featuresToBeObserved;
	}

	/**
	 * Model changes are ignored by this page.
	 */
	public void handleModelChange(Notification notification) {		
	}
	
	/**
	 * Returns the same command object passed to the constructor.
	 */
	public AdminCommand getAdminCommand() {
		return adminCommand;
	}
	
	/**
	 * Returns a fixed legal-notice string.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}

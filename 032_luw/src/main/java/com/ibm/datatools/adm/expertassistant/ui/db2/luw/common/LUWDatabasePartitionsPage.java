/*
 * Builds a form page that hosts the partition selection widget. The constructor creates a form
 * from the tabbed property sheet factory, adds a titled group to its body, and hands that group,
 * the command, the description text, the partition list and the group flag to
 * LUWPartitionCompositeWidget. The other methods either toggle the group's visibility or forward
 * calls to that widget, so both the group field and the widget field must be set, which the
 * constructor always does.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.common;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionCompositeWidget;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * <br>
 * Page to contain LUWDatabasePartition instances selection widget.
 */
public class LUWDatabasePartitionsPage extends AbstractGUIElement {

	/**
	 * Parent of the composite widget; hiding it hides the whole selection area.
	 */
	private Group partitionWidgetGroup;
	
	/**
	 * 
	 * The partition selection widget
	 */
	protected final LUWPartitionCompositeWidget partitionCompositeWidget;

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param tabbedPropertySheetWidgetFactory
	 * @param adminCommand
	 * @param descriptionText
	 * @param databasePartitionList
	 * @param showPartitionGroups
	 */
	public LUWDatabasePartitionsPage(Composite parent, TabbedPropertySheetWidgetFactory tabbedPropertySheetWidgetFactory, LUWGenericCommand adminCommand, String descriptionText, EList<LUWDatabasePartition> databasePartitionList, boolean showPartitionGroups) {

		// The form is kept only in a local variable; the page holds references to the group and
		// the composite widget alone.
		Form form = tabbedPropertySheetWidgetFactory.createForm(parent);
		
		GridLayout rootLayout = new GridLayout();
		// Seven-pixel margins on every side of the form body.
		rootLayout.marginHeight = 7;
		rootLayout.marginWidth = 7;
		form.getBody().setLayout(rootLayout);
		
		partitionWidgetGroup = new Group(form.getBody(), 20);
		GridData gridData = new GridData();
		// The group fills the row horizontally and takes extra width, and 600 is its preferred
		// width.
		gridData.horizontalAlignment = GridData.FILL;
		gridData.widthHint = 600;
		gridData.grabExcessHorizontalSpace = true;
		// With a FormLayout, controls placed in the group are positioned by FormData attachments,
		// not GridData.
		FormLayout formLayout = new FormLayout();
		partitionWidgetGroup.setLayout(formLayout);
		partitionWidgetGroup.setLayoutData(gridData);
		partitionWidgetGroup.setText(IAManager.TA_OPT_PARTITION_WIDGET_TITLE);
		// The widget builds its controls inside the group; this is the only assignment of the
		// final field.
		partitionCompositeWidget = new LUWPartitionCompositeWidget(adminCommand, partitionWidgetGroup, tabbedPropertySheetWidgetFactory, descriptionText, databasePartitionList, showPartitionGroups);
		// Adapting after the widget exists gives the group the factory's look.
		tabbedPropertySheetWidgetFactory.adapt(partitionWidgetGroup);
	
	}
	
	/**
	 * Hide/show the partition selection widget
	 * 
	 * @param show(if <code>true</code> the widget is shown otherwise it is hidden) 
	 */
	protected void showPartitionWidget(boolean show){
		// Only visibility changes; GridData.exclude is not set, so the grid still reserves the
		// group's space when it is hidden.
		partitionWidgetGroup.setVisible(show);
	}
	
	/**
	 * Sets the status of the isNoneSelectedAnError flag
	 * 
	 * @param isNoneSelectedAnError
	 */
	public void setNoneSelectedAnError(boolean isNoneSelectedAnError) {
		// Forwards the flag unchanged to the composite widget, which decides how an empty
		// selection is treated.
		partitionCompositeWidget.setNoneSelectedAnError(isNoneSelectedAnError);

	}
	
	/**
	 * Unselects all partitions in the partition selection widget
	 */
	public void unselectAllPartitions() {
		// Forwards to the composite widget.
		partitionCompositeWidget.unselectAllPartitions();
	}
	
    /**
     * Returns a fixed legal-notice string.
     */
    public static String copyright() {
    	return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}

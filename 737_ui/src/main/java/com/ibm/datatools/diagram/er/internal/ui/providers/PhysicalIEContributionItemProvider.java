/*
 * Turns a menu contribution id into a new action for the workbench page of the part the menu is
 * shown on. createAction takes the page from the part descriptor, then compares the id with each
 * constant in turn and creates the matching action. Each call makes a fresh action, so no state is
 * kept between menus. An id that matches no constant goes to the superclass, so the ids it handles
 * still work here. The constants are public so menu declarations and other code can name exactly
 * the same strings.
 */
package com.ibm.datatools.diagram.er.internal.ui.providers;

import com.ibm.datatools.diagram.er.internal.ui.actions.AddColumnAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.AddKeyAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.AddTableAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.AddViewAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.FilterByDataTypeAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.FilterByNameAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.FilterNullableAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.SelectFKTableAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowColumnAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowDataTypeAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowForeignKeyAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowIndexAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowKeyAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowLabelAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowRelatedElementsAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowTriggerAction;
import com.ibm.datatools.diagram.er.internal.ui.actions.SortAlphabeticalDescAction;
import com.ibm.datatools.diagram.internal.core.providers.AbstractContributionItemProvider;

import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * The context menu actions of physical data diagrams (IE notation), by the ids the menu contributions name: on the
 * canvas, Add Table and Add View; on tables, Add Column and Add Key, the key, column, index and trigger compartments
 * shown, the column details shown (data type, label, foreign key decoration), their filters and sorting, Show
 * Related Elements; on relationships, the parent and child table.
 */
public class PhysicalIEContributionItemProvider extends AbstractContributionItemProvider {

	public static final String ADD_TABLE = "com.ibm.datatools.diagram.er.ui.addTable"; //$NON-NLS-1$
	public static final String ADD_VIEW = "com.ibm.datatools.diagram.er.ui.addView"; //$NON-NLS-1$
	public static final String ADD_COLUMN = "com.ibm.datatools.diagram.er.ui.addColumn"; //$NON-NLS-1$
	public static final String ADD_KEY = "com.ibm.datatools.diagram.er.ui.addKey"; //$NON-NLS-1$
	public static final String SHOW_KEY = "com.ibm.datatools.diagram.er.ui.showKey"; //$NON-NLS-1$
	public static final String SHOW_COLUMN = "com.ibm.datatools.diagram.er.ui.showColumn"; //$NON-NLS-1$
	public static final String SHOW_INDEX = "com.ibm.datatools.diagram.er.ui.showIndex"; //$NON-NLS-1$
	public static final String SHOW_TRIGGER = "com.ibm.datatools.diagram.er.ui.showTrigger"; //$NON-NLS-1$
	public static final String SHOW_DATA_TYPE = "com.ibm.datatools.diagram.er.ui.showDataType"; //$NON-NLS-1$
	public static final String SHOW_LABEL = "com.ibm.datatools.diagram.er.ui.showLabel"; //$NON-NLS-1$
	public static final String SHOW_FOREIGN_KEY_DECORATION = "com.ibm.datatools.diagram.er.ui.showForeignKeyDecoration"; //$NON-NLS-1$
	public static final String SORT_ALPHABETICAL_DESC = "com.ibm.datatools.diagram.er.ui.sortAlphabeticalDesc"; //$NON-NLS-1$
	public static final String FILTER_NULLABLE = "com.ibm.datatools.diagram.er.ui.filterNullable"; //$NON-NLS-1$
	public static final String FILTER_BY_NAME = "com.ibm.datatools.diagram.er.ui.filterByName"; //$NON-NLS-1$
	public static final String FILTER_BY_DATATYPE = "com.ibm.datatools.diagram.er.ui.filterByDataType"; //$NON-NLS-1$
	/**
	 * Unlike the other ids this one has no package prefix, so a contribution must name exactly
	 * "showRelatedElements" to get ShowRelatedElementsAction.
	 */
	public static final String SHOW_RELATED_ELEMENTS = "showRelatedElements"; //$NON-NLS-1$
	public static final String NAVIGATE_FK_PARENT = "com.ibm.datatools.diagram.er.ui.navigateParentTable"; //$NON-NLS-1$
	public static final String NAVIGATE_FK_CHILD = "com.ibm.datatools.diagram.er.ui.navigateChildTable"; //$NON-NLS-1$

	/**
	 * Compares with actionId.equals, so actionId must not be null. All the constants are distinct,
	 * so the order of the branches does not change which action is made. Every action here
	 * receives only the page, plus a direction flag for the two relationship ends.
	 */
	protected IAction createAction(String actionId, IWorkbenchPartDescriptor partDescriptor) {
		// The page is read once, before any comparison, so it is also read for ids that end up in
		// the superclass.
		IWorkbenchPage page = partDescriptor.getPartPage();
		if (actionId.equals(ADD_TABLE)) {
			return new AddTableAction(page);
		} else if (actionId.equals(ADD_VIEW)) {
			return new AddViewAction(page);
		} else if (actionId.equals(ADD_COLUMN)) {
			return new AddColumnAction(page);
		} else if (actionId.equals(ADD_KEY)) {
			return new AddKeyAction(page);
		} else if (actionId.equals(SHOW_KEY)) {
			return new ShowKeyAction(page);
		} else if (actionId.equals(SHOW_COLUMN)) {
			return new ShowColumnAction(page);
		} else if (actionId.equals(SHOW_INDEX)) {
			return new ShowIndexAction(page);
		} else if (actionId.equals(SHOW_TRIGGER)) {
			return new ShowTriggerAction(page);
		} else if (actionId.equals(SHOW_DATA_TYPE)) {
			return new ShowDataTypeAction(page);
		} else if (actionId.equals(SHOW_LABEL)) {
			return new ShowLabelAction(page);
		} else if (actionId.equals(SHOW_FOREIGN_KEY_DECORATION)) {
			// The id's name speaks of the decoration, but the action created is
			// ShowForeignKeyAction.
			return new ShowForeignKeyAction(page);
		} else if (actionId.equals(SORT_ALPHABETICAL_DESC)) {
			return new SortAlphabeticalDescAction(page);
		} else if (actionId.equals(FILTER_NULLABLE)) {
			return new FilterNullableAction(page);
		} else if (actionId.equals(FILTER_BY_NAME)) {
			return new FilterByNameAction(page);
		} else if (actionId.equals(FILTER_BY_DATATYPE)) {
			return new FilterByDataTypeAction(page);
		} else if (actionId.equals(SHOW_RELATED_ELEMENTS)) {
			return new ShowRelatedElementsAction(page);
		} else if (actionId.equals(NAVIGATE_FK_PARENT)) {
			// true: the parent end of the foreign key relationship, false: its child end
			return new SelectFKTableAction(page, true);
		} else if (actionId.equals(NAVIGATE_FK_CHILD)) {
			// The same action class as the parent case. Only the flag differs, so both menu
			// entries share one implementation.
			return new SelectFKTableAction(page, false);
		}
		// Reached only when no constant above equals actionId. The result is whatever the
		// superclass makes for that id.
		return super.createAction(actionId, partDescriptor);
	}
}

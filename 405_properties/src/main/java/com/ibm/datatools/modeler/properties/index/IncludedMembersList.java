/*
 * Reuses IndexKeyList's table, "..." dialog and Delete-key handling, pointing them at the index's
 * includedMembers list through the three overridden hooks.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The columns an index includes beyond its key (INCLUDE): chosen with "..." from the table's
 * columns that are not key members, removed with the Delete key.
 */
public class IncludedMembersList extends IndexKeyList {

	public IncludedMembersList(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		// With ordered false, no arrow buttons, cell editors or cell modifier are created, so the
		// single member column is not edited in place.
		super(parent, factory, attachedControl, ResourceLoader.INCLUDED_MEMBERS_LABEL_TEXT,
				new String[] { ResourceLoader.COL_MEMBER_TEXT }, false);
	}

	protected EStructuralFeature feature() {
		// Because members() and onRemove read this feature, the table lists and removes included
		// members rather than key members.
		return m_index.eClass().getEStructuralFeature("includedMembers"); //$NON-NLS-1$
	}

	protected IStructuredContentProvider choices() {
		return new IncludedMembersContentProvider();
	}

	protected IDataToolsCommand replaceCommand(ArrayList columns) {
		return CommandFactory.INSTANCE.createReplaceIndexIncludedMemberCommand(ResourceLoader.ADDCOLUMN_CHANGE, m_index, columns);
	}
}

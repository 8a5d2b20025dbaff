/*
 * For one selected foreign key, finds the table it references through the foreign key helper
 * service and selects that table's node in the explorer. A missing selection is logged rather than
 * raised, and a key with no target table leaves the explorer unchanged.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;

public class SelectSupplierAction extends AbstractAction {

	private static final String TEXT = ResourceLoader.DATATOOLS_CORE_UI_NEW_SELECT_SUPPLIER;

	/**
	 * Constructor for SelectSupplierAction.
	 */
	public SelectSupplierAction() {
		super();
	}

	/**
	 * Returns the table referenced by the given foreign key.
	 */
	private Table getTarget(ForeignKey ntvConstr) {
		return IDataToolsUIServiceManager.INSTANCE
				.getForeignKeyHelperService().getTarget(ntvConstr);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction#initialize()
	 */
	public void initialize() {
		ImageDescriptor descriptor = ImageDescription
			.getSelectSupplierDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		try {
			Table table = null;
			// getUniqueSelection supplies a single ForeignKey from the selection; when it throws
			// NullSelectionException, the exception is logged below and nothing is selected.
			ForeignKey constraint = (ForeignKey) getUniqueSelection(ForeignKey.class);
			table = getTarget(constraint);
			// A null target, such as a key with no referenced table, skips the explorer update.
			if (table != null) {
				// Node selection goes through the core UI service manager, which is a different
				// one from the connectivity service manager used by getTarget.
				com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager.INSTANCE
						.getExplorerAdapterService(table)
						.selectNode(new StructuredSelection(table));
			}
		} catch (NullSelectionException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
}

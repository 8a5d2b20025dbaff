/*
 * Builds the tooltips and name-column labels for accelerated tables and schemas in a tree viewer,
 * and provides a tooltip widget that can offer a table-synchronization button. getToolTipText runs
 * a fixed chain of checks: table missing from the database, impaired integrity, skew, random
 * distribution on a big table, then archiving. It returns the first text that is not null. It also
 * records whether the archiving text was chosen, so getToolTipStyle reports the -1 marker only
 * when called after getToolTipText for the same element. The nested tooltip support reads that
 * style back and builds either the default content or a text pane with an optional button that
 * runs SynchronizeTablesAction.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.acceleditor.actions.ActionChecker;
import com.ibm.datatools.aqt.acceleditor.actions.SynchronizeTablesAction;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.UpdateLabelProgressThread;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableIntegrity;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;
import com.ibm.datatools.aqt.ui.jface.ColumnViewerLinkToolTipSupport;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.OperatingSystemUtility;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

public abstract class NameToolTipLabelProvider extends AcceleratedTablesLabelProvider {
	/**
	 * Written by getToolTipText and read by getToolTipStyle; it reflects only the most recent
	 * getToolTipText call, whatever element that was for.
	 */
	private boolean mArchiveStyle;

	@Override
	public String getToolTipText(Object element) {
		// Reset first, so an archive tooltip shown for an earlier element does not leave the -1
		// style on a later, non-archive tooltip.
		mArchiveStyle = false;
		// The order of checks sets priority: a table missing from DB2 that is also skewed shows
		// only the not-found text.
		String dbConsistencyTooltip = getDBConsistencyTooltip(element);
		if (dbConsistencyTooltip != null) {
			return dbConsistencyTooltip;
		}
		String impairedToolTip = getImpairedToolTip(element);
		if (impairedToolTip != null) {
			return impairedToolTip;
		}
		String tooltipTextStatic = getSkewToolTip(element);
		if (tooltipTextStatic != null) {
			return tooltipTextStatic;
		}
		tooltipTextStatic = getKeyToolTip(element);
		if (tooltipTextStatic != null) {
			return tooltipTextStatic;
		}
		// Reached only when every earlier check returned null; a null here means the element gets
		// no tooltip.
		tooltipTextStatic = AcceleratedTablesLabelProvider.ArchivingLabelProvider.getToolTipTextStatic(element);
		if (tooltipTextStatic != null) {
			mArchiveStyle = true;
		}
		return tooltipTextStatic;
	}

	// archive tool tips use a special style marker (-1)
	@Override
	public int getToolTipStyle(Object object) {
		// Correct only if getToolTipText has just run for this same element, since the flag is
		// shared state.
		if (mArchiveStyle) {
			return -1;
		}
		return super.getToolTipStyle(object);
	}

	/**
	 * For a table, any integrity status other than UNIMPAIRED gives a message chosen by status,
	 * and an unlisted status gets the generic impaired text. For a schema, only the first child
	 * with CHANGED_SCHEMA produces text. Other impairments on child tables are ignored. A null
	 * table information, status or integrity status yields null.
	 */
	private String getImpairedToolTip(Object element) {
		String toolTip = null;
		if (element instanceof AcceleratedTable) {
			AcceleratedTable table = (AcceleratedTable) element;
			TTableInformation info;
			TTableStatus status;
			TTableIntegrity integrityStatus = null;
			// The assignments inside the condition short-circuit, so a null at any level stops
			// evaluation before the next getter is called on it.
			if ((info = table.getTableInformation()) != null && (status = info.getStatus()) != null
					&& (integrityStatus = status.getIntegrityStatus()) != null
					&& TTableIntegrity.UNIMPAIRED != integrityStatus) {
				switch (integrityStatus) {
				case UNIMPAIRED:
					return null;
				case CHANGED_SCHEMA:
					toolTip = NLS.bind(Messages.NameToolTipLabelProvider_CHANGED_SCHEMA, //
							table.getSchema(), table.getName());
					break;
				case VIOLATED_ON_ACCELERATOR:
					toolTip = NLS.bind(Messages.NameToolTipLabelProvider_IMPAIRED_ON_ACCELERATOR, //
							table.getSchema(), table.getName());
					break;
				case VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM:
					toolTip = NLS.bind(Messages.NameToolTipLabelProvider_IMPAIRED_IN_DBMS, //
							table.getSchema(), table.getName());
					break;
				default:
					toolTip = NLS.bind(Messages.NameToolTipLabelProvider_IMPAIRED_UNKNOWN, //
							table.getSchema(), table.getName());
					break;
				}
			}
		}
		if (element instanceof AcceleratedSchema) {
			AcceleratedSchema schema = (AcceleratedSchema) element;
			// Unfiltered children are scanned, so a table hidden by the viewer's filter can still
			// mark its schema as changed.
			for (AcceleratedTable table : schema.getUnfilteredChildren()) {
				TTableInformation info;
				TTableStatus status;
				TTableIntegrity integrityStatus = null;
				if ((info = table.getTableInformation()) != null && (status = info.getStatus()) != null
						&& (integrityStatus = status.getIntegrityStatus()) != null
						&& TTableIntegrity.CHANGED_SCHEMA == integrityStatus) {
					return NLS.bind(Messages.NameToolTipLabelProvider_CHANGED_SCHEMA, //
							table.getSchema(), table.getName());
				}
			}
		}
		return toolTip;
	}

	/**
	 * Only tables are checked; schemas and any other element always get null.
	 */
	private String getDBConsistencyTooltip(Object element) {
		if (element instanceof AcceleratedTable) {
			AcceleratedTable table = (AcceleratedTable) element;
			if (!table.existsInDB2()) {
				return NLS.bind(Messages.AcceleratorEditor_TableNotFound, table.getSchema(), table.getName());
			}
		}
		return null;
	}

	/**
	 * Static so it can be used without an instance; the row count and the warning threshold are
	 * both formatted with the shared numberFormat before binding.
	 */
	public static String getKeyToolTip(Object element) {
		if (element instanceof AcceleratedTable) {
			AcceleratedTable table = (AcceleratedTable) element;
			if (table.isBigTableWithRandomDistribution()) {
				return NLS.bind(Messages.NameToolTipLabelProvider_warningForBigTablesToolTip, //
						new Object[] { table.getName(), //
								numberFormat.format(table.getRowCountInDB2()), //
								numberFormat.format(table.getRowCountWarningThreshold()) });
			}
		}
		return null;
	}

	/**
	 * Static like getKeyToolTip; it returns text only for a table that reports big skew and is
	 * null for everything else.
	 */
	public static String getSkewToolTip(Object element) {
		if (element instanceof AcceleratedTable) {
			AcceleratedTable table = (AcceleratedTable) element;
			if (table.isBigSkewInBigTable()) {
				return NLS.bind(Messages.NameToolTipLabelProvider_warningForUnevenDistributionTooltip, table.getName());
			}
		}
		return null;
	}

	/**
	 * After the inherited update, the cell is rendered by element type: table, schema, or the
	 * unknown fallback.
	 */
	public static class NameLabelProvider extends NameToolTipLabelProvider {

		public NameLabelProvider(final TreeViewer viewer, UpdateLabelProgressThread updateLabelProgressThread,
				DatabaseCache databaseCache) {
			super(viewer, updateLabelProgressThread, databaseCache);
		}

		@Override
		public void update(final ViewerCell cell) {
			super.update(cell);
			Object element = cell.getElement();
			if (element instanceof AcceleratedTable) {
				updateTableNameColumn(cell, (AcceleratedTable) element);
			}
			else if (element instanceof AcceleratedSchema) {
				updateSchemaNameColumn(cell, (AcceleratedSchema) element);
			}
			else {
				updateUnknown(cell);
			}
		}
	}

	/**
	 * Replaces the tooltip content for tables and schemas that support schema synchronization.
	 * Every other case is delegated to the default link tooltip content.
	 */
	public static class SynchronizeTableColumnViewerTooltipSupport extends ColumnViewerLinkToolTipSupport {

		@Override
		protected Composite createViewerToolTipContentArea(Event event, ViewerCell cell, Composite parent) {
			// -1 is the marker that getToolTipStyle returns for archive tooltips, and those keep
			// the default content.
			if (getStyle(event) == -1) {
				return super.createViewerToolTipContentArea(event, cell, parent);
			}
			Object element = cell == null ? null : cell.getElement();
			AbstractAccelerator accel = null;
			if (element instanceof AcceleratedTable) {
				// A table reaches its accelerator through its parent schema.
				accel = ((AcceleratedTable) element).getParent().getAccelerator();
			}
			else if (element instanceof AcceleratedSchema) {
				accel = ((AcceleratedSchema) element).getAccelerator();
			}
			else {
				return super.createViewerToolTipContentArea(event, cell, parent);
			}
			// A table or schema that cannot synchronize its schema still gets the default content.
			if (!ActionChecker.supportsAction(element, AcceleratedTable.SupportedTableAction.SYNCHRONIZE_SCHEMA)) {
				return super.createViewerToolTipContentArea(event, cell, parent);
			}
			// if schema synchronization is supported, display text with button
			if (OperatingSystemUtility.isLinux()) {
				// Different tooltip offsets are used on Linux and on other systems.
				setShift(new Point(-6, -6));
			}
			else {
				setShift(new Point(0, 1));
			}
			Composite container = new Composite(parent, SWT.NONE);
			container.setLayout(new GridLayout());
			// getText(event) supplies the tooltip text from the label provider, so this pane shows
			// the same message the default tooltip would.
			Text text = WidgetFactory.createLabelText(container, 2, getText(event));
			// use the tool tip system colors for the text
			text.setBackground(event.widget.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
			text.setForeground(event.widget.getDisplay().getSystemColor(SWT.COLOR_INFO_FOREGROUND));
			text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			// the synchronize button is offered only for Netezza based accelerators
			if (accel.getStoredProcInterfaceVersion().isNetezza()) {
				Button btnSynchronize = new Button(container, SWT.NONE);
				btnSynchronize.setText(com.ibm.datatools.aqt.acceleditor.actions.Messages.SynchronizeTablesAction_SyncTablesActionLabel);
				btnSynchronize.setImage(IconManager
						.getImage("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif"));
				// The action is given the hovered element as its selection when the tooltip is
				// built, so a click synchronizes only that table or schema.
				final SynchronizeTablesAction action = new SynchronizeTablesAction(accel);
				action.selectionChanged(new StructuredSelection(element));
				btnSynchronize.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent event) {
						// The constructor disables hide on mouse down, so the tooltip stays open
						// after the click unless it is hidden here.
						hide();
						action.run();
					}
				});
			}
			return container;
		}

		protected SynchronizeTableColumnViewerTooltipSupport(ColumnViewer viewer, int style, boolean manualActivation,
				ILinkSelectionListener linkSelectionListener) {
			super(viewer, style, manualActivation, linkSelectionListener);
			// Keeping the tooltip open on mouse down lets the user press the button inside it.
			setHideOnMouseDown(false);
		}

		public static final void enableFor(ColumnViewer viewer,
				ColumnViewerLinkToolTipSupport.ILinkSelectionListener linkSelectionListener) {
			// The instance is created only to attach to the viewer and is not stored. NO_RECREATE
			// keeps the same tooltip while the mouse stays in the area that triggered it.
			new SynchronizeTableColumnViewerTooltipSupport(viewer, ToolTip.NO_RECREATE, false, linkSelectionListener);
		}
	}

	public NameToolTipLabelProvider(final TreeViewer viewer, UpdateLabelProgressThread updateLabelProgressThread,
			DatabaseCache databaseCache) {
		super(viewer, updateLabelProgressThread, databaseCache);
	}
}

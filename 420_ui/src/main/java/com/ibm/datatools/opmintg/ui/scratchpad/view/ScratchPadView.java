/*
 * Shows the scratchpad's results in a multi-selection table whose input is the list
 * ScratchPadResultManager hands back, set again on each refresh and each time the view gets focus.
 * The static helpers find or open the view through the active workbench page and do nothing when
 * there is none. The table is registered as the site's selection provider, which is how the
 * actions see the selected rows.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.view;

import com.ibm.datatools.opmintg.scratchpad.ScratchPadResult;
import com.ibm.datatools.opmintg.scratchpad.ScratchPadResultManager;
import com.ibm.datatools.opmintg.ui.IAManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * The SQL scratchpad's results: one row per run of a statement with its performance metrics, from the scratchpad's
 * result manager. Its actions (Open, Export, Remove ...) act on the selected rows; the selection is the view's.
 */
public class ScratchPadView extends ViewPart {

	public static final String ID = "com.ibm.datatools.opmintg.ui.scratchpad.view.ScratchPadView"; //$NON-NLS-1$

	/** Column headers, tool tips and the result values they show, in the table's order. */
	private static final String[][] COLUMNS = {
			{ IAManager.ScratchPadView_RunId, IAManager.ScratchPadView_RunIdToolTip },
			{ IAManager.ScratchPadView_SQL, IAManager.ScratchPadView_SQLToolTip },
			{ IAManager.ScratchPadView_Annotation, IAManager.ScratchPadView_AnnotationToolTip },
			{ IAManager.ScratchPadView_ConnectionProfile, IAManager.ScratchPadView_ConnectionProfile_ToolTip },
			{ IAManager.ScratchPadView_ServerTime, IAManager.ScratchPadView_ServerTimeToolTip },
			{ IAManager.ScratchPadView_NetworkTime, IAManager.ScratchPadView_NetworkTimeToolTip },
			{ IAManager.ScratchPadView_CPUTime, IAManager.ScratchPadView_CPUTimeToolTip },
			{ IAManager.ScratchPadView_RowsRead, IAManager.ScratchPadView_RowsReadToolTip },
			{ IAManager.ScratchPadView_RowsReturned, IAManager.ScratchPadView_RowsReturnedToolTip },
			{ IAManager.ScratchPadView_LogicalIOs, IAManager.ScratchPadView_LogicalIOsToolTip },
			{ IAManager.ScratchPadView_PhysicalIOs, IAManager.ScratchPadView_PhysicalIOsToolTip },
			{ IAManager.ScratchPadView_TableScans, IAManager.ScratchPadView_TableScansToolTip },
			{ IAManager.ScratchPadView_IndexScans, IAManager.ScratchPadView_IndexScansToolTip },
			{ IAManager.ScratchPadView_Sorts, IAManager.ScratchPadView_SortsToolTip } };

	/**
	 * Created in createPartControl; null before that, which refreshView and setFocus check.
	 */
	private TableViewer viewer;

	/** The open scratchpad view of the active page, or null. */
	public static ScratchPadView getScratchPadView() {
		// Null when there is no active workbench window; both callers then do nothing.
		IWorkbenchPage page = getActivePage();
		if (page == null) {
			return null;
		}
		IViewPart view = page.findView(ID);
		// findView returns null when the view is not open; the instanceof check covers that too.
		return view instanceof ScratchPadView ? (ScratchPadView) view : null;
	}

	/** Opens (or brings up) the scratchpad view in the active page. */
	public static void showView() {
		IWorkbenchPage page = getActivePage();
		if (page != null) {
			try {
				// Creates the view if needed and activates it; a failure is only logged.
				page.showView(ID);
			} catch (PartInitException e) {
				OPMIntgUIPlugin.writeLog(e);
			}
		}
	}

	private static IWorkbenchPage getActivePage() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		return window == null ? null : window.getActivePage();
	}

	public void createPartControl(Composite parent) {
		viewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		Table table = viewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// One column per COLUMNS row; the order must match the index switch in
		// ResultLabelProvider, 0 for run id through 13 for sorts.
		for (String[] column : COLUMNS) {
			TableColumn tc = new TableColumn(table, SWT.LEFT);
			tc.setText(column[0]);
			tc.setToolTipText(column[1]);
			// The SQL column is 250 pixels wide, the others 90; the check compares references,
			// which matches because column[0] is the constant itself.
			tc.setWidth(column[0] == IAManager.ScratchPadView_SQL ? 250 : 90);
		}
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new ResultLabelProvider());
		// Publishing the viewer as the site's selection provider makes the selected results the
		// view's selection.
		getSite().setSelectionProvider(viewer);
		refreshView();
	}

	/** Shows the results the manager keeps now. */
	public void refreshView() {
		// Skipped before createPartControl and after disposal, since refreshView is public and can
		// be called at any time.
		if (viewer != null && !viewer.getControl().isDisposed()) {
			viewer.setInput(ScratchPadResultManager.getInstance().getCloneAllResults());
		}
	}

	public void setFocus() {
		// Refreshing here picks up results added while the view was in the background.
		refreshView();
		if (viewer != null) {
			viewer.getControl().setFocus();
		}
	}

	TableViewer getViewer() {
		return viewer;
	}

	private static class ResultLabelProvider extends LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			ScratchPadResult r = (ScratchPadResult) element;
			String text;
			switch (columnIndex) {
			case 0: text = r.getRunId(); break;
			case 1: text = r.getSqlText(); break;
			case 2: text = r.getAnnotation(); break;
			case 3: text = r.getConProfileName(); break;
			case 4: text = r.getTotalSvrTime(); break;
			case 5: text = r.getTotalNetworkTime(); break;
			case 6: text = r.getCpuTime(); break;
			case 7: text = r.getNumOfRowsExamined(); break;
			case 8: text = r.getNumOfRowsReturned(); break;
			case 9: text = r.getNumOfLogicalIOs(); break;
			case 10: text = r.getNumOfPhysicalIOs(); break;
			case 11: text = r.getNumOfTableScans(); break;
			case 12: text = r.getNumOfIndexScans(); break;
			// Column 13, the sorts count; any higher index also lands here.
			default: text = r.getNumOfSorts();
			}
			// SWT rejects null item text, so a missing value shows empty.
			return text == null ? "" : text; //$NON-NLS-1$
		}
	}
}

package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractAnnotationTab;
import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.common.annotation.AnnotateLineValueCommon;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The annotated query of a z/OS statement in the advisors tab, the sibling of the LUW tab: the
 * formatted lines of the statement at one query stage (as written, or as the optimizer transformed
 * it) as a tree of its clauses and blocks, each line with its annotations (catalog statistics, filter
 * factors ...); expanded or collapsed, copied, saved, printed, and annotated again with other sort
 * factors.
 */
public class AnnotationTab4ZOS extends AbstractAnnotationTab {

	private static final String CLASSNAME = AnnotationTab4ZOS.class.getName();

	private final TabHandler4Advisors ta;

	private final QueryStage stage;

	private Composite top;

	private AnnotateInfo info;

	private List<AnnotateLineValueCommon> lines;

	private Font font;

	private boolean showFlyoutPanelAndToolbar = true;

	public AnnotationTab4ZOS(TabHandler4Advisors ta, QueryStage stage) {
		this.ta = ta;
		this.stage = stage;
	}

	/** A tab that reads its statement from elsewhere than a tab handler (see getSQL). */
	protected AnnotationTab4ZOS(QueryStage stage) {
		this(null, stage);
	}

	/** The statement whose annotation is shown. */
	protected com.ibm.datatools.dsoe.common.input.SQL getSQL() {
		return ta.sql;
	}

	public Composite createPartControl(Composite parent, FormToolkit toolkit) {
		top = toolkit.createComposite(parent);
		top.setLayout(new GridLayout());
		tree = new Tree(top, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		tree.setHeaderVisible(true);
		font = getMonospaceFont();
		if (font != null)
			tree.setFont(font);
		TreeColumn query = new TreeColumn(tree, SWT.LEFT);
		query.setText(OSCUIMessages.QATAB_ORIGINAL_TITLE);
		setColumnWidth(query);
		new TreeColumn(tree, SWT.LEFT).setWidth(400);
		addTableContextMenu(tree, false);
		tree.addDisposeListener(new org.eclipse.swt.events.DisposeListener() {
			public void widgetDisposed(org.eclipse.swt.events.DisposeEvent e) {
				if (font != null)
					font.dispose();
			}
		});
		update();
		return top;
	}

	public boolean isEmpty() {
		return info == null;
	}

	public void setShowFlyoutPanelAndToolbar(boolean showFlyoutPanelAndToolbar) {
		this.showFlyoutPanelAndToolbar = showFlyoutPanelAndToolbar;
	}

	/**
	 * Shows the annotation of the tab handler's statement again when it changed.
	 */
	@SuppressWarnings("unchecked")
	public void update() {
		com.ibm.datatools.dsoe.common.input.SQL sql = getSQL();
		AnnotateInfo info = sql == null ? null : (AnnotateInfo) sql.getInfo(AnnotateInfo.class.getName());
		if (info == this.info || tree == null || tree.isDisposed())
			return;
		this.info = info;
		tree.removeAll();
		lines = info == null ? null : (List<AnnotateLineValueCommon>) info.getSQLWithAnnotation(stage);
		if (lines == null)
			return;
		// a line whose clause or block ends on a later line holds the lines up to that end
		java.util.Stack<TreeItem> parents = new java.util.Stack<TreeItem>();
		java.util.Stack<Integer> ends = new java.util.Stack<Integer>();
		for (AnnotateLineValueCommon line : lines) {
			while (!ends.isEmpty() && line.getLineNo() > ends.peek()) {
				ends.pop();
				parents.pop();
			}
			TreeItem item = parents.isEmpty() ? new TreeItem(tree, SWT.NONE) : new TreeItem(parents.peek(), SWT.NONE);
			item.setText(0, line.getText() == null ? "" : line.getText());
			item.setText(1, line.getAnnotations() == null ? "" : line.getAnnotations());
			item.setData(line);
			int end = Math.max(line.getEndLine(), line.getClauseEndLine());
			if (end > line.getLineNo()) {
				parents.push(item);
				ends.push(end);
			}
		}
		expandAll(true);
		computeColumnWidth();
	}

	public void expandAll(boolean isExpand) {
		if (tree != null && !tree.isDisposed())
			for (TreeItem item : tree.getItems())
				expand(item, isExpand);
	}

	private void expand(TreeItem item, boolean isExpand) {
		item.setExpanded(isExpand);
		for (TreeItem child : item.getItems())
			expand(child, isExpand);
	}

	/** Clears the selection and opens every block again. */
	public void reset() {
		tree.deselectAll();
		expandAll(true);
	}

	/**
	 * Asks for the annotations' sort factors (the annotator's SORTFACTORS option of the version)
	 * and annotates the statement again with them.
	 */
	protected void customizeAnnotations() {
		Properties props = ta.version.getProperties("qa_options");
		if (!askSortFactors(props))
			return;
		ta.version.saveProperties("qa_options", props);
		final Properties options = props;
		final java.sql.Connection conn = ta.context.getConnection();
		final com.ibm.datatools.dsoe.common.input.SQL sql = ta.sql;
		final org.eclipse.swt.widgets.Display display = tree.getDisplay();
		org.eclipse.core.runtime.jobs.Job job = new org.eclipse.core.runtime.jobs.Job(
				OSCUIMessages.PROGRESS_FORMATACTION_ANNOTATESQL) {
			protected org.eclipse.core.runtime.IStatus run(org.eclipse.core.runtime.IProgressMonitor monitor) {
				try {
					new com.ibm.datatools.dsoe.annotation.zos.Annotator().process(conn, sql, options);
				} catch (Exception e) {
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "customizeAnnotations", "Failed to annotate the query again");
					return org.eclipse.core.runtime.Status.CANCEL_STATUS;
				}
				display.asyncExec(new Runnable() {
					public void run() {
						update();
					}
				});
				return org.eclipse.core.runtime.Status.OK_STATUS;
			}
		};
		job.setUser(true);
		job.schedule();
	}

	/** Asks for the sort factors and sets them in props; false when cancelled. */
	protected boolean askSortFactors(Properties props) {
		InputDialog dialog = new InputDialog(tree.getShell(), OSCUIMessages.QUERY_ANNOTATION_ACTION_CUSTOMIZE,
				"SORTFACTORS", props.getProperty("SORTFACTORS", ""), null);
		if (dialog.open() != Window.OK)
			return false;
		props.setProperty("SORTFACTORS", dialog.getValue().trim());
		return true;
	}

	/** The query lines, with their annotations unless only the query is asked for. */
	private String content(boolean queryOnly) {
		StringBuilder sb = new StringBuilder();
		if (lines != null) {
			for (AnnotateLineValueCommon line : lines) {
				sb.append(line.getText() == null ? "" : line.getText());
				if (!queryOnly && line.getAnnotations() != null && line.getAnnotations().length() > 0)
					sb.append("    -- ").append(line.getAnnotations().replace('\n', ' '));
				sb.append('\n');
			}
		}
		return sb.toString();
	}

	public void handleCopyQuery() {
		GUIUtil.getClipboard().setContents(new Object[] { content(true) }, new Transfer[] { TextTransfer.getInstance() });
	}

	public void handleSave() {
		FileDialog dialog = new FileDialog(tree.getShell(), SWT.SAVE);
		dialog.setFilterExtensions(new String[] { "*.txt" });
		String file = dialog.open();
		if (file == null)
			return;
		try {
			Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			try {
				out.write(content(false));
			} finally {
				out.close();
			}
		} catch (java.io.IOException e) {
			GUIUtil.exceptionTraceOnly(e, CLASSNAME, "handleSave", "Failed to save the annotations to " + file);
			org.eclipse.jface.dialogs.MessageDialog.openError(tree.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
					"Failed to save the annotations to " + file + ": " + e.getLocalizedMessage());
		}
	}

	public void handlePrint() {
		if (isPrintable)
			new com.ibm.datatools.dsoe.dbconfig.ui.actions.PrintParams(tree.getShell(), content(false))
					.startAdvanced(font != null ? font : tree.getFont());
	}
}

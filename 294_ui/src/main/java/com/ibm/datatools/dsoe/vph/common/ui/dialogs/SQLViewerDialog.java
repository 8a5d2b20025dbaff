package com.ibm.datatools.dsoe.vph.common.ui.dialogs;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.UITracer;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontRegistry;
import com.ibm.datatools.dsoe.vph.common.ui.util.PrintUtility;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * This class renders a dialog including two different views of sql. One is the
 * original query statement, the other is the annotated query statement. The
 * annotated one is shown only in the case when its Annotate information is
 * available.
 * <p>
 * <p>
 * The user can click a link to save the displayed sql into a file.
 * <p>
 * <p>
 * The user can may also click a link to print the displayed sql.
 * <p>
 * 
 *
 */
public class SQLViewerDialog extends Dialog {

	private final static String className = SQLViewerDialog.class.getName();

	private Composite textContainer = null;

	private SQL sql = null;

	private Button originalStatementRadio = null;

	private Button annotatedStatementRadio = null;

	private Link saveSQLLink = null;

	private Link printSQLLink = null;

	private Shell dialogShell;

	private StackLayout layout = null;

	private OriginalSQLStatementViewer viewer1 = null;

	private AnnotatedSQLStatementViewer viewer2 = null;

	/**
	 * Constructor
	 * 
	 * @param sql
	 *            the qualified statement text
	 */
	public SQLViewerDialog(SQL sql) {
		super(Utility.getDefaultShell());
		this.sql = sql;
	}

	/**
	 * Show the dialog
	 */
	public void open() {
		Shell parent = getParent();
		// Modeless and resizable, yet open() still runs its own event loop, so the caller blocks
		// until this shell is disposed.
		dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.MODELESS | SWT.RESIZE);
		dialogShell.setSize(660, 600);
		dialogShell.setText(Messages.VIEW_SQL_DIALOG_TITLE);// the title
		dialogShell.setImage(UIPluginImages.IMG_VIEWSQL);// the image

		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 4;
		fillLayout.marginHeight = 4;
		dialogShell.setLayout(fillLayout);

		Composite composite = new Composite(dialogShell, SWT.NONE);

		GridLayout layout = new GridLayout();

		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 5;
		layout.marginWidth = 2;
		layout.marginHeight = 0;
		// Two columns: the two radio buttons share the first row, and the text area and both links
		// each span both columns.
		layout.numColumns = 2;
		composite.setLayout(layout); // layout the composite

		originalStatementRadio = new Button(composite, SWT.RADIO);
		originalStatementRadio.setText(Messages.VIEW_SQL_DIALOG_ORIGINAL_SQL_RADIO_LABEL); // set radio text
		GridData td = new GridData();
		td.horizontalAlignment = SWT.BEGINNING;
		td.horizontalSpan = 1;
		originalStatementRadio.setLayoutData(td); // set its layout

		originalStatementRadio.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {

				checkStatus();

				refresh();
			}

		});

		annotatedStatementRadio = new Button(composite, SWT.RADIO);
		annotatedStatementRadio.setText(Messages.VIEW_SQL_DIALOG_ANNOTATED_SQL_RADIO_LABEL); // set radio text
		td = new GridData();
		td.horizontalAlignment = SWT.BEGINNING;
		td.horizontalSpan = 1;
		annotatedStatementRadio.setLayoutData(td);

		annotatedStatementRadio.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {

				checkStatus();

				refresh();
			}

		});

		textContainer = new Composite(composite, SWT.FLAT);
		td = new GridData();
		// the text container takes all the remaining space
		td.grabExcessHorizontalSpace = true;
		td.grabExcessVerticalSpace = true;
		td.horizontalAlignment = SWT.FILL;
		td.verticalAlignment = SWT.FILL;
		td.horizontalSpan = 2;
		textContainer.setLayoutData(td); // layout the container

		// A stack layout shows only the topControl viewer; checkStatus picks it and refresh
		// relayouts so the switch becomes visible.
		this.layout = new StackLayout();
		textContainer.setLayout(this.layout);

		viewer1 = new OriginalSQLStatementViewer(textContainer, SWT.FLAT);
		viewer2 = new AnnotatedSQLStatementViewer(textContainer, SWT.FLAT);

		saveSQLLink = new Link(composite, SWT.FLAT);
		td = new GridData();
		td.horizontalAlignment = SWT.BEGINNING;
		td.horizontalSpan = 2;
		saveSQLLink.setLayoutData(td);
		saveSQLLink.setText(Messages.VIEW_SQL_DIALOG_SAVE_LINK_LABEL);
		saveSQLLink.setToolTipText(Messages.VIEW_SQL_DIALOG_SAVE_LINK_TOOLTIP);
		saveSQLLink.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {

				saveSQLStatement();
			}

		});

		printSQLLink = new Link(composite, SWT.FLAT);
		td = new GridData();
		td.horizontalAlignment = SWT.BEGINNING;
		td.horizontalSpan = 2;
		printSQLLink.setLayoutData(td);
		printSQLLink.setText(Messages.VIEW_SQL_DIALOG_PRINT_LINK_LABEL);
		printSQLLink.setToolTipText(Messages.VIEW_SQL_DIALOG_PRINT_LINK_TOOLTIP);
		printSQLLink.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {

				printSQLStatement();
			}

		});

		// Must run after both viewers and radios exist, because it fills the viewers and picks the
		// visible one.
		initDialog();

		// Printing is only offered when a printer is available; the link is otherwise shown
		// disabled.
		if (Utility.isPrintable()) {// judge whether printable first
			printSQLLink.setEnabled(true);
		} else {
			printSQLLink.setEnabled(false);
		}

		// add the change listener - fontPropertyChangeListener
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, composite);

		dialogShell.open();
		Display display = parent.getDisplay();
		// Pumps events until the user closes the shell; the dispose call afterwards has no effect
		// on a shell that is already disposed.
		while (!dialogShell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		dialogShell.dispose();
	}

	/**
	 * Show a widget to save contents
	 * 
	 * @param title
	 *            the title for dialog
	 * @param filterPath
	 *            the path filter for dialog
	 * @param filterName
	 *            the name filter for dialog
	 * @return the selected file or null
	 */
	private File getSelectedFile(String title, String filterPath,
			String filterName) {
		Shell shell = Utility.getDefaultShell();
		File file = null;

		// Repeats until the user confirms a file: declining to overwrite an existing file clears
		// the choice and shows the dialog again, while cancelling the file dialog returns null.
		while (file == null) {

			FileDialog fd = new FileDialog(shell, SWT.SAVE);
			fd.setText(title);
			fd.setFilterPath(filterPath);

			String[] filterExt = { filterName };
			fd.setFilterExtensions(filterExt);
			String selected = fd.open();
			if (selected == null)
				return null;
			file = new File(selected);

			if (file.exists()) {
				String[] tokens = new String[1];
				tokens[0] = selected;
				String message = Utility.getMessage(
						Messages.Save_Replace_Confirm_Dialog_Message,
						tokens);
				int pressed = Utility.ConfirmAlert(
						Messages.Save_Replace__Confirm_Dialog_Title,
						message, shell);
				// Only a return value of 0 from the confirm alert counts as agreeing to replace
				// the file.
				if (pressed != 0)
					file = null;
			}
		}

		return file;
	}

	/**
	 * Save the current displayed SQL statement into a file
	 */
	private void saveSQLStatement() {

		final String methodName = "saveSQLStatement()";

		Shell shell = Utility.getDefaultShell();

		try {

			String title = Messages.VIEW_SQL_DIALOG_SAVE_AS_DIALOG_TITLE;
			String filterPath = "C:/";
			String filterName = "*.txt";
			File file = getSelectedFile(title, filterPath, filterName);

			if (file == null)
				return;

			// Written with the platform default encoding. Any failure from here on is logged when
			// tracing is on and shown in an error box, not thrown.
			FileWriter writer = new FileWriter(file);
			String txt = "";

			// Saves whichever view the radio selection shows; for the annotated view this is the
			// combined text of both tabs with their labels.
			if (this.originalStatementRadio.getSelection()) {

				txt = this.viewer1.getSQLText();

			} else {

				txt = this.viewer2.getSQLText();

			}

			// write the sql text into the file
			try {
				writer.write(new String(new StringBuilder().append(txt).toString()));
				writer.flush();
			} finally {
				writer.close();
			}

		} catch (Exception e) {

			if (UITracer.isTraceEnabled())
				UITracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());

			// display the error
			MessageDialog.openError(shell, Messages.ERROR_MESSAGE, e.getMessage());

		}
	}

	/**
	 * Print the current displayed SQL statement
	 */
	private void printSQLStatement() {

		final String methodName = "printSQLStatement()";

		Shell shell = Utility.getDefaultShell();

		PrintDialog dialog = new PrintDialog(shell, SWT.NONE);
		PrinterData printerData = dialog.open();

		// A null PrinterData means the user cancelled the print dialog.
		if (printerData == null)
			return; // return when the data is null

		try {
			String msg = "";

			// get the selected SQL Text
			if (this.originalStatementRadio.getSelection()) {

				msg = this.viewer1.getSQLText();

			} else {

				msg = this.viewer2.getSQLText();

			}

			// call the util for printing
			String[] tokens = new String[] { new Date().toString() };
			String headerTitle = Utility.getMessage(
					Messages.SQLVIEW_DIALOG_PRINT_HEADER_TITLE, tokens);

			String footerTitle = Messages.SQLVIEW_DIALOG_PRINT_FOOTER_TITLE;

			String printJobname = Messages.SQLVIEW_DIALOG_PRINT_JOB_NAME;

			// The font is taken from the shared registry, which this method does not dispose.
			Font printFont = FontRegistry.getInstance().getFont(null, IUIConstant.SQL_PRINT_FONTDATA);

			PrintUtility.print(msg, headerTitle, footerTitle, printJobname,
					printerData, printFont);

		} catch (Exception e) {

			if (UITracer.isTraceEnabled())
				UITracer.exceptionLogTrace(e, className, methodName,
						e.getMessage());

			// display the error
			MessageDialog.openError(shell, Messages.ERROR_MESSAGE, e.getMessage());

		}
	}

	/**
	 * @return true if AnnoatateInfo is present
	 */
	private boolean containAnnotateInfo() {

		// Used to decide whether the annotated view can be chosen at all; with a null sql it is
		// always disabled.
		if (sql == null)
			return false;
		AnnotateInfo info = (AnnotateInfo) sql.getInfo(AnnotateInfo.class
				.getName());
		if (info != null)
			return true;
		else
			return false;

	}

	/**
	 * Refresh the dialog
	 */
	private void refresh() {
		this.textContainer.layout();
	}

	/**
	 * Perform initialization of all controls on the dialog
	 * 
	 * @return true if successful
	 */
	protected boolean initDialog() {

		this.viewer1.initialize(sql);
		this.viewer2.initialize(sql);
		// The original view is always selected first, so the annotated viewer, which may be empty,
		// is never shown at start.
		this.originalStatementRadio.setSelection(true);
		if (containAnnotateInfo())
			this.annotatedStatementRadio.setEnabled(true);
		else
			this.annotatedStatementRadio.setEnabled(false);
		this.checkStatus();

		return true;
	}

	/**
	 * Only sets topControl; callers must lay out the container afterwards for the change to
	 * appear.
	 */
	private void checkStatus() {
		if (this.originalStatementRadio.getSelection()) {
			this.layout.topControl = this.viewer1;
		} else {
			this.layout.topControl = this.viewer2;
		}
	}

	/**
	 * This class is used to display the original representation of the target
	 * SQL statement.
	 */
	private class OriginalSQLStatementViewer extends Composite {

		private Text statementText = null;

		/**
		 * Starts empty and stays non-null, so saving and printing never write null even when the
		 * sql or its text is null.
		 */
		private String savedStatementText = "";

		/**
		 * @param parent
		 * @param style
		 */
		public OriginalSQLStatementViewer(Composite parent, int style) {
			super(parent, style);

			super.setLayout(new FillLayout()); // layout the container
			statementText = new Text(this, SWT.MULTI | SWT.V_SCROLL
					| SWT.H_SCROLL | SWT.BORDER | SWT.READ_ONLY);
		}

		/**
		 * Initialize its context
		 * 
		 * @param sql
		 *            the target sql
		 */
		public void initialize(SQL sql) {
			// A null sql or null text both end up as an empty string.
			String text = "";
			if (sql != null) {
				text = sql.getText();
			}
			savedStatementText = text == null ? "" : text;
			this.statementText.setText(savedStatementText);

		}

		/**
		 * Return its displayed context
		 * 
		 * @return the SLQ text displayed in the dialog
		 */
		public String getSQLText() {
			return savedStatementText;
		}

	}

	/**
	 * This class is used to display the annotated representation of the target
	 * SQL statement.
	 */
	private class AnnotatedSQLStatementViewer extends Composite {

		private TabFolder sqlFolder = null;

		/**
		 * Stays empty when there is no annotate information, since initialize returns early and no
		 * tabs are made.
		 */
		private String savedStatementText = "";

		/**
		 * @param parent
		 * @param style
		 */
		public AnnotatedSQLStatementViewer(Composite parent, int style) {
			super(parent, style);

			super.setLayout(new FillLayout());
			this.sqlFolder = new TabFolder(this, SWT.NONE);

		}

		/**
		 * Initialize its context
		 * 
		 * @param sql
		 *            the target sql
		 */
		public void initialize(SQL sql) {

			// Returns before building any tabs, so the folder is empty for a null sql or a
			// statement without annotate information.
			if (sql == null)
				return;

			AnnotateInfo info = (AnnotateInfo) sql.getInfo(AnnotateInfo.class
					.getName());

			if (info == null)
				return;

			StringBuffer doc = new StringBuffer();
			// The pre-transformation and post-transformation annotated lines each fill their own
			// tab; both lists are used without a null check.
			List lst1 = info.getSQLWithAnnotation(QueryStage.PRETRANS);
			List lst2 = info.getSQLWithAnnotation(QueryStage.AFTERTRANS);

			TabItem item1 = new TabItem(this.sqlFolder, SWT.FLAT);
			Text txtField1 = new Text(this.sqlFolder, SWT.MULTI
					| SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.READ_ONLY);
			item1.setText(Messages.SQL_VIEWER_DIALOG_ORIGINAL);
			item1.setControl(txtField1);

			TabItem item2 = new TabItem(this.sqlFolder, SWT.FLAT);
			Text txtField2 = new Text(this.sqlFolder, SWT.MULTI
					| SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.READ_ONLY);
			item2.setText(Messages.SQL_VIEWER_DIALOG_TRANSFORMED);
			item2.setControl(txtField2);

			// The saved text holds both versions one after the other, each after its label, while
			// each tab shows only its own lines.
			doc.append(Messages.SQL_VIEWER_DIALOG_ORIGINAL_LABEL);

			StringBuffer buf = new StringBuffer();
			int count = lst1.size();
			for (int i = 0; i < count; i++) {

				AnnotateLineValue line = (AnnotateLineValue) lst1.get(i);
				// Every line, the last one included, ends in a newline; two lines of "A" and "B"
				// give "A\nB\n".
				buf.append(new StringBuilder().append(line.getText()).append(
						"\n").toString());

			}

			txtField1.setText(buf.toString());
			doc.append(buf.toString());

			doc.append(Messages.SQL_VIEWER_DIALOG_TRANSFORMED_LABEL);
			buf = new StringBuffer();
			count = lst2.size();
			for (int i = 0; i < count; i++) {

				AnnotateLineValue line = (AnnotateLineValue) lst2.get(i);
				buf.append(new StringBuilder().append(line.getText()).append(
						"\n").toString());

			}
			txtField2.setText(buf.toString());
			doc.append(buf.toString());
			savedStatementText = doc.toString();

		}

		/**
		 * Return its displayed context
		 * 
		 * @return the SLQ text displayed in the dialog
		 */
		public String getSQLText() {
			return savedStatementText;
		}
	}

}

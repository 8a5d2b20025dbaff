/*
 * Shows one SQL statement in three read-only text views (original, annotated/formatted and
 * optimized), stacked in a StackLayout, with radio buttons choosing which view is on top.
 * createControl builds the radios and the three viewers, and initializePage then gives the same
 * SQL object to every viewer and selects the original view. Each time a radio is chosen,
 * checkStatus sets the top control and refresh re-lays the container so the change shows.
 * getSQLStatementText returns the saved text of whichever view is on top, and falls back to the
 * original view when no radio is selected.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.vph.common.ui.api.ISQLStatementViewerPage;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * SQL text viewer page
 */
public class SQLStatementViewerPage implements ISQLStatementViewerPage {

	//Composite to contain text viewers
	private Composite textContainer = null;

	//Radio buttons to switch between text viewers
	private Button originalStatementRadio = null;
	/**
	 * All three radios share one parent composite, so SWT lets only one of them be selected at a
	 * time.
	 */
	private Button annotatedStatementRadio = null;
	private Button optimizedStatementRadio = null;

	//Stack layout
	private StackLayout layout = null;

	//Text viewers
	private OriginalSQLStatementViewer viewer1 = null;
	/**
	 * The viewer fields are created in createControl and used by every other method, so that
	 * method must run first.
	 */
	private FormattedOriginalSQLStatementViewer viewer2 = null;
	private OptimizedSQLStatementViewer viewer3 = null;

	/**
	 * Default constructor
	 */
	public SQLStatementViewerPage() {

	}

	/**
	 * Create UI content.
	 * @param parent parent widget
	 * @param style style
	 * @return the page content
	 */
	public Control createControl(Composite parent, int style) {

		Composite composite = new Composite(parent, style);
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 5;
		layout.marginWidth = 2;
		layout.marginHeight = 0;
		// Three columns hold the three radios in one row, and the text container below spans all
		// three.
		layout.numColumns = 3;
		composite.setLayout(layout);

		//Add the radio buttons to switch between text viewers
		originalStatementRadio = new Button(composite, SWT.RADIO);
		originalStatementRadio.setText(Messages.ORIGINAL_SQL_RADIO_LABEL);
		GridData td = new GridData();
		td.horizontalAlignment = SWT.BEGINNING;
		td.horizontalSpan = 1;
		originalStatementRadio.setLayoutData(td);
		originalStatementRadio.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			// checkStatus must run before refresh, because refresh lays out the container using
			// the top control that checkStatus has just set.
			public void widgetSelected(SelectionEvent e) {
				checkStatus();
				refresh();
			}
		});

		annotatedStatementRadio = new Button(composite, SWT.RADIO);
		annotatedStatementRadio.setText(Messages.FORMATTED_ORIGINAL_SQL_RADIO_LABEL);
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

		optimizedStatementRadio = new Button(composite, SWT.RADIO);
		optimizedStatementRadio.setText(Messages.OPTIMIZED_SQL_RADIO_LABEL);
		td = new GridData();
		td.horizontalAlignment = SWT.BEGINNING;
		td.horizontalSpan = 1;
		optimizedStatementRadio.setLayoutData(td);
		optimizedStatementRadio.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				checkStatus();
				refresh();
			}
		});

		//Add the text container
		textContainer = new Composite(composite, SWT.FLAT);
		td = new GridData();
		td.grabExcessHorizontalSpace = true;
		td.grabExcessVerticalSpace = true;
		td.horizontalAlignment = SWT.FILL;
		td.verticalAlignment = SWT.FILL;
		// Spanning all three columns and grabbing the extra space lets the text area take
		// everything below the radio row.
		td.horizontalSpan = 3;
		textContainer.setLayoutData(td);

		//Add the stack layout
		this.layout = new StackLayout();
		textContainer.setLayout(this.layout);

		//Add the text viewers
		viewer1 = new OriginalSQLStatementViewer(textContainer, SWT.FLAT);
		// All three viewers stay alive in the stack, and only the top control is visible at any
		// moment.
		viewer2 = new FormattedOriginalSQLStatementViewer(textContainer, SWT.FLAT);
		viewer3 = new OptimizedSQLStatementViewer(textContainer, SWT.FLAT);

		return composite;
	}

	/**
	 * Get the statement text. 
	 * @return the statement text
	 */
	public String getSQLStatementText() {
		// The radio checks run in the same order as in checkStatus, so the text returned is always
		// that of the visible viewer.
		if (originalStatementRadio.getSelection())
			return this.viewer1.getSQLText();
		else if (annotatedStatementRadio.getSelection())
			return this.viewer2.getSQLText();
		else if (optimizedStatementRadio.getSelection())
			return this.viewer3.getSQLText();
		else
			return this.viewer1.getSQLText();
	}

	/**
	 * Initialize page.
	 */
	public void initializePage(SQL sql) {
		//Set SQL for all viewers
		this.viewer1.initialize(sql);
		// Every viewer loads its text now, so switching views later needs no reload.
		this.viewer2.initialize(sql);
		this.viewer3.initialize(sql);

		//Turn on the original SQL viewer
		originalStatementRadio.setSelection(true);
		annotatedStatementRadio.setSelection(false);
		optimizedStatementRadio.setSelection(false);

		//If the SQL has annotation, enable annotated SQL viewer radio button
		if (containAnnotateInfo(sql))
			annotatedStatementRadio.setEnabled(true);
		else
			annotatedStatementRadio.setEnabled(false);

		// The radios were selected by code, which fires no selection event, so the top control and
		// layout are updated here by hand.
		checkStatus();
		refresh();
	}

	/**
	 * Refresh the UI
	 */
	private void refresh() {
		// A StackLayout shows a new topControl only after the container is laid out again.
		textContainer.layout();
	}

	/**
	 * Show the text viewer that matches the selected radio button
	 */
	private void checkStatus() {
		// With no radio selected, the original viewer is shown.
		if (originalStatementRadio.getSelection())
			this.layout.topControl = viewer1;
		else if (annotatedStatementRadio.getSelection())
			this.layout.topControl = viewer2;
		else if (optimizedStatementRadio.getSelection())
			this.layout.topControl = viewer3;
		else
			this.layout.topControl = viewer1;
	}

	//If the SQL contains annotation, return true, otherwise return false
	private boolean containAnnotateInfo(SQL sql) {
		// A null statement has no annotation, so the annotated radio is disabled.
		if (sql == null)
			return false;
		LUWAnnotateInfo info = (LUWAnnotateInfo)sql.getInfo(LUWAnnotateInfo.class.getName());
		if (info != null)
			return true;
		else
			return false;
	}

	/**
	 * Class for the text viewer to display original SQL
	 */
	private class OriginalSQLStatementViewer extends Composite {
		private Text statementText = null;
		private String savedStatementText = "";

		public OriginalSQLStatementViewer(Composite parent, int style) {
			super(parent, style);
			this.setLayout(new FillLayout());
			// The SQL is shown in a text box that can be scrolled but not edited.
			statementText = new Text(this, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		}

		public void initialize(SQL sql) {
			String text = "";
			if (sql != null) {

				// The original text held in the explain info takes priority, and the plain SQL
				// text is used only when there is no explain info.
				ExplainInfo info = (ExplainInfo)sql.getInfo(ExplainInfo.class.getName());
				if (info != null)
					text = info.getExplainStatement().getOriginalText();
				else
					text = sql.getText();
			}
			// The saved text is never null, so getSQLText always returns a string, which is empty
			// when sql is null.
			savedStatementText = text == null ? "" : text;
			statementText.setText(savedStatementText);
		}

		public String getSQLText() {
			return savedStatementText;
		}
	}

	/**
	 * Class for the text viewer to display formatted original SQL
	 */
	private class FormattedOriginalSQLStatementViewer extends Composite {

		private Text statementText = null;
		private String savedStatementText = "";

		public FormattedOriginalSQLStatementViewer(Composite parent, int style) {
			super(parent, style);
			this.setLayout(new FillLayout());
			statementText = new Text(this, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		}

		public void initialize(SQL sql) {
			String text = "";
			if (sql != null) {
				LUWAnnotateInfo info = (LUWAnnotateInfo)sql.getInfo(LUWAnnotateInfo.class.getName());
				if (info != null) {
					// Each annotated line is followed by a newline. For example, the lines "SELECT
					// *" and "FROM T" become "SELECT *\nFROM T\n".
					List<AnnotateLineValue> lines = info.getSQLWithAnnotation();
					StringBuffer buf = new StringBuffer();
					for (AnnotateLineValue line : lines) {
						buf.append(line.getText() + "\n");
					}
					text = buf.toString();
				}
				else
					text = "";
			}
			// With no annotation info, the text is empty, which matches the annotated radio being
			// disabled.
			savedStatementText = text == null ? "" : text;
			statementText.setText(savedStatementText);
		}

		public String getSQLText() {
			return savedStatementText;
		}

	}

	/**
	 * Class for the text viewer to display optimized SQL
	 */
	private class OptimizedSQLStatementViewer extends Composite {
		private Text statementText = null;
		private String savedStatementText = "";

		public OptimizedSQLStatementViewer(Composite parent, int style) {
			super(parent, style);
			this.setLayout(new FillLayout());
			statementText = new Text(this, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		}

		public void initialize(SQL sql) {
			String text = "";
			if (sql != null) {

				ExplainInfo info = (ExplainInfo)sql.getInfo(ExplainInfo.class.getName());
				if (info != null) {
					// The formatted pieces are preferred, each followed by a newline. When the
					// array is null or empty, the unformatted optimized text is used instead.
					String[] pieces = info.getExplainStatement().getOptimizedFormattedText();
					if (pieces != null && pieces.length > 0) {
						StringBuffer buf = new StringBuffer();
						for (String piece : pieces) {
							buf.append(piece + "\n");
						}
						text = buf.toString();
					}
					else
						text = info.getExplainStatement().getOptimizedText();
				}
				else
					text = "";
			}
			// With no explain info, the optimized view stays empty.
			savedStatementText = text == null ? "" : text;
			statementText.setText(savedStatementText);
		}

		public String getSQLText() {
			return savedStatementText;
		}
	}
}

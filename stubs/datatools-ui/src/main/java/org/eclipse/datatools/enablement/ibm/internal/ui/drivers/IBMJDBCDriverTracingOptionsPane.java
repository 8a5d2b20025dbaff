// Stands in for the data tools IBMJDBCDriverTracingOptionsPane (enablement.ibm.ui): the tracing options of
// the database maker's JDBC driver connection (trace directory, file, append, level), written to and read from the
// connection URL's properties (traceDirectory=...;traceFile=...;traceFileAppend=true;traceLevel=n;).
package org.eclipse.datatools.enablement.ibm.internal.ui.drivers;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class IBMJDBCDriverTracingOptionsPane extends Composite {

	/** All trace levels of the driver. */
	private static final String TRACE_ALL = "-1"; //$NON-NLS-1$

	private final IIBMJDBCDriverProvider provider;
	private final Button enable;
	private final Text directory;
	private final Text file;
	private final Button append;
	private final Text level;

	public IBMJDBCDriverTracingOptionsPane(Composite parent, int style, IIBMJDBCDriverProvider provider, boolean readOnly) {
		super(parent, style);
		this.provider = provider;
		setLayout(new GridLayout(2, false));
		enable = new Button(this, SWT.CHECK);
		enable.setText(Messages.getString("CUI_NEWCW_TRACING_ENABLE_UI_")); //$NON-NLS-1$
		enable.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		directory = field("CUI_NEWCW_TRACING_DIRECTORY_UI_", readOnly); //$NON-NLS-1$
		file = field("CUI_NEWCW_TRACING_FILE_UI_", readOnly); //$NON-NLS-1$
		append = new Button(this, SWT.CHECK);
		append.setText(Messages.getString("CUI_NEWCW_TRACING_APPEND_UI_")); //$NON-NLS-1$
		append.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		level = field("CUI_NEWCW_TRACING_LEVEL_UI_", readOnly); //$NON-NLS-1$
		level.setText(TRACE_ALL);
		enable.setEnabled(!readOnly);
		append.setEnabled(!readOnly);
		Listener changed = e -> {
			enableFields();
			if (this.provider != null) {
				this.provider.updateURL();
			}
		};
		enable.addListener(SWT.Selection, changed);
		append.addListener(SWT.Selection, changed);
		directory.addListener(SWT.Modify, changed);
		file.addListener(SWT.Modify, changed);
		level.addListener(SWT.Modify, changed);
		enableFields();
	}

	private Text field(String labelKey, boolean readOnly) {
		new Label(this, SWT.NONE).setText(Messages.getString(labelKey));
		Text text = new Text(this, SWT.BORDER | (readOnly ? SWT.READ_ONLY : SWT.NONE));
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return text;
	}

	private void enableFields() {
		boolean on = enable.getSelection();
		directory.setEnabled(on);
		file.setEnabled(on);
		append.setEnabled(on && enable.isEnabled());
		level.setEnabled(on);
	}

	/** The URL properties of the tracing options, each ended by ";"; empty when tracing is off. */
	public String getTracingURLProperties() {
		if (!enable.getSelection()) {
			return ""; //$NON-NLS-1$
		}
		StringBuffer props = new StringBuffer();
		props.append("traceDirectory=").append(directory.getText().trim()).append(';'); //$NON-NLS-1$
		if (file.getText().trim().length() > 0) {
			props.append("traceFile=").append(file.getText().trim()).append(';'); //$NON-NLS-1$
		}
		if (append.getSelection()) {
			props.append("traceFileAppend=true;"); //$NON-NLS-1$
		}
		props.append("traceLevel=").append(level.getText().trim()).append(';'); //$NON-NLS-1$
		return props.toString();
	}

	/** Fills the options from a URL's properties ("name=value;..."); tracing is on when they name a trace directory or file. */
	public void loadProperties(String properties) {
		String dir = null;
		String name = null;
		String traceLevel = null;
		boolean appendFile = false;
		String[] pairs = properties == null ? new String[0] : properties.split(";"); //$NON-NLS-1$
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = pairs[i].substring(0, eq).trim();
			String value = pairs[i].substring(eq + 1).trim();
			if ("traceDirectory".equals(key)) { //$NON-NLS-1$
				dir = value;
			} else if ("traceFile".equals(key)) { //$NON-NLS-1$
				name = value;
			} else if ("traceFileAppend".equals(key)) { //$NON-NLS-1$
				appendFile = Boolean.parseBoolean(value);
			} else if ("traceLevel".equals(key)) { //$NON-NLS-1$
				traceLevel = value;
			}
		}
		enable.setSelection(dir != null || name != null);
		directory.setText(dir == null ? "" : dir); //$NON-NLS-1$
		file.setText(name == null ? "" : name); //$NON-NLS-1$
		append.setSelection(appendFile);
		level.setText(traceLevel == null ? TRACE_ALL : traceLevel);
		enableFields();
	}

	/** With tracing on, a trace directory and a numeric level are needed; the page shows what is missing. */
	public boolean validateControl(DialogPage page) {
		if (!enable.getSelection()) {
			return true;
		}
		String error = null;
		if (directory.getText().trim().length() == 0) {
			error = Messages.getString("CUI_NEWCW_TRACING_DIRECTORY_ERROR_"); //$NON-NLS-1$
		} else {
			try {
				Integer.parseInt(level.getText().trim());
			} catch (NumberFormatException e) {
				error = Messages.getString("CUI_NEWCW_TRACING_LEVEL_ERROR_"); //$NON-NLS-1$
			}
		}
		if (error != null && page != null) {
			page.setErrorMessage(error);
		}
		return error == null;
	}
}

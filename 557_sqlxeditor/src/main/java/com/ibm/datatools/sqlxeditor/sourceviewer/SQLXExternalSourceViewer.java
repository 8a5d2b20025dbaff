package com.ibm.datatools.sqlxeditor.sourceviewer;

import com.ibm.datatools.sqlxeditor.sql.SQLXCodeScanner;
import com.ibm.datatools.sqlxeditor.sql.SQLXDBProposalsService;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * A SQL viewer other plug-ins put on their pages: the SQL editor's coloring, formatting and, unless it is left
 * out, content assist (Ctrl+Space, or after a '.') with the database objects of the given connection and default
 * schema.
 */
public class SQLXExternalSourceViewer extends SourceViewer {

	private static final int DEFAULT_STYLE = SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER;

	private ConnectionInfo fConnectionInfo;
	private String fSchema;
	private final boolean fContentAssist;
	private final SQLXExternalSourceViewConfiguration fConfiguration;
	private SQLXCodeScanner fCodeScanner;

	/** The configuration and document of the viewer, for subclasses giving their own configuration. */
	protected SourceViewerConfiguration myConfig;
	protected IDocument myDocument;

	public SQLXExternalSourceViewer(Composite parent, String initialValue, ConnectionInfo connectionInfo, String defaultSchema) {
		this(parent, initialValue, connectionInfo, defaultSchema, false, DEFAULT_STYLE);
	}

	public SQLXExternalSourceViewer(Composite parent, String initialValue, ConnectionInfo connectionInfo, String defaultSchema,
			boolean disableContentAssist) {
		this(parent, initialValue, connectionInfo, defaultSchema, disableContentAssist, DEFAULT_STYLE);
	}

	public SQLXExternalSourceViewer(Composite parent, String initialValue, ConnectionInfo connectionInfo, String defaultSchema, int style) {
		this(parent, initialValue, connectionInfo, defaultSchema, false, style);
	}

	public SQLXExternalSourceViewer(Composite parent, String initialValue, ConnectionInfo connectionInfo, String defaultSchema,
			boolean disableContentAssist, int style) {
		super(parent, null, style);
		fConnectionInfo = connectionInfo;
		fSchema = defaultSchema;
		fContentAssist = !disableContentAssist;
		IDocument doc = new Document(initialValue == null ? "" : initialValue); //$NON-NLS-1$
		myDocument = doc;
		// the configuration's completion processor sets the document's SQL partitioning up
		fConfiguration = (SQLXExternalSourceViewConfiguration) createViewerConfiguration(defaultSchema);
		updateProposals();
		configure(fConfiguration);
		setDocument(doc);
		if (fContentAssist) {
			getTextWidget().addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.character == ' ' && (e.stateMask & SWT.MOD1) != 0) {
						e.doit = false;
						doOperation(ISourceViewer.CONTENTASSIST_PROPOSALS);
					}
				}
			});
		}
	}

	/** The viewer's configuration on its connection and document (myDocument); subclasses give their own. */
	protected SourceViewerConfiguration createViewerConfiguration(String schema) {
		myConfig = new SQLXExternalSourceViewConfiguration(fConnectionInfo, myDocument);
		return myConfig;
	}

	private void updateProposals() {
		fConfiguration.setDBProposalsService(fContentAssist && fConnectionInfo != null ? new SQLXDBProposalsService(fConnectionInfo, fSchema) : null);
	}

	public ConnectionInfo getConnectionInfo() {
		return fConnectionInfo;
	}

	public void setConnectionInfo(ConnectionInfo connectionInfo) {
		fConnectionInfo = connectionInfo;
		updateProposals();
		if (fCodeScanner != null) {
			fCodeScanner.updateRules(connectionInfo == null ? null : connectionInfo.getDatabaseDefinition());
			invalidateTextPresentation();
		}
	}

	public String getSchema() {
		return fSchema;
	}

	public void setSchema(String schema) {
		fSchema = schema;
		updateProposals();
	}

	/** The scanner that colors the SQL words, with the keywords of the connection's database. */
	public SQLXCodeScanner getQueryCodeScanner() {
		if (fCodeScanner == null) {
			fCodeScanner = new SQLXCodeScanner(SQLXEditorPluginActivator.getDefault().getQueryColorProvider());
			fCodeScanner.updateRules(fConnectionInfo == null ? null : fConnectionInfo.getDatabaseDefinition());
		}
		return fCodeScanner;
	}

	/** Colors the text again (the reconciler calls it after edits). */
	public void update() {
		if (getTextWidget() != null && !getTextWidget().isDisposed()) {
			invalidateTextPresentation();
		}
	}
}

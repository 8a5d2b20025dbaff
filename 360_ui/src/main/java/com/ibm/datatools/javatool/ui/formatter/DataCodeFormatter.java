/*
 * Formats Java compilation units through text file buffers and can then reformat their embedded
 * SQL. doRunOnMultiple walks the list and connects a buffer for each unit. It reverts shared
 * buffers, formats the unit, commits the buffer if it changed and always disconnects it.
 * formatCompilationUnit sends shared buffers to the display thread, and doFormat runs the Java
 * pass and the optional SQL pass inside one rewrite session. The session handle lives in a field,
 * so each start must be matched by a stop on the same instance.
 */
package com.ibm.datatools.javatool.ui.formatter;

import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.filebuffers.FileBuffers;
import org.eclipse.core.filebuffers.ITextFileBuffer;
import org.eclipse.core.filebuffers.ITextFileBufferManager;
import org.eclipse.core.filebuffers.LocationKind;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.internal.ui.text.java.JavaFormattingContext;
import org.eclipse.jdt.internal.ui.text.java.JavaFormattingStrategy;
import org.eclipse.jface.text.DocumentRewriteSession;
import org.eclipse.jface.text.DocumentRewriteSessionType;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension;
import org.eclipse.jface.text.IDocumentExtension4;
import org.eclipse.jface.text.formatter.IFormattingContext;
import org.eclipse.jface.text.formatter.MultiPassContentFormatter;
import org.eclipse.swt.widgets.Display;

public class DataCodeFormatter {

	private DocumentRewriteSession fRewriteSession;

	IConnectionProfile conProfile;

	ConnectionInfo conInfo;

	public DataCodeFormatter(IConnectionProfile conProfile) {
		this.conProfile = conProfile;
		// The connection info is looked up once here and reused for every SQL formatting pass.
		conInfo = CoreUtils.getConnectionInfo(conProfile);
	}

	/**
	 * Formats a list of compilation units.
	 * 
	 * @param cus
	 *            -
	 *            is a list of CUsToFormat objects that contains a
	 *            ICompilationUnit and a flag indicating if the method should
	 *            format embedded SQL.
	 * 
	 * @param monitor
	 * @throws OperationCanceledException
	 */
	public void doRunOnMultiple(List<CUsToFormat> cus, IProgressMonitor monitor)
			throws OperationCanceledException {

		// This takes 40 units of the caller's monitor; each unit then reports 1 for connect, 2 for
		// revert, 2 for commit and 1 for disconnect.
		final IProgressMonitor mo = new SubProgressMonitor(monitor, 40);
		mo.beginTask("", 7); //$NON-NLS-1$

		try {
			Map lastOptions = null;
			IJavaProject lastProject = null;
			for (int i = 0; i < cus.size(); i++) {
				// Keep the UI responsive while formatting
				if (Display.getCurrent() != null)
					while (Display.getCurrent().readAndDispatch())
						;

				ICompilationUnit cu = cus.get(i).cu;

				IPath path = cu.getPath();

				// Options are fetched again only when the project differs from the previous
				// unit's, so a list ordered A, A, B reads options twice, while A, B, A reads them
				// three times.
				if (lastProject == null || !lastProject.equals(cu.getJavaProject())) {
					lastProject = cu.getJavaProject();
					lastOptions = getFomatterSettings(lastProject);
				}

				// Cancellation is checked before the buffer is connected, so a cancel never leaves
				// a buffer connected.
				if (mo.isCanceled())
					throw new OperationCanceledException();

				ITextFileBufferManager manager = FileBuffers.getTextFileBufferManager();
				try {
					try {
						mo.subTask(ResourceLoader.DataCodeFormatter_FormatProgressMsg + path.toString());

						manager.connect(path, LocationKind.NORMALIZE, new SubProgressMonitor(mo, 1));
						ITextFileBuffer fileBuffer = manager.getTextFileBuffer(path, LocationKind.NORMALIZE);
						// A shared buffer is reverted to the file contents first, so unsaved
						// editor edits are dropped before formatting starts.
						if (fileBuffer.isShared()) {
							fileBuffer.revert(new SubProgressMonitor(mo, 2));
						} else {
							mo.worked(2);
						}

						formatCompilationUnit(cu, fileBuffer, lastOptions,
								cus.get(i).formatSql);

						// Only a buffer the formatter changed is written; both branches report 2
						// units so progress advances the same either way.
						if (fileBuffer.isDirty()) {
							fileBuffer.commit(new SubProgressMonitor(mo, 2),
									false);
						} else
							mo.worked(2);
					} finally {
						// Disconnect runs even when formatting throws, which balances the connect
						// above.
						manager.disconnect(path, LocationKind.NORMALIZE,
								new SubProgressMonitor(mo, 1));
					}
				} catch (CoreException e) {
					// A failure on one unit is logged and the loop goes on with the next unit.
					DataUIPlugin.writeLog(e);
				}
			}
		} finally {
			mo.done();
		}
	}
	
	/*
	 * Returns a copy of the project's settings so that the actual settings
	 * are not changed.
	 */
	private Map<?,?> getFomatterSettings(IJavaProject project) {
		// getOptions(true) includes inherited workspace options; the copy keeps the formatting
		// context from touching the project's map.
		return new HashMap<Object,Object>(project.getOptions(true));
	}

	private void formatCompilationUnit(final ICompilationUnit cu, final ITextFileBuffer fileBuffer, final Map options, final boolean formatSQL) {
		if (fileBuffer.isShared()) {
			// syncExec blocks until doFormat finishes on the UI thread, so the commit check
			// afterwards sees the formatted document.
			DataUIPlugin.getShell().getDisplay().syncExec(new Runnable() {
				public void run() {
					doFormat(cu, fileBuffer.getDocument(), options, formatSQL);
				}
			});

		} else
			doFormat(cu, fileBuffer.getDocument(), options, formatSQL);
	}

	private void doFormat(ICompilationUnit cu, IDocument document, Map options, boolean formatSQL) {

		IFormattingContext context= new JavaFormattingContext();
		try {
			// The options become the formatter preferences, and the document property set to true
			// asks for the whole document rather than a region.
			context.setProperty("formatting.context.preferences", options); //$NON-NLS-1$
			context.setProperty("formatting.context.document", true); //$NON-NLS-1$
			MultiPassContentFormatter formatter= new MultiPassContentFormatter("___java_partitioning", IDocument.DEFAULT_CONTENT_TYPE); //$NON-NLS-1$
			formatter.setMasterStrategy(new JavaFormattingStrategy());
			try {
				// Both passes run inside one rewrite session, and the finally ends the session
				// even if either pass throws.
				startSequentialRewriteMode(document);
				formatter.format(document, context);

				if (formatSQL) {
					// format the embedded sql statements
					FormatSQLHelper formatHelper = new FormatSQLHelper();
					// The SQL pass runs after the Java pass, so it works on already reformatted
					// text.
					formatHelper.formatSQLStmts(cu, document, null, conInfo);
				}

			} finally {
				stopSequentialRewriteMode(document);
			}
		} finally {
			context.dispose();
		}
	}

	/**
	 * Activates the sequential rewrite mode of the formatter document.
	 */
	private void startSequentialRewriteMode(IDocument document) {
		// Documents with neither extension are formatted with no rewrite mode at all.
		if (document instanceof IDocumentExtension4) {
			IDocumentExtension4 extension= (IDocumentExtension4) document;
			fRewriteSession= extension.startRewriteSession(DocumentRewriteSessionType.SEQUENTIAL);
		} else if (document instanceof IDocumentExtension) {
			IDocumentExtension extension= (IDocumentExtension) document;
			extension.startSequentialRewrite(false);
		}
	}

	/**
	 * Deactivates the sequential rewrite mode of the formatter document.
	 */
	private void stopSequentialRewriteMode(IDocument document) {
		if (document instanceof IDocumentExtension4) {
			IDocumentExtension4 extension= (IDocumentExtension4) document;
			// This ends the session handle that the matching start call stored in the field.
			extension.stopRewriteSession(fRewriteSession);
		} else if (document instanceof IDocumentExtension) {
			IDocumentExtension extension= (IDocumentExtension) document;
			extension.stopSequentialRewrite();
		}
	}
	
}

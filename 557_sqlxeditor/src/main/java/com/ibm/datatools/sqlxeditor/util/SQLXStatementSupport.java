package com.ibm.datatools.sqlxeditor.util;

import com.ibm.db.parsers.util.ParserManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * The statements of a script (a document or a source string) and the terminator that separates them. The
 * statements are split by the parser front end's ParserManager. The terminator is, in this order: the one set on
 * this object (or by the set terminator action's "currentStatementTerminator" event), the default one (the file's
 * or the preference's), or ";".
 */
public class SQLXStatementSupport implements IPropertyChangeListener {

	public static final String CURRENT_STATEMENT_TERMINATOR = "currentStatementTerminator"; //$NON-NLS-1$
	/** A script sets its terminator in a comment such as: -- &lt;ScriptOptions statementTerminator="@"/&gt; */
	private static final Pattern TAG_TERMINATOR = Pattern.compile("<ScriptOptions\\s+statementTerminator\\s*=\\s*\"([^\"]+)\""); //$NON-NLS-1$

	private IDocument fDocument;
	private String fSource;
	private String fStatementTerminator;
	private String fDefaultStatementTerminator;
	private boolean fPreserveComment;

	public SQLXStatementSupport() {
	}

	public SQLXStatementSupport(IDocument doc) {
		fDocument = doc;
	}

	public void setDocument(IDocument doc) {
		fDocument = doc;
	}

	public String getSource() {
		if (fDocument != null) {
			return fDocument.get();
		}
		return fSource == null ? "" : fSource; //$NON-NLS-1$
	}

	public void setSource(String source) {
		fSource = source;
		fDocument = null;
	}

	public String getStatementTerminator() {
		if (fStatementTerminator != null && fStatementTerminator.length() > 0) {
			return fStatementTerminator;
		}
		if (fDefaultStatementTerminator != null && fDefaultStatementTerminator.length() > 0) {
			return fDefaultStatementTerminator;
		}
		return ParserManager.DEFAULT_STATEMENT_TERMINATOR;
	}

	public void setStatementTerminator(String terminator) {
		fStatementTerminator = terminator;
	}

	/**
	 * Takes the terminator stored on the file (see the set terminator action), else the one the script's tag
	 * names, else the preference.
	 */
	public void setStatementTerminator(IFile file) {
		String terminator = null;
		if (file != null && file.exists()) {
			try {
				terminator = SQLXFilePersistentPropertySupportUtility.getStatementTerminatorProperty(file);
			} catch (CoreException e) {
				SQLXFilePersistentPropertySupportUtility.logError(4, 0, e.getMessage(), e, this, "setStatementTerminator"); //$NON-NLS-1$
			}
		}
		if (terminator == null) {
			terminator = getStatementTerminatorFromTagInfo();
		}
		if (terminator == null && SQLXEditorPluginActivator.getDefault() != null) {
			terminator = SQLXEditorPluginActivator.getDefault().getPluginPreferences().getString("statement_terminator"); //$NON-NLS-1$
		}
		setStatementTerminator(terminator);
	}

	public void setDefaultStatementTerminator(String terminator) {
		fDefaultStatementTerminator = terminator;
	}

	/** The terminator the script names in its ScriptOptions tag, or null. */
	public String getStatementTerminatorFromTagInfo() {
		Matcher m = TAG_TERMINATOR.matcher(getSource());
		return m.find() ? m.group(1) : null;
	}

	/**
	 * Whether the statements are wanted with the comments inside them (as the debugger shows them).
	 * The script scanner always keeps them; only the comments before a statement are left out.
	 */
	public void setPreserveComment(boolean preserve) {
		fPreserveComment = preserve;
	}

	public boolean isPreserveComment() {
		return fPreserveComment;
	}

	/** The script's statements, in order, without their terminators. */
	public List<String> getStatementList() {
		ParserManager parserMgr = new ParserManager();
		parserMgr.setStatementTerminator(getStatementTerminator());
		parserMgr.setSource(getSource());
		return parserMgr.getStatementList();
	}

	public void propertyChange(PropertyChangeEvent event) {
		if (CURRENT_STATEMENT_TERMINATOR.equals(event.getProperty())) {
			setStatementTerminator((String) event.getNewValue());
		}
	}
}

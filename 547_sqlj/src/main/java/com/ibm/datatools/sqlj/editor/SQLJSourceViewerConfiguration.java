package com.ibm.datatools.sqlj.editor;

import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.editor.format.SQLJClauseFormattingStrategy;
import com.ibm.datatools.sqlj.editor.format.SQLJFormattingStrategy;

import org.eclipse.jdt.ui.text.IColorManager;
import org.eclipse.jdt.ui.text.JavaSourceViewerConfiguration;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.formatter.IContentFormatter;
import org.eclipse.jface.text.formatter.MultiPassContentFormatter;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * The Java editor's viewer configuration with the SQLJ clause partitions (SQLJPartitionScanner.SQLJ) of
 * the SQLJ editor: shown by the SQLJ scanner, and formatted by the SQLJ clause formatting strategy while
 * the Java around them is formatted by the SQLJ formatting strategy.
 */
public class SQLJSourceViewerConfiguration extends JavaSourceViewerConfiguration {

	private final SQLJScanner fSQLJScanner;

	public SQLJSourceViewerConfiguration(IColorManager colorManager, IPreferenceStore preferenceStore, ITextEditor editor, String partitioning) {
		super(colorManager, preferenceStore, editor, partitioning);
		fSQLJScanner = new SQLJScanner(colorManager, SQLJPlugin.getDefault().getSQLJCorePreferenceStore());
	}

	/** The scanner of the SQLJ clauses; the SQLJ editor gives it the new color when the preference changes. */
	public SQLJScanner getSQLJScanner() {
		return fSQLJScanner;
	}

	public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
		String[] javaTypes = super.getConfiguredContentTypes(sourceViewer);
		String[] types = new String[javaTypes.length + 1];
		System.arraycopy(javaTypes, 0, types, 0, javaTypes.length);
		types[javaTypes.length] = SQLJPartitionScanner.SQLJ;
		return types;
	}

	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		PresentationReconciler reconciler = (PresentationReconciler) super.getPresentationReconciler(sourceViewer);
		DefaultDamagerRepairer dr = new DefaultDamagerRepairer(fSQLJScanner);
		reconciler.setDamager(dr, SQLJPartitionScanner.SQLJ);
		reconciler.setRepairer(dr, SQLJPartitionScanner.SQLJ);
		return reconciler;
	}

	public IContentFormatter getContentFormatter(ISourceViewer sourceViewer) {
		MultiPassContentFormatter formatter = new MultiPassContentFormatter(getConfiguredDocumentPartitioning(sourceViewer), IDocument.DEFAULT_CONTENT_TYPE);
		formatter.setMasterStrategy(new SQLJFormattingStrategy());
		formatter.setSlaveStrategy(new SQLJClauseFormattingStrategy(), SQLJPartitionScanner.SQLJ);
		return formatter;
	}
}

package com.ibm.datatools.metadata.mapping.edit.action.expression;

import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionSourceViewerConfiguration;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;

import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.source.ISourceViewer;

/**
 * The expression editor's configuration for a transformation (mode 1) or a condition (mode 2) of a mapping:
 * when the mapping editor's preference asks for it, the expression is checked as SQL as it is typed
 * (SQLParserSyntaxReconcilerStrategy), its errors marked in the editor.
 */
public class MappingEditorConfiguration extends ExpressionSourceViewerConfiguration {

	/** The preference (of the mapping editor's preference page) that switches the check on. */
	static final String VALIDATE_EXPRESSIONS = "mappingeditorpreferences.validate.expressions"; //$NON-NLS-1$

	private final int mode;

	private MSLMapping mapping;

	public MappingEditorConfiguration(int mode, MSLMapping mapping) {
		this.mode = mode;
		this.mapping = mapping;
	}

	/** The mapping whose expression is edited now (a property section shows one mapping after another). */
	public void setMapping(MSLMapping mapping) {
		this.mapping = mapping;
	}

	public IReconciler getReconciler(ISourceViewer sourceViewer) {
		MSLEditorPlugin plugin = MSLEditorPlugin.getDefault();
		if (plugin == null || !plugin.getPreferenceStore().getBoolean(VALIDATE_EXPRESSIONS)) {
			return super.getReconciler(sourceViewer);
		}
		SQLParserSyntaxReconcilerStrategy strategy = new SQLParserSyntaxReconcilerStrategy(mapping);
		strategy.setSourceViewer(mode, sourceViewer);
		MonoReconciler reconciler = new MonoReconciler(strategy, false);
		reconciler.setDelay(500);
		return reconciler;
	}
}

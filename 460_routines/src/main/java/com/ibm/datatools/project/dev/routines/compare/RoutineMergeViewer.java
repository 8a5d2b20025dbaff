/*
 * Text merge viewer for routine comparisons. It differs from TextMergeViewer only in its title,
 * which is a fixed string from the plugin's resource loader.
 */
package com.ibm.datatools.project.dev.routines.compare;

import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.swt.widgets.Composite;

public class RoutineMergeViewer extends TextMergeViewer {

	public RoutineMergeViewer(Composite parent,
			CompareConfiguration configuration) {
		super(parent, configuration);
	}

	/**
	 * The style bits are passed to TextMergeViewer unchanged.
	 */
	public RoutineMergeViewer(Composite parent, int style,
			CompareConfiguration configuration) {
		super(parent, style, configuration);
	}

	public String getTitle() {
		String title = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_COMPARE_TITLE;
		return title;
	}

}

package com.ibm.datatools.core.internal.ui.command.compare.bg;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.bg.BGAnnotationCompareItem;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This class is for creating synchronization for BG Annotation.
 * It uses the helper class {@link BGAnnotationSynchronizationHelper}
 * to create synchronize command. The helper also contains merge command.
 *
 */
public class BGSynchronizationCommandFactory implements ISynchronizationCommandFactory {

	/**
	 * The cast assumes this factory is registered only for BG annotation items.
	 */
	public ICommand createSynchronizationCommand(CompareItem item, boolean leftToRight) {
		return BGAnnotationSynchronizationHelper.createSynchronizationCommand((BGAnnotationCompareItem)item, leftToRight);
	}
    
}

/*
 * Supplies the marker type id that ValidateCommand passes to the batch validator as its markerType
 * client data, plus a rule attribute name.
 */
package com.ibm.datatools.validation.ui.command;

import org.eclipse.gmf.runtime.common.ui.resources.IMarker;

public interface IProblemMarker
    extends IMarker {

    public static final String TYPE = "com.ibm.datatools.validation.ui.validationProblem"; //$NON-NLS-1$
    
    public static final String RULE = "rule"; //$NON-NLS-1$
}

// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus of the graphical
// modelling runtime (not served): whether an edit string can be parsed; its code says so.
package org.eclipse.gmf.runtime.common.ui.services.parser;

import org.eclipse.core.runtime.IStatus;

public interface IParserEditStatus extends IStatus {

	int EDITABLE = 0;

	int UNEDITABLE = 1;
}

// Stand-in for org.eclipse.gmf.runtime.common.ui.util.ICustomData of the graphical modelling runtime (not
// served): data of a format put on the clipboard.
package org.eclipse.gmf.runtime.common.ui.util;

public interface ICustomData {

	byte[] getData();
}

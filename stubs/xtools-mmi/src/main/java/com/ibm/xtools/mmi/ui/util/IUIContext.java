// Stand-in for com.ibm.xtools.mmi.ui.util.IUIContext of the model mapping UI (another product, not served; kept
// with the model mapping core stand-in): the UI context (view, editor, selection) a UI handler is asked in; the
// storage diagrams' UI handlers only pass it on.
package com.ibm.xtools.mmi.ui.util;

public interface IUIContext {
}

/*
 * Callback run when a compare editor closes, which receives its PropertyMergeViewer and gets or
 * sets a pairing-result map.
 */
package com.ibm.datatools.compare.ui;

import java.util.Map;

public interface CompareEditorPreCloseListener {
    public void editorClosed(PropertyMergeViewer viewer);
    
    public Map getPairingResult();
    
    public void setPairingResult(Map result);
}

// Stand-in for com.ibm.xtools.mmi.ui.internal.services.browse.IBrowseDiagramHandler of the model mapping UI
// (another product, not served; kept with the model mapping core stand-in): the browse diagram support of a UI
// provider, which the storage diagrams have none of.
package com.ibm.xtools.mmi.ui.internal.services.browse;

public interface IBrowseDiagramHandler {
}

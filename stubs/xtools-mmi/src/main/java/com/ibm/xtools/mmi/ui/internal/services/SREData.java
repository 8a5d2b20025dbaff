// Stand-in for com.ibm.xtools.mmi.ui.internal.services.SREData of the model mapping UI (another product, not
// served; kept with the model mapping core stand-in): the choices of a show related elements request, which
// the storage diagrams' handlers only receive.
package com.ibm.xtools.mmi.ui.internal.services;

public class SREData {
}

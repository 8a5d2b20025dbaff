/*
 * Reuses the IMS PCB selection page for index creation and never offers a next page.
 */
package com.ibm.datatools.db2.cac.ui.wizards.index;

import com.ibm.datatools.db2.cac.ui.wizards.ims.PcbSelectionPage;

public class IndexPcbSelectionPage extends PcbSelectionPage {

    public IndexPcbSelectionPage(String helpId) {
        super(helpId);
    }

    public boolean canFlipToNextPage() {
        return false;
    }
}

package com.ibm.datatools.dsoe.ui.wf.review;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.junit.jupiter.api.Test;

/**
 * The tables tab of the statistical views advisor review: a row of the detail table shows the
 * table's owner, name and how many statements use it under the headers the tab gives the table.
 */
class ReviewWSVARecoDetailsViewTest {

	@Test
	void aTableRowShowsItsOwnerNameAndUseUnderTheTabsHeaders() {
		ReviewWSVARecoDetailsView view = new ReviewWSVARecoDetailsView();
		String[] headers = { OSCUIMessages.WSVA_5, OSCUIMessages.WSVA_6, OSCUIMessages.WSVA_9 };
		ReviewWSVARecoDetailsView.DetailTableInfoLabelProvider provider = view.new DetailTableInfoLabelProvider(headers);
		ReviewWSVARecoDetailsView.StatsViewDetailTableInfo table = view.new StatsViewDetailTableInfo("DB2INST1", "ORDERS", null, 4);

		assertEquals("DB2INST1", provider.getColumnText(table, 0));
		assertEquals("ORDERS", provider.getColumnText(table, 1));
		assertEquals("4", provider.getColumnText(table, 2));
	}
}

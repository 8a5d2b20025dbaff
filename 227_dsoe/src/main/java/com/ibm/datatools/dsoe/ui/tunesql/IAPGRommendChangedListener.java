package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;

import java.util.List;

/**
 * Told when the recommendations shown on the access plan graph change (the advisors tab tells its
 * graph tab which recommendations to mark).
 */
public interface IAPGRommendChangedListener {

	void apgRecommendChanged(List<IRecommendationItem> apgRecommandList);
}

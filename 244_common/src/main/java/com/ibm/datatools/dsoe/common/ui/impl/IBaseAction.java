package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;

/**
 * An action of a view's tool bar, menu or button bar (BaseActionManager builds them): it runs in
 * the view's context; it is enabled by the view's status (the statuses it supports), or, when
 * enable-controlled, by whether a row is selected; a chargeable one is disabled without a licence.
 */
public interface IBaseAction {

	void setContext(Context context);

	String getText();

	boolean isStatusSupported(int value);

	void setCurrentStatus(int currentStatus);

	void setEnabled(boolean enabled);

	void setEnableControled(boolean enableControled);

	boolean isEnableControled();

	boolean isChargeable();
}

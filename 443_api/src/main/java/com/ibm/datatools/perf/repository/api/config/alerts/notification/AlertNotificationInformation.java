package com.ibm.datatools.perf.repository.api.config.alerts.notification;

import java.io.Serializable;

/**
 * Whom and how alerts of a kind are told of (mail, user exit).
 */
public class AlertNotificationInformation implements Serializable {

	private static final long serialVersionUID = 1L;
}

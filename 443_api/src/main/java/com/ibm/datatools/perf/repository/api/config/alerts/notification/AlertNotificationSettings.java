package com.ibm.datatools.perf.repository.api.config.alerts.notification;

import java.io.Serializable;

/**
 * The settings of the alert notifications of a monitored database.
 */
public class AlertNotificationSettings implements Serializable {

	private static final long serialVersionUID = 1L;
}

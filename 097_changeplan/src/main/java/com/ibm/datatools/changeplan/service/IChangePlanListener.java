package com.ibm.datatools.changeplan.service;

import java.util.List;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.ddl.service.changeplan.UserChange;

/**
 * Told of what happens to the active change plan of a database (see
 * ChangePlanService.addActiveChangePlanListener). The event carries the plan and the changes of
 * the last notification.
 */
public interface IChangePlanListener {

	public enum Event {
		OPEN, CLOSE, SAVE, CONNECT, CREATEOBJ, ALTEROBJ, DROPOBJ, DELCHANGE, UPDATE, RENAME, DDL, SHOWCHANGEPLAN;

		private ChangePlan changePlan;
		private List<UserChange> changes;

		public ChangePlan getChangePlan() {
			return changePlan;
		}

		public void setChangePlan(ChangePlan changePlan) {
			this.changePlan = changePlan;
		}

		public List<UserChange> getChanges() {
			return changes;
		}

		public void setChanges(List<UserChange> changes) {
			this.changes = changes;
		}
	}

	public void changePlanEvent(Event event);
}

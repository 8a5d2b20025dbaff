/*
 * Tests two things about views. The first is that a view runs a registered command only for events
 * on that command's topic, and that a sub view shares its parent's model or builds its own,
 * depending on its UIConfig. The second is that an action sends its command with the view's model
 * as data and is enabled by status.
 */
package com.ibm.datatools.dsoe.common.ui.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A view's commands run on the events sent through its context's dispatcher; a sub view shares its parent's model. */
class AbstractViewTest {

	public static class SummaryView extends AbstractView {
		final List<Object> shown = new ArrayList<Object>();

		public SummaryView(Object parent, Context context, UIConfig config) {
			super(parent, context, config);
			registerCommand("initData", "initData");
		}

		protected Object initModel() {
			return new BusinessModel();
		}

		public void initData(Event event) {
			shown.add(event.getData());
		}
	}

	@Test
	void runsTheCommandOfAnEventAndSharesTheModelWithASubView() {
		SummaryView view = new SummaryView(null, null, null);
		// The "otherTopic" event has no registered command, so only the "initData" data is
		// recorded.
		view.getEventDispatcher().sendEvent("initData", "workload W1", view.getContext());
		view.getEventDispatcher().sendEvent("otherTopic", "ignored");
		assertEquals(List.of("workload W1"), view.shown);

		// With the second UIConfig argument true, the sub view on the same context gets the very
		// same model. With it false, the sub view gets its own BusinessModel.
		SummaryView shared = new SummaryView(null, view.getContext(), new UIConfig(false, true));
		assertSame(view.getModel(), shared.getModel());
		SummaryView own = new SummaryView(null, view.getContext(), new UIConfig(false, false));
		assertEquals(BusinessModel.class, own.getModel().getClass());
		assertEquals(false, own.getModel() == view.getModel());
	}

	@Test
	void anActionSendsItsCommandWithTheViewsModelAndIsEnabledByStatus() {
		SummaryView view = new SummaryView(null, null, null);
		// Enabled only in STATUS_SHOWED; run is expected to deliver the view's model to initData.
		BaseAction action = new BaseAction("show", "Show", null, "initData", new int[] { View.STATUS_SHOWED });
		action.setContext(view.getContext());
		action.run();
		assertSame(view.getModel(), view.shown.get(0));

		// Switching the status to one outside the list disables the action, and switching back
		// enables it.
		action.setCurrentStatus(View.STATUS_HIDED);
		assertEquals(false, action.isEnabled());
		action.setCurrentStatus(View.STATUS_SHOWED);
		assertEquals(true, action.isEnabled());
	}
}

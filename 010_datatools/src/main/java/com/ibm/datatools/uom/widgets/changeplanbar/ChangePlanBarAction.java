/*
 * Names the actions that change plan bar controls report to listeners, and converts each action to
 * and from a fixed string. getName maps an action to its string constant, and getActionForName
 * looks a string up in a map built when the class loads. ChangePlanBar stores VIEW, REVIEWALL,
 * PREVIEW, SAVE and CLOSE as widget data on its controls.
 */
package com.ibm.datatools.uom.widgets.changeplanbar;

import java.util.HashMap;
import java.util.Map;

// Generic actions that can be performed in the Change Plan Bar (not domain specific)
public enum ChangePlanBarAction {

	// View Preview Changes
	VIEW,
	// ReviewAll Preview Changes
	REVIEWALL,
	PREVIEW,
	// Save Change
	SAVE,

	CLOSE, RUN, SCHEDULE, DEPLOY,
	PREVIOUS, NEXT,
	ONCOMPUTER, ONSERVER, EDITANDSAVE;

	/**
	 * Each string equals the name of its enum constant, so the map and getName convert both ways
	 * for all 13 actions.
	 */
	public static final String CLOSEBAR = "CLOSE";
	public static final String VIEW_CHANGE = "VIEW";
	public static final String REVIEW_ALL = "REVIEWALL";
	public static final String DEPLOY_CHANGE = "DEPLOY";
	public static final String PREVIOUS_CHANGE = "PREVIOUS";
	public static final String NEXT_CHANGE = "NEXT";
	public static final String PREVIEW_CHANGE = "PREVIEW";
	public static final String RUN_CHANGE = "RUN";
	public static final String SCHEDULE_CHANGE = "SCHEDULE";
	public static final String SAVE_CHANGE = "SAVE";
	public static final String RUN_ON_COMPUTER = "ONCOMPUTER";
	public static final String RUN_ON_SERVER = "ONSERVER";
	public static final String EDIT_AND_SAVE = "EDITANDSAVE";

	/**
	 * Filled once, in the static block below, with one entry per constant.
	 */
	public static Map<String, ChangePlanBarAction> map;
	static {
		map = new HashMap<String, ChangePlanBarAction>();
		map.put(CLOSEBAR, CLOSE);
		map.put(VIEW_CHANGE, VIEW);
		map.put(REVIEW_ALL, REVIEWALL);
		map.put(DEPLOY_CHANGE, DEPLOY);
		map.put(PREVIOUS_CHANGE, PREVIOUS);
		map.put(NEXT_CHANGE, NEXT);
		map.put(PREVIEW_CHANGE, PREVIEW);
		map.put(RUN_CHANGE, RUN);
		map.put(SCHEDULE_CHANGE, SCHEDULE);
		map.put(SAVE_CHANGE, SAVE);
		map.put(RUN_ON_COMPUTER, ONCOMPUTER);
		map.put(RUN_ON_SERVER, ONSERVER);
		map.put(EDIT_AND_SAVE, EDITANDSAVE);
	}

	/**
	 * ONCOMPUTER, ONSERVER and EDITANDSAVE yield the same names that the map accepts.
	 */
	public static String getName(ChangePlanBarAction action) {
		// A null action throws NullPointerException at the switch; every current constant has its
		// own case.
		switch (action) {

			case VIEW:
				return VIEW_CHANGE;
			case REVIEWALL:
				return REVIEW_ALL;
			case PREVIEW:
				return PREVIEW_CHANGE;
			case SAVE:
				return SAVE_CHANGE;
			case CLOSE:
				return CLOSEBAR;
			case RUN:
				return RUN_CHANGE;
			case SCHEDULE:
				return SCHEDULE_CHANGE;
			case DEPLOY:
				return DEPLOY_CHANGE;
			case PREVIOUS:
				return PREVIOUS_CHANGE;
			case NEXT:
				return NEXT_CHANGE;
			case ONCOMPUTER:
				return RUN_ON_COMPUTER;
			case ONSERVER:
				return RUN_ON_SERVER;
			case EDITANDSAVE:
				return EDIT_AND_SAVE;
			default:
				return "";
		}
	}

	public static ChangePlanBarAction getActionForName(String displayName) {
		// Returns null for any string that is not one of the constants, for example a lower-case
		// name.
		return map.get(displayName);
	}

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd " + "Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - "
				+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
}

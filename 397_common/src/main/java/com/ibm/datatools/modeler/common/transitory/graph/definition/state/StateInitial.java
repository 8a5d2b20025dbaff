package com.ibm.datatools.modeler.common.transitory.graph.definition.state;

/**
 * Class <code>StateInitial</code> implements interface <code>IState</code> to
 * provide methods to test and return state for initial type.
 *
 * @see IState
 */
class StateInitial extends State {

	/**
	 * Returns the state value as initial.
	 *
	 * @return state value
	 */
	public boolean isInitial() {
		// Only this state answers true here; the other predicates keep the State defaults.
		return true;
	}

	/**
	 * Returns the state value for initial type.
	 * 
	 * @return state value
	 */
	public byte getState() {
		// Byte code that identifies this state.
		return STATE_INITIAL;
	}

}

package com.ibm.datatools.modeler.common.transitory.graph.definition.state;

/**
 * Class <code>StateAdded</code> implements interface <code>IState</code> to
 * provide methods to test and return state for added type.
 * 
 * @see IState
 */
class StateAdded extends State {

	/**
	 * Returns the state value as added.
	 *
	 * @return state value
	 */
	public boolean isAdded() {
		// Only this state answers true here; the other predicates keep the State defaults.
		return true;
	}

	/**
	 * Returns the state value for added type.
	 * 
	 * @return state value
	 */
	public byte getState() {
		// Byte code that identifies this state.
		return STATE_ADDED;
	}

}

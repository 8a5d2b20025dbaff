package com.ibm.datatools.modeler.common.transitory.graph.definition.state;

/**
 * Class <code>StateModified</code> implements interface <code>IState</code> to
 * provide methods to test and return state for modified type.
 * 
 * @see IState
 */
class StateModified extends State {

	/**
	 * Returns the state value as modified.
	 *
	 * @return state value
	 */
	public boolean isModified() {
		// Only this state answers true here; the other predicates keep the State defaults.
		return true;
	}

	/**
	 * Returns the state value for modified type.
	 * 
	 * @return state value
	 */
	public byte getState() {
		// Byte code that identifies this state.
		return STATE_MODIFIED;
	}

}

package com.ibm.datatools.modeler.common.transitory.graph.definition.state;

/**
 * Class <code>StateRemoved</code> implements interface <code>IState</code> to
 * provide methods to test and return state for removed type.
 * 
 * @see IState
 */
class StateRemoved extends State {

	/**
	 * Returns the state value as removed.
	 *
	 * @return state value
	 */
	public boolean isRemoved() {
		// Only this state answers true here.
		return true;
	}

	/**
	 * Returns the state value as non-existent.
	 * 
	 * <p>
	 * A <code>removed</code> state is non-existent.
	 * </p>
	 * 
	 * @return state value
	 */
	public boolean isExistent() {
		// Removed vertices are filtered out by existence checks such as enumerateExistent.
		return false;
	}

	/**
	 * Returns the state value for removed type.
	 * 
	 * @return state value
	 */
	public byte getState() {
		// Byte code that identifies this state.
		return STATE_REMOVED;
	}

}

package com.ibm.datatools.modeler.common.transitory.graph.definition.state;

/**
 * Class <code>StateVoid</code> implements interface <code>IState</code> to
 * provide methods to test and return state for void type.
 * 
 * @see IState
 */
class StateVoid extends State {

	/**
	 * Returns the state value as void.
	 *
	 * @return state value
	 */
	public boolean isVoid() {
		// Only this state answers true here.
		return true;
	}

	/**
	 * Returns the state value as non-existent.
	 *
	 * <p>
	 * A <code>void</code> state is non-existent.
	 * </p>
	 *
	 * @return state value
	 */
	public boolean isExistent() {
		// Void vertices are filtered out by existence checks such as enumerateExistent.
		return false;
	}

	/**
	 * Returns the state value for void type.
	 *
	 * @return state value
	 */
	public byte getState() {
		// Byte code that identifies this state.
		return STATE_VOID;
	}

}

package com.ibm.datatools.modeler.common.transitory.graph.definition.state;

import java.io.Serializable;

/**
 * The <code>StatePool</code> provides an object pool for the available
 * <code>IState</code> objects used in the system.
 */
public class StatePool implements IStatePool, Serializable {

	/**
	 * One instance per state, created in the constructor and returned unchanged by every getter,
	 * so callers of one pool share the same state objects.
	 */
	private StateAdded stateAdded;
	private StateInitial stateInitial;
	private StateModified stateModified;
	private StateRemoved stateRemoved;
	private StateVoid stateVoid;

	/**
	 * Returns the <code>IState</code> object for the <code>added</code> state.
	 * 
	 * @return the <code>IState</code> object for the <code>added</code> state
	 */
	public IState getStateAdded() {
		return stateAdded;
	}

	/**
	 * Returns the <code>IState</code> object for the <code>initial</code> state.
	 * 
	 * @return the <code>IState</code> object for the <code>initial</code> state
	 */
	public IState getStateInitial() {
		return stateInitial;
	}

	/**
	 * Returns the <code>IState</code> object for the <code>modified</code> state.
	 * 
	 * @return the <code>IState</code> object for the <code>modified</code> state
	 */
	public IState getStateModified() {
		return stateModified;
	}

	/**
	 * Returns the <code>IState</code> object for the <code>removed</code> state.
	 * 
	 * @return the <code>IState</code> object for the <code>removed</code> state
	 */
	public IState getStateRemoved() {
		return stateRemoved;
	}

	/**
	 * Returns the <code>IState</code> object for the <code>void</code> state.
	 * 
	 * @return the <code>IState</code> object for the <code>void</code> state
	 */
	public IState getStateVoid() {
		return stateVoid;
	}

	/**
	 * Fills every state field, so no getter of a constructed pool returns null.
	 */
	public StatePool() {
		stateAdded = createStateAdded();
		stateInitial = createStateInitial();
		stateModified = createStateModified();
		stateRemoved = createStateRemoved();
		stateVoid = createStateVoid();
	}

	/**
	 * Each factory method creates a fresh instance; a second pool therefore holds distinct objects
	 * from the first.
	 */
	private StateAdded createStateAdded() {
		return new StateAdded();
	}

	private StateInitial createStateInitial() {
		return new StateInitial();
	}

	private StateModified createStateModified() {
		return new StateModified();
	}

	private StateRemoved createStateRemoved() {
		return new StateRemoved();
	}

	private StateVoid createStateVoid() {
		return new StateVoid();
	}

}

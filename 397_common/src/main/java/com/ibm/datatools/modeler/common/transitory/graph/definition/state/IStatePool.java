package com.ibm.datatools.modeler.common.transitory.graph.definition.state;

/**
 * A <code>IStatePool</code> provides an object pool for the available
 * <code>IState</code> objects used in the system.
 */
public interface IStatePool {

	/**
	 * Returns the <code>IState</code> object for the <code>added</code> state.
	 * 
	 * @return the <code>IState</code> object for the <code>added</code> state
	 */
	public IState getStateAdded();

	/**
	 * Returns the <code>IState</code> object for the <code>initial</code> state.
	 * 
	 * @return the <code>IState</code> object for the <code>initial</code> state
	 */
	public IState getStateInitial();

	/**
	 * Returns the <code>IState</code> object for the <code>modified</code> state.
	 * 
	 * @return the <code>IState</code> object for the <code>modified</code> state
	 */
	public IState getStateModified();

	/**
	 * Returns the <code>IState</code> object for the <code>removed</code> state.
	 * 
	 * @return the <code>IState</code> object for the <code>removed</code> state
	 */
	public IState getStateRemoved();

	/**
	 * Returns the <code>IState</code> object for the <code>void</code> state.
	 * 
	 * @return the <code>IState</code> object for the <code>void</code> state
	 */
	public IState getStateVoid();

}

package com.ibm.datatools.modeler.common.transitory.graph.definition.state;

import java.io.Serializable;

/**
 * A <code>IState</code> represents a state value.
 */
public interface IState extends Serializable {

	/**
	 * Byte codes returned by getState(); each concrete state returns exactly one of these, so the
	 * values must stay distinct.
	 */
	public static final byte STATE_ADDED = 0;
	public static final byte STATE_INITIAL = 1;
	public static final byte STATE_MODIFIED = 2;
	public static final byte STATE_REMOVED = 3;
	public static final byte STATE_VOID = 4;

	/**
	 * Returns whether the state value represents <code>added</code> state.
	 * 
	 * @return whether the state value represents <code>added</code> state
	 */
	public boolean isAdded();

	/**
	 * Returns whether the state value represents <code>initial</code> state.
	 * 
	 * @return whether the state value represents <code>initial</code> state
	 */
	public boolean isInitial();

	/**
	 * Returns whether the state value represents <code>modified</code> state.
	 * 
	 * @return whether the state value represents <code>modified</code> state
	 */
	public boolean isModified();

	/**
	 * Returns whether the state value represents <code>removed</code> state.
	 * 
	 * @return whether the state value represents <code>removed</code> state
	 */
	public boolean isRemoved();

	/**
	 * Returns whether the state value represents <code>existent</code> state.
	 * 
	 * @return whether the state value represents <code>existent</code> state
	 */
	public boolean isExistent();

	/**
	 * Returns whether the state value represents <code>void</code> state.
	 * 
	 * @return whether the state value represents <code>void</code> state
	 */
	public boolean isVoid();

	/**
	 * Returns the <code>byte</code> representation of the state.
	 * 
	 * @return the <code>byte</code> representation of the state
	 */
	public byte getState();

}

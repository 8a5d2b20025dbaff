package com.ibm.datatools.dsws.shared;

/**
 * Provides access to meta data for an operation parameter. <br/>
 * <br/>
 * For an untyped operation, an {@code OperationParameter} represents a browsable metasyntactic parameter marker such as <code>#*;P1;*#</code>. Typically, an
 * instance exists for each unique metasyntactic parameter in the SQL statement for an untyped operation. So if a metasyntactic marker is used more than
 * once, a multiple position parameter is defined such that the parameter will map to a variable that will be used in those positions in the SQL
 * statement. <br/>
 * <br/>
 * For a typed operation, an {@code OperationParameter} represents a browsable meta data associated with a parameter for a particular message variable.
 * Typically, a one to one relationship exists between an {@code OperationParameter} and variable used in a single position in the SQL statement.<br/>
 * 
 * @see OperationMetadata <br/>
 *      <br/>
 */
public class OperationParameter {

    /**
     * This array always holds at least one position. The constructor fills slot 0, and addPosition
     * only ever grows the array.
     */
    private int[] _positions = new int[1];
    private String _name = null;

    /**
     * Constructor for the {@code OperationParameter} class.
     * 
     * @param name
     *            <String> : Parameter name.
     * @param position
     *            <int> : First position in the SQL statement in which this parameter is used.
     * @throws DSWSException
     *             declared for subclasses and callers; not thrown by this constructor.
     */
    public OperationParameter(String name, int position) throws DSWSException {

        // Parameter name.
        _name = name;
        // First position in the SQL statement in which this parameter
        // is used.
        _positions[0] = position;
    }

    /**
     * Returns parameter name.
     * 
     * @return _name.
     */
    public String getName() {
        return _name;
    }

    /**
     * Add operation position where the parameter is used in the SQL Statement.
     * 
     * @param position
     *            interger position in SQL statement
     */
    public void addPosition(int position) {
        // The array grows by exactly one slot per call, and existing positions are copied in
        // order. Positions therefore keep the order they were added in, and duplicates are kept.
        // For example, {3} followed by addPosition(7) gives {3, 7}.
        int[] l_pos = new int[_positions.length + 1];
        for (int i = 0; i < _positions.length; i++) {
            l_pos[i] = _positions[i];
        }
        l_pos[_positions.length] = position;

        _positions = l_pos;

    }

    /**
     * Returns parameter positions as an array of integers.
     * 
     * @return _positions The parameter positions as an array of integers.
     */
    public int[] getPositions() {
        // This returns the live array, not a copy. Writes into it change this parameter's
        // positions until the next addPosition replaces the array.
        return _positions;
    }

    /**
     * Returns object dumped to String.
     */
    public String toString() {
        // Example result: "name: P1 - position(s): 3 7".
        String retVal = "name: " + getName() + " - position(s):";
        for (int i = 0; i < _positions.length; i++) {
            retVal += " " + Integer.toString(_positions[i]);
        }
        return retVal;
    }
}

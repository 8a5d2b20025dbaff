package com.ibm.datatools.dsws.shared;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * <p>
 * This class encapsulates SQL parameter meta data caching
 * and is the interface to the callee.<br>
 * <br>
 *
 */
public class StatementParameterMetadata implements ParameterMetaData {

    /**
     * <code>_metadata</code> An internal data structure, which contains
     * the parameter meta data for the current statement.
     *
     */
    private ArrayList _metadata = new ArrayList();

    /**
     * <code>_parameterCount</code> int field containing
     * the number of parameters in current metadata set.
     * 
     */
    private int _parameterCount = 0;

    /**
     * Constant defining the position of the parameter mode
     * in every element of <code>_metadata</code>
     */
    private final static int POS_MODE = 0;
    
    /**
     * Constant defining the position of the parameter type
     * in every element of <code>_metadata</code>
     */
    private final static int POS_TYPE = 1;

    /**
     * Constant defining the position of the parameter type name
     * in every element of <code>_metadata</code>
     */
    private final static int POS_TYPE_NAME = 2;

    /**
     * Constant defining the position of the parameter precision
     * in every element of <code>_metadata</code>
     */
    private final static int POS_PRECISION = 3;

    /**
     * Constant defining the position of the parameter scale
     * in every element of <code>_metadata</code>
     */
    private final static int POS_SCALE = 4;

    /**
     * Constant defining the position of the parameter nullability
     * in every element of <code>_metadata</code>
     */
    private final static int POS_NULLABLE = 5;

    /**
     * Constant defining the position of the parameter Java class name
     * in every element of <code>_metadata</code>
     * 
     */
    private final static int POS_CLASS_NAME = 6;

    /**
     * Constant defining the position of the parameter signed flag
     * in every element of <code>_metadata</code>
     */
    private final static int POS_SIGNED = 7;

    /**
     * <p>
     * Create a statement parameter meta data object.<br>
     * <br>
     * <p>This is a data buffer class used to cache data from a <code>java.sql.ParameterMetaData</code>
     * object.
     *
     * @param pmd  JDBC parameter meta data object
     * @throws DSWSException
     */
    public StatementParameterMetadata(ParameterMetaData pmd) throws DSWSException {

		// All values are read eagerly here, so the getters never call back into pmd. JDBC numbers
		// parameters from 1 while entries are stored from index 0, so every getter reads entry
		// param - 1.
		try {
			_parameterCount = pmd.getParameterCount();

			for (int i = 0; i < _parameterCount; i++) {
				// One slot per POS_ constant; the array length must grow with any new position.
				Object[] metadataEntry = new Object[8];
				metadataEntry[POS_CLASS_NAME] = pmd.getParameterClassName(i+1);
				metadataEntry[POS_MODE] = new Integer(pmd.getParameterMode(i+1));
				metadataEntry[POS_TYPE] = new Integer(pmd.getParameterType(i+1));
				metadataEntry[POS_TYPE_NAME] = pmd.getParameterTypeName(i+1);
				metadataEntry[POS_PRECISION] = new Integer(pmd.getPrecision(i+1));
				metadataEntry[POS_SCALE] = new Integer(pmd.getScale(i+1));
				metadataEntry[POS_NULLABLE] = new Integer(pmd.isNullable(i+1));
				metadataEntry[POS_SIGNED] = new Boolean(pmd.isSigned(i+1));

				_metadata.add(metadataEntry);
			}
		} catch (SQLException e) {
			// Any SQLException aborts construction and is wrapped, so no partly filled object is
			// returned.
			throw new DSWSException(e);
		}
		return;
    }


	public String getParameterClassName(int param) throws SQLException {
        // A param outside 1 to _parameterCount throws IndexOutOfBoundsException from the list, not
        // SQLException.
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);
        
        return (String) metadataEntry[POS_CLASS_NAME];
	}

	public int getParameterCount() throws SQLException {
	    // Fixed at construction and always equal to the number of cached entries.
	    return _parameterCount;
	}

	public int getParameterMode(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Integer) metadataEntry[POS_MODE]) .intValue();
	}

	public int getParameterType(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Integer) metadataEntry[POS_TYPE]) .intValue();
	}

	public String getParameterTypeName(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return (String) metadataEntry[POS_TYPE_NAME];
	}

	public int getPrecision(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Integer) metadataEntry[POS_PRECISION]) .intValue();
	}

	public int getScale(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Integer) metadataEntry[POS_SCALE]) .intValue();
	}

	public int isNullable(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Integer) metadataEntry[POS_NULLABLE]) .intValue();
	}

	public boolean isSigned(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Boolean) metadataEntry[POS_SIGNED]) .booleanValue();
	}

	public boolean isWrapperFor(Class iface) throws SQLException {return false;}
	public Object unwrap(Class iface) throws SQLException { return null;}
}

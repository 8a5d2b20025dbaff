package com.ibm.datatools.routines.core.ui.util;

import com.ibm.datatools.routines.core.model.ParameterType;

/**
 *
 * Interface that owner of parameter type GUI must implement.
 *
 *
 *
 */
public interface ISqlTypeGUIOwner {
    /**
     * Will request owner to validate SqlType field.
     *
     */
    void validateSqlType();

    /**
     * Will notify owner that selection changed.
     *
     * @param type new selection
     */
    void changeSelection(ParameterType type);
}

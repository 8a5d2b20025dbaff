/*
 * Model object with one mart and a version whose set state is tracked separately, so the version
 * can be unset and queried.
 */
package com.ibm.datatools.aqt.aqtdefs;

import org.eclipse.emf.ecore.EObject;

public interface MartModelType extends EObject {
    MartType getMart();
    void setMart(MartType value);
    VersionType getVersion();
    void setVersion(VersionType value);
    void unsetVersion();
    boolean isSetVersion();
}

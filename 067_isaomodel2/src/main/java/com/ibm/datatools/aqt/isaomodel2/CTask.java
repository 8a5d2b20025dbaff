/*
 * EMF model object describing a task: it inherits its id from CTaskIdentifier and adds age in
 * seconds, progress, a progress message, type and user.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface CTask extends CTaskIdentifier {
    BigInteger getAgeInSeconds();

    void setAgeInSeconds(BigInteger v);

    BigDecimal getProgress();

    void setProgress(BigDecimal v);

    String getProgressMessage();

    void setProgressMessage(String v);

    String getType();

    void setType(String v);

    String getUser();

    void setUser(String v);
}

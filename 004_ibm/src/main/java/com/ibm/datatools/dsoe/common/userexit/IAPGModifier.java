package com.ibm.datatools.dsoe.common.userexit;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Connection;
import java.sql.Timestamp;

/**
 * A user exit contributed at the extension point com.ibm.datatools.dsoe.common.userexit (element
 * APGModifier, attribute class): it may change the access plan graph information of an explained
 * statement before it is shown. The modifiers run in turn, each on the previous one's result.
 */
public interface IAPGModifier
{
   /**
    * @return the access plan graph information to use in place of apgInformation
    */
   String modifyAPGInformation(String apgInformation, Connection connection, String sqlText, String explainSchema,
         int queryNo, Timestamp explainTime) throws DSOEException;
}

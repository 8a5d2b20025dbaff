/*
 * Model object describing one input table. Its name, schema, reference synonym, user-specified AOT
 * name, AOT schema and database, and its return code are all strings. The valid flag is
 * unsettable: isSetValid tells whether it was set explicitly, and unsetValid clears it back to its
 * default.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public abstract interface TFederatedTableInput extends EObject
{
  public abstract String getName();

  public abstract void setName(String paramString);

  public abstract String getReferenceSynonym();

  public abstract void setReferenceSynonym(String paramString);

  public abstract String getReturnCode();

  public abstract void setReturnCode(String paramString);

  public abstract String getSchema();

  public abstract void setSchema(String paramString);

  public abstract String getUserSpecifiedAotName();

  public abstract void setUserSpecifiedAotName(String paramString);

  public abstract String getUserSpecifiedAotSchema();

  public abstract void setUserSpecifiedAotSchema(String paramString);

  public abstract String getUserSpecifiedDatabase();

  public abstract void setUserSpecifiedDatabase(String paramString);

  public abstract boolean isValid();

  public abstract void setValid(boolean paramBoolean);

  public abstract void unsetValid();

  public abstract boolean isSetValid();
}

/*
 * Model object describing one output table. Its column list, name, schema, reference synonym,
 * user-specified AOT name and schema, and return code are all strings. Unlike the input form it
 * has a column list but no user-specified database. The valid flag can be unset, and isSetValid
 * reports whether it holds an explicit value.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public abstract interface TFederatedTableOutput extends EObject
{
  public abstract String getColumnList();

  public abstract void setColumnList(String paramString);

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

  public abstract boolean isValid();

  public abstract void setValid(boolean paramBoolean);

  public abstract void unsetValid();

  public abstract boolean isSetValid();
}

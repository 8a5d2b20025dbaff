/*
 * Declares a native type as a row of attribute values addressed by integer positions. It offers
 * typed setters and getters per position, an empty check, a case-sensitivity switch, the resolver
 * it belongs to, a way to resolve back to a generic type, and two ways to clone.
 */
package com.ibm.datatools.modeler.common.types.definition;

import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

public interface INativeDataType {

  /**
   * True means case-sensitive; these are the values passed to setCaseSensitivity.
   */
  public interface CaseSensitivityEnumeration {
    public static final boolean CASE_SENSITIVE = true;
    public static final boolean CASE_INSENSITIVE = false;
  } //CaseSensitivityEnumeration
  
  public void setInteger( int identifierPosition, int integerValue );
  
  public int getInteger( int identifierPosition );
  
  public void setByte( int identifierPosition, byte byteValue );

  public byte getByte( int identifierPosition );
  
  public void setString( int identifierPosition, String stringValue );
  
  public String getString( int identifierPosition );
  
  public void setCaseSensitivity( boolean caseSensitivity );
  
  public void setAsCaseInsensitive();
  
  public void setAsCaseSensitive();
  
  public boolean isCaseSensitive();
  
  public boolean isCaseInsensitive();
  
  public boolean isEmpty( int identifierPosition );
  
  public IDataTypeResolver getDataTypeResolver();
  
  public IGenericDataType resolve();

  public Object clone();
  
  public INativeDataType cloneNativeDataType();
  
} //INativeDataType

package com.ibm.datatools.cac.models.adabas.classicAdabas;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * Model object for an Adabas field
 */
public interface AdabasField extends ENamedElement {
	
	/**
	 * Get the name of the field
	 */
	public String getFieldName();

	/**
	 * Set the name of the field
	 */
	public void setFieldName(String value);

	/**
	 * Get the sequence of the field
	 */
	public int getSequence();

	/**
	 * Set the sequence of the field
	 */
	public void setSequence(int value);

	/**
	 * Get the SQL type of the field
	 */
	public String getSqlType();

	/**
	 * Set the SQL type of the field
	 */
	public void setSqlType(String value);

	/**
	 * Get the Adabas type of the field
	 */
	public String getAdabasType();

	/**
	 * Set the Adabas type of the field
	 */
	public void setAdabasType(String value);

	/**
	 * Get the predict type of the field
	 */
	public String getPredictType();

	/**
	 * Set the predict type of the field
	 */
	public void setPredictType(String value);

	/**
	 * Get the FDT options for the field
	 */
	public String getFdtOptions();

	/**
	 * Set the FDT options for the field
	 */
	public void setFdtOptions(String value);

	/**
	 * Get the group level in a structure
	 */
	public int getLevel();

	/**
	 * Set the group level in a structure
	 */
	public void setLevel(int value);

	/**
	 * Get the orig occurs of the field
	 */
	public int getOrigOccurs();

	/**
	 * Set the orig occurs of the field
	 */
	public void setOrigOccurs(int value);

	/**
	 * Get the occurs for the field
	 */
	public int getOccurs();

	/**
	 * Set the occurs for the field
	 */
	public void setOccurs(int value);

	/**
	 * Get the length of the field
	 */
	public int getLength();

	/**
	 * Set the length of the field
	 */
	public void setLength(int value);

	/**
	 * Get the FDT definition type
	 */
	public String getFdtDefType();

	/**
	 * Set the FDT definition type
	 */
	public void setFdtDefType(String value);

	/**
	 * Get the offset in the Adabas bytes of the field
	 */
	public int getOffset();

	/**
	 * Set the offset in the Adabas bytes of the field
	 */
	public void setOffset(int value);

	/**
	 * Is this a redefinition of another field
	 */
	public boolean isRedefines();

	/**
	 * Set whether this field is a redefinition of another field
	 */
	public void setRedefines(boolean value);

	/**
	 * Get the precision of the field
	 */
	public int getPrecision();

	/**
	 * Set the precision of the field
	 */
	public void setPrecision(int value);

	/**
	 * Get the scale of the field
	 */
	public int getScale();

	/**
	 * Set the scale of the field
	 */
	public void setScale(int value);

	/**
	 * Is the field mapable
	 */
	public boolean isMapable();

	/**
	 * Set whether the field is mapable
	 */
	public void setMapable(boolean value);

	/**
	 * Is a map specified for this field
	 */
	public boolean isMapSpecified();

	/**
	 * Set whether a map is specified for this field
	 */
	public void setMapSpecified(boolean value);

	/**
	 * Get the number of times this field occurs
	 */
	public int getMapNumOccurs();

	/**
	 * Set the number of times the field occurs
	 */
	public void setMapNumOccurs(int value);

	/**
	 * Is this field built as an array
	 */
	public boolean isMapAsArray();

	/**
	 * Set whether the field is built as an array
	 */
	public void setMapAsArray(boolean value);

	/**
	 * Get the null column value for the field
	 */
	public String getNullValue();

	/**
	 * Set the null column value for the field
	 */
	public void setNullValue(String value);

	/**
	 * Do all elements of an array null
	 */
	public boolean isNullAll();

	/**
	 * Set whether all the elements of an array are null
	 */
	public void setNullAll(boolean value);

	/**
	 * Get the source file of the field
	 */
	public AdabasFile getSourceFile();

	/**
	 * Set the source file of the field
	 */
	public void setSourceFile(AdabasFile value);

	/**
	 * Get the kfields for the Adabas key
	 */
	public EList getKFields();

	/**
	 * Get the Adabas structure fields
	 */
	public EList getAdabasFields();

	/**
	 * Get the parent field of the field
	 */
	public AdabasField getParentField();

	/**
	 * Set the parent field of the field
	 */
	public void setParentField(AdabasField value);

	/**
	 * Get the null column
	 */
	public AdabasField getNullColumn();

	/**
	 * Set the null column
	 */
	public void setNullColumn(AdabasField value);

	/**
	 * Get the null columns for the array
	 */
	public EList getNullColumnForArray();

	/**
	 * Get the MU count field
	 */
	public AdabasField getMuCountField();

	/**
	 * Set the MU count field
	 */
	public void setMuCountField(AdabasField value);

	/**
	 * Get the MU elements in the structure
	 */
	public EList getMuElements();

	/**
	 * Get the PE count field
	 */
	public AdabasField getPeCountField();

	/**
	 * Set the PE count field
	 */
	public void setPeCountField(AdabasField value);

	/**
	 * Get the PE elements
	 */
	public EList getPeElements();

	/**
	 * Is this field a PE field
	 */
	public boolean isPE();

	/**
	 * Is this field an MU field
	 */
	public boolean isMU();

	/**
	 * Is this field a DE field
	 */
	public boolean isDE();

	/**
	 * Is this field a UQ field
	 */
	public boolean isUQ();

	/**
	 * Is this field a NU field
	 */
	public boolean isNU();

	/**
	 * Is this field a superdescriptor field
	 */
	public boolean isSuperDescriptor();

	/**
	 * Get the long name of the field
	 */
	public String getLongName();
	
	/**
	 * Set the fdt options for the field
	 */
	public void setFdtOptions(int c, int length);

	/**
	 * Set the count field
	 */
	public void setCountField();
	
	/**
	 * Is this field a count field
	 */
	public boolean isCountField();
	
	/**
	 * Set whether this field is a count field
	 */
	public void setCountField(boolean value);
	
	/**
	 * Is the count field set
	 */
	public boolean isCountFieldSet();
	
	/**
	 * Set whether the count field is set
	 */
	public void setCountFieldSet(boolean value);

	/**
	 * Is this field a mapped group of fields
	 */
	public boolean isMapGroup();

	/**
	 * Set whether the field is a map group
	 */
	public void setMapGroup(boolean value);

}

package com.ibm.datatools.cac.models.cobol.classicCobol;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;

/** Defines the properties of an element of a COBOL copybook.
  * 
  */
public interface CopybookObject extends ENamedElement
{
    /** Retrieves the name of this element.  Element names can be nested in a copybook since the semantics of the COBOL language 
allow for this structure (e.g. <code>GROUP</code>).
  * 
  * @return The name of this element.
  */
    String getElementName();

    /** Assigns the name of this element.
  * 
  * @param elementName The name of this element.
  */
    void setElementName(String elementName);

    /** COBOL levels aren't necessarily numbers, although they usually are. Hence, the level is treated as a <code>String</code>.
In general, a level value of <code>01</code> is the start of a "group" of elements.
  * 
  * @return The COBOL level associated with the element.
  */
    String getLevel();

    /** Assigns the COBOL level, which isn't necessarily a number.
  * 
  * @param cobolLevel The COBOL level.
  */
    void setLevel(String cobolLevel);

    /** A picture clause defines the format/size of the element type.
  * 
  * @return The picture clause.
  */
    String getPicture();

    /** Assigns the picture clause associated with the element.
  * 
  * @param picture A picture clause associated with the element.
  */
    void setPicture(String picture);

    /** Identifies the sign in a COBOL element.
  * 
  * @return true If the element is signed.
  */
    boolean isSigned();

    /** Assigns <code>true</code> if the element is signed.
  * 
  * @param isSigned If <code>true</code> indicates the element is a signed value.
  */
    void setSigned(boolean isSigned);

    /** Identifies the number of digits of precision.
  * 
  * @return The number of digits of precision.
  */
    int getPrecision();

    /** Assigns the number of digits of precision.
  * 
  * @param precision The number of digits of precision.
  */
    void setPrecision(int precision);

    /** Retrieves the scale for packed or zoned numeric values.
  * 
  * @return The scale for packed or zoned numeric values.
  */
    int getScale();

    /** Assigns the scale value for a number.
  * 
  * @param scale The scale value for a number.
  */
    void setScale(int scale);

    /** Retrieves the byte offset the element within the copybook.
  * 
  * @return The byte offset the element within the copybook.
  */
    int getOffset();

    /** Assigns the byte offset position of the element within the copybook.
  * 
  * @param offset The byte offset position of the element within the copybook.
  */
    void setOffset(int offset);

    /** Retrieves the length of the element in bytes within the copybook.
  * 
  * @return The length of the element in bytes within the copybook.
  */
    int getLength();

    /** Assigns the length of the element in bytes within the copybook.
  * 
  * @param length The length of the element in bytes within the copybook.
  */
    void setLength(int length);

    /** Defines whether the element overlaps another element within the copybook.
  * 
  * @return The name of another element in the copybook that this element overlaps.
  */
    String getRedefines();

    /** Assigns another element within the copybook that this element will overlap.
  * 
  * @param elementName The name of another element in the copybook that this element overlaps.
  */
    void setRedefines(String elementName);

    /** Retrieves whether the element is an array element with a fixed number of occurrences.
  * 
  * @return true if the element is an array element with a fixed number of occurrences.
  */
    boolean isFixedArray();

    /** Assigns <code>true</code> if the element is an array element with a fixed number of occurrences.
  * 
  * @param isFixedArray Assigns <code>true</code> if the element is an array element with a fixed number of occurrences.
  */
    void setFixedArray(boolean isFixedArray);

    /** Retrieves whether the element is an array element with a dependent number of occurrences.
  * 
  * @return true if the element is an array element with a dependent number of occurrences.
  */
    boolean isVarArray();

    /** Assigns <code>true</code> if the element is an array element with a dependent number of occurrences.
  * 
  * @param isVarArray Assigns <code>true</code> if the element is an array element with a dependent number of occurrences.
  */
    void setVarArray(boolean isVarArray);

    /** If an element is an array with a dependent number of occurrences, retrieves the <em>minimum</em> number of occurrences.
  * 
  * @return The minimum number of occurrences.
  */
    int getMinOccurs();

    /** Assigns the minimum number of occurrences.
  * 
  * @param minOccurs The minimum number of occurrences.
  */
    void setMinOccurs(int minOccurs);

    /** If an element is an array with a dependent number of occurrences, retrieves the <em>maximum</em> number of occurrences.
  * 
  * @return The maximum number of occurrences.
  */
    int getMaxOccurs();

    /** Assigns the maximum number of occurrences.
  * 
  * @param maxOccurs The maximum number of occurrences.
  */
    void setMaxOccurs(int maxOccurs);

    /** Retrieves the COBOL data type (e.g. <code>C</code>, <code>I</code>, <code>D</code>, <code>P</code>)
  * 
  * @return The COBOL data type (e.g. <code>C</code>, <code>I</code>, <code>D</code>, <code>P</code>)
  */
    String getClassicDataType();

    /** Assigns the COBOL data type for the element (e.g. <code>C</code>, <code>I</code>, <code>D</code>, <code>P</code>).
  * 
  * @param cobolDataType The COBOL data type for the element (e.g. <code>C</code>, <code>I</code>, <code>D</code>, <code>P</code>).
  */
    void setClassicDataType(String cobolDataType);

    /**  Retrieves the COBOL usage code associated with the element (e.g. <code>A</code>).
  * 
  * @return The COBOL usage code associated with the element (e.g. <code>A</code>).
  */
    char getClassicUsage();

    /** Assigns the COBOL usage code associated with the element.
  * 
  * @param cobolUsage The COBOL usage code associated with the element.
  */
    void setClassicUsage(char cobolUsage);

    /** Retrieves a correlated <code>SqlDataType</code> for the element from the <code>SqlDataType</code> enumeration.
  * 
  * @return A correlated <code>SqlDataType</code> for the element from the <code>SqlDataType</code> set of values.
  */
    SqlDataType getSqlDataType();

    /** Assigns the SQL datatype correlated with the element from the <code>SqlDataType</code> values.
  * 
  * @param sqlDataType The <code>SqlDataType</code> enumerated value to be assigned.
  */
    void setSqlDataType(SqlDataType sqlDataType);

    /** Retrieves true if the element was explicitly mapped as a column.
  * 
  * @return true if the element was explicitly mapped as a column.
  */
    boolean isMapSpecified();

    /** Assigns <code>true</code> if the element was explicitly mapped.
  * 
  * @param mapSpecified Assigns <code>true</code> if the element was explicitly mapped.
  */
    void setMapSpecified(boolean mapSpecified);

    /** If the element is an array, this property retrieves the number of elements to map.
  * 
  * @return The number of elements to map.
  */
    int getMapNumOccurs();

    /** Assigns the number of array elements to map.
  * 
  * @param mapNumOccurs The number of array elements to map.
  */
    void setMapNumOccurs(int mapNumOccurs);

    /** Retrieves true if the element should be mapped only if it is mapped as an array.
  * 
  * @return true if the element should be mapped only if it is mapped as an array.
  */
    boolean isMapAsArray();

    /** Assigns <code>true</code> if the element should be mapped only if it is mapped as an array.
  * 
  * @param mapAsArray Assigns <code>true</code> if the element should be mapped only if it is mapped as an array.
  */
    void setMapAsArray(boolean mapAsArray);

    /** Retrieves true if the element should be mapped only when <code>maxOccurs</code> is <code>1</code>.
  * 
  * @return true if the element should be mapped only when <code>maxOccurs</code> is <code>1</code>.
  */
    boolean isMapOneOnly();

    /** Assigns <code>true</code> if the element should be mapped only when <code>maxOccurs</code> is <code>1</code>.
  * 
  * @param mapOneOnly Assigns <code>true</code> if the element should be mapped only when <code>maxOccurs</code> is <code>1</code>.
  */
    void setMapOneOnly(boolean mapOneOnly);

    /** Retrieves true if the data type of the element cannot be mapped to a SQL datatype.
  * 
  * @return true if the data type of the element cannot be mapped to a SQL datatype.
  */
    boolean isUnMappable();

    /** Assigns <code>true</code> if the data type of the element cannot be mapped to a SQL datatype.
  * 
  * @param unMappable Assigns <code>true</code> if the data type of the element cannot be mapped to a SQL datatype.
  */
    void setUnMappable(boolean unMappable);

    /** Retrieves true if the element isn't a leaf-node.
  * 
  * @return <code>true</code> if the element isn't a leaf.
  */
    boolean isMapGroup();

    /** Assigns <code>true</code> if the element isn't a leaf-node.
  * 
  * @param isMapGroup Assigns <code>true</code> if the element isn't a leaf-node.
  */
    void setMapGroup(boolean isMapGroup);

    /** If the element <code>isFixedArray()</code> or <code>isVarArray()</code> returns <code>true</code>, identifies the
minimum number of occurrences.
  * 
  * @return The minimum number of occurrences of the element.
  */
    int getLowerBound();

    /** Assigns the minimum number of occurrences of the element (when the element <code>isFixedArray()</code> or <code>isVarArray()</code>).
  * 
  * @param lowerBound The minimum number of occurrences of the element.
  */
    void setLowerBound(int lowerBound);

    /** If the element <code>isFixedArray()</code> or <code>isVarArray()</code> returns <code>true</code>, retrieves the
maximum number of occurrences.
  * 
  * @return The maximum number of occurrences of the element.
  */
    int getUpperBound();

    /** Assigns the maximum number of occurrences of the element (when the element is <code>isFixedArray()</code> or <code>isVarArray()</code>).
  * 
  * @param upperBound The maximum number of occurrences of the element.
  */
    void setUpperBound(int upperBound);

    /** If the element <code>isVarArray()</code> returns <code>true</code>, identifies the "driver" variable of the
<code>OCCURS DEPENDING ON</code> clause that determines the number of occurrences.
  * 
  * @return The <code>OCCURS DEPENDING ON</code> variable that determines the number of occurrences.
  */
    CopybookObject getDependsOn();

    /** Assigns the <code>OCCURS DEPENDING ON</code> variable that drives the array size.
  * 
  * @param dependentOn The <code>OCCURS DEPENDING ON</code> variable that drives the array size.
  */
    void setDependsOn(CopybookObject dependentOn);

    /** Retrieves any elements that are driven by the current element.
<p>
All of the elements defined with <code>dependsOn</code> referencing the
current element are listed in the returned list.
  * 
  * @return The elements whose number of occurrences depends on this element.
  */
    EList getHasArray();

    /** Retrieves child copybook elements.
  * 
  * @return A list containing the child elements of the copybook.
  */
    EList getCopybookObjects();

    /** Retrieves the objects referenced by this element through the <code>has</code> reference.
  * 
  * @return The list of referenced objects.
  */
    EList getHas();

    /** Retrieves true if the element <code>"isVarArray() || isFixedArray()"</code>.
  * 
  * @return true if the element is an array element.
  */
    boolean isArray();

    /** Retrieves the value clause for the copybook object.
  * 
  * @return The value clause for the copybook object.
  */
    String getValueClause();

} // end interface CopybookObject

package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Represents datatypes of filters and metrics.
 * <p>
 * It is used to group counterTypes (either DB2 application counter types or
 * DB2 monitor elements). The counter type is essentially an integer which is
 * associated with a DataType for further processing. For each DataType
 * there may be an enumeration of counter types which is accepted for that
 * DataType, so that e.g. queries of metrics do not use counter type values
 * where a DataType should be used.
 */
public enum DataType
{
  /**
   * String is the only type that takes two counter types. Unknown takes none, so no counter type
   * ever maps to it.
   */
  String(2,3),
  Double(10),
  Integer(5),
  Short(4),
  Date(7),
  Time(6),
  Binary(1),
  Long(9),
  Unknown;

  /**
   * Holds counter types which refer to an specific type. This is essentially a relationship
   * between counter type and datatype.
   */
  Set<Integer> counterTypes = new HashSet<Integer>();

  /**
   * Holds the mapping of counter types to data types
   */
  static Map<Integer, DataType> counterDataTypeMap = new HashMap<Integer, DataType>();

  static
  {
    // The static block runs after all constants are built, so every constant's counter set is
    // filled by then. A counter type listed under two constants would map to the one processed
    // last.
    for (int i = 0; i < DataType.values().length; ++i)
    {
      DataType dataType = DataType.values()[i];

      Iterator<Integer> it = dataType.counterTypes.iterator();

      while(it.hasNext())
      {
        Integer counter = it.next();

        counterDataTypeMap.put(counter, dataType);
      }
    }
  }

  DataType() { }

  /**
   * Constructs a data type which could be associated with the given counter type.
   * @param counterType the type of the counter
   */
  DataType(int counterType)
  {
    // The counter set is initialised before any constructor body runs, so it can be filled here.
    counterTypes.add(counterType);
  }

  /**
   * Constructs a data type which could be associated with the given two counter types.
   * @param counterType1 the first counter
   * @param counterType2 the second counter
   */
  DataType(int counterType1, int counterType2)
  {
    counterTypes.add(counterType1);
    counterTypes.add(counterType2);
  }

  /**
   * Retrieve a set of all counter types which could be associated with this <code>DataType</code>
   * @return set of <code>Integer</code> objects representing counter types
   */
  public Set<Integer> getCounterTypes()
  {
    // This returns the live set, so a caller who changes it also changes this constant, though the
    // lookup map stays as it was.
    return counterTypes;
  }

  /**
   * Retrieve a datatype which could be associated with the given counter type
   * @param counterType the counter type to look up
   * @return datatype or null if the counter type is not known
   */
  public static DataType getDataTypeForCounterType(int counterType)
  {
    return counterDataTypeMap.get(counterType);
  }

  /**
   * Does this datatype hold a numeric value
   * @return true if it is numeric, false if it is not
   */
  public boolean isNumeric()
  {
    // Binary counts as numeric here, which also makes it filter-compatible with the other numeric
    // types.
    if (this == Binary ||
        this == Short ||
        this == Integer ||
        this == Long ||
        this == Double)
      return true;

    return false;
  }

  /**
   * Check compatibility with another filter datatype so as to filter metrics of this datatype.
   * Filter datatypes are not specific to metrics, so long values can be used to filter short metrics.
   * @param filterDataType the filter datatype
   * @return true if a filter with values of the given datatype could be compatible with metrics of this datatype, otherwise false
   */
  public boolean isFilterCompatible(DataType filterDataType)
  {
    boolean result = false;
    
    //Unknown values cannot be checked, so they are always accepted.
    if(result == false)
      result = this == Unknown;
    
    if (result == false)
      result = this.isNumeric() && filterDataType.isNumeric();

    // A Date metric also accepts String filters, presumably holding textual dates; the reverse
    // does not hold, so a String metric does not accept a Date filter.
    if (result == false)
      result = this == Date && (filterDataType == Date || filterDataType == String);

    if (result == false)
      result = this == filterDataType ;

    return result;
  }
};

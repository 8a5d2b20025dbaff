package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A completely in-memory implementation of {@link java.sql.ResultSet ResultSet}.
 * Like a ResultSet, this class is not thread safe.
 *
 *<p>
 * In addition to the normal ResultSet methods, additional methods are provided
 * to e.g. modify the table structure or add data.
 *</p>
 */
public class ECATResultSet 
	implements ResultSet 
{

	/**
	 * Storage is column-major: each element is an ArrayList holding one column's values, indexed
	 * by row. Every column list must have the same length, because size() reads the row count from
	 * the first column only.
	 */
	protected List columns = new ArrayList();
	/**
	 * This is a zero-based row index. -1 means before the first row and size() means after the
	 * last, so getRow() reports currentRow + 1 (for example, index 0 is row 1 and before-first is
	 * 0).
	 */
	protected int currentRow = -1;
	protected ECATResultSetMetaData metadata = new ECATResultSetMetaData();


	/**
	 * Populates this object from another ResultSet. 
	 * 
	 * <p>
	 * The ResultSet must be in a state in which it is ready to iterate over all
	 * rows, i.e. its cursor must be positioned before the first row.
	 * Any {@link java.sql.SQLException SQLException SQLExceptions} thrown by the 
	 * input ResultSet are not trapped by this method and will be thrown by this method.
	 * In such cases, this method exits immediately.
	 * </p>
	 * 
	 * <p>
	 * If successful, the cursor of this object will be automatically moved to the 
	 * <code>beforeFirst</code> position.
	 * </p>
	 * 
	 * @param rs A valid ResultSet, ready to be iterated from the first to the last row.
	 * 
	 * @throws SQLException If there are issues with the input ResultSet or if there 
	 * is a problem populating the contents of this object.
	 */
	public void populate(ResultSet rs)
		throws SQLException 
	{
		populate(rs, null);
	}

	private int[] columnNamesToIndexes(List columnNames, ResultSet rs)
		throws SQLException 
	{

		//If null, create a new empty list
		if (columnNames == null) {
			// A null exclusion list is treated as empty, which yields a zero-length index array.
			columnNames = new ArrayList(0);
		}

		int[] columnIndexes = new int[columnNames.size()];
		int i = 0;
		Iterator iter = columnNames.iterator();
		while (iter.hasNext()) {
			String columnName = (String)iter.next();
			// findColumn on the source throws SQLException for an unknown name, which propagates
			// to the caller.
			columnIndexes[i] = rs.findColumn(columnName);
			i++;
		}

		return columnIndexes;
	}

	/**
	 * Populates this object from another ResultSet, optionally excluding
	 * certain columns. 
	 * 
	 * <p>
	 * Similar to <code>populate(ResultSet rs)</code>, this method requires
	 * that the ResultSet is ready to iterate over all rows.
	 * </p>
	 * 
	 * @param rs A valid ResultSet that is ready to be iterated from the first to the last row.
	 * 
	 * @param excludeTheseColumns A list of column names to exclude from this object.
	 * For example, to exclude columns "i", "j", and "k", build the list as follows:
	 * <pre>
	 * List columnsToExclude = new ArrayList();
	 * columnsToExclude.add("i");
	 * columnsToExclude.add("j");
	 * columnsToExclude.add("k");
	 * </pre>
	 * 
	 * @throws SQLException If there are issues with the input ResultSet or if there 
	 * is a problem populating the contents of this object.
	 */
	public void populate(ResultSet rs, List excludeTheseColumns)
		throws SQLException 
	{

		// Excluded names are resolved against the input before anything in this object changes. An
		// unknown name makes findColumn throw, and this object is then left as it was.
		int[] excludeColumnIndexes = columnNamesToIndexes(excludeTheseColumns, rs);
		// The sort is required because binarySearch below only gives defined results on a sorted
		// array.
		Arrays.sort(excludeColumnIndexes);

		//Populate the metadata
		ResultSetMetaData originalMetadata = rs.getMetaData();
		metadata.populate(originalMetadata, excludeColumnIndexes);

		//Create the column values
		int originalNumCols = originalMetadata.getColumnCount();
		// One new column is created per column the metadata kept.
		int newNumCols = metadata.getColumnCount();
		columns = new ArrayList(newNumCols);

		//Create the columns
		for (int i = 1; i <= newNumCols; i++) {
			// Each kept column gets its own empty list. The initial capacity is only a sizing hint
			// and does not limit the row count.
			columns.add(new ArrayList(100));
		}

		//Populate the columns
		while (rs.next()) {

			// A fresh iterator is taken for each row. It advances only for kept columns, so the
			// k-th kept source column always feeds the k-th list.
			Iterator iterCols = columns.iterator();

			for (int i = 1; i <= originalNumCols; i++) {

				// A negative result means index i is not in the exclusion list, so that column is
				// copied.
				int mustExcludeCol = Arrays.binarySearch(excludeColumnIndexes, i);

				if (mustExcludeCol < 0) {
					ArrayList column = (ArrayList)iterCols.next();
					// The stored object type follows the source's reported column class name, not
					// the SQL type.
					Object object = createObject(rs, i, originalMetadata.getColumnClassName(i));
					column.add(object);
				}
			}
		}

		// The cursor is rewound so the freshly loaded rows can be read with next().
		currentRow = -1;
	}

	/**
	 * Creates an object from the corresponding column number in 
	 * the input ResultSet and returns it. 
	 * 
	 * @param rs The input ResultSet
	 * @param i The column number
	 * @param columnClassName The name of the class from which 
	 * the object must be created.
	 * 
	 * @return The object, or <code>null</code> if the class is not one of the handled types.
	 * 
	 * @throws SQLException An invalid class name is specified, 
	 * or if the column index cannot be found, or if
	 * there is a problem creating the object. 
	 */
	protected Object createObject(ResultSet rs, int i, String columnClassName)
		throws SQLException 
	{

		// This stays null when the class loads but is none of the handled types. Such a column is
		// stored as null for every row and no exception is raised.
		Object result = null; //need to initialize result anyway. will be assigned shortly after

		boolean invalidClassName = false;

		// A null class name is reported through the same SQLException as an unloadable one.
		if (columnClassName == null) {
			invalidClassName = true;
		}
		//check if string...
		else {
			Class theClass = null;
			try {
				// A class that cannot be loaded is caught below and turned into an SQLException
				// that names the column number.
				theClass = Class.forName(columnClassName);

				Class stringCheck = theClass;

				// The Class object is looked up once and kept in a static field, so later calls
				// skip the lookup. Every branch below follows the same pattern.
				Class stringClass = stringClassCache;
				if (stringClass == null) {
					try {
						stringClass = Class.forName("java.lang.String");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					stringClassCache = stringClass;
				}

				// The comparison is exact Class equality, so a subclass name does not match here.
				if (stringCheck.equals(stringClass)) {
					result = rs.getString(i);
				}
				//check if Integer
				else {

					Class integerCheck = theClass;

					Class integerClass = integerClassCache;
					if (integerClass == null) {
						try {
							integerClass = Class.forName("java.lang.Integer");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						integerClassCache = integerClass;
					}

					if (integerCheck.equals(integerClass)) {
						// The primitive getters of the source return 0 or false for SQL NULL. A
						// NULL value in such a column is therefore stored as a zero-valued
						// wrapper, not as null.
						result = new Integer(rs.getInt(i));
					}
					//check if BigDecimal
					else {

						Class bigDecimalCheck = theClass;

						Class bigDecimalClass = bigDecimalClassCache;
						if (bigDecimalClass == null) {
							try {
								bigDecimalClass = Class.forName("java.math.BigDecimal");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							bigDecimalClassCache = bigDecimalClass;
						}

						if (bigDecimalCheck.equals(bigDecimalClass)) {
							result = rs.getBigDecimal(i);
						}
						//check if Blob
						else {

							Class blobCheck = theClass;

							Class blobClass = blobClassCache;
							if (blobClass == null) {
								try {
									blobClass = Class.forName("java.sql.Blob");
								} catch (ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								blobClassCache = blobClass;
							}

							if (blobCheck.equals(blobClass)) {
								// The Blob, Clob and Ref objects are stored as returned by the
								// source and are not read into memory here.
								result = rs.getBlob(i);
							}
							//check if boolean
							else {

								Class booleanCheck = theClass;

								Class booleanClass = booleanClassCache;
								if (booleanClass == null) {
									try {
										booleanClass = Class.forName("java.lang.Boolean");
									} catch (ClassNotFoundException e) {
										throw new NoClassDefFoundError(e.getMessage());
									}
									booleanClassCache = booleanClass;
								}

								if (booleanCheck.equals(booleanClass)) {
									result = new Boolean(rs.getBoolean(i));
								}
								//check if Byte
								else {

									Class byteCheck = theClass;

									Class byteClass = byteClassCache;
									if (byteClass == null) {
										try {
											byteClass = Class.forName("java.lang.Byte");
										} catch (ClassNotFoundException e) {
											throw new NoClassDefFoundError(e.getMessage());
										}
										byteClassCache = byteClass;
									}

									if (byteCheck.equals(byteClass)) {
										result = new Byte(rs.getByte(i));
									}
									//check if Clob
									else {

										Class clobCheck = theClass;

										Class clobClass = clobClassCache;
										if (clobClass == null) {
											try {
												clobClass = Class.forName("java.sql.Clob");
											} catch (ClassNotFoundException e) {
												throw new NoClassDefFoundError(e.getMessage());
											}
											clobClassCache = clobClass;
										}

										if (clobCheck.equals(clobClass)) {
											result = rs.getClob(i);
										}
										//check if Date
										else {

											Class dateCheck = theClass;

											Class dateClass = dateClassCache;
											if (dateClass == null) {
												try {
													dateClass = Class.forName("java.sql.Date");
												} catch (ClassNotFoundException e) {
													throw new NoClassDefFoundError(e.getMessage());
												}
												dateClassCache = dateClass;
											}

											if (dateCheck.equals(dateClass)) {
												result = rs.getDate(i);
											}
											//check if Double
											else {

												Class doubleCheck = theClass;

												Class doubleClass = doubleClassCache;
												if (doubleClass == null) {
													try {
														doubleClass = Class.forName("java.lang.Double");
													} catch (ClassNotFoundException e) {
														throw new NoClassDefFoundError(e.getMessage());
													}
													doubleClassCache = doubleClass;
												}

												if (doubleCheck.equals(doubleClass)) {
													result = new Double(rs.getDouble(i));
												}
												//check if Float
												else {

													Class floatCheck = theClass;

													Class floatClass = floatClassCache;
													if (floatClass == null) {
														try {
															floatClass = Class.forName("java.lang.Float");
														} catch (ClassNotFoundException e) {
															throw new NoClassDefFoundError(e.getMessage());
														}
														floatClassCache = floatClass;
													}

													if (floatCheck.equals(floatClass)) {
														result = new Float(rs.getFloat(i));
													}
													//check if Long
													else {

														Class longCheck = theClass;

														Class longClass = longClassCache;
														if (longClass == null) {
															try {
																longClass = Class.forName("java.lang.Long");
															} catch (ClassNotFoundException e) {
																throw new NoClassDefFoundError(e.getMessage());
															}
															longClassCache = longClass;
														}

														if (longCheck.equals(longClass)) {
															result = new Long(rs.getLong(i));
														}
														//check if Ref
														else {

															Class refCheck = theClass;

															Class refClass = refClassCache;
															if (refClass == null) {
																try {
																	refClass = Class.forName("java.sql.Ref");
																} catch (ClassNotFoundException e) {
																	throw new NoClassDefFoundError(e.getMessage());
																}
																refClassCache = refClass;
															}

															if (refCheck.equals(refClass)) {
																result = rs.getRef(i);
															}
															//check if Short
															else {

																Class shortCheck = theClass;

																Class shortClass = shortClassCache;
																if (shortClass == null) {
																	try {
																		shortClass = Class.forName("java.lang.Short");
																	} catch (ClassNotFoundException e) {
																		throw new NoClassDefFoundError(e.getMessage());
																	}
																	shortClassCache = shortClass;
																}

																if (shortCheck.equals(shortClass)) {
																	result = new Short(rs.getShort(i));
																}
																//check if Time
																else {

																	Class timeCheck = theClass;

																	Class timeClass = timeClassCache;
																	if (timeClass == null) {
																		try {
																			timeClass = Class.forName("java.sql.Time");
																		} catch (ClassNotFoundException e) {
																			throw new NoClassDefFoundError(e.getMessage());
																		}
																		timeClassCache = timeClass;
																	}

																	if (timeCheck.equals(timeClass)) {
																		result = rs.getTime(i);
																	}
																	//check if Timestamp
																	else {

																		Class timestampCheck = theClass;

																		Class timestampClass = timestampClassCache;
																		if (timestampClass == null) {
																			try {
																				timestampClass = Class.forName("java.sql.Timestamp");
																			} catch (ClassNotFoundException e) {
																				throw new NoClassDefFoundError(e.getMessage());
																			}
																			timestampClassCache = timestampClass;
																		}

																		if (timestampCheck.equals(timestampClass)) {
																			result = rs.getTimestamp(i);
																		}
																		//check URL and return null if it doesn't match
																		else {

																			Class urlCheck = theClass;

																			Class urlClass = urlClassCache;
																			if (urlClass == null) {
																				try {
																					urlClass = Class.forName("java.net.URL");
																				} catch (ClassNotFoundException e) {
																					throw new NoClassDefFoundError(e.getMessage());
																				}
																				urlClassCache = urlClass;
																			}

																			if (urlCheck.equals(urlClass)) {
																				// URL is the last check. Any other loadable class
																				// falls through and leaves result null.
																				result = rs.getURL(i);
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			catch (ClassNotFoundException e) {
				invalidClassName = true;
			}
		}

		// The exception is raised only after the branch chain, for both a null name and an
		// unloadable one.
		if (invalidClassName) {
			throw new SQLException(
				"Invalid class name for column number " + i + ": " + columnClassName
			);
		}

		return result;
	}

	/** @inheritDoc */
	public int getConcurrency() throws SQLException {
		return java.sql.ResultSet.CONCUR_READ_ONLY;
	}

	/** @inheritDoc */
	public int getFetchDirection() throws SQLException {
		return 0;
	}

	/** @inheritDoc */
	public int getFetchSize() throws SQLException {
		return 0;
	}

	/** @inheritDoc */
	public int getRow() throws SQLException {
		return currentRow + 1;
	}

	/** @inheritDoc */
	public int getType() throws SQLException {
		return java.sql.ResultSet.TYPE_SCROLL_SENSITIVE;
	}

	/** @inheritDoc */
	public void afterLast() throws SQLException {

		// On an empty table the cursor is left where it is, so the position never goes past 0
		// rows.
		if (size() > 0) {
			currentRow = size();
		}
	}

	/** @inheritDoc */
	public void beforeFirst() throws SQLException {
		currentRow = -1;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void cancelRowUpdates() throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void clearWarnings() throws SQLException {
		//do nothing
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void close() throws SQLException {
		//do nothing
	}

	/**
	 * Removes the current row from this object.
	 * 
	 * <p>
	 * After this method is successfully run, the cursor is moved to the 
	 * <code>previous()</code> row.
	 * </p>
	 * @throws SQLException If the cursor is not on a valid row
	 * 
	 */
	public void deleteRow() throws SQLException {

		// This needs the cursor on an actual row. Before-first and after-last both throw, with the
		// reported row being currentRow + 1.
		if (isBeforeFirst() || isAfterLast()) {
			throw new SQLException("Invalid row index: " + (currentRow + 1));
		}

		Iterator iter = columns.iterator();

		while (iter.hasNext()) {
			ArrayList column = (ArrayList)iter.next();
			// Removing the same index from every column keeps all column lists the same length,
			// and the later rows shift up by one.
			column.remove(currentRow); //remove doesn't change currentRow pointer
		}

		//Move back to the previous row
		previous();
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void insertRow() throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void moveToCurrentRow() throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void moveToInsertRow() throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void refreshRow() throws SQLException {
		//do nothing
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateRow() throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public boolean first() throws SQLException {

		boolean result = false;

		// With no rows the cursor does not move and false is returned.
		if (size() > 0) {
			currentRow = 0;
			result = true;
		}

		return result;
	}

	/** @inheritDoc */
	public boolean isAfterLast() throws SQLException {
		// Any index at or beyond the row count counts as after-last.
		if (currentRow >= this.size()) {
			return true;
		} else {
			return false;
		}
	}

	/** @inheritDoc */
	public boolean isBeforeFirst() throws SQLException {
		// Any negative index counts as before-first.
		if (currentRow <= -1) {
			return true;
		} else {
			return false;
		}
	}

	/** @inheritDoc */
	public boolean isFirst() throws SQLException {
		if (currentRow == 0) {
			return true;
		} else {
			return false;
		}
	}

	/** @inheritDoc */
	public boolean isLast() throws SQLException {
		if (currentRow == (this.size() - 1)) {
			return true;
		} else {
			return false;
		}
	}

	/** @inheritDoc */
	public boolean last() throws SQLException {
		// On an empty table this sets -1, which is the before-first position.
		currentRow = this.size() - 1;

		if (currentRow > -1) { //there were rows
			return true;
		} else {
			return false;
		}
	}

	/** @inheritDoc */
	public boolean next() throws SQLException {
		// Cursor movement is delegated to relative(), which clamps out-of-range positions.
		return relative(1);
	}

	/** @inheritDoc */
	public boolean previous() throws SQLException {
		return relative(-1);
	}

	/**
	 * Returns <code>false</code> in all circumstances. 
	 * 
	 * @inheritDoc
	 */
	public boolean rowDeleted() throws SQLException {
		return false;
	}

	/**
	 * Returns <code>false</code> in all circumstances. 
	 * 
	 * @inheritDoc
	 */
	public boolean rowInserted() throws SQLException {
		return false;
	}

	/**
	 * Returns <code>false</code> in all circumstances. 
	 * 
	 * @inheritDoc
	 */
	public boolean rowUpdated() throws SQLException {
		return false;
	}

	/**
	 * Returns <code>false</code> in all circumstances. 
	 * 
	 * @inheritDoc
	 */
	public boolean wasNull() throws SQLException {
		// This always reports false, even when a stored value is null. Numeric getters return 0
		// and getBoolean returns false in that case, so a caller cannot tell null from zero this
		// way.
		return false;
	}

	/** @inheritDoc */
	public byte getByte(int columnIndex) throws SQLException {

		byte result = 0;

		Object object = getObjectFromCurrentRow(columnIndex);

		// A null stored value yields the default 0. Any non-Number value throws instead of being
		// parsed.
		if (object != null) {
			if (object instanceof Number) {
				Number n = (Number)object;
				// byteValue narrows without a range check, so for example a stored Integer 300 is
				// returned as 44.
				result = n.byteValue();
			} else {
				throw new SQLException("Impossible to convert from original data type to byte");
			}
		}

		return result;
	}

	/** @inheritDoc */
	public double getDouble(int columnIndex) throws SQLException {

		double result = 0;

		Object object = getObjectFromCurrentRow(columnIndex);

		if (object != null) {
			if (object instanceof Number) {
				Number n = (Number)object;
				result = n.doubleValue();
			} else {
				throw new SQLException("Impossible to convert from original data type to double");
			}
		}

		return result;
	}

	/** @inheritDoc */
	public float getFloat(int columnIndex) throws SQLException {

		float result = 0;

		Object object = getObjectFromCurrentRow(columnIndex);

		if (object != null) {
			if (object instanceof Number) {
				Number n = (Number)object;
				result = n.floatValue();
			} else {
				throw new SQLException("Impossible to convert from original data type to float");
			}
		}

		return result;
	}

	/** @inheritDoc */
	public int getInt(int columnIndex) throws SQLException {

		int result = 0;

		Object object = getObjectFromCurrentRow(columnIndex);

		if (object != null) {
			if (object instanceof Number) {
				Number n = (Number)object;
				// intValue narrows without a range check, so for example a stored Long 4294967301
				// is returned as 5.
				result = n.intValue();
			} else {
				throw new SQLException("Impossible to convert from original data type to int");
			}
		}

		return result;
	}

	/** @inheritDoc */
	public long getLong(int columnIndex) throws SQLException {

		long result = 0;

		Object object = getObjectFromCurrentRow(columnIndex);

		if (object != null) {
			if (object instanceof Number) {
				Number n = (Number)object;
				result = n.longValue();
			} else {
				throw new SQLException("Impossible to convert from original data type to long");
			}
		}

		return result;
	}

	/** @inheritDoc */
	public short getShort(int columnIndex) throws SQLException {

		short result = 0;

		Object object = getObjectFromCurrentRow(columnIndex);

		if (object != null) {
			if (object instanceof Number) {
				Number n = (Number)object;
				result = n.shortValue();
			} else {
				throw new SQLException("Impossible to convert from original data type to short");
			}
		}

		return result;
	}

	/**
	 * This is the single access point for all getters. It validates the row and the 1-based column
	 * index before reading.
	 */
	private Object getObjectFromCurrentRow(int columnIndex) throws SQLException {

		Object result = null;

		if (isBeforeFirst() || isAfterLast()) {
			throw new SQLException("Invalid row index: " + (currentRow + 1));
		}

		// Column indexes are 1-based and are checked against the data column count, not against
		// the metadata.
		if ((columnIndex < 1) || (columnIndex > columns.size())) {
			throw new SQLException("Invalid column index: " + columnIndex);
		}

		ArrayList column = (ArrayList)columns.get(columnIndex - 1); //column numbers are 1-based

		// currentRow is known to be within 0..size()-1 at this point because of the cursor check
		// above.
		result = column.get(currentRow);

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void setFetchDirection(int direction) throws SQLException {
		//do nothing
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void setFetchSize(int rows) throws SQLException {
		//do nothing
	}

	/** Returns the number of rows in this object. */
	public int size() {

		int result = 0;

		// A table with no columns reports 0 rows.
		if (columns.size() > 0) {
			result = ((ArrayList)columns.get(0)).size();
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateNull(int columnIndex) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public boolean absolute(int row) throws SQLException {

		boolean result = false;

		// Positive rows are 1-based, so row 1 is index 0. A row value of 0 matches neither branch
		// and leaves the cursor where it was before the range check.
		if (row > 0) {
			currentRow = row - 1; //row = 1 is index 0
		} else if ((row < 0)) {
			// Negative rows count from the end. With 5 rows, -1 gives index 4 (the last row), -5
			// gives 0, and -6 gives -1, which is before-first.
			currentRow = this.size() + row; //row is already negative. For -1, want to return last row
		}

		// A target outside the table is clamped to before-first or after-last, and false is
		// returned.
		if (isBeforeFirst()) {
			beforeFirst();
		} else if (isAfterLast()) {
			afterLast();
		} else {
			result = true;
		}

		return result;
	}

	/**
	 * Adds a column at the end of the table.
	 * <p>
	 * In order to add a column, it must have a column name, default value, and Class object.
	 * The <code>defaultValue</code> should be an instance of <code>aClass</code>. If
	 * there is no problem adding the column, it will be added to the last position. 
	 * </p>
	 * <p>
	 * The newly added column will be populated with the default value <code>defaultValue</code>.
	 * This method will return the list holding all the entries in the column. This is useful 
	 * if you want to set the column values to something other than the default value:
	 * changes made to the returned list are reflected in the column.
	 * </p>
	 * 
	 * @param columnName The column name. Must be non-null 
	 * @param defaultValue The default value for the column.
	 * @param aClass The Class instance for the column. Must be consistent with the value of 
	 * <code>defaultValue</code>. This value cannot be <code>null</code>.
	 * @return List of column values 
	 * 
	 * @throws SQLException If <code>aClass</code> is <code>null</code>, or if the
	 * column name is already being used in the table, or if there is a problem adding the column.
	 */
	public List addColumn(String columnName, Object defaultValue, Class aClass)
		throws SQLException 
	{
		// The index columns.size() + 1 is the one-past-end position that insertColumn accepts for
		// appending.
		return insertColumn(columnName, columns.size() + 1, defaultValue, aClass);
	}

	/**
	 * Adds a column to the last position of the table.
	 * 
	 * <p>
	 * The column entries are specified in the order in which they are 
	 * in the list <code>column</code>.
	 * </p>
	 * @param columnName The column name to use.
	 * @param column A List of values in a valid order
	 * @param aClass The class of all the values in the column. This value cannot be <code>null</code>.
	 * 
	 * @throws SQLException If the column name already exists in the table, or if
	 * <code>aClass</code> is <code>null</code>.
	 */
	public void addColumn(String columnName, List column, Class aClass)
		throws SQLException 
	{

		// This appends at the end through the same validation path as an insert.
		insertColumn(columnName, column, columns.size() + 1, aClass);
	}

	/**
	 * Inserts a column in the table at a given position.
	 * 
	 * <p>
	 * This method is very similar to <code>addColumn(String, Object, Class)</code>, with
	 * the exception that in this case the column index can be specified. Note, however, 
	 * that if at a later time a column with a lower index is deleted, the column
	 * being inserted will be shifted to the left. For example, if you insert 
	 * a column <code>col3</code> at index <code>3</code>, and a column <code>col2</code> at index <code>2</code>. If 
	 * later you delete column <code>col2</code>, column <code>col3</code> will be moved to position <code>2</code>. 
	 * </p>
	 * 
	 * @param columnName The column name. Must be non-null 
	 * @param index The index at which to insert the column. Must be in the 
	 * range 1 ... number of columns + 1.
	 * @param defaultValue The default value for the column.
	 * @param aClass The Class instance for the column. Must be consistent with the value of 
	 * <code>defaultValue</code>. This value cannot be <code>null</code>.
	 * 
	 * @return A List of column values. This is useful if you want to set column values
	 * to values that are different to <code>defaultValue</code>. 
	 * @throws SQLException If <code>aClass</code> is <code>null</code>, or if the
	 * column name is already being used in the table, or if the index is out of range.
	 */
	public List insertColumn(
		String columnName, 
		int index, 
		Object defaultValue, 
		Class aClass
	)
		throws SQLException 
	{

		//Create a list of default values
		List column = new ArrayList(this.size());
		// There is one entry per existing row, so the new column matches the current row count.
		// The same defaultValue instance is shared by every row.
		for (int i = 0; i < this.size(); i++) {
			column.add(defaultValue);
		}

		//Now update the column with new values
		insertColumn(columnName, column, index, aClass);

		// This is the same list that is stored as the column, so changes made through it alter the
		// table directly.
		return column;
	}

	/**
	 * Inserts a column in the table at a given position.
	 * 
	 * <p>
	 * See <code>insertColumn(String, int, Object, Class)</code> for more information.
	 * </p>
	 * <p>
	 * This method is very similar to <code>addColumn(String, List, Class)</code>, with
	 * the exception that in this case the column index can be specified. Note, however, 
	 * that if at a later time a column with a lower index is deleted, the column
	 * being inserted will be shifted to the left. For example, if you insert 
	 * a column <code>col3</code> at index <code>3</code>, and a column <code>col2</code> at index <code>2</code>. If 
	 * later you delete column <code>col2</code>, column <code>col3</code> will be moved to position <code>2</code>. 
	 * </p>
	 * @param columnName The column name to use.
	 * @param column A List of values in a valid order.
	 * @param index The index at which to insert the column. Must be in the 
	 * range 1 ... number of columns + 1.
	 * @param aClass The class of all the values in the column. This value cannot be <code>null</code>.
	 * 
	 * @throws SQLException If the column name already exists in the table, or if
	 * <code>aClass</code> is <code>null</code>, or if the index is out of range.
	 */
	public void insertColumn(String columnName, List column, int index, Class aClass)
		throws SQLException 
	{

		// The class is required because only its name is recorded in the metadata. Nothing checks
		// the values against it here.
		if (aClass == null) {
			throw new SQLException(
				"You need to provide a valid class for the column. " + 
				"It should match the type of the column\'s entries."
			);
		}

		// An index of count + 1 is allowed without a range check so a column can be appended. Any
		// other index must lie in 1..count.
		if ((index - 1) != columns.size()) {
			//allow columns.size(), which will add the column at the end
			checkColumnRange(index);
		}

		//Check if there is already a column with the specified name
		boolean foundColumn = false;
		// A lookup failure is taken to mean the name is free. Only a positive index counts as a
		// clash.
		try {
			foundColumn = (this.findColumn(columnName) > 0);
		} catch (SQLException e) {
			//do nothing
			foundColumn = false;
		}

		if (foundColumn) {
			throw new SQLException(
				"There is already a column with the specified name (" + 
				columnName + 
				")"
			);
		}

		//Add the column.
		columns.add(index - 1, column);

		//Add to the metadata
		metadata.insertColumn(columnName, aClass.getName(), index);
	}

	/**
	 * Deletes a column from the table.
	 * 
	 * <p>
	 * If the specified column does not exist, an exception is thrown.
	 * For example, to delete a column via its name, call the method as follows:
	 * </p>
	 * <pre>
	 * rs.deleteColumn("X");
	 * </pre>
	 * This would delete the column with name "X".
	 * 
	 * @param columnName name of the column to delete
	 * 
	 * @throws SQLException If the column name is invalid or if there is a problem 
	 * deleting the column.
	 * 
	 */
	public void deleteColumn(String columnName)
		throws SQLException 
	{

		// Unknown names throw from findColumn before anything is removed.
		int columnIndex = this.findColumn(columnName);
		deleteColumn(columnIndex);
	}

	/**
	 * Deletes a column from the table by index.
	 * 
	 * <p>
	 * If the specified column does not exist, an exception is thrown.
	 * For example, to delete a column via its index, call the method as follows:
	 * </p>
	 * <pre>
	 * rs.deleteColumn(15);
	 * </pre>
	 * This would delete the 15th column in the table.
	 * 
	 * @param columnIndex index of the column to delete. Must be in the range 1..number of columns
	 * 
	 * @throws SQLException If the column index is out of range or if there is a problem 
	 * deleting the column.
	 * 
	 */
	public void deleteColumn(int columnIndex)
		throws SQLException 
	{

		// The range check runs before any removal, so a bad index leaves both the data and the
		// metadata unchanged.
		checkColumnRange(columnIndex);

		// The columns to the right shift one position left, which matches the metadata deletion
		// below.
		columns.remove(columnIndex - 1);

		//Now duplicate the contents and store in an array list
		ArrayList newColumns = new ArrayList(columns.size());
		// The field is replaced by a fresh ArrayList that holds the same column lists.
		newColumns.addAll(columns);
		columns = newColumns;

		//Update the metadata
		metadata.deleteColumn(columnIndex);
	}

	private void checkColumnRange(int columnIndex)
		throws SQLException 
	{

		if ((columnIndex < 1) || (columnIndex > columns.size())) {
			throw new SQLException(
				"Column index is out of bounds: " + 
				columnIndex
			);
		}
	}

	/**
	 * Updates the ordering of the columns based on the input List.
	 * 
	 * <p>
	 * If one of the column names cannot be found, an exception is thrown and
	 * the metadata and data are not updated.
	 * </p>
	 * <p>
	 * For example, the following reorders the columns so that they are
	 * <code>col2, col3, col1</code>:
	 * <pre>
	 * List columnNames = new ArrayList();
	 * columnNames.add("col2");
	 * columnNames.add("col3");
	 * columnNames.add("col1");
	 * rs.enforceColumnOrder(columnNames);
	 * </pre>
	 * </p>
	 * 
	 * @param columnNamesInExpectedOrder A list of the column names in the desired order.
	 * 
	 * @throws SQLException If the list of column names contains invalid entries or if 
	 * there is some problem reordering the columns.
	 */
	public void enforceColumnOrder(List columnNamesInExpectedOrder)
		throws SQLException 
	{

		// All names are resolved before anything changes, so an unknown name throws and leaves the
		// data and the metadata as they were. Columns not named in the list are not carried into
		// the new column list.
		List newColumns = new ArrayList(columns.size());

		Iterator iter = columnNamesInExpectedOrder.iterator();

		while (iter.hasNext()) {

			String columnName = (String)iter.next();
			int columnIndex = this.findColumn(columnName);

			// Only the list reference is moved and the row values are not copied. Naming the same
			// column twice places the same list at two positions.
			newColumns.add(columns.get(columnIndex - 1));
		}

		//At this point we have re-ordered the columns correctly
		//Now update the metadata
		metadata.enforceColumnOrder(columnNamesInExpectedOrder);
		// The data is swapped in only after the metadata call returns, so a failure there keeps
		// the old column order.
		columns = newColumns;
	}

	/** @inheritDoc */
	public boolean getBoolean(int columnIndex) throws SQLException {

		boolean result = false;

		Object object = getObjectFromCurrentRow(columnIndex);

		if (object != null) {
			// Only a stored Boolean converts. Numbers and strings such as "true" throw.
			if (object instanceof Boolean) {
				result = ((Boolean)object).booleanValue();
			} else {
				throw new SQLException("Impossible to convert from original data type to boolean");
			}
		}

		return result;
	}

	/** @inheritDoc */
	public boolean relative(int rows) throws SQLException {

		boolean result = false;

		// The move happens first and is then clamped. For example, with 3 rows at index 1,
		// relative(5) gives 6, which is clamped to after-last (3) with a false return.
		currentRow += rows;

		if (isBeforeFirst()) {
			beforeFirst();
		} else if (isAfterLast()) {
			afterLast();
		} else {
			result = true;
		}

		return result;
	}

	/** @inheritDoc */
	public byte[] getBytes(int columnIndex) throws SQLException {

		byte[] result = null;

		Object object = getObjectFromCurrentRow(columnIndex);

		if (object != null) {
			if (object instanceof byte[]) {
				// The stored array itself is returned, so changes to it alter the table contents.
				result = (byte[])object;
			} else {
				throw new SQLException("Impossible to convert from original data type to byte[]");
			}
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateByte(int columnIndex, byte value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateDouble(int columnIndex, double value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateFloat(int columnIndex, float value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateInt(int columnIndex, int value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateLong(int columnIndex, long value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateShort(int columnIndex, short value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateBoolean(int columnIndex, boolean value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateBytes(int columnIndex, byte[] value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public java.io.InputStream getAsciiStream(int columnIndex)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public java.io.InputStream getBinaryStream(int columnIndex)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public java.io.InputStream getUnicodeStream(int columnIndex)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateAsciiStream(int columnIndex, java.io.InputStream inputStream, int length)
		throws SQLException 
	{
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateBinaryStream(int columnIndex, java.io.InputStream inputStream, int length)
		throws SQLException 
	{
		//Can't be updated
	}

	/** @inheritDoc */
	public Reader getCharacterStream(int columnIndex) throws SQLException {

		Reader result = null;

		// This goes through getString, so any stored type is read as its toString() form. A null
		// value yields a null Reader.
		String objAsString = this.getString(columnIndex);
		if (objAsString != null) {
			result = new StringReader(objAsString);
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateCharacterStream(int columnIndex, Reader reader, int length)
		throws SQLException 
	{
		//Can't be updated
	}

	/** @inheritDoc */
	public Object getObject(int columnIndex) throws SQLException {
		return getObjectFromCurrentRow(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateObject(int columnIndex, Object value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateObject(int columnIndex, Object value, int scale)
		throws SQLException 
	{
		//Can't be updated
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public String getCursorName() throws SQLException {
		return null;
	}

	/** @inheritDoc */
	public String getString(int columnIndex) throws SQLException {

		String result = null;

		Object object = getObjectFromCurrentRow(columnIndex);

		if (object != null) {
			// Any stored object converts through toString(), and only null yields null.
			result = object.toString();
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateString(int columnIndex, String value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public byte getByte(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getByte(columnIndex);
	}

	/** @inheritDoc */
	public double getDouble(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getDouble(columnIndex);
	}

	/** @inheritDoc */
	public float getFloat(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getFloat(columnIndex);
	}

	/** @inheritDoc */
	public int findColumn(String columnName) throws SQLException {
		// Name lookup is delegated to the metadata, so the data columns and the metadata must stay
		// in the same order for the indexes to match.
		return metadata.findColumn(columnName);
	}

	/** @inheritDoc */
	public int getInt(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getInt(columnIndex);
	}

	/** @inheritDoc */
	public long getLong(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getLong(columnIndex);
	}

	/** @inheritDoc */
	public short getShort(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getShort(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateNull(String columnName) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public boolean getBoolean(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getBoolean(columnIndex);
	}

	/** @inheritDoc */
	public byte[] getBytes(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getBytes(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateByte(String columnName, byte value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateDouble(String columnName, double value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateFloat(String columnName, float value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateInt(String columnName, int value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateLong(String columnName, long value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateShort(String columnName, short value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateBoolean(String columnName, boolean value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateBytes(String columnName, byte[] value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {

		BigDecimal result = null;

		Object object = getObjectFromCurrentRow(columnIndex);
		if (object != null) {
			if (object instanceof BigDecimal) {
				result = (BigDecimal)object;
			} else {
				throw new SQLException("Impossible to convert from original data type to BigDecimal");
			}
		}
		return result;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		return null;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateBigDecimal(int columnIndex, BigDecimal value)
		throws SQLException 
	{
		//Can't be updated
	}

	/** @inheritDoc */
	public URL getURL(int columnIndex) throws SQLException {

		//Build a URL from the result of getString()
		URL url = null;

		String urlStr = this.getString(columnIndex);

		if (urlStr != null) {

			try {
				// The URL is rebuilt from the value's string form. A malformed string is reported
				// as an SQLException.
				url = new URL(urlStr);
			} catch (MalformedURLException e) {
				throw new SQLException("Cannot construct a valid URL from " + urlStr);
			}
		}

		return url;
	}

	/** @inheritDoc */
	public Array getArray(int columnIndex) throws SQLException {

		Array result = null;

		Object object = getObjectFromCurrentRow(columnIndex);
		if (object != null) {
			if (object instanceof Array) {
				result = (Array)object;
			} else {
				throw new SQLException("Impossible to convert from original data type to Array");
			}
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateArray(int columnIndex, Array value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public Blob getBlob(int columnIndex) throws SQLException {

		Blob result = null;

		Object object = getObjectFromCurrentRow(columnIndex);
		if (object != null) {
			if (object instanceof Blob) {
				result = (Blob)object;
			} else {
				throw new SQLException("Impossible to convert from original data type to Blob");
			}
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateBlob(int columnIndex, Blob value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public Clob getClob(int columnIndex) throws SQLException {

		Clob result = null;

		Object object = getObjectFromCurrentRow(columnIndex);
		if (object != null) {
			if (object instanceof Clob) {
				result = (Clob)object;
			} else {
				throw new SQLException("Impossible to convert from original data type to Clob");
			}
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateClob(int columnIndex, Clob value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public Date getDate(int columnIndex) throws SQLException {

		Date result = null;

		Object object = getObjectFromCurrentRow(columnIndex);
		if (object != null) {
			if (object instanceof Date) {
				result = (Date)object;
			} else {
				throw new SQLException("Impossible to convert from original data type to Date");
			}
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateDate(int columnIndex, Date value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public Ref getRef(int columnIndex) throws SQLException {

		Ref result = null;

		Object object = getObjectFromCurrentRow(columnIndex);
		if (object != null) {
			if (object instanceof Ref) {
				result = (Ref)object;
			} else {
				throw new SQLException("Impossible to convert from original data type to Ref");
			}
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateRef(int columnIndex, Ref value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public ResultSetMetaData getMetaData() throws SQLException {
		return metadata;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public SQLWarning getWarnings() throws SQLException {
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public java.sql.Statement getStatement() throws SQLException {
		return null;
	}

	/** @inheritDoc */
	public Time getTime(int columnIndex) throws SQLException {

		Time result = null;

		Object object = getObjectFromCurrentRow(columnIndex);
		if (object != null) {
			if (object instanceof Time) {
				result = (Time)object;
			} else {
				throw new SQLException("Impossible to convert from original data type to Time");
			}
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateTime(int columnIndex, Time value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public Timestamp getTimestamp(int columnIndex) throws SQLException {

		Timestamp result = null;

		Object object = getObjectFromCurrentRow(columnIndex);
		if (object != null) {
			if (object instanceof Timestamp) {
				result = (Timestamp)object;
			} else {
				throw new SQLException("Impossible to convert from original data type to Timestamp");
			}
		}

		return result;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateTimestamp(int columnIndex, Timestamp timestamp)
		throws SQLException 
	{
		//Can't be updated
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public java.io.InputStream getAsciiStream(String columnName)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public java.io.InputStream getBinaryStream(String columnName)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public java.io.InputStream getUnicodeStream(String columnName)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateAsciiStream(String columnName, java.io.InputStream inputStream, int length)
		throws SQLException 
	{
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateBinaryStream(String columnName, java.io.InputStream inputStream, int length)
		throws SQLException 
	{
		//Can't be updated
	}

	/**
	 * Always returns <code>null</code>. {@link #getString(String) getString()} is still supported.
	 * 
	 * @inheritDoc
	 */
	public Reader getCharacterStream(String columnName) throws SQLException {
		return null;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateCharacterStream(String columnName, Reader reader, int length)
		throws SQLException 
	{
		//Can't be updated
	}

	/** @inheritDoc */
	public Object getObject(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getObject(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateObject(String columnName, Object value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateObject(String columnName, Object value, int scale)
		throws SQLException 
	{
		//Can't be updated
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public Object getObject(int columnIndex, Map map) throws SQLException {
		return null;
	}

	/** @inheritDoc */
	public String getString(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getString(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateString(String columnName, String value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public BigDecimal getBigDecimal(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getBigDecimal(columnIndex);
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public BigDecimal getBigDecimal(String columnName, int scale)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateBigDecimal(String columnName, BigDecimal value)
		throws SQLException 
	{
		//Can't be updated
	}

	/** @inheritDoc */
	public URL getURL(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getURL(columnIndex);
	}

	/** @inheritDoc */
	public Array getArray(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getArray(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateArray(String columnName, Array value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public Blob getBlob(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getBlob(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateBlob(String columnName, Blob value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public Clob getClob(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getClob(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateClob(String columnName, Clob value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public Date getDate(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getDate(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateDate(String columnName, Date value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Always returns <code>null</code>. {@link #getDate(int) getDate(int)} is still supported.
	 * 
	 * @inheritDoc
	 */
	public Date getDate(int columnIndex, Calendar calendar) throws SQLException {
		return null;
	}

	/** @inheritDoc */
	public Ref getRef(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getRef(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateRef(String columnName, Ref value) throws SQLException {
		//Can't be updated
	}

	/** @inheritDoc */
	public Time getTime(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getTime(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateTime(String columnName, Time value) throws SQLException {
		//Can't be updated
	}

	/**
	 * Always returns <code>null</code>. {@link #getTime(int) getTime(int)} is still supported.
	 * 
	 * @inheritDoc
	 */
	public Time getTime(int columnIndex, Calendar calendar) throws SQLException {
		return null;
	}

	/** @inheritDoc */
	public Timestamp getTimestamp(String columnName) throws SQLException {
		int columnIndex = this.findColumn(columnName);
		return this.getTimestamp(columnIndex);
	}

	/**
	 * Does nothing for this implementation. 
	 * 
	 * @inheritDoc
	 */
	public void updateTimestamp(String columnName, Timestamp value)
		throws SQLException 
	{
		//Can't be updated
	}

	/**
	 * Always returns <code>null</code>. {@link #getTimestamp(int) getTimestamp(int)} is still supported.
	 * 
	 * @inheritDoc
	 */
	public Timestamp getTimestamp(int columnIndex, Calendar calendar)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Always returns <code>null</code>. {@link #getObject(String) getObject(String)} is still supported.
	 * 
	 * @inheritDoc
	 */
	public Object getObject(String columnName, Map map) throws SQLException {
		return null;
	}

	/**
	 * Always returns <code>null</code>. {@link #getDate(String) getDate(String)} 
	 * is still supported.
	 * 
	 * @inheritDoc
	 */
	public Date getDate(String columnName, Calendar calendar)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Always returns <code>null</code>. {@link #getTime(String) getTime(String)} 
	 * is still supported.
	 * 
	 * @inheritDoc
	 */
	public Time getTime(String columnName, Calendar calendar)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Always returns <code>null</code>. {@link #getTimestamp(String) getTimestamp(String)} 
	 * is still supported.
	 * 
	 * @inheritDoc
	 */
	public Timestamp getTimestamp(String columnName, Calendar calendar)
		throws SQLException 
	{
		return null;
	}

	/**
	 * Renames a column. 
	 * 
	 * <p>
	 * For example:
	 * <pre>
	 * rs.renameColumn("i", "N");
	 * </pre>
	 * renames the column "i" as "N".
	 * </p>
	 * 
	 * @param oldName The name of an already-existing column.
	 * @param newName The new name for the column.
	 * 
	 * @throws SQLException If the column cannot be renamed.
	 * 
	 */
	public void renameColumn(String oldName, String newName)
		throws SQLException 
	{

		metadata.renameColumn(oldName, newName);
	}

	/**
	 * Sets the value of the column to <code>newValue</code> if the value in <code>columnCondition</code>
	 * is equal to <code>conditionValue</code> for that row (comparison done using 
	 * <code>Object#equals(Object)</code>).
	 * 
	 * <p>
	 * For example, assume a table <code>rs</code> contains three columns: 
	 * <code>[pID, P_NAME, P_STATUS]</code>. Let's also assume that the table contains 
	 * the following values:
	 * <pre>
	 * pID		P_NAME		P_STATUS
	 * ------------------------------
	 *	0		Alpha		OLD
	 *	1		Beta		OLD
	 * </pre>
	 * </p>
	 * <p>
	 * You then assign a new status to all those entries that have <code>"Alpha"</code> as the <code>P_NAME</code> value:  
	 * <pre>
	 * rs.setColumnValueIf("P_STATUS", "NEW", "P_NAME", "Alpha");
	 * </pre>
	 * 
	 * This will now update the table as follows:
	 * 
	 * <pre>
	 * pID		P_NAME		P_STATUS
	 * ------------------------------
	 *	0		Alpha		NEW
	 *	1		Beta		OLD
	 * </pre>
	 * 
	 * After this method, the cursor is in the <code>beforeFirst</code> position.
	 * </p>
	 * 
	 * @param nameOfColumnToChange The name of the column in which the values will be
	 * updated.
	 * @param newValue The value to use in the specified column if <code>columnCondition</code>
	 * has value <code>conditionValue</code> in that row.
	 * @param columnCondition The name of the column containing the values 
	 * <code>conditionValue</code>. 
	 * @param conditionValue Any Object contained in the column specified in <code>columnCondition</code>.
	 * 
	 * @throws SQLException If either of the columns specified in <code>nameOfColumnToChange</code>
	 * and <code>columnCondition</code> is found to have invalid names. Also thrown if 
	 * <code>newValue</code> is not an instance of the class of the column 
	 * <code>nameOfColumnToChange</code>.
	 * 
	 */
	public void setColumnValueIf(
		String nameOfColumnToChange, 
		Object newValue, 
		String columnCondition, 
		Object conditionValue
	)
		throws SQLException 
	{

		//Obtain the index of the column whose values are changed
		int columnToChangeIndex = this.findColumn(nameOfColumnToChange);

		//obtain the index of the conditional column
		int columnConditionIndex = this.findColumn(columnCondition);

		// The target column's class is taken from the metadata, not from the values it holds.
		String columnToChangeClassName = metadata.getColumnClassName(columnToChangeIndex);

		Class columnToChangeClass;
		try {
			columnToChangeClass = Class.forName(columnToChangeClassName);
		} catch (ClassNotFoundException e) {
			throw new SQLException(
				"Unexpected error! Column " + 
				nameOfColumnToChange + 
				" has an invalid type: " + 
				columnToChangeClassName
			);
		}

		// The new value must be an instance of the column class or a subclass of it. A null
		// newValue throws a NullPointerException here from getClass().
		if (!columnToChangeClass.isAssignableFrom(newValue.getClass())) {
			throw new SQLException(
				"Type of new value is not compatible "+
				"with the column type. New value must be an instance of " + 
				columnToChangeClassName
			);
		}

		//Move to the beforeFirst() position
		this.beforeFirst();

		//Value of the conditional column in the current row
		Object columnConditionValue = null;

		while (this.next()) {

			columnConditionValue = this.getObjectFromCurrentRow(columnConditionIndex);

			// Null condition cells never match. The comparison uses the stored value's equals(),
			// so the types must agree, for example Integer 1 does not equal Long 1.
			if ((columnConditionValue != null) && columnConditionValue.equals(conditionValue)) {

				//Now change the values

				//obtain all objects from this column
				ArrayList entireColumnToChange = (ArrayList)columns.get(columnToChangeIndex - 1);

				//update the entry
				entireColumnToChange.set(this.currentRow, newValue);
			}
		}

		//Move back to the beforeFirst() position
		this.beforeFirst();

	}

	/**
	 * Appends all the rows from <code>otherResultSet</code> to this ECATResultSet.
	 * 
	 * <p>
	 * The column definitions of both ResultSets must be equivalent; the columns are
	 * appended by position.
	 * </p>
	 * <p>
	 * If this ECATResultSet has no columns yet, it takes over the columns and 
	 * metadata of the input ResultSet.
	 * </p>
	 * <p>
	 * To ensure that the columns of the input ECATResultSet map correctly to the columns
	 * of this ECATResultSet, you can first reorder the input ECATResultSet by calling 
	 * <code>otherResultSet.enforceColumnOrder(columnNames)</code>, 
	 * where <code>columnNames</code> is the list of columns in this ECATResultSet.
	 * </p>
	 * 
	 * @param otherResultSet The ECATResultSet whose rows will be appended to this ECATResultSet.
	 * 
	 * @throws SQLException If the columns between the ResultSets are inconsistent
	 */
	public void append(ECATResultSet otherResultSet)
		throws SQLException 
	{

		//Check to see if the columns from both ResultSets are consistent
		this.checkAppendable(otherResultSet);

		// Columns are paired strictly by position, so the other result set must use the same
		// column order as this one.
		int columnIndexOnThisRS = 0;

		if (columns.size() != 0) { //there are already columns

			// append the values of each column of the other ResultSet
			Iterator iter = otherResultSet.columns.iterator();

			while (iter.hasNext()) {

				//get the column from the other ResultSet
				ArrayList columnFromOtherRS = (ArrayList)iter.next();

				//store these values in the corresponding index in this RS
				ArrayList columnOnThisRS = (ArrayList)columns.get(columnIndexOnThisRS);
				// The other table's values are added into this table's lists. The other table is
				// left unchanged.
				columnOnThisRS.addAll(columnFromOtherRS);

				columnIndexOnThisRS++;
			}
		} else { //don't have columns yet
			// With no columns yet, this object shares the other's column lists and metadata
			// object, so later changes through either result set are visible in both.
			this.columns = otherResultSet.columns;
			this.metadata = otherResultSet.metadata;
		}
	}

	private void checkAppendable(ECATResultSet otherResultSet)
		throws SQLException 
	{

		boolean isAppendable = false;

		// A table without columns accepts any input. Otherwise the metadata decides whether the
		// two are compatible.
		if (this.columns.size() == 0) { //no columns yet
			isAppendable = true;
		} else {
			isAppendable = metadata.equivalentColumnDefinitions((ECATResultSetMetaData)otherResultSet.getMetaData());
		}

		if (!isAppendable) {
			throw new SQLException(
				"The ECATResultSets are not appendable. " + 
				"Either they have different number of columns " + 
				"or different column definitions."
			);
		}
	}

	/**
	 * Prints out the table contents to an output stream.
	 *
	 * <p>
	 * The cursor is in the <code>beforeFirst</code> position afterwards.
	 * </p>
	 *
	 * @param stream Any valid output stream
	 * @throws SQLException
	 */
	public void print(java.io.PrintStream stream)
		throws SQLException 
	{

		// printResultSet iterates with next(), so the cursor must start before the first row.
		this.beforeFirst();

		printResultSet((ResultSet)this, stream);

		// The cursor is rewound again because printing leaves it after the last row.
		this.beforeFirst();
	}

	/** Stores the Class object for a String value */
	static Class stringClassCache;
	/** Stores the Class object for a Integer value */
	static Class integerClassCache;
	/** Stores the Class object for a BigDecimal value */
	static Class bigDecimalClassCache;
	/** Stores the Class object for a Blob value */
	static Class blobClassCache;
	/** Stores the Class object for a Boolean value */
	static Class booleanClassCache;
	/** Stores the Class object for a Byte value */
	static Class byteClassCache;
	/** Stores the Class object for a Clob value */
	static Class clobClassCache;
	/** Stores the Class object for a Date value */
	static Class dateClassCache;
	/** Stores the Class object for a double value */
	static Class doubleClassCache;
	/** Stores the Class object for a Float value */
	static Class floatClassCache;
	/** Stores the Class object for a Long value */
	static Class longClassCache;
	/** Stores the Class object for a Ref value */
	static Class refClassCache;
	/** Stores the Class object for a Short value */
	static Class shortClassCache;
	/** Stores the Class object for a Time value */
	static Class timeClassCache;
	/** Stores the Class object for a Timestamp value */
	static Class timestampClassCache;
	/** Stores the Class object for a URL value */
	static Class urlClassCache;

	/**
	* Prints the resultset to a PrintStream
	*/
	public static void printResultSet(ResultSet rs, java.io.PrintStream stream)
		throws SQLException 
	{

		// Rows are counted as they are printed and the count is written at the end.
		int row = 0;
		//Get the meta data
		ResultSetMetaData rsmd = rs.getMetaData();

		//Obtain the number of columns
		int numCols = rsmd.getColumnCount();

		//Print out the heading
		stream.println("-----------------------------------------");

		for (int i = 1; i <= numCols; i++) {
			if (i > 1) {
				stream.print(",");
			}
			// Each cell is prefixed with its 1-based column number, for example "[1]NAME,[2]TYPE".
			stream.print("[" + i + "]" + rsmd.getColumnLabel(i));
		}

		stream.println("");
		stream.println("-----------------------------------------");

		while (rs.next()) {
			for (int i = 1; i <= numCols; i++) {
				if (i > 1) {
					stream.print(",");
				}
				// Values are printed in their getString form, and null values print as "null".
				stream.print("[" + i + "]" + rs.getString(i));

				//Check if warnings occured after obtaining this column of data
				printWarnings(rs.getWarnings(), stream);
			}
			row++;
			stream.println("");
		}

		stream.println("Row count in ResultSet: " + row);
	}

	/**
	 * This returns true if any warning was printed. It follows the chain through getNextWarning
	 * until it reaches null.
	 */
	private static boolean printWarnings(SQLWarning warn, java.io.PrintStream stream)
		throws SQLException 
	{

		boolean rc = false;

		if (warn != null) {
			stream.println("\r\n *** Warning ***\r\n");
			rc = true;
			while (warn != null) {
				stream.println("SQLState: " + warn.getSQLState());
				stream.println("Message:  " + warn.getMessage());
				stream.println("Vendor:   " + warn.getErrorCode());
				stream.println("");
				warn = warn.getNextWarning();
			}
		}

		return rc;
	}

	/**
	 * Replaces the integer column <code>nullableIntColName</code> by a String column
	 * named "NULLABLE".
	 * 
	 * <p>
	 * The value 0 becomes "N", the value 1 becomes "Y", and any other value becomes
	 * <code>null</code>. The original column is deleted and the new column is added
	 * at the last position.
	 * </p>
	 * 
	 * <pre>
	 * rs.replaceNullableIntByNullableStrColumn("NULLS");
	 * </pre>
	 * replaces the column "NULLS" with numerical values by a new column "NULLABLE" with String values.
	 * 
	 * @param nullableIntColName The name of the column containing the integer values.
	 * 
	 * @throws SQLException if an error occurs  
	 */
	public void replaceNullableIntByNullableStrColumn(String nullableIntColName)
		throws SQLException 
	{

		//Index of column containing the original data
		int nullableIntColIndex = this.findColumn(nullableIntColName);

		//A new column storing the old data in transformed form
		ArrayList nullableStrCol = new ArrayList(this.size());

		// The saved position is restored at the end. The row count does not change here, so the
		// saved index still points at the same row.
		int oldCursorPosition = this.currentRow;

		this.beforeFirst();

		while (this.next()) {

			// A null stored value reads as 0 through getInt and is therefore mapped to "N".
			int nullableValueInt = this.getInt(nullableIntColIndex);
			String nullableValueStr = null;

			if (nullableValueInt == 0) {
				nullableValueStr = "N";
			} else if (nullableValueInt == 1) {
				nullableValueStr = "Y";
			} else { //not a legal value
				nullableValueStr = null;
			}

			nullableStrCol.add(nullableValueStr);
		}

		// The column is deleted only after every value has been read, because the loop reads it by
		// index.
		this.deleteColumn(nullableIntColIndex);

		Class stringClass = stringClassCache;
		if (stringClass == null) {
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			stringClassCache = stringClass;
		}

		// The new column is appended last. An existing column already named "NULLABLE" makes this
		// throw after the original column has been removed.
		this.addColumn("NULLABLE", nullableStrCol, stringClass);

		//move back to the old position
		this.currentRow = oldCursorPosition;
	}

	/**
	 * Goes through all the rows of the column specified by <code>typeColumnName</code> and
	 * replaces the integer JDBC type codes by their names.  
	 * 
	 * <p>
	 * The values in the specified column are based on the integer values of the JDBC API
	 * <code>java.sql.Types</code> class, i.e. <code>Types.ARRAY, Types.BIGINT, Types.BINARY</code>, and so on. 
	 * After replacing the values the column has the same name but is moved to the last position.
	 * A value that is not a known type code is transformed into "OTHER".
	 * </p>
	 * 
	 * <pre>
	 * rs.replaceJdbcTypeCodeByName("COLTYPE");
	 * </pre>
	 * replaces the column "COLTYPE" with numerical values by a new column with String values.
	 * 
	 * @param typeColumnName The name of the column containing JDBC type codes.
	 * 
	 * @throws SQLException if an error occurs  
	 */
	public void replaceJdbcTypeCodeByName(String typeColumnName)
		throws SQLException 
	{

		//Index of column containing the original data
		int typeColIndex = this.findColumn(typeColumnName);

		//A new column storing the old data in transformed form
		ArrayList typeNamesCol = new ArrayList(this.size());

		// The cursor position is saved and restored in the same way as in
		// replaceNullableIntByNullableStrColumn.
		int oldCursorPosition = this.currentRow;

		this.beforeFirst();

		while (this.next()) {

			// A null stored value reads as 0 and maps to "NULL".
			int typeCode = this.getInt(typeColIndex);
			String typeName;

			// These labels are keyed by the java.sql.Types integer constants. Any code not listed
			// becomes "OTHER".
			switch (typeCode) {
				case -7 :
					typeName = "BIT";
					break;
				case -6 :
					typeName = "TINYINT";
					break;
				case 5 :
					typeName = "SMALLINT";
					break;
				case 4 :
					typeName = "INTEGER";
					break;
				case -5 :
					typeName = "BIGINT";
					break;
				case 6 :
					typeName = "FLOAT";
					break;
				case 7 :
					typeName = "REAL";
					break;
				case 8 :
					typeName = "DOUBLE";
					break;
				case 3 :
					typeName = "DECIMAL";
					break;
				case 2 :
					typeName = "NUMERIC";
					break;
				case 1 :
					typeName = "CHAR";
					break;
				case 12 :
					typeName = "VARCHAR";
					break;
				case -1 :
					typeName = "LONGVARCHAR";
					break;
				case 91 :
					typeName = "DATE";
					break;
				case 92 :
					typeName = "TIME";
					break;
				case 93 :
					typeName = "TIMESTAMP";
					break;
				case -2 :
					typeName = "BINARY";
					break;
				case -3 :
					typeName = "VARBINARY";
					break;
				case -4 :
					typeName = "LONGVARBINARY";
					break;
				case 0 :
					typeName = "NULL";
					break;
				case 1111 :
					typeName = "OTHER";
					break;
				case 2000 :
					typeName = "JAVA_OBJECT";
					break;
				case 2001 :
					typeName = "DISTINCT";
					break;
				case 2002 :
					typeName = "STRUCT";
					break;
				case 2003 :
					typeName = "ARRAY";
					break;
				case 2004 :
					typeName = "BLOB";
					break;
				case 2005 :
					typeName = "CLOB";
					break;
				case 2006 :
					typeName = "REF";
					break;
				case 70 :
					typeName = "DATALINK";
					break;
				case 16 :
					typeName = "BOOLEAN";
					break;
				default :
					typeName = "OTHER";
			} //end switch

			typeNamesCol.add(typeName);
		} //end while

		// The column must be deleted before re-adding, because a new column with the same name
		// would otherwise fail the duplicate-name check in insertColumn.
		this.deleteColumn(typeColIndex);

		Class stringClass = stringClassCache;
		if (stringClass == null) {
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			stringClassCache = stringClass;
		}

		// The reused name now refers to the last column, and every column that was to its right
		// has shifted one position left.
		this.addColumn(typeColumnName, typeNamesCol, stringClass);

		//move back to the old position
		this.currentRow = oldCursorPosition;
	}

	// JDBC 4 methods. As with the other update methods the table can't be updated through them;
	// the national character getters read the same values as getString and getCharacterStream.

	/** @inheritDoc */
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		Object object = getObjectFromCurrentRow(columnIndex);
		try {
			return type.cast(object);
		} catch (ClassCastException e) {
			throw new SQLException("The value of column " + columnIndex + " is no " + type.getName());
		}
	}

	/** @inheritDoc */
	public <T> T getObject(String columnName, Class<T> type) throws SQLException {
		return getObject(this.findColumn(columnName), type);
	}

	/** @inheritDoc */
	public String getNString(int columnIndex) throws SQLException {
		return this.getString(columnIndex);
	}

	/** @inheritDoc */
	public String getNString(String columnName) throws SQLException {
		return this.getString(columnName);
	}

	/** @inheritDoc */
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		return this.getCharacterStream(columnIndex);
	}

	/** @inheritDoc */
	public Reader getNCharacterStream(String columnName) throws SQLException {
		return this.getCharacterStream(columnName);
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public RowId getRowId(int columnIndex) throws SQLException {
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public RowId getRowId(String columnName) throws SQLException {
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public NClob getNClob(int columnIndex) throws SQLException {
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public NClob getNClob(String columnName) throws SQLException {
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 * 
	 * @inheritDoc
	 */
	public SQLXML getSQLXML(String columnName) throws SQLException {
		return null;
	}

	/** @inheritDoc */
	public int getHoldability() throws SQLException {
		return ResultSet.HOLD_CURSORS_OVER_COMMIT;
	}

	/**
	 * Always returns <code>false</code>: {@link #close() close} does nothing.
	 * 
	 * @inheritDoc
	 */
	public boolean isClosed() throws SQLException {
		return false;
	}

	/** @inheritDoc */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return iface.isInstance(this);
	}

	/** @inheritDoc */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		if (!iface.isInstance(this)) {
			throw new SQLException("Not a wrapper for " + iface.getName());
		}
		return iface.cast(this);
	}

	public void updateRowId(int columnIndex, RowId value) throws SQLException {
		//Can't be updated
	}

	public void updateRowId(String columnName, RowId value) throws SQLException {
		//Can't be updated
	}

	public void updateNString(int columnIndex, String value) throws SQLException {
		//Can't be updated
	}

	public void updateNString(String columnName, String value) throws SQLException {
		//Can't be updated
	}

	public void updateNClob(int columnIndex, NClob value) throws SQLException {
		//Can't be updated
	}

	public void updateNClob(String columnName, NClob value) throws SQLException {
		//Can't be updated
	}

	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		//Can't be updated
	}

	public void updateNClob(String columnName, Reader reader, long length) throws SQLException {
		//Can't be updated
	}

	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		//Can't be updated
	}

	public void updateNClob(String columnName, Reader reader) throws SQLException {
		//Can't be updated
	}

	public void updateSQLXML(int columnIndex, SQLXML value) throws SQLException {
		//Can't be updated
	}

	public void updateSQLXML(String columnName, SQLXML value) throws SQLException {
		//Can't be updated
	}

	public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
		//Can't be updated
	}

	public void updateNCharacterStream(String columnName, Reader reader, long length) throws SQLException {
		//Can't be updated
	}

	public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
		//Can't be updated
	}

	public void updateNCharacterStream(String columnName, Reader reader) throws SQLException {
		//Can't be updated
	}

	public void updateAsciiStream(int columnIndex, java.io.InputStream inputStream, long length) throws SQLException {
		//Can't be updated
	}

	public void updateAsciiStream(String columnName, java.io.InputStream inputStream, long length) throws SQLException {
		//Can't be updated
	}

	public void updateAsciiStream(int columnIndex, java.io.InputStream inputStream) throws SQLException {
		//Can't be updated
	}

	public void updateAsciiStream(String columnName, java.io.InputStream inputStream) throws SQLException {
		//Can't be updated
	}

	public void updateBinaryStream(int columnIndex, java.io.InputStream inputStream, long length) throws SQLException {
		//Can't be updated
	}

	public void updateBinaryStream(String columnName, java.io.InputStream inputStream, long length) throws SQLException {
		//Can't be updated
	}

	public void updateBinaryStream(int columnIndex, java.io.InputStream inputStream) throws SQLException {
		//Can't be updated
	}

	public void updateBinaryStream(String columnName, java.io.InputStream inputStream) throws SQLException {
		//Can't be updated
	}

	public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
		//Can't be updated
	}

	public void updateCharacterStream(String columnName, Reader reader, long length) throws SQLException {
		//Can't be updated
	}

	public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
		//Can't be updated
	}

	public void updateCharacterStream(String columnName, Reader reader) throws SQLException {
		//Can't be updated
	}

	public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length) throws SQLException {
		//Can't be updated
	}

	public void updateBlob(String columnName, java.io.InputStream inputStream, long length) throws SQLException {
		//Can't be updated
	}

	public void updateBlob(int columnIndex, java.io.InputStream inputStream) throws SQLException {
		//Can't be updated
	}

	public void updateBlob(String columnName, java.io.InputStream inputStream) throws SQLException {
		//Can't be updated
	}

	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		//Can't be updated
	}

	public void updateClob(String columnName, Reader reader, long length) throws SQLException {
		//Can't be updated
	}

	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		//Can't be updated
	}

	public void updateClob(String columnName, Reader reader) throws SQLException {
		//Can't be updated
	}

}

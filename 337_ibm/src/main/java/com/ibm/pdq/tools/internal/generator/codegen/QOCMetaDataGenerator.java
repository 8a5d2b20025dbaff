/*
 * Writes Java source text into a caller-supplied StringBuilder, producing one nested static
 * metadata class for each entry in the class info's metadata map. For each class name, the
 * generator appends a header extending QOCBaseResultSetMetaData, static sqlType_ and columnName_
 * arrays, a no-argument constructor that passes those arrays to super, a
 * returnColumnValueForObject method, and a closing brace, in that fixed order. Bean information is
 * looked up under the same class name. When it is absent, the class describes a single value
 * column instead of bean properties.
 */
package com.ibm.pdq.tools.internal.generator.codegen;

import com.ibm.pdq.runtime.internal.qoc.QocJdtResultSetMetaDataForJavaTypeImpl;
import com.ibm.pdq.runtime.internal.qoc.TypeMapper;
import com.ibm.pdq.tools.internal.generator.jdt.TypeHelper;
import com.ibm.pdq.tools.internal.generator.metadata.BeanInformation;
import com.ibm.pdq.tools.internal.generator.metadata.BeanPropertyInformation;
import com.ibm.pdq.tools.internal.generator.metadata.ClassInfo;
import com.ibm.pdq.tools.internal.generator.metadata.TypeInfo;

import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * Generates QOC meta data classes for PDQ.
 */
public class QOCMetaDataGenerator {
	/**
	 * The buffer is owned by the caller and is only appended to, so successive classes follow one
	 * another in it.
	 */
	private StringBuilder stringBuffer_;
	private ClassInfo classInfo_;

	public QOCMetaDataGenerator(ClassInfo cls, StringBuilder buffer) {
		stringBuffer_ = buffer;
		classInfo_ = cls;
	}

	public void generate() throws SQLException {
		Map<String, TypeInfo> qocMetatdata = classInfo_.getVtiMetadataMap();
		Map<String, BeanInformation> qocBeanInfoMap = classInfo_.getQocBeanInfoMap();

		Set<String> keys = qocMetatdata.keySet();
		for (String className : keys) {
			// The bean map may return null for a name, and that null selects the single-value path
			// in both field and method generation.
			generateMetaData(className, qocMetatdata.get(className), qocBeanInfoMap.get(className));
		}
	}

	private void generateMetaData(String className, TypeInfo typeInfo, BeanInformation jdtBeanInfo) throws SQLException {
		generateClassHeader(className);
		generateFields(typeInfo, jdtBeanInfo);
		generateConstructor(className);
		generateReturnColumValueMethod(typeInfo, jdtBeanInfo);
		stringBuffer_.append("  }\n");

	}

	/**
	 * Emits a switch in which column 1 returns the whole object and bean properties take columns 2
	 * and up.
	 */
	private void generateReturnColumValueMethod(TypeInfo parameterizedType, BeanInformation jdtBeanInfo) {
		stringBuffer_.append("    public Object returnColumnValueForObject (Object object, int col) " + "\n");
		stringBuffer_.append("    {" +"\n");   

		String returnTypeName = TypeHelper.getTypeNameForGenerics(parameterizedType);
		stringBuffer_.append("      " + returnTypeName + " returnObject = (" + returnTypeName + ") object;" +"\n"+"\n"); 

		if (jdtBeanInfo != null) {
			stringBuffer_.append("      if (object != null) {" + "\n");
			stringBuffer_.append("        switch(col) { " + "\n");
			stringBuffer_.append("        case 1 : " + "\n          return returnObject;\n");

			Map<String, BeanPropertyInformation> beanProperties = jdtBeanInfo.getBeanPropertyMap();
			Set keys = beanProperties.keySet();
			// Numbering starts at 2 because case 1 is the object itself, and a skipped derived
			// property does not use a number. For example, properties a, derived b and c yield
			// case 2 for a and case 3 for c.
			int i=2;
			String readName = null;
			for(Object key: keys)
			{

				BeanPropertyInformation beanPropertyInfo = beanProperties.get(key);

				if (beanPropertyInfo != null) {
					if (beanPropertyInfo.isDerivedProperty())
						continue;
					stringBuffer_.append("        case " + i++ + ":\n");

					// A read method is preferred; otherwise the generated code reads the field
					// directly.
					if ((readName = beanPropertyInfo.getReadMethod()) != null) {
						stringBuffer_.append("          return returnObject." + readName + " ();" + "\n");
					} else {
						stringBuffer_.append("          return returnObject." + beanPropertyInfo.getField() + ";"
								+ "\n");
					}   
				}
			}
			stringBuffer_.append("        }" +"\n"); 
			stringBuffer_.append("      }" +"\n"); 
		}
		// This is reached for a null object, an unmatched column, or when there is no bean
		// information, and it returns the cast object.
		stringBuffer_.append("      return returnObject;" +"\n"); 
		stringBuffer_.append("    }" +"\n"); 

	}

	private void generateConstructor(String className) {
		stringBuffer_.append("    public " + className + " () " + "\n");
		stringBuffer_.append("    {" + "\n");
		// This relies on the static sqlType_ and columnName_ fields that generateFields emits
		// earlier in the same class body.
		stringBuffer_.append("      super (sqlType_, columnName_);" + "\n");
		stringBuffer_.append("    }" + "\n"+"\n");
	}

	private void generateFields(TypeInfo parameterizedType, BeanInformation jdtBeanInfo) throws SQLException {

		int numColumns = 0;
		// These locals only collect values, which are then rendered as initializer text for the
		// generated static fields of the same names.
		int[] sqlType_ = null;
		String[] columnName_ = null;

		if (parameterizedType != null) {

			if (jdtBeanInfo != null) {

				QocJdtResultSetMetaDataForJavaTypeImpl md = new QocJdtResultSetMetaDataForJavaTypeImpl();
				md.init(jdtBeanInfo);

				numColumns = md.getColumnCount();
				sqlType_ = new int[numColumns];
				columnName_ = new String[numColumns];

				// Metadata columns are 1-based, while the arrays are 0-based.
				for (int i = 0; i < numColumns; i++) {
					columnName_[i] = md.getColumnName(i + 1);
					sqlType_[i] = md.getColumnType(i + 1);
				}
			} else {
				// Mark the class specifies a single value, not a Bean
				numColumns = 1;
				sqlType_ = new int[numColumns];
				columnName_ = new String[numColumns];
				columnName_[0] = "THIS";
				// A single value becomes one column named THIS, with its SQL type mapped from the
				// Java type.
				sqlType_[0] = TypeMapper.mapJavaToSqlType(parameterizedType.getJavaType());
			}

			stringBuffer_.append("    private static int[] sqlType_ = {");
			for (int i = 0; i < sqlType_.length; i++) {
				if (i != 0)
					stringBuffer_.append(", ");
				// Each int type code is written as a JDBC type constant string, separated by
				// commas.
				stringBuffer_.append(TypeHelper.getJdbcSQLTypeString(sqlType_[i]));
			}

			stringBuffer_.append("};\n");

			stringBuffer_.append("    private static String[] columnName_ = {");
			for (int i = 0; i < columnName_.length; i++) {
				if (i != 0)
					stringBuffer_.append(", ");
				// Each name is wrapped in double quotes to form a Java string literal.
				stringBuffer_.append("\"" + columnName_[i] + "\"");
			}

			stringBuffer_.append("};\n");

		}
	}

	private TypeInfo getTypeInfo(Map<String, BeanPropertyInformation> beanPropertyMap, String fieldName) {
		// The key is lowercased before lookup, and null is returned when no property matches.
		BeanPropertyInformation beanProperty = beanPropertyMap.get(fieldName.toLowerCase());
		if (beanProperty != null)
			return beanProperty.getPropertyTypeInfo();
		else
			return null;
	}

	private void generateClassHeader(String className) {
		// The class is declared public static, so the emitted text is meant to sit inside an
		// enclosing class body.
		stringBuffer_.append("  public static class " + className + " extends QOCBaseResultSetMetaData " + "\n");
		stringBuffer_.append("  {" + "\n"+"\n");
	}

}

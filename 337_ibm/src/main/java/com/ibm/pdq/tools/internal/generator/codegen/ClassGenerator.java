package com.ibm.pdq.tools.internal.generator.codegen;

import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.metadata.StatementDescriptorImpl;
import com.ibm.pdq.tools.DataVersion;
import com.ibm.pdq.tools.internal.ToolsLogger;
import com.ibm.pdq.tools.internal.generator.GeneratorImpl;
import com.ibm.pdq.tools.internal.generator.metadata.ClassInfo;
import com.ibm.pdq.tools.internal.generator.metadata.MethodInfo;
import com.ibm.pdq.tools.internal.optionsProcessing.PossibleArgs;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;

/**
 * 
 * Generate a class
 * 
 */
public class ClassGenerator
{

  private StringBuilder stringBuffer_ = new StringBuilder();

  private ClassInfo classInfo_;

  private GeneratorImpl generatorImpl_;

  /**
   * These are used for date manipulations
   **/
  public static SimpleDateFormat simpleDateFormat__;

  public static Calendar calendar__;

  static
  {

    // Both the formatter and the calendar use the default time zone
    final TimeZone timeZone = TimeZone.getDefault();
    final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    simpleDateFormat__ = new SimpleDateFormat(DATE_FORMAT);

    simpleDateFormat__.setTimeZone(timeZone);
    calendar__ = Calendar.getInstance(timeZone);

  }

  public ClassGenerator(ClassInfo classInfo, GeneratorImpl generatorImpl)
  {
    classInfo_ = classInfo;
    generatorImpl_ = generatorImpl;
  }

  public String generate()
  {

    ToolsLogger.getLogger().log(Level.FINEST, "generating implementation from class information: " +
                                              classInfo_.toString());

    setMethodIndex();

    setAllMethodPrefixes();

    generateClassHeader();

    // Generate all the methods.
    generateMethods();

    // Now create the metadata if the metadata has been collected.
    if (classInfo_.getVtiMetadataMap() != null)
    {
      try
      {
        generateQOCMetaData();
      }
      // Should never occur
      catch (SQLException ex)
      {
        ExceptionFactory.createDataRuntimeExceptionForToolsOnly(ex.getMessage(),
                                                                ex,
                                                                10504);
      }
    }

    generateClassFooter();

    return stringBuffer_.toString();
  }

  /**
   * Generate the QOC metadata
   * 
   * @throws SQLException
   */
  private void generateQOCMetaData() throws SQLException

  {
    QOCMetaDataGenerator qocMetaDataGenerator = new QOCMetaDataGenerator(classInfo_, stringBuffer_);
    qocMetaDataGenerator.generate();
  }

  private void setMethodIndex()
  {
    int index = 1;
    for (MethodInfo methodInfo : classInfo_.getListOfMethods())
      methodInfo.setValue(index++);
  }

  /**
   * The prefix must be unique. It is set to the method name, but appended with _ until unique
   * 
   */
  private void setAllMethodPrefixes()
  {
    /**
     * The set of prefixes already used. We use the HashMap because it is fast to determine
     * uniqueness. We do not care about the value.
     **/
    HashMap<String, String> prefixesAlreadyUsedSet = new HashMap<String, String>();

    List<MethodInfo> methodInfoList = classInfo_.getListOfMethods();
    String prefix;
    for (MethodInfo methodInfo : methodInfoList)
    {
      prefix = methodInfo.getMethodName();
      while (prefixesAlreadyUsedSet.containsKey(prefix))
        prefix += "_";
      prefixesAlreadyUsedSet.put(prefix, null);
      methodInfo.setPrefixForObjectNames(prefix);
    }
  }

  private void generateClassFooter()
  {
    stringBuffer_.append("}\n");
  }

  private void generateMethods()
  {
    MethodGenerator methodGenerator = new MethodGenerator(classInfo_,
                                                          stringBuffer_,
                                                          generatorImpl_);
    for (MethodInfo methodInfo : classInfo_.getListOfMethods())
      methodGenerator.generate(methodInfo);
  }

  private void generateClassHeader()
  {
    // output the package
    String packageName = classInfo_.getPackageName();
    if (packageName != null && !"".equals(packageName))
    {
      stringBuffer_.append("package " + classInfo_.getPackageName() + ";\n\n");
    }

    // output the imports

    Set<String> setOfImports = classInfo_.getListOfImportDeclaration();
    for (String importString : setOfImports)
    {
      stringBuffer_.append("import " + importString + ";\n");
    }

    String baseDataClassName = classInfo_.getArtifactOptionsSet()
                                         .getOptionOrArtifactSingleValue(PossibleArgs.BASE_DATA_OVERRIDE,
                                                                         "BaseData");
    // output the class declaration
    stringBuffer_.append("\n\n");
    generateCommentsForClass("", "@generated");
    String implementationClassName  = (classInfo_.getTypeName() + "Impl");
    stringBuffer_.append("public class " + implementationClassName + 
                         "  extends " + baseDataClassName + " implements " + classInfo_.getTypeName() + "\n{\n");

    stringBuffer_.append("\n");
    generateComments("  ", "@generated");
    stringBuffer_.append("  public static final String generatorVersion = "
                         + "\"" + DataVersion.getProductVersion() + "\";\n\n");
    generateComments("  ", "@generated");
    stringBuffer_.append("  public static final String identifier = "
                         + "\"" + classInfo_.getRootPkgName() + "\";\n\n");

    generateComments("  ", "@generated");
    stringBuffer_.append("  public static final long generationTime = 0x"
                         + StatementDescriptorImpl.getTimestampAsString(classInfo_.getTimeStamp())
                         + "L;\n\n");

    generateComments("  ", "@generated");
    stringBuffer_.append("  public static final String collection = "
                         + "\"" + classInfo_.getCollectionName() + "\";\n\n");

    if (classInfo_.isPackageVersionAutoGenerated())
    {
      generateComments("  ",
                       "packageVersion was automatically generated because AUTO was specified",
                       "@generated");
    } else
    {
      generateComments("  ", "@generated");
    }
    String packageVersion = classInfo_.getPackageVersion();
    String packageVersionToSet = (null == packageVersion) ? null : "\"" + packageVersion + "\"";
    stringBuffer_.append("  public static final String packageVersion = "
                         + packageVersionToSet + ";\n\n");

    generateComments("  ", "@generated");

    stringBuffer_.append("  public static final boolean forceSingleBindIsolation = "
                         + classInfo_.isForceSingleBindIsolation() + ";\n\n");

    // constructor
    stringBuffer_.append("  public " + implementationClassName + "()\n  {\n    super();\n  } \n\n");


    // generate an accessor for the generator version constant
    generateComments("  ", "@generated");

    stringBuffer_.append("  public String getGeneratorVersion()\n  {\n    return generatorVersion;\n  }\n\n");

  }

  private void generateCommentsForClass(String space, String annotation)
  {
    stringBuffer_.append(space + "/**\n");
    stringBuffer_.append(space + " * <!-- begin-user-doc -->\n");
    stringBuffer_.append(space + " * \n");
    stringBuffer_.append(space + " * <!-- end-user-doc -->\n");
    stringBuffer_.append(space + " * \n");
    stringBuffer_.append(space + " * " + annotation + "\n");
    stringBuffer_.append(space + " */");

    stringBuffer_.append("\n");
  }

  private void generateComments(String space, String annotation)
  {
    stringBuffer_.append(space + "/**\n");
    stringBuffer_.append(space + " * " + annotation + "\n");
    stringBuffer_.append(space + " */");

    stringBuffer_.append("\n");
  }

  private void generateComments(String space, String remarks, String annotation)
  {
    stringBuffer_.append(space + "/**\n");

    if (null != remarks)
      stringBuffer_.append(space + " * " + remarks + "\n");

    stringBuffer_.append(space + " * " + annotation + "\n");
    stringBuffer_.append(space + " */");

    stringBuffer_.append("\n");
  }

}

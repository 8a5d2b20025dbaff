/*
 * Loads localized message strings. The static block makes Eclipse NLS fill each public static
 * String field from the Data properties bundle in this package, matching keys to field names, and
 * the private constructor prevents instances.
 */
package com.ibm.datatools.javatool.core;

import org.eclipse.osgi.util.NLS;

public final class ResourceLoader extends NLS {

  private static final String BUNDLE_NAME = "com.ibm.datatools.javatool.core.Data"; //$NON-NLS-1$

  public static String CoreUtils_SQLValidationError;
  public static String DataCompilationParticipant_cantValidate;
  public static String DataCompilationParticipant_NeedConnection;
  public static String ImplGeneratingAnnotationProcessor_ImplGenerated;
  public static String ImplGeneratingAnnotationProcessor_ImplNotGenerated;
  public static String ImplGeneratingAnnotationProcessor_InternalError;
  public static String ImplGeneratingAnnotationProcessor_OutOfSync;
  public static String FEATURE_NOT_ENABLED;
  public static String SQLASTVisitor_SQLErrorsNotValidated;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
  }

  private ResourceLoader() {}
}

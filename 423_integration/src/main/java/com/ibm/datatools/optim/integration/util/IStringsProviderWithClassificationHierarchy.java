package com.ibm.datatools.optim.integration.util;

import java.util.List;

/**
 * In addition to providing the functionality of {@link IStringsProvider}, this interface provides methods
 * to work with the hierarchical relationship between the classifications possible within this interface provider. 
 *
 */
public interface IStringsProviderWithClassificationHierarchy extends IStringsProvider
{
  /**
   * Returns a List of all classification Ids supported by this string provider that are subclassifications of the
   * specified {@code superClassificationId}.
   * <p>
   * In case there are no classification IDs compatible with the specified {@code superClassificationId}, this method returns a zero-size {@code List<String>}.
   * </p>
   * @param superClassificationId value of the {@code superClassificationId} Id that was previously obtained
   *   by invoking {@link #getClassificationIds()} method.
   * @return List of classification Ids (if any) subordinate to the {@code superClassificationId}
   */
  List<String> getSubClassificationIds(String superClassificationId);

  /**
   * Returns the classification Id that abstracts {@code classificationId}. Other comments given for description of 
   * {@link #getSubClassificationIds(String)} method are also applicable to this method.
   * <p>
   * In case there is no classification ID that abstracts the specified {@code classificationId}, this method returns null.
   * </p>
   * @param classificationId value of the {@code classificationId} Id that was previously obtained
   *   by invoking {@link #getClassificationIds()} method.
   * @return the super-classification Id of {@code classificationId}, or null if there is none
   */
  String getSuperClassificationId(String classificationId);

}

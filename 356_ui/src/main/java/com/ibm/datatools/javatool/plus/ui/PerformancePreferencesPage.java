/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.ibm.datatools.javatool.plus.ui;

public class PerformancePreferencesPage {
}

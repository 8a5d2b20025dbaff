package com.ibm.datatools.sqlj.template;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The labels and descriptions of the SQLJ file templates (templates/NAME.jet): NAME.label and NAME.desc in
 * templates.properties of this package.
 */
public class TemplateResourceHandler {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.ibm.datatools.sqlj.template.templates"); //$NON-NLS-1$

	/**
	 * @return the text of the key, or !key! when there is none
	 */
	public static String getString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}

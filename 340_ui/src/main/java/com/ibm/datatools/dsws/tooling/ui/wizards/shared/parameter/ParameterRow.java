package com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;

/**
 * <p>
 * Holder for the values for a row in a parameter table. Also is used for deployment
 * and artifact generator parameters. Each parameter row contains a key, a value, and
 * knows whether it is required or not. This parameter row can validate itself against
 * its required status and value.
 * </p>
 */
public class ParameterRow implements Comparable {

	/** The key of the parameter */
	private String key = ""; //$NON-NLS-1$

	/** The value of the parameter */
	private String value = ""; //$NON-NLS-1$

	/** True if the parameter is required, false otherwise. */
	private boolean isRequired = false;
	
	/** Used by in-line editing to show whether this row has valid content */
	private boolean isValid = true;
	
	/** Used by in-line editing to show validation message */
	private String message = null;
	
	/** Used to display when the editing has changed. */
	private String initialValue = null;

	/**
	 * Values for type. The constructor stores any int without checking it.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_ARTIFACT_GENERATOR = 1;
	public static final int TYPE_WEBSERVICE_PROPERTY = 2;
	private int type = TYPE_NONE;
	private boolean userModified = false;
	
	/**
	 * Constructor
	 * 
	 * @param key
	 *            the key of the parameter
	 * @param value
	 *            the value of the parameter
	 * @param isRequired
	 *            true if required, false if not.
	 * @param type
	 *            the type of the parameter
	 */

	public ParameterRow(String key, String value, boolean isRequired, int type) {
		this.setKey(key);
		this.setValue(value);
		// Initial value is taken once here. Its setter is private, so it never changes afterwards.
		this.setInitialValue(value);
		this.setRequired(isRequired);
		this.setType(type);
	}

	public ParameterRow(String key, String value) {
		this(key, value, false,TYPE_NONE);
	}

	/**
	 * @return true if the parameter is required, false otherwise.
	 */
	public boolean isRequired() {
		return this.isRequired;
	}

	/**
	 * Sets is required. Once a row is required, it stays required.
	 * 
	 * @param isRequired
	 *            true to set as required.
	 */
	public void setRequired(boolean isRequired) {
		if (!this.isRequired()) {
			this.isRequired = isRequired;
		}
	}

	/**
	 * @return the key of the parameter.
	 */
	public String getKey() {
		if (this.key == null)
			this.setKey(""); //$NON-NLS-1$

		return this.key;
	}

	/**
	 * @return the value of the parameter.
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * Set the key of the parameter
	 * @param key the key of the paramter
	 */
	public void setKey(String key) {
		this.key = key;
		if (this.key == null)
			this.key = ""; //$NON-NLS-1$
	}

	/**
	 * Set the value of the parameter
	 * @param value the value of the parameter
	 */
	public void setValue(String value) {
		this.value = value;
		if (this.value == null)
			this.value = ""; //$NON-NLS-1$
	}

	/**
	 * Row order follows the map's key-set iteration, which HashMap does not fix. A non-String key
	 * or value throws ClassCastException. Every row is optional and of TYPE_NONE.
	 */
	public static ParameterRow[] toParameterRowArray(HashMap properties) {
		ParameterRow[] paramRows = new ParameterRow[properties.size()];
		Set keyset = properties.keySet();
		Iterator itor = keyset.iterator();
		int cntr = 0;
		while (itor.hasNext()) {
			String key = (String) itor.next();
			String value = (String) properties.get(key);
			paramRows[cntr] = new ParameterRow(key, value, false,TYPE_NONE);
			cntr++;
		}
		return paramRows;
	}

	/**
	 * Checks that a required parameter has a value.
	 * 
	 * @throws DSWSException if a required parameter has no value
	 */
	public void validate() throws DSWSException {
		// Marked invalid first, so a thrown exception leaves isValid false. The caller sets the
		// message.
		this.setValid(false);

		// Only a required row with an empty value fails. Optional rows always pass.
		if (this.isRequired() && this.getValue().equals("")) { //$NON-NLS-1$
			throw new DSWSException(NLS.bind(DSWSToolingUIMessages.REQUIRED_PARAMETER_MISSING_VALUE, new Object[] { this.getKey() }), 41);

		}
		this.setValid(true);
	}
	
	public String toString() {
		return getKey() + "=" + getValue() + "; isRequired=" + isRequired() + "; isValid=" + isValid() + "; message=" + getMessage() + "; image=" + getImage() + "; initialValue=" + getInitialValue() + "; userModified=" + isUserModified();
	}

	/**
	 * Sets the isValid constraint for the cell.  Sets the message to null if
	 * valid.
	 *  
	 * @param isValid if this row's value is valid.
	 */
	public void setValid(boolean isValid) {
		this.isValid = isValid;
		// Marking a row valid wipes its message. Call setMessage after setValid(false), not before
		// setValid(true).
		if (this.isValid) setMessage(null);
	}
	
	/**
	 * @return true if the value is valid.
	 */
	public boolean isValid() {
		return isValid;
	}

	/**
	 * Sets the validation message
	 * @param message the message to set.  Set to null to clear.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * @return the validation message, or null if none is set.
	 */
	public String getMessage() {
		return message;
	}

	private void setInitialValue(String initialValue) {
		this.initialValue = initialValue;
		if (this.initialValue == null) {
			this.initialValue = ""; //$NON-NLS-1$
		}
	}

	/**
	 * @return the initial value of the parameter, which by definition is the value when
	 *         this object was created.
	 */
	public String getInitialValue() {
		return this.initialValue;
	}

	/**
	 * @return true only if the key and value are empty Strings, false otherwise
	 */
	public boolean isEmpty() {
		// Both parts must be blank. An empty key with value "x" is not empty.
		if (this.getKey().equals("") && this.getValue().equals("")) { //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		}

		return false;
	}

	/**
	 * @return the {@link Image} associated with this parameter row
	 */
	public Image getImage() {
		if (!this.isRequired()) {
			this.isEmpty();
		}
		// The error icon takes priority over the required icon. A valid optional row has no image.
		if (!this.isValid()) 
			return DSWSToolingUI.getDefault().getImage("error"); //$NON-NLS-1$
		else {
			if (this.isRequired())
				return DSWSToolingUI.getDefault().getImage("property_required"); //$NON-NLS-1$
			return null;
		}

	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the userModified
	 */
	public boolean isUserModified() {
		return userModified;
	}

	/**
	 * @param userModified the userModified to set
	 */
	public void setUserModified(boolean userModified) {
		this.userModified = userModified;
	}

	/** Compares based on key name */
	public int compareTo(Object other) {
		// Plain case-sensitive String order of keys, used by ParameterList.sort. For example, "B"
		// sorts before "a".
		return this.getKey().compareTo(((ParameterRow)other).getKey());
	}

	public boolean isDefaultPropertyValue() {
		String value = this.getValue();
		// The marker must match exactly, including case and the dollar signs.
		if (value != null && value.equals("$defaultValue$")) { //$NON-NLS-1$
			return true;
		}
		return false;
	}
	
}

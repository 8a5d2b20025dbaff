package com.ibm.datatools.metadata.discovery.algorithms.signature;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

/**
 * The signature design of discovery: the character classes and length of a sample value
 * (digits, letters, upper and lower case, blanks, punctuation, decimal point, sign, separators
 * of dates and mail addresses, all digits, short, medium or long).
 */
public class DiscoverySignatureDesign implements SignatureDesign {

	private static final String[] FEATURES = { "digit", "letter", "upper", "lower", "blank", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"punctuation", "decimalPoint", "sign", "dash", "slash", "colon", "at", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"allDigits", "short", "medium", "long" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	public String getDesignName() {
		return "DiscoverySignatureDesign"; //$NON-NLS-1$
	}

	public int featureCount() {
		return FEATURES.length;
	}

	public int getFeatureIndexByName(String featureName) {
		for (int i = 0; i < FEATURES.length; i++)
			if (FEATURES[i].equals(featureName))
				return i;
		return -1;
	}

	public String getFeatureNameByIndex(int featureIndex) {
		if (featureIndex < 0 || featureIndex >= FEATURES.length)
			return null;
		return FEATURES[featureIndex];
	}

	public boolean[] getValueSignature(String value) throws DiscoveryException {
		if (value == null)
			return null;
		boolean[] sig = new boolean[FEATURES.length];
		boolean allDigits = value.length() > 0;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (Character.isDigit(c))
				sig[0] = true;
			else
				allDigits = false;
			if (Character.isLetter(c))
				sig[1] = true;
			if (Character.isUpperCase(c))
				sig[2] = true;
			if (Character.isLowerCase(c))
				sig[3] = true;
			if (Character.isWhitespace(c))
				sig[4] = true;
			if (!Character.isLetterOrDigit(c) && !Character.isWhitespace(c))
				sig[5] = true;
			if (c == '.' || c == ',')
				sig[6] = true;
			if (c == '+' || (c == '-' && i == 0))
				sig[7] = true;
			if (c == '-')
				sig[8] = true;
			if (c == '/')
				sig[9] = true;
			if (c == ':')
				sig[10] = true;
			if (c == '@')
				sig[11] = true;
		}
		sig[12] = allDigits;
		int len = value.length();
		sig[13] = len <= 4;
		sig[14] = len > 4 && len <= 16;
		sig[15] = len > 16;
		return sig;
	}
}

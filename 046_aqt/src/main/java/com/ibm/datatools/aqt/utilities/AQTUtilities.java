package com.ibm.datatools.aqt.utilities;

import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.eclipse.osgi.util.NLS;

public class AQTUtilities {

	private static final String BOM = "\uFEFF";
	private static final String[] INVALID_UTF8_BYTE_SEQUENCES = new String[] { "ED A0 80 ED B0 80" };

	private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5697-DA6\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Example Corporation\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$

	public static String readUTF8File(File file) {

		String fileContent = "";
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			fileContent = readUTF8Stream(fis);

		} catch (FileNotFoundException e1) {
			ErrorHandler.logInfo(
					NLS.bind(Messages.AQTUtilities_1, file.getAbsolutePath()), e1);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					// nothing to do if the file cannot be closed
				}
			}
		}
		return fileContent;
	}

	public static String readUTF8Stream(InputStream is) {

		String fileContent = "";

		try {
			StringBuffer sb = new StringBuffer(1024);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8")); //$NON-NLS-1$
			char[] chars = new char[1024];
			int line;
			while ((line = reader.read(chars)) != -1) {
				sb.append(chars, 0, line);
			}
			reader.close();

			fileContent = sb.toString();

			// check for byte order mark
			if (fileContent.startsWith(BOM)) {
				// remove byte order mark
				fileContent = fileContent.substring(1);
			}
		} catch (Exception e) {
			ErrorHandler.logInfo(Messages.AQTUtilities_3, e);

		}

		return fileContent;
	}

	public static boolean isCompatibleToUtf8(File file) {
		CharsetMatch[] matches = getFileCharsets(file);
		if (matches == null) {
			return false;
		}
		for (int i = 0; i < matches.length; i++) {
			if ("UTF-8".equals(matches[i].getName())) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	public static CharsetMatch[] getFileCharsets(File file) {
		if (file == null) {
			return null;
		}
		BufferedInputStream input = null;
		try {
			input = new BufferedInputStream(new FileInputStream(file));
		} catch (FileNotFoundException e1) {
			ErrorHandler.logInfo(
					NLS.bind(Messages.AQTUtilities_1, file.getAbsolutePath()), e1);
			return null;
		}

		CharsetDetector detector = new CharsetDetector();
		try {
			detector.setText(input);
		} catch (IOException e2) {
			ErrorHandler.logInfo(
					NLS.bind(Messages.AQTUtilities_2, file.getAbsolutePath()), e2);
			return null;
		} finally {
			try {
				input.close();
			} catch (Exception e) {
				// nothing to do if the file cannot be closed
			}
		}
		CharsetMatch[] matches = detector.detectAll();

		return matches;
	}

	/**
	 * Returns null if there was no invalid UTF8 byte sequence (CESU-8 format),
	 * else it returns a string with informations about the invalid byte
	 * sequence.
	 */
	public static String checkInvalidUTF8ByteSequence(File file) {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		FileInputStream input = null;
		try {
			input = new FileInputStream(file);
			BufferedInputStream bufin = new BufferedInputStream(input);
			int octet = bufin.read();
			while (octet != -1) {
				bytes.write(octet);
				octet = bufin.read();
			}
		} catch (FileNotFoundException e1) {
			ErrorHandler.logInfo(
					NLS.bind(Messages.AQTUtilities_1, file.getAbsolutePath()), e1);
		} catch (IOException e2) {
			ErrorHandler.logInfo(
					NLS.bind(Messages.AQTUtilities_2, file.getAbsolutePath()), e2);
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
					// nothing to do if the file cannot be closed
				}
			}
		}

		byte[] fileBytes = bytes.toByteArray();
		int index = -1;
		byte[] invalid = null;
		for (String utf8byteSequence : INVALID_UTF8_BYTE_SEQUENCES) {
			invalid = toByteArray(utf8byteSequence);
			index = contains(fileBytes, invalid);
			if (index != -1)
				break;
		}
		if (index == -1)
			return null;

		// index stores here the first index such that an invalid
		// byte-sequence occurs in the file

		String replacementSequence = "&^%$}+@*~&]^(%~[$-%&*)${#&!^%$"; //$NON-NLS-1$
		byte[] replacement = null;
		try {
			replacement = replacementSequence.getBytes("UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported
		}

		byte[] tmp = new byte[fileBytes.length - invalid.length + replacement.length];
		System.arraycopy(fileBytes, 0, tmp, 0, index);
		System.arraycopy(replacement, 0, tmp, index, replacement.length);
		System.arraycopy(fileBytes, index + invalid.length, tmp, index + replacement.length,
				fileBytes.length - index - invalid.length);
		int linenumber = 1;
		int replacementIndex = -1;
		String result = null;
		String response = null;
		try {
			response = new String(tmp, "UTF-8"); //$NON-NLS-1$
			BufferedReader reader = new BufferedReader(new StringReader(response));
			result = reader.readLine();
			while (result != null) {
				replacementIndex = result.indexOf(replacementSequence);

				if (replacementIndex >= 0) {
					break;
				}

				result = reader.readLine();
				linenumber++;

			}
		} catch (IOException e) {
			// reading from a string does not fail
		}

		if (replacementIndex < 0)
			return Messages.AQTUtilities_5;
		// The result string has a length of at least replacementIndex +
		// replacementSequence.length()

		int start = replacementIndex - (replacementIndex > 30 ? 30 : replacementIndex);
		result = result.substring(start, replacementIndex + replacementSequence.length());

		String subst = "  ...  " + result.replace(replacementSequence, "?"); //$NON-NLS-1$ //$NON-NLS-2$
		return NLS.bind(Messages.AQTUtilities_4, new Object[] { Integer.valueOf(linenumber),
				Integer.valueOf(replacementIndex + 1), subst });
	}

	/**
	 * Converts blank-separated hex values into bytes, for example
	 * {0x59, 0xFF, 0xA0} for "59 FF A0"
	 */
	private static byte[] toByteArray(String foursixbytes) {
		if (foursixbytes == null || foursixbytes.length() == 0) {
			return new byte[] {};
		}
		String[] numbers = foursixbytes.split(" "); //$NON-NLS-1$
		byte[] result = new byte[numbers.length];
		int num;
		for (int i = 0; i < numbers.length; i++) {
			num = Integer.parseInt(numbers[i], 16);
			if (num > 127) {
				// into signed byte range [-128 , 127]
				result[i] = (byte) (num - 256);
			} else {
				result[i] = (byte) num;
			}
		}
		return result;
	}

	/**
	 * Searches main in master and returns the first index i, such that
	 * main[j]==master[i+j] for every j in {0,...,main.length-1}
	 * <li>If main does not occur in master, return -1
	 * <li>If main is of greater length than master, return -1
	 * <li>If main is empty, return 0 (by construction)
	 */
	private static int contains(byte[] master, byte[] main) {
		if (main.length > master.length) {
			return -1;
		}
		boolean valid;
		for (int i = 0; i <= master.length - main.length; i++) {
			valid = true;
			for (int j = 0; j < main.length; j++) {
				if (master[i + j] != main[j]) {
					valid = false;
				}
			}
			if (valid) {
				return i;
			}
		}
		return -1;
	}
}

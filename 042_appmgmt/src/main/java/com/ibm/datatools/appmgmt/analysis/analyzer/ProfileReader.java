/*
 * Feeds an input stream to a visitor one line at a time, decoding with the platform default
 * charset and splitting only on '\n', so a '\r' stays in the line.
 */
package com.ibm.datatools.appmgmt.analysis.analyzer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProfileReader {

	private InputStream inputStream;

	public ProfileReader(InputStream is) {
		inputStream = is;
	}

	public void accept(ProfileDataVisitor visitor) {
		StringBuffer buffer = new StringBuffer();
		InputStreamReader reader = new InputStreamReader(inputStream);
		char[] inputBuffer = new char[1024];
		int charRead = 0;

		try {
			while ((charRead = reader.read(inputBuffer)) != -1) {
				for (int i = 0; i < charRead; i++) {
					if (inputBuffer[i] == '\n') {
						visitor.parseLine(buffer);
						buffer = new StringBuffer();
					} else {
						buffer.append(inputBuffer[i]);
						String temp = buffer.toString();
					}
				}
			}

			// Text after the last newline is passed on even when empty, so input ending in '\n'
			// yields a final empty line before visitEnd.
			visitor.parseLine(buffer);
			visitor.visitEnd();
		} catch (IOException e) {
			e.printStackTrace();
			// Read failures are printed and rethrown unchecked, so visitEnd is skipped.
			throw new RuntimeException(e);
		}
	}
}

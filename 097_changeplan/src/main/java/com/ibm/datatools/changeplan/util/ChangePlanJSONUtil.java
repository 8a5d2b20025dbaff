/*
 * Writes a change plan's JSON to a workspace file as UTF-8 text indented by two spaces, and reads
 * such a file back into a JSONObject.
 */
package com.ibm.datatools.changeplan.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.json.JSONException;
import org.json.JSONObject;

import com.ibm.datatools.changeplan.Copyright;

/**
 * Writes a change plan's JSON to its .changejson workspace file and reads it back.
 */
public class ChangePlanJSONUtil {

	private ChangePlanJSONUtil() {
	}

	public static void saveAsJSONFile(JSONObject json, IFile file, IProgressMonitor monitor) throws IOException, JSONException, CoreException {
		InputStream in = new ByteArrayInputStream(json.toString(2).getBytes(StandardCharsets.UTF_8));
		// An existing file has its contents replaced with force on and without a local history
		// entry; a missing file is created instead.
		if (file.exists())
			file.setContents(in, true, false, monitor);
		else
			file.create(in, true, monitor);
	}

	public static JSONObject readJSONFile(IFile file) throws IOException, JSONException, CoreException {
		InputStream in = file.getContents(true);
		// The stream is closed even when reading or parsing throws.
		try {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}

package com.ibm.datatools.javatool.plus.ui.editors.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFileState;
import org.junit.jupiter.api.Test;

/** A capture file restored to its last version: the newest state of its local history written back, keeping history. */
class RestoreCaptureFileToLastVersionTest {

	/**
	 * Each call to getContents gives a new UTF-8 stream of the text. Every other method answers
	 * null, so calling one that returns a primitive would throw NullPointerException.
	 */
	private static IFileState state(String text) {
		return (IFileState) Proxy.newProxyInstance(IFileState.class.getClassLoader(), new Class<?>[] { IFileState.class },
				(p, m, a) -> "getContents".equals(m.getName()) ? new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)) : null);
	}

	@Test
	void theNewestStateIsWrittenBack() {
		List<String> written = new ArrayList<String>();
		// The array is in the order getHistory hands it over, with v2 first. The expected output
		// below treats that first entry as the one to restore.
		IFileState[] history = { state("<capture v2/>"), state("<capture v1/>") };
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getHistory":
				return history;
			case "setContents":
				// The stream is read in full and recorded with a[2]. In the setContents overload
				// taking (InputStream, boolean, boolean, IProgressMonitor), a[2] is the
				// keepHistory flag.
				written.add(new String(((InputStream) a[0]).readAllBytes(), StandardCharsets.UTF_8) + " keepHistory=" + a[2]);
				return null;
			default:
				return null;
			}
		});
		assertTrue(new RestoreCaptureFileToLastVersion(file).run());
		assertEquals(List.of("<capture v2/> keepHistory=true"), written);
	}
}

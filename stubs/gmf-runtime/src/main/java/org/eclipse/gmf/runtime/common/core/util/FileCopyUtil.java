// Stand-in for org.eclipse.gmf.runtime.common.core.util.FileCopyUtil of the graphical modelling runtime
// (not served): copies a file, into a folder (under its own name) or to a file path.
package org.eclipse.gmf.runtime.common.core.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileCopyUtil {

	private FileCopyUtil() {
	}

	public static void copyFile(String source, String target) throws FileNotFoundException, IOException {
		File from = new File(source);
		if (!from.isFile()) {
			throw new FileNotFoundException(source);
		}
		File to = new File(target);
		if (to.isDirectory()) {
			to = new File(to, from.getName());
		}
		Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}

// Stand-in for org.eclipse.gmf.runtime.common.ui.util.FileUtil of the graphical modelling runtime
// (not served): file paths relative to, and resolved against, the folder of a model file.
package org.eclipse.gmf.runtime.common.ui.util;

import java.io.File;

public final class FileUtil {

	private FileUtil() {
	}

	private static File folderOf(String basePath) {
		File base = new File(basePath);
		return base.isDirectory() ? base : base.getAbsoluteFile().getParentFile();
	}

	/** The path made relative to the base's folder; the path unchanged when it can't be. */
	public static String getRelativePath(String path, String basePath) {
		File target = new File(path);
		if (!target.isAbsolute()) {
			return path;
		}
		try {
			return folderOf(basePath).toPath().relativize(target.toPath()).toString();
		} catch (IllegalArgumentException e) {
			return path; // another root (drive)
		}
	}

	/** The path resolved against the base's folder when it is relative. */
	public static String getAbsolutePath(String path, String basePath) {
		File target = new File(path);
		if (target.isAbsolute()) {
			return path;
		}
		return folderOf(basePath).toPath().resolve(path).normalize().toString();
	}
}

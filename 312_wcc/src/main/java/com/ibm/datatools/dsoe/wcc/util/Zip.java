/*
 * Compresses data into single-entry ZIP archives, either in memory or on disk, and cuts any
 * archive larger than 1.5 MB (1572864 bytes) into pieces of about that size. The public file
 * methods build a temporary archive next to the input, then hand it to the file form of split,
 * which returns the path of each piece in order. unzip reverses this: it joins the pieces in list
 * order, then extracts the first entry. The byte forms follow the same path in memory through the
 * byte form of split. Separate helpers zip a whole folder into one archive, unpack an archive into
 * a folder, and zip one file under its own name.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class Zip {
	/*
	 * zip the specified file, and divided it into several files if its length is more than 1.5MB.
	 * 
	 * @param inputFileName
	 * the file needs to be zip
	 * 
	 * @return the file names, includes the path, of the zipped files.
	 */

	public static synchronized List zip(String inputFileName) {
		String methodName = "zip(String inputFileName)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to zip file " + inputFileName);
		}

		// Pieces get "_0", "_1" and so on added to this name, e.g. "/out/a.txt" gives
		// "/out/a.txt_temp_zip", then "/out/a.txt_temp_zip_0" if split.
		String zipFileName = inputFileName + "_temp_zip";
		File zipFile = new File(zipFileName);
		File parent = zipFile.getParentFile();

		// The helper opens a FileOutputStream on the temporary name, and that fails when the
		// parent folder is absent, so the folders are created first.
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}

		List zipFileNames = zip(zipFileName, inputFileName);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to zip file " + inputFileName);
		}

		// The input file is deleted even when zipping or splitting failed, because both only trace
		// their IOExceptions. The result of delete is traced, not thrown.
		File inputFile = new File(inputFileName);
		boolean succeed = inputFile.delete();
		if (WCCConst.isTraceEnabled()) {
			WCCConst.traceOnly(className, methodName,
					"the original temporary file is deleted: " + succeed);
		}
		return zipFileNames;
	}

	/**
	 * Zip the content of sb to a byte array. If the zipped array exceeds
	 * 1.5M, it will be split into several byte[].
	 * 
	 * @param sb
	 * @return a list of split byte[]
	 */
	public static List<byte[]> zip(StringBuffer sb) {
		// This label is passed to every trace call below; it is text only and has no effect on the
		// work.
		String methodName = "zip(String inputString)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to zip String.");
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try {
			ZipOutputStream out = new ZipOutputStream(baos);
			// The archive always holds one entry. unzip reads only the first entry, so more
			// entries here would be ignored on the way back.
			out.putNextEntry(new ZipEntry("e"));
			// The text is encoded as UTF-8, so whoever rebuilds it from the unzipped bytes must
			// decode UTF-8.
			ByteArrayInputStream in = new ByteArrayInputStream(sb.toString()
					.getBytes("UTF-8"));

			byte[] buffer = new byte[1024];
			int nNumber;

			nNumber = in.read(buffer, 0, buffer.length);

			while (nNumber != -1) {
				out.write(
						buffer, 0,
						nNumber);
				nNumber = in.read(buffer, 0,
						buffer.length);
			}

			in.close();
			out.flush();
			out.close();
		} catch (IOException ioe) {
			// An IOException is only traced. The method still goes on to split whatever bytes the
			// archive stream had written so far.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to zip byte[] because of io error.");
			}
		}

		// The result is one array when the archive is at most 1.5 MB, or several pieces that must
		// be joined in list order before unzipping.
		List<byte[]> zippedByteArray = split(baos.toByteArray());

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to zip file.");
		}
		return zippedByteArray;
	}

	/**
	 * Zip byteArray to a byte array. If the zipped array exceeds 1.5M, it
	 * will be split into several byte[].
	 * 
	 * @param byteArray
	 * @return a list of split byte[]
	 */
	public static List<byte[]> zip(byte[] byteArray) {
		String methodName = "zip(byte[] byteArray)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to zip String.");
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try {
			ZipOutputStream out = new ZipOutputStream(baos);
			// Same single "e" entry as the StringBuffer form; the bytes go in unchanged, with no
			// encoding step.
			out.putNextEntry(new ZipEntry("e"));
			ByteArrayInputStream in = new ByteArrayInputStream(byteArray);

			byte[] buffer = new byte[1024];
			int nNumber;

			nNumber = in.read(buffer, 0, buffer.length);

			while (nNumber != -1) {
				out.write(
						buffer, 0,
						nNumber);
				nNumber = in.read(buffer, 0,
						buffer.length);
			}

			in.close();
			out.flush();
			out.close();
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to zip byte[] because of io error.");
			}
		}

		List<byte[]> zippedByteArray = split(baos.toByteArray());

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to zip file.");
		}
		return zippedByteArray;
	}

	/*
	 * zip the specified file, and divided it into several files if its length is more than 1.5MB and keep the original file.
	 * 
	 * @param inputFileName
	 * the file needs to be zip
	 * 
	 * @return the file names, includes the path, of the zipped files.
	 */

	public static synchronized List zipKeepOrig(String inputFileName) {
		String methodName = "zip(String inputFileName)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to zip file " + inputFileName);
		}

		// Same steps as zip(String), except the input file is not deleted afterwards.
		String zipFileName = inputFileName + "_temp_zip";
		File zipFile = new File(zipFileName);
		File parent = zipFile.getParentFile();

		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}

		List zipFileNames = zip(zipFileName, inputFileName);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to zip file " + inputFileName);
		}

		return zipFileNames;
	}

	/*
	 * zip the specified file and return the files which length is no more than 1.5MB.
	 * 
	 * @param zipFileName the file name of the zipped file.
	 * 
	 * @param inputFileName the file needs to be zip
	 * 
	 * @return the file names, includes the path, of the zipped files.
	 */

	private static List zip(String zipFileName, String inputFileName) {
		String methodName = "zip(String zipFileName, File inputFile)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to zip file.");
		}

		try {
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(
					zipFileName));
			// The one entry is named "zip". unzip ignores entry names and reads the first entry.
			out.putNextEntry(new ZipEntry("zip"));
			FileInputStream in = new FileInputStream(inputFileName);

			byte[] buffer = new byte[1024];
			int nNumber;

			nNumber = in.read(buffer, 0, buffer.length);

			while (nNumber != -1) {
				out.write(
						buffer, 0,
						nNumber);
				nNumber = in.read(buffer, 0,
						buffer.length);
			}

			in.close();
			out.flush();
			out.close();
		} catch (FileNotFoundException fnfe) {
			// A missing input or a write error is only traced. split still runs on whatever
			// archive file is left, and may return its name.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"fail to zip file " + inputFileName
								+ " because it cannot be found.");
			}
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to zip file " + inputFileName
								+ " because of io error.");
			}
		}

		List zipFileNames = split(zipFileName);

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to zip file.");
		}
		return zipFileNames;
	}

	/*
	 * divide the zip file into several small files when its file size exceeds 1.5M bytes.
	 * 
	 * @param zipFileName the zip file for dividing.
	 */

	private static List split(String zipFileName) {
		String methodName = "split(String zipFileName)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to split zip file " + zipFileName
							+ " if it is more than 1.5M.");
		}

		List zipFiles = new ArrayList();
		File zipFile = new File(zipFileName);
		// File.length returns 0 for a missing file, so a failed zip falls into the else branch,
		// and the name is returned as one piece.
		int length = (int) zipFile.length();

		if (length > 1024 * 1024 * 1.5) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName,
						"the zip file length is " + length
								+ ", start to divided the zip file into several small files.");
			}

			byte[] buffer = new byte[1024];
			// Example: a 2,000,000-byte archive gives 2000000 / 1572864 = 1.27, truncated to 1,
			// plus 1, so count = 2.
			int count = (int) (length / (1024 * 1024 * 1.5)) + 1;

			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName,
						"the zip file is splited into " + count + " files.");
			}

			try {
				int nNumber;
				FileInputStream in = new FileInputStream(zipFile);

				// The one input stream is shared across iterations, so each piece starts where the
				// previous one stopped reading.
				for (int i = 0; i < count; i++) {
					int number = 0;
					File file = new File(zipFileName + "_" + i);

					if (WCCConst.isTraceEnabled()) {
						WCCConst.traceOnly(className, methodName,
								"the splited aip file name is " + zipFileName
										+ "_" + i);
					}

					FileOutputStream out = new FileOutputStream(file);
					nNumber = in.read(buffer, 0, buffer.length);

					while (nNumber != -1) {
						number++;
						out.write(
								buffer, 0,
								nNumber);

						// A piece ends after 1536 reads of up to 1024 bytes, so it holds at most
						// 1572864 bytes. For the 2,000,000-byte example, piece 0 gets 1572864
						// bytes and piece 1 the remaining 427136.
						if (number >= 1.5 * 1024) {
							break;
						}
						nNumber = in.read(buffer, 0,
								buffer.length);
					}

					out.flush();
					out.close();
					// Paths are added in reading order, and unzip must receive them in this same
					// order to rebuild the archive.
					zipFiles.add(file.getPath());
				}

				in.close();

				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName,
							"start to delete the original zip file after splitting it into "
									+ count + " files.");
				}

				// The whole archive is removed only after all pieces are written, so only the
				// pieces remain on disk.
				boolean deleteLargeZipFile = zipFile.delete();

				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName,
							"the large zip file is deleted: "
									+ deleteLargeZipFile);
				}
			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(fnfe, className, methodName,
							"fail to split file because it cannot be found.");
				}
			} catch (IOException ioe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ioe, className, methodName,
							"fail to split file because of io error.");
				}
			}
		} else {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName,
						"the zip file length is no more than 1.5M, no need to split.");
			}
			// An archive of 1.5 MB or less is returned under its own temporary name, unsplit and
			// undeleted.
			zipFiles.add(zipFileName);
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to split zip file " + zipFileName
							+ " if it is more than 1.5M.");
		}
		return zipFiles;
	}

	/**
	 * Splits an in-memory archive larger than 1.5 MB into byte arrays, read from one stream in
	 * order. A smaller archive is returned as the only element of the list.
	 */
	private static List<byte[]> split(byte[] bytes) {
		String methodName = "split(byte[] bytes)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to split zipped byte array if it is more than 1.5M.");
		}

		List<byte[]> zipList = new ArrayList<byte[]>();
		int length = bytes.length;

		if (length > 1024 * 1024 * 1.5) {

			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName,
						"the byte array length is " + length
								+ ", start to divided it into several small arrays.");
			}

			byte[] buffer = new byte[1024];
			// Example: 4,000,000 bytes leaves a nonzero remainder against 1572864.0, so count =
			// (int) 2.54 + 1 = 3.
			int count = (length % (1024 * 1024 * 1.5) == 0) ? (int) (length / (1024 * 1024 * 1.5))
					: (int) (length / (1024 * 1024 * 1.5)) + 1;

			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName,
						"the zipped Array is splited into " + count + " Arrays.");
			}

			try {
				int nNumber;
				ByteArrayInputStream in = new ByteArrayInputStream(bytes);

				for (int i = 0; i < count; i++) {
					int number = 0;
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					nNumber = in.read(buffer, 0, buffer.length);

					while (nNumber != -1) {
						number++;
						out.write(
								buffer, 0,
								nNumber);

						// Unlike the file form, the break comes only after more than 1536 reads,
						// so a piece can hold up to 1537 buffers (1573888 bytes). With 4,000,000
						// bytes the pieces are 1573888, 1573888 and 852224.
						if (number > 1.5 * 1024) {
							break;
						}
						nNumber = in.read(buffer, 0,
								buffer.length);
					}

					out.flush();
					out.close();
					zipList.add(out.toByteArray());
				}
				in.close();
			} catch (IOException ioe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ioe, className, methodName,
							"fail to split file because of io error.");
				}
			}
		} else {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName,
						"the byte array length is no more than 1.5M, no need to split.");
			}
			// The list holds the same array reference that was passed in, not a copy.
			zipList.add(bytes);
		}

		return zipList;
	}

	/*
	 * unzip the zip file, also handle if it contains several files.
	 * 
	 * @param inputFileNames includes all the files which needs to be unzip and connected.
	 * 
	 * @param unzipFileName the unzip file name
	 */

	public static synchronized void unzip(List inputFileNames,
			String unzipFileName) {
		String methodName = "unzip(List inputFileNames, String unzipFileName)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to unzip files into " + unzipFileName);
		}

		// inputFileNames must list the pieces in the order split produced them. Joining them out
		// of order gives a broken archive.
		Iterator fileNameIterator = inputFileNames.iterator();
		String fileName = null;
		File zipFile = null;
		byte[] buffer = new byte[1024];
		int nNumber;
		FileInputStream in = null;

		try {
			// All pieces are joined into this one temporary file before any decompression, because
			// a piece alone is not a valid archive.
			FileOutputStream out = new FileOutputStream(unzipFileName + "_temp");
			boolean deleteSucceed = false;

			while (fileNameIterator.hasNext()) {
				fileName = (String) fileNameIterator.next();

				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName,
							"starts to connect zip file " + fileName);
				}
				in = new FileInputStream(fileName);
				nNumber = in.read(buffer, 0, buffer.length);

				while (nNumber != -1) {
					out.write(
							buffer, 0,
							nNumber);

					nNumber = in.read(buffer, 0,
							buffer.length);
				}
				in.close();
				out.flush();
				zipFile = new File(fileName);
				// Each piece is deleted right after it is appended, so they are gone even if a
				// later step fails.
				deleteSucceed = zipFile.delete();

				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(className, methodName,
							"the zip file " + fileName + " is deleted "
									+ deleteSucceed + " after connect");
				}
			}
			out.close();

			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName,
						"starts to unzip file " + unzipFileName + "_temp");
			}

			ZipInputStream zipin = new ZipInputStream(new FileInputStream(
					unzipFileName + "_temp"));
			FileOutputStream zipout = new FileOutputStream(unzipFileName);
			// Only the first entry is positioned and read. This matches the single-entry archives
			// written by the zip methods.
			zipin.getNextEntry();
			nNumber = zipin.read(buffer, 0, buffer.length);

			while (nNumber != -1) {
				zipout.write(
						buffer, 0,
						nNumber);
				nNumber = zipin.read(buffer, 0,
						buffer.length);
			}
			zipin.close();
			zipout.flush();
			zipout.close();

			File temp = new File(unzipFileName + "_temp");
			// The joined temporary archive is deleted once its entry has been written out.
			deleteSucceed = temp.delete();

			if (WCCConst.isTraceEnabled()) {
				WCCConst.traceOnly(className, methodName,
						"succeeds to delete temporary zip file "
								+ unzipFileName + "_temp: " + deleteSucceed);
			}
		} catch (FileNotFoundException fnfe) {
			// A failure at any step is only traced. Nothing is rethrown, so a caller cannot tell a
			// partial result from success.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"fail to unzip file because it cannot be found.");
			}
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to unzip file because of io error.");
			}
		}

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to unzip files into " + unzipFileName);
		}
	}

	/**
	 * Static field initialisers run when the class loads, before any static method, so every trace
	 * call above sees this value.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.Zip";

	/**
	 * 将指定文件夹中的所有文件压缩到destZipFile文件
	 * 
	 * @param srcPath
	 *            :文件夹
	 * @param destZipFile
	 *            :绝对路径文件
	 */
	public static synchronized void zipDirToFile(String srcPath, String destZipFile) {
		String methodName = "zip(ArrayList srcFiles,String destZipFile)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to zip files.");
		}
		String thisFile = null;

		try {
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(
					destZipFile));
			File srcDir = new File(srcPath);
			// list() returns plain names, not paths. Each name is joined back to srcPath to open
			// the file, and used bare as the entry name, so the archive is flat.
			String[] srcFiles = srcDir.list();
			for (int i = 0; i < srcFiles.length; i++) {
				thisFile = srcFiles[i];
				// Each entry is written in full before the next putNextEntry, which closes the
				// entry before it.
				out.putNextEntry(new ZipEntry(thisFile));
				FileInputStream in = new FileInputStream(srcPath
						+ File.separator + thisFile);
				byte[] buffer = new byte[1024];
				int nNumber;

				nNumber = in.read(buffer, 0, buffer.length);

				while (nNumber != -1) {
					out.write(
							buffer, 0,
							nNumber);
					nNumber = in.read(buffer, 0,
							buffer.length);
				}
				in.close();
			}

			// Closing the ZipOutputStream writes the archive's central directory. The file is not
			// a readable archive until this step.
			out.flush();
			out.close();
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"fail to zip file " + thisFile
								+ " because it cannot be found.");
			}
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to zip file " + thisFile
								+ " because of io error.");
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to zip the files.");
		}
	}

	/**
	 * 解压文件到指定目录 解压后的文件名，和之前一致
	 * 
	 * @param srcZipFile
	 *            :绝对路径文件
	 * @param destDir
	 *            :指定解压到的文件夹
	 */
	public static synchronized void unzipFileToDir(String srcZipFile, String destDir) {
		try {
			BufferedOutputStream dest = null;
			FileInputStream fis = new FileInputStream(srcZipFile);
			ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
			ZipEntry entry;
			// getNextEntry returns null after the last entry. Each inner read returns -1 at the
			// end of the current entry, not of the whole archive.
			while ((entry = zis.getNextEntry()) != null) {
				byte data[] = new byte[1024];

				// 写到指定位置
				String targetName = destDir + File.separator + entry.getName();
				// skip entries whose name would lead outside destDir
				if (!new File(targetName).getCanonicalPath().startsWith(
						new File(destDir).getCanonicalPath() + File.separator)) {
					// Example: with destDir "/d", the entry "../x" resolves to "/x", which does
					// not start with "/d/", so it is skipped. Adding the separator also keeps
					// "/d2/x" from passing as being inside "/d".
					continue;
				}
				FileOutputStream fos = new FileOutputStream(targetName);
				dest = new BufferedOutputStream(fos, 1024);
				int count;
				while ((count = zis.read(data, 0, 1024)) != -1) {
					dest.write(data, 0, count);
				}
				dest.flush();
				dest.close();
			}
			zis.close();
		} catch (Exception e) {
			// Any exception stops the loop and is only printed. Files already written stay in
			// place.
			e.printStackTrace();
		}
	}

	/**
	 * 压缩文件，保持原来的文件名
	 * 
	 * @param zipFileName
	 *            压缩文件的名字
	 * @param inputFileName
	 *            被压缩的文件名
	 */
	public static void zipFile(String zipFileName, String inputFileName) {
		String methodName = "zipFile(String zipFileName, String inputFileName)";
		
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to zip file.");
		}

		try {
			File zipFile = new File(zipFileName);
			File inputFile = new File(inputFileName);
			// Parent folders are made only when the archive does not exist yet. An existing
			// archive is overwritten, not added to.
			if(!zipFile.exists()){
				if(zipFile.getParentFile() != null){
					if(!zipFile.getParentFile().exists()){
						// 判断父文件夹不存在就创建，注意是父文件夹，而不是当前文件名
						zipFile.getParentFile().mkdirs();
					}
				}
			
			}
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
					
			// The entry takes only the last part of the input path, so the directory is left out
			// of the archive.
			out.putNextEntry(new ZipEntry(inputFile.getName()));
			FileInputStream in = new FileInputStream(inputFileName);

			byte[] buffer = new byte[1024];
			int nNumber;

			nNumber = in.read(buffer, 0, buffer.length);

			while (nNumber != -1) {
				out.write(
						buffer, 0,
						nNumber);
				nNumber = in.read(buffer, 0,
						buffer.length);
			}

			in.close();
			out.flush();
			out.close();
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, methodName,
						"fail to zip file " + inputFileName
								+ " because it cannot be found.");
			}
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, methodName,
						"fail to zip file " + inputFileName
								+ " because of io error.");
			}
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to zip file.");
		}
	}
}
